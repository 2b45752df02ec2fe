/*
 * Sends feedback. A token is fetched, each picture is uploaded with it, and the text, the pictures
 * and the contact are then committed.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.OpinionView;

public class OpinionPresenter extends BasePresenter<OpinionView> {

    public void getUploadToken() {
        // The token result arrives at onUploadResult.
        request(api().getUploadToken(), (r, s, msg) -> mView.onUploadResult(r, s, msg));
    }

    public void uploadImage(String path, String key, String token) {
        // The token is handed back to onBlogImageResult along with the upload result.
        request(upload(path, key, token), (r, s, msg) -> mView.onBlogImageResult(r, s, msg, token));
    }

    public void commitOpinion(String content, String images, String contact) {
        // All images travel as one string.
        request(api().commitOpinion(content, images, contact), (r, s, msg) -> mView.onCommitStatus(r, s, msg));
    }
}
