/*
 * Lets the user pick a payment method for a recharge or order and then starts a WeChat payment.
 * Navigation arguments set the option id, the price and the flags that pick the payment path and
 * where to go back to. lazyLoadData fetches the payment methods into the adapter, and a row tap
 * stores the chosen id in payId. goPay either sends payOrder directly or first asks the server for
 * a recharge choice whose result becomes the payOrder argument. The observed mPayResult feeds
 * WeChatPayUtil, and on success the fragment navigates up and posts EventBus messages so the order
 * or wallet screens refresh.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.kongzue.wechatsdkhelper.WeChatHelper
import com.kongzue.wechatsdkhelper.WeChatPayUtil
import com.kongzue.wechatsdkhelper.interfaces.OnWXPayListener
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.Arith
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.util.Utils
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.bean.ChoiceResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.PayList
import com.dalnonor.touhaoxingzuo.data.model.bean.PayListResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.WalletListResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentPayListBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.PayListAdapter
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.OnItemClickListener
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestWalletViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.WalletViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

/**
 * Both the close button and a successful payment go back one screen; whether an order event or a
 * wallet event is posted follows isLiveOpen and isOrderPay.
 */
class PayChoiceFragment : BaseFragment<WalletViewModel, FragmentPayListBinding>() {

    /**
     * Starts empty and is filled by setList once the payment-method request succeeds.
     */
    private val payListAdapter: PayListAdapter by lazy { PayListAdapter(arrayListOf()) }
    /**
     * Only its orderNo is read, when the WeChat payment is started; nothing in this class assigns
     * it.
     */
    var mData: WalletListResponse? = null

    /**
     * Holds the same list given to the adapter, so a row position indexes straight into it when
     * reading the method id.
     */
    private var payList: ArrayList<PayList>? = null

    /**
     * Id of the chosen payment method; while it is null, goPay and choice fall back to the first
     * loaded entry.
     */
    var payId: String? = null
    /**
     * True means the screen is left with navigateUp alone and no refresh event is posted.
     */
    var isLiveOpen: Boolean? = false
    var isOrderPay: Boolean? = false
    private val requestSearchViewModel: RequestWalletViewModel by viewModels()

    /**
     * Passed on unchanged to payOrder, or to the recharge-choice request when isStat is set.
     */
    private var mOptionId: String? = null

    //支付金额
    private var payPrice: String? = null

    //是否是星光充值
    private var isStat: Boolean? = false
    override fun layoutId(): Int = R.layout.fragment_pay_list

    override fun onBackPressed(): Boolean = false

