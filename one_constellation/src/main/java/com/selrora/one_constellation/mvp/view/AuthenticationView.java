/*
 * Callbacks for identity verification: the current verification status, the result of submitting
 * it, and the SMS code sent for it, each with a state code and message.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.MsmBean;

public interface AuthenticationView extends BaseContract.BaseView {
    void onRequestStatus(SingleBaseResponse response, int code, String message);

    void onAuthResult(SingleBaseResponse response, int code, String message);

    void onSmsCodeResult(SingleBaseResponse<MsmBean> response, int code, String message);
}
