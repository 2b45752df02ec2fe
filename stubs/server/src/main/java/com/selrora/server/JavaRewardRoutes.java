package com.selrora.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import static com.selrora.server.JavaAppRoutes.fail;
import static com.selrora.server.JavaAppRoutes.list;
import static com.selrora.server.JavaAppRoutes.ok;
import static com.selrora.server.JavaAppRoutes.user;
import static com.selrora.server.JavaHomeRoutes.add;
import static com.selrora.server.JavaHomeRoutes.find;
import static com.selrora.server.JavaHomeRoutes.id;
import static com.selrora.server.Router.obj;

/*
 * Java app: lucky draw, skins bought or exchanged, daily tasks, invite missions and the star-coin records (envelopes
 * and auth as in JavaAppRoutes; sign-in and the skin list, equip and path are in JavaHomeRoutes). Seed "prizes"
 * (8, with weight), "dailyTasks" {name, kind (a collection counted by userId and today's addTime), total, signCoin},
 * "inviteMissions" {id, content, inviteCount, coin}. Written: "coinRecords", "lotteryDraws", "lotteryRedeems",
 * "taskRewards", "missionDraws", "ownedSkins", "skinCertificates". A user earns a draw for each user who signed up
 * with their invite code.
 *
 *   GET  /api/lottery/prizes               -> BR<LotteryBean{id, title, image, specialText, big, drawType}>
 *   GET  /api/lottery/count                -> SBR<Integer> draws left
 *   POST /api/lottery/draw                 -> SBR<LotteryBean> the prize drawn by weight and given; refused with none left
 *   POST /api/lottery/confirm   id         -> SBR<LotteryBean> a prize chosen: once, with REDEEM_INVITES invites
 *   GET  /api/lottery/records              -> BR<LotteryBean{.., time}> prizes won, newest first
 *   POST /api/skins/buy         code       -> SBR; owned for good for its coins (refused when short or owned)
 *   POST /api/skins/exchange    code       -> SBR; owned VOUCHER_DAYS for a skin voucher (refused without one)
 *   GET  /api/users/tasks                  -> BR<DailyTaskBean{name, icon, signCoin, total, finished}>; a task done
 *                                            today pays its coins once
 *   GET  /api/users/invite/missions        -> SBR<InviteMissionInfoBean{inviteCount, missions, records (ids drawn)}>
 *   POST /api/users/invite/missions/draw id -> SBR; the mission's coins, once, when enough friends were invited
 *   GET  /api/users/coin/records           -> BR<StartNoteRecordBean{title, count, addTime}> newest first
 */
public final class JavaRewardRoutes implements Router.Routes {
    static final int REDEEM_INVITES = 10, VOUCHER_DAYS = 30;

    /** Credits (count > 0) or takes coins and records the change; false (nothing done) when the balance is short. */
    static boolean coins(State state, User me, long count, String title) {
        synchronized (state) {
            if (count < 0 && !state.spend(me, -count)) return false;
            if (count > 0) state.credit(me, count);
            add(state, "coinRecords", "userId", me.id, "title", title, "count", count, "addTime", state.now());
        }
        return true;
    }

    /** The user's entry of that skin while it has not expired; null otherwise. */
    static JsonObject owned(State state, User me, String code) {
        JsonObject o = find(state, "ownedSkins", "userId", me.id, "code", code);
        return o == null || id(o, "expireTime") != -1 && id(o, "expireTime") <= state.now() ? null : o;
    }

