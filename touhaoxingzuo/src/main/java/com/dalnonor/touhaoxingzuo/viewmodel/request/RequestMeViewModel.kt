/*
 * Runs the profile screen's network calls and passes their outcomes to observers through LiveData
 * fields. Each public method wraps one apiService call in the library's request helper, which
 * delivers a ResultState into the matching field, so callers invoke a method and then observe that
 * field for the result. The menu call works differently: its success and failure callbacks build a
 * ListDataUiState themselves, so the list view also gets refresh and empty flags.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.apiService
import com.dalnonor.touhaoxingzuo.app.network.stateCallback.ListDataUiState
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo
import com.dalnonor.touhaoxingzuo.data.model.bean.FriendCountResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.MainPageResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.MenuResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.UploadImgResponse

class RequestMeViewModel : BaseViewModel() {

    /**
     * Built with null values allowed, so a null user can be posted here.
     */
    var userInfo = UnPeekLiveData.Builder<AppUserInfo>().setAllowNullValue(true).create()

    var mAppUserInfoResult = MutableLiveData<ResultState<AppUserInfo>>()
    var mMainPageResult = MutableLiveData<ResultState<MainPageResponse>>()

    var mgetAppMenuResult =
        MutableLiveData<ListDataUiState<MenuResponse>>()

    var mUploadImgResult = MutableLiveData<ResultState<UploadImgResponse>>()
    var mFriendCountResult = MutableLiveData<ResultState<FriendCountResponse>>()
    var getUpdateInfoResult =
        MutableLiveData<ResultState<Any>>()
    var mRefreshTokenResult = MutableLiveData<ResultState<AppUserInfo>>()

    /**
     * The refreshed session comes back as an AppUserInfo in mRefreshTokenResult.
     */
    fun refreshToken(accessToken: String, refreshToken: String) {
        request({ apiService.refreshToken(accessToken, refreshToken) }, mRefreshTokenResult)
    }

    fun uploadImg(key: String) {
        request({ apiService.uploadImg(key) }, mUploadImgResult)
    }

    fun getMyInfo() {
        request({ apiService.getMyInfo() }, mAppUserInfoResult)
    }

    fun getMainPageData() {
        request({ apiService.getMainPageData() }, mMainPageResult)
    }

    /**
     * isRefresh marks a fresh load. For example, a refresh that returns 0 items sets both isEmpty
     * and isFirstEmpty to true, while a non-refresh load that returns 0 items sets only isEmpty.
     */
    fun getAppMenu(isRefresh: Boolean) {
        request({ apiService.getAppMenu() }, {
            //请求成功
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                listData = it,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                isFirstEmpty = isRefresh && it.isEmpty()
            )
            mgetAppMenuResult.value = listDataUiState
        }, {
            //请求失败
            val listDataUiState = ListDataUiState<MenuResponse>(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<MenuResponse>()
            )
            // On failure listData is an empty list rather than null, so observers can read it
            // without a null check; errMessage carries the error's errorMsg.
            mgetAppMenuResult.value = listDataUiState
        })
    }

    fun friendCount() {
        request({ apiService.friendCount() }, mFriendCountResult)
    }

    fun updateInfo(
        headUrl: String,
        nickname: String,
        gender: Int,
        selfState: String,
        birthday: String,
        birthPlace: String,
        livePlace: String
    ) {
        // All seven profile fields go out in one call, and the outcome lands in
        // getUpdateInfoResult as a ResultState of Any.
        request(
            {
                apiService.updateInfo(
                    headUrl,
                    nickname,
                    gender,
                    selfState,
                    birthday,
                    birthPlace,
                    livePlace
                )
            }, getUpdateInfoResult, false, ""
        )
    }
}
