package com.selrora.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import org.junit.Test;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules of the Java app's main shell and home feed (JavaHomeRoutes), called through the router. */
public class JavaHomeRoutesTest {
    private final State state = State.load("/seed.json");
    private final Router router = new Router();

    public JavaHomeRoutesTest() {
        new JavaHomeRoutes().register(router);
    }

    /** The answer to method path?query from user userId. */
    private JsonObject call(long userId, String method, String path, String query) throws Exception {
        Headers headers = new Headers();
        headers.add("Authorization", "Bearer " + state.issue(state.user(userId)).accessToken);
        Map<String, String> captured = new HashMap<>();
        Request req = new Request(method, path, query, headers, new byte[0], "http://127.0.0.1", state);
        Router.Handler h = router.match(method, path, captured);
        req.putAll(captured);
        Object answer;
        try {
            answer = h.handle(req);
        } catch (Refused r) {
            answer = r.body;
        }
        return new Gson().toJsonTree(answer).getAsJsonObject();
    }

    private static boolean ok(JsonObject answer) {
        return answer.get("success").getAsBoolean();
    }

    @Test
    public void theNewcomerGiftIsSevenDaysOfVipOnce() throws Exception {
        User u = state.user(10001);
        assertFalse(call(10001, "GET", "/api/users/gift", null).get("data").getAsBoolean());
        assertTrue(ok(call(10001, "POST", "/api/users/gift", null)));
        assertTrue(u.vipUntil >= state.now() + 7 * 86400000L - 1000);
        assertFalse(ok(call(10001, "POST", "/api/users/gift", null)));
        assertTrue(call(10001, "GET", "/api/users/gift", null).get("data").getAsBoolean());
    }

    @Test
    public void signingInCountsOncePerDayAndOnlyEarlierDaysAreMadeUp() throws Exception {
        User u = state.user(10001);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(state.now());
        int today = c.get(Calendar.DAY_OF_MONTH);
        long coins = u.coins;
        assertTrue(ok(call(10001, "POST", "/api/users/sign", null)));
        assertEquals(coins + 5 + (today % 7 == 0 ? 10 : 0), u.coins);
        assertFalse(ok(call(10001, "POST", "/api/users/sign", null)));
        assertFalse(ok(call(10001, "POST", "/api/users/sign/supplement", "day=" + today)));
        if (today > 1) {
            assertTrue(ok(call(10001, "POST", "/api/users/sign/supplement", "day=" + (today - 1))));
            assertFalse(ok(call(10001, "POST", "/api/users/sign/supplement", "day=" + (today - 1))));
        }
        JsonArray days = call(10001, "GET", "/api/users/sign", null).getAsJsonArray("data");
        assertTrue(days.get(today - 1).getAsJsonObject().get("singIn").getAsBoolean());
    }

    @Test
    public void theFeedDeliversEachItemOnceAndPraisesBecomeNotifications() throws Exception {
        assertEquals(2, call(10001, "GET", "/api/users/client", "event=1&pageSize=1&page=1").getAsJsonArray("data").size() + 1);
        assertEquals(1, call(10001, "GET", "/api/users/client", "event=1&pageSize=1&page=2").getAsJsonArray("data").size());
        assertEquals(0, call(10001, "GET", "/api/users/client", "event=1&pageSize=1&page=3").getAsJsonArray("data").size());
        assertEquals(0, call(10001, "GET", "/api/users/client", "event=1&pageSize=50&page=1").getAsJsonArray("data").size());
        assertEquals(1, call(10001, "GET", "/api/users/client", "event=2&pageSize=50&page=1").getAsJsonArray("data").size());

        assertEquals(1, call(10003, "POST", "/api/blogs/1/praise", null).get("data").getAsInt());
        assertEquals(-1, call(10003, "POST", "/api/blogs/1/praise", null).get("data").getAsInt());
        JsonArray fresh = call(10001, "GET", "/api/users/client", "event=1&pageSize=50&page=1").getAsJsonArray("data");
        assertEquals(1, fresh.size());
        JsonObject data = fresh.get(0).getAsJsonObject().getAsJsonObject("data");
        assertEquals("PB", data.get("operate").getAsString());
        assertEquals(1, data.get("toId").getAsLong());
    }

    @Test
    public void postsShowOnlyToWhomTheirAccessAllowsAndOnlyTheAuthorChangesThem() throws Exception {
        assertTrue(ok(call(10002, "POST", "/api/blogs/2/access", "access=2")));
        assertTrue(ids(call(10001, "GET", "/api/blogs/latest", "pageSize=10")).contains("\"2\""));
        assertFalse(ids(call(10003, "GET", "/api/blogs/latest", "pageSize=10")).contains("\"2\""));
        assertTrue(ok(call(10002, "POST", "/api/blogs/2/access", "access=3")));
        assertFalse(ids(call(10001, "GET", "/api/blogs/latest", "pageSize=10")).contains("\"2\""));

        assertFalse(ok(call(10001, "POST", "/api/blogs/2/delete", null)));
        assertFalse(ok(call(10001, "POST", "/api/blogs/2/access", "access=1")));
        assertTrue(ok(call(10002, "POST", "/api/blogs/2/delete", null)));
        assertFalse(ids(call(10002, "GET", "/api/blogs/latest", "pageSize=10")).contains("\"2\""));
    }

    private static String ids(JsonObject list) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : list.getAsJsonArray("data")) out.append(e.getAsJsonObject().getAsJsonObject("blog").get("id")).append(' ');
        return out.toString();
    }
}
