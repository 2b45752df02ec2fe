/*
 * Shows the luck details passed in as a parcelable under "LuckDetails". The view model exposes
 * them to data binding, and the header image is loaded from headUrl. Five tab pages (today,
 * tomorrow, week, month, year) are paged in a ViewPager2 that is linked to a MagicIndicator. The
 * status bar switches to light font while the screen is shown and back to dark font in
 * onDestroyView, and the toolbar's close action navigates up.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.gyf.immersionbar.ImmersionBar
import com.dalnonor.library.ext.nav
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.bindViewPager2
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initWhiteClose
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.data.model.bean.luck.DailyLuckDetailsResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentDisLuckBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.LuckInfoModel

import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * @Description: 运势详情
 */
class LuckInfoFragment : BaseFragment<LuckInfoModel, FragmentDisLuckBinding>() {
    /**
     * Tab titles in the same order as the pages added to fragments; the two lists are matched by
     * position.
     */
    var titleData = arrayListOf(
        "今天",
        "明天",
        "本周",
        "本月",
        "本年"
    )
    private var fragments = ArrayList<Fragment>()
    private var dailyLuckDetailsResponse: DailyLuckDetailsResponse? = null

    override fun layoutId() = R.layout.fragment_dis_luck

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the dark status-bar font, undoing the light font set in initView.
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .transparentStatusBar()
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .navigationBarColor(R.color.white)
            .transparentStatusBar()
            .init()
        mDatabind.viewmodel = mViewModel
        dailyLuckDetailsResponse = arguments?.getParcelable("LuckDetails")
        // Pages are only built when the argument is present; otherwise fragments stays empty. Each
        // page gets its period's detail and an index from 1 to 5 in title order.
        dailyLuckDetailsResponse?.let {
            mViewModel.luckDetails.set(dailyLuckDetailsResponse)
            fragments.add(LuckTabFragment.newTodayInstance(1, it.detail.today))
            fragments.add(LuckTabFragment.newTomorrowInstance(2, it.detail.tomorrow ))
            fragments.add(LuckTabFragment.newWeekInstance(3, it.detail.week))
            fragments.add(LuckTabFragment.newMonthInstance(4, it.detail.month))
            fragments.add(LuckTabFragment.newYearInstance(5, it.detail.year))
        }
        dailyLuckDetailsResponse?.headUrl?.let {
            // The !! is reached only inside the let, which runs when headUrl is non-null.
            requireView().findViewById<ImageView>(R.id.mIvStarIcon).load(dailyLuckDetailsResponse!!.headUrl)
        }

        requireView().findViewById<ViewPager2>(R.id.collect_view_pager).init(this, fragments)
        requireView().findViewById<MagicIndicator>(R.id.collect_magic_indicator).bindViewPager2(
            requireView().findViewById(R.id.collect_view_pager),
            titleData,
            "1"
        )
        requireView().findViewById<Toolbar>(R.id.toolbar).initWhiteClose("运势") {
            nav().navigateUp()
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
