/*
 * Groups profit, balance, honor and weekly-time requests in one view model. Each method hands a
 * single service call to the library's request helper, which posts the outcome to the matching
 * LiveData field.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.getApiService
import com.dalnonor.touhaoxingzuo.data.model.bean.BalanceResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.HonorResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ProfitInfoResponse

class RequestConsultViewModel : BaseViewModel() {
    var pageNo = 0
    var mProfitInfoResult: MutableLiveData<ResultState<ProfitInfoResponse>> = MutableLiveData()
    var mHonorResult: MutableLiveData<ResultState<HonorResponse>> = MutableLiveData()
    /**
     * The payload type is Any, so observers receive the response without a typed model.
     */
    var mWeekTimeResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mBalanceResult: MutableLiveData<ResultState<BalanceResponse>> = MutableLiveData()


    fun getProfitInfo() {
        request({ getApiService().getProfitInfo() }, mProfitInfoResult)
    }

    fun balance() {
        request({ getApiService().balance() }, mBalanceResult)
    }

    fun getHonor() {
        request({ getApiService().getHonor() }, mHonorResult)
    }

    /**
     * Forwards userId unchanged; the response lands in mWeekTimeResult.
     */
    fun getlivetimeorweek(userId: String) {
        request({ getApiService().getlivetimeorweek(userId) }, mWeekTimeResult)
    }
}
