/*
 * Holds LiveData for token refresh and the main-page dialog. Each method hands an apiService call
 * and its target LiveData to the shared request helper, so callers observe the field.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.apiService
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo
import com.dalnonor.touhaoxingzuo.data.model.bean.MainPageDialogResponse

class RequestMainViewModel:BaseViewModel() {
    var mRefreshTokenResult = MutableLiveData<ResultState<AppUserInfo>>()
    var mMainDialogResult = MutableLiveData<ResultState<MainPageDialogResponse>>()
    fun refreshToken(accessToken:String,refreshToken:String) {
        // Both tokens go to the API unchanged, and the returned user info arrives in
        // mRefreshTokenResult.
        request({ apiService.refreshToken(accessToken,refreshToken) },mRefreshTokenResult)
    }
    fun mainPageDialog() {
        request({ apiService.mainPageDialog() },mMainDialogResult)
    }
}
