package com.selrora.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static com.selrora.server.JavaAppRoutes.fail;
import static com.selrora.server.JavaAppRoutes.list;
import static com.selrora.server.JavaAppRoutes.ok;
import static com.selrora.server.JavaAppRoutes.user;
import static com.selrora.server.JavaHomeRoutes.add;
import static com.selrora.server.JavaHomeRoutes.find;
import static com.selrora.server.JavaHomeRoutes.rel;
import static com.selrora.server.Router.obj;

/*
 * Java app: finding a user, the follow lists and the blacklist (envelopes and auth as in JavaAppRoutes; the
 * chat itself is /api/users/client in JavaHomeRoutes). Collection "blacks" {userId, blackId}; match scores
 * from "matchScores".
 *
 *   GET  /api/users/search            key                -> SBR<SearchUserBean{id, headUrl, nickname, sex, sign}>: the user of
 *                                                           that star number; data null when there is none
 *   GET  /api/users/relations/{kind}  page, pageSize     -> BR<ElementsBean{id, nickname, headUrl, sex, sign, rel, revRel, score,
 *                                                           revScore, blog{userId}}>; kind friends (both follow), follows, fans
 *   GET  /api/users/blacklist         page, pageSize     -> BR<BlackBean{id, nickname, headUrl, sex, sign, score, reScore, relation -1}>
 *   POST /api/users/blacklist         userId             -> SBR<Integer> 1 now blocked (follows both ways end), 0 unblocked
 */
public final class JavaChatRoutes implements Router.Routes {

    private static int[] scores(State state, User me, User u) {
        JsonObject s = find(state, "matchScores", "userId", me.id, "otherId", u.id);
        return s == null ? new int[2] : new int[]{s.get("score").getAsInt(), s.get("revScore").getAsInt()};
    }

    /** The users passing the filter, in id order, as page page of size, each seen by me. */
    private static List<Object> people(Request req, User me, Predicate<User> filter, boolean black) {
        List<User> all = new ArrayList<>();
        synchronized (req.state) {
            for (User u : req.state.users.values()) if (u.id != me.id && filter.test(u)) all.add(u);
        }
        List<Object> out = new ArrayList<>();
        for (User u : State.page(all, req.intParam("page", 1), req.intParam("pageSize", 10))) {
            int[] s = scores(req.state, me, u);
            out.add(black
                    ? obj("id", String.valueOf(u.id), "nickname", u.nickname, "headUrl", u.headUrl, "sex", u.sex, "sign", u.sign,
                    "score", s[0], "reScore", s[1], "relation", rel(req.state, me, u))
                    : obj("id", String.valueOf(u.id), "uid", JavaAppRoutes.starNo(u), "nickname", u.nickname, "headUrl", u.headUrl,
                    "sex", u.sex, "sign", u.sign, "rel", rel(req.state, me, u), "revRel", rel(req.state, u, me), "score", s[0],
                    "revScore", s[1], "blog", obj("userId", String.valueOf(u.id))));
        }
        return out;
    }

    @Override
    public void register(Router r) {
        r.get("/api/users/search", req -> {
            user(req);
            String key = req.param("key", "").trim();
            synchronized (req.state) {
                for (User u : req.state.users.values()) {
                    if (JavaAppRoutes.starNo(u).equals(key)) {
                        return ok(obj("id", String.valueOf(u.id), "headUrl", u.headUrl, "nickname", u.nickname, "sex", u.sex, "sign", u.sign));
                    }
                }
            }
            return ok(null);
        });
        r.get("/api/users/relations/{kind}", req -> {
            User me = user(req);
            switch (req.param("kind")) {
                case "friends":
                    return list(people(req, me, u -> JavaHomeRoutes.friends(me, u), false));
                case "follows":
                    return list(people(req, me, u -> me.follows.contains(u.id), false));
                case "fans":
                    return list(people(req, me, u -> u.follows.contains(me.id), false));
                default:
                    return fail("未知列表");
            }
        });
        r.get("/api/users/blacklist", req -> {
            User me = user(req);
            return list(people(req, me, u -> rel(req.state, me, u) == -1, true));
        });
        r.post("/api/users/blacklist", req -> {
            User me = user(req);
            User other = req.state.user(req.longParam("userId", 0));
            if (other == null || other.id == me.id) return fail("用户不存在");
            synchronized (req.state) {
                JsonObject b = find(req.state, "blacks", "userId", me.id, "blackId", other.id);
                if (b != null) {
                    req.state.list("blacks").remove(b);
                    return ok(0);
                }
                add(req.state, "blacks", "userId", me.id, "blackId", other.id);
                me.follows.remove(other.id);
                other.follows.remove(me.id);
            }
            return ok(1);
        });
    }
}
