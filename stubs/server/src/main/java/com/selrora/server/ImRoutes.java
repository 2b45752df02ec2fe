package com.selrora.server;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import static com.selrora.server.Router.obj;

/*
 * The Kotlin app's IM and voice rooms (the Hyphenate SDK's service), reached by the SDK replacement in
 * stubs/kotlin-app-libs (com.hyphenate.*). Every call is POST /im/<op>; an answer {error, desc} is a
 * refusal (Hyphenate EMError codes). Events wait in the session's queue and leave through /im/poll.
 *
 *   login        user, pwd, appKey          -> {token}; a new user is registered; a wrong pwd 202; the
 *                                              user's older session gets event disconnected 206
 *   logout       token
 *   poll         token, ack, wait (ms)      -> {events: [..]} (long poll): the events after seq `ack`
 *                                              (each has its seq; those up to ack are dropped); events:
 *                                              {kind msg, msg}, {kind disconnected, code},
 *                                              {kind conf, type streamAdded|streamRemoved|streamUpdate|
 *                                               memberJoined|memberExited|passiveLeave, conf, stream|member|code}
 *   room/join    token, room                -> {room};   room/leave  token, room
 *   send         token, to, chatType (ChatRoom|Chat), type (TXT|CMD), text | action, ext (JSON object)
 *                                           -> {msg}; reaches the room's other members (or user `to`)
 *   history      token, room, limit, before (msgId or "") -> {messages} (text only, oldest first)
 *   conf/join    token, name, pwd, role (1 Audience, 3 Talker, 7 Admin) -> {conf, pwd, role, streams}
 *   conf/publish token, conf, audioOff, videoOff -> {streamId}; conf/unpublish token, conf, stream
 *   conf/subscribe | conf/unsubscribe token, conf, stream -> {streamId}
 *   conf/mute    token, conf, member (the app's user id; IM user "user" + id) -> the member's streams turn
 *                                              audioOff (Admin only)
 *   conf/voice   token, conf, off           -> the caller's own streams turn audioOff = off
 *   conf/exit    token, conf;  conf/destroy token, conf (Admin only: the others get passiveLeave)
 *
 * Other routes raise room events with roomMessage / roomCmd (text and TOPSIGN_* / PLAY_* commands); these
 * reach every member of the room, the acting user too.
 */
public final class ImRoutes implements Router.Routes {
    static final int USER_NOT_LOGIN = 201, AUTH_FAILED = 202, LOGIN_ANOTHER_DEVICE = 206, CHATROOM_NOT_JOINED = 702,
            NOT_JOINED = 809, NO_STREAM = 812, CONF_NOT_EXIST = 817, PERMISSION = 605, BAD_PASSWORD = 818;

    private static final Map<State, Im> ALL = new WeakHashMap<>();

    static final class Session {
        final String token = UUID.randomUUID().toString();
        final String user, memberName;
        final List<Map<String, Object>> events = new ArrayList<>();
        long seq;
        volatile boolean closed;

        Session(String user, String memberName) { this.user = user; this.memberName = memberName; }
    }

    static final class Conf {
        final String id, pwd;
        final Map<String, Integer> roles = new LinkedHashMap<>();        // user -> role
        final Map<String, Session> members = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> streams = new LinkedHashMap<>();
        final Map<String, Set<String>> subscribed = new HashMap<>();      // user -> stream ids

        Conf(String id, String pwd) { this.id = id; this.pwd = pwd; }
    }

    /** One server's IM state. */
    static final class Im {
        final Map<String, String> passwords = new HashMap<>();
        final Map<String, Session> sessions = new HashMap<>();            // token -> session
        final Map<String, Session> byUser = new HashMap<>();
        final Map<String, Set<String>> rooms = new HashMap<>();            // room -> users
        final Map<String, List<Map<String, Object>>> history = new HashMap<>();
        final Map<String, Conf> confs = new HashMap<>();
        long msgSeq;
    }

