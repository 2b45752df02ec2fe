/*
 * Fetches one page of the user's own tarot questions and passes the response, state and message on
 * to TarotMyListView.onResponse.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.TarotMyListView;

public class TarotMyListPresenter extends BasePresenter<TarotMyListView> {

    /** My questions: answered (true), waiting (false) or drafts (null). */
    public void getMyQuestionList(Boolean answered, int page, int pageSize) {
        // Because answered is a boxed Boolean, a null for drafts reaches the API call as it is.
        request(api().getMyTarotQuestions(answered, page, pageSize), (r, s, msg) -> mView.onResponse(r, s, msg));
    }
}
