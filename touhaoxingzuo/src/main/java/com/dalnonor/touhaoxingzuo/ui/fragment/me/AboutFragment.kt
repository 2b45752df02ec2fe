/*
 * Builds the About screen. initView binds the SettingViewModel and a ProxyClick handler into the
 * data-binding layout. It gives the toolbar a close action that pops back through navigation, and
 * it writes the app's version name into a text view. The ProxyClick handlers are called from the
 * layout, and each one opens the action_to_webFragment destination with a bundle that carries a
 * page address under "gameUrl" and a title under "TITLE". shareViewModel gets an application-wide
 * AppViewModel, but only when it is first read.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf

import com.dalnonor.library.base.BaseApp
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.AppViewModel
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.util.APKVersionCodeUtils
import com.dalnonor.touhaoxingzuo.databinding.FragmentAboutBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.SettingViewModel

class AboutFragment : BaseFragment<SettingViewModel, FragmentAboutBinding>() {
    private val TAG = javaClass.simpleName


    /**
     * The lazy block runs on first read and caches its result, so the fragment must be attached by
     * then because requireActivity throws otherwise. If the Application is not a BaseApp, the
     * block throws NullPointerException with the given message instead of returning a model.
     */
    val shareViewModel: AppViewModel by lazy {
        val viewModelStore = requireActivity().application
        if (viewModelStore is BaseApp) viewModelStore.appViewModelProvider.get(AppViewModel::class.java) else throw NullPointerException(
            "你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法"
        )
    }

    override fun layoutId(): Int = R.layout.fragment_about

    /**
     * requireView and findViewById need the inflated layout, so this must run after the fragment's
     * view exists.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.initClose("关于我们") {
            nav().navigateUp()
        }

        val textView = requireView().findViewById<TextView>(R.id.mTvVersion)
        // The version name is appended to a fixed prefix, so a version name of "1.2.0" shows as
        // "当前版本V1.2.0".
        textView.text = "当前版本V" + APKVersionCodeUtils.getVerName(appContext)
    }

    /**
     * The class is inner so its handlers can reach this fragment's nav().
     */
    inner class ProxyClick {
        fun about() {
            nav().navigateAction(
                R.id.action_to_webFragment,
                bundleOf(
                    "gameUrl" to "http://203.0.113.10/consult/privacy.html",
                    "TITLE" to "隐私政策"
                )
            )
        }

        fun accountSecurityText() {
            nav().navigateAction(
                R.id.action_to_webFragment, bundleOf(
                    "gameUrl" to "http://203.0.113.10/consult/user.html",
                    "TITLE" to "用户协议"
                )
            )
        }

        /**
         * This opens the same privacy page and title as about(), so the layout can call either
         * one.
         */
        fun about2() {
            nav().navigateAction(
                R.id.action_to_webFragment, bundleOf(
                    "gameUrl" to "http://203.0.113.10/consult/privacy.html",
                    "TITLE" to "隐私政策"
                )
            )
        }

        fun accountSecurity2() {
            nav().navigateAction(
                R.id.action_to_webFragment, bundleOf(
                    "gameUrl" to "http://203.0.113.10/consult/user.html",
                    "TITLE" to "用户协议"
                )
            )
        }

        fun checkUpdate() {

        }
    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {

    }

    override fun onBackPressed(): Boolean {

        return false
    }

}
