/*
 * Shows comment items in a swipe-refresh list and links them to RequestTagViewModel's navigation
 * data. The first load, retry and pull-to-refresh all call getNavigationData. One observer on
 * navigationDataState then fills the adapter or shows the error page. Tapping an item opens the
 * order details screen with that item in the arguments. Two more observers reapply the theme
 * colour and the list animation whenever the app-wide values change.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover.video

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kingja.loadsir.core.LoadService
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initFloatBtn
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.setUiTheme
import com.dalnonor.touhaoxingzuo.app.ext.showError
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.databinding.IncludeListBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.CommentAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestTagViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.VideoDetailsViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class CommentFragment : BaseFragment<VideoDetailsViewModel,IncludeListBinding>() {
    /**
     * Starts empty and is filled only by the result observer, so it shows nothing until the first
     * successful response.
     */
    private val commentAdapter: CommentAdapter by lazy { CommentAdapter(arrayListOf()) }

    /**
     * Assigned in initView; lazyLoadData and the observers both use it, so touching it before
     * initView runs throws for an uninitialised lateinit.
     */
    private lateinit var loadsir: LoadService<Any>
    private val requestTreeViewModel: RequestTagViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        //状态页配置
        loadsir =
            loadServiceInit(requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)) {
                //点击重试时触发的操作
                showLoading(loadsir)
                // Retry switches back to the loading page before requesting again; the result
                // observer later replaces it with the list or the error page.
                requestTreeViewModel.getNavigationData()
            }
        //初始化 recyclerView
        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(
            LinearLayoutManager(context),
            commentAdapter
        ).let {
            // Both spacing arguments are 0, so items sit with no gap between them.
            it.addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(0f)))
            //初始化 FloatingActionButton
            it.initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
        }
        //初始化 SwipeRefreshLayout
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).init {
            //触发刷新请求
            requestTreeViewModel.getNavigationData()
        }
        /** 单个条目的点击跳转操作，携带文章数据 */
        commentAdapter.setNavigationAction { item, view ->
            nav().navigateAction(
                R.id.action_to_orderDetailsFragment, Bundle().apply {
                    // The key is spelled exactly as written here, and any reader of these
                    // arguments has to use this same spelling.
                    putParcelable("ariticleData", item)
                })

        }
    }

    /**
     * Only this first load shows the loading page, while pull-to-refresh skips it, so the current
     * list stays visible during a refresh.
     */
    override fun lazyLoadData() {
        //设置界面 加载中
        showLoading(loadsir)
        //请求导航数据
        requestTreeViewModel.getNavigationData()
    }

    override fun createObserver() {
        // Stops the refresh spinner on every result, success or failure, so a failed
        // pull-to-refresh does not keep spinning.
        requestTreeViewModel.navigationDataState.observe(viewLifecycleOwner, Observer { resultState ->
            val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            // 隐藏下拉刷新的进度条
            refreshLayout.isRefreshing = false
            //列表数据请求结果，成功时显示数据，失败时显示错误页
            if (resultState.isSuccess) {
                loadsir.showSuccess()
                // setList replaces the whole list rather than appending, so each refresh shows
                // only the latest response.
                commentAdapter.setList(resultState.listData)
            } else {
                // The error page comes from the same LoadService, so tapping retry there runs the
                // callback set in initView.
                loadsir.showError(resultState.errMessage)
            }
        })
        //主题色通知 例如全局刷新fab Adapter 刷新
        appViewModel.appColor.observeInFragment(this, Observer {
            //黑夜、日间模式全局控件刷新
            setUiTheme(
                it,
                requireView().findViewById<FloatingActionButton>(R.id.floatbtn),
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh),
                loadsir
            )
        })
        //列表动画通知 例如全局刷新加载动画 Adapter 刷新
        appViewModel.appAnimation.observeInFragment(this, Observer {
            //刷新 Adapter
            commentAdapter.setAdapterAnimation(it)
        })
    }

    override fun layoutId(): Int = R.layout.fragment_comment

    override fun onBackPressed(): Boolean = false

    override fun onDestroyView() {
        // Cleared before super, while the view still exists; the adapter lives as long as the
        // fragment, so this stops it from holding on to the destroyed RecyclerView.
        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).adapter = null
        super.onDestroyView()
    }
}
