/*
 * Robolectric tests of the dream-interpretation page, reached from the discover tab. Hot words
 * come from the server's dreamTopics. Tapping one hides the word list and lists its
 * interpretation, and typing in the search box replaces the results. openDream waits for the relax
 * list so the discover tab has finished loading before its entry is clicked. The second test
 * empties dreamTopics to drive the failure toast.
 */
package com.dalnonor.touhaoxingzuo

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.touhaoxingzuo.DiscoverSupport.click
import com.dalnonor.touhaoxingzuo.DiscoverSupport.count
import com.dalnonor.touhaoxingzuo.DiscoverSupport.startMain
import com.dalnonor.touhaoxingzuo.DiscoverSupport.tap
import com.dalnonor.touhaoxingzuo.DiscoverSupport.until
import com.dalnonor.touhaoxingzuo.DiscoverSupport.view
import com.dalnonor.touhaoxingzuo.ui.activity.MainActivity
import com.selrora.server.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Dream interpretation from the discover page: hot words, a tag, typed search. */
@RunWith(RobolectricTestRunner::class)
class OpenDreamTest {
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

    private fun openDream(): MainActivity {
        val main = startMain()
        // The relax list reaching two rows is taken as the sign that the discover tab is ready.
        until { main.view<RecyclerView>(R.id.rlRelax).count() == 2 }
        main.view<View>(R.id.mLlJieMeng).click()
        return main
    }

    private fun MainActivity.result(position: Int): String {
        val list = view<RecyclerView>(R.id.mRvTagList2)
        // The holder at a position only exists once the list has laid that row out.
        until { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.mTvDreamDesc).text.toString()
    }

    @Test
    fun hotWordsAndSearchInterpretDreams() {
        val main = openDream()
        val hot = main.view<RecyclerView>(R.id.mRvTagList1)
        until { hot.count() == 4 }
        hot.tap(1)
        // Hidden on the same pass as the tap, so this is checked without waiting.
        assertEquals(View.GONE, hot.visibility)
        val results = main.view<RecyclerView>(R.id.mRvTagList2)
        until { results.count() == 1 }
        assertEquals("梦见掉牙，常是压力的反映，宜放松心情。", main.result(0).trim())
        // The server's hit count for topic index 1 is read back to confirm the tap reached the
        // server.
        assertEquals(21, server.state.list("dreamTopics")[1].get("hits").asInt)

        // Setting the text alone starts the search; no key or button press is sent.
        main.view<EditText>(R.id.mEtSearch).setText("梦见")
        until { results.count() == 4 }
        // a word with no dream clears the results
        main.view<EditText>(R.id.mEtSearch).setText("星期")
        // The count is awaited down to 0, because the old results stay shown until the new answer
        // arrives.
        until { results.count() == 0 }
    }

    @Test
    fun noHotWordsToastsAFailure() {
        // Cleared under the state's lock because the server's threads read the same list.
        synchronized(server.state) { server.state.list("dreamTopics").clear() }
        openDream()
        until { ShadowToast.getTextOfLatestToast() == "请求失败,请稍后重试!" }
    }
}
