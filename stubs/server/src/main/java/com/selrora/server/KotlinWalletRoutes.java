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
 * Kotlin app: consult orders, wallet recharge, coupons and invitation codes. Consult orders are
 * the live state's orders (KotlinLiveRoutes; seed "consultOrders" adds some); recharge orders are kept in
 * "rechargeOrders"; coupons are seed "coupons" (status 1 usable, 2 used, 3 expired; expireAt ms, optional).
 * 1 yuan = 10 星光.
 *
 *   POST /account/user/wallet/recharge/choice optionId, amount -> {data: orderNo} of a new unpaid recharge order
 *                                                  (the custom option, coin < 0, buys amount x 10 星光)
 *   POST /pay/pay/add                              (KotlinLiveRoutes; a recharge order is handed to payRecharge)
 *   POST /pay/wechat/notify  prepayid              what WeChat calls once the user paid: the order is paid, a
 *                                                  recharge credits its 星光
 *   POST /order/order/recharge/records page, pageSize -> paid recharges by month; /recharge/detail orderId
 *   POST /order/order/consult/list page, pageSize  -> consult orders by month; /consult/page orderId -> its details
 *   POST /account/account/coupon/list | invalid    -> usable | used and expired coupons
 *   POST /app/active/invite/type inviteCode, activityCode -> another user's code, once per user: a coupon granted
 *
 * Refusals: 600004 no such order / already paid, 600005 no such option or a wrong amount, 600006 a wrong or own
 * invitation code, 600007 an invitation code already entered, 600008 a recharge paid with 星光.
 */
public final class KotlinWalletRoutes implements Router.Routes {
    static final int NO_OPTION = 600005, BAD_CODE = 600006, CODE_USED = 600007, NOT_WECHAT = 600008;
    static final long COUPON_DAYS = 30;
    private static final String PREPAY = "prepay_";

