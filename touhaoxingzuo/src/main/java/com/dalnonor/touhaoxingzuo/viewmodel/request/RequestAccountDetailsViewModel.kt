/*
 * Loads account data from the API service and publishes each result through LiveData for
 * observers. balance and getClientUnPay hand their LiveData straight to request, which fills it
 * with a ResultState. The two order-history methods build a ListDataUiState themselves on success
 * and on failure. getOrderInfo also keeps a page count that a refresh resets.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.getApiService
import com.dalnonor.touhaoxingzuo.app.network.stateCallback.ListDataUiState
import com.dalnonor.touhaoxingzuo.data.model.bean.BalanceResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ConsultOrderInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.OrderInfoByMonthResponse

class RequestAccountDetailsViewModel : BaseViewModel() {

    /**
     * 余额和抵扣券
     */
    var mBalanceResult = MutableLiveData<ResultState<BalanceResponse?>>()
    /**
     * 当前未出账的订单以及新订单的总价
     */
    var mClientUnPayResult = MutableLiveData<ResultState<Any?>>()

    /**
     * Filled by getOrderInfo with one month's orders, plus flags that tell observers whether this
     * was a refresh and whether it came back empty.
     */
    var plazaDataState = MutableLiveData<ListDataUiState<ConsultOrderInfoResponse>>()

    var mInfoMonthResult = MutableLiveData<ListDataUiState<OrderInfoByMonthResponse>>()

    /**
     * Counts successful getOrderInfo loads since the last refresh.
     */
    private var pageNo = 0

    fun balance(){
        request({ getApiService().balance() }, mBalanceResult)
    }

    /**
     * 当前未出账的订单以及新订单的总价
     */
    fun getClientUnPay(){
        request({ getApiService().getClientUnPay() }, mClientUnPayResult)
    }
    /**
     * 历史账单列表
     */
    fun getOrderInfoByMonth(){
        request({ getApiService().getOrderInfoByMonth()}, {
            mInfoMonthResult.value = ListDataUiState(
                isSuccess = true,
                listData = it
            )
        }, {
            // Failure still posts an empty list, so observers get a state to react to instead of
            // no update.
            mInfoMonthResult.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                listData = arrayListOf(),
            )
        })
    }
    /**
     * 历史账单列表详情
     */
    fun getOrderInfo(
         isRefresh: Boolean,
         month :String
    ){
        // The reset runs before the request, so a refresh always restarts the count from zero.
        if (isRefresh) pageNo = 0

        request({ getApiService().getOrderInfo(month)}, {
            pageNo++
            //请求成功
            plazaDataState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                isRefreshEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
        }, {
            //请求失败

            plazaDataState.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData =arrayListOf()
            )
        },)
    }
}
