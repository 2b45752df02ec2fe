/*
 * Callbacks for the feedback screen: the submit status, image upload results, an empty-result
 * signal, and a blog image result carrying its URL.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;

public interface OpinionView extends BaseContract.BaseView {
    void onCommitStatus(SingleBaseResponse model, int status, String msg);

    void onUploadResult(SingleBaseResponse<String> model, int status, String msg);

    void onEmptyResult();

    void onBlogImageResult(String img, int status, String msg, String url);
}
