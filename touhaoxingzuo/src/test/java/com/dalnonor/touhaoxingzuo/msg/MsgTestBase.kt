/*
 * Base for Robolectric message tests. Before each test it starts a Server and publishes its URL in
 * the "app.server" system property; after each test it clears the property and stops the server.
 * Helpers sign a user in, launch WelcomeActivity and then MainActivity from the intent Welcome
 * started, open the layout_3 tab, and find views on the navigation host's current fragment. call
 * queries the server directly as a user, and until pumps the main looper while background answers
 * arrive.
 */
package com.dalnonor.touhaoxingzuo.msg

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.ui.activity.MainActivity
import com.dalnonor.touhaoxingzuo.ui.activity.WelcomeActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selrora.server.Server
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Server replacement up, a signed-in user, the app started as its launcher starts it. */
abstract class MsgTestBase {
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

    /**
     * Each call issues a fresh token from the server's state for that user.
     */
    fun token(userId: Long): String = server.state.issue(server.state.user(userId)).accessToken

    /** What user [userId] asks of the server through its own session. */
    fun call(userId: Long, path: String, vararg form: String): JsonObject {
        // form holds alternating names and values, so call(1, "/x", "a", "1") posts a=1; an odd
        // count throws an index error.
        val body = FormBody.Builder().apply { for (i in form.indices step 2) add(form[i], form[i + 1]) }.build()
        // Without form pairs no body is set and the request stays a GET.
        val request = Request.Builder().url(server.url() + path).header("accessToken", token(userId))
            .apply { if (form.isNotEmpty()) post(body) }.build()
        OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    /** Runs the main looper until [done] holds (the answers come from other threads). */
    fun until(done: () -> Boolean) {
        // Up to 200 rounds with a 25 ms sleep gives roughly five seconds before failing.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** Signs [userId] in, starts Welcome -> MainActivity and opens tab 2. */
    fun startOnMsgTab(userId: Long) {
        CacheUtil.setIsLogin(true)
        CacheUtil.setAccessToken(token(userId))
        CacheUtil.setSwhoPrivacy(false)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Advances the main looper's clock 700 ms so Welcome's delayed work runs and its next
        // activity intent can be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        val intent: Intent = shadowOf(welcome).nextStartedActivity
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        main.findViewById<View>(R.id.layout_3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun current(): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** The view of the current screen showing [text] (or with that content description). */
    fun <T : View> byText(text: String, root: View = current().requireView()): T {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // Takes the first visible match and throws if none is shown.
        @Suppress("UNCHECKED_CAST")
        return found.first { it.isShown } as T
    }

    fun row(list: RecyclerView, position: Int): View {
        // A fixed 1080x1920 measure and layout makes the list bind rows; a position outside that
        // area has no holder, so !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
