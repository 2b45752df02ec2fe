/*
 * Backs the skin shop. It loads the skins, the voucher count, the star coins and the current skin,
 * then buys, exchanges, equips or fetches the download path of a skin.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.SkinView;

public class SkinPresenter extends BasePresenter<SkinView> {

    public void getSkinList() {
        request(api().getSkinList(), (r, s, msg) -> mView.onSkinListResult(r, s, msg));
    }

    public void getCertificateCount() {
        request(api().getCertificateCount(), (r, s, msg) -> mView.onCertificateCountResult(r, s, msg));
    }

    public void getStarCount() {
        // Uses the sign-coin endpoint, so the star count is the coin balance.
        request(api().getSignCoin(), (r, s, msg) -> mView.onStartCountResult(r, s, msg));
    }

    public void getCurrentSkin() {
        request(api().getCurrentSkin(), (r, s, msg) -> mView.onCurrentSkinResult(r, s, msg));
    }

    public void equipSkin(String code) {
        // Each of the four skin actions passes code back to the view, so the view knows which skin
        // the result is for.
        request(api().equipSkin(code), (r, s, msg) -> mView.onEquipResult(r, s, msg, code));
    }

    /** Pays with a skin voucher. */
    public void exchangeSkin(String code) {
        request(api().exchangeSkin(code), (r, s, msg) -> mView.onExchangeResult(r, s, msg, code));
    }

    /** Pays with star coins. */
    public void buySkin(String code) {
        request(api().buySkin(code), (r, s, msg) -> mView.onBuyResult(r, s, msg, code));
    }

    public void getSkinPath(String code) {
        // The same endpoint as MainPresenter.applySkin, but the result goes to onSkinApplyResult.
        request(api().getSkinPath(code), (r, s, msg) -> mView.onSkinApplyResult(r, s, msg, code));
    }
}
