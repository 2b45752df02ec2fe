/*
 * Asks the API for tarot questions, passing square and lastAddTime through unchanged, and hands
 * the response, state and message to TarotListView.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.TarotListView;

public class TarotListPresenter extends BasePresenter<TarotListView> {

    public void getQuestionList(boolean square, Long lastAddTime) {
        request(api().getTarotQuestions(square, lastAddTime), (r, s, msg) -> mView.onQuestionListResult(r, s, msg));
    }
}
