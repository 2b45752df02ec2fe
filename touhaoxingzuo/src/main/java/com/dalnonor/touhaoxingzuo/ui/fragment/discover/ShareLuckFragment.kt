/*
 * Shows five luck tabs (today, tomorrow, week, month, year) in a ViewPager2 with a MagicIndicator
 * strip, filled from the DailyLuckDetailsResponse passed as the LuckDetails argument. The
 * construction block seeds five bare LuckTabFragments. initView swaps in tabs built from the
 * bean's detail when it is present. It then binds the pager and indicator and sets up a toolbar
 * whose share item forwards this page's arguments.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.bindViewPager2
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.data.model.bean.luck.DailyLuckDetailsResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentDisLuckBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.ShareLuckViewModel
import net.lucode.hackware.magicindicator.MagicIndicator

class ShareLuckFragment : BaseFragment<ShareLuckViewModel, FragmentDisLuckBinding>() {

    /**
     * Titles are matched to pages by index, so their order must follow fragments: index 0, "今天",
     * is the today tab.
     */
    var titleData: ArrayList<String> = arrayListOf("今天", "明天", "本周", "本月", "本年")

    private val fragments = ArrayList<Fragment>()

    init {
        fragments.add(LuckTabFragment())
        fragments.add(LuckTabFragment())
        fragments.add(LuckTabFragment())
        fragments.add(LuckTabFragment())
        fragments.add(LuckTabFragment())
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The tabs show the luck this page is given (argument LuckDetails), as in LuckInfoFragment:
        // a LuckTabFragment without its bean has nothing to show.
        arguments?.getParcelable<DailyLuckDetailsResponse>("LuckDetails")?.detail?.let {
            // Clearing first keeps the list at five entries even if initView runs more than once
            // on this instance.
            fragments.clear()
            // Each tab gets its position (1 to 5) and the matching period's data, in the same
            // order as titleData.
            fragments.add(LuckTabFragment.newTodayInstance(1, it.today))
            fragments.add(LuckTabFragment.newTomorrowInstance(2, it.tomorrow))
            fragments.add(LuckTabFragment.newWeekInstance(3, it.week))
            fragments.add(LuckTabFragment.newMonthInstance(4, it.month))
            fragments.add(LuckTabFragment.newYearInstance(5, it.year))
        }

        requireView().findViewById<ViewPager2>(R.id.collect_view_pager).init(this, fragments)

        requireView().findViewById<MagicIndicator>(R.id.collect_magic_indicator)
            .bindViewPager2(requireView().findViewById(R.id.collect_view_pager), titleData, "1")

        requireView().findViewById<Toolbar>(R.id.toolbar).run {
            initClose("运势") { nav().navigateUp() }
            inflateMenu(R.menu.share_menu)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    //进入分享页面
                    R.id.menu_shared ->
                        nav().navigateAction(R.id.action_luckInfoFragment_to_shareLockFragment, arguments)
                }
                // Returning true marks every menu click as handled, including items other than the
                // share item.
                true
            }
        }

    }

    override fun layoutId(): Int {
        return R.layout.fragment_dis_luck_share
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
