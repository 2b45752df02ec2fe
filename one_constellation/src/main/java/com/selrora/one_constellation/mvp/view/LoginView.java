/*
 * Callbacks for the login screen: the result of sending the SMS code, the phone login result and
 * the social login result.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.LoginBean;
import com.selrora.one_constellation.bean.MsmBean;

public interface LoginView extends BaseContract.BaseView {
    void onSmsCodeResult(SingleBaseResponse<MsmBean> result, int state, String error);

    void onPhoneLoginResult(SingleBaseResponse<LoginBean> result, int state, String error);

    /**
     * provider, openId and accessToken come back with the social login result, so the screen still
     * has them after the call returns.
     */
    void onSocialLoginResult(SingleBaseResponse<LoginBean> result, int state, String error, String provider,
                             String openId, String accessToken);
}
