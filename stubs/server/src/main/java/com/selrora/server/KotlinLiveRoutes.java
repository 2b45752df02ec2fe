package com.selrora.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import static com.selrora.server.KotlinAppRoutes.fail;
import static com.selrora.server.KotlinAppRoutes.ok;
import static com.selrora.server.KotlinAppRoutes.user;
import static com.selrora.server.Router.obj;

/*
 * Kotlin app: live rooms (tab 1 and discover lists, watching a room), their mic queue and consult orders,
 * gifts, the wallet balance and paying a consult order. Rooms are the entries of the "rooms" list (seed or
 * added: roomId, consultantId, name | title, coverPath | cover, backgroundPath, notice, users, status 1 live /
 * 0 ended, default live), each with its live state here; counsellors come from seed
 * "counsellors" (fee in yuan per minute), gifts from seed "gifts" (quota in 星光; type "1" = locked
 * until the user has a paid consult order with the room's counsellor), coupons from seed "coupons".
 * 1 yuan = 10 星光 (User.coins).
 *
 * The room events the app listens for arrive as IM command messages (ImRoutes): into the room's chat
 * room, or to one user where only that user acts on them (TOPSIGN_REQUEST_CONSULTANT to the host,
 * TOPSIGN_REQUEST_USER to the invited user, TOPSIGN_ROOM_KICKOUT_USER to the kicked user). An IM user
 * name is "user" + the user id (live/room/account/info, KotlinMeRoutes): the app drops the first 4 characters
 * of a sender to get its id. Following: user/common/user/follow (KotlinChatRoutes).
 *
 * Refusals: 500005 room closed, 500010 kicked from the room, 500006 already in the mic queue, 500007
 * queue paused, 500011 shut up, 500001 host only, 600001 balance short, 600002 gift locked, 600003 an
 * unpaid consult order, 600004 no such order / already paid.
 */
public final class KotlinLiveRoutes implements Router.Routes {
    static final String IM_PREFIX = "user";
    static final int NOT_HOST = 500001, CLOSED = 500005, IN_QUEUE = 500006, QUEUE_PAUSED = 500007, KICKED = 500010,
            SHUT_UP = 500011, SHORT = 600001, LOCKED = 600002, UNPAID = 600003, NO_ORDER = 600004;
    static final int COINS_PER_YUAN = 10;

    static final class Room {
        String id, name, coverPath, backgroundPath, notice, systemNotice = "欢迎来到直播间，请文明发言", chatCode, meetingCode, meetingPwd;
        long consultantId, loveValue, consultStart;
        boolean open = true, queueOpen = true, playing;
        Long micUser;                                                // the user consulting on the mic
        final Set<Long> users = new LinkedHashSet<>(), shutUp = new LinkedHashSet<>(), kicked = new HashSet<>();
        final List<Long> queue = new ArrayList<>();                 // waiting for the mic, in order
        final Map<Long, String> coupons = new HashMap<>();          // queued user -> coupon chosen
        final Map<Long, Long> contribution = new HashMap<>();       // user -> 星光 given
        final Map<String, Long> giftsReceived = new HashMap<>();    // gift id -> number given (KotlinConsultRoutes honours)
        JsonObject entry;                                           // its entry in the "rooms" list
    }

    /** One server's live state. */
    static final class Live {
        final Map<String, Room> rooms = new LinkedHashMap<>();
        final List<Map<String, Object>> orders = new ArrayList<>();  // consult orders
    }

    private static final Map<State, Live> ALL = new WeakHashMap<>();

