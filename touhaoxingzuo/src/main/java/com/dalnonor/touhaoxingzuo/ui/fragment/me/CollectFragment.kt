/*
 * Shows the user's collected items as a two-column grid with swipe-to-refresh, a load-more footer
 * and a floating button, and slides an edit bar in and out through data-bound click handlers.
 * initView wires the views and must run before lazyLoadData, because lazyLoadData reads loadsir.
 * createObserver reapplies the list animation whenever the app-wide animation setting changes.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ConvertUtils
import com.kingja.loadsir.core.LoadService
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.ext.initFloatBtn
import com.dalnonor.touhaoxingzuo.app.ext.initFooter
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.util.AnimationUtil
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.DefineLoadMoreView
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.ui.adapter.CollectAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestHomeViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.WalletViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.dalnonor.touhaoxingzuo.databinding.FragmentCollectBinding

/**
 * 收藏
 */
class CollectFragment : BaseFragment<WalletViewModel, FragmentCollectBinding>() {
    /**
     * Assigned in initView and read by lazyLoadData and the retry callback, so reading it before
     * initView throws UninitializedPropertyAccessException.
     */
    private lateinit var loadsir: LoadService<Any>
    /**
     * Built on first access with an empty list, so the grid starts blank until items are added.
     */
    private val collectAdapter: CollectAdapter by lazy { CollectAdapter(arrayListOf(), true) }
    private var footView: DefineLoadMoreView? = null
    /**
     * Scoped to this fragment by viewModels, so it lives and dies with this screen rather than
     * being shared with others.
     */
    private val requestHomeViewModel by viewModels<RequestHomeViewModel>()
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(getString(R.string.me_collect)) {
            nav().navigateUp()
        }
        // The retry callback puts the load service back into its loading state.
        loadsir = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).loadServiceInit {
            showLoading(loadsir)
        }
        // Uses two vertical columns, with item spacing of 0dp on both axes.
        val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)
            .init(GridLayoutManager(appContext, 2, RecyclerView.VERTICAL, false), collectAdapter)
            .also { it.addItemDecoration(SpaceItemDecoration(ConvertUtils.dp2px(0f), ConvertUtils.dp2px(0f), false)) }
        //初始化FooterView
        footView = recyclerView.initFooter(SwipeRecyclerView.LoadMoreListener {
        })

        //初始化FloatingActionButton
        recyclerView.initFloatBtn(requireView().findViewById(R.id.floatbtn))
        //初始化SwipeRefreshLayout
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).init {}
        //初始化 collectAdapter
        collectAdapter.setOnItemClickListener { _, _, _ ->
            Toast.makeText(appContext, "视频详情", Toast.LENGTH_SHORT).show()
        }
    }

    override fun lazyLoadData() {
        showLoading(loadsir)
    }

    override fun createObserver() {

        requestHomeViewModel.run {

        }
        // Each animation value published by the shared app view model is applied to this adapter,
        // so a change in settings reaches this list while the fragment observes it.
        appViewModel.appAnimation.observeInFragment(this@CollectFragment,
            Observer {
                setAdapterAnimation(collectAdapter, it)
            })
    }

    override fun layoutId() = R.layout.fragment_collect

    override fun onBackPressed() = false
    /**
     * Bound to the layout through mDatabind.click; each handler looks up mLlEditBottom again on
     * every call.
     */
    inner class ProxyClick {
        fun collectMenager() {
            // Makes the edit bar visible and attaches the move-to-location animation from
            // AnimationUtil.
            requireView().findViewById<LinearLayout>(R.id.mLlEditBottom).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.mLlEditBottom).animation = AnimationUtil.moveToViewLocation()
        }

        fun collectMenagerCancel() {
            // GONE removes the bar from layout entirely, so it takes no space once editing is
            // cancelled.
            requireView().findViewById<LinearLayout>(R.id.mLlEditBottom).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.mLlEditBottom).animation = AnimationUtil.moveToViewBottom()
        }

        fun collectMenagerDel() {
            // Deleting closes the edit bar the same way cancel does, then confirms with a toast.
            requireView().findViewById<LinearLayout>(R.id.mLlEditBottom).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.mLlEditBottom).animation = AnimationUtil.moveToViewBottom()
            Toast.makeText(appContext, "删除成功", Toast.LENGTH_SHORT).show()
        }

    }

}
