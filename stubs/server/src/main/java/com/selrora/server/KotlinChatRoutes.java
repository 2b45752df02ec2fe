package com.selrora.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.selrora.server.KotlinAppRoutes.fail;
import static com.selrora.server.KotlinAppRoutes.ok;
import static com.selrora.server.KotlinAppRoutes.user;
import static com.selrora.server.Router.obj;

/*
 * Kotlin app: private chat and friends. Messages are kept in the collection "talks"
 * ({from, to, content, genre, time, read}); follows in User.follows. rel of a listed user, seen from the
 * caller: 3 both follow, 2 the caller follows him, 1 not followed. Lists are pages of 20.
 *
 *   GET  /user/talk/list                  page, pageSize  -> ChatListResponse per partner, newest first, with unread
 *   POST /user/talk/content               hisId, lastTime -> ChatContentResponse (messages before lastTime, or all); his messages are read
 *   POST /user/talk/send                  hisId, content, genre
 *   GET  /user/common/user/friendCount                    -> {fans, follows, friends}
 *   POST /user/common/user/friends        rel, page       -> rel 3 friends (both follow), 2 follows, 1 fans
 *   POST /user/common/user/friends/search rel, page, name -> the same, nickname containing name
 *   POST /user/common/user/nick/search    name, page      -> other users whose nickname contains name
 *   POST /user/common/user/follow         hisId           -> follows him, or unfollows when already following
 */
public final class KotlinChatRoutes implements Router.Routes {
    static final int PAGE = 20, NO_USER = 10404, EMPTY = 10405, SELF = 10406;

    private static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    private static String timeText(Request req, long ms) {
        boolean today = new SimpleDateFormat("yyyyMMdd").format(new Date(ms)).equals(new SimpleDateFormat("yyyyMMdd").format(new Date(req.state.now())));
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd").format(new Date(ms));
    }

    static int rel(User me, User him) {
        if (me.follows.contains(him.id)) return him.follows.contains(me.id) ? 3 : 2;
        return 1;
    }

    private static Object friend(User me, User u) {
        return obj("headUrl", u.headUrl, "nick", u.nickname, "genderUrl", "", "signUrl", "", "rel", rel(me, u), "userId", u.id);
    }

    /** Users related to me as rel asks (3 friends, 2 follows, 1 fans) whose nickname contains name. */
    private static List<Object> friends(Request req, User me, int rel, String name, int page) {
        List<Object> out = new ArrayList<>();
        synchronized (req.state) {
            for (User u : req.state.users.values()) {
                boolean follows = me.follows.contains(u.id), fan = u.follows.contains(me.id);
                boolean in = rel == 3 ? follows && fan : rel == 2 ? follows : rel == 1 && fan;
                if (in && u.id != me.id && u.nickname.contains(name)) out.add(friend(me, u));
            }
        }
        return State.page(out, page, PAGE);
    }

    private static User him(Request req) {
        String id = req.param("hisId", "");
        User u = id.matches("\\d+") ? req.state.user(Long.parseLong(id)) : null;
        if (u == null) throw new Refused(200, fail(NO_USER, "用户不存在"));
        return u;
    }

    @Override
    public void register(Router r) {
        r.get("/user/talk/list", req -> {
            User me = user(req);
            Map<Long, JsonObject> last = new LinkedHashMap<>();
            Map<Long, Integer> unread = new LinkedHashMap<>();
            synchronized (req.state) {
                for (JsonObject m : req.state.list("talks")) {
                    long from = m.get("from").getAsLong(), to = m.get("to").getAsLong();
                    if (from != me.id && to != me.id) continue;
                    long other = from == me.id ? to : from;
                    last.remove(other);
                    last.put(other, m);
                    if (to == me.id && !m.get("read").getAsBoolean()) unread.merge(other, 1, Integer::sum);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Long, JsonObject> e : last.entrySet()) {
                User u = req.state.user(e.getKey());
                long at = e.getValue().get("time").getAsLong();
                out.add(0, obj("content", e.getValue().get("content").getAsString(), "sign", u.sign, "gender", u.sex,
                        "time", time(at), "unread", unread.getOrDefault(u.id, 0), "userId", u.id, "genderUrl", "",
                        "headUrl", u.headUrl, "nickname", u.nickname, "signUrl", "", "timeText", timeText(req, at)));
            }
            return ok(State.page(out, req.intParam("page", 1), req.intParam("pageSize", PAGE)));
        });
        r.post("/user/talk/content", req -> {
            User me = user(req), him = him(req);
            String before = req.param("lastTime", "");
            List<Object> contents = new ArrayList<>();
            synchronized (req.state) {
                for (JsonObject m : req.state.list("talks")) {
                    long from = m.get("from").getAsLong(), to = m.get("to").getAsLong();
                    if (!(from == me.id && to == him.id || from == him.id && to == me.id)) continue;
                    if (!before.isEmpty() && time(m.get("time").getAsLong()).compareTo(before) >= 0) continue;
                    if (to == me.id) m.addProperty("read", true);
                    contents.add(obj("isMe", from == me.id ? 1 : 0, "text", m.get("content").getAsString()));
                }
            }
            return ok(obj("contents", contents, "gender", him.sex, "genderUrl", "", "hisHeadUrl", him.headUrl, "hisId", him.id,
                    "hisNickname", him.nickname, "myHeadUrl", me.headUrl, "myNickname", me.nickname, "sign", him.sign, "signUrl", ""));
        });
        r.post("/user/talk/send", req -> {
            User me = user(req), him = him(req);
            String content = req.param("content", "").trim();
            if (content.isEmpty()) return fail(EMPTY, "消息不能为空");
            JsonObject m = new JsonObject();
            m.addProperty("from", me.id);
            m.addProperty("to", him.id);
            m.addProperty("content", content);
            m.addProperty("genre", req.param("genre", "TEXT"));
            m.addProperty("time", req.state.now());
            m.addProperty("read", false);
            synchronized (req.state) {
                req.state.list("talks").add(m);
            }
            return ok(time(m.get("time").getAsLong()));
        });
        r.get("/user/common/user/friendCount", req -> {
            User me = user(req);
            int fans = 0, friends = 0;
            synchronized (req.state) {
                for (User u : req.state.users.values()) {
                    if (u.id == me.id || !u.follows.contains(me.id)) continue;
                    fans++;
                    if (me.follows.contains(u.id)) friends++;
                }
                return ok(obj("fans", fans, "follows", me.follows.size(), "friends", friends));
            }
        });
        r.post("/user/common/user/friends", req -> ok(friends(req, user(req), req.intParam("rel", 3), "", req.intParam("page", 1))));
        r.post("/user/common/user/friends/search", req ->
                ok(friends(req, user(req), req.intParam("rel", 3), req.param("name", "").trim(), req.intParam("page", 1))));
        r.post("/user/common/user/nick/search", req -> {
            User me = user(req);
            String name = req.param("name", "").trim();
            List<Object> out = new ArrayList<>();
            synchronized (req.state) {
                for (User u : req.state.users.values()) if (!name.isEmpty() && u.id != me.id && u.nickname.contains(name)) out.add(friend(me, u));
            }
            return ok(State.page(out, req.intParam("page", 1), PAGE));
        });
        r.post("/user/common/user/follow", req -> {
            User me = user(req), him = him(req);
            if (him.id == me.id) return fail(SELF, "不能关注自己");
            synchronized (req.state) {
                if (me.follows.remove(him.id)) return ok("已取消关注");
                me.follows.add(him.id);
            }
            return ok("关注成功");
        });
    }
}
