/*
 * Toggles blocking and following of a user from the message details menu and reports each result
 * to the view together with the user id.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.contract.MsgDetailsMoreView;

public class MsgDetailsMorePresenter extends BasePresenter<MsgDetailsMoreView> {

    /** Blocks the user, or unblocks (data 1: now blocked). */
    public void toggleBlack(String uid) {
        request(api().toggleBlack(uid), (r, s, msg) -> mView.onBlackResult(r, s, msg, uid));
    }

    public void toggleFollow(String uid, int score, int revScore, int rel) {
        // Uses the toggleFollow endpoint, not follow. uid and rel are handed back to
        // onFollowResult.
        request(api().toggleFollow(uid, score, revScore, rel), (r, s, msg) -> mView.onFollowResult(r, s, msg, uid, rel));
    }
}
