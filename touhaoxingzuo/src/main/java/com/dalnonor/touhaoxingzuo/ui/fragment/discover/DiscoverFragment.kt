/*
 * Runs the discover page: a banner, a grid of live rooms, a list of consultants and a grid of
 * relaxation videos, all filled from RequestHomeViewModel. initView wires the lists, click
 * handlers, retry and pull-to-refresh; lazyLoadData, those handlers and the "login_success" event
 * fire the same four list requests, and createObserver's observers push each result into its
 * adapter or the banner. Entering a room first asks for microphone permission, then calls
 * createLive, and the mJoinLiveResult observer either navigates or routes error codes to a token
 * refresh or the logout dialog. EventBus registration starts in initView and ends in onDestroy.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ThreadUtils as Utils
import com.github.lilei.coroutinepermissions.requestPermissionsForResult
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.ext.showMessage
import com.dalnonor.touhaoxingzuo.app.network.NetworkApi
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.weight.banner.HomeBannerAdapter
import com.dalnonor.touhaoxingzuo.data.model.bean.BannerResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.RoomNewlistResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentDiscoverNewBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.DiscoverConsultAdapter
import com.dalnonor.touhaoxingzuo.ui.adapter.DiscoverRecommendLiveAdapter
import com.dalnonor.touhaoxingzuo.ui.adapter.DiscoverRelaxLiveAdapter
import com.dalnonor.touhaoxingzuo.ui.fragment.live.entity.PreferenceManager
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.ConferenceInfo
import com.dalnonor.touhaoxingzuo.ui.video.VideoDetailsActivity
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestHomeViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.DiscoverViewModel
import kotlinx.android.synthetic.main.fragment_discover_new.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 发现页
 */
class DiscoverFragment : BaseFragment<DiscoverViewModel, FragmentDiscoverNewBinding>(){


    /**
     * Fragment-scoped view model; every request in this class goes through it and every result
     * comes back through its observed LiveData in createObserver.
     */
    internal val requestHomeViewModel: RequestHomeViewModel by viewModels()

    private var isLoadMore = false
    /**
     * Assigned only in initView, so lazyLoadData and the banner observer, which both use it, must
     * run after initView.
     */
    private lateinit var loadsir: LoadService<Any>
    /** banner数据 */
    private var mBannerData: ArrayList<BannerResponse> = arrayListOf()

    /** 游戏链接  */
    private var mGameUrl: String = ""

    /**
     * Each adapter starts with an empty list and is filled only by setList calls in the observers;
     * the lazy delegate creates it on first use in initView.
     */
    private val mDiscoverConsultdapter: DiscoverConsultAdapter by lazy { DiscoverConsultAdapter(arrayListOf()) }

    private val mDiscoverRelaxLiveAdapter: DiscoverRelaxLiveAdapter by lazy { DiscoverRelaxLiveAdapter(arrayListOf()) }

    private val mDiscoverRecommendLiveAdapter: DiscoverRecommendLiveAdapter by lazy { DiscoverRecommendLiveAdapter(arrayListOf()) }


    /**
     * Spread with * into requestPermissionsForResult by both room-entry paths.
     */
    private val audioPermission: Array<String> = arrayOf(
        android.Manifest.permission.RECORD_AUDIO
    )

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // Exposes this fragment to the data-binding layout as its handler variable.
        mDatabind.handler = this
        //状态页配置
        loadsir = loadServiceInit(swipeRefresh) {
            //点击重试时触发的操作
            showLoading(loadsir)
            // 获取每日运势
            requestHomeViewModel.dailyLuck("","")
            // The retry path also asks for daily luck, which pull-to-refresh and lazyLoadData do
            // not; the loading page stays until the banner observer calls showSuccess.
            requestHomeViewModel.getBannerData()
            requestHomeViewModel.getVideoRecom(CacheUtil.accessToken)
            requestHomeViewModel.getConsultantRecom(CacheUtil.accessToken)
            requestHomeViewModel.getRoomNewlist(CacheUtil.accessToken)
            isLoadMore = false
        }

        // 下拉刷新
        swipeRefresh.init {
            // The spinner is cleared only in the banner observer's success branch, so a failed
            // banner request leaves it running.
            isLoadMore = false
            requestHomeViewModel.getBannerData()
            requestHomeViewModel.getVideoRecom(CacheUtil.accessToken)
            requestHomeViewModel.getConsultantRecom(CacheUtil.accessToken)
            requestHomeViewModel.getRoomNewlist(CacheUtil.accessToken)

        }

