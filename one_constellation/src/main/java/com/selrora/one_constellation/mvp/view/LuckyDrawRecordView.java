/*
 * Callbacks for the lucky draw history: a signal to reset the records shown, and a page of
 * LotteryBean records with a result code.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.bean.LotteryBean;

public interface LuckyDrawRecordView extends BaseContract.BaseView {
    void onRecordsReset();

    void onRecordListResult(BaseResponse<LotteryBean> baseResponse, int result, String errorMsg);
}
