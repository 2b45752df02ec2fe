/*
 * Callbacks for the skin shop: the skin list, buying, exchanging, equipping and applying a skin,
 * the current skin, and the voucher and star counts. Each per-skin result echoes the skin code it
 * concerns, so the screen can update that skin's entry. Equip returns a Long and apply returns a
 * String as data.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.SkinBean;

public interface SkinView extends BaseContract.BaseView {
    void onSkinListResult(BaseResponse<SkinBean> mBaseResponse, int requestCode, String message);

    void onBuyResult(SingleBaseResponse response, int requestCode, String message, String skinCode);

    void onExchangeResult(SingleBaseResponse response, int requestCode, String message, String skinCode);

    void onEquipResult(SingleBaseResponse<Long> response, int requestCode, String message, String skinCode);

    void onSkinApplyResult(SingleBaseResponse<String> baseResponse, int requestCode, String message, String skinCode);

    void onCurrentSkinResult(SingleBaseResponse<SkinBean> baseResponse, int requestCode, String message);

    void onCertificateCountResult(SingleBaseResponse<String> mBaseResponse, int requestCode, String message);

    void onStartCountResult(SingleBaseResponse<String> mBaseResponse, int requestCode, String message);
}
