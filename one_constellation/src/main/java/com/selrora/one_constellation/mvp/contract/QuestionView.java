/*
 * Callbacks for a tarot question screen, one per request: a submit that answers a Long, the
 * question's details, and its price table.
 */
package com.selrora.one_constellation.mvp.contract;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.TarotQuestionInfoBean;
import com.selrora.one_constellation.bean.TarotQuestionPricesBean;

public interface QuestionView extends BaseContract.BaseView {
    void onSubmitResult(SingleBaseResponse<Long> info, int code, String message, boolean isSubmit);

    void onQuestionResult(SingleBaseResponse<TarotQuestionInfoBean> info, int code, String message);

    void onPricesResult(SingleBaseResponse<TarotQuestionPricesBean> info, int code, String message);
}
