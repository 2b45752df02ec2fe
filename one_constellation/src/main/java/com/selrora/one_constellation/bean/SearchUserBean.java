/*
 * Holds the found user's id, head picture, nickname, sex and sign, with getters only, so a result
 * stays as it was parsed.
 */
package com.selrora.one_constellation.bean;

/** a user found by star number */
public class SearchUserBean {
    private String id;
    private String headUrl;
    private String nickname;
    private int sex;
    private int sign;

    public String getId() {
        return id;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public int getSign() {
        return sign;
    }
}
