package com.selrora.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.selrora.server.JavaAppRoutes.fail;
import static com.selrora.server.JavaAppRoutes.list;
import static com.selrora.server.JavaAppRoutes.ok;
import static com.selrora.server.JavaAppRoutes.user;
import static com.selrora.server.JavaHomeRoutes.add;
import static com.selrora.server.JavaHomeRoutes.find;
import static com.selrora.server.JavaHomeRoutes.id;
import static com.selrora.server.Router.obj;

/*
 * Java app: synastry (合盘) between people a user keeps, and who looked up their match score with me.
 * Envelopes and auth as in JavaAppRoutes. Collections: "matchPeople" {id, userId, name, birthTime, lon, lat,
 * timeZone, birthPlace, livePlace, head, sex, sign, label, addTime}, "matchRecords" (MatchRecordsBean + userId, time),
 * "matchUnlocks" {userId, index}; the lookups of JavaHomeRoutes' /api/users/match/score ("matchScores").
 *
 *   GET  /api/match/people                       -> BR<AlloyPlateUser> my people, newest first
 *   POST /api/match/people  id (none: new), name, birthTime, lon, lat, timeZone, birthPlace, livePlace, head, sex, sign, label
 *                                                -> SBR<AlloyPlateUser>
 *   POST /api/match/people/{id}/delete           -> SBR<Integer> 1 deleted, 0 none of mine
 *   POST /api/match/records aid, bid             -> SBR<MatchRecordsBean> the two people's scores (A toward B, B toward A);
 *                                                   costs 10 star coins (VIP) or 20, refused when short
 *   GET  /api/match/records                      -> BR<MatchRecordsBean> mine, newest first
 *   POST /api/match/records/{id}/delete          -> SBR<Integer> 1 deleted, 0 none of mine
 *   GET  /api/match/me                           -> BR<MatchToMeBean> who looked up their score with me, newest first;
 *                                                   one not unlocked shows no id, head or full name
 *   POST /api/match/me/unlock  index             -> SBR<MatchToMeBean> that one shown; same price as a match
 */
public final class JavaMatchRoutes implements Router.Routes {
    static final int VIP_PRICE = 10, PRICE = 20;

    static int price(State state, User u) {
        return u.vipUntil > state.now() ? VIP_PRICE : PRICE;
    }

    private static JsonObject mine(State state, String name, User me, String id) {
        JsonObject o = find(state, name, "id", id);
        return o != null && id(o, "userId") == me.id ? o : null;
    }

