package com.dalnonor.touhaoxingzuo.me

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.hyphenate.chat.EMClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.ui.activity.MainActivity
import com.dalnonor.touhaoxingzuo.ui.activity.WelcomeActivity
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Screen helpers; the cached user, the counsellor flags and the IM sign-in cleared and the activity destroyed after each test (later test classes share them). */
abstract class ConsultTestBase : MeTestBase() {

    private var controller: ActivityController<MainActivity>? = null

    /** MainActivity started from WelcomeActivity as [startMain] does, kept to be destroyed after the test. */
    fun start(): MainActivity {
        CacheUtil.setSwhoPrivacy(false)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup()
        main = controller!!.get()
        return main
    }

    fun openMe() {
        start()
        main.findViewById<View>(R.id.layout_4).performClick()
        until { view<SwipeRefreshLayout>(R.id.me_swipe)?.isRefreshing == false }
    }

    @After
    fun clearCache() {
        runCatching { controller?.pause()?.stop()?.destroy() }
        CacheUtil.user = null
        CacheUtil.userType = ""
        CacheUtil.isPartner = false
        CacheUtil.partnerLevel = ""
        EMClient.getInstance().logout(false)
    }

    /** A view of the screen on top (the main screen keeps its pages' views). */
    fun <T : View> sv(id: Int): T? = screen?.view?.findViewById(id)

    fun tap(id: Int) {
        sv<View>(id)!!.performClick()
        settle { true }
    }

    /** The first view under the screen whose text is [text]. */
    fun byText(text: String, root: View = screen!!.requireView()): View? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) byText(text, root.getChildAt(i))?.let { return it }
        return null
    }

    fun tapText(text: String) {
        settle { byText(text) != null }
        byText(text)!!.performClick()
        settle { true }
    }

    fun type(id: Int, text: String) = sv<EditText>(id)!!.setText(text)

    fun text(id: Int) = sv<TextView>(id)?.text.toString()

    /** [until] with the clock moving, so that frames (layout passes) run too; up to 12 s (a loaded machine). */
    fun settle(done: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    fun tapItem(list: Int, position: Int) {
        settle { sv<RecyclerView>(list)?.findViewHolderForAdapterPosition(position) != null }
        sv<RecyclerView>(list)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle { true }
    }
}
