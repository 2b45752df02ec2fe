/*
 * Loads a page of the user's relations by asking the relations API for the "follows" kind, and
 * hands the list to UserView.showResult.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.UserView;

public class UserPresenter extends BasePresenter<UserView> {

    /** The users followed, to pick from. */
    public void getFollowerList(int page, int pageSize) {
        request(api().getRelations("follows", page, pageSize), (r, s, msg) -> mView.showResult(r, s, msg));
    }
}
