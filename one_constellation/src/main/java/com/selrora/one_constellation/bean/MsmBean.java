package com.selrora.one_constellation.bean;

/** Answer to an SMS code request: the BCrypt hash of the code sent. */
public class MsmBean {
    private String secretCode;
    private boolean registered;

    public String getSecretCode() {
        return secretCode;
    }

    public boolean isRegistered() {
        return registered;
    }
}
