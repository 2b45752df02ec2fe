/*
 * Robolectric tests of the synastry pages. MainActivity's NavController is driven directly, rather
 * than going through the discover tab. After each step the helper showing waits until the expected
 * fragment is on top and has a created view, then works on that view. The list, add and finish
 * pages are visited in the order the app navigates between them. The second test points app.server
 * at an unreachable address after start, so only the later synastry request fails.
 */
package com.dalnonor.touhaoxingzuo

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.touhaoxingzuo.DiscoverSupport.click
import com.dalnonor.touhaoxingzuo.DiscoverSupport.count
import com.dalnonor.touhaoxingzuo.DiscoverSupport.screen
import com.dalnonor.touhaoxingzuo.DiscoverSupport.startMain
import com.dalnonor.touhaoxingzuo.DiscoverSupport.until
import com.dalnonor.touhaoxingzuo.ui.activity.MainActivity
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.AddRecordFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.FinishMeRecordFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.HePanFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.RecordListFragment
import com.selrora.server.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Synastry (declared): the records page, the record list, adding a record and finishing one's own. */
@RunWith(RobolectricTestRunner::class)
class HePanTest {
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

    /**
     * Navigation and view creation happen on later passes of the main looper, so this polls until
     * the current screen is a T and has its view. Making T reified lets the is check use the type
     * argument.
     */
    private inline fun <reified T> MainActivity.showing(): View {
        until { screen() is T && screen().view != null }
        return screen().requireView()
    }

    private fun MainActivity.openHePan(): View {
        // Navigating by destination id from whatever fragment is current skips the discover tab's
        // UI entirely.
        NavHostFragment.findNavController(screen()).navigate(R.id.hepanFragment)
        return showing<HePanFragment>()
    }

    @Test
    fun recordsListAddAndFinish() {
        val main = startMain()
        val hepan = main.openHePan()
        until { hepan.findViewById<RecyclerView>(R.id.recyclerView).count() == 2 }
        (hepan.findViewById<android.view.ViewGroup>(R.id.mLlAddRecord).getChildAt(1)).click()

        val list = main.showing<RecordListFragment>()
        until { list.findViewById<RecyclerView>(R.id.recyclerView).count() == 2 }
        // findViewById returns the first match in the hierarchy, which here is the first list
        // row's name.
        assertEquals("张三", list.findViewById<TextView>(R.id.mTvRecordUserName).text)
        // The toolbar's add action is fired through its menu rather than by a click on a view.
        list.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.add_record_menu, 0)

        val add = main.showing<AddRecordFragment>()
        val sex = add.findViewById<ImageView>(R.id.mSwitchSex)
        sex.click()
        // The Robolectric bitmap shadow reports which resource the bitmap was decoded from. Each
        // click flips between the female and male images.
        assertEquals(R.drawable.switch_female, shadowOf((sex.drawable as BitmapDrawable).bitmap).createdFromResId)
        sex.click()
        assertEquals(R.drawable.switch_male, shadowOf((sex.drawable as BitmapDrawable).bitmap).createdFromResId)

        // Back pops AddRecordFragment, so RecordListFragment is on top again for the next lookup.
        main.onBackPressed()
        main.showing<RecordListFragment>().findViewById<View>(R.id.mRlRecordMe).click()
        main.showing<FinishMeRecordFragment>()
    }

    @Test
    fun anUnreachableServerShowsTheErrorPage() {
        val main = startMain()
        // Set only after startMain, so the app starts against the working server and only later
        // requests go to this address.
        System.setProperty("app.server", "http://127.0.0.1:1")
        val hepan = main.openHePan()
        // The ?. lets the poll keep running while the error view is not yet in the hierarchy.
        until { hepan.findViewById<TextView>(R.id.error_text)?.text == "网络连接异常" }
    }
}
