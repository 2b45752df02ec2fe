package com.selrora.one_constellation.bean;

public class UserBean {
    private String id;
    private String nickname;
    private String headUrl;
    private int sex;
    /** the sign's index in constants.AppConstants.CONSTELLATIONS */
    private int sign;
    /** epoch ms */
    private long birthTime;
    /** epoch ms */
    private long addTime;
    /** false until the profile (AddUserDataActivity) has been filled in */
    private boolean completed;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public long getBirthTime() {
        return birthTime;
    }

    public void setBirthTime(long birthTime) {
        this.birthTime = birthTime;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public boolean isCompleted() {
        return completed;
    }
}
