/*
 * Requests a synastry match between persons aid and bid, loads past match records and deletes one
 * record. The delete result carries back the list position it was given.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.AlloyPlateView;

public class AlloyPlatePresenter extends BasePresenter<AlloyPlateView> {

    public void requestMatch(String aid, String bid) {
        request(api().requestMatch(aid, bid), (r, s, msg) -> mView.onMatchResult(r, s, msg));
    }

    public void loadRecords() {
        request(api().getMatchRecords(), (r, s, msg) -> mView.onRecordsResult(r, s, msg));
    }

    public void deleteRecord(String id, int position) {
        request(api().deleteMatchRecord(id), (r, s, msg) -> mView.onDeleteResult(r, s, msg, position));
    }
}
