/*
 * Backs the post detail screen. It loads the post, or the post behind a comment, and pages through
 * its comments. It praises, sends and deletes comments, and praises, hides or deletes the post. It
 * also follows the author and unlocks the match score.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.ReleaseDetailsView;

public class ReleaseDetailsPresenter extends BasePresenter<ReleaseDetailsView> {

    public void loadBlog(String blogId) {
        request(api().getBlog(blogId), (r, s, msg) -> mView.onBlogResult(r, s, msg));
    }

    public void loadCommentBlog(String commentId) {
        // Looks the post up by a comment id instead of a post id.
        request(api().getCommentBlog(commentId), (r, s, msg) -> mView.onCommentBlogResult(r, s, msg));
    }

    public void loadComments(String blogId, int page, int pageSize) {
        // Comments are paged by page number, while user post lists are paged by lastBlogId.
        request(api().getComments(blogId, page, pageSize), (r, s, msg) -> mView.onCommentsResult(r, s, msg));
    }

    public void sendComment(String blogId, String content, String atUsers) {
        request(api().sendComment(blogId, content, atUsers), (r, s, msg) -> mView.onSendCommentResult(r, s, msg));
    }

    public void praiseComment(String commentId, int position) {
        // position is handed back, so the view can update that comment's row.
        request(api().praiseComment(commentId), (r, s, msg) -> mView.onPraiseCommentResult(r, s, msg, position));
    }

    public void deleteComment(String commentId, int position) {
        // Deleting another user's comment and deleting one's own use separate endpoints and
        // separate callbacks. Both hand position back.
        request(api().deleteComment(commentId), (r, s, msg) -> mView.onDeleteCommentResult(r, s, msg, position));
    }

    public void deleteOwnComment(String commentId, int position) {
        request(api().deleteOwnComment(commentId), (r, s, msg) -> mView.onDeleteOwnCommentResult(r, s, msg, position));
    }

    public void praiseBlog(String blogId) {
        // Only one post is shown here, so no position is passed.
        request(api().praiseBlog(blogId), (r, s, msg) -> mView.onPraiseBlogResult(r, s, msg));
    }

    public void follow(String userId, int score, int revScore, int rel) {
        request(api().follow(userId, score, revScore, rel), (r, s, msg) -> mView.onFollowResult(r, s, msg, userId, rel));
    }

    public void setBlogAccess(String blogId, int access) {
        // access and blogId go back to onBlogAccessResult.
        request(api().setBlogAccess(blogId, access), (r, s, msg) -> mView.onBlogAccessResult(r, s, msg, access, blogId));
    }

    public void deleteBlog(String blogId) {
        request(api().deleteBlog(blogId), (r, s, msg) -> mView.onDeleteBlogResult(r, s, msg, blogId));
    }

    public void loadMatchScore(String userId) {
        // userId goes back with the score.
        request(api().getMatchScore(userId), (r, s, msg) -> mView.onMatchScoreResult(r, s, msg, userId));
    }
}
