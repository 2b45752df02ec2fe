/*
 * Runs the pages the Me tab leads to against the fake server: favourites management, feedback with
 * server-supplied types, account bindings, customer service dialling and WeChat id copying, and a
 * full-screen web page sharing through the JS bridge. Every test signs in as 10001 first. Most
 * steps call ProxyClick methods directly and idle the main looper instead of tapping views, then
 * check visibility, toasts, the started intent, the clipboard or server.state.
 */
package com.dalnonor.touhaoxingzuo.me

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.ui.fragment.MainFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.AccountSecurityFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.CollectFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.FeedBackFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.ThreeBindFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.UnBindPhoneFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.web.WebAndroidJs
import com.dalnonor.touhaoxingzuo.ui.fragment.web.WebFragment
import com.kongzue.wechatsdkhelper.WeChatShareUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The pages the Me tab leads to. */
@RunWith(RobolectricTestRunner::class)
class MePagesTest : MeTestBase() {
    @Test
    fun favouritesManageBar() {
        signedInAs(10001)
        openMeTab()
        me.ProxyClick().favorite()
        // Idling lets the navigation finish, so screen is a CollectFragment when it is cast.
        shadowOf(Looper.getMainLooper()).idle()
        val collect = screen as CollectFragment
        collect.ProxyClick().collectMenager()
        assertEquals(View.VISIBLE, view<LinearLayout>(R.id.mLlEditBottom)!!.visibility)
        // Deleting hides the manage bar again and shows the success toast; the list itself is not
        // checked.
        collect.ProxyClick().collectMenagerDel()
        assertEquals(View.GONE, view<LinearLayout>(R.id.mLlEditBottom)!!.visibility)
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackWithTypesFromTheServer() {
        signedInAs(10001)
        openMeTab()
        clickMenu("意见反馈")
        val feedback = screen as FeedBackFragment
        // The radio labels come from the server, so the second one is awaited before use.
        until { view<RadioButton>(R.id.mRb2)!!.text == "问题反馈" }
        assertEquals("上传图片（0/4)", view<TextView>(R.id.mTvPhotoNum)!!.text.toString())

        feedback.ProxyClick().btnCommit()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        view<EditText>(R.id.mEtInputFeedback)!!.setText("希望增加夜间模式")
        feedback.ProxyClick().btnCommit()
        // Once content is present, the next check is the feedback type; the toast is awaited
        // because that check follows the server's types.
        until { ShadowToast.getTextOfLatestToast() == "请选择反馈类型" }

        view<RadioButton>(R.id.mRb2)!!.performClick()
        feedback.ProxyClick().btnCommit()
        until { screen is MainFragment }
        // single() fails unless exactly one feedback was saved.
        val saved = server.state.list("feedbacks").single()
        assertEquals("问题反馈", saved.get("type").asString)
        assertEquals(10001L, saved.get("userId").asLong)
    }

    @Test
    fun accountSecurityBindings() {
        signedInAs(10001)
        startMain()
        navigate(R.id.accountSecurityFragment)
        (screen as AccountSecurityFragment).ProxyClick().bindPhone()
        // Binding the phone first asks for confirmation, then opens UnBindPhoneFragment.
        confirmLatestDialog()
        assertTrue(screen is UnBindPhoneFragment)
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        (screen as AccountSecurityFragment).ProxyClick().threeBind()
        shadowOf(Looper.getMainLooper()).idle()
        (screen as ThreeBindFragment).ProxyClick().unBindWeiChat()
        // Confirming the WeChat unbind returns to AccountSecurityFragment and leaves the user
        // signed out.
        confirmLatestDialog()
        assertTrue(screen is AccountSecurityFragment)
        assertFalse(CacheUtil.isLogin())
    }

    @Test
    fun customerServiceDialsAndCopiesTheWeChatId() {
        // signed in, so that no 请先登录App dialog can come up over the dial dialog
        signedInAs(10001)
        openMeTab()
        clickMenu("客服热线")
        confirmLatestDialog()
        // Confirming the dial dialog starts an ACTION_DIAL intent with the hotline number.
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800138000", dial.dataString)

        clickMenu("客服微信")
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The WeChat id is put on the clipboard as the first clip item.
        assertEquals("touhao_kefu", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fullScreenPageSharesThroughTheBridge() {
        signedInAs(10001)
        // share.png is served from the test resources, or as empty bytes if the resource is
        // absent.
        server.state.putFile("share.png", javaClass.getResourceAsStream("/share.png")?.readBytes() ?: ByteArray(0))
        startMain()
        // the home pop-up page asks for a page in full screen
        (screen as MainFragment).loadWebInNewBlank.webLoadWebInNewBlank(server.url() + "/files/page.html")
        until { screen is WebFragment }
        val web = screen as WebFragment
        // In full screen the web page's title bar is hidden.
        assertEquals(View.GONE, web.mDatabind.layoutTitle.visibility)

        // The bridge method is called directly with the JSON share payload a page would send.
        WebAndroidJs(main, web).inviteFriends(
            """{"title":"测一测","desc":"来测星座","link":"${server.url()}/files/page.html","imgUrl":"${server.url()}/files/share.png"}"""
        )
        shadowOf(Looper.getMainLooper()).idle()
        // The share panel is outside the fragment, so its WeChat entry is found from the window's
        // decor view.
        main.window.decorView.findViewById<View>(R.id.weixin_touch_layout).performClick()
        until { WeChatShareUtil.lastShared != null }
        assertEquals("测一测", WeChatShareUtil.lastShared.title)
        // The page is shared to a chat, not to the circle.
        assertFalse(WeChatShareUtil.lastToCircle)
    }
}
