/*
 * Wraps live-room API calls for a screen that observes LiveData. Each method passes one apiService
 * call to the shared request helper along with its own MutableLiveData. That gives every operation
 * a separate result stream: live info, joining, creating and deleting a room, cover info,
 * heartbeat and shutupOut. Methods share no state apart from these LiveData fields, so they can be
 * called in any order.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.apiService
import com.dalnonor.touhaoxingzuo.app.network.stateCallback.ListDataUiState
import com.dalnonor.touhaoxingzuo.data.model.DelLiveResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.CreateLiveResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.LiveCoverInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.LiveInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ShutupListResponse

class BannedViewModel : BaseViewModel() {
    var pageNo: Int = 0
    /**
     * Filled by the one-argument createLive, which calls joinLive. The five-argument overload
     * reports to mCreateLiveResult instead.
     */
    var mJoinLiveResult: MutableLiveData<ResultState<CreateLiveResponse>> = MutableLiveData()
    var mLiveCoverInfoResult: MutableLiveData<ResultState<LiveCoverInfoResponse>> =
        MutableLiveData()
    var mCreateLiveResult: MutableLiveData<ResultState<CreateLiveResponse>> = MutableLiveData()
    var mLiveInfoResult: MutableLiveData<ResultState<LiveInfoResponse>> = MutableLiveData()
    /**
     * Typed Any, so observers receive the outcome state without a typed payload.
     */
    var mSendHearteatResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mDelLiveResult: MutableLiveData<ResultState<DelLiveResponse>> = MutableLiveData()
    var mLiveListResult: MutableLiveData<ListDataUiState<ShutupListResponse>> = MutableLiveData()
    var mShutupOutResult: MutableLiveData<ResultState<Any>> = MutableLiveData()

    fun getLiveInfo() {
        request(
            { apiService.getLiveInfo() },
            mLiveInfoResult
        )
    }

    /**
     * Despite its name, this overload joins an existing room by roomId rather than creating one.
     */
    fun createLive(roomId: String) {
        request(
            { apiService.joinLive(roomId) },
            mJoinLiveResult
        )
    }

    fun delLive(roomId: String) {
        request(
            { apiService.delLive(roomId) },
            mDelLiveResult
        )
    }

    fun getStartLiveCoverInfo() {
        request(
            { apiService.getStartLiveCoverInfo() },
            mLiveCoverInfoResult
        )
    }

    /**
     * The five strings go unchanged and in this order to apiService.createLive, and the result is
     * reported through mCreateLiveResult.
     */
    fun createLive(
        name: String,
        coverId: String,
        backgroundId: String,
        type: String,
        roomNotice: String
    ) {
        request(
            {
                apiService.createLive(
                    name,
                    coverId,
                    backgroundId,
                    type,
                    roomNotice
                )
            },
            mCreateLiveResult
        )
    }

    /**
     * Sends a single heartbeat for roomId on each call; no timer in this class repeats it.
     */
    fun sendhearteat(roomId: String) {
        request(
            { apiService.sendhearteat(roomId) },
            mSendHearteatResult
        )
    }

    /**
     * The outcome for this room and user pair goes to mShutupOutResult, which is typed Any like
     * the heartbeat result.
     */
    fun shutupOut(roomId: String, userId: String) {
        request(
            { apiService.shutupOut(roomId, userId) },
            mShutupOutResult
        )
    }

    fun getShutupList(
        isRefresh: Boolean,
        roomId: String,
        startNum: String,
        countNum: String
    ) {
    }
}
