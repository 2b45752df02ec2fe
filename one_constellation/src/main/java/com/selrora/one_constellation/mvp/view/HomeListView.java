/*
 * Callbacks for the home feed's three post lists (followed, latest and recommended) and for
 * actions on a post: praise, follow, visibility and delete. Each action result carries back the
 * position, user id or blog id it was for, so the screen can update that one entry without
 * reloading the list.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.ElementsBean;

public interface HomeListView extends BaseContract.BaseView {
    /** Posts of followed users. */
    void onBlogListResult(BaseResponse<ElementsBean> response, int state, String message);

    void onLatestResult(BaseResponse<ElementsBean> response, int state, String message);

    void onRecommendResult(BaseResponse<ElementsBean> response, int state, String message);

    /** data 1 praised, -1 taken back. */
    void onPraiseResult(SingleBaseResponse<Integer> response, int state, String message, int position);

    void onFollowResult(SingleBaseResponse response, int state, String message, String userId, int rel);

    /**
     * access is the visibility value that was requested, echoed back together with the blog id.
     */
    void onAccessResult(SingleBaseResponse response, int state, String message, int access, String blogId);

    void onDeleteResult(SingleBaseResponse response, int state, String message, String blogId);

    /** data [score, revScore]. */
    void onScoreResult(BaseResponse<Double> response, int state, String message, String userId);
}
