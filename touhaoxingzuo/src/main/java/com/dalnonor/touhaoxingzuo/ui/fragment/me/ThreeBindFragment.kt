/*
 * Screen for removing links to outside sign-in accounts and to identity verification. initView
 * hands the shared SettingViewModel and a ProxyClick instance to the data binding, and the layout
 * calls the ProxyClick handlers. Each handler asks for confirmation through showMessage. Its
 * confirm lambda clears the network cookie jar, sets the cached user to null and returns to the
 * previous screen.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle
import com.dalnonor.library.ext.nav
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.showMessage
import com.dalnonor.touhaoxingzuo.app.network.NetworkApi
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.databinding.FragmentThreeBindBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.SettingViewModel

class ThreeBindFragment : BaseFragment<SettingViewModel, FragmentThreeBindBinding>() {

    override fun layoutId() = R.layout.fragment_three_bind

    /**
     * No data is fetched when the screen loads, and createObserver registers no observers either.
     */
    override fun lazyLoadData() {
    }

    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        // ProxyClick is an inner class, so its handlers can call nav() on this fragment.
        mDatabind.click = ProxyClick()
    }

    override fun onBackPressed(): Boolean = false

    inner class ProxyClick {

        fun goBack() {
            nav().navigateUp()
        }

        /**
         * 解除微信绑定
         */
        fun unBindWeiChat() {
            // All four handlers run these same three confirm steps and differ only in dialog text.
            // No server call is made here, so confirming only wipes the cookies and the cached
            // user on this device.
            showMessage("解除绑定后无法使用 波波哥 微信登录", "是否解除微信绑定", "解除绑定", {
                NetworkApi.INSTANCE.cookieJar.clear()
                CacheUtil.setUser(null)
                nav().navigateUp()
            }, "取消")
        }

        /**
         * 解除QQ绑定
         */
        fun unBindQQ() {
            showMessage("解除绑定后无法使用 波波哥 QQ登录", "是否解除QQ绑定", "解除绑定", {
                NetworkApi.INSTANCE.cookieJar.clear()
                CacheUtil.setUser(null)
                nav().navigateUp()
            }, "取消")
        }

        /**
         * 解除新浪绑定
         */
        fun unBindSina() {
            showMessage("解除绑定后无法使用 波波哥 新浪微博登录", "是否解除新浪微博绑定", "解除绑定", {
                NetworkApi.INSTANCE.cookieJar.clear()
                CacheUtil.setUser(null)
                nav().navigateUp()
            }, "取消")
        }

        /**
         * 解除实人认证
         */
        fun unBindUserAuth() {
            showMessage("解除绑定后无法使用实人认证", "是否解除实人认证", "解除绑定", {
                NetworkApi.INSTANCE.cookieJar.clear()
                CacheUtil.setUser(null)
                nav().navigateUp()
            }, "取消")
        }
    }
}
