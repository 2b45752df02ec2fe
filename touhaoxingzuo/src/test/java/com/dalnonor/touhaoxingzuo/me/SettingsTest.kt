/*
 * Walks one signed-in user through the Me page's settings screen, the about screen and the web
 * page it opens, then logs out from settings. Each hop idles or waits on the main looper before
 * checking screen. The final checks cover both sides: the app's cached login state, and whether
 * the server still holds the token captured before the UI started.
 */
package com.dalnonor.touhaoxingzuo.me

import android.os.Looper
import android.widget.TextView
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.ui.fragment.MainFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.login.RegisterFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.AboutFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.SettingFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings, about, the agreements, log out. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : MeTestBase() {
    @Test
    fun settingsAboutAgreementAndLogout() {
        signedInAs(10001)
        // Captured before logout, because logout empties CacheUtil.accessToken and the server
        // lookup at the end needs the old value.
        val token = CacheUtil.accessToken
        openMeTab()
        clickMenu("设置")
        assertTrue(screen is SettingFragment)
        assertEquals("当前版本V1.0", view<TextView>(R.id.mTvCurrentVersion)!!.text.toString())

        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        clickMenu("关于我们")
        assertTrue(screen is AboutFragment)
        (screen as AboutFragment).ProxyClick().about()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen is WebFragment)
        assertEquals("隐私政策", (screen as WebFragment).mActivity.supportActionBar?.title)
        // Two backs: the web page back to about, then about back to the main screen; the last one
        // is awaited with until rather than a single idle.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        main.onBackPressed()
        until { screen is MainFragment }

        clickMenu("设置")
        (screen as SettingFragment).ProxyClick().logout()
        confirmLatestDialog()
        until { screen is RegisterFragment }
        assertFalse(CacheUtil.isLogin())
        assertEquals("", CacheUtil.accessToken)
        assertNull(server.state.session(token))
    }
}
