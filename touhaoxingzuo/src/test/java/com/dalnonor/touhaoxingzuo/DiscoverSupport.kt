package com.dalnonor.touhaoxingzuo

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.ui.activity.MainActivity
import com.dalnonor.touhaoxingzuo.ui.activity.WelcomeActivity
import com.google.gson.JsonParser
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.selrora.server.Server
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The discover tests' start: the server up, a user signed in or not, MainActivity from WelcomeActivity. */
object DiscoverSupport {
    /** Runs the main looper until [done] holds (the server answers on other threads). */
    fun until(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** Signs user [id] in, as the login screen leaves it. */
    fun signIn(server: Server, id: Long) {
        val session = server.state.issue(server.state.user(id))
        CacheUtil.isLogin = true
        CacheUtil.accessToken = session.accessToken
        CacheUtil.refreshToken = session.refreshToken
        CacheUtil.userID = id.toString()
    }

    fun addRoom(server: Server, json: String) {
        synchronized(server.state) { server.state.list("rooms").add(JsonParser.parseString(json).asJsonObject) }
    }

    fun startMain(): MainActivity {
        CacheUtil.setSwhoPrivacy(false)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        val intent: Intent = shadowOf(welcome).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        until { main.window.decorView.findViewById<View>(R.id.ryLive) != null }
        return main
    }

    /** The screen the navigation host shows. */
    fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    fun <T : View> MainActivity.view(id: Int): T = window.decorView.findViewById(id)

    fun View.click() {
        performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The items of the list (a SwipeRecyclerView's without its footer). */
    fun RecyclerView.count() = ((this as? SwipeRecyclerView)?.originAdapter ?: adapter)?.itemCount ?: 0

    /** Taps item [position] of the list (its view laid out first). */
    fun RecyclerView.tap(position: Int, childId: Int = 0) {
        until { findViewHolderForAdapterPosition(position) != null }
        val item = findViewHolderForAdapterPosition(position)!!.itemView
        (if (childId == 0) item else item.findViewById(childId)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
