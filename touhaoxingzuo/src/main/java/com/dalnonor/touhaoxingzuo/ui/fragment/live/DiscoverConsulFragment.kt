/*
 * Shows a searchable, paged list of consultants and lets the user open a consultant's profile or
 * join a live room from it. The search box, pull-to-refresh, retry and load-more all call
 * liveViewModel.getRoomConsultLis with the current keyWord. A true flag restarts the list and a
 * false flag asks for the next page. The observers in createObserver turn the results into adapter
 * updates and loadsir pages. Tapping a live avatar leads to createLive, and its result either
 * shows an owner toast or navigates to the room details. Error code 40400 starts a token refresh
 * and 40401 opens the logout dialog. initView must run before lazyLoadData or any observer fires,
 * because they use the lateinit loadsir.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ThreadUtils as Utils
import com.github.lilei.coroutinepermissions.requestPermissionsForResult
import com.kingja.loadsir.core.LoadService
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.hideSoftKeyboard
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initFloatBtn
import com.dalnonor.touhaoxingzuo.app.ext.initFooter
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.showError
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.ext.showMessage
import com.dalnonor.touhaoxingzuo.app.network.NetworkApi
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.DefineLoadMoreView
import com.dalnonor.touhaoxingzuo.data.bindadapter.CustomBindAdapter
import com.dalnonor.touhaoxingzuo.data.model.bean.ConsultantRecomResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentAttentionBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.DiscoverConsultAdapter
import com.dalnonor.touhaoxingzuo.ui.fragment.live.entity.PreferenceManager
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.ConferenceInfo
import com.dalnonor.touhaoxingzuo.viewmodel.DiscoverConsulModel
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestLiveViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 描述　:直播
 */

class DiscoverConsulFragment : BaseFragment<DiscoverConsulModel, FragmentAttentionBinding>() {


    val liveViewModel: RequestLiveViewModel by viewModels()
    /**
     * Holds the trimmed search text, so refresh, retry and load-more all repeat the same query as
     * the last edit.
     */
    var keyWord: String = ""
    /**
     * Starts with an empty list and is built on first access. Its data list is indexed by the
     * adapter position in both click listeners.
     */
    val discoverConsultAdapter: DiscoverConsultAdapter by lazy { DiscoverConsultAdapter(arrayListOf()) }

    /**
     * Assigned in initView. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var loadsir: LoadService<Any>

    private var footView: DefineLoadMoreView? = null

    /**
     * Spread into requestPermissionsForResult as its vararg permission list.
     */
    @JvmField
    val audioPermission = arrayOf("android.permission.RECORD_AUDIO")

