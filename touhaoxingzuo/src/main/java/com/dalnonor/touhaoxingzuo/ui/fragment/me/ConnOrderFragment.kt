/*
 * Shows a scrollable list of records fetched through RequestRecordsViewModel, wrapped in a LoadSir
 * state page and a pull-to-refresh layout. initView wires the toolbar, the state page, the list
 * and the refresh gesture. lazyLoadData starts the first fetch, and the observer set up in
 * createObserver turns each result into either the list or an empty-state page. Tapping an item
 * opens a detail screen keyed by its order id.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kingja.loadsir.core.LoadService
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.ext.initFloatBtn
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.showError
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.data.model.bean.RecordsResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentConnOrderBinding
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.ui.adapter.RecordsAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestRecordsViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.ConnOrderViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 *  @description: 充值记录
 */
class ConnOrderFragment : BaseFragment<ConnOrderViewModel, FragmentConnOrderBinding>() {

    override fun layoutId(): Int = R.layout.fragment_conn_order
    //列表适配器
    private val connOrderAdapter: RecordsAdapter by lazy { RecordsAdapter(arrayListOf()) }
    /**
     * Assigned in initView; lazyLoadData and the retry callback both use it, and reading a
     * lateinit property before assignment throws.
     */
    private lateinit var loadsir: LoadService<Any>

    //列表数据
    private var itemList: ArrayList<RecordsResponse>? = null

    //获取充值记录
    private val requestTreeViewModel: RequestRecordsViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose("充值记录") {
            nav().navigateUp()
        }
        //初始化加载状态页
        loadsir = loadServiceInit(requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)) {
            // The retry callback shows the loading page again before refetching, so the user sees
            // progress instead of the error page.
            loadsir.showLoading()
            requestTreeViewModel.getRecords(true)
        }

        //recyclerView
        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(LinearLayoutManager(context), connOrderAdapter).apply {
            // ConvertUtils.dp2px(0F) yields 0 px, so this decoration is built with two zero
            // arguments.
            addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(0F)))
        }.initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
        //下拉刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).init {
            // A pull refresh skips the loading page because the swipe spinner already shows
            // progress; the observer turns the spinner off.
            requestTreeViewModel.getRecords(isRefresh = true)
        }

        // The order id is passed as a string under "ORDER_ID" in the navigation bundle.
        connOrderAdapter.setNavigationAction { data, it -> nav().navigateAction(R.id.action_to_rechargeDetailsFragment,bundleOf("ORDER_ID" to data.orderId.toString())) }
    }

    override fun lazyLoadData() {
        loadsir.showLoading()
        requestTreeViewModel.getRecords(true)
    }

    override fun createObserver() {
        // The spinner is cleared on every result. A non-empty list replaces the adapter contents
        // and is kept in itemList. An empty list shows the no-data error page, which hides any
        // list shown before.
        requestTreeViewModel.plazaDataState.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            if (it.listData.size > 0) {
                itemList = it.listData
                loadsir.showSuccess()
                connOrderAdapter.setList(it.listData)
            } else {
                loadsir.showError(getString(R.string.comm_no_data_str))
            }
        }
        // The list animation follows the app-wide setting whenever that setting changes.
        appViewModel.appAnimation.observeInFragment(this) {
            connOrderAdapter.setAdapterAnimation(it)
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
