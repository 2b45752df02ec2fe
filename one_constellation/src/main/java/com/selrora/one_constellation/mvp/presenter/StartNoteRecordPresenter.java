/*
 * Fetches the star coin records and passes them to onStartNoteRecordResult.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.StartNoteRecordView;

public class StartNoteRecordPresenter extends BasePresenter<StartNoteRecordView> {

    public void getStartNoteRecordList() {
        request(api().getCoinRecords(), (r, s, msg) -> mView.onStartNoteRecordResult(r, s, msg));
    }
}
