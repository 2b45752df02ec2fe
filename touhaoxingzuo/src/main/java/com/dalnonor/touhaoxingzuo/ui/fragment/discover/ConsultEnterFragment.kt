/*
 * Drives the consultant sign-up screen, swapping between an entry form, a review-status panel and
 * an approved-consultant panel based on a numeric status the view model loads. lazyLoadData asks
 * for that status, and its observer picks which panel to show. For approved statuses it then asks
 * for contract info, whose observer fills in the approved panel. Every request observer handles
 * errors the same way: 40400 starts a token refresh, 40401 opens the logout dialog, and anything
 * else is shown as a toast. A successful refresh asks for the status again, so the screen redraws
 * from its start. EventBus messages can also trigger that reload.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover

import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.initBlackClose
import com.dalnonor.touhaoxingzuo.app.ext.invisible
import com.dalnonor.touhaoxingzuo.app.ext.showMessage
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.network.NetworkApi
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.weight.RImageView
import com.dalnonor.touhaoxingzuo.data.model.bean.InputResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentConsultEnterBinding
import com.dalnonor.touhaoxingzuo.ui.fragment.live.entity.DimensUtil
import com.dalnonor.touhaoxingzuo.ui.fragment.live.entity.PreferenceManager
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.ConferenceInfo
import com.dalnonor.touhaoxingzuo.viewmodel.request.ConsultEnterViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.HePanViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The base class's own view model type is HePanViewModel, but every request on this screen goes
 * through the separately scoped consultEnterViewModel below.
 */
class ConsultEnterFragment : BaseFragment<HePanViewModel, FragmentConsultEnterBinding>() {

    /**
     * Scoped to this fragment, so its LiveData results last only as long as the fragment. All four
     * observers in createObserver read from it.
     */
    private val consultEnterViewModel by viewModels<ConsultEnterViewModel>()
    /**
     * Read from the navigation arguments. When true, both the toolbar close button and system back
     * go to the main fragment instead of popping the back stack.
     */
    private var isBack = false

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        // The lambda reads isBack when it is clicked, not when it is built, so setting isBack a
        // few lines later still counts.
        requireView().findViewById<Toolbar>(R.id.toolbar).initBlackClose("") {
            if (isBack) {
                val bundle = Bundle()
                bundle.putBoolean("isBack", true)
                // Passes isBack = true on to the main fragment, so the flag travels with this way
                // out.
                nav().navigateAction(
                    R.id.action_mainfragment_to_mainfragment,
                    bundle,
                )
            } else {
                nav().navigateUp()
            }
        }
        requireView().findViewById<TextView>(R.id.mTvCommTitle).text = "咨询师入驻"

