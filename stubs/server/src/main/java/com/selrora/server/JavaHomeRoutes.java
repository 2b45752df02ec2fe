package com.selrora.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.selrora.server.JavaAppRoutes.fail;
import static com.selrora.server.JavaAppRoutes.list;
import static com.selrora.server.JavaAppRoutes.ok;
import static com.selrora.server.JavaAppRoutes.user;
import static com.selrora.server.Router.obj;

/*
 * Java app: the main shell, the home feed and its post actions, the tabs' first loads (envelopes and auth
 * as in JavaAppRoutes). Collections: seed "posts" (+ praisedBy), "feed" (what reaches a user: event 1
 * notification, event 2 chat, event 3 a tarot question handed to a waiting consultant), "skins", "fortuneTexts";
 * written: "giftsTaken", "signIns", "matchScores", "equippedSkins", "ownedSkins", "blacks".
 *
 *   GET  /api/users/client           event, pageSize, page  -> BR<ClientBean>: the user's undelivered feed items of that
 *                                                             event, oldest first; a page 1 request first drops what
 *                                                             earlier rounds delivered
 *   POST /api/users/client           (a ChatPushBean json)   -> ClientBean {id, data{ack, code}}: the chat message is
 *                                                             queued for toId under its id, once (code -1: either
 *                                                             side blocked the other)
 *   GET  /api/users/gift                                     -> SBR<Boolean> newcomer gift taken
 *   POST /api/users/gift                                     -> SBR: 7 days of VIP, once
 *   GET  /api/users/sign                                     -> BR<StartNoteAdapterBean>: the days of this month
 *   POST /api/users/sign                                     -> SBR: today signed, its coins credited
 *   POST /api/users/sign/supplement  day                     -> SBR: an earlier unsigned day of this month signed for SUPPLEMENT_COINS
 *   GET  /api/users/skin/current                             -> SBR<SkinBean{code}> ("default" when none)
 *   GET  /api/users/skin/path        code                    -> SBR<String url> of an owned skin's file
 *   POST /api/users/skin/equip       code                    -> SBR<Long> its expiry (-1 permanent); "default" takes it off
 *   GET  /api/skins                                          -> BR<SkinBean{code, title, previewUrl, coin, expireTime, own}>
 *   GET  /api/users/coin                                     -> SBR<String> star coins
 *   GET  /api/users/skin/certificate                         -> SBR<String> skin vouchers
 *   POST /api/users/invite           code                    -> SBR: the inviter set, within a day of sign-up, once
 *   GET  /api/users/client/currentAndroidVersion             -> UpdateBean {success, data{versionCode, versionNo}}
 *   GET  /api/blogs/follow           lastBlogId, pageSize    -> BR<ElementsBean> posts of followed users, newest first
 *   GET  /api/blogs/latest           lastBlogId, pageSize    -> BR<ElementsBean> every visible post, newest first
 *   GET  /api/blogs/recommend        lastAddTime, pageSize   -> BR<ElementsBean> public posts of others, newest first
 *   POST /api/blogs                  content, resource, genre, adCode, place, lon, lat, access, atUsers -> SBR<String id>
 *   POST /api/blogs/{id}/praise                              -> SBR<Integer> 1 praised, -1 taken back
 *   POST /api/blogs/{id}/access      access (1 all, 2 star friends, 3 me) -> SBR; the author only
 *   POST /api/blogs/{id}/delete                              -> SBR; the author only
 *   POST /api/users/follow           userId, rel (1 follow, -1 unfollow) -> SBR<Integer> 1 now followed, 0 not
 *   POST /api/users/match/score      userId                  -> BR<Double> [score, revScore]; costs 1 star coin (VIP) or 3
 *   GET  /api/users/{uid}/blogs      lastBlogId, pageSize    -> SBR<StartBlogInfoBean> the user, relations and visible posts
 *   GET  /api/astro/fortune          astroid (1-12), date    -> FortuneBean {code "10000", msg, result{status 0, msg, result{today..year}}}:
 *                                                             a day rates 1-5 (summary, love, career, health, money) with a text,
 *                                                             a week, month or year has texts; the same for one sign and period
 */
public final class JavaHomeRoutes implements Router.Routes {
    private static final Gson GSON = new Gson();
    static final int GIFT_VIP_DAYS = 7, SIGN_COINS = 5, SIGN_EXTRA_COINS = 10, SUPPLEMENT_COINS = 10;

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static long id(JsonObject o, String key) {
        return o.get(key).getAsLong();
    }

