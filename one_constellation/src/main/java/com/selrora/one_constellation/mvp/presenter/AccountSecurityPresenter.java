/*
 * Asks the server whether the user passed the real-name check. The Boolean answer, state and
 * message go to AccountSecurityView.onAuthResult.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.contract.AccountSecurityView;

public class AccountSecurityPresenter extends BasePresenter<AccountSecurityView> {

    /** Whether the user passed the real-name check. */
    public void getNameAuthentication() {
        request(api().getNameAuthentication(), (r, s, msg) -> mView.onAuthResult(r, s, msg));
    }
}
