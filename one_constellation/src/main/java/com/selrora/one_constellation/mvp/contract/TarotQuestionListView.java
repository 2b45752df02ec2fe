/*
 * Callbacks for a list of tarot questions. They are a refresh signal that carries no data, plus
 * the results of accepting a question, cancelling an acceptance and giving a question up.
 */
package com.selrora.one_constellation.mvp.contract;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;

public interface TarotQuestionListView extends BaseContract.BaseView {
    void onQuestionListRefresh();

    void onAcceptResult(SingleBaseResponse<Long> result, int handlerState, String errorMsg);

    void onCancelAcceptResult(SingleBaseResponse s, int handlerState, String errorMsg);

    void onGiveUpResult(SingleBaseResponse s, int handlerState, String errorMsg);
}
