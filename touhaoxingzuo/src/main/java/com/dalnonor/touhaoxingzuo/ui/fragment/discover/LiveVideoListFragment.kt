/*
 * Shows one category's video cards in a two-column staggered grid and opens a card's details when
 * it is tapped. The category id comes from the arguments. The lazy first load, pull-to-refresh and
 * the load-sir retry all request the first page. Scrolling to the footer requests the next page,
 * starting from mLastSort. Both requests report through one LiveData observed in createObserver,
 * which feeds the adapter and moves mLastSort forward, so mCategory and mLastSort are the state
 * shared between the request callbacks and the observer.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.kingja.loadsir.core.LoadService
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initFooter
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.DefineLoadMoreView
import com.dalnonor.touhaoxingzuo.data.model.bean.VideoCategoryCardsResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentLiveVideoListBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.LiveVideoListAdapter
import com.dalnonor.touhaoxingzuo.ui.video.VideoDetailsActivity
import com.dalnonor.touhaoxingzuo.viewmodel.LiveVideoListViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestLiveVideoModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * @Description: 视频列表
 */
class LiveVideoListFragment : BaseFragment<LiveVideoListViewModel, FragmentLiveVideoListBinding>() {
    companion object {
        /**
         * This builds the fragment with the "id" argument that initView reads with !!, so a bundle
         * that lacks "id" would throw there.
         */
        fun newInstance(id: String): LiveVideoListFragment {
            val args = Bundle().apply {
                this.putString("id", id)
            }
            val fragment = LiveVideoListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var loadsir: LoadService<Any>
    private var footView: DefineLoadMoreView? = null
    /**
     * Paging cursor holding the sortCode of the last card in the latest non-empty result; it
     * starts at 0, is sent with each load-more request and stays unchanged when a result is empty.
     */
    var mLastSort: Int = 0
    var mCategory: String = ""
    private val requestLiveVideoModel: RequestLiveVideoModel by viewModels()
    internal val mLiveVideoListAdapter: LiveVideoListAdapter by lazy {
        LiveVideoListAdapter(arrayListOf())
    }

    override fun layoutId() = R.layout.fragment_live_video_list

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            mCategory = it.getString("id")!!
        }
        // The retry callback shows the loading state again and then requests the first page; it
        // only runs later, after this call has assigned the lateinit loadsir.
        loadsir = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).loadServiceInit {
            loadsir.showLoading()
            requestLiveVideoModel.getVideoCategoryCardsOne(mCategory)
        }
        val recyclerViewLiveList: SwipeRecyclerView = requireView().findViewById(R.id.recyclerView)
        footView = recyclerViewLiveList.init(
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            ), mLiveVideoListAdapter
        ).initFooter(SwipeRecyclerView.LoadMoreListener {
            // Load-more continues after the last card seen, using mLastSort as the cursor.
            requestLiveVideoModel.getVideoCategoryCards(mCategory, mLastSort)
        })
        val swipeLive: SwipeRefreshLayout = requireView().findViewById(R.id.swipeRefresh)
        swipeLive.init {
            requestLiveVideoModel.getVideoCategoryCardsOne(mCategory)
        }
        mLiveVideoListAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.setClass(requireActivity(), VideoDetailsActivity::class.java)
            // The position indexes the adapter's current data, so the id is read at click time and
            // passed as a string under "VideoID".
            intent.putExtra("VideoID", mLiveVideoListAdapter.data[position].videoId.toString())
            startActivity(intent)
        }
    }

    override fun lazyLoadData() {
        // Requests the first page for this category when the base class triggers lazy loading.
        requestLiveVideoModel.getVideoCategoryCardsOne(mCategory)
    }

    override fun createObserver() {
        requestLiveVideoModel.videoCategoryCardsResponse.observe(viewLifecycleOwner, Observer {
            // Success and failure both stop the refresh spinner; only success touches the list and
            // the cursor.
            parseState(it, { data: ArrayList<VideoCategoryCardsResponse> ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                mLiveVideoListAdapter.setList(data)
                // Tells the footer the outcome: an empty result marks the data as empty with no
                // more pages, and a non-empty one allows another load-more.
                requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).loadMoreFinish(data.isEmpty(), data.isNotEmpty())
                if (data.isNotEmpty()) {
                    // For example, cards with sortCodes 130, 125 and 120 leave mLastSort at 120.
                    mLastSort = data[data.size - 1].sortCode
                }
            }, {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            })
        })
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
