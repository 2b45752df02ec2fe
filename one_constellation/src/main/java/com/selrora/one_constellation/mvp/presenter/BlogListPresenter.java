/*
 * Pages through a user's posts after lastBlogId, and praises, changes the access of or deletes a
 * post. Each result goes to BlogListView with the value the screen needs to update that post.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.BlogListView;

public class BlogListPresenter extends BasePresenter<BlogListView> {

    public void getBlogList(String uid, String lastBlogId, int pageSize) {
        request(api().getUserBlogs(uid, lastBlogId, pageSize), (r, s, msg) -> mView.onBlogListResult(r, s, msg));
    }

    public void praiseBlog(String blogId, int position) {
        request(api().praiseBlog(blogId), (r, s, msg) -> mView.onPraiseResult(r, s, msg, position));
    }

    public void setBlogAccess(String blogId, int access) {
        // access and blogId are passed back so the screen can update that post without reloading.
        request(api().setBlogAccess(blogId, access), (r, s, msg) -> mView.onEditResult(r, s, msg, access, blogId));
    }

    public void deleteBlog(String blogId) {
        request(api().deleteBlog(blogId), (r, s, msg) -> mView.onDeleteResult(r, s, msg, blogId));
    }
}