    /** The entry of collection name matching all key/value pairs; null if none. */
    static JsonObject find(State state, String name, Object... kv) {
        synchronized (state) {
            for (JsonObject o : state.list(name)) {
                boolean all = true;
                for (int i = 0; i < kv.length; i += 2) all &= o.has((String) kv[i]) && o.get((String) kv[i]).getAsString().equals(String.valueOf(kv[i + 1]));
                if (all) return o;
            }
        }
        return null;
    }

    static JsonObject add(State state, String name, Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
        }
        synchronized (state) {
            state.list(name).add(o);
        }
        return o;
    }

    // ---- relations

    /** 1 when a follows b, -1 when a blocked b, else 0. */
    static int rel(State state, User a, User b) {
        if (find(state, "blacks", "userId", a.id, "blackId", b.id) != null) return -1;
        return a.follows.contains(b.id) ? 1 : 0;
    }

    static boolean friends(User a, User b) {
        return a.follows.contains(b.id) && b.follows.contains(a.id);
    }

    static boolean visible(User me, User author, JsonObject post) {
        if (author.id == me.id) return true;
        int access = post.get("access").getAsInt();
        return access == 1 || access == 2 && friends(me, author);
    }

    /**
     * Match score of a toward b, 0-200: the signs' elements (sign % 4 from Aries: fire, earth, air, water) agree
     * (same element), help each other (fire-air, earth-water), stand opposite, or neither.
     */
    static int matchScore(User a, User b) {
        int ea = a.sign % 4, eb = b.sign % 4;
        int base = ea == eb ? 160 : (ea + eb) % 2 == 0 ? 140 : Math.abs(a.sign - b.sign) == 6 ? 120 : 100;
        return base + (a.sign * 7 + b.sign * 3 + a.sex) % 31;
    }

    // ---- feed (notifications, chat)

    static void push(State state, long owner, int event, User from, Object data) {
        synchronized (state) {
            JsonObject item = add(state, "feed", "owner", owner, "id", String.valueOf(state.nextId()), "event", event,
                    "userId", from.id, "fromId", from.id, "time", state.now());
            item.add("data", GSON.toJsonTree(data));
        }
    }

    /** A notification to the post's (or user's) owner: from did operate on toId. */
    static void inform(State state, long owner, User from, String operate, long toId, JsonObject post, String preview) {
        if (owner == from.id) return;
        String subject = "", genre = "TEXT";
        if (post != null) {
            genre = post.get("genre").getAsString();
            subject = genre.startsWith("IMAGE") ? post.get("resource").getAsString().split(" ")[0] : post.get("content").getAsString();
        }
        push(state, owner, 1, from, obj("nickname", from.nickname, "headUrl", from.headUrl, "sign", from.sign,
                "operate", operate, "toId", toId, "subject", subject, "genre", genre, "preview", preview));
    }

    private static List<JsonObject> feedPage(State state, User me, int event, int page, int size) {
        synchronized (state) {
            List<JsonObject> feed = state.list("feed"), mine = new ArrayList<>();
            if (page <= 1) {
                feed.removeIf(o -> id(o, "owner") == me.id && o.get("event").getAsInt() == event && o.has("delivered"));
            }
            for (JsonObject o : feed) {
                if (id(o, "owner") == me.id && o.get("event").getAsInt() == event) mine.add(o);
            }
            mine.sort(Comparator.comparingLong(o -> id(o, "time")));
            List<JsonObject> out = State.page(mine, page, size);
            for (JsonObject o : out) o.addProperty("delivered", true);
            return out;
        }
    }

    // ---- posts

    static JsonObject post(State state, String id) {
        return find(state, "posts", "id", id);
    }

    static boolean praisedBy(JsonObject post, User u) {
        return post.has("praisedBy") && post.getAsJsonArray("praisedBy").contains(new JsonPrimitive(u.id));
    }

    /** ElementsBean of a post seen by me. */
    static Object element(State state, User me, JsonObject post) {
        User author = state.user(id(post, "userId"));
        JsonObject blog = post.deepCopy();
        blog.remove("praisedBy");
        blog.addProperty("userId", String.valueOf(author.id));
        JsonObject score = find(state, "matchScores", "userId", me.id, "otherId", author.id);
        return obj("uid", String.valueOf(author.id), "id", String.valueOf(author.id), "nickname", author.nickname,
                "headUrl", author.headUrl, "sex", author.sex, "sign", author.sign, "rel", rel(state, me, author),
                "revRel", rel(state, author, me), "score", score == null ? 0 : score.get("score").getAsInt(),
                "revScore", score == null ? 0 : score.get("revScore").getAsInt(), "praised", praisedBy(post, me), "blog", blog);
    }

    /** Posts passing the filter, newest first, after the cursor (a post id or an addTime), size of them. */
    private static List<Object> posts(State state, User me, Predicate<JsonObject> filter, String lastBlogId, long lastAddTime, int size) {
        List<JsonObject> all = new ArrayList<>();
        synchronized (state) {
            for (JsonObject p : state.list("posts")) {
                if (visible(me, state.user(id(p, "userId")), p) && filter.test(p)) all.add(p);
            }
        }
        all.sort(Comparator.comparingLong((JsonObject p) -> id(p, "addTime")).reversed());
        List<Object> out = new ArrayList<>();
        boolean after = lastBlogId == null || lastBlogId.isEmpty();
        for (JsonObject p : all) {
            if (out.size() >= size) break;
            if (after && (lastAddTime <= 0 || id(p, "addTime") < lastAddTime)) out.add(element(state, me, p));
            if (!after && p.get("id").getAsString().equals(lastBlogId)) after = true;
        }
        return out;
    }

    /** The user's own post of that id; refused when it is not there or not theirs. */
    private static JsonObject ownPost(Request req, User me) {
        JsonObject p = post(req.state, req.param("id"));
        if (p == null) throw new Refused(200, fail("动态不存在"));
        if (id(p, "userId") != me.id) throw new Refused(200, fail("只能修改自己的动态"));
        return p;
    }

    // ---- sign-in

    private static List<Object> signDays(State state, User me) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(state.now());
        int today = c.get(Calendar.DAY_OF_MONTH), days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        String month = new SimpleDateFormat("yyyy-MM-").format(c.getTime());
        List<Object> out = new ArrayList<>();
        for (int d = 1; d <= days; d++) {
            out.add(obj("day", d, "today", d == today, "singIn", find(state, "signIns", "userId", me.id, "date", month + String.format("%02d", d)) != null,
                    "coinAward", SIGN_COINS, "extraCoin", d % 7 == 0 ? SIGN_EXTRA_COINS : 0));
        }
        return out;
    }

    /** Signs that day in; a make-up (cost > 0) is paid with coins first. */
    private static Object sign(Request req, User me, int day, int cost) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(req.state.now());
        String date = new SimpleDateFormat("yyyy-MM-").format(c.getTime()) + String.format("%02d", day);
        synchronized (req.state) {
            if (find(req.state, "signIns", "userId", me.id, "date", date) != null) return fail("已经签到过了");
            if (cost > 0 && !JavaRewardRoutes.coins(req.state, me, -cost, "补签" + date)) return fail("星币不足，补签需要" + cost + "星币");
            add(req.state, "signIns", "userId", me.id, "date", date);
            JavaRewardRoutes.coins(req.state, me, SIGN_COINS + (day % 7 == 0 ? SIGN_EXTRA_COINS : 0), "签到" + date);
        }
        return ok(null);
    }

    // ---- skins

    private static Object skinBean(State state, User me, JsonObject skin) {
        JsonObject owned = JavaRewardRoutes.owned(state, me, skin.get("code").getAsString());
        return obj("code", skin.get("code").getAsString(), "title", skin.get("title").getAsString(),
                "previewUrl", skin.get("previewUrl").getAsString(), "coin", skin.get("coin").getAsInt(),
                "expireTime", owned == null ? 0 : id(owned, "expireTime"), "own", owned != null);
    }

    // ---- fortune

    private static String pick(JsonObject texts, String key, int seed) {
        JsonArray a = texts.getAsJsonArray(key);
        return a.get(Math.floorMod(seed, a.size())).getAsString();
    }

    private static String rating(int seed) {
        return String.valueOf(Math.floorMod(seed, 5) + 1);
    }

    /** A day's fortune for a sign: ratings 1-5, a text, lucky sign, colour and number, from "fortuneTexts" by (sign, date). */
    private static Map<String, Object> dayFortune(JsonObject texts, int sign, String date) {
        int seed = (sign + "|" + date).hashCode();
        return obj("date", date, "summary", rating(seed), "presummary", pick(texts, "summary", seed), "love", rating(seed >> 3),
                "career", rating(seed >> 6), "health", rating(seed >> 9), "money", rating(seed >> 12),
                "star", pick(texts, "star", seed >> 15), "color", pick(texts, "color", seed >> 18),
                "number", String.valueOf(Math.floorMod(seed >> 21, 9) + 1));
    }

    /** A week's, month's or year's fortune for a sign: texts from "fortuneTexts" by (sign, period). */
    private static Map<String, Object> periodFortune(JsonObject texts, int sign, String period) {
        int seed = (sign + "|" + period).hashCode();
        return obj("summary", pick(texts, "summary", seed), "love", pick(texts, "love", seed >> 3),
                "career", pick(texts, "career", seed >> 5), "health", pick(texts, "health", seed >> 7),
                "money", pick(texts, "money", seed >> 9), "job", pick(texts, "career", seed >> 11));
    }

    @Override
    public void register(Router r) {
        r.get("/api/users/client", req -> {
            User me = user(req);
            return list(feedPage(req.state, me, req.intParam("event", 2), req.intParam("page", 1), req.intParam("pageSize", 50)));
        });
        r.post("/api/users/client", req -> {
            User me = user(req);
            User to = req.state.user(req.longParam("toId", 0));
            if (to == null) return fail("用户不存在");
            int code = 0;
            String id = req.param("id", "");
            if (rel(req.state, to, me) == -1 || rel(req.state, me, to) == -1) code = -1;
            else synchronized (req.state) {
                // a resend of a message already queued is acked again, not queued twice
                if (find(req.state, "chatSent", "userId", me.id, "id", id) == null) {
                    add(req.state, "chatSent", "userId", me.id, "id", id);
                    push(req.state, to.id, 2, me, obj("genre", req.param("genre", "TEXT"), "content", req.param("content", "")));
                    List<JsonObject> feed = req.state.list("feed");
                    feed.get(feed.size() - 1).addProperty("id", id);
                }
            }
            return obj("id", id, "event", 2, "data", obj("ack", code == 0, "code", code));
        });
        r.get("/api/users/gift", req -> ok(find(req.state, "giftsTaken", "userId", user(req).id) != null));
        r.post("/api/users/gift", req -> {
            User me = user(req);
            synchronized (req.state) {
                if (find(req.state, "giftsTaken", "userId", me.id) != null) return fail("新人礼包已领取");
                add(req.state, "giftsTaken", "userId", me.id);
                me.vipUntil = Math.max(me.vipUntil, req.state.now()) + GIFT_VIP_DAYS * 86400000L;
            }
            return ok(null);
        });
        r.get("/api/users/sign", req -> list(signDays(req.state, user(req))));
        r.post("/api/users/sign", req -> {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(req.state.now());
            return sign(req, user(req), c.get(Calendar.DAY_OF_MONTH), 0);
        });
        r.post("/api/users/sign/supplement", req -> {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(req.state.now());
            int day = req.intParam("day", 0);
            if (day < 1 || day >= c.get(Calendar.DAY_OF_MONTH)) return fail("只能补签本月之前的日子");
            return sign(req, user(req), day, SUPPLEMENT_COINS);
        });
        r.get("/api/users/skin/current", req -> {
            JsonObject e = find(req.state, "equippedSkins", "userId", user(req).id);
            return ok(obj("code", e == null ? "default" : e.get("code").getAsString()));
        });
        r.get("/api/users/skin/path", req -> {
            User me = user(req);
            String code = req.param("code", "");
            if (JavaRewardRoutes.owned(req.state, me, code) == null) return fail("未拥有该皮肤");
            JsonObject skin = find(req.state, "skins", "code", code);
            return ok(req.baseUrl + "/files/" + skin.get("file").getAsString());
        });
        r.post("/api/users/skin/equip", req -> {
            User me = user(req);
            String code = req.param("code", "default");
            JsonObject owned = JavaRewardRoutes.owned(req.state, me, code);
            if (!"default".equals(code) && owned == null) return fail("未拥有该皮肤");
            synchronized (req.state) {
                req.state.list("equippedSkins").removeIf(o -> id(o, "userId") == me.id);
                if (owned != null) add(req.state, "equippedSkins", "userId", me.id, "code", code);
            }
            return ok(owned == null ? -1L : id(owned, "expireTime"));
        });
        r.get("/api/skins", req -> {
            User me = user(req);
            List<Object> out = new ArrayList<>();
            for (JsonObject s : new ArrayList<>(req.state.list("skins"))) out.add(skinBean(req.state, me, s));
            return list(out);
        });
        r.get("/api/users/coin", req -> ok(String.valueOf(user(req).coins)));
        r.get("/api/users/skin/certificate", req -> {
            JsonObject c = find(req.state, "skinCertificates", "userId", user(req).id);
            return ok(c == null ? "0" : c.get("count").getAsString());
        });
        r.post("/api/users/invite", req -> {
            User me = user(req);
            String code = req.param("code", "");
            if (!me.inviterId.isEmpty()) return fail("已填写过邀请码");
            if (req.state.now() - me.addTime >= 86400000L) return fail("注册超过24小时，不能填写邀请码");
            User inviter = null;
            synchronized (req.state) {
                for (User o : req.state.users.values()) if (!code.isEmpty() && code.equals(o.inviteCode)) inviter = o;
            }
            if (inviter == null || inviter.id == me.id) return fail("邀请码无效");
            me.inviterId = String.valueOf(inviter.id);
            return ok(null);
        });
        r.get("/api/users/client/currentAndroidVersion", req -> {
            JsonObject newest = null;
            synchronized (req.state) {
                for (JsonObject v : req.state.list("versions")) {
                    if (newest == null || v.get("versionSort").getAsInt() > newest.get("versionSort").getAsInt()) newest = v;
                }
            }
            return obj("success", newest != null, "data", newest == null ? null
                    : obj("versionCode", newest.get("versionSort").getAsInt(), "versionNo", newest.get("versionNo").getAsString()));
        });
        r.get("/api/blogs/follow", req -> {
            User me = user(req);
            return list(posts(req.state, me, p -> me.follows.contains(id(p, "userId")), req.param("lastBlogId"), 0, req.intParam("pageSize", 10)));
        });
        r.get("/api/blogs/latest", req -> list(posts(req.state, user(req), p -> true, req.param("lastBlogId"), 0, req.intParam("pageSize", 10))));
        r.get("/api/blogs/recommend", req -> {
            User me = user(req);
            return list(posts(req.state, me, p -> id(p, "userId") != me.id && p.get("access").getAsInt() == 1 && !me.follows.contains(id(p, "userId")),
                    null, req.longParam("lastAddTime", 0), req.intParam("pageSize", 10)));
        });
        r.post("/api/blogs", req -> {
            User me = user(req);
            int access = req.intParam("access", 1);
            if (req.param("content", "").isEmpty() && req.param("resource", "").isEmpty()) return fail("内容不能为空");
            if (access < 1 || access > 3) return fail("可见范围错误");
            String id = String.valueOf(req.state.nextId());
            add(req.state, "posts", "id", id, "userId", me.id, "content", req.param("content", ""), "resource", req.param("resource", ""),
                    "genre", req.param("genre", "TEXT"), "access", access, "adCode", req.param("adCode", ""), "place", req.param("place", ""),
                    "lon", Double.parseDouble(req.param("lon", "0")), "lat", Double.parseDouble(req.param("lat", "0")),
                    "addTime", req.state.now(), "praises", 0, "comments", 0, "atUsers", req.param("atUsers", ""));
            // atUsers: the picked users (FollowerBean json list)
            for (JsonElement at : JsonParser.parseString(req.param("atUsers", "[]")).getAsJsonArray()) {
                User u = req.state.user(at.getAsJsonObject().get("id").getAsLong());
                if (u != null) inform(req.state, u.id, me, "AB", Long.parseLong(id), post(req.state, id), "");
            }
            return ok(id);
        });
        r.post("/api/blogs/{id}/praise", req -> {
            User me = user(req);
            JsonObject p = post(req.state, req.param("id"));
            if (p == null || !visible(me, req.state.user(id(p, "userId")), p)) return fail("动态不存在");
            int change;
            synchronized (req.state) {
                if (!p.has("praisedBy")) p.add("praisedBy", new JsonArray());
                JsonArray by = p.getAsJsonArray("praisedBy");
                change = praisedBy(p, me) ? -1 : 1;
                if (change == 1) by.add(me.id);
                else by.remove(new JsonPrimitive(me.id));
                p.addProperty("praises", p.get("praises").getAsInt() + change);
            }
            if (change == 1) inform(req.state, id(p, "userId"), me, "PB", p.get("id").getAsLong(), p, "");
            return ok(change);
        });
        r.post("/api/blogs/{id}/access", req -> {
            JsonObject p = ownPost(req, user(req));
            int access = req.intParam("access", 0);
            if (access < 1 || access > 3) return fail("可见范围错误");
            synchronized (req.state) {
                p.addProperty("access", access);
            }
            return ok(null);
        });
        r.post("/api/blogs/{id}/delete", req -> {
            JsonObject p = ownPost(req, user(req));
            synchronized (req.state) {
                req.state.list("posts").remove(p);
            }
            return ok(null);
        });
        r.post("/api/users/follow", req -> {
            User me = user(req);
            User other = req.state.user(req.longParam("userId", 0));
            if (other == null || other.id == me.id) return fail("用户不存在");
            boolean follow = req.intParam("rel", 1) == 1;
            synchronized (req.state) {
                if (follow && rel(req.state, other, me) == -1) return fail("对方已拉黑您");
                if (follow && !me.follows.contains(other.id)) me.follows.add(other.id);
                if (!follow) me.follows.remove(other.id);
            }
            if (follow) inform(req.state, other.id, me, "FU", me.id, null, "");
            return ok(follow ? 1 : 0);
        });
        r.post("/api/users/match/score", req -> {
            User me = user(req);
            User other = req.state.user(req.longParam("userId", 0));
            if (other == null || other.id == me.id) return fail("用户不存在");
            long cost = me.vipUntil > req.state.now() ? 1 : 3;
            if (!JavaRewardRoutes.coins(req.state, me, -cost, "配对指数")) return fail("星币不足");
            int score = matchScore(me, other), revScore = matchScore(other, me);
            synchronized (req.state) {
                if (find(req.state, "matchScores", "userId", me.id, "otherId", other.id) == null) {
                    add(req.state, "matchScores", "userId", me.id, "otherId", other.id, "score", score, "revScore", revScore, "time", req.state.now());
                }
            }
            List<Double> scores = new ArrayList<>();
            scores.add((double) score);
            scores.add((double) revScore);
            return list(scores);
        });
        r.get("/api/users/{uid}/blogs", req -> {
            User me = user(req);
            User u = req.state.user(req.longParam("uid", 0));
            if (u == null) return fail("用户不存在");
            JsonObject score = find(req.state, "matchScores", "userId", me.id, "otherId", u.id);
            List<Object> blogs = new ArrayList<>();
            for (Object e : posts(req.state, me, p -> id(p, "userId") == u.id, req.param("lastBlogId"), 0, req.intParam("pageSize", 10))) {
                JsonObject blog = (JsonObject) ((Map<?, ?>) e).get("blog");
                blog.addProperty("praised", (Boolean) ((Map<?, ?>) e).get("praised"));
                blogs.add(blog);
            }
            return ok(obj("uid", JavaAppRoutes.starNo(u), "headUrl", u.headUrl, "nickname", u.nickname, "sex", u.sex, "sign", u.sign,
                    "rel", rel(req.state, me, u), "revRel", rel(req.state, u, me), "score", score == null ? 0 : score.get("score").getAsInt(),
                    "revScore", score == null ? 0 : score.get("revScore").getAsInt(), "blogList", blogs));
        });
        r.get("/api/astro/fortune", req -> {
            int astroid = req.intParam("astroid", 0);
            if (astroid < 1 || astroid > 12) return obj("code", "10000", "msg", "", "result", obj("status", 201, "msg", "星座不正确"));
            JsonObject texts = req.state.seed.getAsJsonObject("fortuneTexts");
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(req.state.now());
            if (req.param("date") != null) day.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(req.param("date")));
            String today = date(day.getTimeInMillis()), week = day.get(Calendar.YEAR) + "W" + day.get(Calendar.WEEK_OF_YEAR);
            return obj("code", "10000", "msg", "", "result", obj("status", 0, "msg", "ok", "result", obj(
                    "today", dayFortune(texts, astroid, today), "tomorrow", dayFortune(texts, astroid, date(day.getTimeInMillis() + 86400000L)),
                    "week", periodFortune(texts, astroid, week), "month", periodFortune(texts, astroid, today.substring(0, 7)),
                    "year", periodFortune(texts, astroid, today.substring(0, 4)))));
        });
    }
}
