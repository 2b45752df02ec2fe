package com.selrora.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.selrora.server.KotlinAppRoutes.fail;
import static com.selrora.server.KotlinAppRoutes.ok;
import static com.selrora.server.KotlinAppRoutes.user;
import static com.selrora.server.Router.obj;

/*
 * Kotlin app, the Me tab and the session; envelopes and auth as in KotlinAppRoutes.
 *
 *   POST /app/app/menu                                   -> [MenuResponse] of seed "appMenus" (group 1: the invitation row;
 *                                                           an href "/files/.." is made a full URL)
 *   POST /app/app/mainPage            (auth)             -> MainPageResponse: follows, fans, coupons, consultantPage (userType 1)
 *   POST /user/common/user/updateInfo (auth) headUrl, nickname, gender, selfState, birthday, birthPlace, livePlace
 *   POST /app/app/feedbackPage        (auth)             -> {data: {types, detailLength, imageMaxCount}} (OkHttp body)
 *   POST /app/app/feedback            (auth) type, detail, images -> {data: thanks}; kept in "feedbacks"
 *   POST /web/login/logout                               -> the accessToken's session ends
 *   POST /live/room/account/info      (auth)             -> {username ("user" + id), password} of the user's IM account
 */
public final class KotlinMeRoutes implements Router.Routes {
    static final int DETAIL_LENGTH = 500, IMAGE_MAX = 4;
    static final List<String> FEEDBACK_TYPES = Arrays.asList("功能建议", "问题反馈", "其他");
    /** per server start: the IM passwords derive from it, so nobody can guess them */
    private static final byte[] IM_SECRET = new SecureRandom().generateSeed(16);

    static String joined(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonArray()) return e.getAsString();
        List<String> parts = new ArrayList<>();
        for (JsonElement p : e.getAsJsonArray()) parts.add(p.getAsString());
        return String.join(",", parts);
    }

    public static String imPassword(long userId) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(IM_SECRET);
        StringBuilder hex = new StringBuilder();
        for (byte b : md.digest(String.valueOf(userId).getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.substring(0, 24);
    }

    @Override
    public void register(Router r) {
        r.post("/app/app/menu", req -> {
            List<JsonObject> menus = new ArrayList<>();
            synchronized (req.state) {
                for (JsonObject m : req.state.list("appMenus")) menus.add(KotlinAppRoutes.withUrl(req, m, "href"));
            }
            return ok(menus);
        });
        r.post("/app/app/mainPage", req -> {
            User u = user(req);
            int fans = 0, coupons = 0;
            Object consultantPage = null;
            synchronized (req.state) {
                for (User o : req.state.users.values()) if (o.follows.contains(u.id)) fans++;
                for (JsonObject c : req.state.list("coupons")) if (c.has("userId") && c.get("userId").getAsLong() == u.id) coupons++;
                for (JsonObject c : req.state.list("counsellors")) {
                    if (u.userType != 1 || c.get("userId").getAsLong() != u.id) continue;
                    consultantPage = obj("level", joined(c, "level"), "price", joined(c, "price"), "score", joined(c, "score"),
                            "tags", joined(c, "tags"), "wellIn", joined(c, "wellIn"), "partnerName", joined(c, "partnerName"),
                            "partner", c.has("partner") ? c.get("partner").getAsInt() : 0);
                }
            }
            return ok(obj("collects", 0, "consultantPage", consultantPage, "coupons", coupons, "fans", fans, "follows", u.follows.size(),
                    "genderUrl", "", "headUrl", u.headUrl, "nickname", u.nickname, "signUrl", "", "userId", u.id,
                    "userType", u.userType, "selfState", u.selfState));
        });
        r.post("/user/common/user/updateInfo", req -> {
            User u = user(req);
            String nickname = req.param("nickname", "").trim();
            if (nickname.isEmpty()) return fail(20001, "昵称不能为空");
            long birthTime = 0;
            String birthday = req.param("birthday", "");
            if (!birthday.isEmpty()) {
                try {
                    birthTime = new SimpleDateFormat(birthday.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(birthday).getTime();
                } catch (ParseException e) {
                    return fail(20002, "出生时间格式不正确");
                }
            }
            synchronized (req.state) {
                u.nickname = nickname;
                u.headUrl = req.param("headUrl", "");
                u.sex = req.intParam("gender", u.sex);
                u.selfState = req.param("selfState", "");
                if (birthTime != 0) u.birthTime = birthTime;
                u.birthPlace = req.param("birthPlace", "");
                u.livePlace = req.param("livePlace", "");
            }
            return ok("");
        });
        r.post("/app/app/feedbackPage", req -> {
            user(req);
            return ok(obj("types", FEEDBACK_TYPES, "detailLength", DETAIL_LENGTH, "imageMaxCount", IMAGE_MAX));
        });
        r.post("/app/app/feedback", req -> {
            User u = user(req);
            String type = req.param("type", ""), detail = req.param("detail", "").trim();
            if (!FEEDBACK_TYPES.contains(type)) return fail(20003, "请选择反馈类型");
            if (detail.isEmpty() || detail.length() > DETAIL_LENGTH) return fail(20004, "反馈内容为1-" + DETAIL_LENGTH + "个字");
            JsonObject f = new JsonObject();
            f.addProperty("id", req.state.nextId());
            f.addProperty("userId", u.id);
            f.addProperty("type", type);
            f.addProperty("detail", detail);
            f.addProperty("images", req.param("images", ""));
            f.addProperty("time", req.state.now());
            synchronized (req.state) {
                req.state.list("feedbacks").add(f);
            }
            return ok("感谢您的反馈，我们会尽快处理");
        });
        r.post("/web/login/logout", req -> {
            State.Session s = req.state.session(req.header("accessToken"));
            if (s != null) req.state.end(s);
            return ok("");
        });
        r.post("/live/room/account/info", req -> {
            User u = user(req);
            return ok(obj("username", KotlinLiveRoutes.imName(u.id), "password", imPassword(u.id)));
        });
    }
}
