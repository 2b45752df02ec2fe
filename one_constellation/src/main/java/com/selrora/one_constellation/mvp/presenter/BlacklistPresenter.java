/*
 * Loads one page of the blacklist, passing page and pageSize straight through, and hands it to
 * BlacklistView.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.BlacklistView;

public class BlacklistPresenter extends BasePresenter<BlacklistView> {

    public void getBlacklist(int page, int pageSize) {
        request(api().getBlacklist(page, pageSize), (r, s, msg) -> mView.onBlacklistResult(r, s, msg));
    }
}
