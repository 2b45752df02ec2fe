/*
 * Carries user info for one list item, keyed by itemId, and an error path with a code and request
 * type. Generic and string responses are tagged by requestType, so one callback can serve several
 * kinds of request.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.StartBlogInfoBean;

/** The conversations list's side of ChatDetailPresenter. */
public interface ChatDetailView extends BaseContract.BaseView {
    void onUserInfoResult(SingleBaseResponse<StartBlogInfoBean> response, int state, String message, String itemId);

    void onMessageError(String code, int requestType, String message, String other);

    void onExtendedResponse(SingleBaseResponse response, int page, String type, String other, int requestType);

    void onStringResponse(SingleBaseResponse<String> response, int requestType, String message);
}
