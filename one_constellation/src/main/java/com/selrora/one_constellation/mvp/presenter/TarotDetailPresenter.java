package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.TarotDetailView;

/**
 * Handles a tarot question's detail. It loads the question in one of three scopes and the cards
 * for a face. A consultant's answer is sent by fetching a token, uploading audio and submitting.
 * The presenter can also rate the consultant or abandon the answer.
 */
public class TarotDetailPresenter extends BasePresenter<TarotDetailView> {

    public void getMyQuestionInfo(Long questionId) {
        // "my", "square" and "accept" all report to onQuestionInfoResult, so the callback cannot
        // tell which scope was used.
        request(api().getTarotQuestion(questionId, "my"), (r, s, msg) -> mView.onQuestionInfoResult(r, s, msg));
    }

    public void getSquareQuestionInfo(Long questionId) {
        request(api().getTarotQuestion(questionId, "square"), (r, s, msg) -> mView.onQuestionInfoResult(r, s, msg));
    }

    public void getAcceptQuestionInfo(Long questionId) {
        request(api().getTarotQuestion(questionId, "accept"), (r, s, msg) -> mView.onQuestionInfoResult(r, s, msg));
    }

    public void getFaceCards(Long faceId) {
        request(api().getFaceCards(faceId), (r, s, msg) -> mView.onFaceCardResult(r, s, msg));
    }

    public void getUploadToken() {
        // The token result arrives at onUploadAudioResult.
        request(api().getUploadToken(), (r, s, msg) -> mView.onUploadAudioResult(r, s, msg));
    }

    public void uploadAudio(String path, String key, String token) {
        // The upload result goes to onSubmitAnswerResult along with the token, while the answer
        // itself is sent by submitAnswer.
        request(upload(path, key, token), (r, s, msg) -> mView.onSubmitAnswerResult(r, s, msg, token));
    }

    public void submitAnswer(Long questionId, String genre, String content) {
        request(api().submitAnswer(questionId, genre, content), (r, s, msg) -> mView.onAnswerResult(r, s, msg));
    }

    public void evaluateConsultant(Long questionId, Long consultantId, int score) {
        // consultantId and score go back with the result.
        request(api().evaluateConsultant(questionId, consultantId, score), (r, s, msg) -> mView.onEvaluateResult(r, s, msg, consultantId, score));
    }

    public void abandonAnswer(Long questionId) {
        request(api().abandonAnswer(questionId), (r, s, msg) -> mView.onAbandonResult(r, s, msg));
    }
}
