package com.selrora.one_constellation.bean;

/** An issued access token; expiresIn is in TimeUtils units (seconds). */
public class TokenBean {
    private String tokenType;
    private String accessToken;
    private String refreshToken;
    private long expiresIn;

    public String getTokenType() {
        return tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
