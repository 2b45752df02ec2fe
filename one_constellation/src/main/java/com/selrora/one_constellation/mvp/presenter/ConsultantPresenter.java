/*
 * Loads a consultant's profile and answer history, the consultant's posts, and the match score,
 * and sends follow changes. Each result goes straight to a ConsultantView callback.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.ConsultantView;

public class ConsultantPresenter extends BasePresenter<ConsultantView> {

    public void loadConsultantInfo(Long uid, int page, int pageSize) {
        // String.valueOf turns a null uid into "null". getConsultantHistory below hits the same
        // endpoint and differs only in the callback it reports to.
        request(api().getConsultant(String.valueOf(uid), page, pageSize), (r, s, msg) -> mView.onConsultantInfo(r, s, msg));
    }

    /** The questions the consultant answered. */
    public void getConsultantHistory(String uid, int page, int pageSize) {
        request(api().getConsultant(uid, page, pageSize), (r, s, msg) -> mView.onHistoryResult(r, s, msg));
    }

    public void loadStarBlogInfo(String uid, String lastBlogId, int pageSize) {
        // Although the request fetches the user's posts, its result goes to onRelationUpdated.
        request(api().getUserBlogs(uid, lastBlogId, pageSize), (r, s, msg) -> mView.onRelationUpdated(r, s, msg));
    }

    public void follow(String uid, int score, int revScore, int rel) {
        // The view gets uid and rel back, so it knows which user changed and in which direction.
        request(api().follow(uid, score, revScore, rel), (r, s, msg) -> mView.onFollowResult(r, s, msg, uid, rel));
    }

    public void loadMatchScore(String uid) {
        request(api().getMatchScore(uid), (r, s, msg) -> mView.onScoreResult(r, s, msg, uid));
    }
}
