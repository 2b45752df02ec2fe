/*
 * At splash, trades the stored refresh token for a new access token. The view hears status 1
 * before the request, 2 with the response on success, and 3 with the error message on failure.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseObserver;
import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.TokenBean;
import com.selrora.one_constellation.mvp.view.SplashView;

public class SplashPresenter extends BasePresenter<SplashView> {

    /** A new access token for the stored refresh token. */
    public void refreshAccessToken() {
        mView.onTokenResult(null, 1, null);
        // Unlike MainPresenter.checkUpdate, this leaves MyApp's checking flag unset.
        request(api().refreshToken(MyApp.getRefreshToken()),
                new BaseObserver<SingleBaseResponse<TokenBean>>() {
                    @Override
                    protected void onSucceed(SingleBaseResponse<TokenBean> response) {
                        mView.onTokenResult(response, 2, null);
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        // A failure gives a null response.
                        mView.onTokenResult(null, 3, e.getMessage());
                    }
                });
    }
}
