/*
 * Fetches the lottery records, with no paging arguments, and passes them to onRecordListResult.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.LuckyDrawRecordView;

public class LuckyDrawRecordPresenter extends BasePresenter<LuckyDrawRecordView> {

    public void loadRecords() {
        request(api().getLotteryRecords(), (r, s, msg) -> mView.onRecordListResult(r, s, msg));
    }
}
