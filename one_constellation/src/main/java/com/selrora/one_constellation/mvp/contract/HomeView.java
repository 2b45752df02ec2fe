package com.selrora.one_constellation.mvp.contract;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.ClientBean;

public interface HomeView extends BaseContract.BaseView {
    void onClientLoaded(BaseResponse<ClientBean> response, int state, String message);

    /** The upload token for a post's images. */
    void onPublishResult(SingleBaseResponse<String> response, int state, String message);

    /** url of the uploaded image; token for the next one. */
    void onImageUploaded(String url, int state, String message, String token);

    /** The new post's id. */
    void onReleaseResult(SingleBaseResponse<String> response, int state, String message);
}
