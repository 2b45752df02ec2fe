/*
 * Sends accept, cancel-accept and give-up requests for tarot questions and routes each result to
 * its own TarotQuestionListView callback. Only giving up names a question, by its id.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.contract.TarotQuestionListView;

public class TarotQuestionListPresenter extends BasePresenter<TarotQuestionListView> {

    public void acceptQuestion() {
        request(api().acceptQuestion(), (r, s, msg) -> mView.onAcceptResult(r, s, msg));
    }

    public void cancelAccept() {
        request(api().cancelAccept(), (r, s, msg) -> mView.onCancelAcceptResult(r, s, msg));
    }

    public void giveUp(Long questionId) {
        request(api().giveUpQuestion(questionId), (r, s, msg) -> mView.onGiveUpResult(r, s, msg));
    }
}