    private static List<JsonObject> mineNewestFirst(State state, String name, User me, String timeKey) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (state) {
            for (JsonObject o : state.list(name)) if (id(o, "userId") == me.id) out.add(o);
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> id(o, timeKey)).reversed());
        return out;
    }

    private static JsonObject person(JsonObject p) {
        JsonObject out = p.deepCopy();
        out.remove("userId");
        out.remove("addTime");
        return out;
    }

    /**
     * Match of a toward b, 0-200: the sun signs' elements (sign % 4: fire, earth, air, water) agree, help each
     * other, stand opposite or neither; the birth days' distance and the sexes add the rest.
     */
    static int score(JsonObject a, JsonObject b) {
        int sa = a.get("sign").getAsInt(), sb = b.get("sign").getAsInt(), ea = sa % 4, eb = sb % 4;
        int base = ea == eb ? 150 : (ea + eb) % 2 == 0 ? 130 : Math.abs(sa - sb) == 6 ? 110 : 90;
        long days = Math.abs(id(a, "birthTime") - id(b, "birthTime")) / 86400000L;
        int sexes = a.get("sex").getAsInt() != b.get("sex").getAsInt() ? 15 : 5;
        return Math.min(200, base + sexes + (int) (days % 23) + (sa * 7 + sb * 3) % 11);
    }

    /** The users who looked up their score with me, in the order they did (index = place in that order). */
    private static List<JsonObject> lookups(State state, User me) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (state) {
            for (JsonObject s : state.list("matchScores")) if (id(s, "otherId") == me.id) out.add(s);
        }
        return out;
    }

    private static Object matchToMe(State state, User me, JsonObject lookup, int index) {
        User him = state.user(id(lookup, "userId"));
        boolean visible = find(state, "matchUnlocks", "userId", me.id, "index", index) != null;
        String name = visible ? him.nickname : him.nickname.isEmpty() ? "" : him.nickname.charAt(0) + "**";
        return obj("hisId", visible ? String.valueOf(him.id) : "", "index", index, "headUrl", visible ? him.headUrl : "",
                "nickname", name, "scoreOfHimToMe", lookup.get("score").getAsInt(), "sex", him.sex, "sign", him.sign,
                "time", lookup.has("time") ? id(lookup, "time") : 0L, "visible", visible);
    }

    @Override
    public void register(Router r) {
        r.get("/api/match/people", req -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject p : mineNewestFirst(req.state, "matchPeople", user(req), "addTime")) out.add(person(p));
            return list(out);
        });
        r.post("/api/match/people", req -> {
            User me = user(req);
            String name = req.param("name", "").trim();
            if (name.isEmpty()) return fail("您还没有设置昵称");
            if (req.longParam("birthTime", 0) == 0) return fail("您还没有设置出生时间");
            JsonObject p;
            if (req.param("id", "").isEmpty()) {
                p = add(req.state, "matchPeople", "id", String.valueOf(req.state.nextId()), "userId", me.id, "addTime", req.state.now());
            } else {
                p = mine(req.state, "matchPeople", me, req.param("id"));
                if (p == null) return fail("档案不存在");
            }
            synchronized (req.state) {
                p.addProperty("name", name);
                p.addProperty("birthTime", req.longParam("birthTime", 0));
                p.addProperty("lon", Double.parseDouble(req.param("lon", "0")));
                p.addProperty("lat", Double.parseDouble(req.param("lat", "0")));
                p.addProperty("timeZone", req.intParam("timeZone", 8));
                p.addProperty("birthPlace", req.param("birthPlace", ""));
                p.addProperty("livePlace", req.param("livePlace", ""));
                p.addProperty("head", req.param("head", ""));
                p.addProperty("sex", req.intParam("sex", 0));
                p.addProperty("sign", req.intParam("sign", 0));
                p.addProperty("label", req.param("label", ""));
            }
            return ok(person(p));
        });
        r.post("/api/match/people/{id}/delete", req -> {
            JsonObject p = mine(req.state, "matchPeople", user(req), req.param("id"));
            synchronized (req.state) {
                return ok(p != null && req.state.list("matchPeople").remove(p) ? 1 : 0);
            }
        });
        r.post("/api/match/records", req -> {
            User me = user(req);
            JsonObject a = mine(req.state, "matchPeople", me, req.param("aid", "")), b = mine(req.state, "matchPeople", me, req.param("bid", ""));
            if (a == null || b == null) return fail("请先选择档案");
            if (!JavaRewardRoutes.coins(req.state, me, -price(req.state, me), "合盘")) return fail("星币不足");
            JsonObject record = add(req.state, "matchRecords", "id", String.valueOf(req.state.nextId()), "userId", me.id,
                    "aid", a.get("id").getAsString(), "bid", b.get("id").getAsString(), "nameA", a.get("name").getAsString(),
                    "nameB", b.get("name").getAsString(), "headA", a.get("head").getAsString(), "headB", b.get("head").getAsString(),
                    "sexA", a.get("sex").getAsInt(), "sexB", b.get("sex").getAsInt(), "signA", a.get("sign").getAsInt(),
                    "signB", b.get("sign").getAsInt(), "matchScore", score(a, b), "matchReScore", score(b, a), "time", req.state.now());
            return ok(record);
        });
        r.get("/api/match/records", req -> list(mineNewestFirst(req.state, "matchRecords", user(req), "time")));
        r.post("/api/match/records/{id}/delete", req -> {
            JsonObject record = mine(req.state, "matchRecords", user(req), req.param("id"));
            synchronized (req.state) {
                return ok(record != null && req.state.list("matchRecords").remove(record) ? 1 : 0);
            }
        });
        r.get("/api/match/me", req -> {
            User me = user(req);
            List<JsonObject> all = lookups(req.state, me);
            List<Object> out = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0; i--) out.add(matchToMe(req.state, me, all.get(i), i));
            return list(out);
        });
        r.post("/api/match/me/unlock", req -> {
            User me = user(req);
            List<JsonObject> all = lookups(req.state, me);
            int index = req.intParam("index", -1);
            if (index < 0 || index >= all.size()) return fail("记录不存在");
            if (find(req.state, "matchUnlocks", "userId", me.id, "index", index) == null) {
                if (!JavaRewardRoutes.coins(req.state, me, -price(req.state, me), "查看合盘记录")) return fail("星币不足");
                add(req.state, "matchUnlocks", "userId", me.id, "index", index);
            }
            return ok(matchToMe(req.state, me, all.get(index), index));
        });
    }
}
