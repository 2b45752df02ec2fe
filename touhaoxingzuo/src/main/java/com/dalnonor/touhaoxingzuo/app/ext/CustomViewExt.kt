/*
 * Extension helpers that set up the app's list, pager, refresh, tab and back-to-top views in one
 * call each. Most return their receiver, so calls can be chained after a view lookup. The
 * bottom-bar pager and the tab strip work as a pair: the strip's title taps move the pager, and
 * the pager's page callbacks are forwarded back to the strip. Functions carrying a `@JvmName` take
 * the view as a plain argument and delegate to the extension of the same name.
 */
package com.dalnonor.touhaoxingzuo.app.ext

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveFragment
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.DefineLoadMoreView
import com.dalnonor.touhaoxingzuo.ui.fragment.msg.MsgFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.MeFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.DiscoverFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/** A RecyclerView with its layout manager and adapter; [isScroll] false leaves the scrolling to the page. */
fun <T : RecyclerView> T.init(layoutManger: RecyclerView.LayoutManager, bindAdapter: RecyclerView.Adapter<*>, isScroll: Boolean = true): T {
    layoutManager = layoutManger
    // The list's own size does not depend on its item count, so item changes need not trigger a
    // new layout of the list itself.
    setHasFixedSize(true)
    adapter = bindAdapter
    // With false, a list inside a scrolling parent hands its scroll to that parent instead of
    // scrolling on its own.
    isNestedScrollingEnabled = isScroll
    return this
}

/** The main pager: the four bottom-bar tabs, switched by the bar only (no swiping). */
fun ViewPager2.initMain(fragment: Fragment): ViewPager2 {
    isUserInputEnabled = false
    adapter = object : FragmentStateAdapter(fragment) {
        // the tabs 0 DiscoverFragment, 1 LiveFragment, 2 MsgFragment, 3 MeFragment take these places as they compile
        override fun createFragment(position: Int): Fragment = when (position) {
            // Each position gets a new fragment instance, and the state adapter may ask for the
            // same position again after discarding it.
            0 -> DiscoverFragment()
            2 -> MsgFragment()
            3 -> MeFragment()
            1 -> LiveFragment()
            else -> Fragment()
        }

        // With four pages the pager only asks for positions 0 to 3, so the plain `Fragment()`
        // branch is never reached from here.
        override fun getItemCount() = 4
    }
    return this
}

/** A pager of [fragments] inside [fragment]. */
fun ViewPager2.init(fragment: Fragment, fragments: ArrayList<Fragment>, isUserInputEnabled: Boolean = true): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    adapter = object : FragmentStateAdapter(fragment) {
        // The caller's list is read on each call and not copied, so it must keep the same order
        // and size while the pager uses it.
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
    return this
}

/** Pull to refresh calls [onRefreshListener]. */
fun SwipeRefreshLayout.init(onRefreshListener: () -> Unit) {
    setColorSchemeColors(ContextCompat.getColor(context, R.color.color_ff5470))
    setOnRefreshListener { onRefreshListener.invoke() }
}

/**
 * The plain and extension forms compile to the same static signature in this file, so this one
 * needs a separate JVM name to avoid a clash; the same holds for the other renamed wrappers here.
 */
@JvmName("initSwipeRefresh")
fun init(swipeRefresh: SwipeRefreshLayout, onRefreshListener: () -> Unit) = swipeRefresh.init(onRefreshListener)

/** The load-more footer of a list; [loadMoreListener] asks for the next page. */
fun SwipeRecyclerView.initFooter(loadMoreListener: SwipeRecyclerView.LoadMoreListener): DefineLoadMoreView {
    val footerView = DefineLoadMoreView(context)
    // The footer is added as a footer row and also registered as the load-more view, so it both
    // shows at the list's end and receives the list's load-state calls; the caller keeps the
    // returned view to update it.
    addFooterView(footerView)
    setLoadMoreView(footerView)
    setLoadMoreListener(loadMoreListener)
    return footerView
}

/** The back-to-top button: shown once the list is scrolled down, a tap scrolls to the top. */
fun RecyclerView.initFloatBtn(floatbtn: FloatingActionButton) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // At the top (no upward scroll left) the button hides; a downward scroll (dy > 0)
            // shows it. Upward scrolls that stop short of the top leave it as it is.
            if (!canScrollVertically(-1)) floatbtn.visibility = View.INVISIBLE
            else if (dy > 0) floatbtn.visibility = View.VISIBLE
        }
    })
    floatbtn.setOnClickListener {
        val layoutManager = layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
        // With 40 or more rows above the fold the list jumps straight to the top; otherwise, or
        // for a layout manager that is not linear, it animates. Example: last visible 55 jumps, 12
        // animates.
        if (layoutManager != null && layoutManager.findLastVisibleItemPosition() >= 40) scrollToPosition(0)
        else smoothScrollToPosition(0)
    }
}

@JvmName("initFloatBtnOf")
fun initFloatBtn(recyclerView: RecyclerView, floatbtn: FloatingActionButton) = recyclerView.initFloatBtn(floatbtn)

/** The list item animation: [mode] 0 none, else BRVAH's animation type number [mode]. */
fun BaseQuickAdapter<*, *>.setAdapterAnimation(mode: Int) {
    if (mode == 0) {
        animationEnable = false
    } else {
        animationEnable = true
        // `mode` must lie from 1 to the number of animation types, or the array lookup throws;
        // mode 1 picks `values()[0]`.
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[mode - 1])
    }
}

@JvmName("setAdapterAnimationOf")
fun setAdapterAnimation(adapter: BaseQuickAdapter<*, *>, mode: Int) = adapter.setAdapterAnimation(mode)

/** The tab titles over a pager ([type] "1": titles share the width evenly). */
fun MagicIndicator.bindViewPager2(viewPager: ViewPager2, mStringList: List<String> = arrayListOf(), type: String = "0") {
    val commonNavigator = CommonNavigator(context)
    // Any `type` other than "1" keeps the navigator in its scrolling mode.
    commonNavigator.setAdjustMode(type == "1")
    commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
        override fun getCount() = mStringList.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            ColorTransitionPagerTitleView(context).apply {
                text = mStringList[index]
                textSize = 16f
                normalColor = ContextCompat.getColor(context, R.color.color_666)
                selectedColor = ContextCompat.getColor(context, R.color.color_333)
                // `false` switches the page without the slide animation.
                setOnClickListener { viewPager.setCurrentItem(index, false) }
            }

        override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
            // `MODE_EXACTLY` draws the line at `lineWidth` (20 dp) under each title rather than at
            // the title's width.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
            lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
            roundRadius = UIUtil.dip2px(context, 6.0).toFloat()
            setColors(ContextCompat.getColor(context, R.color.color_ff5470))
        }
    })
    setNavigator(commonNavigator)
    // The pager's page events are passed on unchanged, so the indicator line and title colours
    // follow swipes as well as taps.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            this@bindViewPager2.onPageSelected(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@bindViewPager2.onPageScrollStateChanged(state)
        }
    })
}

@JvmName("hideSoftKeyboardOf")
fun Activity?.hideSoftKeyboard() = hideSoftKeyboard(this)

fun View.invisible() {
    visibility = View.INVISIBLE
}
