/*
 * Holds the two parts of a login answer: the token and the user.
 */
package com.selrora.one_constellation.bean;

public class LoginBean {
    private TokenBean token;
    private UserBean user;

    public TokenBean getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }
}
