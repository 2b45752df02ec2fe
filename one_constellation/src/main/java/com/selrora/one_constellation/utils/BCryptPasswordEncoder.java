package com.selrora.one_constellation.utils;

import org.mindrot.jbcrypt.BCrypt;

/** Checks a typed code against the BCrypt hash the server answers for it. */
public class BCryptPasswordEncoder {
    public boolean matches(CharSequence raw, String hash) {
        if (raw == null || hash == null || !hash.startsWith("$2")) {
            return false;
        }
        return BCrypt.checkpw(raw.toString(), hash);
    }
}