        // 实时直播
        val layoutManager = GridLayoutManager(appContext, 2, GridLayoutManager.VERTICAL, false)
        // Two-column grid for live rooms; the roomNewlist observer keeps its item count at two or
        // four.
        mDatabind.ryLive.init(layoutManager, mDiscoverRecommendLiveAdapter, false)
        // 星座咨询
        val layoutManager1 = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        mDatabind.rlConsult.init(layoutManager1, mDiscoverConsultdapter, false)
        // 放松视频
        val layoutManager2 = GridLayoutManager(appContext, 2, GridLayoutManager.VERTICAL, false)
        mDatabind.rlRelax.init(layoutManager2, mDiscoverRelaxLiveAdapter, false)
        // Opens the video detail screen, passing the tapped item's videoId converted to a string
        // under the key "VideoID".
        mDiscoverRelaxLiveAdapter.setOnItemClickListener { adapter, view, position ->
            var intent = Intent()
            intent.setClass(requireActivity(),
                VideoDetailsActivity::class.java)
            intent.putExtra("VideoID",mDiscoverRelaxLiveAdapter.data[position].videoId.toString()); startActivity(intent)
        }
        // 星座咨询
        mDiscoverConsultdapter.addChildClickViewIds(R.id.ivheader)
        // The coroutine runs on the main thread because requestPermissionsForResult suspends while
        // the dialog is shown; if it throws, the launch returns and no room is joined.
        mDiscoverRecommendLiveAdapter.setOnItemClickListener { adapter, view, position ->
            CoroutineScope(Dispatchers.Main).launch {
                // 请求麦克风权限
                try {
                    this@DiscoverFragment.requestPermissionsForResult(*audioPermission,reason = "为了更好的提供服务，需要获取麦克风权限")
                } catch (e: Exception) {
                    return@launch
                }
                // 权限获取成功，进入直播间
                try {
                    // The loading dialog shown here is dismissed by the mJoinLiveResult observer
                    // in both its success and error branches, so createLive must be paired with
                    // that observer.
                    showLoadingLive("加载中...")
                    requestHomeViewModel.createLive(mDiscoverRecommendLiveAdapter.data[position].roomId)
                } catch (e: Exception) {
                }
            }
        }

