/*
 * Links a social sign-in to a phone number. sendCode asks for an SMS code, and bindPhone sends the
 * provider, open id and social token with the phone and code, answering a LoginBean. Both report
 * state 1 before the request, then 2 with the response or 3 with the error message.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.api.RetrofitClient;
import com.selrora.one_constellation.base.BaseObserver;
import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.LoginBean;
import com.selrora.one_constellation.bean.MsmBean;
import com.selrora.one_constellation.mvp.view.BindPhoneView;

public class BindPhonePresenter extends BasePresenter<BindPhoneView> {

    public void sendCode(String phone) {
        mView.onSendCodeResult(null, 1, null);
        request(RetrofitClient.getApi().sendSms(phone), new BaseObserver<SingleBaseResponse<MsmBean>>() {
            @Override
            protected void onSucceed(SingleBaseResponse<MsmBean> response) {
                mView.onSendCodeResult(response, 2, null);
            }

            @Override
            protected void onFail(Throwable e) {
                // Errors carry only the exception message; the response is null.
                mView.onSendCodeResult(null, 3, e.getMessage());
            }
        });
    }

    /** Binds the social account to the phone; nickname, sex and password only for a phone not yet registered. */
    public void bindPhone(String provider, String openId, String socialToken, String phone, String code, String nickname,
                          Integer sex, String inviteCode, String deviceId, String password) {
        // sex is boxed, so it may be null when the phone already has an account. All ten values
        // reach the API in the declared order.
        mView.onLoginResult(null, 1, null);
        request(RetrofitClient.getApi().bindPhone(provider, openId, socialToken, phone, code, nickname, sex, inviteCode,
                deviceId, password), new BaseObserver<SingleBaseResponse<LoginBean>>() {
            @Override
            protected void onSucceed(SingleBaseResponse<LoginBean> response) {
                mView.onLoginResult(response, 2, null);
            }

            @Override
            protected void onFail(Throwable e) {
                mView.onLoginResult(null, 3, e.getMessage());
            }
        });
    }
}
