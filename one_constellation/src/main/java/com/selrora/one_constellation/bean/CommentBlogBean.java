/*
 * Pairs two ElementsBean records, one read through getUserComment and one through getUserBlog;
 * both start as null and the class has no logic.
 */
package com.selrora.one_constellation.bean;

public class CommentBlogBean {

    private ElementsBean userComment;
    private ElementsBean userBlog;
    
    
    public ElementsBean getUserComment() {
        return userComment;
    }

    public void setUserComment(ElementsBean userComment) {
        this.userComment = userComment;
    }

    public ElementsBean getUserBlog() {
        return userBlog;
    }

    public void setUserBlog(ElementsBean userBlog) {
        this.userBlog = userBlog;
    }
}
