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

/** Recharge orders are paid once, through WeChat only; an invitation code counts once per user. */
public class KotlinWalletRoutesTest {
    private final Server server = start();
    private final String user = server.state.issue(server.state.user(10003)).accessToken;

    private static Server start() {
        try { return Server.start(0); } catch (Exception e) { throw new RuntimeException(e); }
    }

    @After
    public void stop() { server.stop(); }

    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestProperty("accessToken", user);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) { os.write(form.getBytes(StandardCharsets.UTF_8)); }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) { for (int n; (n = in.read()) >= 0; ) b.write(n); }
        return JsonParser.parseString(b.toString("UTF-8")).getAsJsonObject();
    }

    private int code(String path, String form) throws Exception { return post(path, form).get("errorCode").getAsInt(); }

    @Test
    public void aRechargeIsPaidOnceThroughWeChat() throws Exception {
        assertEquals(KotlinWalletRoutes.NO_OPTION, code("/account/user/wallet/recharge/choice", "optionId=9&amount=0"));
        String order = post("/account/user/wallet/recharge/choice", "optionId=1&amount=6").get("data").getAsString();
        assertEquals(KotlinWalletRoutes.NOT_WECHAT, code("/pay/pay/add", "pay_id=100&orderId=" + order));
        String prepay = post("/pay/pay/add", "pay_id=1&orderId=" + order).getAsJsonObject("data").get("prepayid").getAsString();
        assertEquals(0, code("/pay/wechat/notify", "prepayid=" + prepay));
        assertEquals(KotlinLiveRoutes.NO_ORDER, code("/pay/wechat/notify", "prepayid=" + prepay));
        assertEquals(60, server.state.user(10003).coins);
    }

    @Test
    public void anInvitationCodeCountsOnce() throws Exception {
        assertEquals(0, code("/app/active/invite/type", "inviteCode=a1b2c3&activityCode=CI"));
        assertEquals(KotlinWalletRoutes.CODE_USED, code("/app/active/invite/type", "inviteCode=D4E5F6&activityCode=CI"));
        assertEquals(1, post("/account/account/coupon/list", "").getAsJsonArray("data").size());
    }
}
