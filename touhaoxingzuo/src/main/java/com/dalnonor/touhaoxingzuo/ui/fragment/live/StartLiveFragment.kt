/*
 * Lets a host choose a title, cover and background and then start a live room. On lazy load it
 * asks RequestLiveViewModel for the cover and background options and for live account info.
 * Observers in createObserver fill the two grids, log into the chat SDK and, when the token has
 * expired, refresh it and ask for the covers again. Tapping startLive requests microphone
 * permission and checks the title, then goStartLive sends createLive; a successful result is
 * cached and passed to the details screen. The item clicks and the start path read background, so
 * the cover info must have arrived first.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.github.lilei.coroutinepermissions.requestPermissionsForResult
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConferenceManager
import com.lishang.aop.click.SingleClick
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.ext.showMessage
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.network.NetworkApi
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.util.Utils
import com.dalnonor.touhaoxingzuo.data.bindadapter.CustomBindAdapter
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.bean.CreateLiveResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.LiveCoverInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentStartLiveBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.LiveBackAdapter
import com.dalnonor.touhaoxingzuo.ui.adapter.LiveCoverAdapter
import com.dalnonor.touhaoxingzuo.ui.fragment.live.entity.PreferenceManager
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.ConferenceInfo
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.ConferenceSession
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.OnItemClickListener
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestLiveViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.StartLiveViewModel
import kotlinx.android.synthetic.main.fragment_start_live.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call

class StartLiveFragment : BaseFragment<StartLiveViewModel, FragmentStartLiveBinding>() {

    /**
     * Used as the log tag in loginHx.
     */
    private val TAG = this.javaClass.simpleName

    //自定义样式适配器
    val liveBackAdapter: LiveBackAdapter by lazy { LiveBackAdapter(arrayListOf()) }
    val liveCoverAdapter: LiveCoverAdapter by lazy { LiveCoverAdapter(arrayListOf()) }
    /**
     * Set by the cover-info success callback; the item click listeners and goStartLive read its
     * lists with !!, so they depend on that callback having run.
     */
    var background: LiveCoverInfoResponse? = null
    /**
     * Stays null until a cover is tapped; goStartLive then falls back to the first cover. backId
     * below follows the same rule for backgrounds.
     */
    private var coverId: String? = null
    private var backId: String? = null
    private var conferenceSession: ConferenceSession? = null
    var createLiveResponse: CreateLiveResponse? = null
    val requestLiveViewModel: RequestLiveViewModel by viewModels()

    /**
     * Set to Admin in goStartLive and copied into the ConferenceInfo singleton.
     */
    private var conferenceRole: EMConferenceManager.EMConferenceRole? = null
    private val REQUEST_JOIN = 100

    var mutilSelectedList: Set<Int> = mutableSetOf()

    /**
     * The microphone is the only permission requested before starting.
     */
    private val audioPermission = arrayOf("android.permission.RECORD_AUDIO")


    override fun layoutId(): Int = R.layout.fragment_start_live

    override fun initView(savedInstanceState: Bundle?) {

        // Gives the layout's data binding its view model and click handler.
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .initClose("开启直播") {
                nav().navigateUp()
            }

        // Backgrounds show three per row and covers four per row.
        mRvLiveBack.init(GridLayoutManager(appContext, 3), liveBackAdapter, false)

        mRvLiveCover.init(GridLayoutManager(appContext, 4), liveCoverAdapter, false)

        liveBackAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // setPosition records the choice, and notifyDataSetChanged rebinds every row so
                // the whole list reflects it; the id is then taken from the same index in
                // background.
                liveBackAdapter.setPosition(position)
                liveBackAdapter.notifyDataSetChanged()
                //直播背景ID
                backId = "${background!!.backgroundList[position].id}"
            }
        })

        liveCoverAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                liveCoverAdapter.setPosition(position)
                liveCoverAdapter.notifyDataSetChanged()
                //直播封面ID
                coverId = "${background!!.coverList[position].id}"
            }
        })

        //标题字数
        CustomBindAdapter.afterTextChanged(mEtInputLiveTitle) {

            // The counter shows the current length over 20, so "hello" gives "5/20" and an empty
            // field gives "0/20"; the 20 is only displayed here, not enforced.
            mTvInpuTxtNum.text = if (it.isNotEmpty()) "${it.length}/20"
            else "0/20"

        }

        startLive.setOnClickListener(object : View.OnClickListener {
            // Repeated taps are limited twice: the SingleClick annotation with 5000 and the
            // Utils.isFastClick check, and the body runs only when isFastClick returns true.
            @SingleClick(value = 5000)
            override fun onClick(v: View) {
                if (Utils.isFastClick()) {
                    // Runs on the main dispatcher because the permission request suspends and the
                    // following steps read views and show toasts.
                    CoroutineScope(Dispatchers.Main).launch {

                        try {//请求权限
                            // Any exception from the permission request ends the coroutine, so
                            // nothing is started.
                            requestPermissionsForResult(
                                *audioPermission,
                                rationale = "为了更好的提供服务，需要获取麦克风权限"
                            )
                        } catch (e: Exception) {
                            return@launch
                        }

                        try {

                            mEtInputLiveTitle.text.toString().let {
                                // A title made only of spaces counts as empty and gets a toast;
                                // otherwise goStartLive runs and sends the trimmed title.
                                if (it.trim().isEmpty()) {
                                    showNormalToast("请输入标题")
                                    return@let
                                } else {
                                    goStartLive()
                                }

                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

        })

    }

    /**
     * Marks the user as Admin, shows the loading view and fills in any missing ids. It then sends
     * createLive with the title, both ids and two empty strings; the answer comes back through
     * mCreateLiveResult.
     */
    fun goStartLive() {
        val role = EMConferenceManager.EMConferenceRole.Admin//主持
        conferenceRole = role
        ConferenceInfo.getInstance().currentrole = conferenceRole
        activity?.runOnUiThread {
            showLoadingLive("加载中...")
            // For example, if only background 2 was tapped, coverId becomes the id of coverList[0]
            // while backId keeps its chosen value.
            if (coverId == null) {
                coverId = "${background!!.coverList[0].id}"
            }

            if (backId == null) {
                backId = "${background!!.backgroundList[0].id}"
            }
            requestLiveViewModel.createLive(
                mEtInputLiveTitle.text.toString().trim(),
                "$coverId",
                "$backId",
                "",
                ""
            )
        }
    }


    /**
     * Starts both requests at once; each result is handled by its own observer in createObserver.
     */
    override fun lazyLoadData() {
        requestLiveViewModel.getStartLiveCoverInfo()
        requestLiveViewModel.getLiveInfo()
    }

    //给服务器发送心跳
    private fun sendHearteat(roomId: String) {
        // Posts the room id with the cached access token as a header; both callbacks leave success
        // and failure unhandled.
        OkHttpUtils.post()
            .url("https://app.live.example:6902/live/room/meet/sendhearteat")
            .addParams("roomId", roomId)
            .addHeader("accessToken", CacheUtil.getAccessToken())
            .build()
            .execute(object : GenericsCallback<OkBaseResponse>(GsonGenericsSerializator()) {

                override fun onError(call: Call, e: Exception, id: Int) {
                }

                override fun onResponse(response: OkBaseResponse?, id: Int) {
                }
            })
    }

    /**
     * On "退出" it clears cookies, the cached user, user id, user type, tokens, the current
     * conference and the stored user name, then navigates to the register screen; "取消" only closes
     * the dialog.
     */
    fun showLogout() {
        showMessage(
            "登录超时,请重新登录",
            positiveButtonText = "退出",
            positiveAction = {

                NetworkApi.INSTANCE.cookieJar.clear()
                CacheUtil.setUser(null)
                CacheUtil.setUserID("")

                ConferenceInfo.getInstance().conference = null
                PreferenceManager.getInstance().currentUserName = ""
                CacheUtil.setUserType("")
                CacheUtil.setAccessToken("")
                nav().navigateAction(R.id.action_to_registerFragment)

            },
            negativeButtonText = "取消"
        )
    }


    /**
     * layout页面的点击事件
     */
    inner class ProxyClick()


    override fun createObserver() {

        requestLiveViewModel.mLiveCoverInfoResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(
                resultState,
                {
                    // The start button is shown only after the options arrive, which keeps
                    // goStartLive from running before background is set.
                    requireView().findViewById<Button>(R.id.startLive).visible()
                    background = it
                    liveBackAdapter.setList(it.backgroundList)
                    liveCoverAdapter.setList(it.coverList)

                },
                {
                    when (it.errCode) {
                        // Sends both stored tokens for a refresh; the mRefreshTokenResult observer
                        // then repeats the cover request.
                        40400 -> {//AccessToken过期
                            requestLiveViewModel.refreshToken(
                                CacheUtil.getAccessToken(),
                                CacheUtil.getRefreshToken()
                            )

                        }
                        // Any other error code besides 40400 and 40401 is shown as a toast.
                        40401 -> {
                            showLogout()
                        }
                        else -> {
                            showNormalToast(it.errorMsg)
                        }

                    }
                }
            )
        })

        requestLiveViewModel.mLiveInfoResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(
                resultState,
                {
                    // Logs into the chat SDK with the account returned by the live info request.
                    loginHx(it.username,it.password)
                }
            )
        })

        requestLiveViewModel.mRefreshTokenResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(
                resultState,
                {
                    // Saves the new token pair before repeating the cover request. On failure only
                    // 40401 is handled, by opening the logout dialog; other codes are ignored.
                    CacheUtil.setIsLogin(true)
                    CacheUtil.setAccessToken(it.accessToken)
                    CacheUtil.setRefreshToken(it.refreshToken)
                    requestLiveViewModel.getStartLiveCoverInfo()
                },{
                    when (it.errCode) {
                        40401 -> {
                            showLogout()
                        }
                    }
                }
            )
         })

        requestLiveViewModel.mCreateLiveResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(
                resultState,
                {
                    // Clears any cached conference stream and caches the new room and its
                    // consultant id as a string before leaving this screen.
                    CacheUtil.setEMConferenceStream(null)
                    createLiveResponse = it
                    CacheUtil.setConsultInfo(it)
                    CacheUtil.setConsultUserID("${createLiveResponse!!.consultantRelResponse.consultantId}")

                    // Hides the loading view and opens the details screen, passing the response
                    // under the key "LiveDetailsData".
                    activity?.runOnUiThread {
                        dismissLoadingLive()//关闭loading
                        nav().navigateAction(
                            R.id.action_liveFragment_to_liveDetailsFragment, bundleOf(
                                "LiveDetailsData" to it
                            )
                        )
                    }
                },{
                    // On a failed create, the loading view is closed and the server message is
                    // shown, so the user can try again.
                    dismissLoadingLive()//关闭loading
                    showNormalToast(it.errorMsg)
                }
            )
        })


    }

    /**
     * The login outcome is only logged. The loading view is dismissed on progress and on error,
     * but the success callback does not touch it.
     */
    fun loginHx(username: String, pwd: String) {
        EMClient.getInstance().login(username, pwd, object : EMCallBack {
            override fun onSuccess() {
                Log.d(TAG, "login: onSuccess")
            }
            override fun onProgress(progress: Int, status: String) {
                Log.d(TAG, "login: onProgress")
                dismissLoadingLive()//关闭loading
            }
            override fun onError(code: Int, message: String) {
                Log.d(TAG, "login: onError: $code")
                dismissLoadingLive()//关闭loading
            }
        })
    }

    /**
     * Returns false on every back press.
     */
    override fun onBackPressed(): Boolean {

        return false

    }
}
