/*
 * Runs one-tap phone-number login through the UMVerify SDK and offers a register screen as the
 * other route. initView builds the SDK helper and its token listener first, then the auth-page UI
 * config from that helper, and then asks for a token. On success the listener hands the token to a
 * background lookup. On failure it closes the auth page and shows a toast. Entering the screen
 * also drops any earlier session: cookies, cached user, user ID, name and type are all cleared.
 * The helper and UI config are shared fields that later callbacks dereference with !!.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.login

import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.viewModels

import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.config.AuthPageConfig
import com.dalnonor.touhaoxingzuo.app.config.BaseUIConfig
import com.dalnonor.touhaoxingzuo.app.config.Constant
import com.dalnonor.touhaoxingzuo.app.config.ExecutorManager
import com.dalnonor.touhaoxingzuo.app.config.MockRequest
import com.dalnonor.touhaoxingzuo.app.ext.hideSoftKeyboard
import com.dalnonor.touhaoxingzuo.app.network.NetworkApi
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.databinding.FragmentLoginBinding
import com.dalnonor.touhaoxingzuo.ui.fragment.live.entity.PreferenceManager
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestLoginRegisterViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.LoginRegisterViewModel
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.blankj.utilcode.util.ThreadUtils as Utils

class LoginFragment : BaseFragment<LoginRegisterViewModel, FragmentLoginBinding>() {

    /**
     * Scoped to this fragment; addLoadingObserve ties its loading state to the base class's
     * loading UI.
     */
    private val requestLoginRegisterViewModel: RequestLoginRegisterViewModel by viewModels()
    //闪验
    var mPhoneNumberAuthHelper: UMVerifyHelper? = null
    /**
     * Built in sdkInit and passed to each getInstance call, so token success and failure come back
     * to this fragment.
     */
    private var mTokenResultListener // 回调监听类
            : UMTokenResultListener? = null
    private var mUIConfig: AuthPageConfig? = null

    private var mUIType: Constant.UI_TYPE? = null
    override fun initView(savedInstanceState: Bundle?) {
        mUIType = Constant.UI_TYPE.FULL_PORT
        // Must run before BaseUIConfig.init, which takes the helper created here; reordering would
        // pass it null.
        sdkInit()   //sdk初始化
        mUIConfig = BaseUIConfig.init(mUIType, activity, mPhoneNumberAuthHelper);// 初始化自定义授权页UI

        // Runs after mUIConfig is set, so configAuthPage can shape the auth page before the token
        // request goes out.
        oneKeyLogin()
        addLoadingObserve(requestLoginRegisterViewModel)
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        // Together with the resets below, this means a previously logged-in user carries no
        // cookies or cached identity into this screen.
        NetworkApi.INSTANCE.cookieJar.clear()

        CacheUtil.setUser(null)
        CacheUtil.setUserID("")
        PreferenceManager.getInstance().currentUserName=("")
        CacheUtil.setUserType("")


    }


    private fun sdkInit() {
        // 获取Token的监听回调接口
        mTokenResultListener = object : UMTokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val ret = UMTokenRet.fromJson(s)
                    // The literal is on the left, so a null ret.code gives false instead of
                    // throwing. Only the second code fetches the token and releases the UI config;
                    // the first is only logged.
                    if ("600001" == ret.code) {
                        Log.i("TAG", "唤起授权页成功：$s")
                    }
                    if ("600000" == ret.code) {
                        Log.i("TAG", "获取token成功：$s")
                        getResultWithToken(ret.token)
                        mUIConfig!!.release()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                // Closes the auth page before the toast, so the user is back on this fragment when
                // the message appears.
                if (mPhoneNumberAuthHelper != null) {
                    mPhoneNumberAuthHelper!!.quitLoginPage()
                }
                try {
                    val ret = UMTokenRet.fromJson(s)
                    if ("700000" == (ret?.code)) {
                        Toast.makeText(
                            appContext,
                            "模拟的是必须登录 否则直接退出app的场景",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            appContext,
                            "一键登录失败切换到其他登录方式",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Sits outside the try, so the UI config is released even when the failure JSON
                // cannot be parsed.
                mUIConfig!!.release()
            }
        }
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(appContext, mTokenResultListener)
        if (mPhoneNumberAuthHelper != null) {
            // Sets the SDK info before any token request; the request itself comes later, in
            // oneKeyLogin.
            mPhoneNumberAuthHelper!!.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO")
        }
    }

    //服务端校验token的方式和结果回调
    fun getResultWithToken(token: String?) {
        // Looks up the number off the calling thread. runOnUiThread then moves the toast and
        // quitLoginPage back to the main thread.
        ExecutorManager.run(Runnable {
            val phoneNumber = MockRequest.getPhoneNumber(token)
            Utils.runOnUiThread(
                Runnable {
                    Toast.makeText(
                        appContext,
                        "登陆成功：$phoneNumber",
                        Toast.LENGTH_SHORT
                    ).show()
                    mPhoneNumberAuthHelper!!.quitLoginPage()
                }
            )
        })
    }


    /**
     * mUIConfig is dereferenced with !!, so this depends on initView having set it before the
     * first resume.
     */
    override fun onResume() {
        super.onResume()
        // 在返回本登录页时需要调用该onResume方法
        mUIConfig!!.onResume()
    }


    private fun oneKeyLogin() {
        // Calls getInstance again with the same listener before the auth page is configured.
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(appContext, mTokenResultListener)
        if (mUIConfig != null) mUIConfig!!.configAuthPage()
        // Passes 5000 to the SDK as the timeout; the listener receives the outcome either way.
        getLoginToken(5000)
    }


    fun getLoginToken(timeOut: Int) {
        mPhoneNumberAuthHelper!!.getLoginToken(appContext, timeOut)
        // Shown as soon as the request is issued, not when the auth page actually opens.
        Toast.makeText(appContext, "正在唤起授权页", Toast.LENGTH_SHORT).show()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_login
    }


    /**
     * Bound to the layout through mDatabind.click; its methods act as the layout's click handlers.
     */
    inner class ProxyClick {

        fun login() {
        }


        fun goRegister() {
            // Hides the keyboard first so it does not stay open over the register screen after
            // navigation.
            hideSoftKeyboard(activity)
            nav(this@LoginFragment).navigateAction(R.id.action_loginFragment_to_registerFrgment)
        }
    }



    override fun onBackPressed(): Boolean {
        return false
    }
}
