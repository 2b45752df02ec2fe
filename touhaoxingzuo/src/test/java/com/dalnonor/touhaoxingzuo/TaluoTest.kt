/*
 * A Robolectric test of the tarot web game. It goes from the discover tab into TaluoFragment,
 * checks the URL its WebView loads, and then uses the JavaScript bridge object registered under
 * the name android. The bridge's inviteFriends reads a JSON message and opens a share panel. A tap
 * on the circle option then leads to WeChatShareUtil, whose last share is recorded in fields read
 * through the class. Those fields are cleared before each test so an earlier share cannot satisfy
 * the wait.
 */
package com.dalnonor.touhaoxingzuo

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.touhaoxingzuo.DiscoverSupport.click
import com.dalnonor.touhaoxingzuo.DiscoverSupport.count
import com.dalnonor.touhaoxingzuo.DiscoverSupport.screen
import com.dalnonor.touhaoxingzuo.DiscoverSupport.signIn
import com.dalnonor.touhaoxingzuo.DiscoverSupport.startMain
import com.dalnonor.touhaoxingzuo.DiscoverSupport.until
import com.dalnonor.touhaoxingzuo.DiscoverSupport.view
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.ui.fragment.web.AndroidJs
import com.dalnonor.touhaoxingzuo.ui.fragment.web.TaluoFragment
import com.kongzue.wechatsdkhelper.WeChatShareUtil
import com.selrora.server.Server
import org.json.JSONException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tarot web game from the discover page and its invite-friends bridge. */
@RunWith(RobolectricTestRunner::class)
class TaluoTest {
    private lateinit var server: Server

    @Before
    fun startServer() {
        server = Server.start(0)
        System.setProperty("app.server", server.url())
        WeChatShareUtil.lastShared = null
    }

    @After
    fun stopServer() {
        System.clearProperty("app.server")
        server.stop()
    }

    @Test
    fun gameOpensAndInvitesThroughWeChat() {
        signIn(server, 10001)
        val main = startMain()
        until { main.view<RecyclerView>(R.id.rlRelax).count() == 2 }
        main.view<View>(R.id.mLlTaLuo).click()
        until { main.screen() is TaluoFragment && main.screen().view != null }
        // The WebView is added at runtime as the first child of webcontent, rather than being a
        // view with its own id.
        val web = main.screen().requireView().findViewById<ViewGroup>(R.id.webcontent).getChildAt(0) as WebView
        until { shadowOf(web).lastLoadedUrl != null }
        // The game URL carries the current access token from CacheUtil along with fixed userType
        // and roomId values.
        assertEquals("${server.url()}/game/index.html?userToken=${CacheUtil.accessToken}&userType=0&roomId=-1", shadowOf(web).lastLoadedUrl)

        // Robolectric's WebView shadow keeps the objects passed to addJavascriptInterface, so the
        // bridge can be called directly, as the page would call it.
        val js = shadowOf(web).getJavascriptInterface("android") as AndroidJs
        // a message without imgUrl is refused before any dialog
        assertThrows(JSONException::class.java) { js.inviteFriends("""{"title":"t","desc":"d","link":"l"}""") }
        // imgUrl points at a packaged drawable through an android.resource URI, so the image is
        // loaded from the app itself.
        js.inviteFriends("""{"title":"一起玩塔罗","desc":"抽一张今日牌","link":"${server.url()}/game/index.html","imgUrl":"android.resource://${main.packageName}/${R.drawable.share_icon}"}""")
        until { main.window.decorView.findViewById<View>(R.id.weixin_circle_touch_layout) != null }
        main.view<View>(R.id.weixin_circle_touch_layout).click()
        // The panel is gone on the same pass as the tap, before the share itself is recorded.
        assertNull(main.window.decorView.findViewById(R.id.weixin_circle_touch_layout))
        until { WeChatShareUtil.lastShared != null }
        // lastToCircle records which share target was chosen in the panel.
        assertTrue(WeChatShareUtil.lastToCircle)
        assertEquals("一起玩塔罗", WeChatShareUtil.lastShared.title)
        assertEquals("${server.url()}/game/index.html", WeChatShareUtil.lastShared.url)
    }
}
