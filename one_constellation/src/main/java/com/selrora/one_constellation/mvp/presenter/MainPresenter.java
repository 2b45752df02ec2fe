package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.MainView;

public class MainPresenter extends BasePresenter<MainView> {
    /** Feed event of chat messages. */
    private static final int EVENT_CHAT = 2;

    /** The skin the user has put on. */
    public void fetchSkinInfo() {
        request(api().getCurrentSkin(), (r, s, m) -> mView.onSkinInfo(r, s, m));
    }

    /** The download address of the skin. */
    public void applySkin(String code) {
        request(api().getSkinPath(code), (r, s, m) -> mView.onSkinUrlResult(r, s, m, code));
    }

    /** Puts that skin on ("default": none). */
    public void setSkin(String code) {
        request(api().equipSkin(code), (r, s, m) -> mView.onSkinCleared(r, s, m, code));
    }

    /** Whether the newcomer gift has been taken. */
    public void fetchGiftStatus() {
        request(api().getGiftStatus(), (r, s, m) -> mView.onGiftStatus(r, s, m));
    }

    public void receiveGift() {
        request(api().receiveGift(), (r, s, m) -> mView.onGiftReceived(r, s, m));
    }

    /** This month's sign-in days. */
    public void fetchSignInInfo() {
        request(api().getSignInInfo(), (r, s, m) -> mView.onSignInResult(r, s, m));
    }

    public void submitSignIn() {
        request(api().signIn(), (r, s, m) -> mView.onSignInSubmitted(r, s, m));
    }

    /** Signs an earlier day of this month. */
    public void makeUpSignIn(int day) {
        request(api().supplementSignIn(day), (r, s, m) -> mView.onMakeUpSignIn(r, s, m, day));
    }

    /** A page of the chat messages sent to the user while the app did not fetch them. */
    public void loadClientList(int pageSize, int page) {
        request(api().getClients(EVENT_CHAT, pageSize, page), (r, s, m) -> mView.onClientListResult(r, s, m));
    }

    /** A new access token for the stored refresh token; MyApp.isChecking() while it runs. */
    public void checkUpdate() {
        MyApp.setChecking(true);
        request(api().refreshToken(MyApp.getRefreshToken()).doFinally(() -> MyApp.setChecking(false)),
                (r, s, m) -> mView.onTokenRefreshed(r, s, m));
    }
}
