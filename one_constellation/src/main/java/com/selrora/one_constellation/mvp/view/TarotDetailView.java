/*
 * Callbacks for one tarot question's page: the question info, its face cards, answering,
 * abandoning, evaluating, and uploading an audio answer.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.FaceCardBean;
import com.selrora.one_constellation.bean.TarotQuestionInfoBean;

public interface TarotDetailView extends BaseContract.BaseView {
    void onAnswerResult(SingleBaseResponse response, int state, String message);

    /**
     * targetId and score are echoed back so the screen can show the rating it sent.
     */
    void onEvaluateResult(SingleBaseResponse response, int state, String message, Long targetId, int score);

    void onFaceCardResult(BaseResponse<FaceCardBean> response, int state, String message);

    void onQuestionInfoResult(SingleBaseResponse<TarotQuestionInfoBean> response, int state, String message);

    void onAbandonResult(SingleBaseResponse response, int state, String message);

    void onUploadAudioResult(SingleBaseResponse<String> response, int state, String message);

    /**
     * This callback receives a temporary URL and a size string instead of a wrapped response.
     */
    void onSubmitAnswerResult(String tempUrl, int state, String message, String size);
}
