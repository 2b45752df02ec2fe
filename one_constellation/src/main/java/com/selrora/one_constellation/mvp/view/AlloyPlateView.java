/*
 * Callbacks that deliver synastry match results and match records to screens. Every method has an
 * empty default body, so an implementing screen overrides only the callbacks its presenter calls
 * and ignores the rest.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.MatchRecordsBean;

/** The synastry screen and the records screen: each implements its own callbacks, the others do nothing. */
public interface AlloyPlateView extends BaseContract.BaseView {
    default void onMatchResult(SingleBaseResponse<MatchRecordsBean> response, int CODE, String msg) {
    }

    /**
     * action comes back unchanged with the integer result, so the screen can tell which request it
     * answers.
     */
    default void onIntegerResult(SingleBaseResponse<Integer> response, int CODE, String msg, int action) {
    }

    default void onMatchRecords(BaseResponse<MatchRecordsBean> response, int CODE, String msg) {
    }

    default void onComplete() {
    }

    default void onRecordsResult(BaseResponse<MatchRecordsBean> response, int state, String message) {
    }

    /**
     * position comes back with the result so the screen knows which list row the delete was for.
     */
    default void onDeleteResult(SingleBaseResponse<Integer> response, int state, String message, int position) {
    }

    default void onDetailResult(SingleBaseResponse<MatchRecordsBean> response, int state, String message) {
    }
}
