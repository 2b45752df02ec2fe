/*
 * Robolectric tests of the daily-luck pages. The details are fetched through the app's own
 * RequestHomeViewModel, then passed as a Parcelable argument to LuckInfoFragment and
 * ShareLuckFragment, whose pager tabs are checked against the fetched values. Both fragments hold
 * a collect_view_pager of tab pages, and tab selects one page and waits for its view. A
 * LuckTabFragment built directly covers a period with a null field. A user the server has no sign
 * for covers the error result.
 */
package com.dalnonor.touhaoxingzuo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.DiscoverSupport.screen
import com.dalnonor.touhaoxingzuo.DiscoverSupport.signIn
import com.dalnonor.touhaoxingzuo.DiscoverSupport.startMain
import com.dalnonor.touhaoxingzuo.DiscoverSupport.until
import com.dalnonor.touhaoxingzuo.data.model.bean.luck.DailyLuckDetailsResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.luck.Week
import com.dalnonor.touhaoxingzuo.ui.activity.MainActivity
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.LuckInfoFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.LuckTabFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.ShareLuckFragment
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestHomeViewModel
import com.selrora.server.Server
import com.willy.ratingbar.ScaleRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Daily luck (declared): the details from the server on LuckInfoFragment's five tabs, and the share page. */
@RunWith(RobolectricTestRunner::class)
class LuckTest {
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

    /** The luck details of the user through the app's own view model. */
    private fun details(userId: String): ResultState<DailyLuckDetailsResponse> {
        // Created outside any owner. Its result still lands in the LiveData, whose value until
        // waits for by pumping the main looper.
        val vm = RequestHomeViewModel()
        // The date is fixed, so tab 0 shows that day and tab 1 the day after, as asserted below.
        vm.dailyLuckDetails(userId, "", "2024-03-01")
        // The value stays null until the answer arrives; either a Success or an Error ends the
        // wait.
        until { vm.mDailyLuckDetailsResult.value != null }
        return vm.mDailyLuckDetailsResult.value!!
    }

    private fun MainActivity.tab(page: Int): View {
        // Reads the pager of whatever screen is current, so the same helper works for both the
        // info and the share fragment.
        val pages = screen().requireView().findViewById<ViewPager2>(R.id.collect_view_pager)
        // false turns off smooth scrolling, so the page changes at once with no animation to wait
        // for.
        pages.setCurrentItem(page, false)
        // Waits for the page's view holder and for mLlLuckInfo inside it, since the tab's content
        // is attached after the page is selected.
        until { (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)?.itemView?.findViewById<View>(R.id.mLlLuckInfo) != null }
        return (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!.itemView
    }

    @Test
    fun luckDetailsShowOnFiveTabsAndShare() {
        signIn(server, 10001)
        val main = startMain()
        // The cast fails the test if the fetch returned an error.
        val luck = (details("10001") as ResultState.Success).data
        // The same Bundle feeds both destinations, and each reads the details under the key
        // LuckDetails.
        val args = Bundle().apply { putParcelable("LuckDetails", luck) }
        NavHostFragment.findNavController(main.screen()).navigate(R.id.luckInfoFragment, args)
        until { main.screen() is LuckInfoFragment && main.screen().view != null }
        val page = main.screen().requireView()
        assertEquals("射手座", page.findViewById<TextView>(R.id.mTvStarTxt).text)
        assertEquals("11.23-12.21", page.findViewById<TextView>(R.id.mTvStarDate).text)

        val today = main.tab(0)
        assertEquals("2024-03-01", today.findViewById<TextView>(R.id.mTvDetailDate).text)
        // The rating is a Float, so the love score is converted to Float before comparing.
        assertEquals(luck.detail.today.love.toFloat(), today.findViewById<ScaleRatingBar>(R.id.mBarLove).rating)
        assertEquals("2024-03-02", main.tab(1).findViewById<TextView>(R.id.mTvDetailDate).text)
        // Tab 4 shows the year period, whose money text is in mTvCyLuck.
        assertEquals(luck.detail.year.money, main.tab(4).findViewById<TextView>(R.id.mTvCyLuck).text)

        // the share page shows the same luck, and its menu opens another
        NavHostFragment.findNavController(main.screen()).navigate(R.id.shareLockFragment, args)
        until { main.screen() is ShareLuckFragment && main.screen().view != null }
        // Kept so the next ShareLuckFragment can be told apart from this one, since both pass the
        // type check.
        val first = main.screen()
        assertEquals(luck.detail.today.date, main.tab(0).findViewById<TextView>(R.id.mTvDetailDate).text)
        first.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_shared, 0)
        // !== compares identity, so the wait ends only once the menu action has put a new instance
        // on top.
        until { main.screen() is ShareLuckFragment && main.screen() !== first && main.screen().view != null }
        assertEquals(luck.detail.week.summary, main.tab(2).findViewById<TextView>(R.id.mTvZhLuck).text)
    }

    @Test
    fun aUserWithoutASignGetsNoLuck() {
        // The cast fails the test if the server answers with success; errCode carries the server's
        // error code.
        val error = details("10003") as ResultState.Error
        assertEquals(10020, error.error.errCode)
    }

    @Test
    fun aPeriodWithoutAFieldHidesItsSection() {
        val main = startMain()
        // Builds a tab directly from a Week whose love field is null, without going through a
        // pager.
        val tab = LuckTabFragment.newWeekInstance(3, Week(summary = "平稳", love = null))
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val view = tab.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.mLLZhLuck).visibility)
        assertEquals("平稳", view.findViewById<TextView>(R.id.mTvZhLuck).text)
        // A null love hides both its container and its text, while the summary section stays
        // visible.
        assertEquals(View.GONE, view.findViewById<View>(R.id.mLLAqLuck).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.mTvAqLuck).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.mLlLuckInfo).visibility)
    }
}
