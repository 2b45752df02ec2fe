/*
 * Callbacks for dream interpretation search: the hot keywords as a list of strings, and the search
 * results as OneiromancyResultBean entries.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.bean.OneiromancyResultBean;

public interface OneiromancyView extends BaseContract.BaseView {
    void onHotWordsResult(BaseResponse<String> response, int state, String message);

    void onSearchResult(BaseResponse<OneiromancyResultBean> response, int state, String message);
}
