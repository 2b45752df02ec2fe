/*
 * Screen side of AccountSecurityPresenter, which passes its request state in requestCode and the
 * message in type.
 */
package com.selrora.one_constellation.mvp.contract;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;

public interface AccountSecurityView extends BaseContract.BaseView {
    void hideLoading();

    void onAuthResult(SingleBaseResponse<Boolean> result, int requestCode, String type);
}
