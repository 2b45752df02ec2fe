package com.selrora.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonObject;

import static com.selrora.server.Router.obj;

/*
 * Kotlin app (touhaoxingzuo): paths as in app/network/ApiService.kt and the OkHttpUtils call sites.
 * Envelope ApiResponse {errorCode (0 = success), errorMessage, data, success}. Auth: header "accessToken";
 * an expired access token answers errorCode 40400 (the app refreshes), an unknown one or a dead refresh
 * token 40401 (the app logs out); HTTP status 200 in both cases, as Retrofit only decodes 2xx bodies.
 *
 *   POST /app/public/send                    phone, scene              -> issues an SMS code (State.lastSmsCode)
 *   POST /app/login/sms                      phone, smsCode, source    -> AppUserInfo (a new phone is registered)
 *   POST /app/login/onekey                   token, source             -> AppUserInfo; the carrier's token here is the phone it vouches for
 *   POST /app/login/refreshToken             accessToken, refreshToken -> AppUserInfo with new tokens
 *   GET  /user/common/user/getMyInfo         (auth)                    -> AppUserInfo
 *   POST /app/app/checkVersion               versionNo, client         -> UpdateData of the newest release (seed "versions")
 *   POST /app/app/android/checkVersion       versionNo                 -> same, client ANDROID
 *   GET  /app/app/mainPage/dialog                                      -> DialogData{href} of the newest seed "dialogs" entry
 *   GET  /app/public/qiniu/upload/{key}                                -> {token, host}; then POST /upload (FileRoutes)
 */
public final class KotlinAppRoutes implements Router.Routes {
    public static final int EXPIRED = 40400, LOST = 40401;

    public static Object ok(Object data) { return obj("errorCode", 0, "errorMessage", "", "data", data, "success", true); }

    public static Object fail(int code, String message) { return obj("errorCode", code, "errorMessage", message, "data", null, "success", false); }

    /** The session of the accessToken header; refused with 40401 when unknown, 40400 when expired. */
    public static State.Session session(Request req) {
        State.Session s = req.state.session(req.header("accessToken"));
        if (s == null) throw new Refused(200, fail(LOST, "登录已失效，请重新登录"));
        if (req.state.expired(s)) throw new Refused(200, fail(EXPIRED, "token已过期"));
        return s;
    }

    public static User user(Request req) { return req.state.user(session(req).userId); }

    /** AppUserInfo with the tokens of session s. */
    public static Object appUserInfo(User u, State.Session s) {
        return obj("birthPlace", u.birthPlace, "birthday", u.birthTime == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.birthTime)),
                "nickname", u.nickname, "headUrl", u.headUrl, "livePlace", u.livePlace, "selfState", u.selfState,
                "gender", u.sex, "sign", u.sign, "signUrl", "", "userId", u.id, "userType", u.userType,
                "accessToken", s.accessToken, "needToDo", "", "refreshToken", s.refreshToken, "expireTime", s.expiresIn());
    }

    private static Object phoneLogin(Request req, String phone) {
        User u = req.state.userByPhone(phone);
        if (u == null) u = req.state.addUser(phone, null, "用户" + phone.substring(phone.length() - 4));
        return ok(appUserInfo(u, req.state.issue(u)));
    }

    private static Object newestVersion(Request req, String client) {
        JsonObject newest = null;
        synchronized (req.state) {
            for (JsonObject v : req.state.list("versions")) {
                if (!client.equalsIgnoreCase(v.get("client").getAsString())) continue;
                if (newest == null || v.get("versionSort").getAsInt() > newest.get("versionSort").getAsInt()) newest = v;
            }
        }
        return ok(withUrl(req, newest, "link"));
    }

    /** A copy of o whose field, a path on this server (seed "/files/.."), is made a full URL. */
    static JsonObject withUrl(Request req, JsonObject o, String field) {
        if (o == null) return null;
        JsonObject c = o.deepCopy();
        if (c.get(field).getAsString().startsWith("/")) c.addProperty(field, req.baseUrl + c.get(field).getAsString());
        return c;
    }

    @Override
    public void register(Router r) {
        r.post("/app/public/send", req -> {
            String phone = req.param("phone", "");
            if (!phone.matches("1\\d{10}")) return fail(10001, "手机号格式不正确");
            req.state.issueSms(phone);
            return ok("");
        });
        r.post("/app/login/sms", req -> {
            String phone = req.param("phone", "");
            if (!req.state.useSms(phone, req.param("smsCode"))) return fail(10002, "验证码错误");
            return phoneLogin(req, phone);
        });
        r.post("/app/login/onekey", req -> {
            String phone = req.param("token", "");
            if (!phone.matches("1\\d{10}")) return fail(10003, "一键登录失败");
            return phoneLogin(req, phone);
        });
        r.post("/app/login/refreshToken", req -> {
            State.Session s = req.state.refresh(req.param("refreshToken"));
            if (s == null) return fail(LOST, "登录已失效，请重新登录");
            return ok(appUserInfo(req.state.user(s.userId), s));
        });
        r.get("/user/common/user/getMyInfo", req -> {
            State.Session s = session(req);
            return ok(appUserInfo(req.state.user(s.userId), s));
        });
        r.post("/app/app/checkVersion", req -> newestVersion(req, req.param("client", "ANDROID")));
        r.post("/app/app/android/checkVersion", req -> newestVersion(req, "ANDROID"));
        r.get("/app/app/mainPage/dialog", req -> {
            List<JsonObject> dialogs = req.state.list("dialogs");
            synchronized (req.state) {
                return ok(dialogs.isEmpty() ? null : withUrl(req, dialogs.get(dialogs.size() - 1), "href"));
            }
        });
        r.get("/app/public/qiniu/upload/{key}", req -> ok(obj("token", req.state.uploadToken(), "host", req.baseUrl + "/files/")));
    }
}