    private static String fmt(long t, String pattern) { return new SimpleDateFormat(pattern).format(new Date(t)); }

    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    /** A seed consult order in the live state's form. */
    static Map<String, Object> consultOrder(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : o.keySet()) m.put(k, o.get(k).isJsonNull() ? null : o.get(k).getAsString());
        m.put("userId", o.get("userId").getAsLong());
        m.put("consultantId", o.get("consultantId").getAsLong());
        m.put("amount", o.get("amount").getAsDouble());
        m.put("status", o.get("status").getAsInt());
        m.put("time", o.get("time").getAsLong());
        return m;
    }

    static JsonObject recharge(State s, String orderNo) {
        for (JsonObject o : s.list("rechargeOrders")) if (str(o, "orderNo").equals(orderNo)) return o;
        return null;
    }

    /** pay/pay/add for a recharge order: null when orderNo names none. */
    static Object payRecharge(Request req, User u) {
        synchronized (req.state) {
            JsonObject o = recharge(req.state, req.param("orderId", ""));
            if (o == null) return null;
            if (o.get("userId").getAsLong() != u.id || o.get("status").getAsInt() != 0) return fail(KotlinLiveRoutes.NO_ORDER, "订单不存在或已支付");
            if ("100".equals(req.param("pay_id"))) return fail(NOT_WECHAT, "星光充值请选择其他支付方式");
            return ok(obj("appid", "wx-local", "sign", "s" + req.state.nextId(), "partnerid", "local",
                    "prepayid", PREPAY + str(o, "orderNo"), "noncestr", "n" + req.state.nextId(), "timestamp", String.valueOf(req.state.now() / 1000)));
        }
    }

    /** Groups records (newest first) by their "month" into RecordsResponse rows, under key. */
    private static List<Object> byMonth(List<Map<String, Object>> records, String key) {
        Map<String, List<Object>> months = new LinkedHashMap<>();
        for (Map<String, Object> r : records) months.computeIfAbsent((String) r.get("month"), k -> new ArrayList<>()).add(r);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : months.entrySet()) {
            out.add(obj("month", e.getKey(), "records", key.equals("records") ? e.getValue() : new ArrayList<>(),
                    "list", key.equals("list") ? e.getValue() : new ArrayList<>()));
        }
        return out;
    }

    private static Map<String, Object> record(long orderId, String orderNo, long time) {
        return obj("orderId", orderId, "orderNo", orderNo, "month", fmt(time, "yyyy年MM月"), "day", fmt(time, "MM-dd HH:mm"),
                "time", fmt(time, "yyyy-MM-dd HH:mm"));
    }

    private static long id(String orderNo) { return Long.parseLong(orderNo.substring(1)); }

    private static Map<String, Object> consult(KotlinLiveRoutes.Live l, User u, String orderId) {
        for (Map<String, Object> o : l.orders) {
            if ((Long) o.get("userId") == u.id && String.valueOf(id((String) o.get("orderNo"))).equals(orderId)) return o;
        }
        return null;
    }

    private static Map<String, Object> coupon(JsonObject c, int status) {
        return obj("couponName", str(c, "couponName"), "quota", str(c, "quotaText"), "speciesName", str(c, "speciesName"),
                "expireTime", c.has("expireAt") ? fmt(c.get("expireAt").getAsLong(), "yyyy-MM-dd") : "", "status", status);
    }

    /** The user's coupons: usable ones, or used and expired ones. */
    private static List<Object> coupons(State s, User u, boolean usable) {
        List<Object> out = new ArrayList<>();
        synchronized (s) {
            for (JsonObject c : s.list("coupons")) {
                if (c.get("userId").getAsLong() != u.id) continue;
                int status = c.get("status").getAsInt();
                if (status == 1 && c.has("expireAt") && c.get("expireAt").getAsLong() < s.now()) status = 3;
                if ((status == 1) == usable) out.add(coupon(c, status));
            }
        }
        return out;
    }

    @Override
    public void register(Router r) {
        r.post("/account/user/wallet/recharge/choice", req -> {
            User u = user(req);
            synchronized (req.state) {
                JsonObject option = null;
                for (JsonObject o : req.state.list("rechargeOptions")) if (str(o, "optionId").equals(req.param("optionId", ""))) option = o;
                if (option == null) return fail(NO_OPTION, "充值选项不存在");
                double yuan;
                long coin = option.get("coin").getAsLong();
                if (coin < 0) {
                    try {
                        yuan = Double.parseDouble(req.param("amount", ""));
                    } catch (NumberFormatException e) {
                        yuan = 0;
                    }
                    coin = Math.round(yuan * KotlinLiveRoutes.COINS_PER_YUAN);
                    if (coin < 1) return fail(NO_OPTION, "请输入正确的充值金额");
                } else {
                    yuan = Double.parseDouble(str(option, "price").replace("元", ""));
                }
                JsonObject o = new JsonObject();
                o.addProperty("orderNo", "R" + req.state.nextId());
                o.addProperty("userId", u.id);
                o.addProperty("coin", coin);
                o.addProperty("paid", KotlinLiveRoutes.fmt(yuan) + "元");
                o.addProperty("status", 0);
                req.state.list("rechargeOrders").add(o);
                return ok(str(o, "orderNo"));
            }
        });
        r.post("/pay/wechat/notify", req -> {
            String orderNo = req.param("prepayid", "").replace(PREPAY, "");
            long now = req.state.now();
            synchronized (req.state) {
                JsonObject o = recharge(req.state, orderNo);
                if (o != null) {
                    if (o.get("status").getAsInt() != 0) return fail(KotlinLiveRoutes.NO_ORDER, "订单不存在或已支付");
                    o.addProperty("status", 1);
                    o.addProperty("time", now);
                    o.addProperty("payWay", "微信支付");
                    o.addProperty("thirdpartyOrderNo", "wx" + req.state.nextId());
                    req.state.credit(req.state.user(o.get("userId").getAsLong()), o.get("coin").getAsLong());
                    return ok("");
                }
            }
            KotlinLiveRoutes.Live l = KotlinLiveRoutes.live(req.state);
            synchronized (l) {
                for (Map<String, Object> c : l.orders) {
                    if (c.get("orderNo").equals(orderNo) && (int) c.get("status") == 0) {
                        c.put("status", 1);
                        c.put("payTime", fmt(now, "yyyy-MM-dd HH:mm"));
                        return ok("");
                    }
                }
            }
            return fail(KotlinLiveRoutes.NO_ORDER, "订单不存在或已支付");
        });
        r.post("/order/order/recharge/records", req -> {
            User u = user(req);
            List<Map<String, Object>> records = new ArrayList<>();
            synchronized (req.state) {
                List<JsonObject> all = req.state.list("rechargeOrders");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject o = all.get(i);
                    if (o.get("userId").getAsLong() != u.id || o.get("status").getAsInt() != 1) continue;
                    Map<String, Object> rec = record(id(str(o, "orderNo")), str(o, "orderNo"), o.get("time").getAsLong());
                    rec.putAll(obj("coin", o.get("coin").getAsLong(), "paid", str(o, "paid"), "amount", str(o, "paid"),
                            "status", "1", "title", "星光充值"));
                    records.add(rec);
                }
            }
            return ok(byMonth(State.page(records, req.intParam("page", 1), req.intParam("pageSize", 20)), "records"));
        });
        r.post("/order/order/recharge/detail", req -> {
            User u = user(req);
            synchronized (req.state) {
                for (JsonObject o : req.state.list("rechargeOrders")) {
                    if (o.get("userId").getAsLong() == u.id && o.get("status").getAsInt() == 1
                            && String.valueOf(id(str(o, "orderNo"))).equals(req.param("orderId", ""))) {
                        return ok(obj("coin", o.get("coin").getAsLong() + "星光", "finishTime", fmt(o.get("time").getAsLong(), "yyyy-MM-dd HH:mm"),
                                "orderNo", str(o, "orderNo"), "paid", str(o, "paid"), "payWay", str(o, "payWay"),
                                "thirdpartyOrderNo", str(o, "thirdpartyOrderNo")));
                    }
                }
            }
            return fail(KotlinLiveRoutes.NO_ORDER, "订单不存在");
        });
        r.post("/order/order/consult/list", req -> {
            User u = user(req);
            List<Map<String, Object>> records = new ArrayList<>();
            KotlinLiveRoutes.Live l = KotlinLiveRoutes.live(req.state);
            synchronized (l) {
                for (int i = l.orders.size() - 1; i >= 0; i--) {
                    Map<String, Object> o = l.orders.get(i);
                    if ((Long) o.get("userId") != u.id) continue;
                    String orderNo = (String) o.get("orderNo");
                    Map<String, Object> rec = record(id(orderNo), orderNo, o.get("time") == null ? req.state.now() : (Long) o.get("time"));
                    User c = req.state.user((Long) o.get("consultantId"));
                    rec.putAll(obj("coin", 0, "paid", KotlinLiveRoutes.fmt((Double) o.get("amount")), "amount", KotlinLiveRoutes.fmt((Double) o.get("amount")) + "元",
                            "status", String.valueOf(o.get("status")), "title", (c == null ? "" : c.nickname) + " 咨询 " + o.get("totalTime")));
                    records.add(rec);
                }
            }
            return ok(byMonth(State.page(records, req.intParam("page", 1), req.intParam("pageSize", 20)), "list"));
        });
        r.post("/order/order/consult/page", req -> {
            User u = user(req);
            KotlinLiveRoutes.Live l = KotlinLiveRoutes.live(req.state);
            synchronized (l) {
                Map<String, Object> o = consult(l, u, req.param("orderId", ""));
                if (o == null) return fail(KotlinLiveRoutes.NO_ORDER, "订单不存在");
                User c = req.state.user((Long) o.get("consultantId"));
                Map<String, Object> d = new LinkedHashMap<>(o);
                d.putAll(obj("amount", KotlinLiveRoutes.fmt((Double) o.get("amount")), "consultantName", c == null ? "" : c.nickname,
                        "price", o.containsKey("price") ? o.get("price") : KotlinLiveRoutes.fmt(KotlinLiveRoutes.fee(req.state, (Long) o.get("consultantId"))) + "元/分钟"));
                d.remove("userId");
                d.remove("time");
                return ok(d);
            }
        });
        r.post("/account/account/coupon/list", req -> ok(coupons(req.state, user(req), true)));
        r.post("/account/account/coupon/invalid", req -> ok(coupons(req.state, user(req), false)));
        r.post("/app/active/invite/type", req -> {
            User u = user(req);
            String code = req.param("inviteCode", "").trim();
            synchronized (req.state) {
                User inviter = null;
                for (User x : req.state.users.values()) if (!code.isEmpty() && code.equalsIgnoreCase(x.inviteCode)) inviter = x;
                if (inviter == null || inviter.id == u.id) return fail(BAD_CODE, "邀请码无效");
                if (!u.inviterId.isEmpty()) return fail(CODE_USED, "您已填写过邀请码");
                u.inviterId = String.valueOf(inviter.id);
                JsonObject c = new JsonObject();
                c.addProperty("userCouponId", String.valueOf(req.state.nextId()));
                c.addProperty("userId", u.id);
                c.addProperty("couponName", "体验券");
                c.addProperty("quotaText", "5分钟");
                c.addProperty("minutes", 5);
                c.addProperty("speciesName", "连麦咨询");
                c.addProperty("status", 1);
                c.addProperty("expireAt", req.state.now() + COUPON_DAYS * 86400000L);
                req.state.list("coupons").add(c);
                return ok("");
            }
        });
    }
}