    private static void own(State state, User me, JsonObject skin, long expireTime) {
        String code = skin.get("code").getAsString();
        synchronized (state) {
            state.list("ownedSkins").removeIf(o -> id(o, "userId") == me.id && o.get("code").getAsString().equals(code));
            add(state, "ownedSkins", "userId", me.id, "code", code, "expireTime", expireTime);
            state.putFile(skin.get("file").getAsString(), ("{\"code\":\"" + code + "\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static int certificates(State state, User me) {
        JsonObject c = find(state, "skinCertificates", "userId", me.id);
        return c == null ? 0 : c.get("count").getAsInt();
    }

    private static void addCertificates(State state, User me, int n) {
        synchronized (state) {
            JsonObject c = find(state, "skinCertificates", "userId", me.id);
            if (c == null) add(state, "skinCertificates", "userId", me.id, "count", n);
            else c.addProperty("count", c.get("count").getAsInt() + n);
        }
    }

    private static int count(State state, String name, Object... kv) {
        int n = 0;
        synchronized (state) {
            for (JsonObject o : state.list(name)) {
                boolean all = true;
                for (int i = 0; i < kv.length; i += 2) all &= o.has((String) kv[i]) && o.get((String) kv[i]).getAsString().equals(String.valueOf(kv[i + 1]));
                if (all) n++;
            }
        }
        return n;
    }

    private static int invitees(State state, User me) {
        int n = 0;
        synchronized (state) {
            for (User u : state.users.values()) if (String.valueOf(me.id).equals(u.inviterId)) n++;
        }
        return n;
    }

    private static int drawsLeft(State state, User me) {
        return invitees(state, me) - count(state, "lotteryDraws", "userId", me.id) + count(state, "lotteryRedeems", "userId", me.id);
    }

    private static Object prizeBean(JsonObject p, long time) {
        return obj("id", id(p, "id"), "title", p.get("title").getAsString(), "image", p.get("image").getAsString(),
                "specialText", p.has("specialText") ? p.get("specialText").getAsString() : "", "big", p.get("big").getAsInt(),
                "drawType", p.get("drawType").getAsString(), "time", time);
    }

    /** Gives a prize won: coins, VIP days or a skin voucher; a thing (big 1) is sent to the shipping address. */
    private static void give(State state, User me, JsonObject p) {
        int amount = p.get("amount").getAsInt();
        switch (p.get("drawType").getAsString()) {
            case "SIGNCOIN":
                coins(state, me, amount, "幸运抽奖：" + p.get("title").getAsString());
                break;
            case "VIP":
                synchronized (state) {
                    me.vipUntil = Math.max(me.vipUntil, state.now()) + amount * 86400000L;
                }
                break;
            case "SKIN":
                addCertificates(state, me, amount);
                break;
        }
    }

    @Override
    public void register(Router r) {
        r.get("/api/lottery/prizes", req -> {
            user(req);
            List<Object> out = new ArrayList<>();
            for (JsonObject p : new ArrayList<>(req.state.list("prizes"))) out.add(prizeBean(p, 0));
            return list(out);
        });
        r.get("/api/lottery/count", req -> ok(drawsLeft(req.state, user(req))));
        r.post("/api/lottery/draw", req -> {
            User me = user(req);
            JsonObject won = null;
            synchronized (req.state) {
                if (drawsLeft(req.state, me) <= 0) return fail("抽奖次数不足");
                List<JsonObject> prizes = req.state.list("prizes");
                int total = 0;
                for (JsonObject p : prizes) total += p.get("weight").getAsInt();
                int pick = ThreadLocalRandom.current().nextInt(total);
                for (JsonObject p : prizes) if (won == null && (pick -= p.get("weight").getAsInt()) < 0) won = p;
                add(req.state, "lotteryDraws", "userId", me.id, "prizeId", id(won, "id"), "time", req.state.now());
            }
            give(req.state, me, won);
            return ok(prizeBean(won, req.state.now()));
        });
        r.post("/api/lottery/confirm", req -> {
            User me = user(req);
            JsonObject p = find(req.state, "prizes", "id", req.param("id", ""));
            if (p == null) return fail("奖品不存在");
            synchronized (req.state) {
                if (invitees(req.state, me) < REDEEM_INVITES) return fail("邀请" + REDEEM_INVITES + "位好友后才能任选奖品");
                if (find(req.state, "lotteryRedeems", "userId", me.id) != null) return fail("已经选过奖品了");
                add(req.state, "lotteryRedeems", "userId", me.id, "prizeId", id(p, "id"), "time", req.state.now());
                add(req.state, "lotteryDraws", "userId", me.id, "prizeId", id(p, "id"), "time", req.state.now(), "redeem", true);
            }
            give(req.state, me, p);
            return ok(prizeBean(p, req.state.now()));
        });
        r.get("/api/lottery/records", req -> {
            User me = user(req);
            List<Object> out = new ArrayList<>();
            synchronized (req.state) {
                for (JsonObject d : req.state.list("lotteryDraws")) {
                    if (id(d, "userId") == me.id) out.add(0, prizeBean(find(req.state, "prizes", "id", id(d, "prizeId")), id(d, "time")));
                }
            }
            return list(out);
        });
        r.post("/api/skins/buy", req -> {
            User me = user(req);
            JsonObject skin = find(req.state, "skins", "code", req.param("code", ""));
            if (skin == null) return fail("皮肤不存在");
            synchronized (req.state) {
                JsonObject o = owned(req.state, me, skin.get("code").getAsString());
                if (o != null && id(o, "expireTime") == -1) return fail("已拥有该皮肤");
                if (!coins(req.state, me, -skin.get("coin").getAsInt(), "购买皮肤：" + skin.get("title").getAsString())) return fail("星币不足");
                own(req.state, me, skin, -1);
            }
            return ok(null);
        });
        r.post("/api/skins/exchange", req -> {
            User me = user(req);
            JsonObject skin = find(req.state, "skins", "code", req.param("code", ""));
            if (skin == null) return fail("皮肤不存在");
            synchronized (req.state) {
                if (certificates(req.state, me) < 1) return fail("皮肤兑换券不足");
                JsonObject o = owned(req.state, me, skin.get("code").getAsString());
                if (o != null && id(o, "expireTime") == -1) return fail("已拥有该皮肤");
                addCertificates(req.state, me, -1);
                long from = o == null ? req.state.now() : id(o, "expireTime");
                own(req.state, me, skin, from + VOUCHER_DAYS * 86400000L);
            }
            return ok(null);
        });
        r.get("/api/users/tasks", req -> {
            User me = user(req);
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            String today = day.format(new Date(req.state.now()));
            List<Object> out = new ArrayList<>();
            synchronized (req.state) {
                for (JsonObject t : req.state.list("dailyTasks")) {
                    String name = t.get("name").getAsString();
                    int finished = 0, total = t.get("total").getAsInt(), coin = t.get("signCoin").getAsInt();
                    for (JsonObject o : req.state.list(t.get("kind").getAsString())) {
                        if (id(o, "userId") == me.id && today.equals(day.format(new Date(id(o, "addTime"))))) finished++;
                    }
                    if (finished >= total && find(req.state, "taskRewards", "userId", me.id, "date", today, "name", name) == null) {
                        add(req.state, "taskRewards", "userId", me.id, "date", today, "name", name);
                        coins(req.state, me, coin, "完成任务：" + name);
                    }
                    out.add(obj("name", name, "icon", "", "signCoin", coin, "total", total, "finished", finished));
                }
            }
            return list(out);
        });
        r.get("/api/users/invite/missions", req -> {
            User me = user(req);
            List<Object> missions = new ArrayList<>(), records = new ArrayList<>();
            synchronized (req.state) {
                for (JsonObject m : req.state.list("inviteMissions")) {
                    missions.add(obj("id", m.get("id").getAsInt(), "content", m.get("content").getAsString(), "inviteCount", m.get("inviteCount").getAsInt()));
                }
                for (JsonObject d : req.state.list("missionDraws")) if (id(d, "userId") == me.id) records.add(d.get("id").getAsInt());
            }
            return ok(obj("inviteCount", invitees(req.state, me), "missions", missions, "records", records));
        });
        r.post("/api/users/invite/missions/draw", req -> {
            User me = user(req);
            JsonObject m = find(req.state, "inviteMissions", "id", req.param("id", ""));
            if (m == null) return fail("任务不存在");
            synchronized (req.state) {
                if (invitees(req.state, me) < m.get("inviteCount").getAsInt()) return fail("邀请好友人数不足");
                if (find(req.state, "missionDraws", "userId", me.id, "id", m.get("id").getAsInt()) != null) return fail("奖励已领取");
                add(req.state, "missionDraws", "userId", me.id, "id", m.get("id").getAsInt());
                coins(req.state, me, m.get("coin").getAsInt(), "邀请奖励：邀请" + m.get("inviteCount").getAsInt() + "位好友");
            }
            return ok(null);
        });
        r.get("/api/users/coin/records", req -> {
            User me = user(req);
            List<Object> out = new ArrayList<>();
            synchronized (req.state) {
                for (JsonObject c : req.state.list("coinRecords")) {
                    if (id(c, "userId") == me.id) out.add(0, obj("title", c.get("title").getAsString(), "count", c.get("count").getAsInt(), "addTime", id(c, "addTime")));
                }
            }
            return list(out);
        });
    }
}