    override fun layoutId(): Int {
        return R.layout.fragment_attention
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The retry lambda can refer to loadsir itself because it only runs after this assignment
        // has finished.
        loadsir = loadServiceInit(requireView().findViewById(R.id.swipeRefresh)) {
            //点击重试时触发的操作
            loadsir.showLoading()
            liveViewModel.getRoomConsultLis(true, keyWord)
        }

        // Every text change reloads from the first page. Clearing the field also hides the
        // keyboard, and the list still reloads with the empty keyword.
        CustomBindAdapter.afterTextChanged(requireView().findViewById(R.id.mTvSendCode)) {
            if (it.trim().toString().isEmpty()) {
                hideSoftKeyboard(activity)
            }
            keyWord = it.trim().toString()

            liveViewModel.getRoomConsultLis(true, keyWord)
        }

        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(LinearLayoutManager(context), discoverConsultAdapter).let {
            // Passing false asks the view model for the next page, which the observer appends
            // instead of replacing the list.
            footView = it.initFooter(SwipeRecyclerView.LoadMoreListener {
                //触发加载更多时
                liveViewModel.getRoomConsultLis(false, keyWord)
            })
            it.initFloatBtn(requireView().findViewById(R.id.floatbtn))
        }
        // Passing true restarts the list, so the observer replaces the adapter data.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).init {
            //触发刷新时
            liveViewModel.getRoomConsultLis(true, keyWord)
        }
        // Clicks on ivheader reach the child click listener below only because the id is
        // registered here.
        discoverConsultAdapter.addChildClickViewIds(R.id.ivheader)
        discoverConsultAdapter.setOnItemClickListener { _, view, position ->
            nav().jumpByLogin {
                val bundle = Bundle()
                // Assumes every item is a ConsultantRecomResponse. The consultant's id is sent to
                // the profile screen under the key "userId".
                var data = discoverConsultAdapter.data[position] as ConsultantRecomResponse
                bundle.putInt("userId", data.consultantDto.consultantId)
                it.navigateAction(R.id.action_to_liveUserInfoFragment, bundle)
            }
        }
        discoverConsultAdapter.setOnItemChildClickListener { adapter, view, position ->
            var data = discoverConsultAdapter.data[position] as ConsultantRecomResponse
            if (view.id == R.id.ivheader) {
                /**
                 * status 1 直播中：点击头像申请麦克风权限后加入房间
                 * */
                if(data.status == 1){
                    // requestPermissionsForResult suspends, so it must run in a coroutine. The
                    // Main dispatcher keeps the loading dialog on the UI thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            requestPermissionsForResult(*audioPermission, hintStr = "为了更好的提供服务，需要获取麦克风权限")
                        } catch (e: Exception) {
                            // Any exception from the permission request ends the coroutine before
                            // a loading dialog or room request is made.
                            return@launch
                        }
                        try {
                            showLoadingLive("加载中...")
                            // The outcome of this call arrives through mJoinLiveResult, which also
                            // dismisses the loading dialog.
                            liveViewModel.createLive(data.roomId)
                        } catch (e: Exception) {
                        }
                    }
                }


            }

        }
    }

    override fun lazyLoadData() {
        // Shows the loading page, then asks for the first page with the current keyword.
        loadsir.showLoading()
        liveViewModel.getRoomConsultLis(true, keyWord)

    }

    override fun createObserver() {
        liveViewModel.consultantRecom.observe(viewLifecycleOwner, Observer { resultState ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            if (resultState.isSuccess) {
                loadsir.showSuccess()
                // An empty refresh shows the no-data page and leaves the adapter's current items
                // unchanged. A load-more page is added below the items shown; only a full page may
                // have more after it.
                if (resultState.listData.size > 0 || !resultState.isRefresh) {
                    Utils.runOnUiThread {
                        if (resultState.isRefresh) discoverConsultAdapter.setList(resultState.listData) else discoverConsultAdapter.addData(resultState.listData)
                        // Passes hasmore so the footer either offers another page or shows that
                        // the list has ended.
                        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).loadMoreFinish(false, resultState.hasmore)
                    }
                } else {
                    // Example: a refresh that returns 0 items leaves the old rows in the adapter
                    // behind this no-data page.
                    loadsir.showError(getString(R.string.no_live_data_str), R.drawable.no_live_data)
                }
            } else {
                //鉴权token失效，需重新刷新token
                if (resultState.errCode == 40400) {
                    // Both cached tokens are sent. The outcome is handled by the
                    // mRefreshTokenResult observer, and nothing here requests the list again.
                    liveViewModel.refreshToken(CacheUtil.accessToken, CacheUtil.refreshToken)
                } else if (resultState.errCode == 40401) {
                    showLogout()
                }
                // Every failure shows the no-data page, whatever its error code.
                loadsir.showError(getString(R.string.no_live_data_str), R.drawable.no_live_data)
            }
        })

        liveViewModel.mJoinLiveResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { data ->
                CacheUtil.consultUserID = (data.consultantRelResponse.consultantId).toString()
                CacheUtil.consultInfo = data
                // Compares string forms. A consultantId of 42 matches only a userID of "42". On a
                // match the user stays here instead of entering the room.
                if (CacheUtil.userID == (data.consultantRelResponse.consultantId).toString()) {
                    dismissLoadingLive()
                    showNormalToast("你是房主")
                } else {
                    Utils.runOnUiThread {
                        // The cached conference stream is reset before the details screen opens.
                        CacheUtil.eMConferenceStream = null
                        dismissLoadingLive()
                        nav().navigateAction(
                            R.id.action_liveFragment_to_liveDetailsFragment,
                            Bundle().apply { putParcelable("LiveDetailsData", data) })//携带相关参数跳转

                    }

                }
            }, {
                // The loading dialog is closed for every failure. Codes other than the four listed
                // get no message.
                dismissLoadingLive()
                when (it.errCode) {
                    40400 -> liveViewModel.refreshToken(
                        CacheUtil.accessToken,
                        CacheUtil.refreshToken
                    )
                    40401 -> showLogout()
                    500005 -> {
                        showNormalToast(it.errorMsg)
                    }
                    500010 -> {
                        showNormalToast(it.errorMsg)
                    }
                }
            })

        })

        liveViewModel.mRefreshTokenResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { data ->
                CacheUtil.isLogin = true
                CacheUtil.accessToken = data.accessToken
                CacheUtil.refreshToken = data.refreshToken
            }, {
                // Only 40401 clears the login state. Other refresh failures change nothing.
                if (it.errCode == 40401) {
                    CacheUtil.isLogin = false
                    CacheUtil.accessToken = ""
                    CacheUtil.refreshToken = ""
                    showLogout()
                }
            })

        })

    }

    /**
     * Only the positive button gets a handler. It clears the cookies, the cached user, the ids,
     * the conference, the saved user name and the access token, then opens the register screen.
     */
    fun showLogout() {
        showMessage(
            title = "登录超时,请重新登录",
            positiveBut = "退出", negativeBut = "取消",
            positiveButton = {
                NetworkApi.INSTANCE.cookieJar.clear()
                CacheUtil.user = null
                CacheUtil.userID = ""
                var confererence = ConferenceInfo.getInstance()
                confererence.setConference(null)
                PreferenceManager.getInstance().setCurrentUserName("")
                CacheUtil.userType = ""
                CacheUtil.accessToken = ""
                nav().navigateAction(R.id.action_to_registerFragment)
                return@showMessage
            })
    }

}
