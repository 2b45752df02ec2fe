/*
 * Drives the message tab. It reads a conversation that a server call started, sends a reply the
 * other side can fetch, loads a second page of conversations by scrolling, and retries from the
 * empty-list prompt. Other users act through call, while the app runs as the user given to
 * startOnMsgTab. privateChat reaches the conversation list fragment through three levels of child
 * fragment managers. The list and row counts are read from its view again on every call, because
 * the list is out of the layout while a loading or error page shows.
 */
package com.dalnonor.touhaoxingzuo.msg

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.ui.fragment.msg.ChatContentFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.msg.PrivateChatFragment
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Tab 2, the conversations, a conversation, sending a text the other side receives. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : MsgTestBase() {

    /**
     * first throws if no PrivateChatFragment exists yet at that depth.
     */
    private fun privateChat(): View =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
            .first { it is PrivateChatFragment }.requireView()

    /** The conversations (out of the layout while the loading or error page shows). */
    private fun chatList(): SwipeRecyclerView = privateChat().findViewById(R.id.recyclerView)

    /**
     * Returns 0 rather than failing while the list is out of the layout.
     */
    private fun chatRows(): Int = privateChat().findViewById<SwipeRecyclerView?>(R.id.recyclerView)?.adapter?.itemCount ?: 0

    @Test
    fun readsAndAnswersAMessage() {
        // The test treats errorCode 0 as success; the message must exist before the app loads its
        // list.
        assertEquals(0, call(10002, "/user/talk/send", "hisId", "10001", "content", "在吗", "genre", "TEXT")["errorCode"].asInt)
        startOnMsgTab(10001)

        until { chatRows() > 1 }
        var row = row(chatList(), 0)
        assertEquals("塔罗师月影", row.findViewById<TextView>(R.id.mIvUserName).text)
        assertEquals("在吗", row.findViewById<TextView>(R.id.mIvUserTag).text)
        // An unread badge of 1 for the single message.
        assertEquals("1", row.findViewById<TextView>(R.id.mIvChatNum).text)

        row.performClick()
        until { current() is ChatContentFragment && current().requireView().findViewById<TextView>(R.id.mTvCommTitle).text == "塔罗师月影" }
        val chat = current().requireView()
        // Spaces around the text are trimmed, since the other side reads 你好 without them.
        chat.findViewById<EditText>(R.id.iv_publicchat).setText(" 你好 ")
        byText<View>("发送").performClick()
        // More than two items means the reply was added to the chat; after that the input must be
        // empty.
        until { chat.findViewById<SwipeRecyclerView>(R.id.recyclerView).adapter!!.itemCount > 2 }
        assertEquals("", chat.findViewById<EditText>(R.id.iv_publicchat).text.toString())

        // the other side receives it
        val his = call(10002, "/user/talk/content", "hisId", "10001", "lastTime", "")["data"].asJsonObject["contents"].asJsonArray
        // Index 1 is the reply after the first message; isMe 0, seen from 10002, shows that it
        // came from the other side.
        assertEquals("你好", his[1].asJsonObject["text"].asString)
        assertEquals(0, his[1].asJsonObject["isMe"].asInt)

        // back to the list: refreshed with the last message, read
        chat.findViewById<View>(R.id.mIvBack).performClick()
        until { current() !is ChatContentFragment && chatRows() > 1 && row(chatList(), 0).findViewById<TextView>(R.id.mIvUserTag).text == "你好" }
        row = row(chatList(), 0)
        // After reading, the unread badge on the refreshed row is INVISIBLE.
        assertEquals(View.INVISIBLE, row.findViewById<TextView>(R.id.mIvChatNum).visibility)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageOfConversations() {
        // 21 users wrote to 10003: a page holds 20, the first writer is on page 2
        for (i in 1..21) {
            // The loop index is zero-padded to four digits in the phone number, so the 21 users
            // stay distinct; each sends one message to 10003.
            val him = server.state.addUser("1390000%04d".format(i), "12345678", "星友$i")
            call(him.id, "/user/talk/send", "hisId", "10003", "content", "第${i}条", "genre", "TEXT")
        }
        startOnMsgTab(10003)
        // originAdapter counts only the conversations, not any rows that SwipeRecyclerView's
        // wrapping adapter adds.
        val rows = { privateChat().findViewById<SwipeRecyclerView?>(R.id.recyclerView)?.originAdapter?.itemCount ?: 0 }
        until { rows() == 20 }
        // laid out shorter than its 20 rows, the list is scrolled to its end
        val list = chatList()
        // An exact 1080 × 600 layout is shorter than 20 rows, so moving to the last row is a real
        // scroll to the end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        list.smoothScrollToPosition(chatRows() - 1)
        // Each round advances the looper clock by 50 ms so the smooth scroll keeps moving.
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); rows() == 21 }
        // page 2 is added below page 1, and a tap on its row opens that conversation
        assertEquals("第1条", row(chatList(), 20).findViewById<TextView>(R.id.mIvUserTag).text)
        // Row 20 is the first row of page 2.
        row(chatList(), 20).performClick()
        until { current() is ChatContentFragment && current().requireView().findViewById<TextView>(R.id.mTvCommTitle).text == "星友1" }
    }

    @Test
    fun noConversationsShowsThePromptAndATapRetries() {
        startOnMsgTab(10003)
        val prompt = { privateChat().findViewById<TextView>(R.id.error_text) }
        // The prompt shows while 10003 has no conversations.
        until { prompt()?.isShown == true }
        assertEquals("找人聊聊吧~", prompt().text)

        // A message arrives only after the prompt shows; tapping the prompt's parent reloads and
        // finds it.
        call(10002, "/user/talk/send", "hisId", "10003", "content", "欢迎", "genre", "TEXT")
        (prompt().parent as View).performClick()
        until { chatRows() > 1 }
        assertEquals("欢迎", row(chatList(), 0).findViewById<TextView>(R.id.mIvUserTag).text)
    }
}
