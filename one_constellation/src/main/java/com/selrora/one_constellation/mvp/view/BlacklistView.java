/*
 * Single callback that delivers the blocked users list, with its flag and message, to the
 * blacklist screen.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.bean.BlackBean;

public interface BlacklistView extends BaseContract.BaseView {
    void onBlacklistResult(BaseResponse<BlackBean> response, int flag, String msg);
}
