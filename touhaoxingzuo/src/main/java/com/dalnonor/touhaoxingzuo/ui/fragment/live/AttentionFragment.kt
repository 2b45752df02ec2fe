/*
 * Shows a paged, optionally searchable list of live rooms and lets the user join one after asking
 * for the microphone. initView wires refresh, retry, load-more, search, click and long-press to
 * RequestLiveViewModel calls, and createObserver handles every result. A list result also triggers
 * getLiveInfo, whose answer logs into the chat client through loginHx. A join result either
 * navigates to the room details or shows a toast. Error codes either refresh the tokens or open
 * showLogout. listResponse mirrors the adapter's rows so click handlers can look rooms up by
 * position, and session values live in CacheUtil.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ThreadUtils as Utils
import com.github.lilei.coroutinepermissions.requestPermissionsForResult
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.kingja.loadsir.core.LoadService
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.hideSoftKeyboard
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initFloatBtn
import com.dalnonor.touhaoxingzuo.app.ext.initFooter
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.showError
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.ext.showMessage
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.network.NetworkApi
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.DefineLoadMoreView
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.data.bindadapter.CustomBindAdapter
import com.dalnonor.touhaoxingzuo.data.model.bean.CreateLiveResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.LiveListResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentAttentionBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.LiveItemAdapter
import com.dalnonor.touhaoxingzuo.ui.fragment.live.entity.PreferenceManager
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.ConferenceInfo
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestLiveViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.AttentionViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlinx.android.synthetic.main.fragment_attention.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

class AttentionFragment : BaseFragment<AttentionViewModel, FragmentAttentionBinding>() {

    private val TAG = javaClass.simpleName

    private val REQUEST_JOIN = 100

    private var mPosition: Int = 0

    /**
     * Load-more footer returned by initFooter for the list.
     */
    private var footView: DefineLoadMoreView? = null

    /**
     * Created in initView, so initView must run before lazyLoadData calls showLoading on it;
     * touching it earlier throws because it is lateinit.
     */
    internal lateinit var loadsir: LoadService<Any>

    internal val liveViewModel: RequestLiveViewModel by viewModels()

    /**
     * Starts empty; successful list results replace or extend its data, which listResponse then
     * copies.
     */
    internal val articleAdapter: LiveItemAdapter by lazy { LiveItemAdapter(arrayListOf()) }

    internal var createLiveResponse: CreateLiveResponse? = null

    /**
     * Copy of the adapter's rows, retaken after each successful list result; click and long-press
     * handlers index it with the adapter position.
     */
    internal var listResponse: ArrayList<LiveListResponse>? = null

    /**
     * Room most recently clicked or long-pressed.
     */
    internal var liveListResponse: LiveListResponse? = null

    private var isGoneSearch = true

    /**
     * Sent as the third argument of every getLiveList call; set from the arguments bundle.
     */
    internal var index = 0

    /**
     * Requested before createLive is called for a clicked room.
     */
    val audioPermission = arrayOf(
        Manifest.permission.RECORD_AUDIO,
    )

    override fun layoutId() = R.layout.fragment_attention

    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments, index stays 0 and isGoneSearch stays true, so the search box is
        // hidden. With a bundle lacking the key, getBoolean returns false and the box is shown.
        arguments?.let {
            isGoneSearch = it.getBoolean("isGoneSearch")
            index = it.getInt("index")
        }
        loadsir = loadServiceInit(swipeRefresh) {
            //点击重试时触发的操作
            showLoading(loadsir)
            // Retry reloads with an empty search string, dropping any text typed in the box.
            liveViewModel.getLiveList(true, 0, index, "")
        }
        //初始化 recyclerView
        recyclerView.init(LinearLayoutManager(context), articleAdapter).let {
            // dp2px(0F) gives 0, so this decoration adds no gap between rooms.
            it.addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(0F)))
            footView = it.initFooter(SwipeRecyclerView.LoadMoreListener {
                // The next page of the same search as the list shown.
                liveViewModel.getLiveList(false, 0, index, mTvSendCode.text.toString().trim())
            })
            //初始化FloatingActionButton 与 RactcleView 的滚动联动
            initFloatBtn(it, floatbtn)

        }

        // Pull-to-refresh also asks for the first page with no search text.
        swipeRefresh.init {
            liveViewModel.getLiveList(true, 0, index, "")
        }

        //条目点击事件
        articleAdapter.run {
            // Joining only continues when Utils.isFastClick() returns true.
            setOnItemClickListener { _, _, position ->
                if (com.dalnonor.touhaoxingzuo.app.util.Utils.isFastClick()) {
                    liveListResponse = listResponse!![position]
                    // requestPermissionsForResult suspends inside this coroutine. If it throws,
                    // the empty catch swallows the exception, so neither the loading dialog nor
                    // createLive runs.
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            requestPermissionsForResult(
                                *audioPermission,
                                rationale = "为了更好的提供服务，需要获取麦克风权限"
                            )
                            this@AttentionFragment.showLoadingLive("加载中...")
                            // The outcome arrives through mJoinLiveResult, which closes the
                            // loading dialog on every path.
                            liveViewModel.createLive(liveListResponse!!.roomId)
                        } catch (e: Exception) {
                            // 权限请求失败等异常时不做处理
                        }
                    }
                }
            }
            //长按删除事件
            setOnItemLongClickListener { _, _, position ->
                liveListResponse = listResponse!![position]
                // The mDelLiveResult observer reloads the first page whatever this call returns.
                liveViewModel.delLive(listResponse!![position].roomId)
                true
            }
        }
        // isGoneSearch decides whether the search box is visible.
        if (isGoneSearch) {
            gone(mTvSendCode)
        } else {
            visible(mTvSendCode)
        }
        // Every text change reloads the first page filtered by the trimmed text. When the text
        // becomes blank, the keyboard is hidden as well.
        CustomBindAdapter.afterTextChanged(mTvSendCode) {
            if (it.trim().isEmpty()) {
                hideSoftKeyboard(activity)
            }
            // Passes the same first argument, true, as refresh, retry and reload. Load-more passes
            // false.
            liveViewModel.getLiveList(true, 0, index, it.trim())
        }

        // Leaves any conference when the view is set up; both callbacks ignore the outcome.
        EMClient.getInstance().conferenceManager().exitConference(object :
            EMValueCallBack<Any> {
            override fun onSuccess(value: Any?) {

            }

            override fun onError(error: Int, errorMsg: String) {

            }
        })
    }

    /**
     * Returns false, so the back press is not consumed here.
     */
    override fun onBackPressed() = false

    override fun lazyLoadData() {
        //设置界面 加载中
        showLoading(loadsir)
        // Loads the first page with no filter behind the loading view.
        liveViewModel.getLiveList(true, 0, index, "")

        // The partner tip appears at most once per set flag, because the flag is cleared right
        // after show().
        if (CacheUtil.isPartner) {
            AnyLayer.dialog(requireContext())
                .contentView(R.layout.dialog_partner_tip)
                .gravity(Gravity.CENTER)
                .backgroundDimDefault()
                .onClickToDismiss(
                    Layer.OnClickListener { _, v ->
                        when (v.id) {
                            R.id.mIvPartnerClick -> {
                                // jumpByLogin wraps the move to the partner screen.
                                jumpByLogin(nav(this@AttentionFragment)) {
                                    navigateAction(
                                        nav(this@AttentionFragment),
                                        R.id.action_mainfragment_to_partnerFragment
                                    )
                                }
                            }
                        }
                    },
                    R.id.mIvPartnerClick
                ).show()
            CacheUtil.isPartner = false
        }
    }

    override fun createObserver() {
        // On success, new tokens are stored and the list reloads. On error 40401 the session is
        // cleared and the logout dialog is shown; other codes are ignored.
        liveViewModel.mRefreshTokenResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                CacheUtil.isLogin = true
                CacheUtil.accessToken = it.accessToken
                CacheUtil.refreshToken = it.refreshToken
                liveViewModel.getLiveList(true, 0, index, "")
            }, {
                when (it.errCode) {
                    40401 -> {
                        CacheUtil.isLogin = false
                        CacheUtil.accessToken = ""
                        CacheUtil.refreshToken = ""
                        showLogout()
                    }
                }
            })
        }
        //直播列表结果
        liveViewModel.mLiveListResult.observe(viewLifecycleOwner) { resultState ->
            liveViewModel.getLiveInfo()
            // getLiveInfo has already been called for every list result, successful or not; the
            // refresh spinner is then stopped.
            swipeRefresh.isRefreshing = false
            if (resultState.isSuccess) {
                loadsir.showSuccess()
                // Handles any non-empty page, and also any load-more page, even an empty one.
                // Example: a refresh returning 0 rooms falls to the else branch, while a load-more
                // returning 0 rooms calls addData with nothing and closes the footer.
                if (resultState.listData.size > 0 || !resultState.isRefresh) {

                    // Walks backwards so removeAt never shifts an index not yet visited. With
                    // [A(own), B], i=1 keeps B, then i=0 deletes A on the server and drops it.
                    // Each such delLive later triggers another refresh through mDelLiveResult.
                    for (i in resultState.listData.size - 1 downTo 0) {
                        if (resultState.listData[i].userId == CacheUtil.userID) {
                            liveViewModel.delLive(resultState.listData[i].roomId)
                            resultState.listData.removeAt(i)
                        }
                    }

                    // The adapter is updated on the main thread. A load-more page is added below
                    // the rooms shown; only a full page may have more after it.
                    Utils.runOnUiThread {
                        if (resultState.isRefresh) articleAdapter.setList(resultState.listData) else articleAdapter.addData(resultState.listData)
                        articleAdapter.notifyDataSetChanged()
                        // The first argument says the data is not empty; hasmore decides whether
                        // the footer offers another page.
                        recyclerView.loadMoreFinish(false, resultState.hasmore)
                    }
                    // Copies adapter.data at this point in the observer, before the posted
                    // runnable has run if the observer is not on the UI thread.
                    listResponse = ArrayList(articleAdapter.data)
                } else {
                    // An empty refresh shows the same view as a failed load.
                    loadsir.showError(getString(R.string.no_live_data_str), R.drawable.no_live_data)
                }
            } else {
                // On 40400 the tokens are refreshed, and the refresh result reloads the list. On
                // 40401 the logout dialog is shown.
                when (resultState.errCode) {
                    40400 -> {
                        liveViewModel.refreshToken(CacheUtil.accessToken, CacheUtil.refreshToken)
                    }
                    40401 -> {
                        showLogout()
                    }
                }
                // Any failure shows the empty-list view, including while a token refresh is under
                // way.
                loadsir.showError(getString(R.string.no_live_data_str), R.drawable.no_live_data)
            }
        }
        // On success, logs into the chat client on the UI thread with the returned credentials. On
        // failure, only the loading dialog is closed.
        liveViewModel.mLiveInfoResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                Utils.runOnUiThread {
                    loginHx(it.username, it.password)
                }
            }, {
                this@AttentionFragment.dismissLoadingLive()
                //异常处理
            })
        }
        liveViewModel.mJoinLiveResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                createLiveResponse = it
                CacheUtil.consultUserID =
                    createLiveResponse!!.consultantRelResponse.consultantId.toString()
                CacheUtil.consultInfo = it

                // If the room's consultant id equals the current user id, only a toast is shown
                // and there is no navigation.
                if (CacheUtil.userID == it.consultantRelResponse.consultantId.toString()) {
                    this@AttentionFragment.dismissLoadingLive()
                    showNormalToast("你是房主")
                } else {
                    Utils.runOnUiThread {
                        // Clears the cached conference stream before the details screen opens.
                        CacheUtil.eMConferenceStream = null
                        this@AttentionFragment.dismissLoadingLive()
                        navigateAction(
                            nav(this@AttentionFragment),
                            R.id.action_liveFragment_to_liveDetailsFragment,
                            Bundle().apply {
                                // The whole CreateLiveResponse is handed over under the key
                                // "LiveDetailsData".
                                putParcelable("LiveDetailsData", it)
                            }
                        )
                    }
                }

            }, {
                this@AttentionFragment.dismissLoadingLive()
                //异常处理
                when (it.errCode) {
                    40400 -> {
                        liveViewModel.refreshToken(CacheUtil.accessToken, CacheUtil.refreshToken)
                    }
                    40401 -> {
                        showLogout()
                    }
                    // For these two codes, the server's message is shown and the first page is
                    // reloaded.
                    500005, 500010 -> {
                        showNormalToast(it.errorMsg)
                        liveViewModel.getLiveList(true, 0, index, "")
                    }
                }


            })
        }

        // Every delete result, success or failure, reloads the first page without a filter.
        liveViewModel.mDelLiveResult.observe(viewLifecycleOwner) {
            liveViewModel.getLiveList(true, 0, index, "")
        }

        // observeInFragment is tied to this fragment rather than to viewLifecycleOwner, unlike the
        // other observers.
        appViewModel.appAnimation.observeInFragment(this, Observer {
            articleAdapter.setAdapterAnimation(it)
        })
    }

    /**
     * Asks before logging out. On confirm, it clears cookies, user, user id, conference, stored
     * user name, user type and access token, then opens the register screen. Cancel does nothing.
     */
    internal fun showLogout() {
        showMessage(this,
            "登录超时,请重新登录",
            positiveText = "退出",
            positiveAction = {
                NetworkApi.INSTANCE.cookieJar.clear()
                CacheUtil.user = null
                CacheUtil.userID = ""

                val instance = ConferenceInfo.getInstance()
                instance.setConference(null)
                PreferenceManager.getInstance().setCurrentUserName("")

                CacheUtil.userType = ""
                CacheUtil.accessToken = ""
                navigateAction(nav(this), R.id.action_to_registerFragment)
            },
            negativeText = "取消"
        )
    }


    /**
     * The loading dialog is closed from onProgress and onError; onSuccess only writes a log line.
     */
    internal fun loginHx(username: String, pwd: String) {
        EMClient.getInstance().login(
            username,
            pwd,
            object : EMCallBack {
                override fun onSuccess() {
                    Log.d(TAG, "login: onSuccess")
                }

                override fun onProgress(progress: Int, status: String) {
                    Log.d(TAG, "login: onProgress")
                    this@AttentionFragment.dismissLoadingLive()
                }

                override fun onError(code: Int, message: String) {
                    Log.d(TAG, "login: onError: $code")
                    this@AttentionFragment.dismissLoadingLive()
                }
            })
    }

    companion object {
        /**
         * Builds the fragment with the two arguments that initView reads back under the same keys.
         */
        fun newInstance(index: Int, isGoneSearch: Boolean): AttentionFragment {

            val args = Bundle()
            args.putInt("index", index)
            args.putBoolean("isGoneSearch", isGoneSearch)
            val fragment = AttentionFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
