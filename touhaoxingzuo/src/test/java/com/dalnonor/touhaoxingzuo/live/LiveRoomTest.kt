/*
 * Runs MainActivity under Robolectric against a local Server and checks tab 1's live features end
 * to end. It covers the paged room and counsellor lists, watching a room with chat, notices, the
 * mic queue, payment and gifts, and a counsellor going live, moderating viewers and ending the
 * room. Each test seeds the Server's state and signs the app user in by writing a freshly issued
 * session into CacheUtil. It then drives the UI with clicks and the polling helper until, while
 * other users act through their own EMClient instances or direct REST calls via api. stopServer
 * tears down the activity, the extra clients and the process-wide IM client in a set order.
 */
package com.dalnonor.touhaoxingzuo.live

import android.Manifest
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.dalnonor.touhaoxingzuo.DiscoverSupport.count
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.ui.activity.MainActivity
import com.selrora.server.Server
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil.eMConferenceStreamInfo
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hyphenate.EMConferenceListener
import com.hyphenate.EMMessageListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConference
import com.hyphenate.chat.EMConferenceManager
import com.hyphenate.chat.EMConferenceMember
import com.hyphenate.chat.EMConferenceStream
import com.hyphenate.chat.EMStreamStatistics
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMStreamParam
import com.hyphenate.chat.EMTextMessageBody
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** Tab 1's room lists, watching a room, hosting one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class LiveRoomTest {
    private lateinit var server: Server

    @Before
    fun startServer() {
        server = Server.start(0)
        System.setProperty("app.server", server.url())
        // Microphone permission is granted before any activity starts, so room screens find it
        // already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun stopServer() {
        // a room screen left open would still hear the next test's room commands (the IM client is one per process),
        // and the activity's IM connection listener (never removed) would sign the next test's session out
        activity?.let { runCatching { it.pause().stop().destroy() }; EMClient.getInstance().removeConnectionListener(it.get()) }
        // Other users' clients from hostInRoom and viewerIn are signed out here whether the test
        // passed or not.
        clients.forEach { it.logout(false) }
        // tab 1 signs in to IM on each list load: a login still queued would come after a plain logout, and its session
        // would poll the next test's server with a stale token, then sign that test out. The call waits for the queue.
        runCatching { await<Any> { EMClient.getInstance().conferenceManager().exitConference(it) } }
        EMClient.getInstance().logout(false)
        System.clearProperty("app.server")
        server.stop()
    }

    /** The IM clients of other users a test signs in (signed out after it, failed or not). */
    private val clients = CopyOnWriteArrayList<EMClient>()

    /**
     * Up to 800 rounds. Each round moves the main looper's clock 25 ms ahead, so delayed posts
     * come due, then checks done and sleeps 25 ms of wall time. The limit is about 20 seconds of
     * looper time plus 20 seconds of sleep.
     */
    private fun until(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * Signs in without the UI: the Server issues a session for the user, and its tokens, the id
     * and the user type go straight into CacheUtil, with isLogin set.
     */
    private fun login(userId: Long) {
        val user = server.state.user(userId)
        val session = server.state.issue(user)
        CacheUtil.accessToken = session.accessToken
        CacheUtil.refreshToken = session.refreshToken
        CacheUtil.userID = userId.toString()
        CacheUtil.userType = user.userType.toString()
        CacheUtil.isLogin = true
        CacheUtil.setSwhoPrivacy(false)
    }

    /**
     * Collects the text of every shown TextView under v, depth first in child order. A view that
     * is not shown drops its whole subtree, so text in hidden pages or closed dialogs never
     * matches.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Substring match: a line such as user10002：大家好 also counts for 大家好.
     */
    private fun shows(main: MainActivity, text: String) = texts(main.window.decorView).any { it.contains(text) }

    /**
     * Kept so stopServer can close the activity and unregister it as an IM connection listener;
     * null in tests that never call startMain.
     */
    private var activity: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { activity = it }.get()

    /** Tab 1 (live) shown with its recommended rooms: its pager of lists. */
    private fun tabOne(main: MainActivity): ViewPager2 {
        // Clicking layout_2 opens tab 1. The recommended room's title appearing is taken as the
        // sign that the list has loaded.
        main.findViewById<View>(R.id.layout_2).performClick()
        until { shows(main, "月影的塔罗直播间") }
        return main.findViewById(R.id.collect_view_pager)
    }

    @Test
    fun tabOneListsRecommendedFollowedAndCounsellors() {
        login(10001)
        val main = startMain()
        val pager = tabOne(main)
        // Page 2 holds the counsellor list; the wait needs both the counsellor's name and the 直播中
        // label.
        pager.setCurrentItem(2, false)
        until { shows(main, "塔罗师月影") && shows(main, "直播中") }
        // the counsellor search
        val search = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.mTvSendCode)
        search.text = "星友"
        // A name with no match leaves only the empty text 暂无直播.
        until { shows(main, "暂无直播") }
        search.text = "月影"
        until { shows(main, "塔罗师月影") }
        // On page 0 the empty text must be absent, since the recommended list still has rooms.
        pager.setCurrentItem(0, false)
        until { shows(main, "月影的塔罗直播间") }
        assertFalse(shows(main, "暂无直播"))
    }

    /** Scrolls [list] to its last row while settling, as a fling does: its load-more starts there. */
    private fun scrollToEnd(list: RecyclerView) {
        // The smooth scroll runs over time. Two seconds of looper time let it reach the last row
        // and start the load-more request.
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun theRecommendedListLoadsTheRoomsPastItsFirstHundredAtItsEnd() {
        // Rooms 2 through 106 are added under the state's lock. With room 1 already seeded that
        // makes 106: a first page of 100 and a second of 6.
        synchronized(server.state) {
            (2..106).forEach { n ->
                server.state.list("rooms").add(JsonObject().apply {
                    addProperty("roomId", "$n"); addProperty("consultantId", 10002); addProperty("name", "塔罗小屋$n")
                })
            }
        }
        login(10001)
        val main = startMain()
        val list = tabOne(main).let { pager ->
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        }
        // count() is the DiscoverSupport extension imported at the top.
        until { list.count() == 100 }
        scrollToEnd(list)
        until { list.count() == 106 }
        // the first hundred stay, the next page follows them
        val rooms = ((list as com.yanzhenjie.recyclerview.SwipeRecyclerView).originAdapter as com.dalnonor.touhaoxingzuo.ui.adapter.LiveItemAdapter).data
        // The ids must come out as exactly 1..106 in order. So the second page is appended after
        // the first, neither replacing it nor repeating any room.
        assertEquals((1..106).map { "$it" }, rooms.map { it.roomId })
    }

    @Test
    fun theCounsellorListLoadsTheCounsellorsPastItsFirstTenAtItsEnd() {
        // Phone numbers take n padded to two digits, e.g. n = 2 gives 13900000002. With the seeded
        // 塔罗师月影 that makes 12 counsellors: a page of 10 and a page of 2.
        synchronized(server.state) {
            (2..12).forEach { n ->
                val u = server.state.addUser("139000000${"%02d".format(n)}", "pw", "咨询师$n")
                server.state.list("counsellors").add(JsonObject().apply { addProperty("userId", u.id) })
            }
        }
        login(10001)
        val main = startMain()
        val pager = tabOne(main)
        pager.setCurrentItem(2, false)
        until { shows(main, "塔罗师月影") }
        val list = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        until { list.count() == 10 }
        scrollToEnd(list)
        until { list.count() == 12 }
        // the first ten stay, the next page follows them
        val counsellors = ((list as com.yanzhenjie.recyclerview.SwipeRecyclerView).originAdapter as com.dalnonor.touhaoxingzuo.ui.adapter.DiscoverConsultAdapter).data
        // The seeded counsellor leads, and the eleven added ones follow in insertion order.
        assertEquals(listOf("塔罗师月影") + (2..12).map { "咨询师$it" }, counsellors.map { it.consultantDto.nickname })
    }

    @Test
    fun aCounsellorsOwnRoomLeavesTheListAndThePartnerTipShowsOnce() {
        login(10002)
        // With the flag set, opening tab 1 must show the partner tip and clear the flag, so the
        // tip does not show a second time.
        CacheUtil.isPartner = true
        val main = startMain()
        main.findViewById<View>(R.id.layout_2).performClick()
        until { shown(main, R.id.mIvPartnerClick) }
        assertFalse(CacheUtil.isPartner)
        // the counsellor's own room is closed on the server and left out of the list
        until { shows(main, "暂无直播") }
        // The room is checked as another user: entering room 1 now fails with 500005.
        val viewer = server.state.issue(server.state.user(10001)).accessToken
        assertEquals(500005, api("/live/room/user/in", viewer, "roomId" to "1").get("errorCode").asInt)
    }

    /** A REST call of user [token] to the server replacement. */
    private fun api(path: String, token: String, vararg form: Pair<String, String>): JsonObject {
        // Each pair becomes a form field, the token goes in an accessToken header, and every call
        // is a POST.
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(server.url() + path).header("accessToken", token).post(body).build()
        // The body is parsed as a JSON object whatever the HTTP status; use closes the response.
        OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    /**
     * Same callback-to-future bridge as in ImHelperTest: 10 seconds at most, with an error raised
     * as an AssertionError of code and message.
     */
    private fun <T> await(start: (EMValueCallBack<T>) -> Unit): T {
        val done = CompletableFuture<T>()
        start(object : EMValueCallBack<T> {
            override fun onSuccess(value: T) { done.complete(value) }
            override fun onError(error: Int, errorMsg: String?) { done.completeExceptionally(AssertionError("$error $errorMsg")) }
        })
        return done.get(10, TimeUnit.SECONDS)
    }

    /** The counsellor 10002 on another device, in their room's chat room and conference. */
    private fun hostInRoom(): Pair<EMClient, String> {
        // The host gets its own session, separate from the viewer's. Entering room 1 over REST
        // returns the chat code, meeting code and meeting password that the IM joins below use.
        val token = server.state.issue(server.state.user(10002)).accessToken
        val room = api("/live/room/user/in", token, "roomId" to "1").getAsJsonObject("data")
        // Added to clients at once, so it is signed out in teardown even if a later step throws.
        val host = EMClient().also { clients += it }
        val login = CompletableFuture<Unit>()
        host.login("user10002", "pw", object : com.hyphenate.EMCallBack {
            override fun onSuccess() { login.complete(Unit) }
            override fun onError(code: Int, error: String?) { login.completeExceptionally(AssertionError(error)) }
            override fun onProgress(progress: Int, status: String?) {}
        })
        login.get(10, TimeUnit.SECONDS)
        await<EMChatRoom> { host.chatroomManager().joinChatRoom(room.get("chatCode").asString, it) }
        await<EMConference> {
            host.conferenceManager().joinRoom(room.get("meetingCode").asString, room.get("meetingPWD").asString,
                EMConferenceManager.EMConferenceRole.Admin, it)
        }
        return host to token
    }

    /** Tab 1, the recommended list, tap the room: the room screen once its chat list is ready. */
    private fun openRoom(main: MainActivity) {
        main.findViewById<View>(R.id.layout_2).performClick()
        // Besides the room title, the wait needs the process-wide IM client to report a login
        // before any room is tapped.
        until { shows(main, "月影的塔罗直播间") && EMClient.getInstance().isLoggedInBefore }
        val list = main.findViewById<ViewPager2>(R.id.collect_view_pager).let { pager ->
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        }
        // One second of looper time lets the list settle before its first row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(510)   // the item's 500 ms tap guard (Utils.isFastClick, wall time) since the last test's tap
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Done only when navigation has reached liveDetailsFragment and the chat list has built
        // its mSysNotice view, so later steps can read chat rows.
        until {
            Navigation.findNavController(main, R.id.host_fragment).currentDestination?.id == R.id.liveDetailsFragment &&
                main.findViewById<View>(R.id.messageList)?.findViewById<View>(R.id.mSysNotice) != null
        }
    }

    /** Taps [id] (in the room or a dialog over it) after the taps' 500 ms guard. */
    private fun tap(main: MainActivity, id: Int) {
        // The guard is passed on both clocks before the click: wall time by sleeping and looper
        // time by idling.
        Thread.sleep(510)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510))
        main.findViewById<View>(id).performClick()
    }

    /**
     * A view missing from the hierarchy counts as not shown instead of throwing.
     */
    private fun shown(main: MainActivity, id: Int) = main.findViewById<View>(id)?.isShown == true

    @Test
    fun watchingARoomChatsWithTheHostAndFollowsItsEvents() {
        login(10001)
        val (host, hostToken) = hostInRoom()
        // Gathers what the host receives, to check both the viewer's text and its nickName
        // attribute.
        val heard = CopyOnWriteArrayList<EMMessage>()
        host.chatManager().addMessageListener(object : EMMessageListener {
            override fun onMessageReceived(messages: List<EMMessage>) { heard.addAll(messages) }
            override fun onCmdMessageReceived(messages: List<EMMessage>) {}
        })
        val main = startMain()
        openRoom(main)
        assertTrue(shows(main, "欢迎来到月影的直播间"))

        // the host speaks: the viewer subscribes to the stream
        val stream = await<String> { host.conferenceManager().publish(EMStreamParam(), it) }
        // CacheUtil's eMConferenceStreamInfo must come to carry the id publish returned.
        until { eMConferenceStreamInfo?.streamId == stream }

        // chat both ways
        host.chatManager().sendMessage(EMMessage.createTxtSendMessage("大家好", "room1").apply { chatType = EMMessage.ChatType.ChatRoom })
        until { shows(main, "user10002：大家好") }
        main.findViewById<TextView>(R.id.etInput).text = "老师好"
        tap(main, R.id.sendInput)
        // The viewer's own line uses the nickname of user 10001, 星友小白, while the host's line above
        // shows its IM id.
        until { heard.any { (it.body as EMTextMessageBody).message == "老师好" } && shows(main, "星友小白：老师好") }
        assertEquals("星友小白", heard.last().getStringAttribute("nickName", ""))

        // the host changes the notice: the room's command makes the viewer show it
        api("/live/room/upnotice", hostToken, "roomId" to "1", "external" to "今晚九点塔罗专场")
        until { shows(main, "今晚九点塔罗专场") }

        // leave
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        main.findViewById<View>(R.id.mIvLiveMore).performClick()
        until { Navigation.findNavController(main, R.id.host_fragment).currentDestination?.id == R.id.mainfragment }
        // After the viewer leaves, the server counts one user in the room.
        until { api("/live/room/user/count", hostToken, "roomId" to "1").get("data").asInt == 1 }
    }

    @Test
    fun joiningTheMicWithTheCouponThenPayingTheConsultOrder() {
        login(10001)
        // 500 coins before; 350 are expected at the end. 15 yuan for 5 paid minutes is charged as
        // 150 coins, 10 coins per yuan.
        server.state.user(10001).coins = 500
        val (host, hostToken) = hostInRoom()
        val cmds = CopyOnWriteArrayList<String>()
        host.chatManager().addMessageListener(object : EMMessageListener {
            override fun onMessageReceived(messages: List<EMMessage>) {}
            // Commands are matched by substring of the body's toString, so only the action name
            // has to appear in it.
            override fun onCmdMessageReceived(messages: List<EMMessage>) { messages.forEach { cmds.add(it.body.toString()) } }
        })
        val main = startMain()
        openRoom(main)

        // the queue dialog shows the fee and the default coupon; joining asks the host
        tap(main, R.id.mIvConnMai)
        until { shows(main, "3元/分钟") && shows(main, "体验券") && shows(main, "5分钟") }
        tap(main, R.id.mBtnConfirm)
        until { cmds.any { it.contains("TOPSIGN_REQUEST_CONSULTANT") } }

        // the host invites: the viewer accepts and the consultation's timer runs
        api("/live/room/meet/examineconsultant", hostToken, "roomId" to "1", "isOK" to "true", "userId" to "10001")
        until { shown(main, R.id.mCvUserConfigDialog) }
        tap(main, R.id.mTvUserConnMic)
        until { shown(main, R.id.mChronometer) }

        // (up to) ten minutes later the viewer leaves the mic: 5 minutes free, 5 x 3 yuan to pay, paid with 星光
        server.state.advance(570)
        // The same queue button and confirm now end the consultation, and the pay dialog opens.
        tap(main, R.id.mIvConnMai)
        tap(main, R.id.mBtnConfirm)
        until { shown(main, R.id.mBtnWeiChatPay) }
        assertEquals("15元", main.findViewById<TextView>(R.id.mTvPayMoney).text.toString())
        assertFalse(shown(main, R.id.mChronometer))
        val payList = main.findViewById<RecyclerView>(R.id.mRecyclerPayList)
        until { payList.findViewHolderForAdapterPosition(1) != null }
        // Row 1 of the pay list is chosen; the balance then falling to 350 shows the 星光 payment
        // went through.
        payList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        tap(main, R.id.mBtnWeiChatPay)
        until { shown(main, R.id.tvScore) }
        until { server.state.user(10001).coins == 350L }
        // the order is paid: the locked gifts open
        val token = CacheUtil.accessToken
        assertTrue(api("/live/room/gift/list", token, "roomId" to "1").getAsJsonObject("data").get("isOrderOK").asBoolean)
    }

    @Test
    fun giftTapsAreBatchedAndAShortBalanceOpensTheRecharge() {
        login(10001)
        // 5 coins are enough for three 星星 at 1 each, leaving 2, which is too few for a 水晶球 at 10.
        server.state.user(10001).coins = 5
        val main = startMain()
        openRoom(main)
        // Opens the gift panel, waits until three items exist, selects the item at position, then
        // taps give taps times in a row.
        fun giveGift(position: Int, taps: Int) {
            tap(main, R.id.mIvGift)
            until { main.findViewById<RecyclerView>(R.id.mRVGift)?.findViewHolderForAdapterPosition(2) != null }
            val item = main.findViewById<RecyclerView>(R.id.mRVGift).findViewHolderForAdapterPosition(position)!!.itemView
            item.findViewById<View>(R.id.mLLGiftBack).performClick()
            repeat(taps) { item.findViewById<View>(R.id.mTvGive).performClick() }
        }
        // three quick taps on 星星 (1 星光) are one gift of three
        giveGift(0, 3)
        until { server.state.user(10001).coins == 2L }
        // A further 600 ms with the looper drained must bring no second charge, so the three taps
        // made a single gift.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2L, server.state.user(10001).coins)
        // 水晶球 (10 星光) is more than the balance: nothing is sent, the recharge dialog opens
        giveGift(1, 1)
        until { shows(main, "当前星光不足") && shown(main, R.id.mRvRechargeList) }
        assertTrue(shows(main, "60") && shows(main, "6元"))
        assertEquals(2L, server.state.user(10001).coins)
    }

    @Test
    fun aDifferentGiftTappedWithinTheBatchIsSentOnItsOwn() {
        login(10001)
        // 25 − 1 − 10 = 14; two 水晶球 would have left 5.
        server.state.user(10001).coins = 25
        val main = startMain()
        openRoom(main)
        tap(main, R.id.mIvGift)
        until { main.findViewById<RecyclerView>(R.id.mRVGift)?.findViewHolderForAdapterPosition(2) != null }
        for (position in 0..1) {
            // The looper runs between the two taps, so the second selection is handled after the
            // first gift's tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            val item = main.findViewById<RecyclerView>(R.id.mRVGift).findViewHolderForAdapterPosition(position)!!.itemView
            item.findViewById<View>(R.id.mLLGiftBack).performClick()
            item.findViewById<View>(R.id.mTvGive).performClick()
        }
        // one 星星 (1 星光) and one 水晶球 (10 星光), not two 水晶球
        until { server.state.user(10001).coins == 14L }
    }

    @Test
    fun cardsFollowAndAnUnpaidOrderBeforeTheQueue() {
        login(10001)
        // an earlier consultation of 10 minutes left an unpaid order
        val viewer = CacheUtil.accessToken
        val hostToken = server.state.issue(server.state.user(10002)).accessToken
        api("/live/room/user/in", viewer, "roomId" to "1")
        // Queued without a coupon (userCouponId 0), so all 10 billed minutes of the 570 s at 3
        // yuan are due: the 30元 checked at the end.
        api("/live/room/meet/in", viewer, "roomId" to "1", "userCouponId" to "0")
        api("/live/room/meet/examineconsultant", hostToken, "roomId" to "1", "isOK" to "true", "userId" to "10001")
        api("/live/room/meet/examineuser", viewer, "roomId" to "1", "isOK" to "true")
        server.state.advance(570)
        api("/live/room/meet/out", viewer, "roomId" to "1")
        val main = startMain()
        openRoom(main)

        // the counsellor's card; unfollowing from it shows the room's follow button
        tap(main, R.id.mIvLiveUserIcon)
        until { shows(main, "金牌咨询师") && shows(main, "已关注") }
        tap(main, R.id.mIvAttention)
        until { shows(main, "关注Ta") && shown(main, R.id.mTvFollows) }
        // The unfollow must reach the server's follows list, not only the card.
        assertFalse(server.state.user(10001).follows.contains(10002L))

        // joining the queue is refused while the order is unpaid: the order opens from the notice
        tap(main, R.id.mIvConnMai)
        until { shown(main, R.id.mBtnConfirm) }
        tap(main, R.id.mBtnConfirm)
        until { shown(main, R.id.mTvConnMic) }
        // mTvConnMic is the notice's link that opens the unpaid order.
        tap(main, R.id.mTvConnMic)
        until { shown(main, R.id.mTvPayMoney) }
        assertEquals("30元", main.findViewById<TextView>(R.id.mTvPayMoney).text.toString())
    }

    /**
     * The current destination id of the host_fragment navigation graph, or null if there is none.
     */
    private fun at(main: MainActivity) = Navigation.findNavController(main, R.id.host_fragment).currentDestination?.id

    /** The counsellor 10002 (logged in) goes live from tab 1: the new room's id. */
    private fun goLive(main: MainActivity): String {
        main.findViewById<View>(R.id.layout_2).performClick()
        until { shown(main, R.id.mIvLiveClick) }
        tap(main, R.id.mIvLiveClick)
        until { shown(main, R.id.startLive) && shows(main, "星河") && EMClient.getInstance().isLoggedInBefore }
        main.findViewById<TextView>(R.id.mEtInputLiveTitle).text = "今晚的塔罗"
        tap(main, R.id.startLive)
        until { at(main) == R.id.liveDetailsFragment && main.findViewById<View>(R.id.messageList)?.findViewById<View>(R.id.mSysNotice) != null }
        return CacheUtil.consultInfo!!.roomId
    }

    /** User [id] on another device, in room [roomId] and its chat room; the commands it receives. */
    private fun viewerIn(id: Long, roomId: String): Triple<EMClient, String, MutableList<String>> {
        val token = server.state.issue(server.state.user(id)).accessToken
        val room = api("/live/room/user/in", token, "roomId" to roomId).getAsJsonObject("data")
        val client = EMClient().also { clients += it }
        val cmds = CopyOnWriteArrayList<String>()
        await<Unit> { cb -> client.login("user$id", "pw", object : com.hyphenate.EMCallBack {
            override fun onSuccess() { cb.onSuccess(Unit) }
            override fun onError(code: Int, error: String?) { cb.onError(code, error) }
            override fun onProgress(progress: Int, status: String?) {}
        }) }
        client.chatManager().addMessageListener(object : EMMessageListener {
            override fun onMessageReceived(messages: List<EMMessage>) {}
            override fun onCmdMessageReceived(messages: List<EMMessage>) { messages.forEach { cmds.add(it.body.toString()) } }
        })
        await<EMChatRoom> { client.chatroomManager().joinChatRoom(room.get("chatCode").asString, it) }
        return Triple(client, token, cmds)
    }

    @Test
    fun aCounsellorGoesLiveApprovesTheMicAndEndsTheRoom() {
        login(10002)
        val main = startMain()
        val roomId = goLive(main)
        // The server's room list must hold the new id with the title typed in goLive.
        assertTrue(server.state.list("rooms").any { it.get("roomId").asString == roomId && it.get("name").asString == "今晚的塔罗" })
        val (_, token, cmds) = viewerIn(10001, roomId)

        // the viewer asks for the mic: the host approves, the viewer is invited
        api("/live/room/meet/in", token, "roomId" to roomId, "userCouponId" to "0")
        until { shown(main, R.id.mCvConsultConfigDialog) }
        tap(main, R.id.mTvConsultConnMic)
        until { cmds.any { it.contains("TOPSIGN_REQUEST_USER") } }

        // the host ends the room: the summary page, the viewer is told
        tap(main, R.id.mIvLiveMore)
        until { shown(main, R.id.mBtnConfirm) }
        tap(main, R.id.mBtnConfirm)
        until { at(main) == R.id.exitLiveFragment && cmds.any { it.contains("TOPSIGN_DISBANDED") } }
        // The ended room refuses entry with 500005, the same code as a room closed on the server.
        assertEquals(500005, api("/live/room/user/in", token, "roomId" to roomId).get("errorCode").asInt)
        tap(main, R.id.mBtnExit)
        until { at(main) == R.id.mainfragment }
    }

    /** From the room's more-menu to the banned list, once it shows [text]: its list. */
    private fun bannedList(main: MainActivity, text: String): RecyclerView {
        tap(main, R.id.mIvMoreLiveOperation)
        until { shown(main, R.id.mTvBannedList) }
        tap(main, R.id.mTvBannedList)
        until { at(main) == R.id.bannedListFragment && shows(main, text) }
        val page = main.supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        return page.requireView().findViewById(R.id.recyclerView)
    }

    @Test
    fun theHostShutsUpReleasesSetsTheNoticeAndPlaysTheGame() {
        login(10002)
        val main = startMain()
        val roomId = goLive(main)
        val (_, token, _) = viewerIn(10001, roomId)
        // The host mutes the viewer over REST; the viewer's send then fails with 500011.
        api("/live/room/shutup/in", CacheUtil.accessToken, "roomId" to roomId, "userId" to "10001")
        assertEquals(500011, api("/live/room/sendmsg/sendmessage", token, "roomId" to roomId, "msg" to "hi").get("errorCode").asInt)
        // only the host reads the banned list
        assertEquals(500001, api("/live/room/shutup/list", token, "roomId" to roomId).get("errorCode").asInt)

        // the banned list: release the viewer
        val list = bannedList(main, "星友小白")
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mIvBanned).performClick()
        until { shows(main, "暂无数据") }
        assertEquals(0, api("/live/room/sendmsg/sendmessage", token, "roomId" to roomId, "msg" to "hi").get("errorCode").asInt)
        main.onBackPressedDispatcher.onBackPressed()
        until { at(main) == R.id.liveDetailsFragment }

        // the welcome text
        tap(main, R.id.mIvMoreLiveOperation)
        until { shown(main, R.id.mTvBannedList) }
        // the room has a view of this id too: the dialog's
        (main.findViewById<View>(R.id.mTvBannedList).parent as View).findViewById<View>(R.id.mTvWelcomeTxt).performClick()
        until { at(main) == R.id.welcomeTxtSetFragment }
        // Typed with surrounding spaces; the stored notice must come back trimmed.
        main.findViewById<TextView>(R.id.mEtInputWelcomeTxt).text = "  周五抽牌专场 "
        main.findViewById<View>(R.id.mTvWelcomeSave).performClick()
        until { at(main) == R.id.liveDetailsFragment }
        assertEquals("周五抽牌专场", api("/live/room/getnotice", token, "roomId" to roomId).get("data").asString)

        // the tarot game, started and stopped
        tap(main, R.id.mIvTaLuoGame)
        until { shown(main, R.id.webcontent) && shown(main, R.id.mShadowExitTaluo) }
        tap(main, R.id.mShadowExitTaluo)
        until { !shown(main, R.id.webcontent) && shown(main, R.id.mIvTaLuoGame) }
    }

    @Test
    fun theBannedListLoadsTheEntriesPastItsFirstTwentyAtItsEnd() {
        login(10002)
        val main = startMain()
        val roomId = goLive(main)
        // 25 users with phone numbers 13800000001 to 13800000025: 20 on the first page, 5 on the
        // second.
        val muted = (1..25).map { server.state.addUser("1380000%04d".format(it), "pw", "禁言星友$it").id }
        muted.forEach { api("/live/room/shutup/in", CacheUtil.accessToken, "roomId" to roomId, "userId" to "$it") }
        val list = bannedList(main, "禁言星友1")
        until { list.count() == 20 }
        scrollToEnd(list)
        until { list.count() == 25 }
        // the last row releases the last user muted
        list.scrollToPosition(24)
        until { list.findViewHolderForAdapterPosition(24) != null }
        list.findViewHolderForAdapterPosition(24)!!.itemView.findViewById<View>(R.id.mIvBanned).performClick()
        // Only the last muted user is released; the first must still be muted.
        until { !api("/live/room/shutup/getinfo", CacheUtil.accessToken, "roomId" to roomId, "userId" to "${muted[24]}").get("data").asBoolean }
        assertTrue(api("/live/room/shutup/getinfo", CacheUtil.accessToken, "roomId" to roomId, "userId" to "${muted[0]}").get("data").asBoolean)
    }

    @Test
    fun theBannedListShowsTheRefusalOfAnExpiredLogin() {
        login(10002)
        val main = startMain()
        goLive(main)
        // two hours on air: the host's access token has run out
        server.state.advance(com.selrora.server.State.ACCESS_SECONDS + 1)
        bannedList(main, "token已过期")
    }

    /**
     * The fill colour of a GradientDrawable; any other drawable type fails the cast.
     */
    private fun color(d: android.graphics.drawable.Drawable?) = (d as GradientDrawable).color!!.defaultColor

    @Test
    fun theHostPausesAndReopensTheMicQueue() {
        login(10002)
        val main = startMain()
        val roomId = goLive(main)
        val (_, token, _) = viewerIn(10001, roomId)
        tap(main, R.id.mIvMoreLiveOperation)
        until { shown(main, R.id.mTvStopConnMai) }
        val button = main.findViewById<TextView>(R.id.mTvStopConnMai)

        // paused: a viewer's 排麦 is refused, the button offers to allow it again
        tap(main, R.id.mTvStopConnMai)
        until { button.text.toString() == "允许排麦" }
        // Index 1 of compoundDrawablesRelative is the top drawable.
        assertEquals(color(main.getDrawable(R.drawable.conn_mic_yx)), color(button.compoundDrawablesRelative[1]))
        val refused = api("/live/room/meet/in", token, "roomId" to roomId, "userCouponId" to "0")
        assertEquals(500007, refused.get("errorCode").asInt)
        assertEquals("主播暂停了排麦", refused.get("errorMessage").asString)

        // reopened: it goes through and reaches the host
        tap(main, R.id.mTvStopConnMai)
        until { button.text.toString() == "暂停排麦" }
        assertEquals(color(main.getDrawable(R.drawable.live_counselor_icon3)), color(button.compoundDrawablesRelative[1]))
        assertEquals(0, api("/live/room/meet/in", token, "roomId" to roomId, "userCouponId" to "0").get("errorCode").asInt)
        until { shown(main, R.id.mCvConsultConfigDialog) }
    }

    /** Taps beside the dialog that holds [id]: it closes. */
    private fun closeDialogOf(main: MainActivity, id: Int) {
        // Climbs from id to the view directly under android.R.id.content, the dialog's outer
        // layer, and clicks it as a tap beside the card would. It throws if id is absent.
        var v = main.findViewById<View>(id)
        while ((v.parent as View).id != android.R.id.content) v = v.parent as View
        v.performClick()
    }

    @Test
    fun theHostOpensAViewersCardFromTheListsThenShutsUpMutesAndKicks() {
        login(10002)
        val main = startMain()
        val roomId = goLive(main)
        server.state.user(10001).coins = 10
        val (viewer, token, cmds) = viewerIn(10001, roomId)
        // the viewer speaks in the room's conference
        val room = api("/live/room/user/in", token, "roomId" to roomId).getAsJsonObject("data")
        await<EMConference> {
            viewer.conferenceManager().joinRoom(room.get("meetingCode").asString, room.get("meetingPWD").asString,
                EMConferenceManager.EMConferenceRole.Talker, it)
        }
        val heard = CopyOnWriteArrayList<EMConferenceStream>()
        // Only onStreamUpdate is recorded, to see the stream turn audio-off after 闭麦.
        viewer.conferenceManager().addConferenceListener(object : EMConferenceListener {
            override fun onStreamUpdate(stream: EMConferenceStream) { heard.add(stream) }
            override fun onMemberJoined(member: EMConferenceMember?) {}
            override fun onMemberExited(member: EMConferenceMember?) {}
            override fun onStreamAdded(stream: EMConferenceStream?) {}
            override fun onStreamRemoved(stream: EMConferenceStream?) {}
            override fun onPassiveLeave(error: Int, message: String?) {}
            override fun onConferenceState(state: EMConferenceListener.ConferenceState?) {}
            override fun onStreamStatistics(statistics: EMStreamStatistics?) {}
            override fun onStreamSetup(streamId: String?) {}
            override fun onSpeakers(speakers: List<String>?) {}
            override fun onReceiveInvite(confId: String?, password: String?, extension: String?) {}
        })
        val stream = await<String> { viewer.conferenceManager().publish(EMStreamParam(), it) }

        // a gift refills the top list, the giver first: that row opens the giver's card
        api("/live/room/gift/in", token, "roomId" to roomId, "giftId" to "1", "giftNum" to "1")
        val top = main.findViewById<RecyclerView>(R.id.mRvTopList)
        until { top.count() == 2 && top.findViewHolderForAdapterPosition(0) != null }
        // The row click must come after the 500 ms tap guard in wall time.
        Thread.sleep(510)
        top.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until { shows(main, "ID:10001") }
        closeDialogOf(main, R.id.mTvConsultInfoID)

        // the online count opens the room's users; the viewer's row opens the viewer's card
        tap(main, R.id.mTvOnlineUserCount)
        until { shows(main, "在线用户(2)") }
        // The dialog's list is found from its title's parent, since R.id.recyclerView also appears
        // elsewhere on screen.
        val list = (main.findViewById<View>(R.id.mTvDiaTitle).parent as View).findViewById<RecyclerView>(R.id.recyclerView)
        until { list.count() == 2 && list.findViewHolderForAdapterPosition(1) != null }
        // The viewer comes first and the host second.
        assertEquals(listOf("星友小白", "塔罗师月影"), (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.mIvOnlinUserName).text.toString() })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until { shows(main, "ID:10001") }

        // 禁言: the viewer's messages are refused
        tap(main, R.id.mTvjinyan)
        until { api("/live/room/shutup/getinfo", token, "roomId" to roomId, "userId" to "10001").get("data").asBoolean }
        assertEquals(500011, api("/live/room/sendmsg/sendmessage", token, "roomId" to roomId, "msg" to "hi").get("errorCode").asInt)
        // the card opened again offers 解除禁言: the viewer may speak again
        closeDialogOf(main, R.id.mTvConsultInfoID)
        // The card must be gone before the row is tapped again, so the next wait sees the reopened
        // card.
        until { !shows(main, "ID:10001") }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until { shows(main, "ID:10001") && shows(main, "解除禁言") }
        tap(main, R.id.mTvjinyan)
        until { !api("/live/room/shutup/getinfo", token, "roomId" to roomId, "userId" to "10001").get("data").asBoolean }
        assertEquals(0, api("/live/room/sendmsg/sendmessage", token, "roomId" to roomId, "msg" to "hi").get("errorCode").asInt)
        // 闭麦: the members hear the viewer's stream turn audio-off
        tap(main, R.id.mTvMute)
        until { heard.any { it.streamId == stream && it.isAudioOff } }
        // 踢出: the viewer is told, leaves the room's users and cannot come back
        tap(main, R.id.mTvLogout)
        // Both the kick command to the viewer and the host's online count falling to 1 are needed.
        until { cmds.any { it.contains("TOPSIGN_ROOM_KICKOUT_USER") } && main.findViewById<TextView>(R.id.mTvOnlineUserCount).text.toString() == "1" }
        assertEquals(1, api("/live/room/user/count", token, "roomId" to roomId).get("data").asInt)
        assertEquals(500010, api("/live/room/user/in", token, "roomId" to roomId).get("errorCode").asInt)
    }

    @Test
    fun goingLiveIsForCounsellorsOnly() {
        login(10001)
        val main = startMain()
        tabOne(main)
        tap(main, R.id.mIvLiveClick)
        shadowOf(Looper.getMainLooper()).idle()
        // The refusal is a toast; the idle above lets it be posted.
        assertEquals("您还不是咨询师~", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.mainfragment, at(main))
        // The server refuses to open a room for a non-counsellor as well, with 500001.
        val open = api("/live/room/open", CacheUtil.accessToken, "name" to "我的直播", "coverId" to "1", "backgroundId" to "1")
        assertEquals(500001, open.get("errorCode").asInt)
    }

    @Test
    fun aKickedViewerLeavesAndCannotComeBack() {
        login(10001)
        val main = startMain()
        openRoom(main)
        val hostToken = server.state.issue(server.state.user(10002)).accessToken
        // A viewer cannot kick anyone: 500001. The host's kick then sends the viewer back to
        // mainfragment and bars re-entry with 500010.
        assertEquals(500001, api("/live/room/user/kickout", CacheUtil.accessToken, "roomId" to "1", "userId" to "10002").get("errorCode").asInt)
        api("/live/room/user/kickout", hostToken, "roomId" to "1", "userId" to "10001")
        until { at(main) == R.id.mainfragment }
        assertEquals(500010, api("/live/room/user/in", CacheUtil.accessToken, "roomId" to "1").get("errorCode").asInt)
    }

    @Test
    fun aViewerSeesTheRoomEnd() {
        login(10001)
        val main = startMain()
        openRoom(main)
        api("/live/room/del", server.state.issue(server.state.user(10002)).accessToken, "roomId" to "1")
        until { at(main) == R.id.userExitLiveFragment && shows(main, "直播已结束") }
    }
}
