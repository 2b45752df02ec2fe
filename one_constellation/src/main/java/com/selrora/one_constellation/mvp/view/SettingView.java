/*
 * Callbacks for the settings screen: one generic result with a state and message, and a call to
 * hide progress.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;

public interface SettingView extends BaseContract.BaseView {
    void onResult(SingleBaseResponse result, int state, String msg);

    void hideProgress();
}
