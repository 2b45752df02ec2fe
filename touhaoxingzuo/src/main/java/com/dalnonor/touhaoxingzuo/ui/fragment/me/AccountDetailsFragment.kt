/*
 * Shows the account details screen: a monthly summary list where each month expands into its
 * orders, plus a balance figure and an unpaid figure. initView wires the toolbar, the load-state
 * wrapper and pull-to-refresh, and fires a direct balance request. lazyLoadData asks the view
 * model for the month list and the unpaid value, and createObserver turns those results into
 * views. Each successful month list starts one order request per month, and each reply fills its
 * group after the adapter exists.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.LogUtils
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.kingja.loadsir.core.LoadService
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.showError
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.bean.OrderInfoByMonthResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkOrderListResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OrderList
import com.dalnonor.touhaoxingzuo.databinding.FragmentAccountDetailsBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.AccountItemMonthAdapter
import com.dalnonor.touhaoxingzuo.ui.adapter.AccountOrderInfoItemAdapter
import com.dalnonor.touhaoxingzuo.ui.adapter.ExpandableAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.entity.ExpandableGroupEntity
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestAccountDetailsViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.AccountDetailsViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import okhttp3.Call

class AccountDetailsFragment : BaseFragment<AccountDetailsViewModel, FragmentAccountDetailsBinding>() {
    /**
     * Assigned in initView; lazyLoadData and the month observer call it, so as a lateinit it must
     * be set before either runs.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * Month list from the latest successful result; the per-month loop reads each entry's value as
     * the request's month parameter.
     */
    var itemList: ArrayList<OrderInfoByMonthResponse>? = null

    private val connOrderAdapter: AccountItemMonthAdapter by lazy { AccountItemMonthAdapter(arrayListOf()) }
    private val accountOrderInfoItemAdapter: AccountOrderInfoItemAdapter by lazy { AccountOrderInfoItemAdapter(arrayListOf()) }

    private val requestTreeViewModel: RequestAccountDetailsViewModel by viewModels()

    override fun layoutId(): Int = R.layout.fragment_account_details

    override fun initView(savedInstanceState: Bundle?) {
        //返回按钮
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(getString(R.string.account_details)) {
            nav().navigateUp()
        }
        // Retry from the error or empty page shows loading and refetches only the month list, not
        // the unpaid value.
        loadsir = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).loadServiceInit {
            loadsir.showLoading()
            requestTreeViewModel.getOrderInfoByMonth()
        }
        //初始化 SwipeRefreshLayout
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).init {
            // Pull-to-refresh also refetches only the month list; the month observer clears the
            // spinner.
            requestTreeViewModel.getOrderInfoByMonth()
        }

        // Balance request made directly, outside the view model, each time initView runs.
        OkHttpUtils.get()
            .url("https://app.example:6902/app/app/all/balance")
            .addHeader("accessToken", CacheUtil.accessToken)
            .build()
            .execute(object : GenericsCallback<OkBaseResponse>(GsonGenericsSerializator()) {

                // A failed balance request is ignored and leaves the text as it was.
                override fun onError(call: Call, e: Exception, id: Int) {
                }

                override fun onResponse(response: OkBaseResponse?, id: Int) {
                    if (response?.data!=null){
                            // Only a non-null data payload is written into the month gift text,
                            // cast to CharSequence.
                            view?.findViewById<TextView>(R.id.mTvMonthGift)?.text = response?.data as CharSequence?
                    }

                }
            })
    }

    /**
     * Starts both view-model requests; their results arrive through the observers registered in
     * createObserver.
     */
    override fun lazyLoadData() {
        //设置界面 加载中
        loadsir.showLoading()
        requestTreeViewModel.getOrderInfoByMonth()
        requestTreeViewModel.getClientUnPay()
    }

    override fun createObserver() {
        requestTreeViewModel.mInfoMonthResult.observe(viewLifecycleOwner, Observer { resultState ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            // Spinner is cleared on both success and failure before the branch.
            if (resultState.isSuccess) {
                itemList = resultState.listData
                loadsir.showSuccess()
                var groupList: ArrayList<ExpandableGroupEntity> = java.util.ArrayList()
                lateinit var adapter1: ExpandableAdapter
                // One group and one order request per month, in list order: for 3 months, 3 POSTs
                // go out and 3 groups are added, each starting with an empty child list.
                for (i in 0 until  resultState.listData.size){
                    var itemL= java.util.ArrayList<OrderList>()
                    OkHttpUtils
                        .post().url("https://app.example:6902/order/order/account/order")
                        .addParams("month",itemList!![i].value.toString())
                        .addHeader("accessToken", CacheUtil.accessToken)
                        .build()
                        .execute(object : GenericsCallback<OkOrderListResponse>(GsonGenericsSerializator()) {

                            override fun onError(call: Call, e: Exception, id: Int) {
                                  LogUtils.e("========== 获取订单列表失败 ==============")
                            }

                            override fun onResponse(response: OkOrderListResponse?, id: Int) {
                                // Appends and notifies are posted to the UI thread; once the
                                // fragment has no activity the reply is dropped.
                                activity?.runOnUiThread() {
                                    LogUtils.e("========== 获取订单列表列表 ==============" + response!!.data)
                                    // A null data list gives length 0, so nothing is added but the
                                    // adapter is still notified.
                                    val len = response.data?.size ?: 0
                                    for (i in 0 until len) {
                                        itemL.add(OrderList(
                                            amount = response!!.data!![i].amount,
                                            icon = response!!.data!![i].icon,
                                            orderNo = response!!.data!![i].orderNo,
                                            status = response!!.data!![i].status,
                                            time = response!!.data!![i].time,
                                            title = response!!.data!![i].title,
                                        ))
                                    }
                                    // Whole-adapter refresh, since itemL is already shared with
                                    // its group entity.
                                    adapter1.notifyDataSetChanged()
                                }
                            }
                        })
                    // The group holds the same itemL instance the request callback appends to, so
                    // orders that arrive later show up in that group without rebuilding it. If
                    // month 2's reply has 4 orders, group 2 gets 4 children.
                    groupList.add(
                        ExpandableGroupEntity(
                            resultState.listData[i].text,
                            resultState.listData[i].tag,
                            false,
                            itemL
                        )
                    )
                }
             // Built once all groups exist; the order callbacks read adapter1, which is set here.
             adapter1 =
                    ExpandableAdapter(appContext, groupList)
                adapter1.onHeaderClickListener =
                    GroupedRecyclerViewAdapter.OnHeaderClickListener { adapter, holder, groupPosition ->
                        val expandableAdapter = adapter as ExpandableAdapter
                        // A header click toggles its group: expanded collapses, collapsed expands.
                        if (expandableAdapter.isExpand(groupPosition)) {
                            expandableAdapter.collapseGroup(groupPosition)
                        } else {
                            expandableAdapter.expandGroup(groupPosition)
                        }
                    }

                //设置RecyclerView 管理器
                val linearLayoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
                requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)?.let {
                    it.init(linearLayoutManager, adapter1, false)
                }
                // Child taps only show a placeholder toast.
                adapter1.onChildClickListener =
                    GroupedRecyclerViewAdapter.OnChildClickListener { adapter, holder, groupPosition, childPosition ->
                        showNormalToast("快马加鞭开发中。。。")
                    }
            } else {
                // The failure message replaces the list with the error page.
                loadsir.showError(resultState.errMessage)
            }
        })
        // Only the success case is handled; a null value leaves the unpaid text unchanged,
        // otherwise its string form is shown.
        requestTreeViewModel.mClientUnPayResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { listData ->
                if (listData != null) {
                    requireView().findViewById<TextView>(R.id.mTvMonthSY).text = listData.toString()
                }
            })
        })
    }

    override fun onBackPressed(): Boolean = false

}
