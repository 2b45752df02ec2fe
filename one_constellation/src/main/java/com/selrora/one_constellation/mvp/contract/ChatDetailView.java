package com.selrora.one_constellation.mvp.contract;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.StartBlogInfoBean;

/** The conversation screen's side of ChatDetailPresenter. */
public interface ChatDetailView extends BaseContract.BaseView {
    void onUserInfoResult(SingleBaseResponse<StartBlogInfoBean> response, int state, String message, String itemId);

    void onFollowResult(SingleBaseResponse response, int state, String message, String uid, int rel);

    /** The upload token for an image message. */
    void onImageTokenResult(SingleBaseResponse<String> response, int state, String message);

    /** url of the uploaded image. */
    void onSendResult(String url, int state, String message, String token);
}
