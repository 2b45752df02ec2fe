package com.selrora.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.selrora.server.KotlinAppRoutes.fail;
import static com.selrora.server.KotlinAppRoutes.ok;
import static com.selrora.server.KotlinAppRoutes.withUrl;
import static com.selrora.server.Router.obj;

/*
 * Kotlin app, the discover tab and what hangs off it (envelopes of KotlinAppRoutes):
 *   GET  /app/banner/page                                   -> seed "banners" (href, title, imgUrl)
 *   POST /app/video/recom                                   -> the "videos" marked recom, by sortCode
 *   POST /app/video/category                                -> seed "videoCategories" (value, text)
 *   POST /app/video/category/cards  category [, lastSort]   -> the next CARDS videos of the category after lastSort
 *   POST /app/video/page            videoId                 -> the video with its author (a play is counted)
 *   POST /live/lvplay/getplayurl    roomId, userToken       -> the game page's URL for that room ("-1": none)
 *   POST /game/sign/dream/hot                               -> the HOT most searched dream words
 *   POST /game/sign/dream           keyword                 -> the dreams whose name holds the keyword (each hit counted)
 *   GET  /game/sign/dailyLuck/resume  sign, date            -> the day's luck of the sign (seed "signs" id; "" the user's)
 *   GET  /game/sign/dailyLuck/detail  userId, sign, date    -> its luck today, tomorrow, this week, month and year
 *        (date yyyy-MM-dd, "" today; ratings 1..5 drawn from sign and period, texts from seed "luck")
 *   GET  /navi/json                                         -> seed "navigation" (the synastry pages' list rows)
 * (the live rooms' lists and joining a room: KotlinLiveRoutes)
 */
