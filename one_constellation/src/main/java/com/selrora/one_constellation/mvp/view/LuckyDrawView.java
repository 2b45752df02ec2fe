/*
 * Callbacks for the lucky draw screen: the prize list, the draw outcome, the remaining draw number
 * and the luck count.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.LotteryBean;

public interface LuckyDrawView extends BaseContract.BaseView {
    void onLotteryListResult(BaseResponse<LotteryBean> baseResponse, int result, String errorMsg);

    /**
     * The response here is untyped, so the drawn LotteryBean travels beside it as a separate
     * argument.
     */
    void onDrawResult(SingleBaseResponse singleBaseResponse, int result, String errorMsg, LotteryBean lotteryBean);

    void onDrawNumResult(SingleBaseResponse<LotteryBean> singleBaseResponse, int result, String errorMsg);

    void onLuckCountResult(SingleBaseResponse<Integer> singleBaseResponse, int result, String errorMsg);
}
