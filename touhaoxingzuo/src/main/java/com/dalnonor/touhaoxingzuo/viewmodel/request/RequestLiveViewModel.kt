/*
 * Wraps each live-streaming call of apiService in the shared request helper and exposes its
 * outcome through one MutableLiveData per call, which the UI observes. Most methods hand the call
 * and its LiveData straight to request. The two list methods instead pass success and error
 * callbacks that build a ListDataUiState for a paged list. Those list methods keep their paging
 * offsets in pageNo and startNum between calls, so a refresh call must come first for the offsets
 * to start from zero.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.touhaoxingzuo.app.network.apiService
import com.dalnonor.touhaoxingzuo.app.network.stateCallback.ListDataUiState
import com.dalnonor.touhaoxingzuo.data.model.DelLiveResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo
import com.dalnonor.touhaoxingzuo.data.model.bean.ConsultantRecomResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.CreateLiveResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.LiveCoverInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.LiveInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.LiveListResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.CheckVersionResponse
import com.dalnonor.library.state.ResultState

//liveViewModel网络请求处理类
class RequestLiveViewModel : BaseViewModel() {

    /**
     * Offset for getLiveList: the number of live entries received since the last refresh, kept
     * between calls so load-more continues where the previous page ended.
     */
    var pageNo = 0
    /**
     * Offset for getRoomConsultLis, moved in steps of ten by each load-more call.
     */
    var startNum = 0
    var mJoinLiveResult = MutableLiveData<ResultState<CreateLiveResponse>>()
    var mLiveCoverInfoResult = MutableLiveData<ResultState<LiveCoverInfoResponse>>()
    var mCreateLiveResult = MutableLiveData<ResultState<CreateLiveResponse>>()
    var mLiveInfoResult = MutableLiveData<ResultState<LiveInfoResponse>>()
    var mSendHearteatResult = MutableLiveData<ResultState<Any>>()
    var mDelLiveResult = MutableLiveData<ResultState<DelLiveResponse>>()
    var mVersioneResult = MutableLiveData<ResultState<CheckVersionResponse>>()
    var mLiveListResult = MutableLiveData<ListDataUiState<LiveListResponse>>()
    var consultantRecom = MutableLiveData<ListDataUiState<ConsultantRecomResponse>>()
    var mRefreshTokenResult = MutableLiveData<ResultState<AppUserInfo>>()
    /**
     * Page size sent with the consultant request, and the size a result must reach for hasmore to
     * be true.
     */
    var countNum = 10
    fun getLiveInfo(){
        request({ apiService.getLiveInfo() }, mLiveInfoResult)
    }
    fun refreshToken(accessToken:String, refreshToken:String) {
        request({ apiService.refreshToken(accessToken,refreshToken) }, mRefreshTokenResult)
    }
    fun checkVersion(versionNo:String){
        request({ apiService.checkVersion(versionNo) }, mVersioneResult)
    }
    /**
     * Sends joinLive for an existing room and posts to mJoinLiveResult; the five-argument overload
     * below creates a room instead and posts to mCreateLiveResult.
     */
    fun createLive(roomId:String){
        request({ apiService.joinLive(roomId) }, mJoinLiveResult)
    }
    fun delLive(roomId:String){
        request({ apiService.delLive(roomId) }, mDelLiveResult)
    }

    fun getStartLiveCoverInfo(){
        request({ apiService.getStartLiveCoverInfo() }, mLiveCoverInfoResult)
    }
    fun  createLive(name:String,coverId:String,backgroundId:String,type:String,roomNotice:String){
        request({ apiService.createLive(name,coverId,backgroundId,type,roomNotice) }, mCreateLiveResult)
    }
    fun  sendhearteat(roomId:String){
        request({ apiService.sendhearteat(roomId) }, mSendHearteatResult)
    }

    /**
     * 获取直播列表
     * @param isRefresh 是否刷新
     * @param species 种类
     * @param type 类型
     * @param queryTxt 查询文本
     */
    fun getLiveList(isRefresh: Boolean, species: Int, type: Int, queryTxt: String) {
        if (isRefresh) pageNo = 0
        // A refresh asks for the first 100 entries; load-more asks for the 100 after the entries
        // received so far (pageNo moves on only when a page arrives).
        request(
                { apiService.getLiveList(species,type, queryTxt, pageNo,100) },
                {
                    // For example, a refresh returning 100 items sets pageNo to 100 with hasmore
                    // true; a load-more returning 37 then sets it to 137 with hasmore false. The
                    // error branch leaves pageNo as it was, so a retry asks for the same offset.
                    pageNo += it.size
                    val listDataUiState = ListDataUiState(
                            isSuccess = true,
                            isRefresh = isRefresh,
                            isEmpty = it.isEmpty(),
                            hasmore = it.size >= 100,
                            isFirstEmpty = isRefresh && it.isEmpty(),
                            listData = it
                    )
                    mLiveListResult.value = listDataUiState
                },
                {
                    // On failure an empty list is posted with the error message and code, keeping
                    // isRefresh so the UI knows whether a refresh or a load-more failed.
                    val listDataUiState = ListDataUiState(
                            isSuccess = false,
                            errMessage = it.errorMsg,
                            errorCode = it.errCode,
                            isRefresh = isRefresh,
                            listData = arrayListOf<LiveListResponse>()
                    )
                    mLiveListResult.value = listDataUiState
                }
        )
    }
    /**
     * 获取推荐主播
     */
    fun getRoomConsultLis(isRefresh: Boolean,  nickname: String) {
        // Refresh starts at 0, and each load-more adds 10 before the request is sent, so a refresh
        // followed by two load-mores asks for offsets 0, 10 and 20.
        if (isRefresh) startNum=0 else startNum +=10

        request(
                { apiService.consultantRecom(nickname, startNum,countNum) },
                {
                    // hasmore is true only when a full page of countNum items comes back, and
                    // isFirstEmpty only when a refresh returns nothing.
                    val listDataUiState = ListDataUiState(
                            isSuccess = true,
                            isRefresh = isRefresh,
                            isEmpty = it.isEmpty(),
                            hasmore = it.size >= countNum,
                            isFirstEmpty = isRefresh && it.isEmpty(),
                            listData = it
                    )
                    consultantRecom.value = listDataUiState
                },
                {
                    val listDataUiState = ListDataUiState(
                            isSuccess = false,
                            errMessage = it.errorMsg,
                            errorCode = it.errCode,
                            isRefresh = isRefresh,
                            listData = arrayListOf<ConsultantRecomResponse>()
                    )
                    consultantRecom.value = listDataUiState
                }
        )
    }
}
