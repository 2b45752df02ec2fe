/*
 * Flat data holder for one comment together with its post and parent: the comment id, text and
 * time, the commenter's uid, nickname and head, the post's text, type and image, video and voice
 * URLs, and a parent id and parent content. Every field has a plain getter and setter, with no
 * logic.
 */
package com.selrora.one_constellation.bean;

/**
 * Inside ElementsBean the simple name CommentBean resolves to its nested class, so code there must
 * use this type's full name.
 */
public class CommentBean {
    private String id;
    private String content;
    private String parentId;
    /**
     * commentTime is a String here, while ElementsBean.CommentBean keeps addTime as a long, so the
     * two cannot be compared without conversion.
     */
    private String commentTime;
    private String headUrl;
    private String nickName;
    private String uid;
    private String postImageUrl;
    private String postVideoUrl;
    private String postVoiceUrl;
    private String postContent;
    private String parentContent;
    /**
     * sign and postType are ints that default to 0 when unset; the reference fields default to
     * null.
     */
    private int sign;
    private int postType;

    public String getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        return content;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getParentContent() {
        return parentContent;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getPostImageUrl() {
        return postImageUrl;
    }

    public int getPostType() {
        return postType;
    }

    public String getPostVideoUrl() {
        return postVideoUrl;
    }

    public String getPostVoiceUrl() {
        return postVoiceUrl;
    }

    public int getSign() {
        return sign;
    }

    public String getUid() {
        return uid;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setParentContent(String parentContent) {
        this.parentContent = parentContent;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public void setPostImageUrl(String postImageUrl) {
        this.postImageUrl = postImageUrl;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public void setPostVideoUrl(String postVideoUrl) {
        this.postVideoUrl = postVideoUrl;
    }

    public void setPostVoiceUrl(String postVoiceUrl) {
        this.postVoiceUrl = postVoiceUrl;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
