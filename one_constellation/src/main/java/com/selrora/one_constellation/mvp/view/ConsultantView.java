/*
 * onRelationUpdated is the only abstract method, so every implementing screen must provide it; the
 * rest do nothing unless overridden. Results come back with the uid, item or list position they
 * were requested for, so a screen can match a follow, score, price or detail result to the entry
 * it shows.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.StartBlogInfoBean;
import com.selrora.one_constellation.bean.TarotConsultantBean;

/** A consultant's page and the consultant's own answered questions; each screen's own callbacks default to nothing. */
public interface ConsultantView extends BaseContract.BaseView {
    /** The consultant's relation to the user. */
    void onRelationUpdated(SingleBaseResponse<StartBlogInfoBean> response, int state, String message);

    default void onConsultantInfo(SingleBaseResponse<TarotConsultantBean> response, int state, String message) {
    }

    default void onFollowResult(SingleBaseResponse response, int state, String message, String uid, int rel) {
    }

    default void onScoreResult(BaseResponse<Double> response, int state, String message, String uid) {
    }

    default void onHistoryResult(SingleBaseResponse<TarotConsultantBean> response, int state, String message) {
    }

    /**
     * A price list arrives as a BaseResponse of Double and is tagged with the item it prices.
     */
    default void onPriceResult(BaseResponse<Double> response, int state, String message, String item) {
    }

    default void onConsultantDetail(SingleBaseResponse response, int state, String message, String item, int position) {
    }
}
