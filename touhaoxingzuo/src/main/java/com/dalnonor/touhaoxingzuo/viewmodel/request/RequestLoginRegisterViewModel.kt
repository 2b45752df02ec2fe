/*
 * Exposes the SMS-login, one-key-login, verification-code, live-info and own-profile calls as
 * LiveData holding ResultState values. Each method passes an apiService call and the LiveData that
 * should receive its outcome to the shared request helper. Screens observe these fields rather
 * than reading return values.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.apiService
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo
import com.dalnonor.touhaoxingzuo.data.model.bean.LiveInfoResponse

class RequestLoginRegisterViewModel: BaseViewModel() {
    var smsLoginResult = MutableLiveData<ResultState<AppUserInfo>>()
    var oneKeyLoginResult = MutableLiveData<ResultState<AppUserInfo>>()
    var getCodeResult=MutableLiveData<ResultState<Any>>()

    var mLiveInfoResult = MutableLiveData<ResultState<LiveInfoResponse>>()
    var mAppUserInfoResult =MutableLiveData<ResultState<AppUserInfo>>()

    fun smsLogin(phone:String, smsCode:String){
        // Adds the fixed platform string "Android" to the phone and code. The last two arguments
        // give request a flag and a loading message.
        request({apiService.smsLogin(phone,smsCode,"Android")},smsLoginResult,false,"短信登录中...")
    }

    fun oneKeyLogin(token:String){
        request({apiService.onekeyLogin(token,"Android")},oneKeyLoginResult,false,"短信登录中...")
    }

    fun registerSendCode(phone:String,scece:String){
        request({apiService.sendCode(phone,scece)},getCodeResult,false,"获取验证码...")
    }

    fun getLiveInfo() {
        // Relies on request's defaults for the flag and loading message, which the login and code
        // calls set explicitly.
        request({apiService.getLiveInfo()},mLiveInfoResult)
    }

    fun getMyInfo() {
        request({apiService.getMyInfo()},mAppUserInfoResult)
    }
}
