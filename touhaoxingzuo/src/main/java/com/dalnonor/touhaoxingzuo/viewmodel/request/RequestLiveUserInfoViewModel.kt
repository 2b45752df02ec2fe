/*
 * Runs two apiService calls for a user through request, and each one reports its outcome as a
 * ResultState in its own MutableLiveData for the UI to observe.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.apiService
import com.dalnonor.touhaoxingzuo.data.model.bean.RoomConsultHomeResponse

class RequestLiveUserInfoViewModel : BaseViewModel() {

    var mRoomConsultHome: MutableLiveData<ResultState<RoomConsultHomeResponse>> = MutableLiveData()

    fun getRoomConsultHome(userId: Int) {
        request({ apiService.getRoomConsultHome(userId) }, mRoomConsultHome)
    }

    /**
     * Typed as Any, so observers learn only whether following userId succeeded or failed, not any
     * returned data.
     */
    var mCommonUserFollow: MutableLiveData<ResultState<Any>> = MutableLiveData()

    fun commonUserFollow(userId: Int) {
        request({ apiService.commonUserFollow(userId) }, mCommonUserFollow)
    }
}
