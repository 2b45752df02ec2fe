/*
 * Runs one live audio room screen, where a consultant (the user whose id matches
 * consultantRelResponse.consultantId) hosts and other users listen, chat, send gifts and queue to
 * join the mic. initView reads the room from the fragment arguments, switches audio to
 * communication mode, joins the conference, prepares the web game panel and wires the buttons.
 * lazyLoadData and createObserver then fetch room state through RequestLiveDetailsViewModel and
 * direct OkHttp posts, whose results arrive in observers and callback helpers. Chat messages and
 * command messages come in through the EMMessageListener methods, and commands are matched by
 * substring to refresh lists, run the game or close the room. onDestroy undoes the audio,
 * receiver, heartbeat and conference setup.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.EMCallBack
import com.hyphenate.EMConferenceListener
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMCallManager
import com.hyphenate.chat.EMCallOptions
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConference
import com.hyphenate.chat.EMConferenceManager
import com.hyphenate.chat.EMConferenceMember
import com.hyphenate.chat.EMConferenceStream
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMStreamParam
import com.hyphenate.chat.EMStreamStatistics
import com.hyphenate.exceptions.HyphenateException
import com.hyphenate.util.EMLog
import com.hyphenate.util.EasyUtils
import com.just.agentweb.AgentWeb
import com.lishang.aop.click.SingleClick
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.mhy.http.okhttp.callback.IGenericsSerializator
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.shuyu.gsyvideoplayer.utils.RawDataSourceProvider
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.ext.view.invisible
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.hideSoftKeyboard
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.Arith
import com.dalnonor.touhaoxingzuo.app.util.BluetoothUtil
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.util.ImageLoader
import com.dalnonor.touhaoxingzuo.app.util.SoftKeyBoardListener
import com.dalnonor.touhaoxingzuo.app.util.Utils
import com.dalnonor.touhaoxingzuo.app.weight.glide.GlideHelper
import com.dalnonor.touhaoxingzuo.app.weight.glide.SimpleCallback
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.DelLiveResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.CreateLiveResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.PayList
import com.dalnonor.touhaoxingzuo.data.model.okhttp.MicRoomMeet
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.RoomUser
import com.dalnonor.touhaoxingzuo.data.model.okhttp.UnPayData
import com.dalnonor.touhaoxingzuo.databinding.FragmentLiveDetailsBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.GiftListAdapter
import com.dalnonor.touhaoxingzuo.ui.adapter.LiveConnMaiUserListAdapter
import com.dalnonor.touhaoxingzuo.ui.adapter.LiveDiscountAdapter
import com.dalnonor.touhaoxingzuo.ui.adapter.LiveMsgAdapter
import com.dalnonor.touhaoxingzuo.ui.adapter.LiveNowMicListAdapter
import com.dalnonor.touhaoxingzuo.ui.adapter.LiveOnlineUserListAdapter
import com.dalnonor.touhaoxingzuo.ui.adapter.LiveTopListAdapter
import com.dalnonor.touhaoxingzuo.ui.adapter.PayListAdapter
import com.dalnonor.touhaoxingzuo.ui.adapter.WalletAdapter
import com.dalnonor.touhaoxingzuo.ui.fragment.live.entity.DimensUtil
import com.dalnonor.touhaoxingzuo.ui.fragment.live.entity.PreferenceManager
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.CommonUtils
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.ConferenceInfo
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.ConferenceMemberInfo
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.ConferenceSession
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.DemoHelper
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.EaseChatMessageList
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestLiveDetailsViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.LiveViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.tools.ScreenUtils
import com.dalnonor.touhaoxingzuo.app.weight.picture.FullyGridLayoutManager
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.OnItemClickListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.data.model.bean.GiftListResponse

import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.HashSet
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlinx.android.synthetic.main.fragment_live_details.view.*

import okhttp3.Call

import org.json.JSONObject

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Acts as its own conference listener (registered in initLiveData, removed in onDestroy) and chat
 * message listener (added in initCharRoomData and onResume, removed in onPause). Most callbacks
 * below move to the UI thread with runOnUiThread before they touch views.
 */
