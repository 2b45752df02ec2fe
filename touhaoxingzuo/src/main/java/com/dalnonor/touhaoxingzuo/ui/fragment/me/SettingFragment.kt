/*
 * Settings screen that shows the installed version name, checks a server for a newer build, opens
 * the about and register screens, and logs the user out. Taps reach the fragment through
 * ProxyClick, which is handed to the data binding in initView. The version check posts the current
 * version code and passes any higher server code to the update library. Logout first asks for
 * confirmation, then posts to the logout endpoint. On any response it wipes the cached session,
 * clears the shared user LiveData, signs out of IM and navigates to registration.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.open.hule.library.entity.AppUpdate
import com.open.hule.library.utils.UpdateManager
import com.dalnonor.library.base.BaseApp
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.AppViewModel
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.ext.showMessage
import com.dalnonor.touhaoxingzuo.app.network.NetworkApi
import com.dalnonor.touhaoxingzuo.app.util.APKVersionCodeUtils
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.CheckVersionResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentSettingBinding
import com.dalnonor.touhaoxingzuo.ui.fragment.live.entity.PreferenceManager
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.ConferenceInfo
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.DemoHelper
import com.dalnonor.touhaoxingzuo.viewmodel.state.SettingViewModel
import com.blankj.utilcode.util.LogUtils
import com.hyphenate.EMCallBack
import com.hyphenate.util.EMLog
import okhttp3.Call

class SettingFragment : BaseFragment<SettingViewModel, FragmentSettingBinding>() {
    val TAG = javaClass.simpleName
    /**
     * Resolved lazily, so requireActivity runs only on first use, after the fragment is attached.
     * The instance comes from BaseApp's application-scoped provider, so the cleared userInfo is
     * seen by every screen that observes the same AppViewModel. An application that is not a
     * BaseApp throws NullPointerException here.
     */
    val shareViewModel: AppViewModel by lazy {
        val appViewModelLazy =
            AppViewModel::class.java
        var viewModel: AppViewModel? = null
        var mApplication: BaseApp? = null
        if (requireActivity().application is BaseApp) {
            mApplication = requireActivity().application as BaseApp
        }
        if (mApplication != null) {
            viewModel = mApplication.getAppViewModelProvider().get(appViewModelLazy)
        }
        if (viewModel == null) {
            throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        }
        return@lazy viewModel
    }

    override fun layoutId(): Int = R.layout.fragment_setting

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(
            getString(R.string.me_setting)
        ) {
            nav().navigateUp()
        }
        // Shows the version name, while checkUpdate compares the numeric version code; each value
        // is read through its own APKVersionCodeUtils call.
        requireView().findViewById<TextView>(R.id.mTvCurrentVersion).text =
            "当前版本V" + APKVersionCodeUtils.getVerName(appContext).toString()
    }

    override fun createObserver() {

    }

    /**
     * Click handlers given to the binding; as an inner class, each method can call the fragment's
     * private request functions and nav().
     */
    inner class ProxyClick {
        fun checkUpdate() {
            checkVersion(APKVersionCodeUtils.getVersionCode(appContext).toString())
        }

        fun about() {
            nav().navigateAction(R.id.action_meFragment_to_aboutFragment)
        }

        /**
         * Only shows the toast and navigates to registration; unlike logoutClick, nothing here
         * sends a request or clears cached session data.
         */
        fun closeAccount() {
            showNormalToast("注销成功")
            nav().navigateAction(R.id.action_to_registerFragment)
        }

        fun logout() {
            // logoutClick runs only from the positive button; cancelling leaves the session
            // untouched.
            showMessage(message = "确定退出登录吗", positiveButtonText = "退出", negativeButtonText = "取消", positiveAction = {
                logoutClick()
            })
        }
    }

    /**
     * 版本更新接口
     */
    private fun checkVersion(versionNo: String) {
        // The versionNo form field is read again from APKVersionCodeUtils rather than taken from
        // the argument; when called from checkUpdate, both come from the same source, so they
        // match.
        OkHttpUtils
            .post()
            .url("https://app.example:6902/app/app/checkVersion")
            .addParams("versionNo", APKVersionCodeUtils.getVersionCode(appContext).toString())
            .addParams("client", "ANDROID")
            .build()
            .execute(object : GenericsCallback<CheckVersionResponse>(GsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    LogUtils.e(e.printStackTrace())
                    showNormalToast("检查更新失败")
                }

                override fun onResponse(response: CheckVersionResponse?, id: Int) {
                    LogUtils.e(response?.data)
                    if (response?.data != null) {
                        // Numeric comparison of version codes: a server code of 12 against a local
                        // 11 opens the updater, while 11 or lower shows the up-to-date toast. Both
                        // strings must parse as integers for toInt to succeed.
                        if (response.data.versionNo.toInt() > versionNo.toInt()) {
                            // Size and target version code are passed as 0 and silent mode as
                            // false; the server's status field becomes the force flag.
                            checkUpdate(
                                response.data.link,
                                response.data.remark,
                                0,
                                0,
                                false,
                                response.data.status
                            )
                        } else {
                            showNormalToast("已是最新版本~")
                        }
                    } else {
                        // A null response or null data is treated the same as having no newer
                        // version.
                        showNormalToast("已是最新版本~")
                    }
                }
            })
    }

    private fun checkUpdate(
        apkLink: String, content: String,
        apkSize: Int, versionCode: Int, status: Boolean,
        isForce: Int
    ) {
        val appUpdate = AppUpdate.Builder()
            .newVersionUrl(apkLink)
            .newVersionCode(versionCode.toString())
            .updateResourceId(R.layout.dialog_update)
            .updateTitle(R.string.update_title).fileSize(apkSize.toString())//更新按钮的标题
            .updateContentTitle(R.string.update_content_lb)//升级内容标题
            .updateInfo(content)//更新的内容
            .savePath("/A/B")//设置更新文件的路径
            .isSilentMode(status)//是否设置静默模式
            .forceUpdate(
                if (isForce == 2) {
                    // Server status 2 maps to a forced update (1); any other value, for example 0
                    // or 1, gives 0.
                    1
                } else {
                    0
                }
            ) //强制更新的标志 0 不强制更新 1 强制更新
            .md5("")
            .build()
        // Hands the built AppUpdate to the library, which shows the update dialog from here on.
        UpdateManager().startUpdate(
            requireContext(),
            appUpdate
        )
    }

    /**
     * 退出登录接口
     */
    private fun logoutClick() {
        OkHttpUtils
            .post()
            .url("https://app.example:6902/web/login/logout")
            .addHeader("accessToken", CacheUtil.getAccessToken())
            .build()
            .execute(object : GenericsCallback<OkBaseResponse>(GsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    // On a failed request nothing local is cleared, so the user stays signed in.
                    showNormalToast(call.toString())
                }

                // Runs for any parsed response without checking its content, so local logout
                // happens whenever the server answers.
                override fun onResponse(response: OkBaseResponse?, id: Int) {

                    // 清除退出登录信息
                    NetworkApi.INSTANCE.cookieJar.clear()
                    // Cookies, cached user, user id, conference, IM user name, user type and token
                    // are all reset before the IM logout, so anything that reads them afterwards
                    // sees a signed-out state.
                    CacheUtil.setUser(null)
                    CacheUtil.setUserID("")
                    ConferenceInfo.getInstance().conference = null
                    PreferenceManager.getInstance().currentUserName = ""
                    CacheUtil.setUserType("")
                    CacheUtil.setAccessToken("")
                    // Observers of the shared AppViewModel get a null user at once.
                    shareViewModel.userInfo.value = null
                    // 登出IM 退出登录到登录页面
                    DemoHelper.getInstance().logout(true, object : EMCallBack {

                        override fun onSuccess() {
                            EMLog.i(TAG, "im logout scuessfull")
                        }

                        override fun onProgress(progress: Int, status: String) {}

                        override fun onError(code: Int, message: String) {
                            EMLog.i(TAG, "im logout failed" + code + ", msg " + message)
                        }
                    })
                    // Navigation does not wait for the IM callback; the callbacks above only log
                    // under TAG.
                    nav().navigateAction(R.id.action_to_registerFragment)
                }
            })
    }

    override fun lazyLoadData() {
    }

    override fun onBackPressed(): Boolean {
        return false
    }

}
