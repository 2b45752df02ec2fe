/*
 * Sends SMS codes and submits the real-name check. The ID-card and bank-card variants share one
 * authenticate call, and the bank card is null for the ID-card case. Results go to
 * AuthenticationView.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.mvp.view.AuthenticationView;
import com.selrora.one_constellation.utils.SpUtils;

public class AuthenticationPresenter extends BasePresenter<AuthenticationView> {

    /** A code to the phone the user logged in with. */
    public void sendSmsCodeForStoredPhone() {
        // The phone is read from SpUtils under "phone", with the empty string as the default when
        // none is stored.
        request(api().sendSms((String) SpUtils.get(MyApp.getContext(), "phone", "")), (r, s, msg) -> mView.onSmsCodeResult(r, s, msg));
    }

    public void sendSmsCode(String phone) {
        request(api().sendSms(phone), (r, s, msg) -> mView.onSmsCodeResult(r, s, msg));
    }

    /** Real-name check by ID card. */
    public void authPersonal(String name, String idCard, String phone, String code) {
        request(api().authenticate(name, idCard, phone, null, code), (r, s, msg) -> mView.onAuthResult(r, s, msg));
    }

    /** Real-name check by bank card. */
    public void authBank(String name, String idCard, String phone, String bankCard, String code) {
        request(api().authenticate(name, idCard, phone, bankCard, code), (r, s, msg) -> mView.onAuthResult(r, s, msg));
    }
}
