package com.selrora.server;

import com.google.gson.JsonObject;

import static com.selrora.server.JavaAppRoutes.fail;
import static com.selrora.server.JavaAppRoutes.ok;
import static com.selrora.server.JavaAppRoutes.user;
import static com.selrora.server.Router.obj;

/*
 * Java app: social sign-in and phone binding, the invite code check, the profile completion after
 * sign-up, and the map geocoding the profile screens call (Baidu's paths and answer shapes, from the
 * seed table "places": name, adcode, lat, lng). Envelopes as JavaAppRoutes.
 *
 *   POST /api/auth/login/social   provider, openId, accessToken                  -> SBR<LoginBean>; code 106 when no phone is bound
 *   POST /api/auth/bind           provider, openId, socialToken, phone, code, nickname, sex, inviteCode, deviceId, password
 *                                 (password only for a phone not yet registered)  -> SBR<LoginBean>
 *   POST /api/user/invite/check   inviteCode (auth)                              -> SBR
 *   POST /api/user/complete       nickname, headUrl, sex, birthTime, birthZone, birthLon, birthLat, birthPlace, birthAdCode,
 *                                 livePlace, liveAdCode, inviteCode, sign (auth) -> SBR
 *   GET  /geocoding/v3/           address                                        -> {status, result{location{lat, lng}}}
 *   GET  /reverse_geocoding/v3/   location=lat,lng                               -> {status, result{location, addressComponent{adcode}}}
 */
public final class JavaAccountRoutes implements Router.Routes {

    /** The user a social account is bound to; null when none. */
    private static User boundUser(State state, String provider, String openId) {
        synchronized (state) {
            for (JsonObject b : state.list("socialBindings")) {
                if (b.get("provider").getAsString().equals(provider) && b.get("openId").getAsString().equals(openId)) {
                    return state.user(b.get("userId").getAsLong());
                }
            }
        }
        return null;
    }

    /** The user whose own invite code this is; null when none. */
    private static User inviter(State state, String code) {
        synchronized (state) {
            for (User o : state.users.values()) if (!code.isEmpty() && code.equals(o.inviteCode)) return o;
        }
        return null;
    }

    /** The table place named by the most specific part of a "province city county street" text. */
    private static JsonObject place(State state, String address) {
        String[] parts = address.trim().split("\\s+");
        synchronized (state) {
            for (int i = parts.length - 1; i >= 0; i--) {
                for (JsonObject p : state.list("places")) if (p.get("name").getAsString().equals(parts[i])) return p;
            }
        }
        return null;
    }

    private static JsonObject nearest(State state, double lat, double lng) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        synchronized (state) {
            for (JsonObject p : state.list("places")) {
                double dLat = p.get("lat").getAsDouble() - lat;
                double dLng = (p.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
                double d = dLat * dLat + dLng * dLng;
                if (d < bestD) { bestD = d; best = p; }
            }
        }
        return best;
    }

    @Override
    public void register(Router r) {
        r.post("/api/auth/login/social", req -> {
            String provider = req.param("provider", ""), openId = req.param("openId", "");
            if (provider.isEmpty() || openId.isEmpty() || req.param("accessToken", "").isEmpty()) return fail("授权失败");
            User u = boundUser(req.state, provider, openId);
            if (u == null) return fail(106, "请绑定手机号");
            return JavaAppRoutes.login(req.state, u);
        });
        r.post("/api/auth/bind", req -> {
            String provider = req.param("provider", ""), openId = req.param("openId", ""), phone = req.param("phone", "");
            String invite = req.param("inviteCode", "");
            if (provider.isEmpty() || openId.isEmpty() || phone.isEmpty()) return fail("参数错误");
            if (boundUser(req.state, provider, openId) != null) return fail("该账号已绑定手机号");
            User u = req.state.userByPhone(phone);
            if (u == null && req.param("password", "").isEmpty()) return fail("请设置密码");
            User by = inviter(req.state, invite);
            if (!invite.isEmpty() && by == null) return fail("邀请码无效");
            if (!req.state.useSms(phone, req.param("code"))) return fail("验证码错误");
            if (u == null) {
                u = req.state.addUser(phone, req.param("password"), req.param("nickname"));
                u.sex = req.intParam("sex", 0);
                u.inviteCode = Long.toString(u.id, 36).toUpperCase();
                if (by != null) u.inviterId = String.valueOf(by.id);
            }
            JsonObject binding = new JsonObject();
            binding.addProperty("provider", provider);
            binding.addProperty("openId", openId);
            binding.addProperty("userId", u.id);
            synchronized (req.state) {
                req.state.list("socialBindings").add(binding);
            }
            return JavaAppRoutes.login(req.state, u);
        });
        r.post("/api/user/invite/check", req -> {
            User u = user(req);
            User by = inviter(req.state, req.param("inviteCode", ""));
            if (by == null || by == u) return fail("邀请码无效");
            return ok(null);
        });
        r.post("/api/user/complete", req -> {
            User u = user(req);
            String invite = req.param("inviteCode", "");
            if (req.param("nickname", "").isEmpty()) return fail("请设置昵称");
            User by = inviter(req.state, invite);
            if (!invite.isEmpty() && by == null) return fail("邀请码无效");
            synchronized (req.state) {
                u.nickname = req.param("nickname");
                u.headUrl = req.param("headUrl", "");
                u.sex = req.intParam("sex", 0);
                u.sign = req.intParam("sign", 0);
                u.birthTime = req.longParam("birthTime", 0);
                u.birthZone = req.intParam("birthZone", u.birthZone);
                u.birthLon = Double.valueOf(req.param("birthLon", "0"));
                u.birthLat = Double.valueOf(req.param("birthLat", "0"));
                u.birthPlace = req.param("birthPlace", "");
                u.birthAdCode = req.param("birthAdCode", "");
                u.livePlace = req.param("livePlace", "");
                u.liveAdCode = req.param("liveAdCode", "");
                if (by != null && by != u && u.inviterId.isEmpty()) u.inviterId = String.valueOf(by.id);
                u.completed = true;
            }
            return ok(null);
        });
        r.get("/geocoding/v3/", req -> {
            JsonObject p = place(req.state, req.param("address", ""));
            if (p == null) return obj("status", 1, "msg", "无相关结果");
            return obj("status", 0, "result", obj("location", obj("lng", p.get("lng").getAsDouble(), "lat", p.get("lat").getAsDouble())));
        });
        r.get("/reverse_geocoding/v3/", req -> {
            String[] at = req.param("location", "").split(",");
            if (at.length != 2) return obj("status", 2, "msg", "参数错误");
            double lat = Double.parseDouble(at[0]), lng = Double.parseDouble(at[1]);
            JsonObject p = nearest(req.state, lat, lng);
            if (p == null) return obj("status", 1, "msg", "无相关结果");
            return obj("status", 0, "result", obj("location", obj("lng", lng, "lat", lat),
                    "addressComponent", obj("adcode", p.get("adcode").getAsString())));
        });
    }
}
