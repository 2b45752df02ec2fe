package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.HomeListView;

public class HomeListPresenter extends BasePresenter<HomeListView> {

    /** Posts of followed users after lastBlogId (null: the newest). */
    public void getFollowList(String lastBlogId, int pageSize) {
        request(api().getFollowBlogs(lastBlogId, pageSize), (r, s, m) -> mView.onBlogListResult(r, s, m));
    }

    public void getLatestList(String lastBlogId, int pageSize) {
        request(api().getLatestBlogs(lastBlogId, pageSize), (r, s, m) -> mView.onLatestResult(r, s, m));
    }

    /** Recommended posts added before lastAddTime (null: the newest). */
    public void getRecommendList(Long lastAddTime, int pageSize) {
        request(api().getRecommendBlogs(lastAddTime, pageSize), (r, s, m) -> mView.onRecommendResult(r, s, m));
    }

    /** Praises the post, or takes the praise back. */
    public void praise(String blogId, int position) {
        request(api().praiseBlog(blogId), (r, s, m) -> mView.onPraiseResult(r, s, m, position));
    }

    /** rel 1 follows the user, -1 unfollows. */
    public void changeFollow(String userId, int score, int revScore, int rel) {
        request(api().follow(userId, score, revScore, rel), (r, s, m) -> mView.onFollowResult(r, s, m, userId, rel));
    }

    /** access 1 everyone, 2 star friends, 3 only me. */
    public void changeAccess(String blogId, int access) {
        request(api().setBlogAccess(blogId, access), (r, s, m) -> mView.onAccessResult(r, s, m, access, blogId));
    }

    public void deleteBlog(String blogId) {
        request(api().deleteBlog(blogId), (r, s, m) -> mView.onDeleteResult(r, s, m, blogId));
    }

    /** Unlocks the match score with the user (costs star coins). */
    public void getMatchScore(String userId) {
        request(api().getMatchScore(userId), (r, s, m) -> mView.onScoreResult(r, s, m, userId));
    }
}
