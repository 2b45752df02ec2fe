/*
 * Drives two IM clients against a local Server and checks three things in the app's hxsdk helper
 * layer. It checks that a published conference stream is known to the layer together with its
 * publisher. It checks that a chat-room text message becomes a row in EaseChatMessageList, and
 * that a command message reaches a listener. Each test starts a Server and sets the system
 * property app.server to its URL before any client is used, then clears the property and stops the
 * server afterwards. The helpers until, await and login turn the SDK's callbacks and queued
 * main-looper work into blocking steps, so the test body runs in call order.
 */
package com.dalnonor.touhaoxingzuo.live

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.ConferenceInfo
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.DemoHelper
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.EaseChatMessageList
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMConferenceManager.EMConferenceRole
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMStreamParam
import com.selrora.server.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** Two IM users in one chat room and conference, seen through the app's helper layer (hxsdk). */
@RunWith(RobolectricTestRunner::class)
class ImHelperTest {
    private lateinit var server: Server

    @Before
    fun startServer() {
        server = Server.start(0)
        // Cleared again in stopServer, so a later test class does not read this server's URL.
        System.setProperty("app.server", server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty("app.server")
        server.stop()
    }

    /**
     * Polls done up to 200 times. Each round drains the main looper first, so posted callbacks
     * have run before done is read, then sleeps 25 ms after a miss. The wait is bounded at about 5
     * seconds of sleep plus looper work.
     */
    private fun until(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * Hands start a callback that completes a future: onSuccess gives the value, and onError fails
     * it with an AssertionError carrying code and message. get waits 10 seconds at most, so a
     * callback that never fires ends in a TimeoutException instead of hanging.
     */
    private fun <T> await(start: (EMValueCallBack<T>) -> Unit): T {
        val done = CompletableFuture<T>()
        start(object : EMValueCallBack<T> {
            override fun onSuccess(value: T) { done.complete(value) }
            override fun onError(error: Int, errorMsg: String?) { done.completeExceptionally(AssertionError("$error $errorMsg")) }
        })
        return done.get(10, TimeUnit.SECONDS)
    }

    /**
     * The password is built from the user name, e.g. user10001 signs in with pw-user10001; a
     * failed login comes out of get wrapped in an ExecutionException.
     */
    private fun login(client: EMClient, user: String) {
        val done = CompletableFuture<Unit>()
        client.login(user, "pw-$user", object : EMCallBack {
            override fun onSuccess() { done.complete(Unit) }
            override fun onError(code: Int, error: String?) { done.completeExceptionally(AssertionError(error)) }
            override fun onProgress(progress: Int, status: String?) {}
        })
        done.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun aMessageAndACommandOfOneUserReachTheOther() {
        // me is the process-wide instance and other a separately constructed client, so two
        // sessions run side by side.
        val me = EMClient.getInstance()
        val other = EMClient()
        login(me, "user10001")
        login(other, "user10002")
        // Initialised and given its listeners after both logins and before any join or publish, so
        // the helper layer hears the stream and messages below.
        ConferenceInfo.getInstance().Init()
        DemoHelper.getInstance().setGlobalListeners()
        // The callback is cast to the value type the SDK call expects; await<Any> throws the
        // returned room away.
        await<Any> { me.chatroomManager().joinChatRoom("room9", it as EMValueCallBack<com.hyphenate.chat.EMChatRoom>) }
        await<Any> { other.chatroomManager().joinChatRoom("room9", it as EMValueCallBack<com.hyphenate.chat.EMChatRoom>) }
        // Both clients enter the same conference with the same password, me as Talker and other as
        // Admin.
        await<Any> { me.conferenceManager().joinRoom("conf9", "pwd", EMConferenceRole.Talker, it as EMValueCallBack<com.hyphenate.chat.EMConference>) }
        await<Any> { other.conferenceManager().joinRoom("conf9", "pwd", EMConferenceRole.Admin, it as EMValueCallBack<com.hyphenate.chat.EMConference>) }

        // the other user speaks: the helper layer knows the stream and who publishes it
        val stream = await<String> { other.conferenceManager().publish(EMStreamParam(), it) }
        // The wait ends once ConferenceInfo's stream list holds the id that publish returned; the
        // lookup must then map that id to the publisher's IM name.
        until { ConferenceInfo.getInstance().conferenceStreamList.any { it.streamId == stream } }
        assertEquals("user10002", ConferenceInfo.getInstance().getConferenceStream(stream)!!.memberId)

        // a text message shows in the room's message list (refreshed by the listener, as the room screen does)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Attached to a real activity's content view so its ListView can build rows.
        val list = EaseChatMessageList(activity, null)
        activity.setContentView(list)
        list.init("room9", 2, null, null, null)
        val actions = CopyOnWriteArrayList<String>()
        me.chatManager().addMessageListener(object : EMMessageListener {
            override fun onMessageReceived(messages: List<EMMessage>) { list.refreshSelectLast() }
            // Records each command's action in arrival order; the copy-on-write list lets the
            // callback thread add while the test thread reads.
            override fun onCmdMessageReceived(messages: List<EMMessage>) { messages.forEach { actions.add((it.body as EMCmdMessageBody).action()) } }
        })
        // chatType ChatRoom sends to the room room9 instead of to a user of that name.
        other.chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", "room9").apply { chatType = EMMessage.ChatType.ChatRoom })
        until { list.listView.adapter.count == 1 }
        val row = list.listView.adapter.getView(0, null, list.listView)
        // The row text is the sender id, a full-width colon, then the body: user10002：你好.
        assertEquals("user10002：你好", row.findViewById<TextView>(R.id.mTvChatMsgList).text.toString())

        // a command reaches the listener
        other.chatManager().sendMessage(EMMessage.createSendMessage(EMMessage.Type.CMD).apply {
            addBody(EMCmdMessageBody("TOPSIGN_REFRESH_USER_COUNT"))
            to = "room9"
            chatType = EMMessage.ChatType.ChatRoom
        })
        // The whole list is compared, so a duplicate or extra command keeps the wait from ending.
        until { actions == listOf("TOPSIGN_REFRESH_USER_COUNT") }
        // me is signed out through DemoHelper and other directly.
        DemoHelper.getInstance().logout(false, null)
        other.logout(false)
    }
}