        // Missing arguments leave isBack false, and so does a missing key, because getBoolean
        // defaults to false.
        this.arguments?.let { isBack = it.getBoolean("isBack") }
        // Registration lasts until onDestroy, not onDestroyView, so events can still come in while
        // the view is being recreated.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because the handler goes on to touch views through the status
     * observer. Only the "update_consult_enter_info" message does anything; other messages are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: MessageEvent) {
        when (messageEvent.message) {
            "update_consult_enter_info" -> {
                consultEnterViewModel.consultStatus()
            }
        }
    }


    /**
     * Returning true tells the base class the back press is handled. Unlike the toolbar close,
     * this navigation passes no bundle. Returning false leaves the default back handling in place.
     */
    override fun onBackPressed(): Boolean {
        return if (isBack) {
            nav().navigateAction(
                R.id.action_mainfragment_to_mainfragment,
            )
            true
        } else {
            false
        }
    }

    /**
     * The only automatic entry point for loading data. Each panel shown later depends on the
     * status this request returns.
     */
    override fun lazyLoadData() {
        consultEnterViewModel.consultStatus()
    }

    /**
     * The positive action wipes the stored session before going to the register screen: cookies,
     * user object, id, conference, current user name, user type, login flag and both tokens. The
     * cancel button only has a label here, so the session is kept if it is chosen.
     */
    fun showLogout() {
        showMessage(
            "登录超时,请重新登录",
            positiveButtonText = "退出",
            positiveAction = {
                NetworkApi.INSTANCE.cookieJar.clear()
                CacheUtil.user = null
                CacheUtil.userID = ""
                val conferenceInfo = ConferenceInfo.getInstance()
                conferenceInfo.conference = null
                PreferenceManager.getInstance().currentUserName = ""

                CacheUtil.userType = ""
                CacheUtil.setIsLogin(false)
                CacheUtil.accessToken = ""
                CacheUtil.refreshToken = ""

                nav().navigateAction(
                    R.id.action_to_registerFragment,
                )
            },
            negativeButtonText = "取消"
        )
    }

    override fun createObserver() {
        // This result comes from the refresh started by a 40400 error in any observer below.
        consultEnterViewModel.mRefreshTokenResult.observe(viewLifecycleOwner) { state ->
            parseState(state, {
                CacheUtil.setIsLogin(true)
                CacheUtil.accessToken = it.accessToken
                CacheUtil.refreshToken = it.refreshToken

                // After a refresh, the status request is made again, whatever request first
                // failed. So a failed confirm does not resend changeConsult; the screen reloads
                // from the status step.
                consultEnterViewModel.consultStatus()
            }, {
                // Only 40401 is acted on. Any other refresh failure leaves the screen as it is,
                // with no message.
                if (it.errCode == 40401) {
                    CacheUtil.setIsLogin(false)
                    CacheUtil.accessToken = ""
                    CacheUtil.refreshToken = ""
                    showLogout()
                }
            })
        }

        // Success marks the cached user as a consultant (userType "1", isPartner true). It then
        // jumps to the main fragment with isLiveTab set.
        consultEnterViewModel.mChangeConsultResult.observe(viewLifecycleOwner) { state ->
            parseState(state, {
                CacheUtil.userType = "1"
                CacheUtil.isPartner = true

                showNormalToast("已成为咨询师")

                val bundle = Bundle()
                bundle.putBoolean("isLiveTab", true)
                nav().navigateAction(
                    R.id.action_mainfragment_to_mainfragment,
                    bundle,
                )

            }, {
                // Same error handling as the other request observers; see the status observer.
                if (it.errCode == 40400) {
                    consultEnterViewModel.refreshToken(
                        CacheUtil.accessToken,
                        CacheUtil.refreshToken
                    )
                } else if (it.errCode == 40401) {
                    showLogout()
                } else {
                    showNormalToast(it.errorMsg)
                }
            })
        }

        // Fills the approved panel (passView). It is requested only after the status observer sees
        // 1, 2 or 3.
        consultEnterViewModel.mContractInfoResult.observe(viewLifecycleOwner) { state ->
            parseState(state, {
                // Uses the application context, so the load is not tied to this fragment's
                // lifecycle. The image is resized to a 72 dp square, with cover_icon shown until
                // it loads.
                Glide.with(appContext).load(it.headUrl)
                    .override(
                        DimensUtil.dp2px(appContext, 72f),
                        DimensUtil.dp2px(appContext, 72f)
                    )
                    .placeholder(R.drawable.cover_icon)
                    .into(requireView().findViewById<RImageView>(R.id.mIvVideoIcon))

                requireView().findViewById<TextView>(R.id.mTvItem1).text = it.consultLevel
                requireView().findViewById<TextView>(R.id.mTvItem2).text = it.price

                // This status is the contract's own field, separate from the consult status. 1
                // means not verified: the confirm button is disabled and greyed. 2 means verified
                // and enables it. 3 means already joined. Any other value leaves the panel
                // unchanged.
                when (it.status) {
                    1 -> {
                        requireView().findViewById<TextView>(R.id.mIvAppMenuSubTxt).text = "未认证"
                        requireView().findViewById<TextView>(R.id.mIvAppMenuSubTxt)
                            .setTextColor(Color.parseColor("#FF6666"))

                        visible(requireView().findViewById<TextView>(R.id.mTvAuthTxt))
                        requireView().findViewById<TextView>(R.id.mTvAuthStatus).text =
                            "请实名认证开始咨询师生涯！"

                        requireView().findViewById<AppCompatButton>(R.id.mBtnConfirm).apply {
                            isEnabled = false
                        }
                        requireView().findViewById<AppCompatButton>(R.id.mBtnConfirm)
                            .setTextColor(Color.parseColor("#CCD7E2"))
                        requireView().findViewById<AppCompatButton>(R.id.mBtnConfirm)
                            .setBackgroundResource(R.drawable.button_f5f6fa)
                    }
                    2 -> {
                        requireView().findViewById<TextView>(R.id.mIvAppMenuSubTxt).text = "已认证"
                        requireView().findViewById<TextView>(R.id.mIvAppMenuSubTxt)
                            .setTextColor(Color.parseColor("#969699"))

                        visible(requireView().findViewById<TextView>(R.id.mTvAuthTxt))
                        requireView().findViewById<TextView>(R.id.mTvAuthStatus).text =
                            "实名认证成功开始咨询师生涯！"

                        requireView().findViewById<AppCompatButton>(R.id.mBtnConfirm).apply {
                            isEnabled = true
                        }
                        requireView().findViewById<AppCompatButton>(R.id.mBtnConfirm)
                            .setTextColor(Color.parseColor("#ffffff"))
                        requireView().findViewById<AppCompatButton>(R.id.mBtnConfirm)
                            .setBackgroundResource(R.drawable.button_withdraw_shap)
                    }
                    // Already joined: the confirm button is hidden, and the protocol checkbox
                    // loses its box and reads as a "view" label. The join time is shown inside the
                    // congratulation text.
                    3 -> {
                        requireView().findViewById<TextView>(R.id.mIvAppMenuSubTxt).text = "已认证"
                        requireView().findViewById<TextView>(R.id.mIvAppMenuSubTxt)
                            .setTextColor(Color.parseColor("#969699"))

                        val timeStr = it.joinTime
                        visible(requireView().findViewById<TextView>(R.id.mTvAuthTxt))
                        requireView().findViewById<CheckBox>(R.id.mProtocolCheck).text = "查看"
                        requireView().findViewById<CheckBox>(R.id.mProtocolCheck)
                            .buttonDrawable = null
                        invisible(requireView().findViewById<AppCompatButton>(R.id.mBtnConfirm))
                        requireView().findViewById<TextView>(R.id.mTvAuthTxt).text =
                            "恭喜您在 ${timeStr} 成为\n庸心咨询师！"
                        // The auth-status line is removed from layout, so the join message takes
                        // its place.
                        gone(requireView().findViewById<TextView>(R.id.mTvAuthStatus))
                    }
                }

            }, {
                if (it.errCode == 40400) {
                    consultEnterViewModel.refreshToken(
                        CacheUtil.accessToken,
                        CacheUtil.refreshToken
                    )
                } else if (it.errCode == 40401) {
                    showLogout()
                } else {
                    showNormalToast(it.errorMsg)
                }
            })
        }


        // Status values map to panels as follows. -2 is the entry form. 0 is pending review. -1
        // and -3 are rejected. 1, 2 and 3 are approved. Any other value changes nothing.
        consultEnterViewModel.mConsultStatusResult.observe(viewLifecycleOwner) { state ->
            parseState(state, {
                //请求成功后，按入驻状态切换界面
                when (it) {
                    -1 -> {
                        // Rejected with resubmission blocked: the re-commit button is shown but
                        // disabled, with a grey background and dark grey text.
                        gone(requireView().findViewById<NestedScrollView>(R.id.mNsvBack))
                        gone(requireView().findViewById<NestedScrollView>(R.id.passView))
                        visible(requireView().findViewById<TextView>(R.id.mTvStatusTxt2))
                        visible(requireView().findViewById<Button>(R.id.mTvReCommit))
                        requireView().findViewById<Button>(R.id.mTvReCommit).apply {
                            isEnabled = false
                        }
                        requireView().findViewById<Button>(R.id.mTvReCommit)
                            .setBackgroundResource(R.drawable.button_shap_f5f6fa)
                        requireView().findViewById<Button>(R.id.mTvReCommit)
                            .setTextColor(Color.parseColor("#646466"))

                        visible(requireView().findViewById<LinearLayout>(R.id.mLLStatusView))
                        requireView().findViewById<ImageView>(R.id.mIvStatusIcon)
                            .setImageResource(R.drawable.consult_status_icon2)
                        requireView().findViewById<TextView>(R.id.mTvStatusTxt).text = "未通过审核"
                    }
                    0 -> {
                        // Pending: the re-commit button is removed, and the secondary line shows
                        // the SMS-notification notice.
                        gone(requireView().findViewById<NestedScrollView>(R.id.mNsvBack))
                        gone(requireView().findViewById<NestedScrollView>(R.id.passView))
                        visible(requireView().findViewById<TextView>(R.id.mTvStatusTxt2))
                        requireView().findViewById<TextView>(R.id.mTvStatusTxt2).text = "审核结果将会通过提交的手机号短信通知"
                        gone(requireView().findViewById<Button>(R.id.mTvReCommit))

                        visible(requireView().findViewById<LinearLayout>(R.id.mLLStatusView))
                        requireView().findViewById<ImageView>(R.id.mIvStatusIcon)
                            .setImageResource(R.drawable.consult_status_icon1)
                        requireView().findViewById<TextView>(R.id.mTvStatusTxt).text = "咨询师入驻信息正在审核中"
                    }
                    1, 2, 3 -> {
                        // Approved: the panel's contents come from the contract-info request fired
                        // here. A status of 2, for example, shows passView and then calls
                        // contractInfo. The contract's own status then decides whether the confirm
                        // button is enabled.
                        gone(requireView().findViewById<NestedScrollView>(R.id.mNsvBack))
                        gone(requireView().findViewById<LinearLayout>(R.id.mLLStatusView))
                        visible(requireView().findViewById<NestedScrollView>(R.id.passView))

                        consultEnterViewModel.contractInfo()
                    }
                    -2 -> {
                        // The form is shown only for this status, or again when btnReCommit is
                        // tapped.
                        visible(requireView().findViewById<NestedScrollView>(R.id.mNsvBack))
                        gone(requireView().findViewById<LinearLayout>(R.id.mLLStatusView))
                        gone(requireView().findViewById<NestedScrollView>(R.id.passView))
                    }
                    -3 -> {
                        // Rejected with resubmission allowed. The re-commit button is made
                        // visible, but its enabled state and styling are not reset here. They keep
                        // whatever an earlier -1 set, if the view still holds it.
                        gone(requireView().findViewById<NestedScrollView>(R.id.mNsvBack))
                        gone(requireView().findViewById<NestedScrollView>(R.id.passView))
                        visible(requireView().findViewById<TextView>(R.id.mTvStatusTxt2))
                        visible(requireView().findViewById<Button>(R.id.mTvReCommit))
                        visible(requireView().findViewById<LinearLayout>(R.id.mLLStatusView))
                        requireView().findViewById<ImageView>(R.id.mIvStatusIcon)
                            .setImageResource(R.drawable.consult_status_icon2)
                        requireView().findViewById<TextView>(R.id.mTvStatusTxt).text = "未通过审核"
                    }
                }
            }, {
                if (it.errCode == 40400) {
                    consultEnterViewModel.refreshToken(
                        CacheUtil.accessToken,
                        CacheUtil.refreshToken
                    )
                } else if (it.errCode == 40401) {
                    showLogout()
                } else {
                    showNormalToast(it.errorMsg)
                }
            })
        }
    }


    inner class ProxyClick {

        /**
         * Opens the real-name authentication screen, used by unverified consultants (contract
         * status 1).
         */
        fun btnAuth() {
            nav().navigateAction(
                R.id.action_discoverFragment_to_authNameFragment,
            )
        }

        //确认入驻
        fun startConsult() {
            // Confirming requires the protocol checkbox to be ticked. Otherwise a toast asks for
            // agreement and no request is sent.
            if (!requireView().findViewById<CheckBox>(R.id.mProtocolCheck).isChecked) {
                showNormalToast(getString(R.string.register_check_protocol_settle))
            } else {
                consultEnterViewModel.changeConsult()
            }
        }

        //咨询师入驻协议
        fun cooperationXy() {
            // Opens the web fragment with the settlement agreement page under the "gameUrl" key
            // and an empty "TITLE".
            val bundle = Bundle()
            val url = "http://203.0.113.10/consult/settle.html"
            bundle.putString("gameUrl", url)
            bundle.putString("TITLE", "")
            nav().navigateAction(
                R.id.action_to_webFragment,
                bundle,
            )
        }

        /**
         * Shows the entry form again and hides the status panel. passView is not touched, because
         * it is already hidden in the rejected states.
         */
        fun btnReCommit() {
            visible(requireView().findViewById<NestedScrollView>(R.id.mNsvBack))
            gone(requireView().findViewById<LinearLayout>(R.id.mLLStatusView))
        }


        fun btnCommit() {
            // Each field is trimmed before the emptiness checks, so input made only of whitespace
            // counts as empty.
            val name =
                requireView().findViewById<AppCompatEditText>(R.id.mEtName).text?.trim()
                    .toString()
            val age =
                requireView().findViewById<AppCompatEditText>(R.id.mEtAge).text?.trim()
                    .toString()


            val ageLimit =
                requireView().findViewById<AppCompatEditText>(R.id.mEtAgeLimit).text?.trim()
                    .toString()
            val city =
                requireView().findViewById<AppCompatEditText>(R.id.mEtCity).text?.trim()
                    .toString()
            val phoneNum =
                requireView().findViewById<AppCompatEditText>(R.id.mEtPhone).text?.trim()
                    .toString()

            var tagValue = ""
            val radioGroup = requireView().findViewById<RadioGroup>(R.id.radio_group)
            // Takes the tag of the first checked child. Every child of radio_group must be a
            // RadioButton, or the cast throws. If nothing is checked, tagValue stays empty and the
            // gender check below stops the submit.
            for (i in 0 until radioGroup.childCount) {

                val radioButton = radioGroup.getChildAt(i) as RadioButton
                if (radioButton.isChecked) {
                    tagValue = radioButton.tag.toString()
                    break
                }
            }

            // Checks run in form order and stop at the first empty field, so only one toast shows
            // at a time. For example, a missing age and city reports only the age.
            if (name.isEmpty()) {
                showNormalToast("请输入姓名")
            } else if (age.isEmpty()) {
                showNormalToast("请输入年龄")
            } else if (tagValue.isEmpty()) {
                showNormalToast("请选择性别")
            } else if (ageLimit.isEmpty()) {
                showNormalToast("请输入工作年限")
            } else if (city.isEmpty()) {
                showNormalToast("请输入城市")
            } else if (phoneNum.isEmpty()) {
                showNormalToast("请输入手机号码")
            } else {

                // The arguments are positional: name, age, gender, working years, city, phone. The
                // gender tag "1" maps to male, and every other tag maps to female. A tag of "2",
                // for example, gives female.
                val response = InputResponse(
                    name,
                    age,
                    if (tagValue == "1") "男" else "女",
                    ageLimit,
                    city,
                    phoneNum
                )

                val bundle = Bundle()
                // The test-question screen reads this under the "InputData" key, so both sides
                // must use the same key.
                bundle.putParcelable("InputData", response)
                nav().navigateAction(
                    R.id.action_consultEnterFragment_to_testQuestionFragment,
                    bundle,
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the system bars as the view goes away: dark status-bar text, with 0.2f as the
        // library's fallback alpha where dark text is not supported. It also sets a white
        // navigation bar and a transparent status bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white)
            .transparentStatusBar().init()
    }

    /**
     * The base class inflates this layout into mDatabind, which initView uses to attach
     * ProxyClick.
     */
    override fun layoutId(): Int = R.layout.fragment_consult_enter
}
