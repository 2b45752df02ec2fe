/*
 * Shows the user's star balance and a three-column grid of top-up options, and starts WeChat
 * payment when the server returns payment data. The first wallet-list request is sent from
 * lazyLoadData; its observer stores the response in mData, fills the balance text and the adapter,
 * and posts "update_me_info". Tapping an option or the custom-amount recharge button opens the pay
 * list behind a login check, passing an option id, a price and isStat. The wallet list is fetched
 * again on an "update_wallet_info" event and after a successful payment. EventBus registration in
 * initView is paired with unregistering in onDestroy.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.kongzue.wechatsdkhelper.WeChatHelper
import com.kongzue.wechatsdkhelper.WeChatPayUtil
import com.kongzue.wechatsdkhelper.interfaces.OnWXPayListener
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.ext.view.invisible
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import com.dalnonor.touhaoxingzuo.app.ext.hideSoftKeyboard
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.Arith
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.util.Utils
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.data.bindadapter.CustomBindAdapter
import com.dalnonor.touhaoxingzuo.data.model.bean.WalletListResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentWalletBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.WalletAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestWalletViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.WalletViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("DEPRECATION")
class WalletFragment : BaseFragment<WalletViewModel, FragmentWalletBinding>() {

    /**
     * Starts with an empty list and gets its items only from a successful wallet-list response.
     */
    private val walletAdapter by lazy { WalletAdapter(arrayListOf()) }
    val requestSearchViewModel: RequestWalletViewModel by viewModels()
    /**
     * Holds the latest successful wallet-list response. It is null until the first load succeeds,
     * and item clicks and the pay call both read it.
     */
    private var mData: WalletListResponse?=null

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        requireView().findViewById<Toolbar>(R.id.toolbar).initClose("星光余额"
        ) {
            nav().navigateUp()
        }
        // Three options are shown per row.
        val layoutManager = GridLayoutManager(appContext, 3)

        // Items get 5dp of spacing both ways, converted to pixels for the current screen density.
        requireView().findViewById<SwipeRecyclerView>(R.id.mRecyclerViewWallet)?.addItemDecoration(SpaceItemDecoration(ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f)))
        requireView().findViewById<SwipeRecyclerView>(R.id.mRecyclerViewWallet).init(layoutManager, walletAdapter, false)

        // The position indexes into mData.options, which is the same list handed to the adapter,
        // so a tapped cell maps to its option. The block runs only if jumpByLogin lets it through.
        walletAdapter.setOnItemClickListener { _, _, position ->
            jumpByLogin(nav()) {
                val bundle = Bundle()
                bundle.putString("mOptionId",mData!!.options[position].optionId.toString())
                bundle.putString("payPrice",mData!!.options[position].price)
                bundle.putBoolean("isStat",true)
                it.navigateAction(R.id.action_to_payListFragment,bundle)
            }
        }

        // The subscription stays in place until onDestroy, so events can arrive even when the view
        // is not on screen.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun Event(messageEvent: MessageEvent) {
        when (messageEvent.message) {
            "update_wallet_info" -> {
                requestSearchViewModel.getWalletList("ANDROID")
            }
        }
    }

    override fun initData() {
        // Entered amount is converted to stars (x10) and the confirm button is shown only for a complete number
        CustomBindAdapter.afterTextChanged(requireView().findViewById<AppCompatEditText>(R.id.mEtInputStarNum)) {
            mViewModel.walletText.set(it)
            if (it.toDoubleOrNull() != null) {
                // The amount is multiplied by 10 to get stars, so an input of "12.5" becomes 125.0
                // and is shown as Utils.doubleTrans(125.0) followed by the star label. Text that
                // does not parse, such as "" or "abc", hides the button and leaves the star text
                // unchanged.
                val mul = Arith.mul(it.toDouble(), 10.0)
                requireView().findViewById<TextView>(R.id.mTvShowTxt).text = "(" + Utils.doubleTrans(mul) + "星光)"
                requireView().findViewById<Button>(R.id.mBtnSaveUserInfo).visible()
            } else {
                requireView().findViewById<Button>(R.id.mBtnSaveUserInfo).invisible()
            }
        }
    }

    override fun lazyLoadData() {
       requestSearchViewModel.getWalletList("ANDROID")
    }


    override fun createObserver() {
        requestSearchViewModel.mWalletListResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                // This is posted on every successful load, so other subscribers can refresh their
                // own user data.
                EventBus.getDefault().post(MessageEvent("update_me_info"))
                mData=it
                val star_num= it.amount

                requireView().findViewById<TextView>(R.id.mTvStarNum).text=Utils.doubleTrans(it.amount)

                // When options is null the adapter keeps whatever list it already had, but the
                // balance and mData are still updated.
                it.options?.let {
                    walletAdapter.setList(it)
                }
            })
        })
        requestSearchViewModel.mPayResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {data->
                WeChatHelper.APP_ID =data.appid
                WeChatPayUtil.initPay(data.partnerid,"")
                WeChatPayUtil.doPay(activity,
                        "",
                        mData?.orderNo,
                        "",
                        data.prepayid,
                        data.noncestr,
                        data.timestamp,
                        data.sign,
                        object :OnWXPayListener{
                            // Reloading after success refreshes the balance and options, and it
                            // also posts "update_me_info" again.
                            override fun onSuccess(orderNo: String) {
                                requestSearchViewModel.getWalletList("ANDROID")
                            }

                            override fun onCancel() {
                                showNormalToast("支付取消")
                            }

                            override fun onError(errorStatus: Int) {
                                showNormalToast("支付失败")
                            }
                        }
                        )
            })
        })
    }

    override fun layoutId(): Int = R.layout.fragment_wallet

    override fun onBackPressed(): Boolean = false

    inner  class ProxyClick{
        fun connOrder(){
            nav().navigateAction(R.id.action_mainfragment_to_starBillFragment)
        }
        fun starBill(){
            nav().navigateAction(R.id.action_mainfragment_to_connOrderFragment)
        }
        /**
         * Instead of a grid option, this uses the cached option id and the typed amount with "元"
         * appended as the price. The keyboard is hidden whether or not the login check allows the
         * navigation.
         */
        fun goRecharge(){


            jumpByLogin(nav()) {
                val bundle = Bundle()
                bundle.putString("mOptionId",CacheUtil.optionId)
                bundle.putString("payPrice",requireView().findViewById<AppCompatEditText>(R.id.mEtInputStarNum).text.toString().trim()+"元")
                bundle.putBoolean("isStat",true)
                it.navigateAction(R.id.action_to_payListFragment,bundle)
            }
            hideSoftKeyboard(activity)

        }
    }

}
