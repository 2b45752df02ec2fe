package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.SearchUserView;

public class SearchUserPresenter extends BasePresenter<SearchUserView> {

    /** A user by star number. */
    public void searchUser(String key) {
        // Sends the key as given and reports the result to onSearchState.
        request(api().searchUser(key), (r, s, msg) -> mView.onSearchState(r, s, msg));
    }
}
