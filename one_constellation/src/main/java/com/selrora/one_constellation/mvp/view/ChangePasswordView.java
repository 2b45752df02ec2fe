/*
 * Callbacks for resetting a password: the result of sending the SMS code first, then the reset
 * result, each with a state and message.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.MsmBean;

public interface ChangePasswordView extends BaseContract.BaseView {
    void onSendCodeResult(SingleBaseResponse<MsmBean> response, int state, String message);

    void onResetResult(SingleBaseResponse response, int state, String message);
}
