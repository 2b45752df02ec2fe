/*
 * Callbacks for the user's own page: the profile, the star coin and skin voucher counts as
 * strings, the owned skin list, an app update check and the invite code result.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.SkinBean;
import com.selrora.one_constellation.bean.UpdateBean;
import com.selrora.one_constellation.bean.UserBean;

public interface MineView extends BaseContract.BaseView {
    void onUserInfoResult(SingleBaseResponse<UserBean> response, int state, String message);

    /** The star coins. */
    void onSignCoinResult(SingleBaseResponse<String> response, int state, String message);

    /** The skin vouchers. */
    void onSkinCountResult(SingleBaseResponse<String> response, int state, String message);

    void onSkinListResult(BaseResponse<SkinBean> response, int state, String message);

    /**
     * Unlike the other callbacks, the update result is a bare UpdateBean, not wrapped in a
     * SingleBaseResponse.
     */
    void onUpdateResult(UpdateBean response, int state, String message);

    void onInviteCodeFilled(SingleBaseResponse response, int state, String message);
}
