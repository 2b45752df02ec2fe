/*
 * Signs the user in by SMS code or by a one-key carrier token, both through
 * RequestLoginRegisterViewModel, then completes the session in a fixed order. A successful login
 * result stores the user and tokens in CacheUtil and appViewModel, then requests the live IM
 * account. That second result saves the IM user name, starts the IM login without waiting for it
 * and pops back to the main fragment, and a failed live-info request also pops back. Requesting a
 * code starts a 60-second countdown on the button, which a failed send or the timer's end resets.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.login

import android.os.Bundle
import android.os.CountDownTimer
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.hideSoftKeyboard
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo
import com.dalnonor.touhaoxingzuo.databinding.FragmentRegisterBinding
import com.dalnonor.touhaoxingzuo.ui.fragment.live.entity.PreferenceManager
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestLoginRegisterViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.LoginRegisterViewModel
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.util.EMLog
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import org.greenrobot.eventbus.EventBus

/**
 * 登录/注册: phone number and SMS code (a new number is registered by the server), or the one-key
 * login of this phone's number, which falls back to the code when the carrier gives no token. On
 * success the session is kept, the IM account signed in and the main page shown again.
 */
class RegisterFragment : BaseFragment<LoginRegisterViewModel, FragmentRegisterBinding>() {

    private val requestLoginRegisterViewModel: RequestLoginRegisterViewModel by viewModels()
    private var countDown: CountDownTimer? = null

    override fun layoutId() = R.layout.fragment_register

    override fun initView(savedInstanceState: Bundle?) {
        addLoadingObserve(requestLoginRegisterViewModel)
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
    }

    override fun createObserver() {
        requestLoginRegisterViewModel.getCodeResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                showNormalToast("验证码已发送")
            }, {
                // A failed send ends the countdown at once, so the button can be used again.
                stopCountDown()
                showNormalToast(it.errorMsg)
            })
        })
        requestLoginRegisterViewModel.smsLoginResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { loginSuccess(it) }, { showNormalToast(it.errorMsg) })
        })
        requestLoginRegisterViewModel.oneKeyLoginResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { loginSuccess(it) }, { showNormalToast(it.errorMsg) })
        })
        // the IM account of the user; the main page is shown whether the IM sign-in works or not
        requestLoginRegisterViewModel.mLiveInfoResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                // The IM user name is stored before the IM login starts, so it is kept even when
                // that login fails.
                PreferenceManager.getInstance().currentUserName = it.username
                EMClient.getInstance().login(it.username, it.password, object : EMCallBack {
                    override fun onSuccess() {
                        EMLog.i("RegisterFragment", "im login success")
                    }

                    override fun onProgress(progress: Int, status: String?) {}

                    override fun onError(code: Int, error: String?) {
                        EMLog.i("RegisterFragment", "im login failed $code, $error")
                    }
                })
                // Runs right after login is called, not in its callback, so the IM sign-in
                // finishes in the background.
                backToMain()
            }, { backToMain() })
        })
    }

    private fun loginSuccess(user: AppUserInfo) {
        CacheUtil.setUser(user)
        CacheUtil.accessToken = user.accessToken
        CacheUtil.refreshToken = user.refreshToken
        CacheUtil.userID = user.userId.toString()
        CacheUtil.userType = user.userType.toString()
        // isPartner is true only for userType 1. A userType of 2, for example, stores "2" and
        // false.
        CacheUtil.isPartner = user.userType == 1
        appViewModel.userInfo.value = user
        // The live-info request comes only after the session is stored, and its result handler
        // finishes the login.
        requestLoginRegisterViewModel.getLiveInfo()
    }

    private fun backToMain() {
        // The manager is read while still attached. executePendingTransactions then runs the pop
        // at once, so the main fragment is back before login_success is posted.
        val fragmentManager = parentFragmentManager
        nav().popBackStack(R.id.mainfragment, false)
        fragmentManager.executePendingTransactions()
        EventBus.getDefault().post(MessageEvent("login_success"))
    }

    private fun phone(): String? {
        val phone = mDatabind.mEtPhone.text.toString().trim()
        // A valid number has eleven digits starting with 1. Twelve digits, or a +86 prefix, fail
        // the match.
        if (phone.matches(Regex("1\\d{10}"))) return phone
        showNormalToast("请输入正确的手机号")
        return null
    }

    private fun stopCountDown() {
        // Resets the button to its idle label, both after a failed send and when the timer ends.
        countDown?.cancel()
        countDown = null
        mDatabind.mTvGetCode.isEnabled = true
        mDatabind.mTvGetCode.text = "获取验证码"
    }

    override fun onDestroyView() {
        // The timer is cancelled with the view, so onTick no longer writes to the destroyed
        // binding.
        countDown?.cancel()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean = false

    inner class ProxyClick {
        fun getCode() {
            val phone = phone() ?: return
            // Disabled before the request, so further taps cannot send more codes while the
            // countdown runs.
            mDatabind.mTvGetCode.isEnabled = false
            // Counts down 60000 ms in 1000 ms steps. A tick with 59400 ms left shows "59s后重新获取",
            // and onFinish restores the button.
            countDown = object : CountDownTimer(60_000, 1_000) {
                override fun onTick(millisUntilFinished: Long) {
                    mDatabind.mTvGetCode.text = "${millisUntilFinished / 1000}s后重新获取"
                }

                override fun onFinish() {
                    stopCountDown()
                }
            }.start()
            requestLoginRegisterViewModel.registerSendCode(phone, "login")
        }

        fun login() {
            val phone = phone() ?: return
            val code = mDatabind.mEtCode.text.toString().trim()
            // Only emptiness is checked here, and the server judges the code itself.
            if (code.isEmpty()) {
                showNormalToast("请输入验证码")
                return
            }
            hideSoftKeyboard(activity)
            requestLoginRegisterViewModel.smsLogin(phone, code)
        }

        fun oneKeyLogin() {
            // Declared before the call so the listener, which runs later, can reach the instance
            // to close the login page.
            var helper: UMVerifyHelper? = null
            helper = UMVerifyHelper.getInstance(appContext, object : UMTokenResultListener {
                override fun onTokenSuccess(s: String) {
                    val ret = UMTokenRet.fromJson(s)
                    // A null parse result, or any code other than "600000", leads to no login.
                    if ("600000" == ret?.code) {
                        helper?.quitLoginPage()
                        requestLoginRegisterViewModel.oneKeyLogin(ret.token)
                    }
                }

                override fun onTokenFailed(s: String) {
                    helper?.quitLoginPage()
                    // Focus moves to the phone field so the SMS path can be used instead.
                    showNormalToast("一键登录失败切换到其他登录方式")
                    mDatabind.mEtPhone.requestFocus()
                }
            })
            helper.getLoginToken(appContext, 5000)
        }
    }
}
