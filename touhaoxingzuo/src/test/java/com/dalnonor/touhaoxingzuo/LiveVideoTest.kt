/*
 * A Robolectric test of the relaxing-video path. It goes from the discover section's "more" link
 * to the category pages, then to a video card, then to VideoDetailsActivity playing that video.
 * Robolectric does not launch the started activity by itself, so the intent is taken from
 * MainActivity's shadow and the details activity is built from it by hand. Afterwards the server's
 * state is read to check the play was recorded.
 */
package com.dalnonor.touhaoxingzuo

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalnonor.touhaoxingzuo.DiscoverSupport.click
import com.dalnonor.touhaoxingzuo.DiscoverSupport.count
import com.dalnonor.touhaoxingzuo.DiscoverSupport.startMain
import com.dalnonor.touhaoxingzuo.DiscoverSupport.tap
import com.dalnonor.touhaoxingzuo.DiscoverSupport.until
import com.dalnonor.touhaoxingzuo.DiscoverSupport.view
import com.dalnonor.touhaoxingzuo.ui.video.CustomGsyVideo
import com.dalnonor.touhaoxingzuo.ui.video.VideoDetailsActivity
import com.selrora.server.Server
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Relaxing videos by category from the discover page, and playing one. */
@RunWith(RobolectricTestRunner::class)
class LiveVideoTest {
    private lateinit var server: Server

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

    @Test
    fun categoriesListAVideoThatPlays() {
        val main = startMain()
        until { main.view<RecyclerView>(R.id.rlRelax).count() == 2 }
        // "更多" of the relaxing videos
        (main.view<View>(R.id.tvRelax).parent as ViewGroup).getChildAt(1).click()
        val titles = main.view<RecyclerView>(R.id.rlTitle)
        until { titles.count() == 2 }
        // Clicks the R.id.layout child of row 1, which selects page 1 of collect_view_pager.
        titles.tap(1, R.id.layout)
        assertEquals(1, main.view<ViewPager2>(R.id.collect_view_pager).currentItem)
        // Reassigned inside the poll because page 1's view holder, and the list inside it, may not
        // exist until the pager has laid that page out.
        var cards: RecyclerView? = null
        until {
            val pages = main.view<ViewPager2>(R.id.collect_view_pager).getChildAt(0) as RecyclerView
            cards = pages.findViewHolderForAdapterPosition(1)?.itemView?.findViewById(R.id.recyclerView)
            cards?.count() == 1
        }
        cards!!.tap(0)
        // nextStartedActivity hands back the intent MainActivity tried to start.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(VideoDetailsActivity::class.java.name, started.component!!.className)
        // The id travels as a string extra.
        assertEquals("3", started.getStringExtra("VideoID"))

        val video = Robolectric.buildActivity(VideoDetailsActivity::class.java, started).setup().get()
        until { video.findViewById<TextView>(R.id.tv_content)?.text == "塔罗牌的故事" }
        assertEquals("塔罗师月影", video.findViewById<TextView>(R.id.tv_app_name).text)
        // Advances the main looper's clock by 100 ms, so tasks posted with a delay up to that
        // length run before the player's state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val player = video.findViewById<CustomGsyVideo>(R.id.gsyVideo)
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.currentState)
        assertTrue(player.url.endsWith("/files/v3.mp4"))
        // The play counter of the server's third video entry is read back to confirm the view
        // reached the server.
        assertEquals(31, server.state.list("videos")[2].get("play").asInt)

        // A back key-up on the details activity is enough to finish it.
        video.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(video.isFinishing)
    }
}
