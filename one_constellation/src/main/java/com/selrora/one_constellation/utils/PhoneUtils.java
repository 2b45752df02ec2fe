/*
 * Checks a string against one mobile-number pattern; null is rejected before matching.
 */
package com.selrora.one_constellation.utils;

import java.util.regex.Pattern;

public class PhoneUtils {
    /**
     * Anchored at both ends, so any extra character fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** An 11-digit mainland mobile number. */
    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
