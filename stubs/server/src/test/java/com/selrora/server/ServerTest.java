package com.selrora.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Test;
import org.mindrot.jbcrypt.BCrypt;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import static org.junit.Assert.*;

public class ServerTest {
    private final Server server = start();
    private int status;

    private static Server start() {
        try { return Server.start(0); } catch (Exception e) { throw new RuntimeException(e); }
    }

    @After
    public void stop() { server.stop(); }

    /** body: form parameters (POST) or null (GET); header: name, value. */
    private String call(String path, String form, String... header) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http") ? path : server.url() + path).openConnection();
        for (int i = 0; i < header.length; i += 2) c.setRequestProperty(header[i], header[i + 1]);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) { os.write(form.getBytes(StandardCharsets.UTF_8)); }
        }
        status = c.getResponseCode();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            for (int n; in != null && (n = in.read()) >= 0; ) b.write(n);
        }
        return b.toString("UTF-8");
    }

    private JsonObject json(String path, String form, String... header) throws Exception {
        return JsonParser.parseString(call(path, form, header)).getAsJsonObject();
    }

    @Test
    public void javaAppSessionExpiresWith401AndRefreshes() throws Exception {
        JsonObject token = json("/api/auth/login/password", "phone=13800000002&password=12345678")
                .getAsJsonObject("data").getAsJsonObject("token");
        String access = token.get("accessToken").getAsString();
        // the app appends "==" to part [1] and reads the authorities
        String payload = new String(Base64.getDecoder().decode(access.split("\\.")[1] + "=="), StandardCharsets.UTF_8);
        assertTrue(payload.contains("ROLE_tarot_c"));
        String auth = "Bearer " + access;
        assertEquals("塔罗师月影", json("/api/user", null, "Authorization", auth).getAsJsonObject("data").get("nickname").getAsString());

        server.state.advance(State.ACCESS_SECONDS);
        call("/api/user", null, "Authorization", auth);
        assertEquals(401, status);
        JsonObject fresh = json("/api/auth/refresh", "refreshToken=" + token.get("refreshToken").getAsString()).getAsJsonObject("data");
        call("/api/user", null, "Authorization", "Bearer " + fresh.get("accessToken").getAsString());
        assertEquals(200, status);
    }

    @Test
    public void kotlinAppSessionExpiredIs40400AndLostIs40401() throws Exception {
        json("/app/public/send", "phone=13900000009&scene=login");
        String code = server.state.lastSmsCode("13900000009");
        JsonObject info = json("/app/login/sms", "phone=13900000009&source=Android&smsCode=" + code).getAsJsonObject("data");
        String access = info.get("accessToken").getAsString();
        assertEquals(0, json("/user/common/user/getMyInfo", null, "accessToken", access).get("errorCode").getAsInt());

        server.state.advance(State.ACCESS_SECONDS);
        assertEquals(40400, json("/user/common/user/getMyInfo", null, "accessToken", access).get("errorCode").getAsInt());
        assertEquals(40401, json("/user/common/user/getMyInfo", null, "accessToken", "nope").get("errorCode").getAsInt());
        String refresh = info.get("refreshToken").getAsString();
        assertEquals(0, json("/app/login/refreshToken", "accessToken=" + access + "&refreshToken=" + refresh).get("errorCode").getAsInt());
        assertEquals(40401, json("/app/login/refreshToken", "accessToken=" + access + "&refreshToken=" + refresh).get("errorCode").getAsInt());
    }

    @Test
    public void smsCodeWrongRefusedRightAccepted() throws Exception {
        JsonObject msm = json("/api/auth/sms", "phone=13800000001").getAsJsonObject("data");
        String code = server.state.lastSmsCode("13800000001");
        assertTrue(BCrypt.checkpw(code, msm.get("secretCode").getAsString()));
        assertTrue(msm.get("registered").getAsBoolean());
        String wrong = code.equals("000000") ? "111111" : "000000";
        JsonObject refused = json("/api/auth/login/sms", "phone=13800000001&code=" + wrong);
        assertFalse(refused.get("success").getAsBoolean());
        assertFalse(refused.get("message").getAsString().isEmpty());
        JsonObject login = json("/api/auth/login/sms", "phone=13800000001&code=" + code);
        assertTrue(login.getAsJsonObject("data").getAsJsonObject("user").get("completed").getAsBoolean());
    }

    @Test
    public void uploadNeedsTokenAndIsServed() throws Exception {
        String auth = "Bearer " + server.state.issue(server.state.user(10001)).accessToken;
        String token = json("/api/upload/token", null, "Authorization", auth).get("data").getAsString();
        call("/upload?token=bad&key=a.png", "x");
        assertEquals(401, status);
        String url = json("/upload?token=" + token + "&key=BLOG_IM_10001_1_0", "bytes").get("url").getAsString();
        assertEquals("bytes", call(url, null));
    }

    @Test
    public void pagingAndOverdraft() {
        assertEquals(Arrays.asList(3, 4), State.page(Arrays.asList(1, 2, 3, 4, 5), 2, 2));
        assertTrue(State.page(Arrays.asList(1, 2, 3), 3, 2).isEmpty());
        User u = server.state.user(10001);
        assertFalse(server.state.spend(u, u.coins + 1));
        assertEquals(100, u.coins);
    }
}
