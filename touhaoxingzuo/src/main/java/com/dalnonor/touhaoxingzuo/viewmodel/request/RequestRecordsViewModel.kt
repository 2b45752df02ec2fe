/*
 * Loads order details, recharge details and two paged lists through apiService, and publishes each
 * result to LiveData for views to observe. The detail calls pass a ResultState LiveData straight
 * to request. The paged calls build a ListDataUiState in their success and failure callbacks.
 * getRecords and getOrderList share one pageNo, so loading one list moves the page the other will
 * ask for next unless that one refreshes first.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.apiService
import com.dalnonor.touhaoxingzuo.app.network.stateCallback.ListDataUiState
import com.dalnonor.touhaoxingzuo.data.model.bean.OrderDetailsResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.RechargeDetailsResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.RecordsResponse

class RequestRecordsViewModel : BaseViewModel() {

    /**
     * Starts at 0, so a first non-refresh load asks for page 0. A refresh resets it to 1, and each
     * successful page adds one.
     */
    private var pageNo = 0

    var plazaDataState: MutableLiveData<ListDataUiState<RecordsResponse>> = MutableLiveData()
    var mOrderList: MutableLiveData<ListDataUiState<RecordsResponse>> = MutableLiveData()
    var mOrderDetailsResult: MutableLiveData<ResultState<OrderDetailsResponse>> = MutableLiveData()
    var mRechargeDetailsResult: MutableLiveData<ResultState<RechargeDetailsResponse>> = MutableLiveData()

    fun getOrderDetails(orderId: String) {
        // The request state and the result go into mOrderDetailsResult as a ResultState;
        // mRechargeDetailsResult is filled the same way below.
        request({ apiService.getOrderDetails(orderId) }, mOrderDetailsResult)
    }

    fun getRechargeDetails(orderId: String) {
        request({ apiService.getRechargeDetails(orderId) }, mRechargeDetailsResult)
    }

    fun getRecords(isRefresh: Boolean) {
        //如果是刷新，则pageNo需要初始化为1
        if (isRefresh) {
            pageNo = 1
        }
        // The page size is always "20". The page is read when the call is built. Example: a
        // refresh sets pageNo to 1, a success moves it to 2, and the next load-more asks for page
        // 2.
        request({ apiService.getRecords(pageNo.toString(), "20") }, {
                // pageNo moves only on success, so a failed load repeats the same page next time.
                // isFirstEmpty is true only when a refresh returns no items.
                pageNo++
                plazaDataState.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it
                )

            }, {
                // A failure sends an empty list with the error message and leaves pageNo
                // unchanged.
                plazaDataState.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
            })
    }

    fun getOrderList(isRefresh: Boolean) {
        //如果是刷新，则pageNo需要初始化为1
        if (isRefresh) {
            pageNo = 1
        }
        // Pages through the same shared pageNo and the same rules as getRecords, but publishes to
        // mOrderList.
        request({ apiService.getOrderList(pageNo.toString(), "20") }, {
                pageNo++
                mOrderList.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it
                )

            }, {
                mOrderList.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
            })
    }
}
