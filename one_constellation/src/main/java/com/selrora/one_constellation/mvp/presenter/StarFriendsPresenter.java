/*
 * Backs a user's post list. It pages the posts by lastBlogId, likes a post, follows the user and
 * unlocks the match score.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.StarFriendsView;

public class StarFriendsPresenter extends BasePresenter<StarFriendsView> {

    public void loadBlogs(String uid, String lastBlogId, int pageSize) {
        request(api().getUserBlogs(uid, lastBlogId, pageSize), (r, s, msg) -> mView.onBlogListResult(r, s, msg));
    }

    public void likeBlog(String blogId, int position) {
        // position goes back, so the view can update that row.
        request(api().praiseBlog(blogId), (r, s, msg) -> mView.onLikeResult(r, s, msg, position));
    }

    public void follow(String uid, int score, int revScore, int rel) {
        request(api().follow(uid, score, revScore, rel), (r, s, msg) -> mView.onFollowResult(r, s, msg, uid, rel));
    }

    public void unlockScore(String uid) {
        // uid is handed back to onScoreResult.
        request(api().getMatchScore(uid), (r, s, msg) -> mView.onScoreResult(r, s, msg, uid));
    }
}
