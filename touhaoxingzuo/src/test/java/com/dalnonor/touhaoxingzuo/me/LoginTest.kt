/*
 * Covers SMS sign-in through RegisterFragment, a wrong code with the one-key fallback, refreshing
 * a lapsed access token, an expired session, and the IM conflict when the same IM account signs in
 * on another client. Each test signs in either through the screens or with signedInAs, then moves
 * server.state's clock to expire tokens and reads the results from CacheUtil, EMClient and
 * server.state. requestCode is the shared step: it types the phone, asks for a code, waits for the
 * sent toast and reads back the code the fake server recorded.
 */
package com.dalnonor.touhaoxingzuo.me

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.ui.fragment.MainFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.login.RegisterFragment
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.selrora.server.KotlinMeRoutes
import com.selrora.server.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign in by SMS code from the Me tab's prompt, one-key fallback, session refresh and expiry, IM sign-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : MeTestBase() {
    /**
     * Calls getCode on a new ProxyClick instead of tapping a view, and returns the server's last
     * code for the phone, so no code is written into the tests.
     */
    private fun requestCode(phone: String): String {
        view<EditText>(R.id.mEtPhone)!!.setText(phone)
        (screen as RegisterFragment).ProxyClick().getCode()
        until { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        return server.state.lastSmsCode(phone)
    }

    @Test
    fun promptLeadsToSmsLoginWhichSignsInAndRegisters() {
        openMeTab()
        assertEquals("立即登录", view<TextView>(R.id.me_name)!!.text.toString())
        confirmLatestDialog() // 请先登录App -> 登录
        assertTrue(screen is RegisterFragment)
        val code = requestCode("13900000009")
        view<EditText>(R.id.mEtCode)!!.setText(code)
        (screen as RegisterFragment).ProxyClick().login()
        // The main screen and the IM sign-in finish separately, so both are awaited.
        until { screen is MainFragment && EMClient.getInstance().currentUser != null }

        val user = server.state.userByPhone("13900000009")
        assertNotNull(user)
        assertTrue(CacheUtil.isLogin())
        assertEquals(user.id.toString(), CacheUtil.userID)
        // The IM account name is "user" followed by the user id.
        assertEquals("user" + user.id, EMClient.getInstance().currentUser)
        // After signing in, the main pager is back on its first page.
        assertEquals(0, view<ViewPager2>(R.id.mainViewpager)!!.currentItem)

        // the same IM account signed in elsewhere: this phone is told and signed out of the IM
        EMClient().login("user" + user.id, KotlinMeRoutes.imPassword(user.id), object : EMCallBack {
            override fun onSuccess() {}
            override fun onProgress(progress: Int, status: String?) {}
            override fun onError(code: Int, error: String?) {}
        })
        // The second client's sign-in shows the conflict toast on this one.
        until { ShadowToast.getTextOfLatestToast() == main.getString(R.string.connect_conflict) }
    }

    @Test
    fun wrongCodeIsRefusedAndOneKeyLoginFallsBack() {
        startMain()
        navHost.navController.navigate(R.id.action_to_registerFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val code = requestCode("13900000008")
        // Whichever of the two fixed codes differs from the real one is typed, so the code is
        // always wrong.
        view<EditText>(R.id.mEtCode)!!.setText(if (code == "000000") "111111" else "000000")
        (screen as RegisterFragment).ProxyClick().login()
        until { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertTrue(screen is RegisterFragment)
        assertFalse(CacheUtil.isLogin())

        (screen as RegisterFragment).ProxyClick().oneKeyLogin()
        until { ShadowToast.getTextOfLatestToast() == "一键登录失败切换到其他登录方式" }
        assertTrue(screen is RegisterFragment)
    }

    @Test
    fun expiredAccessTokenIsRefreshed() {
        signedInAs(10001)
        val old = CacheUtil.accessToken
        // One second past the access token's lifetime; opening the Me tab must then get a new
        // token, which the server holds as unexpired.
        server.state.advance(State.ACCESS_SECONDS + 1)
        openMeTab()
        until { view<TextView>(R.id.me_name)!!.text == "星友小白" }
        assertNotEquals(old, CacheUtil.accessToken)
        assertFalse(server.state.expired(server.state.session(CacheUtil.accessToken)))
    }

    @Test
    fun expiredSessionLeadsToLogin() {
        signedInAs(10001)
        // One second past the refresh lifetime no refresh is possible, so the login dialog comes
        // up and the cached token is emptied.
        server.state.advance(State.REFRESH_SECONDS + 1)
        openMeTab()
        confirmLatestDialog()
        assertTrue(screen is RegisterFragment)
        assertFalse(CacheUtil.isLogin())
        assertEquals("", CacheUtil.accessToken)
    }
}
