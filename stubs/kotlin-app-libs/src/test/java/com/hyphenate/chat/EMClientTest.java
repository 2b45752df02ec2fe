/*
 * Runs two EMClient users against a server started on port 0, whose URL reaches the clients
 * through the app.server system property. Every callback and every proxy listener adds its result
 * to one shared queue. The listener adds the first argument, or the method name when there are no
 * arguments, and only for the methods it names. next() waits up to 10 seconds and takes results in
 * arrival order. Where a call's own answer and another user's event can arrive in either order,
 * the test takes both and checks either one. Teardown logs out both users before it stops the
 * server.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConferenceListener;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.selrora.server.ImRoutes;
import com.selrora.server.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Two users of the IM replacement against the server replacement: room messages, commands, conference. */
public class EMClientTest {
    private Server server;
    private final EMClient host = new EMClient(), guest = new EMClient();
    private final BlockingQueue<Object> got = new LinkedBlockingQueue<>();

    @Before
    public void start() throws Exception {
        server = Server.start(0);
        System.setProperty("app.server", server.url());
    }

    @After
    public void stop() {
        host.logout(false);
        guest.logout(false);
        server.stop();
        System.clearProperty("app.server");
    }

    private Object next() throws InterruptedException {
        Object o = got.poll(10, TimeUnit.SECONDS);
        assertNotNull("nothing arrived", o);
        return o;
    }

    private EMCallBack done() {
        return new EMCallBack() {
            public void onSuccess() { got.add("ok"); }
            public void onError(int code, String error) { got.add(code); }
        };
    }

    private <T> EMValueCallBack<T> value() {
        return new EMValueCallBack<T>() {
            public void onSuccess(T v) { got.add(v); }
            public void onError(int code, String msg) { got.add(code); }
        };
    }

    /** A listener of the given interface that queues each call's first argument (or the method name). */
    private <T> T listener(Class<T> type, String... methods) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            if (m.isDefault() || java.util.Arrays.asList(methods).contains(m.getName())) {
                if (java.util.Arrays.asList(methods).contains(m.getName())) got.add(args == null ? m.getName() : args[0]);
            }
            return null;
        }));
    }

    @Test
    public void roomMessagesCommandsAndStreamsReachTheOtherUser() throws Exception {
        host.login("host01", "pw", done());
        guest.login("user02", "pw", done());
        assertEquals("ok", next());
        assertEquals("ok", next());

        guest.chatManager().addMessageListener(listener(EMMessageListener.class, "onMessageReceived", "onCmdMessageReceived"));
        host.chatroomManager().joinChatRoom("room1", value());
        guest.chatroomManager().joinChatRoom("room1", value());
        assertEquals("room1", ((EMChatRoom) next()).getId());
        assertEquals("room1", ((EMChatRoom) next()).getId());

        EMMessage text = EMMessage.createTxtSendMessage("hello", "room1");
        text.setChatType(EMMessage.ChatType.ChatRoom);
        text.setAttribute("msgType", "4");
        host.chatManager().sendMessage(text);
        EMMessage in = ((List<EMMessage>) next()).get(0);
        assertEquals("hello", ((EMTextMessageBody) in.getBody()).getMessage());
        assertEquals("4", in.ext().get("msgType"));
        assertEquals("host01", in.getFrom());
        EMConversation c = guest.chatManager().getConversation("room1", EMConversation.EMConversationType.ChatRoom, false);
        assertEquals(1, c.getUnreadMsgCount());

        ImRoutes.roomCmd(server.state, "room1", "host01", "TOPSIGN_REQUEST_USER", Collections.emptyMap());
        EMMessage cmd = ((List<EMMessage>) next()).get(0);
        assertTrue(cmd.getBody().toString().contains("TOPSIGN_REQUEST_USER"));

        // history from the server fills the conversation of a user who joined later
        EMClient late = new EMClient();
        late.login("user03", "pw", done());
        assertEquals("ok", next());
        late.chatManager().fetchHistoryMessages("room1", EMConversation.EMConversationType.ChatRoom, 20, "");
        EMConversation lc = late.chatManager().getConversation("room1");
        assertEquals(1, lc.getAllMsgCount());
        assertEquals(1, lc.loadMoreMsgFromDB("", 20).size());
        late.logout(false);

        // conference: the guest sees the host's stream appear, get muted by voice transfer, and the room end
        guest.conferenceManager().addConferenceListener(listener(EMConferenceListener.class, "onStreamAdded", "onStreamUpdate", "onPassiveLeave"));
        host.conferenceManager().joinRoom("conf1", "secret", EMConferenceManager.EMConferenceRole.Admin, value());
        assertEquals(EMConferenceManager.EMConferenceRole.Admin, ((EMConference) next()).getConferenceRole());
        guest.conferenceManager().joinRoom("conf1", "wrong", EMConferenceManager.EMConferenceRole.Talker, value());
        assertEquals(EMError.CALL_INVALID_PARAMS, next());
        guest.conferenceManager().joinRoom("conf1", "secret", EMConferenceManager.EMConferenceRole.Talker, value());
        assertEquals("conf1", ((EMConference) next()).getConferenceId());

        EMStreamParam param = new EMStreamParam();
        host.conferenceManager().publish(param, value());
        Object first = next(), second = next();
        EMConferenceStream added = (EMConferenceStream) (first instanceof EMConferenceStream ? first : second);
        assertEquals("host01", added.getUsername());
        assertTrue(!added.isAudioOff());
        host.conferenceManager().closeVoiceTransfer();
        assertTrue(((EMConferenceStream) next()).isAudioOff());

        guest.conferenceManager().destroyConference(value());
        assertEquals(EMError.PERMISSION_DENIED, next());
        host.conferenceManager().destroyConference(value());
        Object a = next(), b = next();
        assertTrue(a.equals(EMError.CALL_CONFERENCE_NO_EXIST) || b.equals(EMError.CALL_CONFERENCE_NO_EXIST));

        // a second sign-in of the guest's account ends the first one
        guest.addConnectionListener(listener(EMConnectionListener.class, "onDisconnected"));
        new EMClient().login("user02", "pw", done());
        Object x = next(), y = next();
        assertTrue(x.equals(EMError.USER_LOGIN_ANOTHER_DEVICE) || y.equals(EMError.USER_LOGIN_ANOTHER_DEVICE));
        assertEquals(null, guest.getCurrentUser());
    }
}
