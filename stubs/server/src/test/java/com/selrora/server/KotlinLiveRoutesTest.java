package com.selrora.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** The live-room rules: balances, locked gifts, the mic queue and unpaid orders, host-only actions. */
public class KotlinLiveRoutesTest {
    private final Server server = start();
    private final String viewer = server.state.issue(server.state.user(10001)).accessToken;
    private final String host = server.state.issue(server.state.user(10002)).accessToken;

    private static Server start() {
        try { return Server.start(0); } catch (Exception e) { throw new RuntimeException(e); }
    }

    @After
    public void stop() { server.stop(); }

    /** The errorCode of POST path (form) as token. */
    private int code(String token, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestProperty("accessToken", token);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) { os.write(form.getBytes(StandardCharsets.UTF_8)); }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) { for (int n; (n = in.read()) >= 0; ) b.write(n); }
        JsonObject o = JsonParser.parseString(b.toString("UTF-8")).getAsJsonObject();
        return o.get("errorCode").getAsInt();
    }

    private long coins() { return server.state.user(10001).coins; }

    @Test
    public void giftsNeedTheBalanceAndLockedOnesAPaidConsultOrder() throws Exception {
        server.state.user(10001).coins = 15;
        assertEquals(0, code(viewer, "/live/room/user/in", "roomId=1"));
        assertEquals(KotlinLiveRoutes.SHORT, code(viewer, "/live/room/gift/in", "roomId=1&giftId=2&giftNum=2"));
        assertEquals(15, coins());
        assertEquals(0, code(viewer, "/live/room/gift/in", "roomId=1&giftId=2&giftNum=1"));
        assertEquals(5, coins());
        assertEquals(KotlinLiveRoutes.LOCKED, code(viewer, "/live/room/gift/in", "roomId=1&giftId=3&giftNum=1"));

        // a consultation of 8 minutes, 5 of them free with the coupon: 9 yuan = 90 星光
        assertEquals(0, code(viewer, "/live/room/meet/in", "roomId=1&userCouponId=1"));
        assertEquals(KotlinLiveRoutes.IN_QUEUE, code(viewer, "/live/room/meet/in", "roomId=1&userCouponId=0"));
        assertEquals(0, code(host, "/live/room/meet/examineconsultant", "roomId=1&isOK=true&userId=10001"));
        assertEquals(0, code(viewer, "/live/room/meet/examineuser", "roomId=1&isOK=true"));
        server.state.advance(8 * 60 - 30);
        assertEquals(0, code(viewer, "/live/room/meet/out", "roomId=1"));
        assertEquals(KotlinLiveRoutes.UNPAID, code(viewer, "/live/room/meet/in", "roomId=1&userCouponId=0"));
        String order = "C" + (server.state.nextId() - 1);
        assertEquals(KotlinLiveRoutes.SHORT, code(viewer, "/pay/pay/add", "pay_id=100&orderId=" + order));
        server.state.user(10001).coins = 100;
        assertEquals(0, code(viewer, "/pay/pay/add", "pay_id=100&orderId=" + order));
        assertEquals(10, coins());
        assertEquals(KotlinLiveRoutes.NO_ORDER, code(viewer, "/pay/pay/add", "pay_id=100&orderId=" + order));
        server.state.user(10001).coins = 50;
        assertEquals(0, code(viewer, "/live/room/gift/in", "roomId=1&giftId=3&giftNum=1"));
        assertEquals(0, code(viewer, "/live/room/meet/in", "roomId=1&userCouponId=0"));
    }

    @Test
    public void onlyTheHostModeratesAndTheModerationHolds() throws Exception {
        assertEquals(0, code(viewer, "/live/room/user/in", "roomId=1"));
        assertEquals(KotlinLiveRoutes.NOT_HOST, code(viewer, "/live/room/upnotice", "roomId=1&external=x"));
        assertEquals(KotlinLiveRoutes.NOT_HOST, code(viewer, "/live/room/user/kickout", "roomId=1&userId=10002"));
        assertEquals(0, code(host, "/live/room/shutup/in", "roomId=1&userId=10001"));
        assertEquals(KotlinLiveRoutes.SHUT_UP, code(viewer, "/live/room/sendmsg/sendmessage", "roomId=1&msg=hi"));
        assertEquals(0, code(host, "/live/room/shutup/out", "roomId=1&userId=10001"));
        assertEquals(0, code(viewer, "/live/room/sendmsg/sendmessage", "roomId=1&msg=hi"));
        assertEquals(0, code(host, "/live/room/meet/suspendstatus", "roomId=1"));
        assertEquals(KotlinLiveRoutes.QUEUE_PAUSED, code(viewer, "/live/room/meet/in", "roomId=1&userCouponId=0"));
        assertEquals(0, code(host, "/live/room/user/kickout", "roomId=1&userId=10001"));
        assertEquals(KotlinLiveRoutes.KICKED, code(viewer, "/live/room/user/in", "roomId=1"));
        assertEquals(0, code(host, "/live/room/del", "roomId=1"));
        assertEquals(KotlinLiveRoutes.CLOSED, code(host, "/live/room/user/in", "roomId=1"));
    }
}
