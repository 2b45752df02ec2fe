/*
 * Supplies the home screen with data from the network. Each public method hands one apiService
 * call to the library's request helper, together with the LiveData field meant to receive its
 * ResultState, and the screen observes those fields. The video list is the exception: its
 * callbacks build a ListDataUiState by hand, so the screen can tell a refresh from a further page
 * and a first-page empty result from a later one. The fields do not depend on each other, and only
 * pageNo carries state from one video list call to the next.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.apiService
import com.dalnonor.touhaoxingzuo.app.network.stateCallback.ListDataUiState
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo
import com.dalnonor.touhaoxingzuo.data.model.bean.BannerResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ConsultantRecomResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.CreateLiveResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.RoomNewlistResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.VideoRecomResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.VideosResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.luck.DailyLuckDetailsResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.luck.DailyLuckResponse

class RequestHomeViewModel : BaseViewModel() {

    /**
     * 当前分页
     */
     var pageNo = 0
    var bannerData = MutableLiveData<ResultState<ArrayList<BannerResponse>>>()
    var videoRecom = MutableLiveData<ResultState<ArrayList<VideoRecomResponse>>>()
    var roomNewlist = MutableLiveData<ResultState<ArrayList<RoomNewlistResponse>>>()
    var consultantRecom = MutableLiveData<ResultState<ArrayList<ConsultantRecomResponse>>>()
    /**
     * Unlike the fields above, this is filled directly by getVideoList's callbacks rather than by
     * request itself.
     */
    var videosDataState: MutableLiveData<ListDataUiState<VideosResponse>> = MutableLiveData()
    var mDailyLuckResult = MutableLiveData<ResultState<DailyLuckResponse>>()
    var mDailyLuckDetailsResult = MutableLiveData<ResultState<DailyLuckDetailsResponse>>()
    var mPlayUrlResult = MutableLiveData<ResultState<Any>>()
    var mJoinLiveResult = MutableLiveData<ResultState<CreateLiveResponse>>()
    var mRefreshTokenResult = MutableLiveData<ResultState<AppUserInfo>>()
 //刷新token
    fun refreshToken(accessToken:String,refreshToken: String) {
        request({ apiService.refreshToken(accessToken,refreshToken) }, mRefreshTokenResult)
    }
    //播放地址
    fun getplayurl(roomId: String, userToken: String) {
        request({ apiService.getplayurl(roomId, userToken) }, mPlayUrlResult)
    }
    //加入直播间
    fun createLive(roomId: String) {
        // The join call's response is a CreateLiveResponse, delivered to mJoinLiveResult.
        request({ apiService.joinLive(roomId) }, mJoinLiveResult)
    }
    fun dailyLuck(sign: String, date: String) {
        request({ apiService.dailyLuck(sign, date) }, mDailyLuckResult)
    }
    fun dailyLuckDetails(userId: String, sign: String,date:String) {
        request({ apiService.dailyLuckDetail(userId,sign,date) }, mDailyLuckDetailsResult)
    }

    //获取视频列表
    fun getVideoList(isRefresh:Boolean,lastId: String) {
        // The next page is chosen by lastId; pageNo only counts successful loads and is never
        // reset here. For example, a refresh that returns an empty list gives isEmpty true and
        // isFirstEmpty true, and hasmore stays true regardless.
        request({ apiService.discoverVideos(lastId) }, { list ->
            pageNo++
            val listDataUiState =ListDataUiState(isSuccess = true, isRefresh = isRefresh, isEmpty = list.isEmpty(), isFirstEmpty = isRefresh && list.isEmpty(), hasmore = true, listData = list)
            // This assigns value directly, so the callback must run on the main thread, as
            // LiveData requires.
            videosDataState.value = listDataUiState
        }, {
            // A failure still reports isRefresh and an empty list, so the screen knows whether to
            // end a refresh or a load-more.
            val listDataUiState = ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh, listData = arrayListOf<VideosResponse>())
            videosDataState.value = listDataUiState
        })
    }

    //获取轮播图信息
    fun getBannerData() {
        request({ apiService.discoverBanner() }, bannerData)
    }

    //视频推荐
    fun getVideoRecom(accessToken: String) {
        request({ apiService.videoRecom() }, videoRecom)
    }

    //咨询师推荐
    fun getConsultantRecom(accessToken: String) {
        // The arguments are fixed, and nothing from the caller is passed on.
        request({ apiService.consultantRecom("",0,2) }, consultantRecom)
    }

    //最新直播
    fun getRoomNewlist(accessToken: String) {
        request({ apiService.roomNewlist( ) }, roomNewlist)
    }
}
