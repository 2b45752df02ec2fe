/*
 * Loads the saved synastry people and deletes one by id, passing each answer to
 * AlloyPlateUserListView. position is passed back unchanged, so the screen knows which row was
 * deleted.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.contract.AlloyPlateUserListView;

public class AlloyPlateUserListPresenter extends BasePresenter<AlloyPlateUserListView> {

    public void loadUsers() {
        request(api().getMatchPeople(), (r, s, msg) -> mView.onListLoaded(r, s, msg));
    }

    public void deleteUser(String id, int position) {
        request(api().deleteMatchPerson(id), (r, s, msg) -> mView.onDeleteResult(r, s, msg, position));
    }
}
