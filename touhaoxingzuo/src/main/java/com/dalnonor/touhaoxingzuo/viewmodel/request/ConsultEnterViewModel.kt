/*
 * Exposes consultation-related server calls to the UI: each public method passes one apiService
 * call, together with its own LiveData field, to the library's request helper. Observers read
 * results from those fields as ResultState values. Each method posts to a single field, so
 * observers can tell which call a result came from. No call order is enforced here.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.apiService
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo
import com.dalnonor.touhaoxingzuo.data.model.bean.ContractInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.RealInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.TestQuestionResponse
import java.util.ArrayList

class ConsultEnterViewModel : BaseViewModel() {
    /**
     * These fields are var, so assigning a new MutableLiveData would leave existing observers on
     * the old instance and they would miss later results.
     */
    var testQuestionListResult = MutableLiveData<ResultState<ArrayList<TestQuestionResponse>>>()
    var mConsultEnterResult = MutableLiveData<ResultState<Any>>()
    var mRealInfoResult = MutableLiveData<ResultState<RealInfoResponse>>()
    /**
     * This is separate from mRealInfoResult, so the result of fetching stored real-name data does
     * not mix with the result of submitting it.
     */
    var mGetRealInfoResult = MutableLiveData<ResultState<RealInfoResponse>>()
    var mTestCententResult = MutableLiveData<ResultState<Any>>()
    var mConsultStatusResult = MutableLiveData<ResultState<Int>>()
    var mChangeConsultResult = MutableLiveData<ResultState<Any>>()
    var mContractInfoResult = MutableLiveData<ResultState<ContractInfoResponse>>()
    var mRefreshTokenResult = MutableLiveData<ResultState<AppUserInfo>>()
    fun refreshToken(accessToken: String, refreshToken: String) {
        request({ apiService.refreshToken(accessToken, refreshToken) }, mRefreshTokenResult)
    }

    fun realInfo(
        realName: String,
        phone: String,
        idCard: String,
        bankCard: String
    ) {
        // The four strings are forwarded unchanged, with no validation here, so blank input still
        // reaches the server.
        request({ apiService.realInfo(realName, phone, idCard, bankCard) }, mRealInfoResult)
    }

    fun consultEnter(
        name: String,
        age: String,
        gender: String,
        workYear: String,
        livePlace: String,
        phone: String,
        wellIn: String,
        testId: String,
        testAnswer: String
    ) {
        // All nine arguments are Strings, so swapping two of them still compiles; keep the order
        // identical to apiService.consultEnter's parameters.
        request({
            apiService.consultEnter(
                name,
                age,
                gender,
                workYear,
                livePlace,
                phone,
                wellIn,
                testId,
                testAnswer
            )
        }, mConsultEnterResult)
    }

    fun testCentent(testId: String) {
        request({ apiService.testCentent(testId) }, mTestCententResult)
    }

    fun getRealInfo() {
        request({ apiService.getRealInfo() }, mGetRealInfoResult)
    }

    fun testQList() {
        request({ apiService.testQList() }, testQuestionListResult)
    }

    fun consultStatus() {
        request({ apiService.consultStatus() }, mConsultStatusResult)
    }

    fun changeConsult() {
        request({ apiService.changeConsult() }, mChangeConsultResult)
    }

    /**
     * The contract data arrives typed as ContractInfoResponse inside mContractInfoResult.
     */
    fun contractInfo() {
        request({ apiService.contractInfo() }, mContractInfoResult)
    }
}
