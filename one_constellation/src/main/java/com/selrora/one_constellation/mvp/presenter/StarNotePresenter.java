/*
 * Backs the star notes screen. It loads sign-in days, coins, daily tasks and invite missions,
 * signs in, makes up a missed day and claims an invite mission reward. Each call has its own
 * StarNoteView callback.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.StarNoteView;

public class StarNotePresenter extends BasePresenter<StarNoteView> {

    public void loadSignInInfo() {
        request(api().getSignInInfo(), (r, s, msg) -> mView.showSignInInfo(r, s, msg));
    }

    public void loadSignCoin() {
        request(api().getSignCoin(), (r, s, msg) -> mView.showSignCoin(r, s, msg));
    }

    public void loadDailyTasks() {
        request(api().getDailyTasks(), (r, s, msg) -> mView.showDailyTasks(r, s, msg));
    }

    public void loadInviteMissions() {
        request(api().getInviteMissions(), (r, s, msg) -> mView.showInviteMissions(r, s, msg));
    }

    public void signIn() {
        request(api().signIn(), (r, s, msg) -> mView.onSignInResult(r, s, msg));
    }

    public void supplementSignIn(int day) {
        // day goes back, so the view can mark that day.
        request(api().supplementSignIn(day), (r, s, msg) -> mView.onSupplementSignInResult(r, s, msg, day));
    }

    public void drawInviteMission(int id) {
        // The mission id goes back to onInviteMissionDrawn.
        request(api().drawInviteMission(id), (r, s, msg) -> mView.onInviteMissionDrawn(r, s, msg, id));
    }
}
