/*
 * Loads either the usable or the expired coupon list and publishes each outcome as a
 * ListDataUiState in mLiveListResult. Both loaders write to that one field, so the screen must
 * remember which list it asked for last. Neither loader sends a page number.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.touhaoxingzuo.app.network.apiService
import com.dalnonor.touhaoxingzuo.app.network.stateCallback.ListDataUiState
import com.dalnonor.touhaoxingzuo.data.model.bean.CouponResponse

/**
 * 优惠券：可用 / 失效
 */
class RequestDiscountViewModel : BaseViewModel() {

    var mLiveListResult: MutableLiveData<ListDataUiState<CouponResponse>> = MutableLiveData()

    fun couponList(isRefresh: Boolean) {
        request({ apiService.couponList() }, {
            // isFirstEmpty is true only for an empty refresh. couponList(true) with no coupons
            // gives isEmpty and isFirstEmpty both true, while couponList(false) with none gives
            // isEmpty true and isFirstEmpty false.
            mLiveListResult.value = ListDataUiState(isSuccess = true, isRefresh = isRefresh, isEmpty = it.isEmpty(),
                isFirstEmpty = isRefresh && it.isEmpty(), listData = it)
        }, {
            // A failure carries the message and an empty list but no errCode, unlike the friends
            // loader.
            mLiveListResult.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh, listData = arrayListOf())
        })
    }

    fun invalidCouponList(isRefresh: Boolean) {
        request({ apiService.invalidCouponList() }, {
            mLiveListResult.value = ListDataUiState(isSuccess = true, isRefresh = isRefresh, isEmpty = it.isEmpty(),
                isFirstEmpty = isRefresh && it.isEmpty(), listData = it)
        }, {
            mLiveListResult.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh, listData = arrayListOf())
        })
    }
}
