package com.dalnonor.touhaoxingzuo.live

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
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

/** T5 / T6: tab 1's room lists, and watching a room. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    private lateinit var server: Server

    @Before
    fun startServer() {
        server = Server.start(0)
        System.setProperty("app.server", server.url())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun stopServer() {
        System.clearProperty("app.server")
        server.stop()
    }

    private fun until(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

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

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shows(main: MainActivity, text: String) = texts(main.window.decorView).any { it.contains(text) }

    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun tabOneListsRecommendedFollowedAndCounsellors() {
        login(10001)
        val main = startMain()
        main.findViewById<View>(R.id.layout_2).performClick()
        until { shows(main, "月影的塔罗直播间") }
        val pager = main.findViewById<ViewPager2>(R.id.collect_view_pager)
        pager.setCurrentItem(2, false)
        until { shows(main, "塔罗师月影") && shows(main, "直播中") }
        pager.setCurrentItem(0, false)
        until { shows(main, "月影的塔罗直播间") }
        assertFalse(shows(main, "暂无直播"))
    }
}
