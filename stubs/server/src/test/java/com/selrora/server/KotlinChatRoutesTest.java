package com.selrora.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;

/** Kotlin app chat and friends: relations, follow toggling, unread counts. */
public class KotlinChatRoutesTest {
    private final Server server;

    public KotlinChatRoutesTest() throws Exception { server = Server.start(0); }

    @After
    public void stop() { server.stop(); }

    private JsonObject call(long userId, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestProperty("accessToken", server.state.issue(server.state.user(userId)).accessToken);
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) { os.write(form.getBytes(StandardCharsets.UTF_8)); }
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    private String rels(long userId, int rel) throws Exception {
        StringBuilder out = new StringBuilder();
        for (Object o : call(userId, "/user/common/user/friends", "rel=" + rel + "&page=1").getAsJsonArray("data")) {
            JsonObject f = (JsonObject) o;
            out.append(f.get("userId").getAsLong()).append(':').append(f.get("rel").getAsInt()).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void listsFollowsFansAndFriendsAndTogglesFollowing() throws Exception {
        assertEquals(0, call(10003, "/user/common/user/follow", "hisId=10001").get("errorCode").getAsInt());
        assertEquals("10002:3 10003:1", rels(10001, 1));
        assertEquals("10002:3", rels(10001, 2));
        assertEquals("10002:3", rels(10001, 3));
        assertEquals("10001:2", rels(10003, 2));
        JsonObject count = call(10001, "/user/common/user/friendCount", null).getAsJsonObject("data");
        assertEquals("2 1 1", count.get("fans") + " " + count.get("follows") + " " + count.get("friends"));

        call(10001, "/user/common/user/follow", "hisId=10003");
        assertEquals("10001:3", rels(10003, 3));
        call(10001, "/user/common/user/follow", "hisId=10003");
        assertEquals("", rels(10003, 3));
        assertEquals(KotlinChatRoutes.SELF, call(10001, "/user/common/user/follow", "hisId=10001").get("errorCode").getAsInt());
        assertEquals(KotlinChatRoutes.NO_USER, call(10001, "/user/common/user/follow", "hisId=99").get("errorCode").getAsInt());
    }

    @Test
    public void countsUnreadUntilTheConversationIsRead() throws Exception {
        assertEquals(KotlinChatRoutes.EMPTY, call(10002, "/user/talk/send", "hisId=10001&content=%20&genre=TEXT").get("errorCode").getAsInt());
        call(10002, "/user/talk/send", "hisId=10001&content=a&genre=TEXT");
        call(10003, "/user/talk/send", "hisId=10001&content=b&genre=TEXT");
        call(10002, "/user/talk/send", "hisId=10001&content=c&genre=TEXT");
        JsonArray list = call(10001, "/user/talk/list?page=1&pageSize=20", null).getAsJsonArray("data");
        assertEquals(2, list.size());
        JsonObject top = list.get(0).getAsJsonObject();
        assertEquals("10002 c 2", top.get("userId") + " " + top.get("content").getAsString() + " " + top.get("unread"));

        call(10001, "/user/talk/content", "hisId=10002&lastTime=");
        assertEquals(0, call(10001, "/user/talk/list?page=1&pageSize=20", null).getAsJsonArray("data").get(0).getAsJsonObject().get("unread").getAsInt());
        // the sender's own messages are not unread for him
        assertEquals(0, call(10002, "/user/talk/list?page=1&pageSize=20", null).getAsJsonArray("data").get(0).getAsJsonObject().get("unread").getAsInt());
    }
}
