/*
 * Shows a horizontal row of video category titles above a pager that holds one
 * LiveVideoListFragment per category, and keeps the two in step. lazyLoadData asks
 * RequestLiveVideoModel for categories. The observer set up in createObserver fills the title
 * adapter, rebuilds the page list from each category's value and attaches it to the pager. Tapping
 * a title moves the pager, and selecting a page marks that title and scrolls to it, so both depend
 * on titles and pages sharing the same index order.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initBlackClose
import com.dalnonor.touhaoxingzuo.databinding.FragmentLiveVideoBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.LiveVideoAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestLiveVideoModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.LiveViewModel
import kotlinx.android.synthetic.main.fragment_live_video.*

class LiveVideoFragment : BaseFragment<LiveViewModel, FragmentLiveVideoBinding>() {

    private val requestLiveVideoModel by viewModels<RequestLiveVideoModel>()

    /**
     * 列表适配器
     */
    private val mLiveVideoAdapter: LiveVideoAdapter by lazy { LiveVideoAdapter(arrayListOf()) }

    // Pages for the pager, in the same index order as the adapter's categories; rebuilt on every
    // category response.
    private var fragments = arrayListOf<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.toolbar).initBlackClose("") { nav().navigateUp() }

        mDatabind.rlTitle.init(
            LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false),
            mLiveVideoAdapter, false
        )

        mLiveVideoAdapter.addChildClickViewIds(R.id.layout)
        // Only taps on an item's layout view arrive here. The position is also the page index, so
        // once the page callback is registered, changing currentItem also runs its highlight and
        // scroll.
        mLiveVideoAdapter.setOnItemChildClickListener { adapter, view, position ->
            mLiveVideoAdapter.setPosition(position)
            collect_view_pager.currentItem = position
        }
    }


    override fun lazyLoadData() {
        requestLiveVideoModel.getVideoCategory()
    }

    override fun createObserver() {
        requestLiveVideoModel.videoCategoryResponse.observe(viewLifecycleOwner) {
            parseState(it, { videoCategoryResponse ->
                mLiveVideoAdapter.setList(videoCategoryResponse)
                // Cleared first so a repeated response replaces the pages instead of adding to
                // them; for example, 3 categories give exactly 3 pages.
                fragments.clear()
                for (i in 0 until videoCategoryResponse.size) {
                    fragments.add(LiveVideoListFragment.newInstance( videoCategoryResponse[i].value))
                }

                collect_view_pager.init(this, fragments)
                collect_view_pager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        mLiveVideoAdapter.setPosition(position)
                        mDatabind.rlTitle.scrollToPosition(position)
                    }
                })
            })
        }
    }

    override fun layoutId(): Int = R.layout.fragment_live_video

    override fun onBackPressed(): Boolean = false

}
