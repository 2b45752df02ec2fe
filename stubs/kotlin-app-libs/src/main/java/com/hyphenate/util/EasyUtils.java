// Replaces the Hyphenate SDK (com.hyphenate, not served): a member name "appkey_user" -> "user".
package com.hyphenate.util;

public class EasyUtils {
    public static String useridFromJid(String jid) {
        if (jid == null) return null;
        int at = jid.indexOf('@');
        String s = at >= 0 ? jid.substring(0, at) : jid;
        int u = s.indexOf('_');
        return u >= 0 ? s.substring(u + 1) : s;
    }
}
