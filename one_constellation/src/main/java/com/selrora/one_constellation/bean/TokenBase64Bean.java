package com.selrora.one_constellation.bean;

import java.util.List;

/** the payload of the access token (JWT part 1) */
public class TokenBase64Bean {
    private List<String> authorities;

    public List<String> getAuthorities() {
        return authorities;
    }
}