        // jumpByLogin gates the navigation on login; the consultant's consultantId is passed as
        // the "userId" argument to the user info page.
        mDiscoverConsultdapter.setOnItemClickListener { adapter, view, position ->
            nav().jumpByLogin {
                val bundle = Bundle()
                bundle.putInt("userId",mDiscoverConsultdapter.data[position].consultantDto.consultantId)
                it.navigateAction(R.id.action_to_liveUserInfoFragment,bundle )
            }
        }
        //设置item Child Click
        mDiscoverConsultdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = mDiscoverConsultdapter.data[position]
            // Only a consultant whose status is 1 can be entered from the avatar; any other status
            // makes the tap do nothing.
            when (view.id) {
                R.id.ivheader -> { // 请求麦克风权限
                    if(data.status==1){
                        CoroutineScope(Dispatchers.Main).launch {
                            // 请求麦克风权限
                            try {
                                this@DiscoverFragment.requestPermissionsForResult(*audioPermission,reason = "为了更好的提供服务，需要获取麦克风权限")
                            } catch (e: Exception) {
                                return@launch
                            }
                            // 权限获取成功，进入直播间
                            try {
                                showLoadingLive("加载中...")
                                requestHomeViewModel.createLive(data.roomId)
                            } catch (e: Exception) {
                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * First load of the page: showLoading covers it until the banner request succeeds.
     */
    override fun lazyLoadData() {
        //开启页面加载动画
        showLoading(loadsir)
        requestHomeViewModel.getBannerData()
        requestHomeViewModel.getVideoRecom(CacheUtil.accessToken)
        requestHomeViewModel.getConsultantRecom(CacheUtil.accessToken)
        requestHomeViewModel.getRoomNewlist(CacheUtil.accessToken)
        isLoadMore = false
    }

    override fun layoutId(): Int {
        return R.layout.fragment_discover_new
    }

    override fun createObserver() {
        // Stores the returned string, then opens the tarot page only if it contains "http"; for
        // example a URL beginning with https navigates, while an empty result only updates
        // mGameUrl.
        requestHomeViewModel.mPlayUrlResult.observe(viewLifecycleOwner,{resultState ->
            parseState(resultState,{result->
                mGameUrl = result.toString()
                if ( result.toString()!=null && result.toString()!!.contains("http") ){
                    nav().navigateAction(R.id.action_to_taLuoFragment, Bundle().apply { putString("gameUrl", result.toString()) })
                }
            })
        })

        /**
         * 刷新数据
         */
        requestHomeViewModel.bannerData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { data ->
                loadsir.showSuccess()
                swipeRefresh.isRefreshing = false
                // Kept in a field so the page-click listener below reads the href and title from
                // the same list that was passed to create.
                mBannerData = data
                mDatabind.bannerView.setAdapter(HomeBannerAdapter())
                val bannerView = mDatabind.bannerView
                // Ties the banner's auto-scroll to this fragment's lifecycle.
                bannerView.setLifecycleRegistry(lifecycle)
                // Only hrefs containing "http" open the web page, with the link passed as
                // "gameUrl" and the banner title as "TITLE"; other banners ignore taps.
                bannerView.setOnPageClickListener { position ->
                    if (data[position].href.contains("http")){
                        nav().navigateAction(R.id.action_to_webFragment, Bundle().apply {
                            putString("gameUrl", mBannerData[position].href)
                            putString("TITLE", mBannerData[position].title)
                        })
                    }
                }

                bannerView.create(data)

                // The four entry tiles get their listeners only once banner data has arrived, and
                // each later banner success sets them again.
                mDatabind.mLlTaLuo.setOnClickListener {
                    // The result arrives in the mPlayUrlResult observer, which performs the
                    // navigation.
                    requestHomeViewModel.getplayurl("-1",CacheUtil.accessToken)
                }

                mDatabind.mLlJieMeng.setOnClickListener {
                    // Sets light status bar text and a white navigation bar before opening the
                    // dream page.
                    ImmersionBar.with(this)
                        .statusBarDarkFont(false, 0.2f)
                        .navigationBarColor(R.color.white)
                        .transparentStatusBar()
                        .init()
                    nav().navigateAction(R.id.action_discoverFragment_to_openDreamFragment)
                }

                mDatabind.mLlHePan.setOnClickListener {
                    // The chart tile only shows the wm_dev string.
                    showNormalToast(getString(R.string.wm_dev))
                }

                mDatabind.mLlStartMem.setOnClickListener {
                    ImmersionBar.with(this)
                        .statusBarDarkFont(true, 0.2f)
                        .navigationBarColor(R.color.color_F6F7FB)
                        .transparentStatusBar()
                        .init()
                    // The entry page is reached only through jumpByLogin; the status bar is
                    // restyled before the login check runs.
                    nav().jumpByLogin {
                        it.navigateAction(R.id.action_discoverFragment_to_consultEnterFragment)
                    }
                }

            })
        })

        // Replaces the relaxation video list with each successful result.
        requestHomeViewModel.videoRecom.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { data ->
             mDiscoverRelaxLiveAdapter.setList(data)
            })
        })

