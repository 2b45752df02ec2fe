/*
 * Sends the sign-up SMS code and registers the account. Each call reports status 1 before the
 * request, 2 with the response on success, and 3 with the error message on failure. Both calls
 * take their API from RetrofitClient.getApi() instead of api().
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.api.RetrofitClient;
import com.selrora.one_constellation.base.BaseObserver;
import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.LoginBean;
import com.selrora.one_constellation.bean.MsmBean;
import com.selrora.one_constellation.mvp.view.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public void sendSmsCode(String phone) {
        // Status 1 goes out before the request exists, so the view hears it first.
        mView.onSmsCodeResult(null, 1, null);
        // Follows the same sendSms sequence as LoginPresenter.getSmsCode.
        request(RetrofitClient.getApi().sendSms(phone), new BaseObserver<SingleBaseResponse<MsmBean>>() {
            @Override
            protected void onSucceed(SingleBaseResponse<MsmBean> response) {
                mView.onSmsCodeResult(response, 2, null);
            }

            @Override
            protected void onFail(Throwable e) {
                mView.onSmsCodeResult(null, 3, e.getMessage());
            }
        });
    }

    public void register(String phone, String code, String nickname, String password, int sex, String inviteCode,
                         String channel) {
        mView.onRegisterResult(null, 1, null);
        // A successful registration returns a LoginBean response, the same type that login
        // returns.
        request(RetrofitClient.getApi().register(phone, code, nickname, password, sex, inviteCode, channel),
                new BaseObserver<SingleBaseResponse<LoginBean>>() {
                    @Override
                    protected void onSucceed(SingleBaseResponse<LoginBean> response) {
                        mView.onRegisterResult(response, 2, null);
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        // On failure the view gets a null response and the error message, which
                        // can be null.
                        mView.onRegisterResult(null, 3, e.getMessage());
                    }
                });
    }
}