    static Live live(State s) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(s, k -> {
                Live l = new Live();
                for (JsonObject o : s.list("consultOrders")) l.orders.add(KotlinWalletRoutes.consultOrder(o));
                return l;
            });
        }
    }

    /** The rooms of the "rooms" list, each with its live state (made on first sight). */
    static Map<String, Room> rooms(State s, Live l) {
        synchronized (s) {
            for (JsonObject o : s.list("rooms")) {
                String id = o.get("roomId").getAsString();
                Room r = l.rooms.get(id);
                if (r == null) {
                    l.rooms.put(id, r = new Room());
                    r.id = id;
                    r.consultantId = o.get("consultantId").getAsLong();
                    r.name = o.has("name") ? str(o, "name") : str(o, "title");
                    r.coverPath = o.has("coverPath") ? str(o, "coverPath") : str(o, "cover");
                    r.backgroundPath = str(o, "backgroundPath");
                    r.notice = str(o, "notice");
                    r.chatCode = "room" + id;
                    r.meetingCode = "conf" + id;
                    r.meetingPwd = UUID.randomUUID().toString().substring(0, 8);
                    r.users.add(r.consultantId);
                    if (o.has("users")) for (JsonElement u : o.getAsJsonArray("users")) r.users.add(u.getAsLong());
                    r.entry = o;
                }
                r.open = !o.has("status") || o.get("status").getAsInt() != 0;
            }
        }
        return l.rooms;
    }

    private static void close(State s, Room r) {
        r.open = false;
        synchronized (s) {
            r.entry.addProperty("status", 0);
        }
    }

    /** The room ends: a consultation on the mic ends with its order, the queue empties, its viewers are told. */
    private static void end(State s, Live l, Room r) {
        if (r.micUser != null) endConsult(s, l, r, s.now());
        close(s, r);
        r.queue.clear();
        cmd(s, r, r.consultantId, "TOPSIGN_DISBANDED");
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (str(o, "id").equals(id)) return o;
        return null;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String imName(long userId) { return IM_PREFIX + userId; }

    /** A path on this server ("/files/..") as a full URL. */
    private static String url(Request req, String path) { return path.startsWith("/") ? req.baseUrl + path : path; }

    private static JsonObject counsellor(State s, long userId) {
        for (JsonObject c : s.list("counsellors")) if (c.get("userId").getAsLong() == userId) return c;
        return null;
    }

    private static String joined(JsonObject c, String k) {
        if (c == null || !c.has(k)) return "";
        List<String> out = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray(k)) out.add(e.getAsString());
        return String.join(",", out);
    }

    private static List<String> list(JsonObject c, String k) {
        List<String> out = new ArrayList<>();
        if (c != null && c.has(k)) for (JsonElement e : c.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }

    static double fee(State s, long consultantId) {
        JsonObject c = counsellor(s, consultantId);
        return c == null ? 0 : c.get("fee").getAsDouble();
    }

    private static Room room(Live l, Request req) {
        Room r = rooms(req.state, l).get(req.param("roomId", ""));
        if (r == null || !r.open) throw new Refused(200, fail(CLOSED, "直播已结束"));
        return r;
    }

    private static void host(Room r, User u) {
        if (r.consultantId != u.id) throw new Refused(200, fail(NOT_HOST, "只有主播可以操作"));
    }

    // ---- events

    private static void cmd(State s, Room r, long from, String action) {
        ImRoutes.roomCmd(s, r.chatCode, imName(from), action, obj("roomId", r.id));
    }

    /** A command to one user only (a single chat). */
    private static void userCmd(State s, Room r, long from, long to, String action) {
        ImRoutes.Im im = ImRoutes.im(s);
        synchronized (im) {
            ImRoutes.deliver(im, imName(to), imName(from), "Chat", "CMD", action, obj("roomId", r.id));
        }
    }

    // ---- shapes the app reads

    private static Map<String, Object> roomUser(State s, Room r, long id) {
        User u = s.user(id);
        return obj("contribution", String.valueOf(r.contribution.getOrDefault(id, 0L)), "headUrl", u.headUrl,
                "nickName", u.nickname, "sex", u.sex, "signUrl", "", "userId", String.valueOf(id));
    }

    /** Online users, the biggest givers first. */
    private static List<Map<String, Object>> roomUsers(State s, Room r, int start, int count) {
        List<Long> ids = new ArrayList<>(r.users);
        ids.sort((a, b) -> Long.compare(r.contribution.getOrDefault(b, 0L), r.contribution.getOrDefault(a, 0L)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = Math.max(start, 0); i < ids.size() && out.size() < count; i++) out.add(roomUser(s, r, ids.get(i)));
        return out;
    }

    /** The mic: the consulting user first, then the queue. */
    private static List<Map<String, Object>> meets(State s, Room r, int start, int count) {
        List<Long> ids = new ArrayList<>();
        if (r.micUser != null) ids.add(r.micUser);
        for (Long q : r.queue) if (!q.equals(r.micUser)) ids.add(q);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = Math.max(start, 0); i < ids.size() && out.size() < count; i++) out.add(roomUser(s, r, ids.get(i)));
        return out;
    }

    private static boolean follows(User me, long him) { return me != null && me.follows.contains(him); }

    /** 1 = not followed yet (the app then offers "关注"), 2 = followed. */
    private static int rel(User me, long him) { return follows(me, him) ? 2 : 1; }

    private static Map<String, Object> createLiveResponse(Request req, Room r, User me) {
        State s = req.state;
        User c = s.user(r.consultantId);
        return obj("backgroundPath", url(req, r.backgroundPath), "chatCode", r.chatCode,
                "consultTime", r.micUser == null ? "" : String.valueOf(r.consultStart),
                "consultantRelResponse", obj("consultantId", c.id, "nickname", c.nickname, "sign", "", "headUrl", c.headUrl,
                        "rel", rel(me, c.id)),
                "loveValue", r.loveValue, "meetingCode", r.meetingCode, "meetingPWD", r.meetingPwd,
                "roomConsultStatus", r.micUser == null ? 0 : 1, "roomId", r.id,
                "roomMeetList", meets(s, r, 0, 3), "roomMeetNumber", String.valueOf(meets(s, r, 0, 1000).size()),
                "roomMeetStatus", r.queueOpen ? 1 : 0, "roomNotice", r.notice,
                "roomUserList", roomUsers(s, r, 0, 20), "roomUserNumber", String.valueOf(r.users.size()),
                "systemNotice", r.systemNotice);
    }

    private static Map<String, Object> liveListItem(Request req, Room r) {
        User c = req.state.user(r.consultantId);
        JsonObject co = counsellor(req.state, c.id);
        return obj("countNumber", r.users.size(), "coverPath", url(req, r.coverPath), "headUrl", c.headUrl,
                "isMeet", r.micUser == null ? "" : "连麦中", "name", r.name, "nickname", c.nickname, "roomId", r.id,
                "tags", joined(co, "tags"), "wellIn", joined(co, "wellIn"), "userId", String.valueOf(c.id));
    }

    /** The user when the request carries a token (40400 / 40401 when it is stale), else null. */
    private static User optionalUser(Request req) {
        String t = req.header("accessToken");
        return t == null || t.isEmpty() ? null : user(req);
    }

    // ---- consult orders

    private static String hm(long t) { return new SimpleDateFormat("HH:mm").format(new Date(t)); }

    /** Ends the consultation on the mic: its order (minutes x fee, less the coupon's free minutes) is unpaid. */
    private static void endConsult(State s, Live l, Room r, long now) {
        long userId = r.micUser;
        r.micUser = null;
        long minutes = Math.max(1, (now - r.consultStart + 59999) / 60000);
        double fee = fee(s, r.consultantId);
        String couponId = r.coupons.remove(userId);
        JsonObject coupon = null;
        for (JsonObject c : s.list("coupons")) {
            if (c.get("userCouponId").getAsString().equals(couponId) && c.get("userId").getAsLong() == userId
                    && c.get("status").getAsInt() == 1) coupon = c;
        }
        long free = coupon == null ? 0 : Math.min(minutes, coupon.get("minutes").getAsLong());
        if (coupon != null) coupon.addProperty("status", 2);
        long billed = minutes - free;
        l.orders.add(obj("orderNo", "C" + s.nextId(), "userId", userId, "consultantId", r.consultantId,
                "amount", billed * fee, "amountText", fmt(billed * fee) + "元",
                "couponQuota", coupon == null ? null : coupon.get("quotaText").getAsString(),
                "couponEqual", coupon == null ? null : "抵扣" + fmt(free * fee) + "元",
                "startTime", hm(r.consultStart), "endTime", hm(now), "totalTime", minutes + "分钟",
                "effectTime", billed + "分钟", "status", billed == 0 ? 1 : 0, "time", now));
    }

    static String fmt(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    private static Map<String, Object> newestOrder(Live l, long userId) {
        for (int i = l.orders.size() - 1; i >= 0; i--) if (((Long) l.orders.get(i).get("userId")) == userId) return l.orders.get(i);
        return null;
    }

    private static boolean hasOrder(Live l, long userId, Long consultantId, int status) {
        for (Map<String, Object> o : l.orders) {
            if ((Long) o.get("userId") == userId && (int) o.get("status") == status
                    && (consultantId == null || consultantId.equals(o.get("consultantId")))) return true;
        }
        return false;
    }

    /** The user leaves the queue or the mic; a running consultation ends with its order. */
    private static void leaveMic(State s, Live l, Room r, long userId) {
        boolean consulting = Long.valueOf(userId).equals(r.micUser);
        boolean queued = r.queue.remove(Long.valueOf(userId));
        if (consulting) {
            endConsult(s, l, r, s.now());
            cmd(s, r, userId, "TOPSIGN_REFRESH_MEET_STATUS");
        } else {
            r.coupons.remove(userId);
        }
        if (consulting || queued) {
            cmd(s, r, userId, "TOPSIGN_CANCEL_CONSLTATION");
            cmd(s, r, userId, "TOPSIGN_REFRESH_MEET_LIST");
        }
    }

    private interface Handler { Object handle(Request req, Live l) throws Exception; }

    private static void post(Router r, String path, Handler h) {
        r.post(path, req -> {
            Live l = live(req.state);
            synchronized (l) {
                return h.handle(req, l);
            }
        });
    }

    private static void get(Router r, String path, Handler h) {
        r.get(path, req -> {
            Live l = live(req.state);
            synchronized (l) {
                return h.handle(req, l);
            }
        });
    }

    @Override
    public void register(Router router) {
        // ---- tab 1 lists
        post(router, "/live/room/list1", (req, l) -> {
            User me = optionalUser(req);
            int type = req.intParam("type", 1);
            if (type == 0 && me == null) return fail(KotlinAppRoutes.LOST, "请先登录");
            String q = req.param("queryTxt", "");
            List<Object> out = new ArrayList<>();
            for (Room r : rooms(req.state, l).values()) {
                if (!r.open || (type == 0 && !follows(me, r.consultantId))) continue;
                User c = req.state.user(r.consultantId);
                if (!q.isEmpty() && !r.name.contains(q) && !c.nickname.contains(q)) continue;
                out.add(liveListItem(req, r));
            }
            int start = req.intParam("starNum", 0), count = req.intParam("countNum", 100);
            return ok(out.subList(Math.min(start, out.size()), Math.min(start + count, out.size())));
        });
        post(router, "/live/room/consult/list", (req, l) -> {
            String q = req.param("nickname", "");
            List<Object> out = new ArrayList<>();
            for (JsonObject c : req.state.list("counsellors")) {
                User u = req.state.user(c.get("userId").getAsLong());
                if (!q.isEmpty() && !u.nickname.contains(q)) continue;
                Room live = null;
                for (Room r : rooms(req.state, l).values()) if (r.open && r.consultantId == u.id) live = r;
                out.add(obj("consultantDto", obj("consultantId", u.id, "gender", u.sex, "headUrl", u.headUrl,
                        "nickname", u.nickname, "selfState", u.selfState, "wellIn", list(c, "wellIn"), "tags", list(c, "tags")),
                        "status", live == null ? 0 : 1, "roomId", live == null ? "" : live.id));
            }
            int start = req.intParam("startNum", 0), count = req.intParam("countNum", 10);
            return ok(out.subList(Math.min(start, out.size()), Math.min(start + count, out.size())));
        });
        post(router, "/live/room/newlist", (req, l) -> {
            List<Room> open = new ArrayList<>();
            for (Room r : rooms(req.state, l).values()) if (r.open) open.add(0, r);
            List<Object> out = new ArrayList<>();
            for (Room r : open) {
                User c = req.state.user(r.consultantId);
                out.add(obj("roomId", r.id, "coverPath", url(req, r.coverPath),
                        "isMeet", r.micUser == null ? "" : "1", "countNumber", String.valueOf(r.users.size()), "name", r.name,
                        "nickname", c.nickname, "headUrl", c.headUrl));
            }
            return ok(out);
        });

        // ---- in and out of a room
        post(router, "/live/room/user/in", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            if (r.kicked.contains(u.id)) return fail(KICKED, "您已被踢出该直播间");
            if (r.users.add(u.id)) {
                cmd(req.state, r, u.id, "TOPSIGN_REFRESH_USER_COUNT");
                cmd(req.state, r, u.id, "TOPSIGN_REFRESH_USER_LIST");
            }
            return ok(createLiveResponse(req, r, u));
        });
        post(router, "/live/room/user/confirm", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            if (!r.users.contains(u.id)) return fail(CLOSED, "不在直播间");
            cmd(req.state, r, u.id, "TOPSIGN_JOIN_ROOM");
            return ok("");
        });
        post(router, "/live/room/user/out", (req, l) -> {
            User u = user(req);
            Room r = rooms(req.state, l).get(req.param("roomId", ""));
            if (r == null) return ok("");
            leaveMic(req.state, l, r, u.id);
            if (r.users.remove(u.id) && r.open) {
                cmd(req.state, r, u.id, "TOPSIGN_REFRESH_USER_COUNT");
                cmd(req.state, r, u.id, "TOPSIGN_REFRESH_USER_LIST");
            }
            return ok("");
        });
        post(router, "/live/room/del", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            host(r, u);
            end(req.state, l, r);
            return ok(obj());
        });
        // ---- a counsellor's own room: its covers and backgrounds (seed "liveCovers", "liveBackgrounds"), opening it
        post(router, "/live/room/get", (req, l) -> {
            User u = user(req);
            if (counsellor(req.state, u.id) == null) return fail(NOT_HOST, "您还不是咨询师");
            List<Object> covers = new ArrayList<>(), backs = new ArrayList<>();
            for (JsonObject c : req.state.list("liveCovers")) {
                String path = url(req, str(c, "path"));
                covers.add(obj("id", c.get("id").getAsInt(), "name", str(c, "name"), "pathD", path, "pathX", path, "pathZ", path));
            }
            for (JsonObject b : req.state.list("liveBackgrounds")) {
                backs.add(obj("id", str(b, "id"), "name", str(b, "name"), "pathZ", url(req, str(b, "path"))));
            }
            return ok(obj("backgroundList", backs, "coverList", covers));
        });
        post(router, "/live/room/open", (req, l) -> {
            User u = user(req);
            if (counsellor(req.state, u.id) == null) return fail(NOT_HOST, "您还不是咨询师");
            String name = req.param("name", "").trim();
            if (name.isEmpty() || name.length() > 20) return fail(10001, "请输入标题");
            JsonObject cover = byId(req.state.list("liveCovers"), req.param("coverId", ""));
            JsonObject back = byId(req.state.list("liveBackgrounds"), req.param("backgroundId", ""));
            if (cover == null || back == null) return fail(10001, "封面或背景不存在");
            // one room a counsellor: an earlier one still open ends
            for (Room r : rooms(req.state, l).values()) if (r.open && r.consultantId == u.id) end(req.state, l, r);
            JsonObject entry = new JsonObject();
            entry.addProperty("roomId", String.valueOf(req.state.nextId()));
            entry.addProperty("consultantId", u.id);
            entry.addProperty("name", name);
            entry.addProperty("coverPath", str(cover, "path"));
            entry.addProperty("backgroundPath", str(back, "path"));
            entry.addProperty("notice", req.param("roomNotice", ""));
            synchronized (req.state) {
                req.state.list("rooms").add(entry);
            }
            Room r = rooms(req.state, l).get(entry.get("roomId").getAsString());
            return ok(createLiveResponse(req, r, u));
        });
        post(router, "/live/room/user/list", (req, l) -> {
            user(req);
            Room r = room(l, req);
            return ok(obj("roomUserList", roomUsers(req.state, r, req.intParam("startNum", 0), req.intParam("countNum", 20)),
                    "roomUserNumber", r.users.size()));
        });
        // the app shows these answers as they come (data.toString()): text, as a number would read "1.0"
        post(router, "/live/room/user/count", (req, l) -> ok(String.valueOf(room(l, req).users.size())));
        post(router, "/live/room/getlovevalue", (req, l) -> ok(String.valueOf(room(l, req).loveValue)));
        post(router, "/live/room/getnotice", (req, l) -> ok(room(l, req).notice));
        post(router, "/live/room/upnotice", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            host(r, u);
            r.notice = req.param("external", "");
            cmd(req.state, r, u.id, "TOPSIGN_REFRE_ROOM_NOTICE");
            return ok("");
        });

        // ---- chat, shut-up, kick
        post(router, "/live/room/sendmsg/sendmessage", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            if (!r.users.contains(u.id)) return fail(CLOSED, "不在直播间");
            if (r.shutUp.contains(u.id)) return fail(SHUT_UP, "您已被禁言");
            String msg = req.param("msg", "").trim();
            if (msg.isEmpty()) return fail(10001, "消息不能为空");
            ImRoutes.roomMessage(req.state, r.chatCode, imName(u.id), msg, obj("nickName", u.nickname, "msgType", "1", "roomId", r.id));
            return ok("");
        });
        post(router, "/live/room/shutup/in", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            host(r, u);
            r.shutUp.add(req.longParam("userId", 0));
            return ok("");
        });
        post(router, "/live/room/shutup/out", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            host(r, u);
            r.shutUp.remove(req.longParam("userId", 0));
            return ok("");
        });
        post(router, "/live/room/shutup/list", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            host(r, u);
            List<Map<String, Object>> out = new ArrayList<>();
            int start = req.intParam("startNum", 0), count = req.intParam("countNum", 20);
            for (Long id : r.shutUp) if (out.size() < start + count) out.add(roomUser(req.state, r, id));
            return ok(obj("roomShutUpList", out.subList(Math.min(start, out.size()), out.size()), "roomShutUpNumber", r.shutUp.size()));
        });
        post(router, "/live/room/shutup/getinfo", (req, l) -> ok(room(l, req).shutUp.contains(req.longParam("userId", 0))));
        post(router, "/live/room/user/kickout", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            host(r, u);
            long him = req.longParam("userId", 0);
            if (him == u.id) return fail(NOT_HOST, "不能踢出自己");
            r.kicked.add(him);
            userCmd(req.state, r, u.id, him, "TOPSIGN_ROOM_KICKOUT_USER");
            if (r.users.remove(him)) {
                cmd(req.state, r, him, "TOPSIGN_REFRESH_USER_COUNT");
                cmd(req.state, r, him, "TOPSIGN_REFRESH_USER_LIST");
            }
            return ok("");
        });

        // ---- gifts and balance
        post(router, "/live/room/gift/list", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            List<Object> gifts = new ArrayList<>();
            for (JsonObject g : req.state.list("gifts")) {
                gifts.add(obj("id", str(g, "id"), "quota", str(g, "quota"), "type", str(g, "type"), "pathZ", str(g, "pathZ"), "name", str(g, "name")));
            }
            return ok(obj("giftLists", gifts, "isOrderOK", hasOrder(l, u.id, r.consultantId, 1)));
        });
        post(router, "/live/room/gift/in", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            JsonObject gift = null;
            for (JsonObject g : req.state.list("gifts")) if (str(g, "id").equals(req.param("giftId", ""))) gift = g;
            int n = req.intParam("giftNum", 1);
            if (gift == null || n < 1) return fail(10001, "礼物不存在");
            if ("1".equals(str(gift, "type")) && !hasOrder(l, u.id, r.consultantId, 1)) return fail(LOCKED, "完成咨询订单后可赠送");
            long cost = gift.get("quota").getAsLong() * n;
            if (!req.state.spend(u, cost)) return fail(SHORT, "当前星光不足");
            r.contribution.merge(u.id, cost, Long::sum);
            r.giftsReceived.merge(str(gift, "id"), (long) n, Long::sum);
            r.loveValue += cost;
            ImRoutes.roomMessage(req.state, r.chatCode, imName(u.id), "送出 " + str(gift, "name") + " x" + n,
                    obj("nickName", u.nickname, "msgType", "4", "pathD", req.baseUrl + "/files/gift_" + str(gift, "id") + ".svga", "roomId", r.id));
            cmd(req.state, r, u.id, "TOPSIGN_REFRESH_GIFT_CONTRIBUTION_LIST");
            return ok("");
        });
        post(router, "/account/user/wallet/balance", (req, l) -> ok(obj("coin", String.valueOf(user(req).coins))));
        post(router, "/account/user/wallet/page", (req, l) -> {
            User u = user(req);
            List<Object> options = new ArrayList<>();
            for (JsonObject o : req.state.list("rechargeOptions")) options.add(o);
            return ok(obj("amount", u.coins, "options", options, "orderNo", ""));
        });

        // ---- the mic queue and the consultation
        post(router, "/live/room/meet/list", (req, l) -> {
            user(req);
            Room r = room(l, req);
            return ok(obj("roomMeetList", meets(req.state, r, req.intParam("startNum", 0), req.intParam("countNum", 3)),
                    "roomMeetNumber", meets(req.state, r, 0, 1000).size(), "roomMeetStatus", r.queueOpen ? 1 : 0));
        });
        post(router, "/live/room/meet/in", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            if (r.consultantId == u.id) return fail(NOT_HOST, "主播不能排麦");
            if (hasOrder(l, u.id, null, 0)) return fail(UNPAID, "您有未支付的咨询订单");
            if (r.queue.contains(u.id) || Long.valueOf(u.id).equals(r.micUser)) return fail(IN_QUEUE, "您已在排麦中");
            if (!r.queueOpen) return fail(QUEUE_PAUSED, "主播暂停了排麦");
            String coupon = req.param("userCouponId", "0");
            if (!coupon.equals("0")) r.coupons.put(u.id, coupon);
            r.queue.add(u.id);
            userCmd(req.state, r, u.id, r.consultantId, "TOPSIGN_REQUEST_CONSULTANT");
            cmd(req.state, r, u.id, "TOPSIGN_REFRESH_MEET_LIST");
            return ok("");
        });
        post(router, "/live/room/meet/out", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            leaveMic(req.state, l, r, u.id);
            return ok(String.valueOf(u.id));
        });
        post(router, "/live/room/meet/examineconsultant", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            host(r, u);
            long him = req.longParam("userId", 0);
            if (!r.queue.contains(him)) return fail(10001, "该用户不在排麦中");
            if (Boolean.parseBoolean(req.param("isOK", "false"))) userCmd(req.state, r, u.id, him, "TOPSIGN_REQUEST_USER");
            return ok("");
        });
        post(router, "/live/room/meet/examineuser", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            if (!r.queue.contains(u.id)) return fail(10001, "您不在排麦中");
            if (Boolean.parseBoolean(req.param("isOK", "false"))) {
                if (r.micUser != null && r.micUser != u.id) leaveMic(req.state, l, r, r.micUser);
                r.micUser = u.id;
                r.consultStart = req.state.now();
                cmd(req.state, r, u.id, "TOPSIGN_REFRESH_MEET_STATUS");
                cmd(req.state, r, u.id, "TOPSIGN_REFRESH_MEET_LIST");
            } else {
                leaveMic(req.state, l, r, u.id);
            }
            return ok("");
        });
        post(router, "/live/room/meet/getstatus", (req, l) -> ok(room(l, req).micUser == null ? 0 : 1));
        post(router, "/live/room/meet/checkisconsult", (req, l) -> ok(Long.valueOf(user(req).id).equals(room(l, req).micUser)));
        post(router, "/live/room/meet/sendhearteat", (req, l) -> {
            user(req);
            room(l, req);
            return ok("");
        });
        post(router, "/live/room/meet/suspendstatus", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            host(r, u);
            r.queueOpen = false;
            return ok("");
        });
        post(router, "/live/room/meet/openstatus", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            host(r, u);
            r.queueOpen = true;
            return ok("");
        });
        post(router, "/account/account/coupon/default", (req, l) -> {
            User u = user(req);
            for (JsonObject c : req.state.list("coupons")) {
                if (c.get("userId").getAsLong() == u.id && c.get("status").getAsInt() == 1) {
                    return ok(obj("userCouponId", str(c, "userCouponId"), "couponName", str(c, "couponName"), "quotaText", str(c, "quotaText")));
                }
            }
            return ok(null);
        });
        get(router, "/user/consultant/consultantFee", (req, l) -> ok(fmt(fee(req.state, req.longParam("consultantId", 0))) + "元/分钟"));

        // ---- consult orders and paying them
        get(router, "/order/order/consult/newest", (req, l) -> ok(newestOrder(l, user(req).id)));
        get(router, "/order/order/consult/unpaid", (req, l) -> {
            Map<String, Object> o = newestOrder(l, user(req).id);
            return ok(o == null || (int) o.get("status") != 0 ? null : obj("orderNo", o.get("orderNo"), "status", 0));
        });
        post(router, "/pay/pay/list", (req, l) -> ok(req.state.list("payMethods")));
        post(router, "/pay/pay/add", (req, l) -> {
            User u = user(req);
            Map<String, Object> order = null;
            for (Map<String, Object> o : l.orders) if (o.get("orderNo").equals(req.param("orderId")) && (Long) o.get("userId") == u.id) order = o;
            if (order == null && KotlinWalletRoutes.recharge(req.state, req.param("orderId", "")) != null) return KotlinWalletRoutes.payRecharge(req, u);
            if (order == null || (int) order.get("status") != 0) return fail(NO_ORDER, "订单不存在或已支付");
            if ("100".equals(req.param("pay_id"))) {
                // paid with 星光 at once
                if (!req.state.spend(u, Math.round((Double) order.get("amount") * COINS_PER_YUAN))) return fail(SHORT, "当前星光不足");
                order.put("status", 1);
                return ok(obj("appid", "", "sign", "", "partnerid", "", "prepayid", "", "noncestr", "", "timestamp", ""));
            }
            // WeChat: the app pays with these; the payment stand-in answers unpaid, so the order stays unpaid
            return ok(obj("appid", "wx-local", "sign", UUID.randomUUID().toString(), "partnerid", "local",
                    "prepayid", "prepay_" + order.get("orderNo"), "noncestr", UUID.randomUUID().toString().substring(0, 16),
                    "timestamp", String.valueOf(req.state.now() / 1000)));
        });

        // ---- the tarot game of a room (its page: live/lvplay/getplayurl, KotlinDiscoverRoutes)
        post(router, "/live/lvplay/getplaystatus", (req, l) -> ok(room(l, req).playing ? "1" : "0"));
        post(router, "/live/lvplay/start", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            host(r, u);
            r.playing = true;
            cmd(req.state, r, u.id, "PLAY_START");
            return ok("");
        });
        post(router, "/live/lvplay/stop", (req, l) -> {
            User u = user(req);
            Room r = room(l, req);
            host(r, u);
            r.playing = false;
            cmd(req.state, r, u.id, "PLAY_STOP");
            return ok("");
        });

        // ---- cards
        post(router, "/user/common/user/callingCard", (req, l) -> {
            User me = user(req);
            User him = req.state.user(req.longParam("him", 0));
            if (him == null) return fail(10001, "用户不存在");
            int fans = 0;
            for (User x : req.state.users.values()) if (x.follows.contains(him.id)) fans++;
            return ok(obj("fans", fans, "gender", him.sex, "genderUrl", "", "headUrl", him.headUrl, "himToMe", rel(him, me.id),
                    "meToHim", rel(me, him.id), "nickname", him.nickname, "selfState", him.selfState, "sign", him.sign,
                    "signUrl", "", "userId", him.id));
        });
        get(router, "/user/consultant/card", (req, l) -> {
            User me = user(req);
            long id = req.longParam("consultantId", 0);
            JsonObject c = counsellor(req.state, id);
            User him = req.state.user(id);
            if (c == null || him == null) return fail(10001, "咨询师不存在");
            int fans = 0;
            for (User x : req.state.users.values()) if (x.follows.contains(id)) fans++;
            return ok(obj("gender", String.valueOf(him.sex), "genderUrl", "", "signUrl", "", "headUrl", him.headUrl,
                    "nickname", him.nickname, "consultantId", String.valueOf(id), "sign", String.valueOf(him.sign),
                    "fans", String.valueOf(fans), "score", str(c, "score"), "rel", String.valueOf(rel(me, id)),
                    "level", str(c, "level"), "tags", joined(c, "tags"), "price", fmt(c.get("fee").getAsDouble()) + "元/分钟",
                    "wellIn", joined(c, "wellIn")));
        });
    }
}
