package com.selrora.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.selrora.server.KotlinAppRoutes.fail;
import static com.selrora.server.KotlinAppRoutes.ok;
import static com.selrora.server.KotlinAppRoutes.user;
import static com.selrora.server.Router.obj;

/*
 * Kotlin app: counsellors. Their home page (live/room/consult/home), becoming one (user/consultant/consultant/settle/*,
 * the test questions of seed "consultTests") and their workspace (earnings from the consult orders and gifts of
 * KotlinLiveRoutes, orders by month, tags and good-at items, levels of seed "consultLevels").
 *
 * Settle-in status (settle/status): -2 no application, 0 under review, -3 rejected (may apply again), 1 approved,
 * 2 real-name info given, 3 counsellor. An application is reviewed REVIEW_SECONDS after it is sent: rejected when
 * the age is under 18 or the phone is not a mobile number. Becoming a counsellor (settle/tobe, status 2 only) sets
 * userType 1 and adds the user to "counsellors" with the partner flag.
 *
 * Refusals: 700001 not a counsellor, 700002 wrong settle-in status, 700003 a field missing or malformed,
 * 700004 more than MAX_TAGS, 700005 level not reached.
 */
public final class KotlinConsultRoutes implements Router.Routes {
    static final int NOT_COUNSELLOR = 700001, WRONG_STATUS = 700002, BAD_FIELD = 700003, TOO_MANY = 700004, NOT_REACHED = 700005;
    static final long REVIEW_SECONDS = 600;
    static final int MAX_TAGS = 3;

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }

    private static JsonArray array(List<String> l) {
        JsonArray a = new JsonArray();
        for (String s : l) a.add(s);
        return a;
    }

    private static JsonObject find(State s, String list, String key, long id) {
        for (JsonObject o : s.list(list)) if (o.get(key).getAsLong() == id) return o;
        return null;
    }

    private static JsonObject counsellor(Request req) {
        User u = user(req);
        JsonObject c = find(req.state, "counsellors", "userId", u.id);
        if (c == null || u.userType != 1) throw new Refused(200, fail(NOT_COUNSELLOR, "您还不是咨询师"));
        return c;
    }

    /** The user's settle-in record (made on first sight), its review done when due. */
    private static JsonObject settle(State s, User u) {
        JsonObject o = find(s, "settles", "userId", u.id);
        if (o == null) {
            o = new JsonObject();
            o.addProperty("userId", u.id);
            o.addProperty("status", find(s, "counsellors", "userId", u.id) != null && u.userType == 1 ? 3 : -2);
            s.list("settles").add(o);
        }
        if (o.get("status").getAsInt() == 0 && s.now() >= o.get("sentAt").getAsLong() + REVIEW_SECONDS * 1000) {
            boolean adult = str(o, "age").matches("\\d{1,3}") && Integer.parseInt(str(o, "age")) >= 18;
            o.addProperty("status", adult && str(o, "phone").matches("1\\d{10}") ? 1 : -3);
        }
        return o;
    }

    private static String missing(Request req, String... names) {
        for (String n : names) if (req.param(n, "").trim().isEmpty()) return n;
        return null;
    }

    // ---- money: the counsellor's consult orders (KotlinLiveRoutes) and the gifts of his rooms

    private static List<Map<String, Object>> orders(State s, long consultantId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : KotlinLiveRoutes.live(s).orders) if ((Long) o.get("consultantId") == consultantId) out.add(o);
        return out;
    }

    private static boolean paid(Map<String, Object> o) { return (int) o.get("status") == 1; }

    private static long time(Map<String, Object> o) { return o.get("time") == null ? 0 : (Long) o.get("time"); }

    private static int month(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        return c.get(Calendar.YEAR) * 100 + c.get(Calendar.MONTH) + 1;
    }

    /** 星光 given in the counsellor's rooms. */
    private static long giftCoins(State s, long consultantId) {
        long sum = 0;
        for (KotlinLiveRoutes.Room r : KotlinLiveRoutes.rooms(s, KotlinLiveRoutes.live(s)).values()) {
            if (r.consultantId == consultantId) for (long v : r.contribution.values()) sum += v;
        }
        return sum;
    }

    private static double paidSum(List<Map<String, Object>> orders, Integer month) {
        double sum = 0;
        for (Map<String, Object> o : orders) if (paid(o) && (month == null || month(time(o)) == month)) sum += (Double) o.get("amount");
        return sum;
    }

    private static String money(double d) { return String.format("%.2f", d); }

    // ---- levels (seed "consultLevels": name, card, orders, minutes, score, in order)

    private static int levelIndex(State s, JsonObject c) {
        List<JsonObject> levels = s.list("consultLevels");
        for (int i = 0; i < levels.size(); i++) if (str(levels.get(i), "name").equals(str(c, "level"))) return i;
        return 0;
    }

    private static Map<String, Object> levelPage(State s, JsonObject c) {
        List<JsonObject> levels = s.list("consultLevels");
        int at = levelIndex(s, c);
        JsonObject next = at + 1 < levels.size() ? levels.get(at + 1) : null;
        List<Map<String, Object>> orders = orders(s, c.get("userId").getAsLong());
        long paidOrders = 0, minutes = 0;
        for (Map<String, Object> o : orders) {
            if (!paid(o)) continue;
            paidOrders++;
            minutes += Long.parseLong(((String) o.get("totalTime")).replace("分钟", ""));
        }
        double score = c.has("score") ? c.get("score").getAsDouble() : 0;
        long needOrders = next == null ? 0 : next.get("orders").getAsLong(), needMinutes = next == null ? 0 : next.get("minutes").getAsLong();
        double needScore = next == null ? 0 : next.get("score").getAsDouble();
        List<Object> options = new ArrayList<>();
        options.add(obj("category", "订单数", "target", needOrders + "单", "achievement", paidOrders + "单", "full", paidOrders >= needOrders));
        options.add(obj("category", "咨询时长", "target", needMinutes + "分钟", "achievement", minutes + "分钟", "full", minutes >= needMinutes));
        options.add(obj("category", "评分", "target", String.valueOf(needScore), "achievement", String.valueOf(score), "full", score >= needScore));
        boolean allow = next != null;
        for (Object o : options) allow &= (Boolean) ((Map<?, ?>) o).get("full");
        return obj("title", str(levels.get(at), "name"), "levelCard", str(levels.get(at), "card"), "options", options, "allow", allow);
    }

    @Override
    public void register(Router r) {
        // ---- the counsellor's home page
        r.post("/live/room/consult/home", req -> {
            User me = user(req);
            User him = req.state.user(req.longParam("userId", 0));
            if (him == null) return fail(BAD_FIELD, "用户不存在");
            int fans = 0;
            synchronized (req.state) {
                for (User x : req.state.users.values()) if (x.follows.contains(him.id)) fans++;
            }
            JsonObject c = him.userType == 1 ? find(req.state, "counsellors", "userId", him.id) : null;
            Object info = c == null ? null : obj("fee", KotlinLiveRoutes.fmt(c.get("fee").getAsDouble()) + "元/分钟",
                    "levelName", str(c, "level"), "score", str(c, "score"), "tags", strings(c, "tags"), "wellIn", strings(c, "wellIn"));
            return ok(obj("consultantHomeResponse", obj("userId", String.valueOf(him.id), "selfStatus", him.selfState,
                    "rel", me.follows.contains(him.id) ? 2 : 1, "nickname", him.nickname, "headUrl", him.headUrl, "gender", him.sex,
                    "followNum", String.valueOf(him.follows.size()), "fansNum", String.valueOf(fans), "conSultantInfoDto", info),
                    "subscriptionStatus", false));
        });

        // ---- becoming a counsellor
        r.post("/user/consultant/consultant/settle/status", req -> {
            User u = user(req);
            synchronized (req.state) {
                return ok(settle(req.state, u).get("status").getAsInt());
            }
        });
        r.get("/user/consultant/test/list", req -> {
            user(req);
            List<Object> out = new ArrayList<>();
            for (JsonObject t : req.state.list("consultTests")) out.add(obj("id", str(t, "id"), "name", str(t, "name")));
            return ok(out);
        });
        r.post("/user/consultant/test/get", req -> {
            user(req);
            for (JsonObject t : req.state.list("consultTests")) if (str(t, "id").equals(req.param("testId", ""))) return ok(str(t, "content"));
            return fail(BAD_FIELD, "测试题不存在");
        });
        r.post("/user/consultant/consultant/settle/request", req -> {
            User u = user(req);
            String gap = missing(req, "name", "age", "gender", "workYear", "livePlace", "phone", "testId", "testAnswer");
            if (gap != null) return fail(BAD_FIELD, "请填写完整的入驻信息");
            if (req.param("testAnswer").length() > 1000) return fail(BAD_FIELD, "回答不能超过1000字");
            boolean test = false;
            for (JsonObject t : req.state.list("consultTests")) test |= str(t, "id").equals(req.param("testId"));
            if (!test) return fail(BAD_FIELD, "测试题不存在");
            synchronized (req.state) {
                JsonObject o = settle(req.state, u);
                int status = o.get("status").getAsInt();
                if (status != -2 && status != -3) return fail(WRONG_STATUS, status == 0 ? "入驻申请正在审核中" : "您已通过入驻审核");
                for (String k : new String[]{"name", "age", "gender", "workYear", "livePlace", "phone", "wellIn", "testId", "testAnswer"}) {
                    o.addProperty(k, req.param(k, "").trim());
                }
                o.addProperty("sentAt", req.state.now());
                o.addProperty("status", 0);
            }
            return ok("");
        });
        r.post("/user/consultant/consultant/settle/realInfo", req -> {
            User u = user(req);
            if (missing(req, "realName", "phone", "idCard", "bankCard") != null) return fail(BAD_FIELD, "请填写完整的实名信息");
            if (!req.param("phone").matches("1\\d{10}")) return fail(BAD_FIELD, "手机号码格式不正确");
            if (!req.param("idCard").matches("\\d{17}[\\dXx]")) return fail(BAD_FIELD, "身份证号格式不正确");
            if (!req.param("bankCard").matches("\\d{12,19}")) return fail(BAD_FIELD, "银行卡号格式不正确");
            synchronized (req.state) {
                JsonObject o = settle(req.state, u);
                if (o.get("status").getAsInt() != 1) return fail(WRONG_STATUS, "当前状态不能提交实名信息");
                for (String k : new String[]{"realName", "phone", "idCard", "bankCard"}) o.addProperty("real_" + k, req.param(k));
                o.addProperty("status", 2);
                return ok(obj("realName", str(o, "real_realName"), "idCard", str(o, "real_idCard")));
            }
        });
        r.get("/user/consultant/consultant/settle/realInfo", req -> {
            User u = user(req);
            synchronized (req.state) {
                JsonObject o = settle(req.state, u);
                if (!o.has("real_realName")) return fail(WRONG_STATUS, "未实名认证");
                return ok(obj("realName", str(o, "real_realName"), "idCard", str(o, "real_idCard")));
            }
        });
        r.post("/user/consultant/consultant/settle/page", req -> {
            User u = user(req);
            synchronized (req.state) {
                JsonObject o = settle(req.state, u);
                int status = o.get("status").getAsInt();
                if (status < 1) return fail(WRONG_STATUS, "尚未通过入驻审核");
                JsonObject c = find(req.state, "counsellors", "userId", u.id);
                List<JsonObject> levels = req.state.list("consultLevels");
                return ok(obj("headUrl", u.headUrl, "consultLevel", c == null ? str(levels.get(0), "name") : str(c, "level"),
                        "price", KotlinLiveRoutes.fmt(c == null ? levels.get(0).get("fee").getAsDouble() : c.get("fee").getAsDouble()) + "元/分钟",
                        "status", status, "joinTime", str(o, "joinTime")));
            }
        });
        r.post("/user/consultant/consultant/settle/tobe", req -> {
            User u = user(req);
            synchronized (req.state) {
                JsonObject o = settle(req.state, u);
                if (o.get("status").getAsInt() != 2) return fail(WRONG_STATUS, "请先完成实名认证");
                JsonObject level = req.state.list("consultLevels").get(0);
                JsonObject c = new JsonObject();
                c.addProperty("userId", u.id);
                c.addProperty("nickname", u.nickname);
                c.add("tags", new JsonArray());
                c.add("wellIn", array(str(o, "wellIn").isEmpty() ? new ArrayList<>() : java.util.Collections.singletonList(str(o, "wellIn"))));
                c.addProperty("level", str(level, "name"));
                c.addProperty("fee", level.get("fee").getAsDouble());
                c.addProperty("price", level.get("fee").getAsDouble());
                c.addProperty("score", 5.0);
                c.addProperty("partner", 1);
                c.addProperty("partnerName", "合伙人");
                req.state.list("counsellors").add(c);
                u.userType = 1;
                if (!u.authorities.contains("ROLE_tarot_c")) u.authorities.add("ROLE_tarot_c");
                o.addProperty("status", 3);
                o.addProperty("joinTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(req.state.now())));
            }
            return ok("");
        });

        // ---- the workspace: earnings
        r.get("/order/order/consult/profit", req -> {
            JsonObject c = counsellor(req);
            long id = c.get("userId").getAsLong();
            synchronized (KotlinLiveRoutes.live(req.state)) {
                List<Map<String, Object>> orders = orders(req.state, id);
                int now = month(req.state.now());
                long week = 0;
                for (Map<String, Object> o : orders) if (req.state.now() - time(o) < 7L * 86400 * 1000) week++;
                double consult = paidSum(orders, now), gifts = giftCoins(req.state, id) / (double) KotlinLiveRoutes.COINS_PER_YUAN;
                return ok(obj("orderNum", String.valueOf(week), "giftProfit", money(gifts), "consultProfit", money(consult),
                        "totalProfit", money(consult + gifts)));
            }
        });
        r.post("/live/room/getlivetimeorweek", req -> {
            JsonObject c = counsellor(req);
            long minutes = 0;
            synchronized (KotlinLiveRoutes.live(req.state)) {
                for (Map<String, Object> o : orders(req.state, c.get("userId").getAsLong())) {
                    if (req.state.now() - time(o) < 7L * 86400 * 1000) minutes += Long.parseLong(((String) o.get("totalTime")).replace("分钟", ""));
                }
            }
            return ok(minutes + "分钟");
        });
        r.get("/app/app/all/balance", req -> {
            JsonObject c = counsellor(req);
            long id = c.get("userId").getAsLong();
            synchronized (KotlinLiveRoutes.live(req.state)) {
                return ok(money(paidSum(orders(req.state, id), null) + giftCoins(req.state, id) / (double) KotlinLiveRoutes.COINS_PER_YUAN));
            }
        });
        r.post("/live/room/gift/honor", req -> {
            JsonObject c = counsellor(req);
            long id = c.get("userId").getAsLong();
            Map<String, Long> received = new LinkedHashMap<>();
            synchronized (KotlinLiveRoutes.live(req.state)) {
                for (KotlinLiveRoutes.Room room : KotlinLiveRoutes.rooms(req.state, KotlinLiveRoutes.live(req.state)).values()) {
                    if (room.consultantId == id) for (Map.Entry<String, Long> g : room.giftsReceived.entrySet()) received.merge(g.getKey(), g.getValue(), Long::sum);
                }
            }
            List<Object> list = new ArrayList<>();
            for (JsonObject g : req.state.list("gifts")) {
                Long n = received.get(str(g, "id"));
                if (n != null) list.add(obj("path", req.baseUrl + "/files/gift_" + str(g, "id") + ".png", "count", String.valueOf(n), "name", str(g, "name")));
            }
            return ok(obj("honorDtoInfoList", list, "honorValue", String.valueOf(giftCoins(req.state, id))));
        });
        r.get("/order/order/account/order/month", req -> {
            JsonObject c = counsellor(req);
            Map<Integer, Double> months = new LinkedHashMap<>();
            synchronized (KotlinLiveRoutes.live(req.state)) {
                List<Map<String, Object>> orders = orders(req.state, c.get("userId").getAsLong());
                for (int i = orders.size() - 1; i >= 0; i--) months.merge(month(time(orders.get(i))), paid(orders.get(i)) ? (Double) orders.get(i).get("amount") : 0, Double::sum);
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, Double> m : months.entrySet()) {
                out.add(obj("text", m.getKey() / 100 + "年" + m.getKey() % 100 + "月", "tag", "收入 ¥" + money(m.getValue()),
                        "value", m.getKey(), "itemInfo", new ArrayList<>()));
            }
            return ok(out);
        });
        r.post("/order/order/account/order", req -> {
            JsonObject c = counsellor(req);
            int month = req.intParam("month", 0);
            List<Object> out = new ArrayList<>();
            synchronized (KotlinLiveRoutes.live(req.state)) {
                List<Map<String, Object>> orders = orders(req.state, c.get("userId").getAsLong());
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Map<String, Object> o = orders.get(i);
                    if (month(time(o)) != month) continue;
                    User client = req.state.user((Long) o.get("userId"));
                    out.add(obj("amount", money((Double) o.get("amount")), "icon", client.headUrl, "orderNo", o.get("orderNo"),
                            "status", o.get("status"), "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time(o))),
                            "title", client.nickname + " 咨询" + o.get("totalTime")));
                }
            }
            return ok(out);
        });
        r.post("/order/order/unpaid/sum", req -> {
            JsonObject c = counsellor(req);
            double sum = 0;
            synchronized (KotlinLiveRoutes.live(req.state)) {
                for (Map<String, Object> o : orders(req.state, c.get("userId").getAsLong())) if (!paid(o)) sum += (Double) o.get("amount");
            }
            return ok(money(sum));
        });

        // ---- tags and good-at items: the counsellor's own ("isMine") beside the common ones of seed "consultTags"
        r.post("/user/consultant/consultant/tag/list", req -> {
            JsonObject c = counsellor(req);
            Map<String, Object> out = new LinkedHashMap<>();
            for (String[] kind : new String[][]{{"tags", "tags"}, {"wellIn", "wellIn"}}) {
                List<String> chosen = strings(c, kind[0]), mine = strings(c, "own_" + kind[0]);
                List<Object> items = new ArrayList<>();
                for (JsonObject t : req.state.list("consultTags")) {
                    if (str(t, "kind").equals(kind[0])) items.add(obj("tag", str(t, "tag"), "isMine", 0, "isSelect", chosen.contains(str(t, "tag")) ? 1 : 0));
                }
                for (String m : mine) items.add(obj("tag", m, "isMine", 1, "isSelect", chosen.contains(m) ? 1 : 0));
                out.put(kind[1], items);
            }
            return ok(out);
        });
        for (String[] kind : new String[][]{{"tag", "tags", "tag", "tags"}, {"wellIn", "wellIn", "wellIn", "wellIn"}}) {
            r.post("/user/consultant/consultant/" + kind[0] + "/add", req -> {
                JsonObject c = counsellor(req);
                String text = req.param(kind[2], "").trim();
                if (text.isEmpty()) return fail(BAD_FIELD, "请输入新标签");
                synchronized (req.state) {
                    List<String> mine = strings(c, "own_" + kind[1]);
                    if (mine.size() >= MAX_TAGS) return fail(TOO_MANY, "最多添加三个");
                    if (mine.contains(text)) return fail(BAD_FIELD, "标签已存在");
                    mine.add(text);
                    c.add("own_" + kind[1], array(mine));
                }
                return ok("");
            });
            r.post("/user/consultant/consultant/" + kind[0] + "/delete", req -> {
                JsonObject c = counsellor(req);
                String text = req.param(kind[3], "").trim();
                synchronized (req.state) {
                    List<String> mine = strings(c, "own_" + kind[1]), chosen = strings(c, kind[1]);
                    if (!mine.remove(text)) return fail(BAD_FIELD, "标签不存在");
                    chosen.remove(text);
                    c.add("own_" + kind[1], array(mine));
                    c.add(kind[1], array(chosen));
                }
                return ok("");
            });
        }
        r.post("/user/consultant/consultant/tag/set", req -> {
            JsonObject c = counsellor(req);
            List<String> tags = new ArrayList<>(), wellIns = new ArrayList<>();
            for (String t : req.param("tags", "").split(",")) if (!t.trim().isEmpty()) tags.add(t.trim());
            for (String t : req.param("wellIns", "").split(",")) if (!t.trim().isEmpty()) wellIns.add(t.trim());
            if (tags.size() > MAX_TAGS || wellIns.size() > MAX_TAGS) return fail(TOO_MANY, "最多选择3个");
            synchronized (req.state) {
                c.add("tags", array(tags));
                c.add("wellIn", array(wellIns));
            }
            return ok("");
        });

        // ---- levels
        r.get("/user/consultant/promote/page", req -> {
            JsonObject c = counsellor(req);
            synchronized (KotlinLiveRoutes.live(req.state)) {
                return ok(levelPage(req.state, c));
            }
        });
        r.get("/user/consultant/promote", req -> {
            JsonObject c = counsellor(req);
            synchronized (KotlinLiveRoutes.live(req.state)) {
                if (!(Boolean) levelPage(req.state, c).get("allow")) return fail(NOT_REACHED, "尚未达到晋级条件");
                JsonObject next = req.state.list("consultLevels").get(levelIndex(req.state, c) + 1);
                c.addProperty("level", str(next, "name"));
                c.addProperty("fee", next.get("fee").getAsDouble());
                c.addProperty("price", next.get("fee").getAsDouble());
            }
            return ok("");
        });
    }
}
