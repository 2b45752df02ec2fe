package com.selrora.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static com.selrora.server.JavaAppRoutes.fail;
import static com.selrora.server.JavaAppRoutes.list;
import static com.selrora.server.JavaAppRoutes.ok;
import static com.selrora.server.JavaAppRoutes.user;
import static com.selrora.server.JavaHomeRoutes.add;
import static com.selrora.server.JavaHomeRoutes.find;
import static com.selrora.server.JavaHomeRoutes.id;
import static com.selrora.server.JavaHomeRoutes.rel;
import static com.selrora.server.Router.obj;

/*
 * Java app: tarot (seed "tarotTables", "tarotFormations", "tarotFaces", "tarotDeck" (every face's 78 cards: the majors, then
 * each suit's ranks); state
 * "tarotOwned", "tarotQuestions", "tarotWaiting"). An item with signCoin > 0 stays locked (expireTime 0) until bought (-1).
 * Consultant routes need ROLE_tarot_c in the user's authorities.
 *
 *   GET  /api/tarot/formations | faces | tables                 -> BR<item + expireTime>
 *   GET  /api/tarot/faces/{id}/cards                             -> BR<FaceCardBean{seq, name, positive, negative, orientation}>
 *   POST /api/tarot/buy            kind (table|face|formation), id, priceCode (tables) -> SBR; refused when owned or short of coins
 *   GET  /api/tarot/prices         faceId, formationId, tableId  -> SBR<{questionPrice, tablePrice, formationPrice, facePrice, answerPrice}>
 *                                                                   (locked items are paid per question)
 *   POST /api/tarot/questions      id (a draft), type, genre, content, faceId, formationId, tableId, cards, reverse, submit
 *                                                                -> SBR<Long id>; submit spends the prices (+ ANSWER_PRICE unless genre all)
 *   GET  /api/tarot/questions      square, lastAddTime          -> SBR<{results}>: submitted (square) or answered ones, newest first
 *   GET  /api/tarot/questions/mine answered (absent: drafts), page, pageSize -> BR
 *   GET  /api/tarot/questions/{id} scope my|square|accept       -> SBR<{question, answers}>
 *   POST /api/tarot/questions/{id}/evaluate  consultantId, score (2, 1, -1; one 2 a question) -> SBR
 *   POST /api/tarot/accept                                       -> SBR<Long>: a question now held for the consultant, or null (waiting:
 *                                                                   the next question submitted is held for them and handed to
 *                                                                   them in their feed: event 3, fromId the asker, data{id, operate "AQ"})
 *   POST /api/tarot/accept/cancel | /api/tarot/questions/{id}/giveup | abandon -> SBR
 *   POST /api/tarot/questions/{id}/answer    genre (TEXT | AUDIO n), content -> SBR; at most MAX_ANSWERS a question
 *   GET  /api/tarot/consultants/{uid}  page, pageSize           -> SBR<{baseInfo, history}>
 */
public final class JavaTarotRoutes implements Router.Routes {
    static final int QUESTION_PRICE = 10, ANSWER_PRICE = 50, MAX_ANSWERS = 3;
    /** the table a question without one is laid on (the app's default too) */
    static final long DEFAULT_TABLE = 1;

