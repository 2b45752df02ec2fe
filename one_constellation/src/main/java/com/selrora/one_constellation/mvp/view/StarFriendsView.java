/*
 * Callbacks for the star friends feed: the post list, a no-content signal, follow and like
 * results, and match scores. Each action result echoes the friend id or list position it was for.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.StartBlogInfoBean;

public interface StarFriendsView extends BaseContract.BaseView {
    void onBlogListResult(SingleBaseResponse<StartBlogInfoBean> response, int status, String msg);

    void onFollowResult(SingleBaseResponse response, int status, String msg, String friendId, int type);

    void onNoContent();

    void onLikeResult(SingleBaseResponse<Integer> response, int status, String msg, int position);

    void onScoreResult(BaseResponse<Double> response, int status, String msg, String friendId);
}
