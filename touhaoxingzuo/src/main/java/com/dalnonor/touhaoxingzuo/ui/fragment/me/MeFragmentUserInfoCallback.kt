/*
 * Applies a successfully loaded AppUserInfo. It caches the user through CacheUtil, copies id,
 * nickname and avatar URL into the fragment's view model, and writes them into the views. Last, it
 * stores the object on the fragment, where the click actions read it.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo

class MeFragmentUserInfoCallback(private val observer: MeFragmentResultObserver) :
    (AppUserInfo) -> Unit {

    override fun invoke(userInfo: AppUserInfo) {
        CacheUtil.setUser(userInfo)
        CacheUtil.setUserType(userInfo.userType.toString())
        //这里处理成功业务
        observer.fragment.mViewModel.info.set("ID：${userInfo.userId}")
        observer.fragment.mViewModel.name.set(userInfo.nickname)
        observer.fragment.mViewModel.imageUrl.set(userInfo.headUrl)
        //处理用户信息
        userInfo.nickname?.let {
            observer.fragment.requireView().findViewById<TextView>(R.id.me_name).text =
                userInfo.nickname
        }
        userInfo.headUrl?.let {
            observer.fragment.requireView().findViewById<ImageView>(R.id.imageView).load(userInfo.headUrl)
        }
        //设置电子签名
        userInfo.signUrl?.let {
            Glide.with(appContext)
                .load(userInfo.signUrl)
                .into(observer.fragment.requireView().findViewById<ImageView>(R.id.mIvSign))
        }

        // ProxyClickInviteSendAction, ProxyClickLoginAction and ProxyClickUserInfoAction read this
        // field when clicked.
        observer.fragment.appUserInfo = userInfo
    }
}
