/*
 * Every implementer must handle the four list callbacks because they are abstract. The six
 * defaults do nothing unless overridden, so a result for a call a screen makes without overriding
 * its callback is dropped silently.
 */
package com.selrora.one_constellation.mvp.contract;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.FaceCardBean;
import com.selrora.one_constellation.bean.TarotFormationBean;
import com.selrora.one_constellation.bean.TarotFormationFaceBean;
import com.selrora.one_constellation.bean.TarotTableBean;

/** The tarot table screen and the card preview; the buying (table screen) and the preview's own calls default to nothing. */
public interface TarotContractView extends BaseContract.BaseView {
    void onFaceCardResult(BaseResponse<FaceCardBean> response, int a, String msg);

    void onFormationResult(BaseResponse<TarotFormationBean> response, int a, String msg);

    void onFormationFaceResult(BaseResponse<TarotFormationFaceBean> response, int a, String msg);

    void onTableResult(BaseResponse<TarotTableBean> response, int a, String msg);

    /**
     * An implementer that starts a table purchase must override this, or the result is lost.
     */
    default void onBuyTableResult(SingleBaseResponse response, int a, String msg) {
    }

    default void onBuyFaceResult(SingleBaseResponse response, int a, String msg) {
    }

    default void onBuyFormationResult(SingleBaseResponse response, int a, String msg) {
    }

    /**
     * Submit, delete and collect follow the same shape as the purchase callbacks: a response, a
     * status and a message.
     */
    default void onSubmitResult(SingleBaseResponse response, int status, String msg) {
    }

    default void onDeleteResult(SingleBaseResponse response, int status, String msg) {
    }

    default void onCollectResult(SingleBaseResponse response, int status, String msg) {
    }
}
