/*
 * Callbacks for binding a phone number: the result of sending the SMS code, then the login result
 * carrying LoginBean, each with a flag and message.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.LoginBean;
import com.selrora.one_constellation.bean.MsmBean;

public interface BindPhoneView extends BaseContract.BaseView {
    void onSendCodeResult(SingleBaseResponse<MsmBean> response, int flag, String msg);

    void onLoginResult(SingleBaseResponse<LoginBean> response, int flag, String msg);
}
