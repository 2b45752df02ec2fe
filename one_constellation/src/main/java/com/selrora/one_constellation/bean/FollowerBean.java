package com.selrora.one_constellation.bean;

/** a followed user offered for @ in a post */
public class FollowerBean {
    private String headUrl;
    private String nickname;
    private int sign;
    /** picked */
    private boolean check;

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
