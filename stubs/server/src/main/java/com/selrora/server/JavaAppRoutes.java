package com.selrora.server;

import java.util.List;

import static com.selrora.server.Router.obj;

/*
 * Java app (one_constellation). Envelopes: single {success, code, message, data}, list {success, message,
 * data:[...]}; a refusal is success=false with a message. Auth: header "Authorization: <tokenType>
 * <accessToken>"; an unknown or expired token answers HTTP 401. Parameters: query, form or JSON body.
 *
 *   POST /api/auth/refresh          refreshToken                                   -> SBR<TokenBean{tokenType, accessToken, expiresIn}>
 *   POST /api/auth/sms              phone                                          -> SBR<MsmBean{secretCode (BCrypt of the code), registered}>
 *   POST /api/auth/login/password   phone, password                                -> SBR<LoginBean{token{tokenType, accessToken, refreshToken, expiresIn}, user}>
 *   POST /api/auth/login/sms        phone, code                                    -> SBR<LoginBean>
 *   POST /api/auth/register         phone, code, nickname, password, sex, inviteCode, channel -> SBR<LoginBean>
 *   POST /api/auth/password/reset   phone, password, code (or oldPassword, code empty) -> SBR
 *   GET  /api/user                  (auth)                                         -> SBR<UserBean>
 *   GET  /api/upload/token          (auth)                                         -> SBR<String token>, then POST /upload (FileRoutes)
 */
public final class JavaAppRoutes implements Router.Routes {
    public static final String TOKEN_TYPE = "Bearer";

    public static Object ok(Object data) { return obj("success", true, "code", 0, "message", "", "data", data); }

    public static Object list(List<?> data) { return obj("success", true, "message", "", "data", data); }

    public static Object fail(int code, String message) { return obj("success", false, "code", code, "message", message, "data", null); }

    public static Object fail(String message) { return fail(1, message); }

    /** The signed-in user of the Authorization header; HTTP 401 when the token is unknown or expired. */
    public static User user(Request req) {
        String h = req.header("Authorization");
        State.Session s = req.state.session(h == null ? null : h.substring(h.indexOf(' ') + 1).trim());
        if (s == null || req.state.expired(s)) throw new Refused(401, fail(401, "登录失效"));
        return req.state.user(s.userId);
    }

    /** The star number users find each other by (8 digits). */
    public static String starNo(User u) { return String.valueOf(10000000L + u.id); }

    /** UserBean: field names = the app's getters without get/is. */
    public static Object userBean(State state, User u) {
        int follows = u.follows.size(), fans = 0, friends = 0;
        synchronized (state) {
            for (User o : state.users.values()) {
                if (!o.follows.contains(u.id)) continue;
                fans++;
                if (u.follows.contains(o.id)) friends++;
            }
        }
        return obj("id", String.valueOf(u.id), "uid", starNo(u), "nickname", u.nickname, "headUrl", u.headUrl,
                "sex", u.sex, "sign", u.sign, "birthTime", u.birthTime, "birthZone", u.birthZone,
                "birthLon", u.birthLon, "birthLat", u.birthLat, "birthPlace", u.birthPlace, "birthAdCode", u.birthAdCode,
                "livePlace", u.livePlace, "liveAdCode", u.liveAdCode, "inviteCode", u.inviteCode, "inviterId", u.inviterId,
                "addTime", u.addTime, "coinAmount", String.valueOf(u.coins), "friends", friends, "fans", fans,
                "follows", follows, "completed", u.completed, "roles", obj("vip_vip", u.vipUntil));
    }

    static Object login(State state, User u) {
        State.Session s = state.issue(u);
        return ok(obj("token", obj("tokenType", TOKEN_TYPE, "accessToken", s.accessToken,
                "refreshToken", s.refreshToken, "expiresIn", s.expiresIn()), "user", userBean(state, u)));
    }

    @Override
    public void register(Router r) {
        r.post("/api/auth/refresh", req -> {
            State.Session s = req.state.refresh(req.param("refreshToken"));
            if (s == null) throw new Refused(401, fail(401, "登录失效"));
            return ok(obj("tokenType", TOKEN_TYPE, "accessToken", s.accessToken, "expiresIn", s.expiresIn()));
        });
        r.post("/api/auth/sms", req -> {
            String phone = req.param("phone", "");
            if (phone.isEmpty()) return fail("请输入手机号");
            return ok(obj("secretCode", State.hash(req.state.issueSms(phone)), "registered", req.state.userByPhone(phone) != null));
        });
        r.post("/api/auth/login/password", req -> {
            User u = req.state.userByPhone(req.param("phone"));
            if (u == null) return fail("用户不存在");
            if (u.password == null || !u.password.equals(req.param("password"))) return fail("密码错误");
            return login(req.state, u);
        });
        r.post("/api/auth/login/sms", req -> {
            User u = req.state.userByPhone(req.param("phone"));
            if (u == null) return fail("用户不存在");
            if (!req.state.useSms(u.phone, req.param("code"))) return fail("验证码错误");
            return login(req.state, u);
        });
        r.post("/api/auth/register", req -> {
            String phone = req.param("phone", ""), invite = req.param("inviteCode", "");
            if (phone.isEmpty() || req.param("password", "").isEmpty()) return fail("请输入手机号和密码");
            if (req.state.userByPhone(phone) != null) return fail("手机号已注册");
            User inviter = null;
            synchronized (req.state) {
                for (User o : req.state.users.values()) if (!invite.isEmpty() && invite.equals(o.inviteCode)) inviter = o;
            }
            if (!invite.isEmpty() && inviter == null) return fail("邀请码无效");
            if (!req.state.useSms(phone, req.param("code"))) return fail("验证码错误");
            User u = req.state.addUser(phone, req.param("password"), req.param("nickname"));
            u.sex = req.intParam("sex", 0);
            u.inviteCode = Long.toString(u.id, 36).toUpperCase();
            if (inviter != null) u.inviterId = String.valueOf(inviter.id);
            return login(req.state, u);
        });
        r.post("/api/auth/password/reset", req -> {
            User u = req.state.userByPhone(req.param("phone"));
            if (u == null) return fail("用户不存在");
            if (req.param("password", "").isEmpty()) return fail("请输入密码");
            if (req.param("code", "").isEmpty() && !req.param("oldPassword", "").isEmpty()) {
                if (!req.param("oldPassword").equals(u.password)) return fail("旧密码错误");
            } else if (!req.state.useSms(u.phone, req.param("code"))) return fail("验证码错误");
            u.password = req.param("password");
            return ok(null);
        });
        r.get("/api/user", req -> ok(userBean(req.state, user(req))));
        r.get("/api/upload/token", req -> {
            user(req);
            return ok(req.state.uploadToken());
        });
    }
}
