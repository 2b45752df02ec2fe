package com.dalnonor.touhaoxingzuo.app.ext

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/** A RecyclerView with its layout manager and adapter; [isScroll] false leaves the scrolling to the page. */
fun <T : RecyclerView> T.init(layoutManger: RecyclerView.LayoutManager, bindAdapter: RecyclerView.Adapter<*>, isScroll: Boolean = true): T {
    layoutManager = layoutManger
    setHasFixedSize(true)
    adapter = bindAdapter
    isNestedScrollingEnabled = isScroll
    return this
}

/** The main pager: the four bottom-bar tabs, switched by the bar only (no swiping). */
fun ViewPager2.initMain(fragment: Fragment): ViewPager2 {
    isUserInputEnabled = false
    adapter = object : FragmentStateAdapter(fragment) {
        // the tabs 0 DiscoverFragment, 1 LiveFragment, 2 MsgFragment, 3 MeFragment take these places as they compile
        override fun createFragment(position: Int): Fragment = Fragment()

        override fun getItemCount() = 4
    }
    return this
}
