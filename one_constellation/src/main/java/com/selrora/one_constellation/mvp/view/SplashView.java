/*
 * Single callback for the splash screen that delivers the token result with its state code and
 * message.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.TokenBean;

public interface SplashView extends BaseContract.BaseView {
    void onTokenResult(SingleBaseResponse<TokenBean> response, int state, String message);
}
