/*
 * Callbacks of AlloyPlateUserListPresenter for the saved synastry people and for deleting one of
 * them.
 */
package com.selrora.one_constellation.mvp.contract;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.AlloyPlateUser;

public interface AlloyPlateUserListView extends BaseContract.BaseView {
    void onListLoaded(BaseResponse<AlloyPlateUser> response, int state, String message);

    /**
     * position is the list index given to deleteUser, passed back so the screen can remove that
     * row.
     */
    void onDeleteResult(SingleBaseResponse<Integer> response, int state, String message, int position);
}
