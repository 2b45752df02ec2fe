/*
 * Robolectric tests of WelcomeActivity that run with no server. On the first run it shows a
 * consent prompt. Its two links open BrowserActivity with agreement URLs. One of its buttons
 * finishes with consent still pending, and the other goes on to MainActivity and turns the prompt
 * off. Once consent is off, a later launch moves on after a delay. checkBrowser checks the
 * intent's extras and also builds BrowserActivity from it, to see the title and the loaded page.
 */
package com.dalnonor.touhaoxingzuo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.ui.activity.MainActivity
import com.dalnonor.touhaoxingzuo.ui.activity.WelcomeActivity
import com.dalnonor.touhaoxingzuo.ui.fragment.web.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launch screen: privacy consent on the first run, the agreements, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
class WelcomeStartTest {

    /**
     * Looks the view up through the decor view and returns it as a TextView.
     */
    private fun view(activity: Activity, id: Int): TextView = activity.window.decorView.findViewById(id)

    @Test
    fun firstRunAsksConsentAndOpensAgreements() {
        // CacheUtil is left untouched, so the prompt shows in its default first-run state.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        view(welcome, R.id.mTvFwxy).performClick()
        checkBrowser(shadowOf(welcome).nextStartedActivity, "http://203.0.113.1/consult/user.html", "用户协议")
        view(welcome, R.id.mTvYszc).performClick()
        checkBrowser(shadowOf(welcome).nextStartedActivity, "http://203.0.113.1/consult/privacy.html", "隐私政策")

        view(welcome, R.id.mTvShaoD).performClick()
        assertTrue(welcome.isFinishing)
        // This choice starts no activity, and the consent flag stays on.
        assertNull(shadowOf(welcome).nextStartedActivity)
        assertTrue(CacheUtil.isSwhoPrivacy())

        // A fresh instance still shows the prompt because the flag is still on.
        val again = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        view(again, R.id.mTvConnMic).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
        // Going on through this button turns the prompt off for later launches.
        assertFalse(CacheUtil.isSwhoPrivacy())
    }

    @Test
    fun laterRunGoesOnAfter700ms() {
        CacheUtil.setSwhoPrivacy(false)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // With consent off, the consent views are never added.
        assertNull(welcome.window.decorView.findViewById(R.id.mTvConnMic))
        // Together with the next 20 ms, this brackets the delay: nothing has started at 690 ms,
        // and the intent is there at 710 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(690))
        assertNull(shadowOf(welcome).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    private fun checkBrowser(intent: Intent, url: String, title: String) {
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        assertEquals(url, intent.getStringExtra("param_url"))
        // With -1 as the default, a missing extra fails the check instead of reading as 0.
        assertEquals(0, intent.getIntExtra("param_mode", -1))
        // With 0 as the default, the check passes only if a positive time was put in the intent.
        assertTrue(intent.getLongExtra("clickTime", 0) > 0)
        // Builds the browser from the same intent to check that it shows the title and loads the
        // same URL.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        assertEquals(title, browser.findViewById<TextView>(R.id.tvBrowserTitle).text.toString())
        assertEquals(url, shadowOf(browser.findViewById<WebView>(R.id.browserWeb)).lastLoadedUrl)
    }
}
