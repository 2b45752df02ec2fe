/*
 * Callbacks for user search: the SearchUserBean result with its state and error message, plus a
 * separate signal for an empty result.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.SearchUserBean;

public interface SearchUserView extends BaseContract.BaseView {
    void onSearchState(SingleBaseResponse<SearchUserBean> result, int state, String errorMsg);

    void onEmptyResult();
}