        // Replaces the consultant list with each successful result.
        requestHomeViewModel.consultantRecom.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { data ->
                mDiscoverConsultdapter.setList(data)
            })
        })

        requestHomeViewModel.roomNewlist.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { data ->
                if (data.size==0||data.size==1) mDatabind.layoutLive.visibility = View.GONE
                else {
                    // At most four rooms are shown, in an even count: 0 or 1 rooms hide the
                    // section, 2 or 3 show the first two, and 5 shows the first four.
                    val list = ArrayList<RoomNewlistResponse>()
                    mDatabind.layoutLive.visibility =View.VISIBLE
                    if (data.size==2||data.size==3) {
                        list.add(data[0])
                        list.add(data[1])
                    }else if (data.size>3){
                        list.add(data[0])
                        list.add(data[1])
                        list.add(data[2])
                        list.add(data[3])
                    }
                    mDiscoverRecommendLiveAdapter.setList(list)
                }
            })
        })


        // On success the owner id and full room data are cached before any navigation, so the
        // details page can read them from CacheUtil.
        requestHomeViewModel.mJoinLiveResult.observe(viewLifecycleOwner,{resultState ->
            parseState(resultState,{result->
                // 存储数据
                // 1、当前会议直播间得房主ID
                CacheUtil.consultUserID = result.consultantRelResponse.consultantId.toString()
                // 2、直播间的数据
                CacheUtil.consultInfo = result
                // 3 判断自己如果是房主的话 弹出提示
                if (CacheUtil.userID == result.consultantRelResponse.consultantId.toString()){
                    dismissLoadingLive()
                    showNormalToast("你是房主")
                }else{
                    Utils.runOnUiThread {
                        // The cached conference stream is cleared before entering the new room.
                        CacheUtil.eMConferenceStream = null
                        dismissLoadingLive()
                        nav().navigateAction(R.id.action_liveFragment_to_liveDetailsFragment, Bundle().apply { putParcelable("LiveDetailsData", result) })
                    }
                }
            },{
                // Loading is dismissed first, so every error code, including unlisted ones, ends
                // the spinner.
                dismissLoadingLive()
                // 错误处理
                when (it.errCode) {
                    // token失效  需要 刷新token
                    40400 ->{
                        // Sends both tokens; the outcome is handled by the mRefreshTokenResult
                        // observer below.
                        requestHomeViewModel.refreshToken(CacheUtil.accessToken, CacheUtil.refreshToken)
                    }
                    // refresh token 过期
                    40401 ->{
                        showLogout()
                    }
                    // These two codes show the server's own error message.
                    500005,500010 -> {
                        showNormalToast(it.errorMsg)
                    }
                }
            })
        })

        // A successful refresh stores both new tokens and marks the user logged in; of the errors,
        // only 40401 is acted on.
        requestHomeViewModel.mRefreshTokenResult.observe(viewLifecycleOwner,{resultState ->
            parseState(resultState,{result->
                CacheUtil.isLogin = true
                CacheUtil.accessToken = result.accessToken
                CacheUtil.refreshToken = result.refreshToken
            },{
                when (it.errCode) {
                    // refresh token 过期
                    40401 ->{
                        // Clears login state before showing the dialog, so later requests use an
                        // empty token even if the user cancels.
                        CacheUtil.isLogin = false
                        CacheUtil.accessToken = ""
                        CacheUtil.refreshToken = ""
                        showLogout()
                    }
                }
            })
        })

    }

    /**
     * 登录超时提示，退出后跳转登录页
     */
    fun showLogout() {
        // Only the positive button clears cookies, the user record, user id, conference, user
        // name, user type and access token, then opens the register page; cancelling changes
        // nothing.
        showMessage("登录超时,请重新登录", positiveButtonText = "退出", positiveAction = {
            NetworkApi.INSTANCE.cookieJar.clear()
            // 清除用户信息
            CacheUtil.user = null
            // 将自己从用户中清除
            CacheUtil.userID = ""
            // 清除会议信息
            val conference = ConferenceInfo.getInstance();
            conference.conference = null
            PreferenceManager.getInstance().currentUserName = ""
            CacheUtil.userType = ""
            CacheUtil.accessToken = ""
            //跳转登录
            nav().navigateAction(R.id.action_to_registerFragment)
        }, negativeButtonText = "取消")
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in initView; because it runs in onDestroy, events can
        // still arrive while the view is destroyed but the fragment remains.
        EventBus.getDefault().unregister(this)
    }

    fun liveVideo(){
        nav().navigateAction(R.id.action_to_liveVideoFragment)
    }

    fun consult(){
        // Posts "go_consult" for another subscriber; this fragment's own Event handler ignores
        // that message.
        EventBus.getDefault().post(MessageEvent("go_consult"))
    }

    fun live(){
        // Posts "go_live"; the Event handler here does not react to it either.
        EventBus.getDefault().post(MessageEvent("go_live"))
    }

    /**
     * Runs on the main thread; after "login_success" it reloads the four lists with the new access
     * token, without showing the loading page or requesting daily luck.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: MessageEvent) {
        when (messageEvent.message) {
            "login_success" -> {
                requestHomeViewModel.getBannerData()
                requestHomeViewModel.getVideoRecom(CacheUtil.accessToken)
                requestHomeViewModel.getRoomNewlist(CacheUtil.accessToken)
                requestHomeViewModel.getConsultantRecom(CacheUtil.accessToken)
            }
        }
    }
}
