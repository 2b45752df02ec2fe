/*
 * Handles the login result for MeFragment. Success marks the user as logged in, caches both tokens
 * and then requests the app menu and main page data. Error code 40401 clears the login state and
 * tokens and shows the logout.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import androidx.lifecycle.Observer
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo

class UserInfoObserver(private val fragment: MeFragment) : Observer<ResultState<AppUserInfo>> {
    override fun onChanged(state: ResultState<AppUserInfo>) {
        fragment.parseState(state, {
            //保存token

            CacheUtil.isLogin = true
            CacheUtil.accessToken = it.accessToken
            CacheUtil.refreshToken = it.refreshToken

            // These requests are issued only after both tokens are cached.
            fragment.requestMeViewModel.getAppMenu(true)
            fragment.requestMeViewModel.getMainPageData()

        }, {
            // Any other error code is ignored here.
            if (it.errCode == 40401) {
                //退出登录
                CacheUtil.isLogin = false
                CacheUtil.accessToken = ""
                CacheUtil.refreshToken = ""
                fragment.showLogout()
            }

        })
    }
}
