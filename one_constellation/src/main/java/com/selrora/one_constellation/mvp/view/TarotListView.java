/*
 * Single callback that takes the tarot question list from TarotListPresenter.getQuestionList, with
 * the state as resID and the message as desc.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.TarotQuestionListBean;

public interface TarotListView extends BaseContract.BaseView {
    void onQuestionListResult(SingleBaseResponse<TarotQuestionListBean> data, int resID, String desc);
}
