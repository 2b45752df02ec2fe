/*
 * Exposes level details and the enter-level action as observable ResultState LiveData, each filled
 * by handing an apiService call and its field to request.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.apiService
import com.dalnonor.touhaoxingzuo.data.model.bean.LevelInfoResponse

class ConsultLevelViewModel : BaseViewModel() {
    //level详细信息
    var mLevelInfoResult: MutableLiveData<ResultState<LevelInfoResponse>> = MutableLiveData()
    fun getLevelInfo() {
        request({ apiService.getLevelInfo() }, mLevelInfoResult)
    }

    //进入等级
    var mGoLevelResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Typed as Any, so observers get only the ResultState outcome, not a specific response body.
     */
    fun goLevel() {
        request({ apiService.goLevel() }, mGoLevelResult)
    }
}
