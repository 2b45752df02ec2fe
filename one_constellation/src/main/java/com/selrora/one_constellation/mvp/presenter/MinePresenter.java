/*
 * Loads the profile screen's data: the user, the star coin balance, the skin certificate count,
 * the skin list and the newest app version. It also submits an invite code. Every call reports to
 * its own MineView callback.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.MineView;

public class MinePresenter extends BasePresenter<MineView> {

    public void loadUserInfo() {
        request(api().getUser(), (r, s, m) -> mView.onUserInfoResult(r, s, m));
    }

    public void loadSignCoin() {
        request(api().getSignCoin(), (r, s, m) -> mView.onSignCoinResult(r, s, m));
    }

    public void loadSkinCount() {
        // The skin count comes from the certificate-count endpoint.
        request(api().getCertificateCount(), (r, s, m) -> mView.onSkinCountResult(r, s, m));
    }

    public void loadSkinList() {
        request(api().getSkinList(), (r, s, m) -> mView.onSkinListResult(r, s, m));
    }

    /** The newest app version. */
    public void checkUpdate() {
        // This checks the current version only. MainPresenter.checkUpdate, by contrast, refreshes
        // the access token.
        request(api().getCurrentVersion(), (r, s, m) -> mView.onUpdateResult(r, s, m));
    }

    /** The inviter's code, within a day of signing up. */
    public void fillInviteCode(String code) {
        request(api().fillInviteCode(code), (r, s, m) -> mView.onInviteCodeFilled(r, s, m));
    }
}
