/*
 * Builds the user's "me" screen. It shows a header with name, ID, avatar and sign image, a menu
 * list sent by the server, an optional invite banner, and click handlers that open other pages.
 * Results from RequestMeViewModel's LiveData reach createObserver, which filters the menu and
 * fills the adapter. Changes to appViewModel.userInfo and EventBus messages start new loads of
 * profile, menu and main-page data. Most clicks go through nav().jumpByLogin with an action object
 * made by the private factory functions at the bottom. The EventBus registration made in initView
 * is undone in onDestroy.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.hideSoftKeyboard
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.showMessage
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.network.NetworkApi
import com.dalnonor.touhaoxingzuo.app.network.stateCallback.ListDataUiState
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo
import com.dalnonor.touhaoxingzuo.data.model.bean.MenuItemResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.MenuResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentMeBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.MenuItemAdapter
import com.dalnonor.touhaoxingzuo.ui.fragment.live.entity.PreferenceManager
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.ConferenceInfo
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestMeViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.MeViewModel
import kotlinx.android.synthetic.main.fragment_me.*
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import per.goweii.anylayer.Layer

class MeFragment : BaseFragment<MeViewModel, FragmentMeBinding>() {

    private val TAG = this.javaClass.simpleName
    /**
     * Scoped to this fragment through viewModels(). It sends the profile, menu, main-page and
     * token requests whose results createObserver subscribes to.
     */
    val requestMeViewModel: RequestMeViewModel by viewModels()
    /**
     * Never assigned in this class. invitationCode dismisses it only when it is non-null and the
     * redemption succeeds.
     */
    var invitationDialog: Layer? = null
    /**
     * Stays null until the first successful, non-empty menu result arrives.
     */
    var menuList: ArrayList<MenuResponse>? = null
    /**
     * Created on first access in initView through the provider factory below. The same instance
     * then serves the RecyclerView, the click listener and setList.
     */
    private val menuItemAdapter: MenuItemAdapter by lazy { createMenuItemAdapter() }
    /**
     * Built from the group-1 "inviteSend" entry in the menu observer. It keeps its previous value
     * if a later menu no longer contains that entry.
     */
    var menuResponse: MenuItemResponse? = null
    /**
     * Unregisters at fragment destruction, not view destruction, so Event can still receive
     * messages while the view is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Delivered on the main thread. "update_me_info" reloads only the menu; invitationCode posts
     * it after every response. "update_tag" reloads main-page data. Any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: MessageEvent) {
        when(messageEvent.message){
            "update_me_info"->{
                requestMeViewModel.getAppMenu(true)
            }
            "update_tag"->{
                requestMeViewModel.getMainPageData()
            }
        }
    }
    /**
     * Fills the header from the cached appViewModel user before any request. It then sets up
     * pull-to-refresh, registers with EventBus and routes menu clicks by each item's code.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()
        val userInfo=appViewModel.userInfo.value
        userInfo?.let{
            mViewModel.name.set(userInfo.nickname)
        }
        appViewModel.userInfo.value?.let {
            // Shows the plain userId. The userInfo observer in createObserver later writes it
            // again with an "ID：" prefix.
            mViewModel.info.set(it.userId.toString())
        }
        // Keeps the user as it was at this moment. The userInfo observer does not update this
        // field.
        appUserInfo= appViewModel.userInfo.value
        //用户信息
        appViewModel.userInfo.value?.let{
            mViewModel.imageUrl.set(it.headUrl)
        }
        // The sign image loads only when a user exists and the view model already holds a sign
        // URL. Glide gets the application context, so the load is not bound to this fragment's
        // lifecycle.
        if(appViewModel.userInfo.value != null && mViewModel.signUrl!=null){
            Glide.with(appContext).load(mViewModel.signUrl).into(mIvSign)
        }

        //初始化刷新
        me_swipe.init {
            // A pull-to-refresh makes the same three requests as lazyLoadData, without setting
            // isRefreshing first.
            requestMeViewModel.getMyInfo()
            requestMeViewModel.getAppMenu(true)
            requestMeViewModel.getMainPageData()
        }
        // This registration lets Event receive the update_me_info and update_tag messages.
        EventBus.getDefault().register(this)
        // A vertical list that is not reversed.
        val gridLayout = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        recyclerView?.init(gridLayout, menuItemAdapter, false)
        // Routes by exact string match on the clicked item's code. Any code not listed here goes
        // to MenuItemClickListener in the else branch.
        menuItemAdapter.setOnItemClickListener{ adapter, view, position ->
            when (menuItemAdapter.data[position].code) {
                //新增内容
                "newCheck" -> {
                    // Every jumpByLogin branch in this when passes the shared inDevelopment
                    // lambda, which only shows a toast, so none of these codes opens a page.
                    nav().jumpByLogin(newCheckCallback())
                }
                //群发任务
                "massTasks" -> {
                    nav().jumpByLogin(massTasksCallback())
                }
                //关于
                "about" -> {
                    // "about" navigates directly, without going through jumpByLogin.
                    nav().navigateAction(R.id.action_meFragment_to_aboutFragment)
                }
                //消息中心
                "msgCenter" -> {
                    nav().jumpByLogin(msgCenterCallback())
                }
                //常见问题
                "commProblem" -> {
                    nav().jumpByLogin(commProblemCallback())
                }
                //嘉宾访谈
                "guestVisit" -> {
                    nav().jumpByLogin(guestVisitCallback())
                }
                //关于会话
                "talkInfo" -> {
                    nav().jumpByLogin(talkInfoCallback())
                }
                //我的问答
                "askAnswer" -> {
                    nav().jumpByLogin(askAnswerCallback())
                }
                "shopping"->{
                    nav().jumpByLogin(shoppingCallback())
                }
                "wxMpQrcode"->{
                    nav().jumpByLogin(wxMpQrcodeCallback())
                }
                "jtmqgm"->{
                    nav().jumpByLogin(jtmqgmCallback())
                }
                "intentSet"->{
                    nav().jumpByLogin(intentSetCallback())
                }
                "birthday"->{
                    nav().jumpByLogin(birthdayCallback())
                }
                "aboutWx"->{
                }
                "wechat"->{
                    // Copies the item's specialText to the clipboard instead of navigating.
                    copy(menuItemAdapter.data[position].specialText)
                }
                else -> {
                    // the codes of the server menu's other handler (wallet, order, feedback, setting, kefu, ...)
                    MenuItemClickListener(this).onItemClick(adapter, view, position)
                }
            }
        }
    }
    /**
     * Posts the invite code with a fixed activity code and the cached access token in a header. On
     * error it only logs and shows a toast. Any response posts "update_me_info". Only a successful
     * one dismisses the dialog and hides the keyboard; a failed one shows the server's
     * errorMessage.
     */
    fun invitationCode(invitation:String){
        OkHttpUtils.post()
            .url("https://app.example:6902/app/active/invite/type")
            .addParams("inviteCode", invitation)
            .addParams("activityCode", "CI")
            .addHeader("accessToken", CacheUtil.getAccessToken())
            .build()
            .execute(object : GenericsCallback<OkBaseResponse>(GsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, i: Int) {
                    LogUtils.e(e)
                    showNormalToast("网络异常，请稍后重试")
                }
                override fun onResponse(response: OkBaseResponse?, i: Int) {
                    LogUtils.e(response.toString())
                    // Posted before success is checked, so a rejected code also reloads the menu
                    // through Event.
                    EventBus.getDefault().post(MessageEvent("update_me_info"))
                    if (response!!.success){
                        showNormalToast("体验券已发放至“券包”")
                        if(invitationDialog!=null){
                            invitationDialog?.dismiss()
                        }
                        hideSoftKeyboard(activity)
                    }else{
                        showNormalToast(response.errorMessage)
                    }
                }
            })
    }
    /**
     * If activity is null, the safe cast gives null and setPrimaryClip is skipped. The ClipData
     * label is null; only the text is set.
     */
    fun copy(data:String){
        val cm = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        // 将文本内容放到系统剪贴板里。
        val mClipData = ClipData.newPlainText(null,data)
        cm?.setPrimaryClip(mClipData)
        showNormalToast("复制成功")
    }
    /**
     * Request results are observed with viewLifecycleOwner, so these observers are dropped when
     * the view is destroyed. The observer objects come from the factories at the bottom.
     */
    override fun createObserver() {
        requestMeViewModel.mAppUserInfoResult.observe(viewLifecycleOwner, userInfoObserver(this))
        requestMeViewModel.mgetAppMenuResult.observe(viewLifecycleOwner, Observer<ListDataUiState<MenuResponse>> {
            // A failed or empty result leaves the adapter and menuList unchanged.
            if (it.isSuccess && it.listData.size>0) {
                // This works on a copy of the delivered list, and menuList refers to that copy, so
                // the removals below also change menuList.
                val listData = ArrayList(it.listData)
                menuList=listData
                // Walks from the last index down to 0, so removing index i does not shift items
                // that are still to be visited. Example: four items with group 1 only at index 1.
                // At i=3 and i=2 both items stay, at i=1 the item is removed leaving three, and
                // then i=0 is checked.
                for (i in listData.size-1 downTo  0){
                    // Group-1 entries never reach the adapter. Only the one coded inviteSend fills
                    // the invite banner, and making it visible is the only visibility change here.
                    if (listData[i].group==1){
                        if(listData[i].code=="inviteSend"){
                            mLLSendYq.visible()
                            // Arguments go in the order specialText, code, icon, href, text,
                            // copied field by field from the menu entry.
                            menuResponse=MenuItemResponse(listData[i].specialText,
                                listData[i].code,
                                listData[i].icon,
                                listData[i].href,
                                listData[i].text)
                            mTvSendYqTxt.text=listData[i].text
                            mIvSendYq.load(listData[i].icon)
                            mIvAppMenuSubTxt.text=listData[i].specialText
                        }
                        listData.removeAt(i)
                    }
                    // 移除后当前下标可能已越界
                    if(i < listData.size && listData[i].code=="wechat"){
                        // Stores the wechat entry's specialText through CacheUtil. The entry
                        // itself stays in the list given to the adapter.
                        CacheUtil.setWechatText(listData[i].specialText)
                    }
                }
                // Replaces the adapter's data with the filtered copy.
                menuItemAdapter.setList(listData)
            }
        })
        requestMeViewModel.mRefreshTokenResult.observe(viewLifecycleOwner, refreshTokenObserver(this))
        requestMeViewModel.mMainPageResult.observe(viewLifecycleOwner, mainPageObserver(this))
        // A non-null user starts the spinner, refreshes name, ID and avatar, and makes all three
        // requests again. Null only resets the two header texts to the logged-out prompt; imageUrl
        // and the sign image keep their last values.
        appViewModel.userInfo.observeInFragment(this, Observer {
            if(it!=null){
                me_swipe.isRefreshing = true
                mViewModel.info.set("ID："+it.userId)
                mViewModel.name.set(it.nickname)
                mViewModel.imageUrl.set(it.headUrl)
                if(it.signUrl!=null){
                    Glide.with(appContext).load(it.signUrl).into(mIvSign)
                }
                requestMeViewModel.getMyInfo()
                requestMeViewModel.getAppMenu(true)
                requestMeViewModel.getMainPageData()
            }else{
                mViewModel.name.set("立即登录")
                mViewModel.info.set("登录体验完善服务！")
            }
        })
    }
    /**
     * Starts the refresh spinner and makes the same three requests a pull-to-refresh does.
     */
    override fun lazyLoadData() {
        //设置界面 业务数据 初始化
        val value = appViewModel.userInfo.value
        me_swipe.isRefreshing = true
        requestMeViewModel.getMyInfo()
        requestMeViewModel.getAppMenu(true)
        requestMeViewModel.getMainPageData()
    }
    override fun layoutId() = R.layout.fragment_me
    override fun onBackPressed(): Boolean {
       return false
    }
    /**
     * Only the positive action changes state. It clears cookies, the cached user, user ID, type
     * and token, the conference, the preference user name and the request view model's user, then
     * opens the register page. Cancel changes nothing.
     */
    fun showLogout() {
        showMessage("请先登录App", positiveButtonText = "登录", positiveAction = {
            NetworkApi.INSTANCE.cookieJar.clear()
            CacheUtil.setUser(null)
            CacheUtil.setUserID("")
            val conferencInfo = ConferenceInfo.getInstance()
            conferencInfo.setConference(null)
            PreferenceManager.getInstance().setCurrentUserName("")
            CacheUtil.setUserType("")
            CacheUtil.setAccessToken("")
            requestMeViewModel.userInfo.value = null
            nav().navigateAction(R.id.action_to_registerFragment)
        }, negativeButtonText = "取消")
    }
    /**
     * Assigned once in initView from appViewModel.userInfo.
     */
    var appUserInfo:AppUserInfo?=null
    /**
     * Builds a wrap-content label with 3dp of horizontal padding, no vertical padding and a 10dp
     * right margin. Its LinearLayout.LayoutParams suit placement inside a LinearLayout row of
     * tags.
     */
    fun getTagView(text:String,textColor:Int,backgroud:Drawable):View{
        val myTextView = TextView(context);
        myTextView.setTextColor(textColor)
        myTextView.setText(text);
        myTextView.setPadding(SizeUtils.dp2px(3f), 0, SizeUtils.dp2px(3f), 0)
        myTextView.background=backgroud
        val tagProms = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        tagProms.rightMargin= SizeUtils.dp2px(10f)
        myTextView.layoutParams = tagProms
        return myTextView
    }
    //点击事件代理
    inner class ProxyClick {
        /**
         * Lets holders of a ProxyClick reach the outer MeFragment. Several factories below receive
         * this ProxyClick instance.
         */
        val fragment get() = this@MeFragment

        fun login() {
            nav().jumpByLogin(loginCallback(this))
        }
        fun userInfo() {
            nav().jumpByLogin(userInfoCallback(this))
        }
        fun consult() {
            nav().jumpByLogin(consultCallback())
        }
        fun inviteSend() {
            nav().jumpByLogin(inviteSendCallback(this))
        }
        fun goConsultInfo() {
            nav().jumpByLogin(goConsultInfoCallback(this))
        }
        fun goConsultLevel() {
            nav().jumpByLogin(goConsultLevelCallback(this))
        }
        //合作伙伴
        fun goPartnerPage() {
            nav().jumpByLogin(goPartnerPageCallback(this))
        }
        //钱包
        fun wallet() {
            nav().jumpByLogin(walletCallback())
        }
        //关注
        fun attention() {
            nav().jumpByLogin(attentionCallback(this))
        }
        //粉丝
        fun fans() {
            nav().jumpByLogin(fansCallback(this))
        }
        //优惠券
        fun discount() {
            nav().jumpByLogin(discountCallback(this))
        }
        //收藏
        fun favorite() {
            nav().jumpByLogin(favoriteCallback())
        }
        //客服
        fun service() {
            // The same number is passed as the dialog message and to the service action, so the
            // dialog shows exactly what the action receives.
            val phone = "13800138000"
            showMessage(phone, "确定拨客服热线？", "确定", serviceCallback(this,phone), "取消")
        }
        //我的反馈
        fun feedback() {
            //跳转反馈界面
            nav().navigateAction(R.id.action_meFragment_to_feedBackFragment)
        }
        //设置
        fun setting() {
            // Like feedback, this navigates directly without jumpByLogin.
            nav().navigateAction(R.id.action_meFragment_to_settingFragment)
        }
        //给app好评
        fun appScore() {
        }
        //推荐给好友
        fun recomFriend() {
        }
    }

    // the menu adapter, observers and click actions, each a class of this package
    private fun createMenuItemAdapter() = MenuItemAdapterProvider()
    /**
     * Each call builds a new observer object that holds this fragment, so it can update the
     * screen.
     */
    private fun userInfoObserver(fragment: MeFragment) = MeFragmentResultObserver(fragment)
    /**
     * Builds the observer for mRefreshTokenResult. Its class is UserInfoObserver, while
     * userInfoObserver above builds a MeFragmentResultObserver.
     */
    private fun refreshTokenObserver(fragment: MeFragment) = UserInfoObserver(fragment)
    private fun mainPageObserver(fragment: MeFragment) = MainPageObserver(fragment)
    private fun loginCallback(click: ProxyClick) = ProxyClickLoginAction(click)
    private fun userInfoCallback(click: ProxyClick) = ProxyClickUserInfoAction(click)
    /**
     * Consult, wallet and favorite return object declarations, so every call gives back the same
     * instance and no ProxyClick is attached.
     */
    private fun consultCallback() = ProxyClickConsultAction
    private fun inviteSendCallback(click: ProxyClick) = ProxyClickInviteSendAction(click)
    private fun goConsultInfoCallback(click: ProxyClick) = ProxyClickGoConsultInfoAction(click)
    private fun goConsultLevelCallback(click: ProxyClick) = ProxyClickGoConsultLevelAction(click)
    private fun goPartnerPageCallback(click: ProxyClick) = ProxyClickGoPartnerPageAction(click)
    private fun walletCallback() = ProxyClickWalletAction
    private fun attentionCallback(click: ProxyClick) = ProxyClickAttentionAction(click)
    private fun fansCallback(click: ProxyClick) = ProxyClickFansAction(click)
    private fun discountCallback(click: ProxyClick) = ProxyClickDiscountAction(click)
    private fun favoriteCallback() = ProxyClickFavoriteAction
    /**
     * Carries the phone number shown in the confirmation dialog, along with the ProxyClick.
     */
    private fun serviceCallback(click: ProxyClick, phone: String) = ProxyClickServiceAction(click, phone)

    // menu codes whose pages this app does not have
    private val inDevelopment: (NavController) -> Unit = { showNormalToast(getString(R.string.wm_dev)) }
    /**
     * Every factory from here down returns the same inDevelopment lambda. It ignores its
     * NavController argument and only shows the wm_dev string as a toast.
     */
    private fun newCheckCallback() = inDevelopment
    private fun massTasksCallback() = inDevelopment
    private fun msgCenterCallback() = inDevelopment
    private fun commProblemCallback() = inDevelopment
    private fun guestVisitCallback() = inDevelopment
    private fun talkInfoCallback() = inDevelopment
    private fun askAnswerCallback() = inDevelopment
    private fun shoppingCallback() = inDevelopment
    private fun wxMpQrcodeCallback() = inDevelopment
    private fun jtmqgmCallback() = inDevelopment
    private fun intentSetCallback() = inDevelopment
    private fun birthdayCallback() = inDevelopment
}
