/*
 * Robolectric tests of the path from WelcomeActivity to MainActivity. They use their own until and
 * startMain helpers rather than the shared ones. startMain turns the privacy prompt off, lets the
 * welcome screen's delayed hand-off run, and builds MainActivity from the intent that was started.
 * UpdateManager.lastDialog is cleared before each test, so a dialog from one test cannot satisfy
 * another test's checks. The second test adds a newer version to the server's versions list to
 * trigger the update dialog.
 */
package com.dalnonor.touhaoxingzuo

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.ui.activity.MainActivity
import com.dalnonor.touhaoxingzuo.ui.activity.WelcomeActivity
import com.google.gson.JsonParser
import com.open.hule.library.utils.UpdateManager
import com.selrora.server.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Welcome -> MainActivity (version check, home pop-up, back) -> MainFragment and its bottom bar. */
@RunWith(RobolectricTestRunner::class)
class MainStartTest {
    private lateinit var server: Server

    @Before
    fun startServer() {
        server = Server.start(0)
        System.setProperty("app.server", server.url())
        // lastDialog is read through the class rather than an instance, so it outlives a single
        // test unless it is reset here.
        UpdateManager.lastDialog = null
    }

    @After
    fun stopServer() {
        System.clearProperty("app.server")
        server.stop()
    }

    /** Runs the main looper until [done] holds (the OkHttp answers come from other threads). */
    private fun until(done: () -> Boolean) {
        // At most 200 rounds with a 25 ms sleep each, about 5 s plus looper time, before failing.
        repeat(200) {
            // Idling runs the work that background network threads have posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun startMain(): MainActivity {
        // false skips the first-run consent, so the welcome screen moves on by itself after its
        // delay.
        CacheUtil.setSwhoPrivacy(false)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // WelcomeStartTest shows the hand-off is started by 710 ms, so 700 ms of looper time is
        // enough to start it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        val intent: Intent = shadowOf(welcome).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun mainShowsTabsHomePopupAndExitsOnSecondBack() {
        val main = startMain()
        // same version as the server's newest: no update, the home pop-up page instead
        until { main.window.decorView.findViewById<View>(R.id.webcontent) != null }
        assertNull(UpdateManager.lastDialog)

        val pager = main.findViewById<ViewPager2>(R.id.mainViewpager)
        // Exactly one label, the one for the clicked tab, is expected to have this color.
        val selected = ContextCompat.getColor(main, R.color.color_ff5470)
        val tabs = listOf(R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4)
        val texts = listOf(R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4)
        assertEquals(0, pager.currentItem)
        tabs.forEachIndexed { i, tab ->
            main.findViewById<View>(tab).performClick()
            // Idles so the pager change posted by the click has run before currentItem is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(i, pager.currentItem)
            texts.forEachIndexed { j, t ->
                assertEquals(i == j, main.findViewById<TextView>(t).currentTextColor == selected)
            }
        }

        // The first back only shows a toast and keeps the activity open. The second back, with no
        // clock advance in between, finishes it.
        main.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun higherServerVersionForcesTheUpdate() {
        // Added before startMain, so the version request sent at startup already sees the new
        // entry.
        server.state.list("versions").add(JsonParser.parseString(
            """{"id":2,"client":"ANDROID","versionNo":"2","versionSort":2,"link":"/files/app.apk","remark":"修复问题","status":2}"""
        ).asJsonObject)
        startMain()
        until { UpdateManager.lastDialog != null }
        val dialog: Dialog = UpdateManager.lastDialog!!
        assertTrue(dialog.isShowing)
        assertEquals("修复问题", dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        // The forced update has no "later" button, and the shadow reports the dialog as not
        // cancelable.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnUpdateLater).visibility)
        assertFalse(shadowOf(dialog).isCancelable)
    }
}
