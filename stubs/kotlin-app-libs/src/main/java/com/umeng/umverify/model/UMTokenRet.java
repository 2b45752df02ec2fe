// Stand-in for Umeng one-key login's token result (com.umeng.umverify, not served).
package com.umeng.umverify.model;

import org.json.JSONObject;

public class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    public static UMTokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            UMTokenRet r = new UMTokenRet();
            r.code = o.optString("code", null);
            r.msg = o.optString("msg", null);
            r.token = o.optString("token", null);
            return r;
        } catch (Exception e) {
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
