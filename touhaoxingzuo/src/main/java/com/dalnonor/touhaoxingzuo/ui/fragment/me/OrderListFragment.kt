/*
 * Shows a paged list of orders fetched through RequestRecordsViewModel. getOrderList(true) asks
 * for the first page and is sent on the first lazy load, on retry from the load-state layout, on
 * pull-to-refresh and on an "update_order_list" EventBus message. getOrderList(false) asks for the
 * next page when the footer loads more. Every result arrives through mOrderList, whose observer
 * updates the adapter, the footer and the load-state layout. Tapping an item opens the order
 * details screen. The fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ConvertUtils
import com.kingja.loadsir.core.LoadService
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.ext.initFloatBtn
import com.dalnonor.touhaoxingzuo.app.ext.initFooter
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.showError
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.DefineLoadMoreView
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.databinding.FragmentConnOrderBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.OrderListAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestRecordsViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.ConnOrderViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderListFragment : BaseFragment<ConnOrderViewModel, FragmentConnOrderBinding>() {

    /**
     * Assigned in initView; lazyLoadData and the list observer both call it, so reaching them
     * before initView would throw on the lateinit access.
     */
    private lateinit var loadsir: LoadService<Any>


    private lateinit var footView: DefineLoadMoreView

    /**
     * Starts with an empty list; the observer fills it with setList on refresh or addData on
     * load-more.
     */
    private val orderListAdapter: OrderListAdapter by lazy { OrderListAdapter(arrayListOf()) }

    //请求订单列表ViewModel
    private val requestTreeViewModel: RequestRecordsViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {


        // Closing navigates up and then posts "update_me_info" for any subscriber of that message.
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose("咨询订单") {
            nav().navigateUp()
            EventBus.getDefault().post(MessageEvent("update_me_info"))
        }

        // The retry callback of the load-state layout shows loading again and asks for the first
        // page.
        loadsir = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).loadServiceInit {
            loadsir.showLoading()
            requestTreeViewModel.getOrderList(true)
        }

        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(LinearLayoutManager(context), orderListAdapter).apply {
            //分割线
            addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(0f)))
            //初始化FooterView
            footView = initFooter(SwipeRecyclerView.LoadMoreListener {
                // Passing false asks for the next page, which the observer's non-refresh branch
                // appends.
                requestTreeViewModel.getOrderList(false)
            })
        }.initFloatBtn(requireView().findViewById(R.id.floatbtn))

        // Pull-to-refresh reloads the first page; the observer clears the spinner when the result
        // arrives.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).init {
            requestTreeViewModel.getOrderList(true)
        }


        //条目点击
        orderListAdapter.setNavigationAction { item, _ ->

            nav().navigateAction(R.id.action_to_orderDetailsFragment, Bundle().apply {
                // The id is passed as a String under the key ORDER_ID.
                putString("ORDER_ID", item.orderId.toString())
            })

        }

        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread; any message other than "update_order_list" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: MessageEvent) {
        when (messageEvent.message) {
            "update_order_list" -> {
                requestTreeViewModel.getOrderList(true)
            }
        }
    }

    override fun lazyLoadData() {
        loadsir.showLoading()
        requestTreeViewModel.getOrderList(true)
    }

    override fun createObserver() {

        requestTreeViewModel.mOrderList.observe(viewLifecycleOwner) { state ->

            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)

            // A load-more page goes below the list and finishes the footer (an empty page ends
            // it); a failed one marks the footer failed. A refresh with an empty result shows the
            // no-data layout instead of an empty list; a non-empty one replaces the adapter's
            // whole list and lets the footer load the next page.
            if (!state.isRefresh) {
                if (state.isSuccess) {
                    orderListAdapter.addData(state.listData)
                    // A page of 10 items gives loadMoreFinish(false, true), so the footer can load
                    // again; an empty page gives (true, false), so the footer stops.
                    recyclerView.loadMoreFinish(state.listData.isEmpty(), state.listData.isNotEmpty())
                } else {
                    // The footer shows the error with code 0, and the items already loaded stay in
                    // place.
                    recyclerView.loadMoreError(0, state.errMessage)
                }
            } else if (state.listData.size>0){
                loadsir.showSuccess()
                orderListAdapter.setList(state.listData)
                // After a refresh, this reopens the footer even if it had ended on an earlier
                // empty page.
                recyclerView.loadMoreFinish(false, true)
            }else{
                loadsir.showError(getString(R.string.comm_no_data_str))
            }

        }

        // Applies the app-wide list animation setting to the adapter each time that setting
        // changes.
        appViewModel.appAnimation.observeInFragment(this, Observer {
            orderListAdapter.setAdapterAnimation(it)
        })
    }

    override fun layoutId() = R.layout.fragment_order_list

    override fun onBackPressed(): Boolean {
        return false
    }
}