open class LiveDetailsFragment : BaseFragment<LiveViewModel, FragmentLiveDetailsBinding>(), EMConferenceListener,
    EMMessageListener {
    internal var conferenceSession: ConferenceSession? = null
    internal var conference: EMConference? = null
    internal var localStream: EMConferenceStream? = null
    val TAG: String = this.javaClass.simpleName
    /**
     * Remote streams seen by onStreamAdded. The local user's own stream is never added here, and
     * offwheat replays the entries once through onStreamAdded so that each one gets subscribed.
     */
    internal var streamList: MutableList<EMConferenceStream>? = null
    /**
     * User ids of conference admins. onAdminAdded adds an id only if it is not already present,
     * and setRequestBtnState(STATE_AUDIENCE) removes the current user.
     */
    private var adminList: MutableList<String>? = null
    /**
     * Button states passed to setRequestBtnState: STATE_AUDIENCE (0) leads to offwheat and an
     * unpublish, and STATE_TALKER (2) leads to onwheat and a publish.
     */
    var STATE_AUDIENCE = 0
    private val liveMsgAdapter: LiveMsgAdapter by lazy(LiveMsgAdapterFactory)
    internal val liveTopListAdapter: LiveTopListAdapter by lazy(LiveTopListAdapterFactory)
    internal val giftListAdapter: GiftListAdapter by lazy(GiftListAdapterFactory)
    internal val walletAdapter: WalletAdapter by lazy(WalletAdapterProvider)
    internal val liveOnlineUserListAdapter: LiveOnlineUserListAdapter by lazy(LiveOnlineUserListAdapterFactory)
    internal val payListAdapter: PayListAdapter by lazy(PayListAdapterProvider)
    internal val liveConnMaiUserListAdapter: LiveConnMaiUserListAdapter by lazy(LiveConnMaiUserListAdapterFactory)
    internal val liveNowMicListAdapter: LiveNowMicListAdapter by lazy(LiveNowMicListAdapterFactory)
    private val liveDiscountAdapter: LiveDiscountAdapter by lazy(LiveDiscountAdapterFactory)
    internal val requestLiveDetailsViewModel: RequestLiveDetailsViewModel by viewModels()
    /**
     * Single-thread executor, created in initView only when isRoaming is true. While it is null,
     * loadMoreRoamingMessages does nothing and the roaming branch of onConversationInit schedules
     * nothing.
     */
    private var fetchQueue: ExecutorService? = null
    /**
     * Passed to CommonUtils.getConversationType and to the message list. initView sets it to 2
     * again after joinRoom.
     */
    var chatType: Int = 2
    var roomId: String =""
    var isConnMic: Boolean? = false
    internal var isShutUp: Boolean? = false
    private var conferenceListener: EMConferenceListener? = null
    internal var conferenceRole: EMConferenceManager.EMConferenceRole? = null
    /**
     * Member ids tracked for the conference view. removeConferenceView drops one.
     */
    internal var imMembers: HashSet<String> = HashSet()
    internal var STATE_TALKER = 2
    /**
     * Local starlight balance shown in the gift dialog. mHandler subtracts each batch's cost right
     * after calling sendGift. It is read with !!, so it must stay non-null, and it starts at 0.0.
     */
    var mCoin: Double? = 0.0
    /**
     * True while incoming audio is subscribed. voiceDeviceSwitch flips it together with the mute
     * icon.
     */
    internal var isOpen: Boolean = true
    var preWeb: AgentWeb.PreAgentWeb? = null
    var mAgentWeb: AgentWeb? = null
    /**
     * History page size. onConversationInit tops the in-memory messages up to this count, and
     * loadMoreLocalMessage loads this many older messages per call.
     */
    var pagesize = 20
     /**
      * Players for the connection ring. playAdminConnMusic and playUserConnMusic release and
      * replace their own instance on each call, while onDestroy, destoryConference, quitConsult
      * and the cancel and disband commands release them.
      */
     var ijkPlayerAdmin = IjkMediaPlayer()
     var ijkPlayerUser = IjkMediaPlayer()
    var liveResponse: CreateLiveResponse? = null
    /**
     * Last state passed to setRequestBtnState.
     */
    private var btnState = STATE_AUDIENCE
    private var currentUserId:String? = null
    /**
     * Handler bound to the looper of the thread that builds the fragment. It is used for deferred
     * history loading, and onPause clears every pending post on it.
     */
    private var handler = Handler()
    /**
     * Role code: 1 for the consultant and 3 for others, set in initLiveData and refined by
     * checkIsConsultObserver (2 for a user on the mic). PLAY_STOP uses it to choose which game
     * button to show.
     */
    var mUserType:Int? = 3
    /**
     * Gift combo window in milliseconds. Taps closer together than this add to one batch, and the
     * batch is sent this long after the last tap.
     */
    val interval:Long = 500
    /**
     * Timer and task that hold the pending gift batch. delay() replaces the task on every tap.
     */
    private var delayTimer: Timer? = null
    private var task: TimerTask? = null
    /**
     * Number of gifts in the pending batch. It goes back to 1 when a tap comes after the window,
     * and to 0 after every flush.
     */
    var mCount = 0
    /**
     * Gift id of the pending batch. A tap on a different gift flushes the old batch first.
     */
    var mGiftId: String? = null
    internal var chatRoomId: String? = null
    var userListData: ArrayList<RoomUser>? = null
    var payId: String? = null
    var payList: ArrayList<PayList>? = null
    var payData: UnPayData? = null
    /**
     * Time of the previous gift tap, in System.currentTimeMillis units, compared with interval.
     */
    var firstTime: Long = 0
    var isPay = false
    var isPublish = false
    var isRunTime = false
    /**
     * While true, the mic button opens goDownMicDialog to leave the mic instead of starting a join
     * with getDefCoupon. quitConsult sets it back to false.
     */
    var isDownMic = false
    private var isShopGame = false
    private var isShowTaluo = false
    private var bluetoothUtil: BluetoothUtil? = null
    private var listView: ListView? = null
    var mTvjinyan: TextView? = null
    /**
     * Flushes the pending gift batch. The cost is mCount × quotaDouble, computed with Arith. The
     * batch is sent only when the balance is strictly greater than the cost, and the cost is then
     * subtracted locally. Example: mCount 3, quotaDouble 10.0 and mCoin 50.0 give a cost of 30.0,
     * then sendGift(roomId, id, "3") and mCoin 20.0. With mCoin 30.0 the batch is refused. On
     * refusal mStatNo is set, the gift dialog closes and the wallet list is requested for
     * recharging. Either way the timer is cancelled and mCount returns to 0.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                // Any exception in the calculation or the send is printed, and the reset below
                // still runs.
                val mul = Arith.mul(mCount.toDouble(), quotaDouble)
                if (mCoin!! > mul) {
                    val sub = Arith.sub(mCoin!!, mul)
                    if (mCoin!! > sub) {
                        if (mCount == 1) {
                            requestLiveDetailsViewModel.sendGift(roomId,mGiftId.toString(),mCount.toString())
                            mCoin = sub
                        } else if (mCount > 1) {
                            requestLiveDetailsViewModel.sendGift(roomId,mGiftId.toString(),mCount.toString())
                            mCoin = sub
                        }
                        // The label shows the balance after the deduction, formatted by
                        // Utils.doubleTrans.
                        mTvGiftStarNum?.text = "星光：${Utils.doubleTrans(sub)}"
                    } else {
                        mStatNo = "当前星光不足"
                        giftDialog?.dismiss()
                        requestLiveDetailsViewModel.getWalletList("ANDROID")
                    }
                } else {
                    mStatNo = "当前星光不足"
                    giftDialog?.dismiss()
                    requestLiveDetailsViewModel.getWalletList("ANDROID")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Cancelling here also stops the timer when the flush is called directly from a gift
            // tap instead of from the timer.
            delayTimer?.cancel()
            mCount = 0
            super.handleMessage(msg)
        }
    }
    internal var conversation: EMConversation? = null
    private var isRoaming = false
    var isShowUserDialog = false
    var isShowConsultDialog = false
    var mGameUrl =""
    var mStatNo =""
    private var hadIntercept = false
    private var bluetoothReceiver:BluetoothConnectionReceiver = BluetoothConnectionReceiver()
    private var headsetReceiver:HeadsetReceiver = HeadsetReceiver()
    private var bluetoothIsConnected: Boolean = false
    private var audioManager: AudioManager? = null

    /**
     * Sets bluetoothIsConnected only when SCO is both available outside calls and currently on. A
     * null audioManager makes the !! throw.
     */
    private fun checkCurrentBluetoothState() {
        bluetoothIsConnected =
                audioManager!!.isBluetoothScoAvailableOffCall &&
                        audioManager!!.isBluetoothScoOn
    }

    /**
     * Registers one receiver for Bluetooth connection and adapter-state broadcasts and one for
     * wired headset plug broadcasts. initView calls it once, and onDestroy undoes it through
     * unregisterHeadsetReceiver.
     */
    private fun registerHeadsetReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        requireContext().registerReceiver(bluetoothReceiver, intentFilter)
        val headsetIntentFilter = IntentFilter()
        headsetIntentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        requireContext().registerReceiver(headsetReceiver, headsetIntentFilter)
    }
    /**
     * Both unregisters share one try block. If the first throws, for example because the receiver
     * was never registered, the exception is printed and the headset receiver stays registered.
     */
    private fun unregisterHeadsetReceiver() {
        try {
            if (bluetoothReceiver != null) {
                requireContext().unregisterReceiver(bluetoothReceiver)
            }
            if (headsetReceiver != null) {
                requireContext().unregisterReceiver(headsetReceiver)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * A connected Bluetooth device moves audio to SCO, and a disconnected one moves it to the
     * speaker. Other connection states such as connecting are ignored. The adapter turning off or
     * being off also forces the speaker and clears bluetoothIsConnected.
     */
    inner class BluetoothConnectionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED == intent.action) {
                // Missing extras default to -1, which matches none of the checked states, so
                // nothing changes.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1)
                if (state == BluetoothAdapter.STATE_CONNECTED) {
                    changeToBluetooth()
                } else if (state == BluetoothAdapter.STATE_DISCONNECTED) {
                    changeToSpeaker()
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) {
                    changeToSpeaker()
                    bluetoothIsConnected = false
                }
            }
        }
    }
    inner class HeadsetReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_HEADSET_PLUG == intent.action) {
                val state = intent.getIntExtra("state", 0)
                val name = intent.getStringExtra("name")
                val microphone = intent.getIntExtra("microphone", 0)
                // The plug intent's "state" extra is 1 when a wired headset is plugged in and 0
                // when it is removed. Plugging in turns the speaker off; unplugging turns it back
                // on, or returns to Bluetooth when a Bluetooth device is connected.
                if (state == 1) {
                    closeSpeaker()
                } else if (BluetoothUtil().getBlueToothState()) {
                    changeToBluetooth()
                } else {
                    changeToSpeaker()
                }
            }
        }
    }
    /**
     * Acts only when the speakerphone is off. It stops SCO and turns SCO off before it enables the
     * speaker, so output does not stay on the Bluetooth headset. When the speaker is already on,
     * nothing changes, even if SCO is still active.
     */
    private fun changeToSpeaker() {
        audioManager?.apply {
            if (!isSpeakerphoneOn){
                stopBluetoothSco()
                isBluetoothScoOn = false
                isSpeakerphoneOn = true
            }
        }
    }

    private fun closeSpeaker() {
        //这里的关闭扬声器 实际上是切回听筒....
        changeToHeadset()
    }

    /**
     * Starts SCO and turns the speaker off on every call, without checking the current route
     * first.
     */
    private fun changeToBluetooth() {
        audioManager?.apply {
            startBluetoothSco()
            isBluetoothScoOn = true
            isSpeakerphoneOn = false
        }
    }
    /**
     * Only turns the speakerphone off. With the MODE_IN_COMMUNICATION set in initView, output then
     * goes to the earpiece or a plugged wired headset.
     */
    private fun changeToHeadset() {
        audioManager?.apply {
            if (isSpeakerphoneOn)
                isSpeakerphoneOn = false
        }
    }
    /**
     * A tap on the empty root area while the input row is open closes the row, restores the
     * default controls and hides the keyboard. softKeyboardListnenr does the same when the
     * keyboard closes by other means.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (requireView().llinputparent.visibility == View.VISIBLE){
                    visible(requireView().mRlDefaultView)
                    gone(requireView().llinputparent)
                    hideKeyboard()
                }
            }

        })
        softKeyboardListnenr()
    }

    /**
     * Audience heartbeat. Each run calls sendhearteat and posts itself again 60000 ms later, so it
     * repeats every minute until removeCallbacks(userRun). examineuser starts it when a mic
     * request is accepted, and onDestroy, the disband command and an examineuser with "false" stop
     * it.
     */
    var userHandler = Handler()
    var userRun: Runnable = object : Runnable {
        override fun run() {
            LogUtils.e("============咨询者==============发送心跳===============")
            sendhearteat(roomId)
            userHandler.postDelayed(this, 60000)
        }
    }

    /**
     * Consultant heartbeat on the same one-minute cycle. initLiveData starts it for the
     * consultant, and onDestroy stops it.
     */
    var consultHandler = Handler()
    var consultRun: Runnable = object : Runnable {
        override fun run() {
            LogUtils.e("============咨询师==============发送心跳===============")
            sendhearteat(roomId)
            consultHandler.postDelayed(this, 60000)
        }
    }

    /**
     * Copies the shared conference state from the ConferenceInfo singleton, registers this
     * fragment as the conference listener and builds the audio stream parameters. The role then
     * decides publishing: the consultant becomes STATE_TALKER and publishes with audio on, and
     * everyone else becomes STATE_AUDIENCE with audio off. It ends by removing the global
     * listeners that joinRoom installed through DemoHelper.
     */
    internal fun initLiveData() {
        streamList = ConferenceInfo.getInstance().conferenceStreamList
        adminList = ConferenceInfo.getInstance().admins
        localStream = ConferenceInfo.getInstance().localStream
        conference = ConferenceInfo.getInstance().conference
        conferenceListener = this
        conferenceSession = DemoHelper.getInstance().conferenceSession
        EMClient.getInstance().conferenceManager().addConferenceListener(conferenceListener)
        // normalParam must be created before setRequestBtnState below, because publish() does
        // nothing while it is null.
        normalParam = EMStreamParam()
        normalParam!!.streamType = EMConferenceStream.StreamType.NORMAL
        //设置最大码率
        normalParam?.setMaxAudioKbps(510)
        //设置音频采样率
        normalParam?.setAudioSampleRate(48000)
        // consultantId is compared as text with CacheUtil.userID. A null consultantRelResponse or
        // consultantId becomes "null" and falls through to the audience branch.
        if (liveResponse?.consultantRelResponse?.consultantId.toString() == CacheUtil.userID) {
            mUserType = 1
            setRequestBtnState(STATE_TALKER)
            normalParam?.isAudioOff = false
            localStream?.isAudioOff = false
            invisible(requireView().mTvFollows)
            gone(requireView().mIvConnMai)
            gone(requireView().mIvHaveYhq)
            gone(requireView().mIvGift)
            visible(requireView().mIvTaLuoGame)
            requireView().mIvPrivateChat.setBackgroundResource(R.drawable.live_voice_icon)
            // Posting with 0 delay sends the first consultant heartbeat on the next loop pass,
            // then every minute.
            consultHandler.postDelayed(consultRun, 0)
        } else {
            visible(requireView().mIvConnMai)
            mUserType = 3
            // rel == 1 shows the follow button and any other value hides it. This branch uses
            // liveResponse!!, so a missing room response throws here.
            if (liveResponse!!.consultantRelResponse.rel ==1){
                visible(requireView().mTvFollows)
            }else{
                invisible(requireView().mTvFollows)
            }
            visible(requireView().mIvGift)
            gone(requireView().mIvTaLuoGame)
            setRequestBtnState(STATE_AUDIENCE)
            requireView().mIvPrivateChat.setBackgroundResource(R.drawable.live_voice_icon_off)
            normalParam?.isAudioOff = true
            localStream?.isAudioOff = true
        }
        DemoHelper.getInstance().removeGlobalListeners()
    }

    /**
     * Copies consultant and room fields from liveResponse into the header. Each field is applied
     * only when it is non-null, so missing fields keep what the layout shows. liveResponse must
     * already be set, which initView does before calling this.
     */
    private fun initUserView() {
        if (liveResponse!!.consultantRelResponse.nickname!=null){
            requireView().mTvNickName.text = liveResponse!!.consultantRelResponse.nickname
        }
        if (liveResponse!!.loveValue!=null){
            requireView().mTvLoveValue.text = liveResponse!!.loveValue.toString()
        }
        if (liveResponse!!.consultantRelResponse.sign!=null){
            load(requireView().mIvSignUrl,liveResponse!!.consultantRelResponse.sign,0f,RoundedCornersTransformation.CornerType.ALL)
        }
        if (liveResponse!!.roomUserNumber!=null){
            requireView().mTvOnlineUserCount.text = liveResponse!!.roomUserNumber
        }
        if (liveResponse!!.consultantRelResponse.headUrl!=null){
            // The avatar is first fetched as a bitmap through GlideHelper. Only when that callback
            // fires does ImageLoader.userIcon load the same URL into the icon view.
            GlideHelper.with(appContext)
                    .asBitmap()
                    .load(liveResponse!!.consultantRelResponse.headUrl)
                    .getBitmap(object : SimpleCallback<Bitmap>() {
                        override fun onResult(bitmap: Bitmap?) {
                            ImageLoader.userIcon(
                                requireView().mIvLiveUserIcon,
                                liveResponse!!.consultantRelResponse.headUrl
                            )
                        }
                    })
        }
        if (liveResponse!!.backgroundPath!=null){
            load(requireView().mIvLiveBack,liveResponse!!.backgroundPath,0f,RoundedCornersTransformation.CornerType.ALL)
        }
    }

    /**
     * Opens the chat room conversation, creating it if absent (the third argument is true), and
     * marks it all read. In local mode it tops the in-memory messages up from the database. In
     * roaming mode it first fetches a server page on fetchQueue and then does the same top-up.
     */
    protected fun onConversationInit() {
        conversation = EMClient.getInstance().chatManager().getConversation(
                chatRoomId, CommonUtils.getConversationType(chatType), true)
        conversation?.markAllMessagesAsRead()
        if (!isRoaming) {
            val messages = conversation?.allMessages
            val messageCount = messages?.size?:0
            // Loads only when the database holds more than memory and memory holds less than a
            // page. Example: 5 in memory, 50 in total and pagesize 20 load 15 messages older than
            // messages[0]. With nothing in memory, msgId stays null.
            if (messageCount < conversation?.allMsgCount!! && messageCount < pagesize) {
                var msgId: String? = null
                if (messages != null && messages.size > 0){
                    msgId = messages[0].msgId
                }
                conversation?.loadMoreMsgFromDB(msgId, pagesize - messageCount)
            }
        } else {
            // Runs on fetchQueue, off the UI thread, so the HyphenateException that
            // fetchHistoryMessages can throw is caught and printed there. The list is refreshed to
            // its last row only when the fetch succeeds.
            fetchQueue?.execute {
                try {
                    EMClient.getInstance().chatManager().fetchHistoryMessages(chatRoomId, CommonUtils.getConversationType(chatType), pagesize, "")
                    val messages = conversation?.allMessages
                    val messageCount = messages?.size?:0

                    if (messageCount < conversation?.allMsgCount!! && messageCount < pagesize) {
                        var msgId: String? = null
                        if (messages != null && messages.size > 0){
                            msgId = messages[0].msgId
                        }
                        conversation?.loadMoreMsgFromDB(msgId, pagesize - messageCount)
                    }
                    requireView().messageList.refreshSelectLast()
                } catch (e: HyphenateException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Set once onMessageListInit has run. Every refresh from the message callbacks checks it,
     * because messageList cannot be refreshed before init.
     */
    private var isMessageListInited = false
    /**
     * Initializes the message list with the room's system and room notices. A touch on the list
     * hides the keyboard and returns false, so the list still scrolls.
     */
    private fun onMessageListInit() {
        requireView().messageList.init(chatRoomId, chatType,null,liveResponse?.systemNotice,liveResponse?.roomNotice)
        setListItemClickListener()
        requireView().messageList.listView.setOnTouchListener { v, event ->
            hideSoftKeyboard(activity)
            false
        }
        isMessageListInited = true
    }
    /**
     * Attaches messageStatusCallback to any message the list reports as in progress, so its row
     * refreshes as the send moves on.
     */
    protected fun setListItemClickListener() {
        requireView().messageList.setItemClickListener(object : EaseChatMessageList.MessageListItemClickListener {

            override fun onMessageInProgress(message: EMMessage) {
                message.setMessageStatusCallback(messageStatusCallback)
            }

            override fun onResendClick(message: EMMessage): Boolean {
                return false
            }

        })
    }
    /**
     * Shared send-status callback. Success and progress refresh the list only after it is
     * initialized, and errors are only logged.
     */
    protected var messageStatusCallback: EMCallBack = object : EMCallBack {
        override fun onSuccess() {
            if (isMessageListInited) {
                requireView().messageList.refresh()
            }
        }

        override fun onError(code: Int, error: String) {
            Log.i("EaseChatRowPresenter", "onError: $code, error: $error")
        }

        override fun onProgress(progress: Int, status: String) {
            Log.i("onProgress", "onProgress: $progress")
            if (isMessageListInited) {
                requireView().messageList.refresh()
            }
        }
    }
    /**
     * Builds the chat side in order: conversation, list, deferred history load, message listener,
     * then a header row with the room and system notices. Each notice row is shown only when its
     * text is non-null and is hidden otherwise.
     */
    internal fun initCharRoomData() {
        onConversationInit()
        onMessageListInit()
        // setRefreshLayoutListener only posts work. listView, assigned two lines below, is
        // therefore set by the time loadMoreLocalMessage runs.
        setRefreshLayoutListener()
        EMClient.getInstance().chatManager().addMessageListener(this)
        listView = requireView().messageList.listView
        // Inflated with the list as parent so it gets list layout params, but not attached.
        // addHeaderView attaches it below.
        val inflate: View = LayoutInflater.from(appContext).inflate(R.layout.listview_head, listView as ViewGroup, false)
        // Kept in a field so getNoticeObserver can replace the room notice text later.
        mTvWelcomeTxt = inflate.findViewById(R.id.mTvWelcomeTxt)
        val mSysNotice: TextView = inflate.findViewById(R.id.mSysNotice)
        if (liveResponse?.roomNotice!=null){
            visible(mTvWelcomeTxt)
            mTvWelcomeTxt?.text = liveResponse?.roomNotice
        }else{
            gone(mTvWelcomeTxt)
        }
        if (liveResponse?.systemNotice!=null){
            visible(mSysNotice)
            mSysNotice.text = liveResponse?.systemNotice
        }else{
            gone(mSysNotice)
        }
        listView?.addHeaderView(inflate)
    }

    /**
     * Unit price of the last tapped gift, copied from its quota. mHandler multiplies it by mCount.
     */
    var quotaDouble = 0.0
    var feeStr: String? = null
    var localuserProfile: ConferenceMemberInfo? = null
    /**
     * Resets the shared conference state, installs the global listeners and joins the conference.
     * The consultant joins as Admin and gets the mute button enabled at once. Everyone else joins
     * as Talker, and for them onStreamAdded enables the mute button when a stream arrives. The
     * role is also stored in ConferenceInfo.currentrole.
     */
    private fun joinRoom(meetingCode: String?, meetingPWD: String?, chatCode: String?) {
        val username: String = PreferenceManager.getInstance().currentUserName
        // Reset first so streams, profiles and flags from an earlier room do not carry over into
        // this join.
        ConferenceInfo.getInstance().Init()
        if (conferenceSession?.conferenceProfiles != null)
            conferenceSession?.conferenceProfiles!!.clear()
        DemoHelper.getInstance().setGlobalListeners()
        val consultantId = liveResponse?.consultantRelResponse?.consultantId
        if (consultantId.toString() == CacheUtil.userID) {

            conferenceRole = EMConferenceManager.EMConferenceRole.Admin
            ConferenceInfo.getInstance().currentrole =
                    EMConferenceManager.EMConferenceRole.Admin
            requireView().mIvIsMute.isClickable = true
            requireView().mIvIsMute.isEnabled = true
        } else {
            conferenceRole = EMConferenceManager.EMConferenceRole.Talker
            ConferenceInfo.getInstance().currentrole =
                    EMConferenceManager.EMConferenceRole.Talker
        }
        // The callback gets the meeting code, password, current user name and chat code.
        // joinRoomCallBack turns null codes into empty strings.
        EMClient.getInstance().conferenceManager().joinRoom(
                meetingCode, meetingPWD, conferenceRole, joinRoomCallBack(this,meetingCode,meetingPWD,username,chatCode)
        )
    }

    var normalParam: EMStreamParam? = null

    /**
     * Screen setup. It keeps the screen on and reads the room from the "LiveDetailsData" argument
     * before anything uses liveResponse. It then sets communication audio, picks the first route,
     * joins the room, copies the room and chat ids, prepares the web panel and wires the click
     * handlers. The 400 dp bottom panel height is set at the end.
     */
    override fun initView(savedInstanceState: Bundle?) {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        ImmersionBar.with(this).statusBarDarkFont(false,0.2f).navigationBarColor(R.color.white).transparentStatusBar().init()
        arguments?.apply {
            liveResponse = getParcelable("LiveDetailsData")
        }
        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Communication mode stays set for the whole room. onDestroy and the disband command set
        // MODE_NORMAL back.
        audioManager!!.mode = AudioManager.MODE_IN_COMMUNICATION
        registerHeadsetReceiver()

        BluetoothUtil()
        BluetoothUtil().registerBluetoothReceiver(appContext)
        // Audio starts on Bluetooth when BluetoothUtil reports a connected device, and on the
        // speaker otherwise. The receivers registered above keep it updated after that.
        if (BluetoothUtil().getBlueToothState()){
            changeToBluetooth()
        }else{
            changeToSpeaker()
        }
        // joinRoom reads the codes from liveResponse itself, so it can run before roomId and
        // chatRoomId are copied below.
        joinRoom(liveResponse?.meetingCode,liveResponse?.meetingPWD,liveResponse?.chatCode)

        if (isRoaming) {
            fetchQueue = Executors.newSingleThreadExecutor()
        }
        chatType = 2
        // Both ids come from liveResponse with !!, so a missing room response throws here. roomId
        // feeds every server call, and chatRoomId feeds the chat and conversation calls.
        roomId = liveResponse!!.roomId
        chatRoomId = liveResponse!!.chatCode
        gone(requireView().mCvConsultConfigDialog)
        gone(requireView().mCvUserConfigDialog)
        // roomConsultStatus is required here (!!) and seeds CacheUtil.micStatus. quitConsult later
        // sets it to 0.
        CacheUtil.micStatus = liveResponse?.roomConsultStatus!!
        // Builds the web panel inside webcontent with the default progress bar and keeps the ready
        // instance in preWeb. No page is loaded at this point.
        preWeb = AgentWeb.with(this) //传入Activity或者Fragment
                .setAgentWebParent(requireView().webcontent, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)) //传入AgentWeb 的父控件
                .useDefaultIndicator() // 使用默认进度条
                .createAgentWeb() //创建AgentWeb
                .ready()

        var gwManager = LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false)
        requireView().mRvTopList.init(gwManager,liveTopListAdapter,false)

        var nmsManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        requireView().mRvNowMicList?.let {
            it.init(nmsManager,liveNowMicListAdapter,false)
        }
        initUserView()

        // Opens the text input in place of the default controls and shows the keyboard after a
        // short delay.
        requireView().iv_publicchat.setOnClickListener {
            gone(requireView().mRlDefaultView)
            visible(requireView().llinputparent)
            requireView().llinputparent.requestFocus()
            showKeyboard()
        }
        //退出塔罗
        requireView().mShadowExitTaluo.setOnClickListener {
            // Asks the server to stop the game for this room. The PLAY_STOP command restores the
            // layout.
            requestLiveDetailsViewModel.stopGame(roomId)
        }

         requireView().mIvTaLuoGame.setOnClickListener {
             if (Utils.isFastClick()){
                 requestLiveDetailsViewModel.startGame(roomId)
             }
         }
        //发送信息
        requireView().sendInput.setOnClickListener {
            // Only non-blank text after trimming is sent through the view model. Blank input just
            // closes the keyboard. The field is cleared after a send.
            if (Utils.isFastClick()){
                if (requireView().etInput.text.toString().trim().isNotEmpty()){
                    val message = requireView().etInput.text?.trim().toString()
                    requestLiveDetailsViewModel.sendmessage(roomId,message)
                    hideKeyboard()
                    requireView().etInput.setText("")
                }else{
                    hideKeyboard()
                }
            }
        }
        liveTopListAdapter.setOnItemClickListener { adapter, view, position ->
            if (Utils.isFastClick()){
                // position indexes the adapter's own rows (roomUserList or the refreshed user list).
                requestLiveDetailsViewModel.commUserInfo(liveTopListAdapter.data[position].userId.toString())
            }
        }
        // Fetches the balance and the gift list together. giftListObserver opens the gift dialog
        // when the list arrives.
        requireView().mIvGift.setOnClickListener(@SingleClick(10000) {
            if (Utils.isFastClick()){
                requestLiveDetailsViewModel.balance()
                requestLiveDetailsViewModel.getGiftList(roomId)
            }
        })

        //更多操作
        requireView().mIvMoreLiveOperation.setOnClickListener(@SingleClick(5000) {
            if (Utils.isFastClick()){
                // The consultant gets counselorDialog with room management entries, and everyone
                // else gets commUserDialog.
                context?.let { it1 ->
                    if (liveResponse!!.consultantRelResponse.consultantId.toString() == CacheUtil.userID) {
                        counselorDialog(it1)
                    }else{
                        commUserDialog(it1)
                    }
                }
            }
        })
        //查看咨询师信息
        requireView().mIvLiveUserIcon.setOnClickListener(@SingleClick(5000) {
            // Requests the consultant's profile. consultantInfoObserver handles the result.
            requestLiveDetailsViewModel.getConsultantInfoResult(liveResponse!!.consultantRelResponse.consultantId.toString())
        })
        //发送语音
        requireView().mIvPrivateChat.setOnClickListener {
            if (Utils.isFastClick()) {
                voiceSwitch()
            }
        }

        //声音设备开关
        requireView().mIvIsMute.setOnClickListener(@SingleClick(5000) {
            // Toggles the subscription to the remote audio stream. See voiceDeviceSwitch.
            voiceDeviceSwitch()
        })
        requireView().mIvLiveMore.setOnClickListener(@SingleClick(5000) {
            // The consultant must confirm in goExitLive, which deletes the room. Others leave at
            // once through outLive.
            if (liveResponse!!.consultantRelResponse.consultantId.toString() == CacheUtil.userID) {
                goExitLive()
            } else {
                requestLiveDetailsViewModel.outLive(roomId)
            }
        })
        //点赞人数
        requireView().mRlTopListCount.setOnClickListener {
            LogUtils.e("点赞列表：" + liveResponse!!.roomUserList.toString())
            // Replaces the top list with the roomUserList that came with the room response. The
            // list is not fetched again.
            liveTopListAdapter.setList(liveResponse!!.roomUserList)
        }
        //在线用户
        requireView().mTvOnlineUserCount.setOnClickListener(OnlineUserCountClickListener(this))
        //连麦按钮
        requireView().mIvConnMai.setOnClickListener(@SingleClick(5000) {
            if (Utils.isFastClick()){
                // While on the mic (isDownMic), the button offers leaving. Otherwise it starts the
                // join flow by fetching the default coupon.
                if (isDownMic){
                    goDownMicDialog()
                }else{
                    getDefCoupon()
                }
            }
        })
        val layoutParams = requireView().mLLLiveBottom.layoutParams
        // The same 400 dp height is applied again on PLAY_STOP.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = DimensUtil.dp2px(appContext, 400f)
        requireView().mLLLiveBottom.layoutParams = layoutParams
    }

    internal var giftDialog : Layer? = null
    var mTvGiftStarNum: TextView? = null
    var mTvDiaTitle: TextView? = null

    /**
     * Posts a page request for room users, where startNum is the offset and countNum the page
     * size, with the access token header. UserListCallback handles the reply. The refresh commands
     * ask for "0" and "20".
     */
    fun getUserList(roomId: String, startNum: String, countNum: String){
        OkHttpUtils.post()
            .url("https://api.example:6902/live/room/user/list")
            .addParams("roomId", roomId)
            .addParams("startNum", startNum)
            .addParams("countNum", countNum)
            .addHeader("accessToken", CacheUtil.accessToken)
            .build()
            .execute(getUserListCallback(this, GsonGenericsSerializator()))
    }

    var isRefGiftList =false
    /**
     * Same request shape as getUserList, for the mic queue. lazyLoadData asks for the first three
     * entries, and MicListCallback handles the reply.
     */
    fun getOKMicList(roomId: String, startNum: String, countNum: String){
        OkHttpUtils.post()
            .url("https://api.example:6902/live/room/meet/list")
            .addParams("roomId", roomId)
            .addParams("startNum", startNum)
            .addParams("countNum", countNum)
            .addHeader("accessToken", CacheUtil.accessToken)
            .build()
            .execute(getOKMicListCallback(this, GsonGenericsSerializator()))
    }
    var okMicList:List<MicRoomMeet>? = null
    /**
     * Tells the server this user leaves the mic. onDestroy and the disband command call it, and
     * its callback takes no fragment, so the reply does not touch the screen.
     */
    private fun outMic(roomId: String){
        OkHttpUtils.post()
            .url("https://api.example:6902/live/room/meet/out")
            .addParams("roomId", roomId)
            .addHeader("accessToken", CacheUtil.accessToken)
            .build()
            .execute(outMicCallback(GsonGenericsSerializator()))
    }
    /**
     * Reports the answer to a mic request as the text isOK. quitConsult sends "false".
     */
    fun examineuser(roomId: String,isOK:String){
        OkHttpUtils.post()
                .url("https://api.example:6902/live/room/meet/examineuser")
                .addParams("roomId", roomId)
                .addParams("isOK", isOK)
                .addHeader("accessToken", CacheUtil.accessToken)
                .build()
                .execute(object : GenericsCallback<OkBaseResponse>(GsonGenericsSerializator()) {
                    override fun onResponse(response: OkBaseResponse?, id: Int) {
                        LogUtils.e("确认上麦===========================================" + response?.toString() + "=========")
                        // Any server answer to an acceptance starts the audience heartbeat at
                        // once, replacing one already running. Errors are ignored.
                        userHandler.removeCallbacks(userRun)
                        if (isOK != "false") {
                            userHandler.postDelayed(userRun, 0)
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {

                    }
                })
    }
    /**
     * Posts to the same path as outMic, but ReleaseMicCallback receives the fragment, so the reply
     * can update the screen. goDownMicDialog calls it after muting local audio.
     */
    private fun releaseMic(roomId: String){
        OkHttpUtils.post()
            .url("https://api.example:6902/live/room/meet/out")
            .addParams("roomId", roomId)
            .addHeader("accessToken", CacheUtil.accessToken)
            .build()
            .execute(releaseMicCallback(this, GsonGenericsSerializator()))
    }
    var delLiveResponse:DelLiveResponse? = null
    /**
     * One heartbeat post for the room. userRun and consultRun call it every minute.
     */
    private fun sendhearteat(roomId: String){
            OkHttpUtils.post()
                    .url("https://api.example:6902/live/room/meet/sendhearteat")
                    .addParams("roomId", roomId)
                    .addHeader("accessToken", CacheUtil.accessToken)
                    .build()
                    .execute(sendHeartbeatCallback(GsonGenericsSerializator()))
    }

    /**
     * Confirms the join with the server. lazyLoadData calls it once.
     */
    private fun joinLiveConfirm(){
        OkHttpUtils.post()
            .url("https://api.example:6902/live/room/user/confirm")
            .addParams("roomId", roomId)
            .addHeader("accessToken", CacheUtil.accessToken)
            .build()
            .execute(joinLiveConfirmCallback(GsonGenericsSerializator()))
    }


    /**
     * Fetches the user's newest consult order with a GET carrying only the token, no room id.
     * UnpaidCallback handles the reply.
     */
    internal fun unpaid() {
        OkHttpUtils.get()
            .url("https://api.example:6902/order/order/consult/newest")
            .addHeader("accessToken", CacheUtil.accessToken)
            .build()
            .execute(unpaidCallback(this, GsonGenericsSerializator()))
    }

    /**
     * Joins the mic queue with the chosen coupon. JoinMicCallback also receives roomId for
     * follow-up calls.
     */
    internal fun joinMicList(roomId: String, userCouponId: String) {
        OkHttpUtils.post()
            .url("https://api.example:6902/live/room/meet/in")
            .addParams("roomId", roomId)
            .addParams("userCouponId", userCouponId)
            .addHeader("accessToken", CacheUtil.accessToken)
            .build()
            .execute(joinMicListCallback(this, roomId, GsonGenericsSerializator()))
    }

    /**
     * First step of joining the mic from the mic button. DefCouponCallback receives the fragment
     * to continue the flow.
     */
    fun getDefCoupon(){
        OkHttpUtils.post()
                .url("https://api.example:6902/account/account/coupon/default")
                .addHeader("accessToken", CacheUtil.accessToken)
                .build()
                .execute(getDefCouponCallback(this, GsonGenericsSerializator()))
    }

    /**
     * Asks the conference manager to report active speakers, with 300 as the interval argument. It
     * is stopped again in onDestroy, destoryConference and the disband command.
     */
    internal fun startAudioTalkingMonitor() {
        EMClient.getInstance().conferenceManager().startMonitorSpeaker(300)
    }

    private fun stopAudioTalkingMonitor() {
        EMClient.getInstance().conferenceManager().stopMonitorSpeaker()
    }

    /**
     * Sets the local stream id. With a null origin id it also stamps the current user name onto
     * localStream. Both paths do nothing when localStream is null.
     */
    internal fun addOrUpdateStreamList(originStreamId: String?, targetStreamId: String) {
        if (originStreamId != null) {
            localStream?.streamId = targetStreamId
        } else {
            localStream?.username = EMClient.getInstance().currentUser
            localStream?.streamId = targetStreamId
        }
    }

    /**
     * A null publish id does nothing, so calling offwheat before anything was published is
     * harmless.
     */
    private fun unpublish(publishId: String?) {
        if (publishId != null) {

            EMClient.getInstance().conferenceManager().unpublish(
                    publishId, unpublishCallback()
            )
        }
    }
    /**
     * Publishes the local audio stream with normalParam. The stream id is set to "local-stream"
     * until PublishValueCallback gets the real one, and clarity-first is switched on in the call
     * options beforehand. It does nothing when normalParam is null.
     */
    private fun publish() {
        if (normalParam != null) {
            EMLog.i(TAG, "publish start, params: $normalParam")
            addOrUpdateStreamList(null, "local-stream")
            val callManager: EMCallManager = EMClient.getInstance().callManager()
            val callOptions: EMCallOptions = callManager.getCallOptions()
            callOptions.setClarityFirst(true)
            EMClient.getInstance().conferenceManager().publish(normalParam, publishCallback(this))
        }
    }

    /**
     * Chains three bottom dialogs: the queue dialog's confirm opens orderInfoDialog, and that
     * dialog's pay button opens orderSuccessDialog. Each listed button also closes its own dialog.
     */
    private fun queueMaiList(context: Context){
        AnyLayer.dialog(context)
                .contentView(R.layout.live_logout_mai_dialog)
                .gravity(Gravity.BOTTOM)
                .backgroundDimDefault()
                .swipeDismiss(8)
                .onClickToDismiss(object : Layer.OnClickListener {
                    override fun onClick(layer: Layer, v: View) {
                        when (v.id) {
                            com.selrora.one_constellation.R.id.mBtnConfirm -> {
                                orderInfoDialog(context)
                            }
                        }
                    }
                }, *intArrayOf(com.selrora.one_constellation.R.id.mBtnConfirm, R.id.mBtnCancel))
                .show()
    }

    private fun orderInfoDialog(context: Context){
        AnyLayer.dialog(context)
                .contentView(R.layout.live_order_info)
                .gravity(Gravity.BOTTOM)
                .backgroundDimDefault()
                .swipeDismiss(8)
                .onClickToDismiss(object : Layer.OnClickListener {
                    override fun onClick(layer: Layer, v: View) {
                        when (v.id) {
                            R.id.mBtnWeiChatPay -> {
                                orderSuccessDialog(context)
                            }
                        }
                    }
                }, *intArrayOf(R.id.mBtnWeiChatPay))
                .show()
    }

    private fun orderSuccessDialog(context: Context){
        AnyLayer.dialog(context)
                .contentView(R.layout.live_finish_order_info)
                .gravity(Gravity.BOTTOM)
                .backgroundDimDefault()
                .swipeDismiss(8)
                .onClickToDismiss(orderSuccessClickListener, *intArrayOf(R.id.mBtnFinishOrder))
                .show()
    }

    /**
     * Keeps the input row and the default controls in step with the keyboard: a shown keyboard
     * swaps in the input row and a hidden one swaps it back. It is registered on the activity only
     * when one is attached.
     */
    private fun softKeyboardListnenr() {
        activity?.let {
            SoftKeyBoardListener.setListener(it, object :
                    SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    gone(requireView().mRlDefaultView)
                    visible(requireView().llinputparent)
                }

                override fun keyBoardHide(height: Int) {
                    visible(requireView().mRlDefaultView)
                    gone(requireView().llinputparent)
                }
            })
        }
    }

    /**
     * Requires an attached activity. A null activity makes the cast to InputMethodManager throw.
     */
    private fun hideKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().etInput.windowToken, 0)
    }

    /**
     * Runs 100 ms later on a Timer thread, after the caller has made the input row visible and
     * requested focus, and forces the keyboard open for etInput.
     */
    private fun showKeyboard() {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(requireView().etInput, InputMethodManager.SHOW_FORCED)
            }
        }, 100)
    }

    /**
     * Audience menu: clear hides the overlay controls and report only shows a toast. mTvCloseMai
     * only closes the dialog.
     */
    private fun commUserDialog(context: Context) {
        AnyLayer.dialog(context)
                .contentView(R.layout.live_more_right)
                .gravity(Gravity.BOTTOM)
                .backgroundDimDefault()
                .swipeDismiss(8)
                .onClickToDismiss(object : Layer.OnClickListener {
                    override fun onClick(layer: Layer, v: View) {
                        when (v.id) {
                            R.id.mTvClear -> clearLiveView()
                            R.id.mTvJuBao -> Toast.makeText(
                                    appContext,
                                    "举报",
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }, *intArrayOf(R.id.mTvCloseMai,R.id.mTvClear, R.id.mTvJuBao))
                .show()
    }


    /**
     * Follows the consultant. A successful reply hides the follow button, and a failed one shows
     * it again. view? is used because the reply can arrive after the view is gone. Network errors
     * are ignored.
     */
    fun goFollow(hisId:String){
        OkHttpUtils.post()
            .url("https://api.example:6902/user/common/user/follow")
            .addParams("hisId", hisId)
            .addHeader("accessToken", CacheUtil.accessToken)
            .build()
            .execute(object : GenericsCallback<OkBaseResponse>(GsonGenericsSerializator()) {
                override fun onResponse(response: OkBaseResponse?, id: Int) {
                    if (response!!.success){
                       invisible(view?.mTvFollows)
                    }else{
                        visible(view?.mTvFollows)
                    }
                }
                override fun onError(call: Call, e: Exception, id: Int) {
                }
            })
    }

    /**
     * Hides every overlay control and shows only mIvShowLive, whose click brings the controls back
     * through showLiveView.
     */
    private fun clearLiveView() {
        gone(requireView().mLlTop3User)
        gone(requireView().mLLLiveInfoView)
        gone(requireView().mShadowExitTaluo)
        gone(requireView().mRlTopListCount)
        gone(requireView().mIvLiveMore)
        gone(requireView().mIvLiveShare)
        gone(requireView().mChronometer)
        gone(requireView().mShadowMaiList)
        gone(requireView().messageList)
        gone(requireView().mIvConnMai)
        gone(requireView().mIvHaveYhq)
        gone(requireView().mIvTaLuoGame)
        gone(requireView().mLiveBottom)
        visible(requireView().mIvShowLive)
    }

    /**
     * Reverses clearLiveView. While the game runs (isShowTaluo), the consultant also gets the
     * exit-game button and mLLLiveBottom is shown. Otherwise the consultant gets the start-game
     * button. The timer comes back only if isRunTime is set, and others always get the mic button.
     */
    private fun showLiveView() {
        if (isShowTaluo) {
            visible(requireView().mLlTop3User)
            visible(requireView().mLLLiveInfoView)
            visible(requireView().mShadowExitTaluo)
            visible(requireView().mRlTopListCount)
            if (isRunTime){
                visible(requireView().mChronometer)
            }
            visible(requireView().mIvLiveMore)
            visible(requireView().mIvLiveShare)
            visible(requireView().mShadowMaiList)
            visible(requireView().mLLLiveBottom)
            visible(requireView().messageList)
            if (liveResponse!!.consultantRelResponse.consultantId.toString() == CacheUtil.userID) {
                gone(requireView().mIvConnMai)
                visible(requireView().mShadowExitTaluo)
                gone(requireView().mIvTaLuoGame)
            } else {
                visible(requireView().mIvConnMai)
                gone(requireView().mShadowExitTaluo)
                gone(requireView().mIvTaLuoGame)
            }
            visible(requireView().mLiveBottom)
            gone(requireView().mIvShowLive)
        } else {
            visible(requireView().mLlTop3User)
            visible(requireView().mLLLiveInfoView)
            gone(requireView().mShadowExitTaluo)
            visible(requireView().mRlTopListCount)
            if (isRunTime){
                visible(requireView().mChronometer)
            }
            visible(requireView().mIvLiveMore)
            visible(requireView().mIvLiveShare)
            visible(requireView().mShadowMaiList)
            visible(requireView().messageList)
            if (liveResponse!!.consultantRelResponse.consultantId.toString() == CacheUtil.userID) {
                gone(requireView().mIvConnMai)
                visible(requireView().mIvTaLuoGame)
            } else {
                visible(requireView().mIvConnMai)
                gone(requireView().mIvTaLuoGame)
            }
            visible(requireView().mLiveBottom)
            gone(requireView().mIvShowLive)
        }
    }

    /**
     * Taken from the counselor dialog on each of its clicks, so other code can change the label
     * later.
     */
    var mTvStopConnMai: TextView? = null

    /**
     *
     * 房主操作
     *
     */
    private fun counselorDialog(context: Context) {
        // Consultant menu: banned list and welcome text open their screens with roomId, clear
        // hides the overlay, and photo only shows a toast. CounselorDialogBinder is bound before
        // the click listener.
        AnyLayer.dialog(context)
                .contentView(R.layout.counselor_live_more_right)
                .gravity(Gravity.BOTTOM)
                .backgroundDimDefault()
                .swipeDismiss(8)
                .bindData(CounselorDialogBinder(this)).onClickToDismiss(object : Layer.OnClickListener {
                    override fun onClick(layer: Layer, v: View) {
                        // mTvStopConnMai's own click (CounselorDialogBinder, bound after this one)
                        // pauses or reopens the queue and keeps the dialog open.
                        mTvStopConnMai = layer.getView<TextView>(R.id.mTvStopConnMai)
                        when (v.id) {
                        R.id.mTvBannedList -> {
                                nav().navigateAction(
                                        R.id.action_liveDetailsfragment_to_bannedListFragment, bundleOf("roomId" to roomId)
                                )
                            }
                            R.id.mTvClear -> clearLiveView()
                            R.id.mTvInsertPhoto -> Toast.makeText(
                                    appContext,
                                    "图片",
                                    Toast.LENGTH_SHORT
                            ).show()

                            R.id.mTvWelcomeTxt -> {
                                nav().navigateAction(
                                        R.id.action_liveDetailsfragment_to_welcomeTxtSetFragment,
                                        bundleOf(
                                                "roomId" to roomId
                                        )
                                )
                            }
                        }
                    }
                }, *intArrayOf(R.id.mTvBannedList,R.id.mTvStopConnMai, R.id.mTvClear,R.id.mTvWelcomeTxt))
                .show()
    }

    /**
     * Asks before leaving the mic. Confirm mutes both the stream parameters and the local stream,
     * shows the muted icon and calls releaseMic. Cancel only closes the dialog.
     */
    internal fun goDownMicDialog() {
        AnyLayer.dialog(requireContext())
                .contentView(R.layout.live_down_mic_dialog)
                .gravity(Gravity.BOTTOM)
                .backgroundDimDefault()
                .swipeDismiss(8)
                .onClickToDismiss(object : Layer.OnClickListener {
                    override fun onClick(layer: Layer, v: View) {
                        when (v.id) {
                            R.id.mBtnCancel -> layer.dismiss()
                            com.selrora.one_constellation.R.id.mBtnConfirm -> {
                                layer.dismiss()
                                normalParam?.isAudioOff = true
                                localStream?.isAudioOff = true
                                requireView().mIvPrivateChat.setBackgroundResource(R.drawable.live_voice_icon_off)
                                releaseMic(liveResponse!!.roomId)
                            }
                        }
                    }
                }, *intArrayOf(com.selrora.one_constellation.R.id.mBtnConfirm, R.id.mBtnCancel))
                .show()
    }

    /**
     * Confirmation before the consultant ends the room. Confirm calls delLive, and delLiveObserver
     * handles the reply.
     */
    private fun goExitLive() {
        AnyLayer.dialog(requireContext())
                .contentView(R.layout.live_exit_dialog)
                .gravity(Gravity.BOTTOM)
                .backgroundDimDefault()
                .swipeDismiss(8)
                .onClickToDismiss(object : Layer.OnClickListener {
                    override fun onClick(layer: Layer, v: View) {
                        if (v.id == com.selrora.one_constellation.R.id.mBtnConfirm) {
                            requestLiveDetailsViewModel.delLive(liveResponse!!.roomId)
                        }
                    }
                }, *intArrayOf(com.selrora.one_constellation.R.id.mBtnConfirm, R.id.mBtnCancel))
                .show()
    }

    var mTvWelcomeTxt: TextView? = null

    /**
     * Set when PLAY_START arrives.
     */
    private var isStartGame = false

    /**
     * Records the state, then unpublishes for STATE_AUDIENCE (also dropping the current user from
     * adminList) or publishes for STATE_TALKER. Other values only record the state.
     */
    internal fun setRequestBtnState(state: Int) {
        btnState = state
        if (state == STATE_AUDIENCE) {
            offwheat()
            if (adminList != null && adminList!!.contains(EMClient.getInstance().currentUser)) {
                adminList!!.remove(EMClient.getInstance().currentUser)
            }

        } else if (state == STATE_TALKER) {
            onwheat()
        }
    }

    private fun onwheat() {
        publish()
    }

    /**
     * Unpublishes the normal stream if one is published. The first call after ConferenceInfo.Init
     * also replays every stream already in streamList through onStreamAdded so that it gets
     * subscribed. Initflag then stops later calls from replaying again.
     */
    private fun offwheat() {
        if (conference != null && conference!!.getPubStreamId(EMConferenceStream.StreamType.NORMAL) != null) {
            unpublish(conference!!.getPubStreamId(EMConferenceStream.StreamType.NORMAL))
        }
        if (!ConferenceInfo.Initflag) {
            if (streamList!!.size > 0) {
                for (i in streamList!!.indices) {
                    onStreamAdded(streamList!![i])
                }
            }
            ConferenceInfo.Initflag = true
        }
    }

    private fun removeConferenceView(userId: String) {
        imMembers.remove(userId)
    }

    /**
     * Resolves the stream to its member, strips the member name with EasyUtils.useridFromJid and
     * adds that id to adminList once. Unknown stream ids are ignored.
     */
    override fun onAdminAdded(streamId: String) {
        EMLog.i(TAG, "onAdminAdd :$streamId")
        val member: EMConferenceMember? = ConferenceInfo.getInstance().getConferenceStream(streamId)
        if (member != null) {
            val username: String = EasyUtils.useridFromJid(member.memberName)
            if (!adminList!!.contains(username)) {
                adminList!!.add(username)
            }
        }
    }

    /**
     * First data load: game play URL, join confirmation, game status, and the first three entries
     * of the mic queue.
     */
    override fun lazyLoadData() {
        requestLiveDetailsViewModel.getplayurl(roomId,CacheUtil.accessToken)
        joinLiveConfirm()
        requestLiveDetailsViewModel.getplaystatus(roomId)
        getOKMicList(roomId,"0","3")
    }

    /**
     * Binds every view model result to its observer on viewLifecycleOwner, so results stop
     * arriving once the view is destroyed. Examine, kick-out and unpaid results are parsed with
     * handlers that take no screen action.
     */
    override fun createObserver() {
        requestLiveDetailsViewModel.apply {
            mPlayUrlResult.observe(viewLifecycleOwner, playUrlObserver(this@LiveDetailsFragment))
            mWalletListResult.observe(viewLifecycleOwner,walletListObserver(this@LiveDetailsFragment))
            mExamineconsultantResult.observe(viewLifecycleOwner,{
                resultState ->  parseState(resultState,examineConsultantHandler)
            })
            mGetStatusResult.observe(viewLifecycleOwner,getStatusObserver(this@LiveDetailsFragment))
            mCheckisconsultResult.observe(viewLifecycleOwner,checkIsConsultObserver(this@LiveDetailsFragment))
            mGetnoticeResult.observe(viewLifecycleOwner,getNoticeObserver(this@LiveDetailsFragment))
            mUserCountResult.observe(viewLifecycleOwner,userCountObserver(this@LiveDetailsFragment))
            mMicStatusResult.observe(viewLifecycleOwner,micStatusObserver(this@LiveDetailsFragment))
            mSuspendstatusResult.observe(viewLifecycleOwner,suspendStatusObserver(this@LiveDetailsFragment))
            mOpenMicResult.observe(viewLifecycleOwner,openMicObserver(this@LiveDetailsFragment))
            mConsultantFeeResult.observe(viewLifecycleOwner,consultantFeeObserver(this@LiveDetailsFragment))
            mDefCouponResult.observe(viewLifecycleOwner,defCouponObserver)
            mKickoutResult.observe(viewLifecycleOwner,{
                resultState ->  parseState(resultState,kickoutHandler)
            })
            mShutupInResult.observe(viewLifecycleOwner,shutupInObserver(this@LiveDetailsFragment))
            mShutupOutResult.observe(viewLifecycleOwner,shutupOutObserver(this@LiveDetailsFragment))
            // The card's user is shut up in this room: its button offers 解除禁言.
            mShutupStatusResult.observe(viewLifecycleOwner,{
                resultState ->  parseState(resultState,{ if (it == true) ShutUpHandler(shutupInObserver(this@LiveDetailsFragment))(it) })
            })
            mDelLiveResult.observe(viewLifecycleOwner,delLiveObserver(this@LiveDetailsFragment))
            mConsultantInfoResult.observe(viewLifecycleOwner,consultantInfoObserver(this@LiveDetailsFragment))
            mOutLiveResult.observe(viewLifecycleOwner,outLiveObserver(this@LiveDetailsFragment))
            mUnpaidResult.observe(viewLifecycleOwner,{
                    resultState ->  parseState(resultState,{ })
            })
            mPayResult.observe(viewLifecycleOwner,payObserver(this@LiveDetailsFragment))
            mSendMsgResult.observe(viewLifecycleOwner,sendMsgObserver)
            mSendGiftResult.observe(viewLifecycleOwner,sendGiftObserver)
            mCommUserInfoResult.observe(viewLifecycleOwner,commUserInfoObserver(this@LiveDetailsFragment))
            mBalanceResult.observe(viewLifecycleOwner,balanceObserver(this@LiveDetailsFragment))
            mGiftListResult.observe(viewLifecycleOwner,giftListObserver(this@LiveDetailsFragment))
            mUserListResult.observe(viewLifecycleOwner,{
                    resultState ->  parseState(resultState,userListHandler)
            })
            mGetlovevalueResult.observe(viewLifecycleOwner,getLoveValueObserver(this@LiveDetailsFragment))

        }
    }

    /**
     * Builds a label view for tags with 3 dp horizontal padding, the given background and a 10 dp
     * right margin, sized to wrap its text.
     */
    fun getTagView(
            text: String,
            textColor: Int,
            backgroud: Drawable
    ): View {
        val textView = TextView(context)
        textView.setTextColor(textColor)
        textView.text = text
        textView.setPadding(
                SizeUtils.dp2px(3f),
                0,
                SizeUtils.dp2px(3f),
                0
        )
        textView.background = backgroud
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.rightMargin = SizeUtils.dp2px(10f)
        textView.layoutParams = layoutParams
       return textView
    }

    /**
     * Shows the rating dialog, whose content ScoreDataBinder fills.
     */
    fun score(){
        AnyLayer.dialog(mActivity)
                .contentView(R.layout.live_order_score)
                .gravity(Gravity.BOTTOM)
                .backgroundDimDefault()
                .swipeDismiss(8)
                .bindData(scoreDataBinder)
                .show()
    }

    /**
     * Schedules the gift batch to flush interval ms from now. The previous task is cancelled
     * first, so a burst of taps leads to one flush 500 ms after the last tap. The flush reaches
     * mHandler by message, so it runs on that handler's thread.
     */
    internal fun delay() {
        task?.cancel()
        task = object : TimerTask() {
            override fun run() {
                val message = Message()
                mHandler.sendMessage(message)
            }
        }
        delayTimer = Timer()
        delayTimer?.schedule(task, interval)
    }

    /**
     * On the UI thread, enables the mute button, stores the stream in CacheUtil, makes sure a
     * profile list exists, adds other users' streams to streamList and subscribes to the stream. A
     * null stream only enables the button.
     */
    override fun onStreamAdded(stream: EMConferenceStream?) {
        activity?.runOnUiThread {
            requireView().mIvIsMute.isClickable = true
            requireView().mIvIsMute.isEnabled = true
            LogUtils.e("有流加入 ============== $stream")
            if (stream == null) {
                return@runOnUiThread
            }
            CacheUtil.eMConferenceStream = stream
            var conferenceProfiles: MutableList<ConferenceMemberInfo>? = conferenceSession!!.conferenceProfiles
            if (conferenceProfiles == null) {
                conferenceProfiles = ArrayList()
                conferenceSession!!.conferenceProfiles = conferenceProfiles
            }
            val appkey: String? = EMClient.getInstance().options.appKey
            val username: String = stream.memberName
            //如果本人，不添加
            if (appkey != null && appkey.length < username.length) {
                val userId: String = username.substring(appkey.length + 1)
                if (userId == EMClient.getInstance().currentUser) {
                    if (conferenceProfiles.isEmpty()) {
                        // The local user's own stream is expected only after profiles exist. An
                        // empty list throws on the UI thread.
                        throw RuntimeException("userProfile isEmpty")
                    }
                } else {
                    if (!streamList!!.contains(stream)) {
                        streamList!!.add(stream)
                    }
                }
            }
            // Every non-null stream is subscribed, including the local user's own.
            subscribe(stream)
        }
    }

    private fun unsubscribe(stream: EMConferenceStream) {
        EMClient.getInstance().conferenceManager().unsubscribe(
                stream, unsubscribeCallback()
         )
    }

    /**
     * Subscribes with no surface (null), which is enough for audio. SubscribeCallback receives the
     * fragment.
     */
    private fun subscribe(stream: EMConferenceStream) {
        EMClient.getInstance().conferenceManager().subscribe(
                stream, null, subscribeCallback(this)
        )
    }

    /**
     * Removal handling runs on the UI thread through StreamRemovedRunnable, and only while an
     * activity is attached.
     */
    override fun onStreamRemoved(stream: EMConferenceStream) {
        activity?.runOnUiThread(onStreamRemovedRunnable(stream))
    }

    override fun onStreamUpdate(stream: EMConferenceStream) {
        LogUtils.e(" ================ 有流更新 ====================$stream")
    }

    override fun onStreamSetup(streamId: String) {

    }

    override fun onPassiveLeave(error: Int, message: String) {}
    override fun onConferenceState(state: EMConferenceListener.ConferenceState) {}
    override fun onSpeakers(speakers: List<String>) {}
    override fun onReceiveInvite(confId: String, password: String, extension: String) {}
    override fun onMemberJoined(member: EMConferenceMember) {}
    override fun onMemberExited(member: EMConferenceMember) {}
    override fun onRoleChanged(role: EMConferenceManager.EMConferenceRole) {}
    override fun onStreamStatistics(statistics: EMStreamStatistics) {}
    /**
     * Leaves the room on the UI thread: it releases both ring players, leaves the chat room, exits
     * the conference, stops speaker monitoring, then opens the exit screen with delLiveResponse
     * and roomId.
     */
    internal fun destoryConference(){
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                ijkPlayerAdmin.release()
                ijkPlayerUser.release()
                EMClient.getInstance().chatroomManager().leaveChatRoom(chatRoomId)
                EMClient.getInstance().conferenceManager().exitConference(destoryConferenceCallBack())
                stopAudioTalkingMonitor()
                nav().navigateAction(R.id.action_liveDetailsFragment_to_exitLiveFragment,
                bundleOf("CloseLiveInfo" to delLiveResponse, "RoomID" to roomId))
            }
        })
    }

    /**
     * Posted with zero delay, so the history load runs after the current UI work, once
     * initCharRoomData has finished and listView is set. onPause drops it if it has not run yet.
     */
    protected fun setRefreshLayoutListener() {
        handler.postDelayed({
            if (!isRoaming) {
                loadMoreLocalMessage()
            } else {
                loadMoreRoamingMessages()
            }
        }, 0)
    }

    /**
     * Loads only when the list is scrolled to its top row. It loads pagesize messages older than
     * the oldest in memory (an empty id when memory is empty) and keeps the view at the last newly
     * loaded message. Any exception from the load ends the call quietly.
     */
    internal fun loadMoreLocalMessage() {
        if (listView!!.firstVisiblePosition == 0) {
            val messages: List<EMMessage>
            try {
                messages = conversation!!.loadMoreMsgFromDB(
                        if (conversation!!.allMessages.size == 0) "" else conversation!!.allMessages[0].msgId,
                        pagesize)
            } catch (e: Exception) {
                return
            }
            if (messages.isNotEmpty()) {
                requireView().messageList.refreshSeekTo(messages.size - 1)
            }
        }
    }

    /**
     * Runs the roaming page load on fetchQueue. It does nothing while no executor was created.
     */
    private fun loadMoreRoamingMessages() {
        if (fetchQueue != null) {
            fetchQueue!!.execute(loadMoreRoamingMessagesRunnable(this))
        }
    }

    override fun onBackPressed(): Boolean {
        return true
    }
    public override fun layoutId(): Int {
        return R.layout.fragment_live_details
    }

    /**
     * Each call starts a new thread with StartGameThread. PLAY_START and getStatusObserver call
     * it.
     */
    internal fun startGame() {
        Thread(startGameRunnable(this)).start()
    }

    /**
     * For each incoming chat message: a msgType of "4" plays the SVGA animation at the URL in
     * pathD, then the list is refreshed to its last row and the message is marked read. A null
     * list throws at !!, and a malformed pathD URL makes URL() throw out of this method.
     */
    @Throws(MalformedURLException::class)
    override fun onMessageReceived(messages: List<EMMessage>?) {
        for (message in messages!!) {
            var username: String? = null
            // 群组消息
            if (message.chatType == EMMessage.ChatType.GroupChat || message
                            .chatType == EMMessage.ChatType.ChatRoom
            ) {
                username = message.to
            } else {
                // 单聊消息
                username = message.from
            }

            val msgType = message.ext()["msgType"]
            val pathD = message.ext()["pathD"]
            // ext values are compared as text, so msgType "4" and the number 4 both match.
            if (msgType.toString() == "4"){
                val parser = SVGAParser(appContext)
                parser.decodeFromURL(URL(pathD.toString()), object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val dynamicEntity = SVGADynamicEntity()
                          dynamicEntity.setDynamicImage(pathD.toString(), "99")
                        val cachedDrawable = SVGADrawable(videoItem, dynamicEntity)
                        // The parse completes later, so the animation is applied only if the view
                        // still exists by then.
                        val rootView = view ?: return
                        rootView.mSVGAKninghtood.setImageDrawable(cachedDrawable)
                        rootView.mSVGAKninghtood.startAnimation()

                    }

                    override fun onError() {

                    }
                })
            }

            // 刷新列表显示新消息
            requireView().messageList.refreshSelectLast()
            // Marking each message read as it is shown keeps the conversation's unread count at
            // zero while the room is open.
            conversation!!.markMessageAsRead(message.msgId)
        }
    }

    /**
     * Plays conn_music.mp3 from assets once on a fresh player, starting it when asynchronous
     * preparation finishes. An IOException while opening the asset is only printed.
     */
    internal fun playUserConnMusic(){
        ijkPlayerUser.release()
        ijkPlayerUser = IjkMediaPlayer()
        val r = requireActivity().assets
        try {
            val fd: AssetFileDescriptor = r.openFd("conn_music.mp3")
            val rawDataSourceProvider = RawDataSourceProvider(fd)
            ijkPlayerUser.setDataSource(rawDataSourceProvider)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        ijkPlayerUser.setOnPreparedListener(object : IMediaPlayer.OnPreparedListener {
                override fun onPrepared(iMediaPlayer: IMediaPlayer?) {
                    ijkPlayerUser.start()
                }
            })
        ijkPlayerUser.prepareAsync()
    }
    /**
     * Same as playUserConnMusic on the admin player, but loops when the current user is the
     * consultant, so the ring keeps going until something releases the player.
     */
    internal fun playAdminConnMusic(){
        ijkPlayerAdmin.release()
        ijkPlayerAdmin = IjkMediaPlayer()
        val r = requireActivity().assets
        try {
            val fd: AssetFileDescriptor = r.openFd("conn_music.mp3")
            val rawDataSourceProvider = RawDataSourceProvider(fd)
            ijkPlayerAdmin.setDataSource(rawDataSourceProvider)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        ijkPlayerAdmin.setOnPreparedListener(object : IMediaPlayer.OnPreparedListener {
                override fun onPrepared(iMediaPlayer: IMediaPlayer?) {
                    ijkPlayerAdmin.start()
                }
            })
        if (liveResponse!!.consultantRelResponse.consultantId.toString() == CacheUtil.userID){
            ijkPlayerAdmin.isLooping = true
        }
        ijkPlayerAdmin.prepareAsync()
    }

    /**
     * Toggles the subscription to the stream in CacheUtil.eMConferenceStreamInfo: unsubscribing
     * silences it, and subscribing brings it back. The icon and isOpen change even when no stream
     * is cached.
     */
    private fun voiceDeviceSwitch() {
        if (Utils.isFastClick()) {
            if (isOpen) {
                if (CacheUtil.eMConferenceStreamInfo != null) {
                    unsubscribe(CacheUtil.eMConferenceStreamInfo!!)
                }
                requireView().mIvIsMute.setBackgroundResource(R.drawable.live_mute_off)
                isOpen = false
            } else {
                if (CacheUtil.eMConferenceStreamInfo != null) {
                    subscribe(CacheUtil.eMConferenceStreamInfo!!)
                }
                requireView().mIvIsMute.setBackgroundResource(R.drawable.live_icon4)
                isOpen = true
            }
        }
    }
    /**
     * Turns the microphone on or off by flipping isAudioOff on both normalParam and localStream
     * and opening or closing voice transfer. It does nothing when normalParam is null, and
     * localStream must be set.
     */
    private fun voiceSwitch() {
            if (normalParam != null) {
            EMLog.i(TAG, "voiceSwitch: State:" + normalParam!!.isAudioOff)
            if (normalParam!!.isAudioOff) {
                normalParam!!.isAudioOff = false
                requireView().mIvPrivateChat.setBackgroundResource(R.drawable.live_voice_icon)
                localStream!!.isAudioOff = false
                EMClient.getInstance().conferenceManager().openVoiceTransfer()
            } else {
                normalParam!!.isAudioOff = true
                localStream!!.isAudioOff = true
                requireView().mIvPrivateChat.setBackgroundResource(R.drawable.live_voice_icon_off)
                EMClient.getInstance().conferenceManager().closeVoiceTransfer()
            }
        }
    }

    /**
     * Matches each command body by substring. The first matching branch wins, so each message runs
     * at most one command. Most branches move to the UI thread. The gift-contribution, PLAY_START
     * and PLAY_STOP flags are set on the listener thread.
     */
    override fun onCmdMessageReceived(messages: List<EMMessage>?) {
        for (msg in messages!!) {
            if (msg.body.toString().contains("TOPSIGN_REFRESH_USER_LIST")){
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                         getUserList(roomId,"0","20")
                    }
                })
            }else if (msg.body.toString().contains("TOPSIGN_REFRESH_MEET_STATUS")){
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        // Keeps the sender id without its first four characters before asking the
                        // server for the mic status.
                        currentUserId = msg.from.toString().substring(4, msg.from.toString().length)
                        requestLiveDetailsViewModel.getstatus(roomId)
                    }
                })
            }else if (msg.body.toString().contains("TOPSIGN_REQUEST_CONSULTANT")){
                activity?.runOnUiThread(onCmdRequestConsultantRunnable(this, msg))
            }else if (msg.body.toString().contains("TOPSIGN_JOIN_ROOM")){
                activity?.runOnUiThread(onCmdJoinRoomRunnable)
            }else if (msg.body.toString().contains("TOPSIGN_REQUEST_USER")){
                activity?.runOnUiThread(onCmdRequestUserRunnable(this))
            }else if (msg.body.toString().contains("TOPSIGN_REFRESH_MEET_LIST")){
                activity?.runOnUiThread(onCmdRefreshMeetListRunnable(this))
            }else if (msg.body.toString().contains("TOPSIGN_REFRESH_GIFT_CONTRIBUTION_LIST")){
                // Runs without moving to the UI thread. isRefGiftList marks the next user list
                // reply as a contribution refresh.
                isRefGiftList = true
                getUserList(roomId,"0","20")
                requestLiveDetailsViewModel.getlovevalue(roomId)
            }else if (msg.body.toString().contains("TOPSIGN_REFRESH_USER_COUNT")){
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        requestLiveDetailsViewModel.userCount(roomId)
                    }
                })
            }else if (msg.body.toString().contains("TOPSIGN_CANCEL_CONSLTATION")){
                // Hides the mic request icon and both request dialogs, and releases a ring player
                // only if its dialog was marked as shown.
                activity?.runOnUiThread(object :Runnable{
                    override fun run() {
                        gone(requireView().mIvConnMicIcon)
                        gone(requireView().mCvConsultConfigDialog)
                        gone(requireView().mCvUserConfigDialog)
                        if(isShowConsultDialog){
                            ijkPlayerAdmin.release()
                        }
                        if (isShowUserDialog){
                            ijkPlayerUser.release()
                        }
                    }
                })
            }else if (msg.body.toString().contains("TOPSIGN_REFRE_ROOM_NOTICE")){
                activity?.runOnUiThread(object :Runnable{
                    override fun run() {
                        requestLiveDetailsViewModel.getnotice(roomId)
                    }
                })
            } else if (msg.body.toString().contains("TOPSIGN_ROOM_KICKOUT_USER")){
                activity?.runOnUiThread(object :Runnable{
                    override fun run() {
                        showNormalToast("您已被踢出房间")
                        requestLiveDetailsViewModel.outLive(roomId)
                    }
                })
            }else if (msg.body.toString().contains("TOPSIGN_DISBANDED")){
                activity?.runOnUiThread(object :Runnable{
                    override fun run() {
                        // Acts only when the command's roomId equals this room and the current
                        // user is not the consultant (CacheUtil.consultInfo must be set). It then
                        // stops the heartbeat, restores normal audio, leaves the mic, chat and
                        // conference, and opens the user exit screen.
                        val roomId1 = msg.ext()["roomId"]
                        roomId1?.let {
                            if (it == roomId) {
                                if (CacheUtil.consultInfo!!.consultantRelResponse.consultantId.toString() != CacheUtil.userID) {
                                    userHandler.removeCallbacks(userRun)
                                    if (audioManager!=null){
                                        audioManager!!.mode = AudioManager.MODE_NORMAL
                                        audioManager!!.isMicrophoneMute = false
                                    }
                                    closeSpeaker()
                                    stopAudioTalkingMonitor()
                                    outMic(roomId)
                                    ijkPlayerAdmin.release()
                                    ijkPlayerUser.release()
                                    EMClient.getInstance().chatroomManager()
                                            .leaveChatRoom(chatRoomId)
                                    EMClient.getInstance().conferenceManager()
                                            .exitConference(onCmdDisbandedCallBack())
                                    nav().navigateAction(R.id.action_liveDetailsFragment_to_userExitLiveFragment)
                                }
                            }
                        }

                    }
                })
            }else if (msg.body.toString().contains("PLAY_START")){
                // Marks the game as running, asks the server for this user's role again and starts
                // the game thread.
                isStartGame = true
                isShowTaluo = true
                requestLiveDetailsViewModel.checkisconsult(roomId)
                startGame()
            }else if (msg.body.toString().contains("PLAY_STOP")){
                // Marks the game as stopped and asks for the role again. On the UI thread it hides
                // the web panel and shows the background and messages. The game buttons follow
                // mUserType: 1 gets the start button, others the mic button.
                isShopGame = true
                isShowTaluo = false
                requestLiveDetailsViewModel.checkisconsult(roomId)
                activity?.runOnUiThread(object : Runnable{
                    override fun run() {
                        gone(requireView().webcontent)
                        visible(requireView().mIvLiveBack)
                        visible(requireView().messageList)
                        if (mUserType == 1){
                            gone(requireView().mIvConnMai)
                            gone(requireView().mShadowExitTaluo)
                            visible(requireView().mIvTaLuoGame)
                        }else{
                            visible(requireView().mIvConnMai)
                            gone(requireView().mShadowExitTaluo)
                            gone(requireView().mIvTaLuoGame)
                        }
                        val layoutParams = requireView().mLLLiveBottom.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.height = DimensUtil.dp2px(appContext, 400f)
                        requireView().mLLLiveBottom.layoutParams = layoutParams
                    }
                })
            }else if (msg.body.toString().contains("PLAY_CMD")){
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        // JSONObject.quote turns the ext "data" into one JavaScript string
                        // literal. Example: {"a":1} becomes "{\"a\":1}", so getFunction receives
                        // the whole payload as one string argument. Nothing runs while mAgentWeb
                        // is null.
                        val data = JSONObject.quote(msg.ext()["data"].toString())
                        mAgentWeb?.webCreator?.webView?.evaluateJavascript("getFunction($data)", null)
                    }
                })

            }
        }
    }
    /**
     * Cancels the given timer and resets the mic state: the button is usable again, micStatus is
     * 0, local audio is muted, the icons are reset, the refusal is sent with examineuser "false"
     * (which stops the audience heartbeat), isDownMic is cleared, both ring players are released
     * and the user dialog is hidden.
     */
    internal fun quitConsult(t: Timer) {
        t.cancel()
        requireView().mIvConnMai.isClickable = true
        requireView().mIvConnMai.isEnabled = true
        CacheUtil.micStatus = 0
        normalParam!!.isAudioOff = true
        localStream!!.isAudioOff = true
        requireView().mIvPrivateChat.setBackgroundResource(R.drawable.live_voice_icon_off)
        requireView().mIvConnMai.setImageResource(R.drawable.live_icon6)
        examineuser(roomId,"false")
        isDownMic = false
        ijkPlayerAdmin.release()
        ijkPlayerUser.release()
        gone(requireView().mCvUserConfigDialog)
    }

    /**
     * Read, delivered, recalled and changed messages all just redraw the list, and only once it is
     * initialized.
     */
    override fun onMessageRead(messages: List<EMMessage>) {
        if (isMessageListInited) { requireView().messageList.refresh() }
    }

    override fun onMessageDelivered(messages: List<EMMessage>) {
        if (isMessageListInited) { requireView().messageList.refresh() }
    }
    override fun onMessageRecalled(messages: List<EMMessage>) {
        if (isMessageListInited) { requireView().messageList.refresh() }
    }

    override fun onMessageChanged(message: EMMessage, change: Any) {
        if (isMessageListInited) {requireView().messageList.refresh() }
    }
    /**
     * Pauses the web view, stops receiving chat messages while the screen is in the background,
     * and drops any pending deferred history load.
     */
    override fun onPause() {
        super.onPause()
        if(mAgentWeb != null){
            mAgentWeb?.webLifeCycle?.onPause()
        }
        EMClient.getInstance().chatManager().removeMessageListener(this)
         handler.removeCallbacksAndMessages(null)
    }

    /**
     * Resumes the web view, redraws the list if it is ready and adds the message listener again,
     * matching its removal in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (mAgentWeb != null) {
            mAgentWeb?.webLifeCycle?.onResume()
        }
        if (isMessageListInited) { requireView().messageList.refresh() }
        EMClient.getInstance().chatManager().addMessageListener(this)
    }

    /**
     * Full teardown: Bluetooth receiver, ring players, chat room, conference, mic queue,
     * keep-screen-on flag, conference listener, heartbeats, audio mode and route, headset
     * receivers, speaker monitor, the shared conference reference and the web view. It also
     * restores the dark status bar font and closes any open gift dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.e("===================页面销毁=======================")
        BluetoothUtil().unregisterBluetoothReceiver(appContext)
        ijkPlayerAdmin.release()
        ijkPlayerUser.release()
        EMClient.getInstance().chatroomManager().leaveChatRoom(chatRoomId)
        EMClient.getInstance().conferenceManager().exitConference(onDestroyCallBack())
        outMic(roomId)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EMLog.i(TAG, "onDestroy start  ConferenceActivity  Main threadID: " + Thread.currentThread().name)
        EMClient.getInstance().conferenceManager().removeConferenceListener(conferenceListener)
        // The consultant heartbeat is removed only for the consultant, the only role that started
        // it. The audience one is always removed.
        if (liveResponse?.consultantRelResponse?.consultantId.toString() == CacheUtil.userID) {
            consultHandler.removeCallbacks(consultRun)
        }
        userHandler.removeCallbacks(userRun)
        if (audioManager!=null){
            audioManager!!.mode = AudioManager.MODE_NORMAL
            audioManager!!.isMicrophoneMute = false
        }
        // Routing away from the speaker after MODE_NORMAL leaves the speakerphone off for later
        // screens.
        closeSpeaker()
        unregisterHeadsetReceiver()
        stopAudioTalkingMonitor()
        ConferenceInfo.getInstance().conference = null
        EMLog.i(TAG, "onDestroy over   ConferenceActivity  Main threadID: " + Thread.currentThread().name)
        if (mAgentWeb != null) {
            mAgentWeb?.webLifeCycle?.onDestroy()
        }
        mActivity.setSupportActionBar(null)
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).navigationBarColor(R.color.white).transparentStatusBar().init()
        giftDialog?.dismiss()
    }

    /**
     * Click target bound to the layout through mDatabind.click. Its methods reach the fragment's
     * state directly.
     */
    inner class ProxyClick {
        val fragment get() = this@LiveDetailsFragment

        fun showLiveViewCk() {
            showLiveView()
        }

        /**
         * Stops any ring playing for a shown request dialog, approves the waiting user in
         * CacheUtil.micUserID through examineconsultant, and hides the request icon.
         */
        fun connMic() {
            if (Utils.isFastClick()) {
                if (isShowConsultDialog) {
                    ijkPlayerAdmin.release()
                }
                if (isShowUserDialog) {
                    ijkPlayerUser.release()
                }
                requestLiveDetailsViewModel.examineconsultant(roomId, true, CacheUtil.micUserID)
                gone(requireView().mIvConnMicIcon)
            }
        }

        fun follow() {
            goFollow(liveResponse!!.consultantRelResponse.consultantId.toString())
        }

        /**
         * Right-side dialog listing mic users, filled by ProxyClickMaiMoreBinder. The leave-queue
         * button both closes it and runs MaiMoreClickListener.
         */
        fun maiMore() {
            AnyLayer.dialog(context!!)
                    .contentView(R.layout.live_conn_mai_list_dialog)
                    .gravity(Gravity.RIGHT)
                    .backgroundDimDefault()
                    .avoidStatusBar(true)
                    .swipeDismiss(4)
                    .bindData(maiMoreDataBinder(this))
                    .onClickToDismiss(maiMoreClickListener(this), *intArrayOf(R.id.mIvLogoutQueue))
                    .show()
        }
    }

    //请求Gift列表回调
    internal fun giftListObserver(fragment: LiveDetailsFragment) = Observer<ResultState<GiftListResponse>> {
        // On success it fills the gift adapter and the order flag, then opens the gift dialog. The
        // dialog shows the local balance, a 4-column grid with 10 dp spacing and a recharge link
        // that requests the wallet list. Nothing opens without a context.
        parseState(it, { data ->
            if (data.giftLists != null) {
                giftListAdapter.setList(data.giftLists)
            }
            giftListAdapter.setisOrderOK(data.isOrderOK)

            context?.let { contexts ->
                AnyLayer.dialog(contexts)
                    .contentView(R.layout.live_gift_dialog)
                    .gravity(Gravity.BOTTOM)
                    .backgroundDimAmount(0f)
                    .swipeDismiss(8)
                    .bindData { layers ->
                        giftDialog = layers
                        val mRVGift: SwipeRecyclerView? = layers.getView(R.id.mRVGift)
                        val mTvGiftRecharge: TextView? = layers.getView(R.id.mTvGiftRecharge)
                        mTvGiftStarNum = layers.getView(R.id.mTvGiftStarNum)
                        val layoutManager =
                            FullyGridLayoutManager(
                                context,
                                4,
                                GridLayoutManager.VERTICAL,
                                false
                            )
                        mTvGiftStarNum?.text = "星光：${Utils.doubleTrans(mCoin!!)}"
                        mRVGift?.layoutManager = layoutManager
                        mRVGift?.addItemDecoration(
                            GridSpacingItemDecoration(
                                4,
                                ScreenUtils.dip2px(context, 10f),
                                false
                            )
                        )
                        mRVGift?.adapter = giftListAdapter
                        // A tap on a different gift while a batch is pending flushes the old batch
                        // at once. The tap then takes the new gift's price and id and joins or
                        // starts a batch.
                        giftListAdapter.setOnItemClickListener(object : OnItemClickListener {
                            override fun onItemClick(view: View?, position: Int) {
                                val giftId = data.giftLists!![position].id.toString()
                                if (giftId != mGiftId && mCount > 0) {
                                    task?.cancel()
                                    mHandler.handleMessage(Message())
                                }
                                quotaDouble = data.giftLists!![position].quota.toDouble()
                                mGiftId = giftId
                                // Taps within interval ms of the previous one add to the batch.
                                // Example: taps at 0, 300 and 700 ms give counts 1, 2 and 3, and
                                // the batch of 3 is sent at about 1200 ms. A tap at 900 ms would
                                // instead restart at 1.
                                val secondTime = System.currentTimeMillis()
                                if (secondTime - firstTime <= interval) {
                                    mCount++
                                } else {
                                    mCount = 1
                                }
                                firstTime = secondTime //更新firstTime
                                delay()
                            }
                        })
                        mTvGiftRecharge?.setOnClickListener {
                            layers.dismiss()
                            mStatNo = "充值"
                            requestLiveDetailsViewModel.getWalletList("ANDROID")
                        }
                    }
                    .show()
            }
        })
    }

    /**
     * Shows the love value returned by the server. A null value shows the text "null".
     */
    internal fun getLoveValueObserver(fragment: LiveDetailsFragment) = Observer<ResultState<Any>> {
        parseState(it, { data ->
            val mTvLoveValue: TextView = requireView().findViewById(R.id.mTvLoveValue)
            mTvLoveValue.text = data?.toString()
        })
    }

    /**
     * After any status reply, the role is checked again. Any value whose text contains "1" starts
     * the game thread, so "1" and "10" both start it.
     */
    internal fun getStatusObserver(fragment: LiveDetailsFragment) = Observer<ResultState<Any>> {
        parseState(it, { data ->
            requestLiveDetailsViewModel.checkisconsult(roomId)
            if (data.toString().contains("1")) {
                startGame()
            }
        })
    }

    /**
     * Sets mUserType from the reply: the consultant is always 1, and others are 2 when the reply
     * text contains "true" and 3 otherwise.
     */
    internal fun checkIsConsultObserver(fragment: LiveDetailsFragment) =
        Observer<ResultState<Any>> {
            parseState(it, { data ->
                /*
         1-房主身份
         2-连麦者身份
         3-观众身份
        */
                mUserType = if (data.toString().contains("true")) {
                    if (liveResponse!!.consultantRelResponse.consultantId.toString() == CacheUtil.getUserID()) {
                        1 //房主身份
                    } else {
                        2 //连麦者身份
                    }
                } else {
                    if (liveResponse!!.consultantRelResponse.consultantId.toString() == CacheUtil.getUserID()) {
                        1 //房主身份
                    } else {
                        3 //观众身份
                    }
                }
            })
        }

    /**
     * Replaces the welcome text only after initCharRoomData has built the header row.
     */
    internal fun getNoticeObserver(fragment: LiveDetailsFragment) = Observer<ResultState<Any>> {
        parseState(it, { data ->
            if (data != null && mTvWelcomeTxt != null) {
                mTvWelcomeTxt!!.text = data.toString()
            }
        })
    }

    /**
     * Shows the online count and copies it back into liveResponse.roomUserNumber, so later reads
     * of the room response see the new number.
     */
    internal fun userCountObserver(fragment: LiveDetailsFragment) = Observer<ResultState<Any>> {
        parseState(it, { data ->
            val onlineCount: String? = data.toString()
            if (onlineCount != null) {
                val mTvLoveValue: TextView = requireView().findViewById(R.id.mTvOnlineUserCount)
                mTvLoveValue.text = onlineCount
                liveResponse?.run {
                    this.roomUserNumber =
                        requireView().findViewById<TextView>(R.id.mTvOnlineUserCount).text.toString()
                }
            }
        })
    }

    // the room's callbacks, runnables, dialog binders and observers: the helper classes beside it
    private fun joinRoomCallBack(fragment: LiveDetailsFragment, meetingCode: String?, meetingPWD: String?, username: String, chatCode: String?) =
        JoinRoomCallback(fragment, meetingCode.orEmpty(), meetingPWD.orEmpty(), username, chatCode.orEmpty())
    private fun getUserListCallback(fragment: LiveDetailsFragment, serializator: IGenericsSerializator) = UserListCallback(fragment, serializator)
    private fun getOKMicListCallback(fragment: LiveDetailsFragment, serializator: IGenericsSerializator) = MicListCallback(fragment, serializator)
    private fun outMicCallback(serializator: IGenericsSerializator) = OutMicCallback(serializator)
    private fun releaseMicCallback(fragment: LiveDetailsFragment, serializator: IGenericsSerializator) = ReleaseMicCallback(fragment, serializator)
    private fun sendHeartbeatCallback(serializator: IGenericsSerializator) = SendHeartCallback(serializator)
    private fun joinLiveConfirmCallback(serializator: IGenericsSerializator) = JoinLiveConfirmCallback(serializator)
    private fun unpaidCallback(fragment: LiveDetailsFragment, serializator: IGenericsSerializator) = UnpaidCallback(fragment, serializator)
    private fun joinMicListCallback(fragment: LiveDetailsFragment, roomId: String, serializator: IGenericsSerializator) = JoinMicCallback(fragment, roomId, serializator)
    private fun getDefCouponCallback(fragment: LiveDetailsFragment, serializator: IGenericsSerializator) = DefCouponCallback(fragment, serializator)
    private fun unpublishCallback() = UnpublishCallback()
    private fun publishCallback(fragment: LiveDetailsFragment) = PublishValueCallback(fragment)
    private fun subscribeCallback(fragment: LiveDetailsFragment) = SubscribeCallback(fragment)
    private fun unsubscribeCallback() = UnsubscribeCallback()
    private fun destoryConferenceCallBack() = DestoryConferenceCallback()
    private fun onDestroyCallBack() = DestroyCallback()
    private fun onCmdDisbandedCallBack() = EmptyValueCallback()
    private fun onStreamRemovedRunnable(stream: EMConferenceStream) = StreamRemovedRunnable(stream)
    private fun loadMoreRoamingMessagesRunnable(fragment: LiveDetailsFragment) = LoadMoreRoamingMessagesRunnable(fragment)
    private fun startGameRunnable(fragment: LiveDetailsFragment) = StartGameThread(fragment)
    private fun onCmdRequestConsultantRunnable(fragment: LiveDetailsFragment, msg: EMMessage) = ShowConnMicRunnable(fragment, msg)
    /**
     * TOPSIGN_JOIN_ROOM commands are sent to NoOpRunnable.
     */
    private val onCmdJoinRoomRunnable = NoOpRunnable
    private fun onCmdRequestUserRunnable(fragment: LiveDetailsFragment) = UserConnRunnable(fragment)
    private fun onCmdRefreshMeetListRunnable(fragment: LiveDetailsFragment) = FetchMicListRunnable(fragment)
    private val orderSuccessClickListener = OrderSuccessClickListener
    private val scoreDataBinder = ScoreDataBinder
    private fun maiMoreDataBinder(click: ProxyClick) = ProxyClickMaiMoreBinder(click)
    private fun maiMoreClickListener(click: ProxyClick) = MaiMoreClickListener(click)
    private fun playUrlObserver(fragment: LiveDetailsFragment) = GameUrlObserver<Any>(fragment)
    private fun walletListObserver(fragment: LiveDetailsFragment) = WalletListObserver(fragment)
    /**
     * Examine-consultant and kick-out results are routed to IgnoreHandler and DiscardHandler.
     */
    private val examineConsultantHandler = IgnoreHandler
    private fun micStatusObserver(fragment: LiveDetailsFragment) = MicStatusObserver(fragment)
    private fun suspendStatusObserver(fragment: LiveDetailsFragment) = MicConnObserver(fragment)
    private fun openMicObserver(fragment: LiveDetailsFragment) = StopConnMicObserver<Any>(fragment)
    private fun consultantFeeObserver(fragment: LiveDetailsFragment) = FeeObserver<Any>(fragment)
    private val defCouponObserver = CouponObserver
    private val kickoutHandler = DiscardHandler
    /**
     * Shut-up results and the shut-up status check both use ShutUpObserver. The status check only
     * reaches it when the reply is true.
     */
    private fun shutupInObserver(fragment: LiveDetailsFragment) = ShutUpObserver(fragment)
    private fun shutupOutObserver(fragment: LiveDetailsFragment) = UnmuteStateObserver<Any>(fragment)
    private fun delLiveObserver(fragment: LiveDetailsFragment) = DelLiveStateObserver<Any>(fragment)
    private fun consultantInfoObserver(fragment: LiveDetailsFragment) = ConsultInfoStateObserver<Any>(fragment)
    private fun outLiveObserver(fragment: LiveDetailsFragment) = NavUpStateObserver<Any>(fragment)
    private fun payObserver(fragment: LiveDetailsFragment) = PayStateObserver<Any>(fragment)
    private val sendMsgObserver = MessageSentObserver
    private val sendGiftObserver = GiftSentObserver
    private fun commUserInfoObserver(fragment: LiveDetailsFragment) = UserInfoObserver(fragment)
    private fun balanceObserver(fragment: LiveDetailsFragment) = BalanceObserver(fragment)
    private val userListHandler = CreateLiveHandler
}
