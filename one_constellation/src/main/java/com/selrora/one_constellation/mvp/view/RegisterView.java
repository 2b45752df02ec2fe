/*
 * Callbacks for sign-up: the result of sending the SMS code, then the registration result carrying
 * LoginBean. Here type is the state code and exception is the message.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.LoginBean;
import com.selrora.one_constellation.bean.MsmBean;

public interface RegisterView extends BaseContract.BaseView {
    void onSmsCodeResult(SingleBaseResponse<MsmBean> data, int type, String exception);

    void onRegisterResult(SingleBaseResponse<LoginBean> data, int type, String exception);
}
