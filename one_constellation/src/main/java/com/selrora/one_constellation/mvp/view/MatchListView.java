/*
 * Callbacks for the list of matches made with the user: a page of MatchToMeBean entries, and one
 * entry's detail echoed with its list position.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.MatchToMeBean;

public interface MatchListView extends BaseContract.BaseView {
    void onMatchListResult(BaseResponse<MatchToMeBean> response, int index, String message);

    void onItemDetailResult(SingleBaseResponse<MatchToMeBean> response, int index, String message, int position);
}
