/*
 * Single callback that takes each page of the user's own tarot questions from
 * TarotMyListPresenter, with a state and message.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.bean.TarotMyQuestionListBean;

public interface TarotMyListView extends BaseContract.BaseView {
    void onResponse(BaseResponse<TarotMyQuestionListBean> response, int state, String message);
}
