/*
 * Callbacks for AddUserPresenter's sign-up and profile steps. The presenter calls most of them
 * with state 1 before a request, then 2 with the result or 3 with the error message.
 */
package com.selrora.one_constellation.mvp.contract;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.BaiDuBean;
import com.selrora.one_constellation.bean.BaiDuGecodingBean;
import com.selrora.one_constellation.bean.UserBean;

public interface AddUserView extends BaseContract.BaseView {
    /** invite code check (the sign-up screen's) */
    default void onUserInfoSaved(SingleBaseResponse res, int code, String str) {
    }

    /**
     * Result of submitUserData, which completes the user's profile, using the same 1, 2, 3 states.
     */
    void onRegisterResult(SingleBaseResponse res, int code, String msg);

    /** upload token */
    void onImageUploaded(SingleBaseResponse<String> res, int code, String str);

    /** the uploaded head's URL */
    void onHeadUploaded(String url, int code, String str);

    /**
     * Address-to-place lookup from geocodeAddress. isOfBirthplace is the flag given to that call,
     * passed back unchanged, so the screen knows which field to fill.
     */
    void onLocationResult(BaiDuBean baiduBean, int code, String msg, boolean isOfBirthplace);

    /**
     * Coordinates-to-place lookup from reverseGeocode, with the same echoed flag.
     */
    void onGeocodeResult(BaiDuGecodingBean res, int code, String msg, boolean isOfBirthplace);

    void onUserFetched(SingleBaseResponse<UserBean> userBean, int isSuccess, String msg);

    /** (the profile screen's; nothing calls them) */
    default void onEmptyCallback() {
    }

    default void onIgnoredResult(SingleBaseResponse result, int code, String error) {
    }
}
