package com.selrora.one_constellation.bean;

/** a followed user offered for @ in a post */
public class FollowerBean {
    /** user id (the server reads the picked users from the post's atUsers json) */
    private String id;
    private String headUrl;
    private String nickname;
    private int sign;
    /** picked */
    private boolean check;

    public FollowerBean(ElementsBean user) {
        id = user.getId();
        headUrl = user.getHeadUrl();
        nickname = user.getNickname();
        sign = user.getSign();
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSign() {
        return sign;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