    static Im im(State s) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(s, k -> new Im());
        }
    }

    private static Object error(int code, String desc) { return obj("error", code, "desc", desc); }

    private static Session session(Im im, Request req) {
        Session s = im.sessions.get(req.param("token"));
        if (s == null || s.closed) throw new Refused(200, error(USER_NOT_LOGIN, "not logged in"));
        return s;
    }

    private static void push(Session s, Map<String, Object> event) {
        if (s == null || s.closed) return;
        synchronized (s) {
            Map<String, Object> e = new LinkedHashMap<>(event);
            e.put("seq", ++s.seq);
            s.events.add(e);
            s.notifyAll();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> ext(String json) {
        if (json == null || json.isEmpty()) return new LinkedHashMap<>();
        return new com.google.gson.Gson().fromJson(JsonParser.parseString(json), LinkedHashMap.class);
    }

    /** Sends a message from `from` to the members of the room (all but the sender); text ones are kept. */
    static Map<String, Object> deliver(Im im, String room, String from, String chatType, String type, String content,
                                       Map<String, Object> ext) {
        return deliver(im, room, from, chatType, type, content, ext, false);
    }

    /** The same; toSender: the sender's session gets it as well (messages the app server sends for a user). */
    static Map<String, Object> deliver(Im im, String room, String from, String chatType, String type, String content,
                                       Map<String, Object> ext, boolean toSender) {
        Map<String, Object> msg = obj("msgId", String.valueOf(++im.msgSeq), "from", from, "to", room,
                "chatType", chatType, "type", type, type.equals("CMD") ? "action" : "text", content,
                "ext", ext == null ? new LinkedHashMap<>() : new LinkedHashMap<>(ext), "time", System.currentTimeMillis());
        Map<String, Object> event = obj("kind", "msg", "msg", msg);
        if (chatType.equals("Chat")) {
            push(im.byUser.get(room), event);
        } else {
            for (String u : im.rooms.getOrDefault(room, Collections.emptySet())) {
                if (toSender || !u.equals(from)) push(im.byUser.get(u), event);
            }
        }
        if (type.equals("TXT")) im.history.computeIfAbsent(room, k -> new ArrayList<>()).add(msg);
        return msg;
    }

    /** A text message into a chat room, as the app server sends one (sendmessage, gifts). */
    public static Map<String, Object> roomMessage(State state, String room, String from, String text, Map<String, Object> ext) {
        Im im = im(state);
        synchronized (im) {
            return deliver(im, room, from, "ChatRoom", "TXT", text, ext, true);
        }
    }

    /** A command message (TOPSIGN_*, PLAY_*) into a chat room; the app's cmd listener reads its action. */
    public static Map<String, Object> roomCmd(State state, String room, String from, String action, Map<String, Object> ext) {
        Im im = im(state);
        synchronized (im) {
            return deliver(im, room, from, "ChatRoom", "CMD", action, ext, true);
        }
    }

    private static Map<String, Object> confEvent(Conf c, String type, String key, Object value) {
        return obj("kind", "conf", "type", type, "conf", c.id, key, value);
    }

    private static void toOthers(Conf c, Session except, Map<String, Object> event) {
        for (Session m : c.members.values()) if (m != except) push(m, event);
    }

    private static Conf joined(Im im, Request req, Session s) {
        Conf c = im.confs.get(req.param("conf"));
        if (c == null) throw new Refused(200, error(CONF_NOT_EXIST, "conference not found"));
        if (c.members.get(s.user) != s) throw new Refused(200, error(NOT_JOINED, "not in the conference"));
        return c;
    }

    private static void leave(Im im, Conf c, Session s) {
        c.members.remove(s.user);
        c.roles.remove(s.user);
        c.subscribed.remove(s.user);
        c.streams.values().removeIf(st -> {
            if (!s.user.equals(st.get("username"))) return false;
            toOthers(c, s, confEvent(c, "streamRemoved", "stream", st));
            return true;
        });
        toOthers(c, s, confEvent(c, "memberExited", "member", obj("memberName", s.memberName, "memberId", s.user)));
        if (c.members.isEmpty()) im.confs.remove(c.id);
    }

    /** Ends a session; a kicked one keeps its token until its last events (the kick) are polled. */
    private static void close(Im im, Session s, boolean kicked) {
        s.closed = true;
        if (!kicked) im.sessions.remove(s.token);
        if (im.byUser.get(s.user) == s) im.byUser.remove(s.user);
        for (Set<String> members : im.rooms.values()) members.remove(s.user);
        for (Conf c : new ArrayList<>(im.confs.values())) if (c.members.get(s.user) == s) leave(im, c, s);
    }

    private interface Op { Object run(Im im, Request req) throws Exception; }

    private static void op(Router r, String name, Op op) {
        r.post("/im/" + name, req -> {
            Im im = im(req.state);
            synchronized (im) {
                return op.run(im, req);
            }
        });
    }

    @Override
    public void register(Router r) {
        op(r, "login", (im, req) -> {
            String user = req.param("user", ""), pwd = req.param("pwd", "");
            if (user.isEmpty() || pwd.isEmpty()) return error(AUTH_FAILED, "user and password required");
            String known = im.passwords.putIfAbsent(user, pwd);
            if (known != null && !known.equals(pwd)) return error(AUTH_FAILED, "wrong password");
            Session old = im.byUser.get(user);
            if (old != null) {
                push(old, obj("kind", "disconnected", "code", LOGIN_ANOTHER_DEVICE));
                close(im, old, true);
            }
            String appKey = req.param("appKey", "");
            Session s = new Session(user, appKey.isEmpty() ? user : appKey + "_" + user);
            im.sessions.put(s.token, s);
            im.byUser.put(user, s);
            return obj("token", s.token);
        });
        op(r, "logout", (im, req) -> {
            Session s = im.sessions.get(req.param("token"));
            if (s != null) close(im, s, false);
            return obj("ok", true);
        });
        // Not under the lock: it waits for events.
        r.post("/im/poll", req -> {
            Im im = im(req.state);
            Session s;
            synchronized (im) {
                s = im.sessions.get(req.param("token"));
            }
            if (s == null) return error(USER_NOT_LOGIN, "not logged in");
            long ack = req.longParam("ack", 0), until = System.currentTimeMillis() + Math.min(req.longParam("wait", 20000), 30000);
            List<Map<String, Object>> out;
            synchronized (s) {
                s.events.removeIf(e -> (Long) e.get("seq") <= ack);
                try {
                    for (long left; s.events.isEmpty() && (left = until - System.currentTimeMillis()) > 0; ) s.wait(left);
                } catch (InterruptedException stopping) {
                    Thread.currentThread().interrupt();
                }
                out = new ArrayList<>(s.events);
            }
            if (s.closed && out.isEmpty()) {
                synchronized (im) {
                    im.sessions.remove(s.token);
                }
                return error(USER_NOT_LOGIN, "not logged in");
            }
            return obj("events", out);
        });
        op(r, "room/join", (im, req) -> {
            Session s = session(im, req);
            String room = req.param("room", "");
            im.rooms.computeIfAbsent(room, k -> new HashSet<>()).add(s.user);
            return obj("room", room);
        });
        op(r, "room/leave", (im, req) -> {
            Session s = session(im, req);
            im.rooms.getOrDefault(req.param("room", ""), new HashSet<>()).remove(s.user);
            return obj("ok", true);
        });
        op(r, "send", (im, req) -> {
            Session s = session(im, req);
            String to = req.param("to", ""), chatType = req.param("chatType", "ChatRoom"), type = req.param("type", "TXT");
            if (!chatType.equals("Chat") && !im.rooms.getOrDefault(to, Collections.emptySet()).contains(s.user)) {
                return error(CHATROOM_NOT_JOINED, "not in chat room " + to);
            }
            String content = type.equals("CMD") ? req.param("action", "") : req.param("text", "");
            return obj("msg", deliver(im, to, s.user, chatType, type, content, ext(req.param("ext"))));
        });
        op(r, "history", (im, req) -> {
            session(im, req);
            List<Map<String, Object>> all = im.history.getOrDefault(req.param("room", ""), Collections.emptyList());
            String before = req.param("before", "");
            int end = all.size();
            for (int i = 0; i < all.size() && !before.isEmpty(); i++) if (before.equals(all.get(i).get("msgId"))) end = i;
            int limit = req.intParam("limit", 20);
            return obj("messages", new ArrayList<>(all.subList(Math.max(0, end - limit), end)));
        });
        op(r, "conf/join", (im, req) -> {
            Session s = session(im, req);
            String name = req.param("name", ""), pwd = req.param("pwd", "");
            Conf c = im.confs.get(name);
            if (c == null) im.confs.put(name, c = new Conf(name, pwd));
            else if (!c.pwd.equals(pwd)) return error(BAD_PASSWORD, "wrong conference password");
            int role = req.intParam("role", 3);
            c.roles.put(s.user, role);
            c.members.put(s.user, s);
            toOthers(c, s, confEvent(c, "memberJoined", "member", obj("memberName", s.memberName, "memberId", s.user)));
            return obj("conf", c.id, "pwd", c.pwd, "role", role, "streams", new ArrayList<>(c.streams.values()));
        });
        op(r, "conf/publish", (im, req) -> {
            Session s = session(im, req);
            Conf c = joined(im, req, s);
            if (c.roles.getOrDefault(s.user, 1) < 3) return error(PERMISSION, "an audience member cannot publish");
            String id = "stream_" + (++im.msgSeq);
            Map<String, Object> st = obj("streamId", id, "username", s.user, "memberName", s.memberName,
                    "audioOff", Boolean.parseBoolean(req.param("audioOff", "false")),
                    "videoOff", Boolean.parseBoolean(req.param("videoOff", "true")), "streamType", "NORMAL");
            c.streams.put(id, st);
            toOthers(c, s, confEvent(c, "streamAdded", "stream", st));
            return obj("streamId", id);
        });
        op(r, "conf/unpublish", (im, req) -> {
            Session s = session(im, req);
            Conf c = joined(im, req, s);
            Map<String, Object> st = c.streams.get(req.param("stream", ""));
            if (st == null || !s.user.equals(st.get("username"))) return error(NO_STREAM, "no such stream of yours");
            c.streams.remove(st.get("streamId"));
            toOthers(c, s, confEvent(c, "streamRemoved", "stream", st));
            return obj("streamId", st.get("streamId"));
        });
        op(r, "conf/subscribe", (im, req) -> {
            Session s = session(im, req);
            Conf c = joined(im, req, s);
            String id = req.param("stream", "");
            if (!c.streams.containsKey(id)) return error(NO_STREAM, "no such stream");
            c.subscribed.computeIfAbsent(s.user, k -> new HashSet<>()).add(id);
            return obj("streamId", id);
        });
        op(r, "conf/unsubscribe", (im, req) -> {
            Session s = session(im, req);
            Conf c = joined(im, req, s);
            String id = req.param("stream", "");
            if (!c.subscribed.getOrDefault(s.user, Collections.emptySet()).remove(id)) return error(NO_STREAM, "not subscribed");
            return obj("streamId", id);
        });
        op(r, "conf/mute", (im, req) -> {
            Session s = session(im, req);
            Conf c = joined(im, req, s);
            if (c.roles.getOrDefault(s.user, 0) != 7) return error(PERMISSION, "only the admin mutes members");
            String member = KotlinLiveRoutes.IM_PREFIX + req.param("member", "");
            for (Map<String, Object> st : c.streams.values()) {
                if (!member.equals(st.get("username"))) continue;
                st.put("audioOff", true);
                toOthers(c, null, confEvent(c, "streamUpdate", "stream", st));
            }
            return obj("ok", true);
        });
        op(r, "conf/voice", (im, req) -> {
            Session s = session(im, req);
            Conf c = joined(im, req, s);
            boolean off = Boolean.parseBoolean(req.param("off", "false"));
            for (Map<String, Object> st : c.streams.values()) {
                if (!s.user.equals(st.get("username")) || off == (Boolean) st.get("audioOff")) continue;
                st.put("audioOff", off);
                toOthers(c, s, confEvent(c, "streamUpdate", "stream", st));
            }
            return obj("ok", true);
        });
        op(r, "conf/exit", (im, req) -> {
            Session s = session(im, req);
            leave(im, joined(im, req, s), s);
            return obj("ok", true);
        });
        op(r, "conf/destroy", (im, req) -> {
            Session s = session(im, req);
            Conf c = joined(im, req, s);
            if (c.roles.getOrDefault(s.user, 0) != 7) return error(PERMISSION, "only the admin destroys the conference");
            toOthers(c, s, confEvent(c, "passiveLeave", "code", CONF_NOT_EXIST));
            im.confs.remove(c.id);
            return obj("ok", true);
        });
    }

}
