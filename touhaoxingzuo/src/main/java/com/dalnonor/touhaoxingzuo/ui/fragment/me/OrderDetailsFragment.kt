/*
 * Shows one order's details for the ID passed in the fragment arguments. It fetches them through
 * RequestRecordsViewModel on lazy load and again whenever an "update_order_info" event arrives on
 * the EventBus. createObserver renders the result: status 0 shows the unpaid label and the pay
 * button, and any other status marks the order paid, hides the button and posts "update_me_info".
 * The pay and copy actions read the order number and amount back out of the rendered views, so
 * they depend on a successful load having filled them in.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.databinding.FragmentOrderDetailsBinding
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestRecordsViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.OrderDetailsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderDetailsFragment : BaseFragment<OrderDetailsViewModel, FragmentOrderDetailsBinding>() {
    /**
     * 获取请求记录
     */
    private val requestTreeViewModel: RequestRecordsViewModel by viewModels()

    /**
     * Filled from the "ORDER_ID" argument in initView and passed to every details request and to
     * the pay screen.
     */
    var mOrderId: String?=null

    override fun initView(savedInstanceState: Bundle?) {
        // Shown before any request is made; both the success and the error branch of the result
        // observer dismiss it.
        showLoadingLive("加载中...")
        mDatabind.setClick(ProxyClick())
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(getString(R.string.wallet_order_details))
        {
            nav().navigateUp()
        }
        mOrderId = arguments?.getString("ORDER_ID")
        // Paired with the unregister in onDestroy rather than a view callback, so events are
        // received until the fragment itself is destroyed.
        EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }



    /**
     * MAIN thread mode delivers on the UI thread; only the "update_order_info" message triggers a
     * refetch, and all other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(message: MessageEvent){
        when(message.message){
            "update_order_info" -> {
                requestTreeViewModel.getOrderDetails(mOrderId.toString())
            }
        }
    }


    /**
     * 复制到剪贴板
     * @param str String
     */
    private fun copy(str: String) {
        // The nullable cast yields null when the fragment has no activity, and then no clip is
        // set; the toast below is shown in both cases.
        val cm = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val mClipData = ClipData.newPlainText(null, str)
        if (cm != null) {
            cm.setPrimaryClip(mClipData)
        }
        showNormalToast("复制成功")
    }

    /**
     * Passed to the binding in initView so the layout can call these handlers.
     */
    inner class ProxyClick() {

        /**
         * 去支付
         */
        fun goPay() {
            // The block receives the NavController as it and builds the pay screen's arguments
            // from the values currently displayed.
            nav().jumpByLogin {
                val bundle = Bundle()
                bundle.putString("mOptionId", this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvorderNo).text.toString().trim())
                // Appends the currency unit to the displayed amount, so "30" becomes "30元".
                bundle.putString("payPrice", this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvamount).text.toString().trim()+ "元")
                bundle.putString("ORDER_ID", mOrderId)
                bundle.putBoolean("isOrderPay", true)
                bundle.putBoolean("isStat", false)
                it.navigateAction(R.id.action_to_payListFragment, bundle)
            }
        }

        /**
         * 复制订单号
         */
        fun copy() {
            // Copies whatever order number the view currently shows; before a successful load,
            // that is the layout's default text.
            this@OrderDetailsFragment.copy(  this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvorderNo).text.toString().trim())
        }
    }

    /**
     * Initial fetch; the event subscriber repeats the same call to refresh the data.
     */
    override fun lazyLoadData() {
        requestTreeViewModel.getOrderDetails(mOrderId.toString())
    }

    override fun createObserver() {
        // Observed with viewLifecycleOwner, so results stop arriving once the view is destroyed.
        requestTreeViewModel.mOrderDetailsResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                dismissLoadingLive()
                // Status 0 means unpaid; every other status value is treated as paid.
                if(it.status == 0){
                    this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvstatus).text= "未支付"
                    this@OrderDetailsFragment.requireView().findViewById<Button>(R.id.mBtnLogin).visible()
                    this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvstatus).setTextColor((Color.parseColor("#FF6666")))
                }else{
                    // Posted on every paid result, including results from refetches.
                    EventBus.getDefault().post(MessageEvent("update_me_info"))
                    this@OrderDetailsFragment.requireView().findViewById<Button>(R.id.mBtnLogin).gone()
                    this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvstatus).text = "支付成功"
                    this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvstatus).setTextColor((Color.parseColor("#969699")))
                }
                // Each nullable field only overwrites its TextView when present, so a null value
                // leaves the previous or default text in place.
                it.amount?.let {
                    this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvamount).text = it
                }
                it.orderNo?.let{
                    this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvorderNo).text = it
                }
                it.startTime?.let{
                    this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvstartTime).text = it
                }
                it.endTime?.let{
                    this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvendTime).text = it
                }
                it.totalTime?.let{
                    this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvtotalTime).text = it
                }
                it.consultantName?.let{
                    this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvconsultantName).text = it
                }
                it.effectTime?.let{
                    this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTveffectTime).text = it
                }
                it.price?.let{
                    this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvprice).text = it
                }
                it.payTime?.let{
                    this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvpayTime).text = it
                }
                it.orderNo?.let{
                    this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvorderNo).text = it
                }
                // The coupon row is shown only for a non-null couponQuota and is hidden otherwise,
                // so a refetch without a coupon removes it.
                if(it.couponQuota != null){
                    this@OrderDetailsFragment.requireView().findViewById<LinearLayout>(R.id.mLLcouponQuota).visible()
                    this@OrderDetailsFragment.requireView().findViewById<TextView>(R.id.mTvcouponQuota).text = it.couponQuota.toString()
                }else{
                    this@OrderDetailsFragment.requireView().findViewById<LinearLayout>(R.id.mLLcouponQuota).gone()
                }
            }, {
                // Failure path: hides the loader and toasts the error message, and the fields keep
                // whatever they showed before.
                dismissLoadingLive()
                showNormalToast(it.errorMsg)
            })

        })
    }

    override fun layoutId(): Int {
        // Supplies the layout that BaseFragment inflates into mDatabind.
        return R.layout.fragment_order_details
    }

    override fun onBackPressed(): Boolean {
        return false

    }
}
