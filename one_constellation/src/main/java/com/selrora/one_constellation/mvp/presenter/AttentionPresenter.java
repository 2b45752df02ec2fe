/*
 * Loads three paged relation lists from one endpoint, told apart only by the kind string
 * "friends", "follows" or "fans". It also changes the follow state of a user and fetches a user's
 * match score. Each result goes to the matching AttentionView callback.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.AttentionView;

public class AttentionPresenter extends BasePresenter<AttentionView> {

    public void loadStarFriends(int page, int pageSize) {
        request(api().getRelations("friends", page, pageSize), (r, s, msg) -> mView.onStarFriendList(r, s, msg));
    }

    public void loadAttention(int page, int pageSize) {
        request(api().getRelations("follows", page, pageSize), (r, s, msg) -> mView.onAttentionList(r, s, msg));
    }

    public void loadFans(int page, int pageSize) {
        request(api().getRelations("fans", page, pageSize), (r, s, msg) -> mView.onFansList(r, s, msg));
    }

    public void changeFollow(String userId, int score, int revScore, int rel) {
        // userId and rel are passed back so the screen can update the row it changed without
        // reloading.
        request(api().follow(userId, score, revScore, rel), (r, s, msg) -> mView.onFollowResult(r, s, msg, userId, rel));
    }

    public void requestMatchScore(String userId) {
        request(api().getMatchScore(userId), (r, s, msg) -> mView.onScoreResult(r, s, msg, userId));
    }
}
