/*
 * Single callback that takes a page of followed users from UserPresenter.getFollowerList.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.bean.ElementsBean;

public interface UserView extends BaseContract.BaseView {
    void showResult(BaseResponse<ElementsBean> result, int tag, String message);
}
