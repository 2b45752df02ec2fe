/*
 * Callbacks of AlloyPlateAddUserPresenter for adding a synastry person. They cover geocoding a
 * place, getting an upload token, uploading the head and saving the person.
 */
package com.selrora.one_constellation.mvp.contract;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.AlloyPlateUser;
import com.selrora.one_constellation.bean.BaiDuBean;

public interface AlloyPlateAddUserContract extends BaseContract.BaseView {
    /** isBirth: the place looked up is the birthplace. */
    void onLocationResult(BaiDuBean location, int state, String message, boolean isBirth);

    void onUploadTokenResult(SingleBaseResponse<String> response, int state, String message);

    /**
     * The URL the upload answered, passed on from uploadHead.
     */
    void onHeadUrlResult(String url, int state, String message);

    void onUserSaveResult(SingleBaseResponse<AlloyPlateUser> response, int state, String message);

    void onEmptyResult();
}
