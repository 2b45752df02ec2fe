/*
 * Robolectric tests of the first tab of MainActivity, run against a local Server started fresh for
 * each test. Each test points the app at that server through the app.server system property, seeds
 * it with signIn and addRoom, and starts the app with startMain. It then polls with until while
 * the network answers arrive, and asserts on views found by id. Some tests change server state
 * part way through, such as a room's status or the clock behind token age, to push the app into
 * its error paths. Cleanup clears the property before stopping the server, so no later test keeps
 * this server's address.
 */
package com.dalnonor.touhaoxingzuo

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalnonor.touhaoxingzuo.DiscoverSupport.addRoom
import com.dalnonor.touhaoxingzuo.DiscoverSupport.click
import com.dalnonor.touhaoxingzuo.DiscoverSupport.count
import com.dalnonor.touhaoxingzuo.DiscoverSupport.screen
import com.dalnonor.touhaoxingzuo.DiscoverSupport.signIn
import com.dalnonor.touhaoxingzuo.DiscoverSupport.startMain
import com.dalnonor.touhaoxingzuo.DiscoverSupport.tap
import com.dalnonor.touhaoxingzuo.DiscoverSupport.until
import com.dalnonor.touhaoxingzuo.DiscoverSupport.view
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.ui.fragment.login.RegisterFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.web.WebFragment
import com.selrora.server.Server
import com.selrora.server.State
import com.zhpan.bannerview.BannerViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The discover feed (tab 0): banner, live rooms, counsellors, videos, entries. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    /**
     * Created in startServer and stopped in stopServer, so each test gets a server of its own.
     */
    private lateinit var server: Server

    @Before
    fun startServer() {
        // Port 0 lets the server pick a free port, so the address is only known after start and
        // has to be read back through url().
        server = Server.start(0)
        System.setProperty("app.server", server.url())
        // Granted up front through Robolectric's shadow application, so any code path that checks
        // the audio-recording permission finds it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun stopServer() {
        System.clearProperty("app.server")
        server.stop()
    }

    @Test
    fun feedLoadsAndItsEntriesAct() {
        signIn(server, 10002)
        // Room 2 is added on top of what the server already holds; that is why the live list below
        // waits for two rows. Its users list holds only consultant 10001.
        addRoom(server, """{"roomId":"2","consultantId":10001,"title":"小白的星座课","cover":"","status":1,"users":[10001]}""")
        val main = startMain()
        val live = main.view<RecyclerView>(R.id.ryLive)
        // each section has its own request
        until { live.count() == 2 && main.view<RecyclerView>(R.id.rlRelax).count() == 2 && main.view<RecyclerView>(R.id.rlConsult).count() == 1 &&
            main.view<BannerViewPager<*, *>>(R.id.bannerView).data?.size == 2 }
        // Checked once the lists are filled. The signed-out test waits for the same layout to
        // become GONE when it sees one room.
        assertEquals(View.VISIBLE, main.view<View>(R.id.layoutLive).visibility)

        // a room's row shows its title and its viewer count (room 2: its counsellor)
        until { live.findViewHolderForAdapterPosition(0) != null }
        val row = live.findViewHolderForAdapterPosition(0)!!.itemView
        // findViewsWithText collects every descendant whose text contains "1", in any case.
        // Filtering on isShown keeps only the visible one: the viewer count for the room's single
        // user.
        val counts = ArrayList<View>().also { row.findViewsWithText(it, "1", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(listOf("1"), counts.filter { it.isShown }.map { (it as TextView).text.toString() })
        assertEquals("小白的星座课", row.findViewById<TextView>(R.id.tvTitle).text.toString())

        // the newest room first; the second is this counsellor's own room
        live.tap(1)
        // The toast is awaited because the answer to the join request comes back off the main
        // thread and is posted to the looper.
        until { ShadowToast.getTextOfLatestToast() == "你是房主" }
        // After the join attempt, consultUserID holds the signed-in user's id as a string.
        assertEquals("10002", CacheUtil.consultUserID)

        // performClick is checked straight after with no until, so this entry raises its toast on
        // the same pass.
        main.view<View>(R.id.mLlHePan).performClick()
        assertEquals(main.getString(R.string.wm_dev), ShadowToast.getTextOfLatestToast())

        // "更多" of the live rooms: the live tab
        (main.view<View>(R.id.tvLive).parent as ViewGroup).getChildAt(1).click()
        // The "more" link is the second child of the title's parent. Page 1 of mainViewpager is
        // expected right after the click, without waiting.
        assertEquals(1, main.view<ViewPager2>(R.id.mainViewpager).currentItem)

        // back on the discover tab, the banner's web page
        main.view<View>(R.id.layout_1).click()
        // BannerViewPager's first child is a ViewPager2, whose own first child is the RecyclerView
        // holding the pages. Tapping position 0 there acts as a touch on the first banner page.
        val pages = (main.view<ViewGroup>(R.id.bannerView).getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView
        pages.tap(0)
        until { main.screen() is WebFragment }
        // WebFragment gets its target through arguments: the page URL under gameUrl, built from
        // the server's base URL, and the title under TITLE.
        assertEquals("${server.url()}/files/weekly.html", main.screen().requireArguments().getString("gameUrl"))
        assertEquals("星座周报", main.screen().requireArguments().getString("TITLE"))
    }

    @Test
    fun signedOutOneRoomHidesTheLiveSectionAndSettleInAsksToSignIn() {
        // No signIn here, so the app runs signed out.
        val main = startMain()
        until { main.view<RecyclerView>(R.id.rlRelax).count() == 2 }
        // Polled rather than checked once, because the visibility only changes after the room list
        // has arrived.
        until { main.view<View>(R.id.layoutLive).visibility == View.GONE }
        // This entry routes a signed-out user to RegisterFragment instead of opening its own page.
        main.view<View>(R.id.mLlStartMem).click()
        until { main.screen() is RegisterFragment }
    }

    @Test
    fun joiningAClosedRoomShowsTheServersMessage() {
        signIn(server, 10001)
        addRoom(server, """{"roomId":"2","consultantId":10001,"title":"小白的星座课","cover":"","status":1,"users":[10001]}""")
        val main = startMain()
        val live = main.view<RecyclerView>(R.id.ryLive)
        until { live.count() == 2 }
        // The status is changed after the list has loaded, so the row is still shown but the join
        // request finds the room closed. The change is made inside synchronized(server.state)
        // because the server answers from its own threads.
        synchronized(server.state) { server.state.list("rooms")[0].addProperty("status", 0) }
        live.tap(1)
        until { ShadowToast.getTextOfLatestToast() == "直播已结束" }
    }

    @Test
    fun anExpiredTokenIsRefreshedAndADeadSessionLogsOut() {
        signIn(server, 10001)
        addRoom(server, """{"roomId":"2","consultantId":10001,"title":"小白的星座课","cover":"","status":1,"users":[10001]}""")
        val main = startMain()
        val live = main.view<RecyclerView>(R.id.ryLive)
        until { live.count() == 2 }
        // The current token is kept so the refresh below can be detected as a change.
        val old = CacheUtil.accessToken
        // Moves the server's clock forward by the access-token lifetime, so the next request
        // carries a token the server treats as expired and the app has to refresh it.
        server.state.advance(State.ACCESS_SECONDS)
        live.tap(1)
        until { CacheUtil.accessToken != old }
        assertNotEquals("", CacheUtil.accessToken)

        // a token the server no longer knows: the log-out prompt
        CacheUtil.accessToken = "unknown"
        // Unlike the expired token, this one cannot be refreshed, so the app falls through to the
        // AlertDialog prompt.
        live.tap(1)
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // The text is read from the dialog's standard android.R.id.message view.
        assertEquals("登录超时,请重新登录", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }
}
