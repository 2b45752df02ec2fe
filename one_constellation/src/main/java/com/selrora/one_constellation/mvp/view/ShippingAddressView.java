/*
 * Callbacks for the shipping address screen: the loaded addresses and the save result.
 * hideProgress lets the presenter close the loading indicator.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.ShippingAddressBean;

public interface ShippingAddressView extends BaseContract.BaseView {
    void onAddressLoaded(BaseResponse<ShippingAddressBean> result, int state, String message);

    void onSaveResult(SingleBaseResponse result, int state, String message);

    void hideProgress();
}
