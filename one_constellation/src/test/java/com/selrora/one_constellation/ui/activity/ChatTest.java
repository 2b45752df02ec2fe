/*
 * Robolectric tests of chat for user 10001 against the ServerRule's server: the messages tab
 * (layout_4, index 3) lists conversations, and a row opens MsgDetailsActivity. A sent message's
 * status is read from the adapter (0 once acked, -1 after going unacked, 4 when refused for a
 * block). Delivery is checked by fetching the other user's feed straight from the server with
 * OkHttp and a token the server issues. A recipient the server can't take messages for is made by
 * taking the user out of state.users under the state's lock and putting it back later. Idling the
 * main looper's virtual clock drives the resend timers.
 */
package com.selrora.one_constellation.ui.activity;

import static com.selrora.one_constellation.ServerRule.await;
import static com.selrora.one_constellation.ServerRule.click;
import static com.selrora.one_constellation.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.selrora.one_constellation.AppSession;
import com.selrora.one_constellation.MainActivity;
import com.selrora.one_constellation.MainActivityTest;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ServerRule;
import com.selrora.one_constellation.db.bean.ChatItemBean;
import com.selrora.one_constellation.ui.adapter.MsgAdapter;
import com.selrora.one_constellation.ui.adapter.MsgChatAdapter;
import com.selrora.one_constellation.ui.fragment.MsgFrag;
import com.selrora.server.User;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Chat, from the main screen's messages tab: the feed into conversations, sending with acks, chat settings. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own ServerRule; tests change
     * server data directly through rule.server.state.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Runs after every test, including failing ones, so the main screen opened for the chat is
     * closed before the next test.
     */
    @After
    public void close() {
        MainActivityTest.closeMain();
    }

    /** The conversation with the seed's consultant (10002), opened from the messages tab. */
    private MsgDetailsActivity openChat() {
        AppSession.signIn(rule, 10001);
        MsgFrag msg = (MsgFrag) AppSession.tab(R.id.layout_4, 3);
        RecyclerView list = msg.requireView().findViewById(R.id.recyclerView);
        MsgAdapter chats = (MsgAdapter) list.getAdapter();
        // The list fills asynchronously; the seed has exactly one conversation, whose nickname is
        // "塔罗师月影", and the click waits for it.
        await(() -> chats.getData().size() == 1 && "塔罗师月影".equals(chats.getData().get(0).nickname));
        AppSession.row(list, 0).performClick();
        return AppSession.next(msg, MsgDetailsActivity.class);
    }

    private static MsgChatAdapter lines(MsgDetailsActivity chat) {
        return (MsgChatAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter();
    }

    /** The chat messages the server holds for a user, as that user's app fetches them. */
    private JsonArray feedOf(long id) throws Exception {
        User u = rule.server.state.user(id);
        Request get = new Request.Builder().url(rule.server.url() + "/api/users/client?event=2&pageSize=50&page=1")
                .header("Authorization", "Bearer " + rule.server.state.issue(u).accessToken).build();
        return JsonParser.parseString(new OkHttpClient().newCall(get).execute().body().string()).getAsJsonObject().getAsJsonArray("data");
    }

    @Test
    public void receivedMessageShownThenSentOneAckedAndDelivered() throws Exception {
        MsgDetailsActivity chat = openChat();
        MsgChatAdapter lines = lines(chat);
        // The seed holds one received message, which is loaded before anything is sent.
        await(() -> lines.getData().size() == 1);
        assertEquals("你好，欢迎来问塔罗", lines.getData().get(0).content);

        type(chat, R.id.edit_send, "想问问感情");
        click(chat, R.id.btn_send);
        // Status 0 is reached only after the server acks the sent message.
        await(() -> lines.getData().size() == 2 && lines.getData().get(1).status == 0);
        JsonArray feed = feedOf(10002);
        assertEquals(1, feed.size());
        assertEquals("想问问感情", feed.get(0).getAsJsonObject().getAsJsonObject("data").get("content").getAsString());
        // The message the recipient fetches carries the same id as the sender's row.
        assertEquals(lines.getData().get(1).id, feed.get(0).getAsJsonObject().get("id").getAsString());

        // a picked picture is uploaded, then sent as an IMAGE message with its url
        File picture = File.createTempFile("shot", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // onActivityResult is called directly with request code 23 and the picture's file URI, in
        // place of a real picker returning.
        chat.onActivityResult(23, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> lines.getData().size() == 3 && lines.getData().get(2).status == 0);
        assertEquals("IMAGE", lines.getData().get(2).genre);
        assertTrue(lines.getData().get(2).content.contains("/files/MSG_IM_10001_"));
    }

    @Test
    public void firstMessageOfANewChatAckedThenDeleted() throws Exception {
        AppSession.signIn(rule, 10001);
        MainActivity main = MainActivityTest.launch();
        ChatItemBean item = new ChatItemBean();
        // Only itemId is set on the item; the chat screen loads the history and the other user's
        // info itself.
        item.itemId = "10001chat10003";
        MsgDetailsActivity chat = Robolectric.buildActivity(MsgDetailsActivity.class,
                new Intent(main, MsgDetailsActivity.class).putExtra("itemData", item)).setup().get();
        MsgChatAdapter lines = lines(chat);
        // no history with this user: the empty list is loaded (the user's info comes after it)
        TextView name = chat.findViewById(R.id.title_name);
        await(() -> "新用户_10003".equals(name.getText().toString()));
        assertEquals(0, lines.getData().size());

        // shown as sending while the server can't take it; the row drops the tip once a resend is acked
        User other;
        // The server's state is changed inside a lock on the state object, and users are only
        // added or removed that way. With 10003 missing, the send cannot be taken.
        synchronized (rule.server.state) {
            other = rule.server.state.users.remove(10003L);
        }
        type(chat, R.id.edit_send, "你好");
        click(chat, R.id.btn_send);
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        await(() -> lines.getData().size() == 1);
        // The row shows the "发送中..." tip while its message is unacked.
        assertEquals("发送中...", ((TextView) AppSession.row(list, 0).findViewById(R.id.item_tip)).getText().toString());
        synchronized (rule.server.state) {
            rule.server.state.users.put(10003L, other);
        }
        // Each poll moves the main looper on by one virtual second so the resend timer can fire,
        // until the acked row hides its tip.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return AppSession.row(list, 0).findViewById(R.id.item_tip).getVisibility() == View.GONE;
        });
        assertEquals(0, lines.getData().get(0).status);
        // Despite the resends, the recipient's feed holds exactly one message.
        assertEquals(1, feedOf(10003).size());

        // deleted from the row's long-press menu, confirmed: the row goes
        AppSession.row(list, 0).performLongClick();
        // The long-press menu is the latest popup window; its second child is the entry clicked
        // here, and the confirm dialog's btn_finsh completes the delete.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(1).performClick();
        AppSession.dialogWith(R.id.btn_finsh).findViewById(R.id.btn_finsh).performClick();
        await(() -> lines.getData().isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unackedMessageResentUntilAckedAndDeliveredOnce() throws Exception {
        MsgDetailsActivity chat = openChat();
        MsgChatAdapter lines = lines(chat);
        await(() -> lines.getData().size() == 1);
        User other;
        synchronized (rule.server.state) {
            other = rule.server.state.users.remove(10002L);
        }
        type(chat, R.id.edit_send, "在吗");
        click(chat, R.id.btn_send);
        await(() -> lines.getData().size() == 2);
        // With the recipient missing, three virtual seconds pass without an ack, and the message's
        // status becomes -1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(-1, lines.getData().get(1).status);

        synchronized (rule.server.state) {
            rule.server.state.users.put(10002L, other);
        }
        // After the recipient is put back, each poll idles one virtual second until a resend is
        // acked.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return lines.getData().get(1).status == 0;
        });
        // Three more seconds pass after the ack, and the feed still has a single message, so no
        // further copies were delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, feedOf(10002).size());
    }

    @Test
    public void blockingFromChatSettingsStopsMessages() throws Exception {
        MsgDetailsActivity chat = openChat();
        click(chat, R.id.img_seting);
        MsgDetailsMoreActivity more = AppSession.next(chat, MsgDetailsMoreActivity.class);
        click(more, R.id.layout_black);
        // Blocking needs a confirmation; once it goes through, the label switches to "取消拉黑".
        AppSession.dialogWith(R.id.btn_finsh).findViewById(R.id.btn_finsh).performClick();
        TextView black = more.findViewById(R.id.tv_black);
        await(() -> "取消拉黑".equals(black.getText().toString()));
        click(more, R.id.layout_follow);
        // Following is refused while the block holds, and no follow reaches the server.
        assertEquals("请先取消拉黑在关注", ShadowToast.getTextOfLatestToast());
        assertTrue(rule.server.state.user(10001).follows.isEmpty());

        // the chat learns of it: a tip, and what is sent now is refused (status 4) and never delivered
        await(() -> AppSession.dialogShows(R.id.tv_msg, "您已拉黑对方，对方无法收到消息"));
        MsgChatAdapter lines = lines(chat);
        type(chat, R.id.edit_send, "还在吗");
        click(chat, R.id.btn_send);
        // A message sent while blocked gets status 4 and does not appear in the recipient's feed.
        await(() -> lines.getData().size() == 2 && lines.getData().get(1).status == 4);
        assertEquals(0, feedOf(10002).size());

        // unblocked, messages go through again
        click(more, R.id.layout_black);
        await(() -> "拉黑".equals(black.getText().toString()));
        type(chat, R.id.edit_send, "好的");
        click(chat, R.id.btn_send);
        await(() -> lines.getData().size() == 3 && lines.getData().get(2).status == 0);
        // One item in the feed means only "好的" was delivered; the message sent while blocked never
        // was.
        assertEquals(1, feedOf(10002).size());

        // blocking ended the follows both ways: follow from the chat
        TextView follow = chat.findViewById(R.id.right_name);
        await(() -> follow.getVisibility() == View.VISIBLE && "关注".equals(follow.getText().toString()));
        click(chat, R.id.right_name);
        await(() -> rule.server.state.user(10001).follows.contains(10002L));
    }

    @Test
    public void twoMessagesInOneFetchCountTwoUnread() throws Exception {
        AppSession.signIn(rule, 10001);
        MsgFrag msg = (MsgFrag) AppSession.tab(R.id.layout_4, 3);
        MsgAdapter chats = (MsgAdapter) ((RecyclerView) msg.requireView().findViewById(R.id.recyclerView)).getAdapter();
        // Before any new message arrives, the seeded conversation shows one unread.
        await(() -> chats.getData().size() == 1 && chats.getData().get(0).unReadCount == 1);

        // the consultant sends two messages, a second apart; one refresh fetches both
        for (String text : new String[]{"在吗", "看到请回"}) {
            // The server's clock is moved on before each post, so the two messages are a second
            // apart.
            rule.server.state.advance(1);
            // Posts as user 10002 to 10001, using the text as both the message id and its content;
            // the response is closed without being read.
            new OkHttpClient().newCall(new Request.Builder().url(rule.server.url() + "/api/users/client")
                    .header("Authorization", "Bearer " + rule.server.state.issue(rule.server.state.user(10002)).accessToken)
                    .post(new FormBody.Builder().add("toId", "10001").add("id", text).add("content", text).build()).build()).execute().close();
        }
        // A single refresh fetches both new messages, and the conversation's last content becomes
        // the second one.
        msg.onRefresh(null);
        await(() -> "看到请回".equals(chats.getData().get(0).content));
        // The one unread from before plus the two new messages.
        assertEquals(1 + 2, chats.getData().get(0).unReadCount);
    }
}