public final class KotlinDiscoverRoutes implements Router.Routes {
    static final int CARDS = 10, HOT = 8;

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        return null;
    }

    private static String str(JsonObject o, String key) { return o.has(key) ? o.get(key).getAsString() : ""; }

    private static List<Object> card(Request req, List<JsonObject> videos) {
        List<Object> out = new ArrayList<>();
        for (JsonObject v : videos) out.add(obj("videoId", v.get("videoId").getAsInt(), "sortCode", v.get("sortCode").getAsInt(),
                "title", str(v, "title"), "cover", withUrl(req, v, "cover").get("cover").getAsString(),
                "likes", v.get("likes").getAsInt(), "play", v.get("play").getAsInt(), "collects", v.get("collects").getAsInt()));
        return out;
    }

    private static List<JsonObject> videosBySort(Request req) {
        List<JsonObject> all = new ArrayList<>(req.state.list("videos"));
        all.sort(Comparator.comparingInt(v -> v.get("sortCode").getAsInt()));
        return all;
    }

    private static final String[] ASPECTS = {"summary", "love", "health", "career", "money"};

    private static int draw(String seed, int n) { return Math.floorMod(seed.hashCode(), n); }

    /** The sign asked for, else the user's (userId, else the signed-in one); null when none is known. */
    private static JsonObject sign(Request req) {
        String id = req.param("sign", "");
        if (id.isEmpty()) {
            String userId = req.param("userId", "");
            State.Session s = req.state.session(req.header("accessToken"));
            User u = !userId.isEmpty() ? req.state.user(Long.parseLong(userId)) : s == null ? null : req.state.user(s.userId);
            if (u == null || u.sign == 0) return null;
            id = String.valueOf(u.sign);
        }
        return find(req.state.list("signs"), "id", id);
    }

    private static LocalDate date(Request req) {
        String d = req.param("date", "");
        return d.isEmpty() ? Instant.ofEpochMilli(req.state.now()).atZone(ZoneId.of("Asia/Shanghai")).toLocalDate() : LocalDate.parse(d);
    }

    /** The luck of sign over period key: a rating 1..5 a day, a text for longer periods. */
    private static Map<String, Object> luck(Request req, JsonObject sign, String key, boolean day) {
        List<JsonObject> signs = req.state.list("signs");
        JsonArray texts = req.state.seed.getAsJsonObject("luck").getAsJsonArray("texts"), colors = req.state.seed.getAsJsonObject("luck").getAsJsonArray("colors");
        Map<String, Object> m = obj("date", key);
        for (String a : ASPECTS) {
            int rating = draw(str(sign, "id") + "|" + key + "|" + a, 5) + 1;
            m.put(a, day ? String.valueOf(rating) : texts.get(rating - 1).getAsString());
        }
        if (day) {
            m.put("presummary", texts.get(Integer.parseInt((String) m.get("summary")) - 1).getAsString());
            m.put("star", str(signs.get(draw(str(sign, "id") + key + "star", signs.size())), "name"));
            m.put("color", colors.get(draw(str(sign, "id") + key + "color", colors.size())).getAsString());
            m.put("number", String.valueOf(draw(str(sign, "id") + key + "number", 10)));
        }
        return m;
    }

    @Override
    public void register(Router r) {
        r.get("/navi/json", req -> {
            synchronized (req.state) {
                return ok(new ArrayList<>(req.state.list("navigation")));
            }
        });
        r.get("/game/sign/dailyLuck/resume", req -> {
            synchronized (req.state) {
                JsonObject sign = sign(req);
                if (sign == null) return fail(10020, "请先完善出生日期");
                return ok(luck(req, sign, date(req).toString(), true));
            }
        });
        r.get("/game/sign/dailyLuck/detail", req -> {
            synchronized (req.state) {
                JsonObject sign = sign(req);
                if (sign == null) return fail(10020, "请先完善出生日期");
                LocalDate d = date(req);
                Map<String, Object> detail = obj("astroid", sign.get("id").getAsInt(), "astroname", str(sign, "name"),
                        "today", luck(req, sign, d.toString(), true), "tomorrow", luck(req, sign, d.plusDays(1).toString(), true),
                        "week", luck(req, sign, d.get(IsoFields.WEEK_BASED_YEAR) + "-W" + d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR), false),
                        "month", luck(req, sign, d.toString().substring(0, 7), false), "year", luck(req, sign, String.valueOf(d.getYear()), false));
                return ok(obj("detail", detail, "headUrl", req.baseUrl + "/files/sign_" + str(sign, "id") + ".png",
                        "sign", obj("name", str(sign, "name"), "date", str(sign, "date"))));
            }
        });
        r.post("/game/sign/dream/hot", req -> {
            synchronized (req.state) {
                List<JsonObject> dreams = new ArrayList<>(req.state.list("dreamTopics"));
                dreams.sort(Comparator.comparingInt((JsonObject d) -> d.get("hits").getAsInt()).reversed());
                List<String> hot = new ArrayList<>();
                for (JsonObject d : dreams.subList(0, Math.min(HOT, dreams.size()))) hot.add(str(d, "name"));
                return ok(hot);
            }
        });
        r.post("/game/sign/dream", req -> {
            String keyword = req.param("keyword", "").trim();
            List<Object> out = new ArrayList<>();
            if (keyword.isEmpty()) return ok(out);
            synchronized (req.state) {
                for (JsonObject d : req.state.list("dreamTopics")) {
                    if (!str(d, "name").contains(keyword)) continue;
                    d.addProperty("hits", d.get("hits").getAsInt() + 1);
                    out.add(obj("name", str(d, "name"), "content", str(d, "content")));
                }
            }
            return ok(out);
        });
        r.get("/app/banner/page", req -> {
            List<Object> out = new ArrayList<>();
            synchronized (req.state) {
                for (JsonObject b : req.state.list("banners")) out.add(withUrl(req, withUrl(req, b, "imgUrl"), "href"));
            }
            return ok(out);
        });
        r.post("/app/video/recom", req -> {
            synchronized (req.state) {
                List<JsonObject> recom = new ArrayList<>();
                for (JsonObject v : videosBySort(req)) if (v.has("recom") && v.get("recom").getAsBoolean()) recom.add(v);
                return ok(card(req, recom));
            }
        });
        r.post("/app/video/category", req -> {
            synchronized (req.state) {
                return ok(new ArrayList<>(req.state.list("videoCategories")));
            }
        });
        r.post("/app/video/category/cards", req -> {
            String category = req.param("category", "");
            int after = req.intParam("lastSort", Integer.MIN_VALUE);
            synchronized (req.state) {
                List<JsonObject> page = new ArrayList<>();
                for (JsonObject v : videosBySort(req)) {
                    if (page.size() == CARDS) break;
                    if (str(v, "category").equals(category) && v.get("sortCode").getAsInt() > after) page.add(v);
                }
                return ok(card(req, page));
            }
        });
        r.post("/app/video/page", req -> {
            synchronized (req.state) {
                JsonObject v = find(req.state.list("videos"), "videoId", req.param("videoId", ""));
                if (v == null) return fail(10010, "视频不存在");
                v.addProperty("play", v.get("play").getAsInt() + 1);
                User author = req.state.user(v.get("authorId").getAsLong());
                return ok(obj("videoId", v.get("videoId").getAsInt(), "videoTitle", str(v, "title"),
                        "videoUrl", withUrl(req, v, "videoUrl").get("videoUrl").getAsString(),
                        "authorId", author.id, "authorName", author.nickname, "authorHeadUrl", author.headUrl,
                        "likes", v.get("likes").getAsInt(), "collects", v.get("collects").getAsInt(), "comments", 0, "shares", 0,
                        "like", false, "collect", false, "timeLong", v.get("timeLong").getAsInt(), "upTime", str(v, "upTime")));
            }
        });
        r.post("/live/lvplay/getplayurl", req -> {
            String token = req.param("userToken", "");
            State.Session s = req.state.session(token);
            int userType = s == null ? 0 : req.state.user(s.userId).userType;
            return ok(req.baseUrl + "/game/index.html?userToken=" + token + "&userType=" + userType + "&roomId=" + req.param("roomId", "-1"));
        });
    }
}
