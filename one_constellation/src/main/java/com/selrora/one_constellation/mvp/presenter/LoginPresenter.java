/*
 * Handles sending an SMS code and logging in by password, by SMS code or through a social
 * provider. Each call reports to the view three times: status 1 before the request starts, 2 with
 * the response on success, and 3 with the error message on failure. The two phone logins share
 * phoneLogin, so both report to onPhoneLoginResult.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BaseObserver;
import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.LoginBean;
import com.selrora.one_constellation.bean.MsmBean;
import com.selrora.one_constellation.mvp.view.LoginView;

import io.reactivex.Observable;

public class LoginPresenter extends BasePresenter<LoginView> {

    public void getSmsCode(String phone) {
        // Status 1 goes out before the request is made, so the view hears it before any response.
        mView.onSmsCodeResult(null, 1, null);
        request(api().sendSms(phone), new BaseObserver<SingleBaseResponse<MsmBean>>() {
            @Override
            protected void onSucceed(SingleBaseResponse<MsmBean> response) {
                mView.onSmsCodeResult(response, 2, null);
            }

            @Override
            protected void onFail(Throwable e) {
                // A failure passes no response, only e.getMessage(), which can be null.
                mView.onSmsCodeResult(null, 3, e.getMessage());
            }
        });
    }

    public void loginByPassword(String phone, String password) {
        // Only the request differs between password and SMS login, so both report through
        // onPhoneLoginResult.
        phoneLogin(api().loginByPassword(phone, password));
    }

    public void loginBySms(String phone, String code) {
        phoneLogin(api().loginBySms(phone, code));
    }

    /**
     * Takes an already built login Observable and applies the 1, 2, 3 status sequence to it.
     */
    private void phoneLogin(Observable<SingleBaseResponse<LoginBean>> call) {
        mView.onPhoneLoginResult(null, 1, null);
        request(call, new BaseObserver<SingleBaseResponse<LoginBean>>() {
            @Override
            protected void onSucceed(SingleBaseResponse<LoginBean> response) {
                mView.onPhoneLoginResult(response, 2, null);
            }

            @Override
            protected void onFail(Throwable e) {
                mView.onPhoneLoginResult(null, 3, e.getMessage());
            }
        });
    }

    /** provider: "weChat", "QQ" or "weiBo". */
    public void loginBySocial(final String provider, final String openId, final String accessToken) {
        // provider, openId and accessToken go back to the view in all three states, along with the
        // status.
        mView.onSocialLoginResult(null, 1, null, provider, openId, accessToken);
        request(api().loginBySocial(provider, openId, accessToken),
                new BaseObserver<SingleBaseResponse<LoginBean>>() {
                    @Override
                    protected void onSucceed(SingleBaseResponse<LoginBean> response) {
                        mView.onSocialLoginResult(response, 2, null, provider, openId, accessToken);
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        // On failure the response is null and only the error message is passed.
                        mView.onSocialLoginResult(null, 3, e.getMessage(), provider, openId, accessToken);
                    }
                });
    }
}
