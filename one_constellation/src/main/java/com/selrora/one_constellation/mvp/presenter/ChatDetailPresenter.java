/*
 * Sends the chat screens' requests through BasePresenter.request and passes each result to the
 * attached view. requestUserInfo serves both ChatDetailView types. The follow and image-upload
 * calls report only to the contract ChatDetailView.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.contract.ChatDetailView;

/** For the conversations list (mvp.view.ChatDetailView) and a conversation (mvp.contract.ChatDetailView). */
public class ChatDetailPresenter extends BasePresenter<BaseContract.BaseView> {

    /** The peer of conversation itemId ("<own id>chat<peer id>"), with lastBlogId / pageSize of their posts. */
    public void requestUserInfo(String itemId, String lastBlogId, int pageSize) {
        // Takes everything after the first "chat". For "12chat34", indexOf gives 2, and adding the
        // 4 letters of "chat" gives 6, so the peer id is "34".
        String uid = itemId.substring(itemId.indexOf("chat") + 4);
        request(api().getUserBlogs(uid, lastBlogId, pageSize), (r, s, m) -> {
            // The view must be one of the two ChatDetailView types, or the cast throws
            // ClassCastException. Both types get the result back together with itemId.
            if (mView instanceof com.selrora.one_constellation.mvp.view.ChatDetailView) {
                ((com.selrora.one_constellation.mvp.view.ChatDetailView) mView).onUserInfoResult(r, s, m, itemId);
            } else {
                ((ChatDetailView) mView).onUserInfoResult(r, s, m, itemId);
            }
        });
    }

    /** rel 1 follows the user, -1 unfollows. */
    public void follow(String uid, int score, int revScore, int rel) {
        // This cast, like the two below it, accepts only the contract ChatDetailView.
        request(api().follow(uid, score, revScore, rel), (r, s, m) -> ((ChatDetailView) mView).onFollowResult(r, s, m, uid, rel));
    }

    public void getUploadToken() {
        request(api().getUploadToken(), (r, s, m) -> ((ChatDetailView) mView).onImageTokenResult(r, s, m));
    }

    public void uploadImage(String path, String key, String token) {
        // The token argument is handed back unchanged to onSendResult.
        request(upload(path, key, token), (r, s, m) -> ((ChatDetailView) mView).onSendResult(r, s, m, token));
    }
}