    /**
     * All arguments are read here, so the click handlers and the observer depend on initView
     * having run first.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // If isLiveOpen is true, the screen only navigates up; otherwise it also posts
        // update_order_info when isOrderPay is set, or update_wallet_info when it is not.
        toolbar.initClose("") {
            when(isLiveOpen){
                true->{
                    nav().navigateUp()
                }
                else->{
                    if(isOrderPay == true){
                        nav().navigateUp()
                        EventBus.getDefault().post(MessageEvent("update_order_info"))
                    }else{
                        nav().navigateUp()
                        EventBus.getDefault().post(MessageEvent("update_wallet_info"))
                    }
                }
            }


        }

        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .transparentStatusBar()
            .init()

        requireView().findViewById<TextView>(R.id.mTvCommTitle).text ="选择支付方式"

        arguments?.let {
            mOptionId = it.getString("mOptionId")
        }
        arguments?.let {
            payPrice = it.getString("payPrice")
        }
        // With no arguments Bundle these become null rather than false, and goPay then takes the
        // recharge-choice branch, because null == false is false.
        isStat = arguments?.getBoolean("isStat", false)
        isLiveOpen = arguments?.getBoolean("isLiveOpen", false)
        isOrderPay = arguments?.getBoolean("isOrderPay", false)
        val layoutManager = LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
        requireView().findViewById<SwipeRecyclerView>(R.id.mRecyclerViewPayList)
            .init(layoutManager, payListAdapter, false)
        // Selection is held in the adapter's position and in payId, so the highlighted row and the
        // id sent to payOrder stay in step.
        payListAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                payListAdapter.setPosition(position)
                payListAdapter.notifyDataSetChanged()
                // Requires payList to be loaded; a tap is only possible once the adapter has rows
                // from the same response.
                payId = payList!![position].id.toString()
            }


        })

        // The last character of payPrice is dropped before display, so payPrice must be non-null
        // with at least one character; for example "305" shows "￥30".
        requireView().findViewById<TextView>(R.id.mTvamount).text ="￥"+payPrice.toString().substring(0,payPrice.toString().length-1)

        // Continuing the example, the trimmed "30" becomes 30.0, and Arith.mul gives 300.0, which
        // is shown with the 星光 suffix only when isStat is true.
        val mul = Arith.mul(payPrice.toString().substring(0,payPrice.toString().length-1).toDouble(),10.0)
        if(isStat == true){
            requireView().findViewById<TextView>(R.id.mTvstatus).text =Utils.doubleTrans(mul)+"星光"
        }


    }

    /**
     * The immersion bar is applied again as the view is torn down, using the same settings as in
     * initView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .transparentStatusBar()
            .init()
    }

    inner class ProxyClick {
        /**
         * A null payId defaults to the first loaded method, which needs payList to hold at least
         * one entry before the button is pressed.
         */
        fun goPay(){
            if(isStat == false){
                if(payId == null){
                    payId = payList!![0].id.toString()
                }
                payId?.let { it1 -> requestSearchViewModel.payOrder(it1,mOptionId.toString()) }
            }else{
                // Both mOptionId and payPrice must have been passed as arguments, or the non-null
                // assertions throw.
                choice(mOptionId!!, payPrice!!)
            }
        }
    }

    /**
     * Requests the payment methods with the cached access token; errors are only logged and the
     * list stays empty.
     */
    private fun payList(){
        OkHttpUtils.post()
            .url("https://app.payhost.example:6902/pay/pay/list")
            .addHeader("accessToken", CacheUtil.getAccessToken())
            .build()
            .execute(object : GenericsCallback<PayListResponse>(GsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    LogUtils.e(e.toString())
                }

                override fun onResponse(response: PayListResponse?, id: Int) {
                    LogUtils.e(response.toString())
                    if(response?.data != null && response.data.size>0){

                        // The pay button is made visible only once at least one method has
                        // arrived, so goPay cannot run against an empty list from this path.
                        view?.findViewById<Button>(R.id.mBtnLogin)?.visible()

                        payListAdapter.setList(response.data)
                        payList = response.data
                    }
                }

            })
    }

    /**
     * The payment-method request starts from the lazy-load hook, not from initView.
     */
    override fun lazyLoadData() {
        payList()

    }

    /**
     * Observes the payOrder result for the lifetime of the view, whichever of the two goPay paths
     * sent it.
     */
    override fun createObserver() {
        requestSearchViewModel.mPayResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
               // For the method with id "100" the screen navigates up and posts the refresh events
               // right away, and the code then goes on to the WeChat call below as well.
               if(payId == "100"){
                   if(isLiveOpen == true){
                       nav().navigateUp()
                   }else{
                       if(isOrderPay == true){
                           nav().navigateUp()
                           EventBus.getDefault().post(MessageEvent("update_order_list"))
                           EventBus.getDefault().post(MessageEvent("update_order_info"))
                       }else{
                           nav().navigateUp()
                           EventBus.getDefault().post(MessageEvent("update_wallet_info"))
                       }
                   }

               }
                // The app id from the server response is set on WeChatHelper before initPay and
                // doPay, which take the partner id, prepay id, nonce, timestamp and sign from the
                // same response.
                WeChatHelper.APP_ID = it.appid
                WeChatPayUtil.initPay(it.partnerid, "")
                WeChatPayUtil.doPay(
                    activity, "",
                    mData?.orderNo, "",
                    it.prepayid,
                    it.noncestr,
                    it.timestamp,
                    it.sign,
                    object : OnWXPayListener {
                        // Success repeats the close-button routing, except that the order path
                        // also posts update_order_list.
                        override fun onSuccess(orderNo: String?) {
                            when(isLiveOpen){
                                true->{
                                    nav().navigateUp()
                                }
                                else->{
                                    if(isOrderPay == true){
                                        nav().navigateUp()
                                        EventBus.getDefault().post(MessageEvent("update_order_list"))
                                        EventBus.getDefault().post(MessageEvent("update_order_info"))
                                    }else{
                                        nav().navigateUp()
                                        EventBus.getDefault().post(MessageEvent("update_wallet_info"))
                                    }
                                }
                            }

                        }
                        // Cancel and failure only show a toast and keep the user on this screen,
                        // so another method can be tried.
                        override fun onCancel() {
                            showNormalToast("支付取消")
                        }
                        override fun onError(errorStatus: Int) {
                            showNormalToast("支付失败")
                        }

                    })
            })
        })
    }

    fun choice(optionId: String,amount:String){
        // Sends the option id and payPrice with its last character dropped, matching the amount
        // shown on screen; a request error is ignored without any message.
        OkHttpUtils.post()
            .url("https://app.payhost.example:6902/account/user/wallet/recharge/choice")
            .addParams("optionId", optionId)
            .addParams("amount", amount.substring(0,amount.length-1))
            .addHeader("accessToken", CacheUtil.getAccessToken())
            .build()
            .execute(object : GenericsCallback<ChoiceResponse>(GsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                }

                override fun onResponse(response: ChoiceResponse?, id: Int) {
                    // The response is handled on a callback, so payId is resolved here and not
                    // when goPay is pressed.
                    if(payId == null){
                        payId = payList!![0].id.toString()
                    }

                    // The server's data string is passed as the second payOrder argument; a
                    // missing data field shows the response's errorMessage instead.
                    if(response?.data != null && payId!=null){
                        payId?.let { requestSearchViewModel.payOrder(it,response.data) }
                    }else{
                        showNormalToast(response?.errorMessage.toString())
                    }
                }

            })
    }
}
