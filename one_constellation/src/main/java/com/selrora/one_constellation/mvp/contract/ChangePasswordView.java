/*
 * Account screen's side of ChangePasswordPresenter.changePassword. That method reaches this
 * interface by casting the presenter's view and calls only onChangePasswordResult.
 */
package com.selrora.one_constellation.mvp.contract;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.MsmBean;

public interface ChangePasswordView extends BaseContract.BaseView {
    void onSendSmsResult(SingleBaseResponse<MsmBean> response, int resultCode, String errormesg);

    void onChangePasswordResult(SingleBaseResponse response, int resultCode, String errormesg);

    void hideLoading();
}
