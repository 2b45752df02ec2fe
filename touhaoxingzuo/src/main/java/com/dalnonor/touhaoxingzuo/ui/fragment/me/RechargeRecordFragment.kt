/*
 * Shows the user's recharge records as a swipe-refreshable list and opens the details page for a
 * tapped record. Three triggers call RequestRecordsViewModel.getRecords(true): the first lazy
 * load, a pull to refresh, and the retry on the LoadSir error page. Each result arrives through
 * plazaDataState, whose observer stops the spinner and then shows either the list or the error
 * page. The appViewModel's colour and animation settings are applied to the floating button, the
 * refresh layout, the status pages and the adapter.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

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
import com.dalnonor.touhaoxingzuo.ui.adapter.RecordsAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestRecordsViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.RechargeRecordViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class RechargeRecordFragment : BaseFragment<RechargeRecordViewModel, IncludeListBinding>() {

    //通过注册反馈页面状态，自动管理加载状态
    private lateinit var loadsir : LoadService<Any>

    //UI 列表
    private val connOrderAdapter by lazy { RecordsAdapter(arrayListOf()) }

    private val requestTreeViewModel by viewModels<RequestRecordsViewModel>()
    override fun initView(savedInstanceState: Bundle?) {
        //初始化加载状态
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).apply {
            // The retry lambda refers to loadsir itself, but it only runs on a later click, after
            // the assignment has finished.
            loadsir = loadServiceInit(this) {
                //点击重试时触发的操作
                loadsir.showLoading()
                requestTreeViewModel.getRecords(true)
            }
        }
        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).run {
            init(LinearLayoutManager(context),connOrderAdapter).apply {
                addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(0f)))
            }
            initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).run {
            init {
                // A pull to refresh reloads without calling showLoading, so the current page stays
                // in place while the spinner runs.
                requestTreeViewModel.getRecords(true)
            }
        }
        //recycleView点击事件
        connOrderAdapter.setNavigationAction { item, _ ->
            nav().navigateAction(R.id.action_to_rechargeDetailsFragment, Bundle().apply {
                // the order id under the key RechargeDetailsFragment reads
                putString("ORDER_ID", item.orderId.toString())
            })
        }

    }

    override fun lazyLoadData() {
        // The loading page is shown before the first request, and the observer then replaces it
        // with either the list or the error page.
        loadsir.showLoading()
        requestTreeViewModel.getRecords(true)
    }

    override fun createObserver() {
        // Every result, whether it succeeded or not, clears the pull-to-refresh spinner before the
        // page state is chosen.
        requestTreeViewModel.plazaDataState.observe(viewLifecycleOwner, Observer { state ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            // On success the records replace the list. On failure, the error page shows the
            // server's errMessage, and its retry goes through the lambda above.
            if (state.isSuccess) {
                loadsir.showSuccess()
                connOrderAdapter.setList(state.listData)
            } else loadsir.showError(state.errMessage)
        })
        // Each colour value re-themes the button, the refresh layout and the loadsir pages
        // together.
        appViewModel.appColor.observeInFragment(this, Observer {
            setUiTheme(it, requireView().findViewById<FloatingActionButton>(R.id.floatbtn),requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh),loadsir)
        })
        appViewModel.appAnimation.observeInFragment(this, Observer {
            connOrderAdapter.setAdapterAnimation(it)
        })
    }

    override fun layoutId(): Int = R.layout.include_list
    override fun onBackPressed(): Boolean  = false


}
