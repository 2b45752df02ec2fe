/*
 * Wallet view model that starts balance, transaction-list, option-choice, payment-method and
 * payment-order calls on apiService through the shared request helper. Each method passes its
 * outcome only to its own ResultState LiveData for the UI to observe, so the methods share no
 * state and can be called in any order.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.apiService
import com.dalnonor.touhaoxingzuo.data.model.bean.BalanceResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.PayListResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.PayResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.WalletListResponse

/**
 * 钱包
 */

class RequestWalletViewModel  : BaseViewModel(){
    var pageNo = 0
    /**
     * Built with setAllowNullValue(true) so a null list can be posted to observers.
     */
    var walletData = UnPeekLiveData.Builder<WalletListResponse>().setAllowNullValue(true).create()

    //余额
    var mBalanceResult = MutableLiveData<ResultState<BalanceResponse>>()

    //明细
    var mWalletListResult = MutableLiveData<ResultState<WalletListResponse>>()

    //确认选项
    var mChoiceResult = MutableLiveData<ResultState<Any>>()

    //支付商品
    var mPayResult = MutableLiveData<ResultState<PayResponse>>()

    //支付方式
    var mPayListResult = MutableLiveData<ResultState<PayListResponse>>()

    //支付方式
    fun payList(){
        request({  apiService.payList() }, mPayListResult)
    }

    //唤起支付
    fun payOrder(pay_id:String ,orderId:String ){
        // Arguments go to apiService in the order pay_id then orderId.
        request({  apiService.payOrder(pay_id, orderId) }, mPayResult)
    }

    /**
     * 钱包余额
     */
    fun balance() {
        request({ apiService.balance() },mBalanceResult)
    }

    /**
     * 我的钱包的列表明细
     */
    fun getWalletList(endPoint : String) {
        // The endPoint cursor comes from the caller as is, and pageNo is not read or changed here.
        request({apiService.getWalletList(endPoint) },mWalletListResult)
    }

    /**
     * 确认选择
     * optionId 当前选中的选项ID
     * amount    当前选中的选项数额
     */
    fun choice(optionId: String, amount: String, orderNo: String) {
        // The result is typed Any, so observers learn success or failure but get no typed body.
        request({apiService.choice(optionId, amount, orderNo) },mChoiceResult)
    }

}
