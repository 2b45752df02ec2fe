/*
 * Callbacks for the follow, fan and star friend lists. Each list arrives as a page of
 * ElementsBean. A follow change carries the other user's id and the new relation, and a match
 * score is tagged with its user id.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.ElementsBean;

public interface AttentionView extends BaseContract.BaseView {
    void onAttentionList(BaseResponse<ElementsBean> response, int code, String msg);

    void onFollowResult(SingleBaseResponse reBean, int code, String msg, String otherId, int rel);

    void onScoreResult(BaseResponse<Double> baseResponse, int code, String msg, String id);

    void onFansList(BaseResponse<ElementsBean> response, int code, String msg);

    void onStarFriendList(BaseResponse<ElementsBean> response, int code, String msg);
}
