/*
 * Sends the verification SMS and resets or changes the password through one resetPassword
 * endpoint. sendVerifyCode and resetPassword report states 1, 2 and 3 to the mvp.view
 * ChangePasswordView. changePassword sends the same four values through the base request helper to
 * the contract ChangePasswordView instead.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.api.RetrofitClient;
import com.selrora.one_constellation.base.BaseObserver;
import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.MsmBean;
import com.selrora.one_constellation.mvp.view.ChangePasswordView;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

    public void sendVerifyCode(String phone) {
        mView.onSendCodeResult(null, 1, null);
        request(RetrofitClient.getApi().sendSms(phone), new BaseObserver<SingleBaseResponse<MsmBean>>() {
            @Override
            protected void onSucceed(SingleBaseResponse<MsmBean> response) {
                mView.onSendCodeResult(response, 2, null);
            }

            @Override
            protected void onFail(Throwable e) {
                mView.onSendCodeResult(null, 3, e.getMessage());
            }
        });
    }

    public void resetPassword(String phone, String password, String oldPassword, String code) {
        // State 1 is reported before the request. On failure the response is null and only the
        // exception message is passed.
        mView.onResetResult(null, 1, null);
        request(RetrofitClient.getApi().resetPassword(phone, password, oldPassword, code),
                new BaseObserver<SingleBaseResponse<Object>>() {
                    @Override
                    protected void onSucceed(SingleBaseResponse<Object> response) {
                        mView.onResetResult(response, 2, null);
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        mView.onResetResult(null, 3, e.getMessage());
                    }
                });
    }

    /** Changes the password with the old one (the account screen, an mvp.contract.ChangePasswordView). */
    public void changePassword(String phone, String password, String oldPassword, String code) {
        // The cast through Object converts between two unrelated interface types. At run time the
        // attached view must also implement the contract interface, or a ClassCastException is
        // thrown here.
        com.selrora.one_constellation.mvp.contract.ChangePasswordView view = (com.selrora.one_constellation.mvp.contract.ChangePasswordView) (Object) mView;
        request(api().resetPassword(phone, password, oldPassword, code), (r, s, msg) -> view.onChangePasswordResult(r, s, msg));
    }
}