    private static JsonObject item(State state, String kind, long id) {
        return find(state, "tarot" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1) + "s", "id", id);
    }

    private static boolean locked(State state, User u, String kind, JsonObject item) {
        return item.get("signCoin").getAsInt() > 0 && find(state, "tarotOwned", "userId", u.id, "kind", kind, "itemId", id(item, "id")) == null;
    }

    private static List<JsonObject> items(State state, User u, String kind) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (state) {
            for (JsonObject o : state.list("tarot" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1) + "s")) {
                JsonObject c = o.deepCopy();
                c.addProperty("expireTime", locked(state, u, kind, o) ? 0 : -1);
                if (kind.equals("face")) c.addProperty("total", deck(state).size());
                out.add(c);
            }
        }
        return out;
    }

    /** What using the item in a question costs: nothing once owned (free or bought). */
    private static int price(State state, User u, String kind, Long id) {
        JsonObject item = id == null ? null : item(state, kind, id);
        if (item == null || !locked(state, u, kind, item)) return 0;
        JsonArray prices = item.getAsJsonArray("prices");
        return prices != null && prices.size() > 0 ? prices.get(0).getAsJsonObject().get("price").getAsInt() : item.get("signCoin").getAsInt();
    }

    /** FaceCardBean{seq, name, positive, negative, orientation} of the whole deck. */
    private static List<Object> deck(State state) {
        JsonObject d = state.seed.getAsJsonObject("tarotDeck");
        List<Object> cards = new ArrayList<>();
        for (JsonElement m : d.getAsJsonArray("majors")) {
            JsonArray c = m.getAsJsonArray();
            cards.add(obj("seq", cards.size(), "name", c.get(0).getAsString(), "positive", c.get(1).getAsString(), "negative", c.get(2).getAsString(), "orientation", true));
        }
        for (JsonElement s : d.getAsJsonArray("suits")) {
            JsonArray suit = s.getAsJsonArray();
            for (JsonElement rank : d.getAsJsonArray("ranks")) {
                cards.add(obj("seq", cards.size(), "name", suit.get(0).getAsString() + rank.getAsString(), "positive", suit.get(1).getAsString(),
                        "negative", suit.get(2).getAsString(), "orientation", true));
            }
        }
        return cards;
    }

    private static Long optLong(Request req, String name) {
        String v = req.param(name, "");
        return v.isEmpty() ? null : Long.valueOf(v);
    }

    private static JsonObject question(State state, long id) {
        return find(state, "tarotQuestions", "id", id);
    }

    private static boolean consultant(User u) {
        return u.authorities.contains("ROLE_tarot_c");
    }

    private static User consultantOf(Request req) {
        User u = user(req);
        if (!consultant(u)) throw new Refused(200, fail("您还不是咨询师"));
        return u;
    }

    private static boolean submitted(JsonObject q) {
        return q.get("submitted").getAsBoolean();
    }

    private static boolean heldBy(JsonObject q, User u) {
        return q.has("holder") && !q.get("holder").isJsonNull() && q.get("holder").getAsLong() == u.id;
    }

    private static boolean answeredBy(JsonObject q, long userId) {
        for (JsonElement a : q.getAsJsonArray("answers")) if (id(a.getAsJsonObject(), "consultantId") == userId) return true;
        return false;
    }

    /** Open for this consultant: submitted, held by no one, not theirs, not answered by them, answer slots left. */
    private static boolean open(JsonObject q, User u) {
        return submitted(q) && (!q.has("holder") || q.get("holder").isJsonNull()) && id(q, "userId") != u.id && !answeredBy(q, u.id)
                && q.getAsJsonArray("answers").size() < MAX_ANSWERS;
    }

    private static Object row(State state, JsonObject q) {
        JsonObject f = item(state, "formation", id(q, "formationId"));
        return obj("id", id(q, "id"), "addTime", id(q, "addTime"), "content", q.get("content").getAsString(),
                "formationName", f.get("name").getAsString(), "quota", MAX_ANSWERS - q.getAsJsonArray("answers").size(),
                "signCoin", q.get("signCoin").getAsInt(), "type", q.get("type").getAsInt());
    }

    private static Object info(State state, JsonObject q) {
        JsonObject f = item(state, "formation", id(q, "formationId")), face = item(state, "face", id(q, "faceId"));
        List<Object> answers = new ArrayList<>();
        for (JsonElement e : q.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            User c = state.user(id(a, "consultantId"));
            answers.add(obj("consultantId", c.id, "content", a.get("content").getAsString(), "genre", a.get("genre").getAsString(),
                    "headUrl", c.headUrl, "nickname", c.nickname, "sign", c.sign, "score", a.get("score").getAsInt(),
                    "evalTime", a.get("evalTime").isJsonNull() ? null : a.get("evalTime").getAsLong()));
        }
        return obj("question", obj("content", q.get("content").getAsString(), "formationName", f.get("name").getAsString(),
                "signCoin", q.get("signCoin").getAsString(), "genre", q.get("genre").getAsString(), "type", q.get("type").getAsInt(),
                "cards", q.get("cards"), "reverse", q.get("reverse"), "transverseCard", f.get("transverseCard"),
                "faceId", id(q, "faceId"), "faceWidth", face.get("width").getAsInt(), "faceHeight", face.get("height").getAsInt(),
                "formation", f.get("formation"), "formationId", id(f, "id"), "formationWidth", f.get("width").getAsDouble(),
                "formationHeight", f.get("height").getAsDouble(), "label", f.get("label"),
                "tableId", id(q, "tableId")), "answers", answers);
    }

    @Override
    public void register(Router r) {
        r.get("/api/tarot/formations", req -> list(items(req.state, user(req), "formation")));
        r.get("/api/tarot/faces", req -> list(items(req.state, user(req), "face")));
        r.get("/api/tarot/tables", req -> list(items(req.state, user(req), "table")));
        r.get("/api/tarot/faces/{id}/cards", req -> {
            user(req);
            if (item(req.state, "face", req.longParam("id", 0)) == null) return fail("牌面不存在");
            return list(deck(req.state));
        });
        r.post("/api/tarot/buy", req -> {
            User me = user(req);
            String kind = req.param("kind", "");
            JsonObject item = kind.matches("table|face|formation") ? item(req.state, kind, req.longParam("id", 0)) : null;
            if (item == null) return fail("商品不存在");
            if (!locked(req.state, me, kind, item)) return fail("已经拥有了");
            int price = item.get("signCoin").getAsInt();
            if (kind.equals("table")) {
                price = -1;
                for (JsonElement p : item.getAsJsonArray("prices")) {
                    if (p.getAsJsonObject().get("code").getAsString().equals(req.param("priceCode"))) price = p.getAsJsonObject().get("price").getAsInt();
                }
                if (price < 0) return fail("价格不存在");
            }
            if (!JavaRewardRoutes.coins(req.state, me, -price, "购买" + item.get("name").getAsString())) return fail("星币不足，请先充值");
            add(req.state, "tarotOwned", "userId", me.id, "kind", kind, "itemId", id(item, "id"));
            return ok(null);
        });
        r.get("/api/tarot/prices", req -> {
            User me = user(req);
            return ok(obj("questionPrice", QUESTION_PRICE, "tablePrice", price(req.state, me, "table", optLong(req, "tableId")),
                    "formationPrice", price(req.state, me, "formation", optLong(req, "formationId")),
                    "facePrice", price(req.state, me, "face", optLong(req, "faceId")), "answerPrice", 0));
        });
        r.post("/api/tarot/questions", req -> {
            User me = user(req);
            Long qid = optLong(req, "id"), faceId = optLong(req, "faceId"), formationId = optLong(req, "formationId"), tableId = optLong(req, "tableId");
            String genre = req.param("genre", "all"), content = req.param("content", "").trim();
            boolean submit = Boolean.parseBoolean(req.param("submit", "false"));
            if (content.isEmpty()) return fail("请输入问题");
            if (faceId == null || item(req.state, "face", faceId) == null || formationId == null || item(req.state, "formation", formationId) == null) {
                return fail("请选择牌阵和牌面");
            }
            JsonObject q = qid == null ? null : question(req.state, qid);
            if (qid != null && (q == null || id(q, "userId") != me.id || submitted(q))) return fail("草稿不存在");
            int total = QUESTION_PRICE + price(req.state, me, "table", tableId) + price(req.state, me, "formation", formationId)
                    + price(req.state, me, "face", faceId) + ("all".equals(genre) ? 0 : ANSWER_PRICE);
            if (submit && !JavaRewardRoutes.coins(req.state, me, -total, "塔罗提问")) return fail("星币不足，请先充值");
            synchronized (req.state) {
                if (q == null) {
                    q = add(req.state, "tarotQuestions", "id", req.state.nextId(), "userId", me.id);
                    q.add("answers", new JsonArray());
                }
                q.addProperty("type", req.intParam("type", 0));
                q.addProperty("genre", genre);
                q.addProperty("content", content);
                q.addProperty("faceId", faceId);
                q.addProperty("formationId", formationId);
                q.addProperty("tableId", tableId == null ? DEFAULT_TABLE : tableId);
                q.add("cards", JsonParser.parseString(req.param("cards", "[]")));
                q.add("reverse", JsonParser.parseString(req.param("reverse", "[]")));
                q.addProperty("submitted", submit);
                q.addProperty("signCoin", submit ? total : 0);
                q.addProperty("addTime", req.state.now());
                List<JsonObject> waiting = req.state.list("tarotWaiting");
                for (int i = 0; submit && i < waiting.size(); i++) {
                    if (id(waiting.get(i), "userId") == me.id) continue;
                    q.addProperty("holder", id(waiting.remove(i), "userId"));
                    JavaHomeRoutes.push(req.state, id(q, "holder"), 3, me, obj("id", id(q, "id"), "operate", "AQ"));
                    break;
                }
            }
            return ok(id(q, "id"));
        });
        r.get("/api/tarot/questions", req -> {
            user(req);
            boolean square = Boolean.parseBoolean(req.param("square", "true"));
            long before = req.longParam("lastAddTime", Long.MAX_VALUE);
            List<Object> results = new ArrayList<>();
            synchronized (req.state) {
                List<JsonObject> all = req.state.list("tarotQuestions");
                for (int i = all.size() - 1; i >= 0 && results.size() < 10; i--) {
                    JsonObject q = all.get(i);
                    if (submitted(q) && id(q, "addTime") < before && (square || q.getAsJsonArray("answers").size() > 0)) results.add(row(req.state, q));
                }
            }
            return ok(obj("results", results));
        });
        r.get("/api/tarot/questions/mine", req -> {
            User me = user(req);
            String answered = req.param("answered", "");
            List<Object> mine = new ArrayList<>();
            synchronized (req.state) {
                List<JsonObject> all = req.state.list("tarotQuestions");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject q = all.get(i);
                    if (id(q, "userId") != me.id) continue;
                    boolean has = q.getAsJsonArray("answers").size() > 0;
                    if (answered.isEmpty() ? !submitted(q) : submitted(q) && has == Boolean.parseBoolean(answered)) mine.add(row(req.state, q));
                }
            }
            return list(State.page(mine, req.intParam("page", 1), req.intParam("pageSize", 10)));
        });
        r.get("/api/tarot/questions/{id}", req -> {
            User me = user(req);
            JsonObject q = question(req.state, req.longParam("id", 0));
            String scope = req.param("scope", "");
            boolean allowed = q != null && ("my".equals(scope) ? id(q, "userId") == me.id
                    : "square".equals(scope) ? submitted(q) : "accept".equals(scope) && heldBy(q, me));
            if (!allowed) return fail("问题不存在");
            synchronized (req.state) {
                return ok(info(req.state, q));
            }
        });
        r.post("/api/tarot/questions/{id}/evaluate", req -> {
            User me = user(req);
            JsonObject q = question(req.state, req.longParam("id", 0));
            int score = req.intParam("score", 0);
            if (q == null || id(q, "userId") != me.id) return fail("问题不存在");
            if (score != 2 && score != 1 && score != -1) return fail("评分不正确");
            synchronized (req.state) {
                JsonObject target = null;
                for (JsonElement e : q.getAsJsonArray("answers")) {
                    JsonObject a = e.getAsJsonObject();
                    if (score == 2 && a.get("score").getAsInt() == 2) return fail("完美只能给一位咨询师");
                    if (id(a, "consultantId") == req.longParam("consultantId", 0)) target = a;
                }
                if (target == null) return fail("回答不存在");
                if (!target.get("evalTime").isJsonNull()) return fail("已经评分了");
                target.addProperty("score", score);
                target.addProperty("evalTime", req.state.now() / 1000);
            }
            return ok(null);
        });
        r.post("/api/tarot/accept", req -> {
            User me = consultantOf(req);
            synchronized (req.state) {
                for (JsonObject q : req.state.list("tarotQuestions")) if (heldBy(q, me)) return ok(id(q, "id"));
                for (JsonObject q : req.state.list("tarotQuestions")) {
                    if (!open(q, me)) continue;
                    q.addProperty("holder", me.id);
                    return ok(id(q, "id"));
                }
                if (find(req.state, "tarotWaiting", "userId", me.id) == null) add(req.state, "tarotWaiting", "userId", me.id);
            }
            return ok(null);
        });
        r.post("/api/tarot/accept/cancel", req -> {
            User me = consultantOf(req);
            synchronized (req.state) {
                if (!req.state.list("tarotWaiting").remove(find(req.state, "tarotWaiting", "userId", me.id))) return fail("没有在抢答");
            }
            return ok(null);
        });
        Router.Handler release = req -> {
            User me = consultantOf(req);
            JsonObject q = question(req.state, req.longParam("id", 0));
            synchronized (req.state) {
                if (q == null || !heldBy(q, me)) return fail("问题不存在");
                q.add("holder", JsonNull.INSTANCE);
            }
            return ok(null);
        };
        r.post("/api/tarot/questions/{id}/giveup", release);
        r.post("/api/tarot/questions/{id}/abandon", release);
        r.post("/api/tarot/questions/{id}/answer", req -> {
            User me = consultantOf(req);
            JsonObject q = question(req.state, req.longParam("id", 0));
            String genre = req.param("genre", ""), content = req.param("content", "");
            if (content.trim().isEmpty() || !genre.matches("TEXT|AUDIO \\d+")) return fail("请输入回答");
            // an audio answer is kept as its file's key: the app plays it from its storage host + key
            if (content.startsWith(req.baseUrl + "/files/")) content = Router.decode(content.substring(req.baseUrl.length() + 7));
            synchronized (req.state) {
                if (q == null || !heldBy(q, me)) return fail("问题不存在");
                JsonObject a = new JsonObject();
                a.addProperty("consultantId", me.id);
                a.addProperty("genre", genre);
                a.addProperty("content", content);
                a.addProperty("score", 0);
                a.add("evalTime", JsonNull.INSTANCE);
                q.getAsJsonArray("answers").add(a);
                q.add("holder", JsonNull.INSTANCE);
            }
            return ok(null);
        });
        r.get("/api/tarot/consultants/{uid}", req -> {
            User me = user(req);
            User c = req.state.user(req.longParam("uid", 0));
            if (c == null || !consultant(c)) return fail("咨询师不存在");
            List<Object> history = new ArrayList<>();
            synchronized (req.state) {
                List<JsonObject> all = req.state.list("tarotQuestions");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject q = all.get(i);
                    for (JsonElement e : q.getAsJsonArray("answers")) {
                        JsonObject a = e.getAsJsonObject();
                        if (id(a, "consultantId") != c.id) continue;
                        history.add(obj("content", q.get("content").getAsString(), "eval", a.get("score").getAsInt(),
                                "formationName", item(req.state, "formation", id(q, "formationId")).get("name").getAsString(), "type", q.get("type").getAsInt()));
                    }
                }
            }
            JsonObject score = find(req.state, "matchScores", "userId", me.id, "otherId", c.id);
            return ok(obj("baseInfo", obj("uid", JavaAppRoutes.starNo(c), "headUrl", c.headUrl, "nickname", c.nickname, "sex", c.sex,
                    "sign", c.sign, "rel", rel(req.state, me, c), "revRel", rel(req.state, c, me),
                    "score", score == null ? 0 : score.get("score").getAsInt(), "revScore", score == null ? 0 : score.get("revScore").getAsInt()),
                    "history", State.page(history, req.intParam("page", 1), req.intParam("pageSize", 10))));
        });
    }
}
