/*
 * Loads and saves the shipping address.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.ShippingAddressView;

public class ShippingAddressPresenter extends BasePresenter<ShippingAddressView> {

    public void loadAddress() {
        request(api().getAddress(), (r, s, msg) -> mView.onAddressLoaded(r, s, msg));
    }

    public void saveAddress(String name, String phone, String address) {
        // The name, phone and address are sent as separate strings.
        request(api().saveAddress(name, phone, address), (r, s, msg) -> mView.onSaveResult(r, s, msg));
    }
}
