/*
 * Callbacks for a single post's page: the post and its comments, and actions on the post
 * (visibility, delete, praise, following its author, match score). Also covers actions on
 * comments: sending, praising and deleting. Each per-item result echoes the blog id, user id or
 * list position it was for, and onRequestComplete is a bare completion signal with no data.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.CommentBlogBean;
import com.selrora.one_constellation.bean.ElementsBean;

public interface ReleaseDetailsView extends BaseContract.BaseView {
    void onBlogAccessResult(SingleBaseResponse response, int state, String throwableMsg, int access, String blogReqId);

    void onDeleteBlogResult(SingleBaseResponse response, int state, String throwableMsg, String blogReqId);

    void onFollowResult(SingleBaseResponse response, int state, String throwableMsg, String id, int rel);

    void onMatchScoreResult(BaseResponse<Double> response, int state, String throwableMsg, String matchId);

    void onCommentBlogResult(SingleBaseResponse<CommentBlogBean> response, int state, String throwableMsg);

    void onBlogResult(SingleBaseResponse<ElementsBean> response, int state, String throwableMsg);

    void onCommentsResult(BaseResponse<ElementsBean> response, int state, String throwableMsg);

    void onPraiseCommentResult(SingleBaseResponse<Integer> response, int state, String throwableMsg, int position);

    /**
     * There are two comment-delete callbacks, this one and onDeleteOwnCommentResult. Both report
     * the list position of the deleted comment so that row can be removed.
     */
    void onDeleteCommentResult(SingleBaseResponse response, int state, String throwableMsg, int pos);

    void onDeleteOwnCommentResult(SingleBaseResponse response, int state, String throwableMsg, int pos);

    void onPraiseBlogResult(SingleBaseResponse<Integer> response, int state, String throwableMsg);

    void onRequestComplete();

    void onSendCommentResult(SingleBaseResponse<String> response, int state, String throwableMsg);
}
