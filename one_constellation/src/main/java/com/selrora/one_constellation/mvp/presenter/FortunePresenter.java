/*
 * Requests the signed-in user's fortune for the current date and shows it through the view.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.contract.FortuneView;
import com.selrora.one_constellation.utils.TimeUtils;

public class FortunePresenter extends BasePresenter<FortuneView> {

    /** Today's fortune of the user's sign (today ... this year). */
    public void loadFortune() {
        // The stored sign is sent plus one, so a stored 0 goes out as 1. MyApp.getUserInfo() must
        // be set before this runs.
        request(api().getFortune(MyApp.getUserInfo().getSign() + 1, TimeUtils.getCurrentDate()),
                (r, s, m) -> mView.showFortune(r, s, m));
    }
}
