package com.dalnonor.touhaoxingzuo.me

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo
import com.dalnonor.touhaoxingzuo.ui.activity.MainActivity
import com.dalnonor.touhaoxingzuo.ui.activity.WelcomeActivity
import com.dalnonor.touhaoxingzuo.ui.fragment.MainFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.MeFragment
import com.selrora.server.Server
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The app started as its README starts it (Welcome -> Main) against the server replacement. */
abstract class MeTestBase {
    lateinit var server: Server
    lateinit var main: MainActivity

    @Before
    fun startServer() {
        server = Server.start(0)
        System.setProperty("app.server", server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty("app.server")
        server.stop()
    }

    /** Runs the main looper until [done] holds (the answers come from other threads). */
    fun until(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** As if [userId] had signed in on this phone before. */
    fun signedInAs(userId: Long) {
        val u = server.state.user(userId)
        val s = server.state.issue(u)
        CacheUtil.setUser(AppUserInfo(nickname = u.nickname, userId = userId.toInt(), userType = u.userType))
        CacheUtil.accessToken = s.accessToken
        CacheUtil.refreshToken = s.refreshToken
    }

    fun startMain(): MainActivity {
        CacheUtil.setSwhoPrivacy(false)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        val intent: Intent = shadowOf(welcome).nextStartedActivity
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        return main
    }

    /** Main started, the Me tab (3) chosen and its three requests answered. */
    fun openMeTab() {
        startMain()
        main.findViewById<View>(R.id.layout_4).performClick()
        until { view<View>(R.id.me_swipe) != null && !view<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.me_swipe)!!.isRefreshing }
    }

    fun <T : View> view(id: Int): T? = main.window.decorView.findViewById(id)

    fun click(id: Int) {
        view<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the row of the Me page's server menu that reads [text]. */
    fun clickMenu(text: String) {
        val list = me.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.mIvAppMenuName).text == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    val me: MeFragment
        get() = (screen as MainFragment).childFragmentManager.fragments.first { it is MeFragment } as MeFragment

    /** Confirms the dialog on top. */
    fun confirmLatestDialog() {
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun navigate(id: Int, args: Bundle? = null) {
        navHost.navController.navigate(id, args)
        shadowOf(Looper.getMainLooper()).idle()
    }

    val navHost: NavHostFragment
        get() = main.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment

    /** The screen on top of the navigation stack. */
    val screen: Fragment?
        get() = navHost.childFragmentManager.primaryNavigationFragment
}
