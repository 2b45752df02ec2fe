/*
 * Searches for a user by key and reports the result to SearchUserView.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.SettingView;

/**
 * Logs the user out on the server and reports the result to onResult.
 */
public class SettingPresenter extends BasePresenter<SettingView> {

    public void logout() {
        request(api().logout(), (r, s, msg) -> mView.onResult(r, s, msg));
    }
}
