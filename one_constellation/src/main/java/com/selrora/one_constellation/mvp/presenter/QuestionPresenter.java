/*
 * Loads a tarot question, loads the prices for a chosen card face, formation and table, and saves
 * the question as a draft or submits it.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.contract.QuestionView;

public class QuestionPresenter extends BasePresenter<QuestionView> {

    public void loadQuestion(Long questionId) {
        // Always asks with the "my" scope. TarotDetailPresenter also uses "square" and "accept".
        request(api().getTarotQuestion(questionId, "my"), (r, s, msg) -> mView.onQuestionResult(r, s, msg));
    }

    public void loadPrices(Long faceId, Long formationId, Long tableId) {
        // Any of the three ids may be a null Long.
        request(api().getTarotPrices(faceId, formationId, tableId), (r, s, msg) -> mView.onPricesResult(r, s, msg));
    }

    /** Saves the question as a draft, or submits it (submit). */
    public void submitQuestion(Long questionId, int type, String genre, String content, String images, Long faceId, Long formationId, Long tableId,
                               String cards, String reverse, boolean submit) {
        // The submit flag goes back to onSubmitResult, so the view can tell a saved draft from a
        // submission.
        request(api().submitQuestion(questionId, type, genre, content, images, faceId, formationId, tableId, cards, reverse, submit), (r, s, msg) -> mView.onSubmitResult(r, s, msg, submit));
    }
}
