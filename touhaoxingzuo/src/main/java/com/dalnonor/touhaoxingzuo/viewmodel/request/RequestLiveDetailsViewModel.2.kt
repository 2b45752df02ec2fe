package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.data.model.DelLiveResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.BalanceResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.BaseCommResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.CommUserInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ConsultantInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.CreateLiveResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.DefCouponResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.GiftListResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.LiveInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.MicListResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.PayListResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.PayResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ShutupListResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.UnpaidResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.WalletListResponse

/**
 * Every method forwards one call to request and routes its ResultState into a LiveData field fixed
 * for that method. Repeated or overlapping calls to the same method share that field, so observers
 * get one stream and nothing in the value says which call produced it.
 */
class RequestLiveDetailsViewModel : BaseViewModel() {
    var pageNo = 0
    /**
     * This is fed by createLive, not by a join method. joinLiveConfirm writes to
     * mJoinLiveConfirmResult.
     */
    var mJoinLiveResult: MutableLiveData<ResultState<CreateLiveResponse>> = MutableLiveData()
    var mLiveInfoResult: MutableLiveData<ResultState<LiveInfoResponse>> = MutableLiveData()
    var mDelLiveResult: MutableLiveData<ResultState<DelLiveResponse>> = MutableLiveData()
    var mMicListResult: MutableLiveData<ResultState<MicListResponse>> = MutableLiveData()
    var mShutupListResult: MutableLiveData<ResultState<ShutupListResponse>> = MutableLiveData()
    /**
     * This is fed by getUserList and typed as CreateLiveResponse, the same payload type as
     * mJoinLiveResult, so observers read the user list through that type.
     */
    var mUserListResult: MutableLiveData<ResultState<CreateLiveResponse>> = MutableLiveData()
    var mDefCouponResult: MutableLiveData<ResultState<DefCouponResponse>> = MutableLiveData()
    var mGiftListResult: MutableLiveData<ResultState<GiftListResponse>> = MutableLiveData()
    var mCommUserInfoResult: MutableLiveData<ResultState<CommUserInfoResponse>> =
        MutableLiveData()
    var mBalanceResult: MutableLiveData<ResultState<BalanceResponse>> = MutableLiveData()
    var mUnpaidResult: MutableLiveData<ResultState<UnpaidResponse>> = MutableLiveData()
    var mExamineuserResult: MutableLiveData<ResultState<BaseCommResponse>> = MutableLiveData()
    /**
     * Fields typed ResultState<Any>, like this one, carry no payload type, so each observer has to
     * cast the success value itself.
     */
    var mExamineconsultantResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mGetlovevalueResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mgetinfoResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mSuspendstatusResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mPlayUrlResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mJoinLiveConfirmResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mStartGameResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * This is fed by getplaystatus. The similarly named getstatus writes to mMicStatusResult.
     */
    var mGetStatusResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * This is fed by stopGame.
     */
    var mEndGameResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mOutLiveResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mReleaseMicResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mConsultantFeeResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mJoinMicListResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mSendHearteatResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mCheckisconsultResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mOpenMicResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mGetnoticeResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mSendMsgResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mShutupInResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mShutupOutResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mUpnoticeResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mPayResult: MutableLiveData<ResultState<PayResponse>> = MutableLiveData()
    var mPayListResult: MutableLiveData<ResultState<PayListResponse>> = MutableLiveData()
    var mKickoutResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mUserCountResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * This is fed by getstatus, not by getplaystatus, and carries an Int. getplaystatus writes to
     * mGetStatusResult instead.
     */
    var mMicStatusResult: MutableLiveData<ResultState<Int>> = MutableLiveData()
    /**
     * This is fed by shutupByUserID.
     */
    var mShutupStatusResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mGetSpackeinfoResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mConfirmExitLiveResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mSendGiftResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mConsultantInfoResult: MutableLiveData<ResultState<ConsultantInfoResponse>> =
        MutableLiveData()
    var mWalletListResult: MutableLiveData<ResultState<WalletListResponse>> = MutableLiveData()
    var mChoiceResult: MutableLiveData<ResultState<Any>> = MutableLiveData()

    /**
     * 创建直播
     */
    fun createLive(roomId: String) {
        request({ createLiveRequest(roomId) }, mJoinLiveResult)
    }

    /**
     * 支付订单
     */
    fun payOrder(pay_id: String, orderId: String) {
        // pay_id comes before orderId, and both are strings, so swapping them at a call site still
        // compiles.
        request({ payOrderRequest(pay_id, orderId) }, mPayResult)
    }

    /**
     * 支付列表
     */
    fun payList() {
        request({ payListRequest() }, mPayListResult)
    }

    /**
     * 金币余额接口
     */
    fun balance() {
        request({ balanceRequest() }, mBalanceResult)
    }

    /**
     * 检查我是否有未支付订单
     */
    fun unpaid() {
        request({ unpaidRequest() }, mUnpaidResult)
    }

    /**
     * 用户开麦
     */
    fun openMic(roomId: String) {
        request({ openMicRequest(roomId) }, mOpenMicResult)
    }

    fun getWalletList(endPoint: String) {
        request({ getWalletListRequest(endPoint) }, mWalletListResult)
    }

    /**
     * amount and orderNo are passed on as strings without parsing or checks here.
     */
    fun choice(optionId: String, amount: String, orderNo: String) {
        request({ choiceRequest(optionId, amount, orderNo) }, mChoiceResult)
    }

    /**
     * 直播间获取聊天消息
     */
    fun getnotice(roomId: String) {
        request({ getnoticeRequest(roomId) }, mGetnoticeResult)
    }

    /**
     * 直播间发送消息
     */
    fun sendmessage(roomId: String, msg: String) {
        request({ sendmessageRequest(roomId, msg) }, mSendMsgResult)
    }

    /**
     * 直播间- 禁言
     */
    fun shutupIn(roomId: String, userId: String) {
        request({ shutupInRequest(roomId, userId) }, mShutupInResult)
    }

    /**
     * 直播间- 取消禁言
     */
    fun shutupOut(roomId: String, userId: String) {
        request({ shutupOutRequest(roomId, userId) }, mShutupOutResult)
    }

    /**
     * 上报聊天信息
     */
    fun upnotice(roomId: String, external: String) {
        request({ upnoticeRequest(roomId, external) }, mUpnoticeResult)
    }

    /**
     * 踢人
     */
    fun kickout(roomId: String, userId: String) {
        request({ kickoutRequest(roomId, userId) }, mKickoutResult)
    }

    /**
     * 直播用户人数
     */
    fun userCount(roomId: String) {
        request({ userCountRequest(roomId) }, mUserCountResult)
    }

    /**
     * 直播已上麦用户信息
     */
    fun getstatus(roomId: String) {
        request({ getstatusRequest(roomId) }, mMicStatusResult)
    }

    /**
     * 根据用户id查询禁言状态
     */
    fun shutupByUserID(roomId: String, userId: String) {
        request({ shutupByUserIDRequest(roomId, userId) }, mShutupStatusResult)
    }


    /**
     * 确认离开直播间
     */
    fun confirmExitLive(roomId: String, showTime: String) {
        request({ confirmExitLiveRequest(roomId, showTime) }, mConfirmExitLiveResult)
    }

    /**
     * 直播送礼物
     */
    fun sendGift(roomId: String, giftId: String, giftNum: String) {
        request({ sendGiftRequest(roomId, giftId, giftNum) }, mSendGiftResult)
    }

    /**
     * 审批用户上麦
     */
    fun examineuser(roomId: String, isOK: Boolean) {
        // This sends only the room id and the decision, unlike examineconsultant, which also
        // passes a user id.
        request({ examineuserRequest(roomId, isOK) }, mExamineuserResult)
    }

    /**
     * 获取当前用户是否处于暂停对话状态
     */
    fun suspendstatus(roomId: String) {
        request({ suspendstatusRequest(roomId) }, mSuspendstatusResult)
    }

    /**
     * 当前用户获取拉流地址
     */
    fun getplayurl(roomId: String, userToken: String) {
        request({ getplayurlRequest(roomId, userToken) }, mPlayUrlResult)
    }

    /**
     * 审批游戏申请
     */
    fun examineconsultant(roomId: String, isOK: Boolean, userId: String) {
        request({ examineconsultantRequest(roomId, isOK, userId) }, mExamineconsultantResult)
    }


    /**
     * 更新主播直播亲密度
     */
    fun getlovevalue(roomId: String) {
        request({ getlovevalueRequest(roomId) }, mGetlovevalueResult)
    }

    /**
     * 删除直播间
     */
    fun delLive(roomId: String) {
        request({ delLiveRequest(roomId) }, mDelLiveResult)
    }

    /**
     * 当前用户我的离开直播
     */
    fun outLive(roomId: String) {
        request({ outLiveRequest(roomId) }, mOutLiveResult)
    }

    /**
     * 用户优惠券接口
     */
    fun liveDefaultCoup() {
        request({ liveDefaultCoupRequest() }, mDefCouponResult)
    }

    /**
     * 观众主播上麦检测当前主播上麦是否扣费
     */
    fun consultantFee(consultantId: String) {
        request({ consultantFeeRequest(consultantId) }, mConsultantFeeResult)
    }

    /**
     * 主播开始游戏
     */
    fun startGame(roomId: String) {
        request({ startGameRequest(roomId) }, mStartGameResult)
    }

    /**
     * 获取游戏状态
     */
    fun getplaystatus(roomId: String) {
        request({ getplaystatusRequest(roomId) }, mGetStatusResult)
    }

    /**
     * 主播结束游戏
     */
    fun stopGame(roomId: String) {
        request({ stopGameRequest(roomId) }, mEndGameResult)
    }

    /**
     * 观众用户确认加入ving
     */
    fun joinLiveConfirm(roomId: String) {
        request({ joinLiveConfirmRequest(roomId) }, mJoinLiveConfirmResult)
    }

    /**
     * 申请上麦列表   用户上麦
     */
    fun joinMicList(roomId: String, userCouponId: Int) {
        // userCouponId is the only Int argument in this class. Every other id is passed on as a
        // String without conversion.
        request({ joinMicListRequest(roomId, userCouponId) }, mJoinMicListResult)
    }

    /**
     * 刷新时间 发送心跳
     */
    fun sendhearteat(roomId: String) {
        // Each heartbeat is a separate request, and results of consecutive heartbeats all land in
        // mSendHearteatResult.
        request({ sendhearteatRequest(roomId) }, mSendHearteatResult)
    }

    /**
     * 查询登录人是否下麦（释放麦位的主播）
     */
    fun checkisconsult(roomId: String) {
        request({ checkisconsultRequest(roomId) }, mCheckisconsultResult)
    }

    /**
     * 用户信息
     */
    fun commUserInfo(userId: String) {
        request({ commUserInfoRequest(userId) }, mCommUserInfoResult)
    }

    /**
     * 关闭麦位
     */
    fun releaseMic(roomId: String) {
        request({ releaseMicRequest(roomId) }, mReleaseMicResult)
    }

    /**
     * 直播已上麦数据
     */
    fun getMicList(roomId: String, startNum: String, countNum: String) {
        // startNum and countNum are forwarded as strings with no range check here, so the paging
        // bounds are whatever the caller passes. getUserList behaves the same way.
        request({ getMicListRequest(roomId, startNum, countNum) }, mMicListResult)
    }

    /**
     * 直播间用户数据
     */
    fun getUserList(roomId: String, startNum: String, countNum: String) {
        request({ getUserListRequest(roomId, startNum, countNum) }, mUserListResult)
    }

    /**
     * 直播间赠送礼物列表
     */
    fun getGiftList(roomId: String) {
        request({ getGiftListRequest(roomId) }, mGiftListResult)
    }

    /**
     * 直播页面-当前主播直播信息
     */
    fun getLiveInfo() {
        request({ getLiveInfoRequest() }, mLiveInfoResult)
    }

    /**
     * 直播间主播信息
     */
    fun getConsultantInfoResult(consultantId: String) {
        request({ getConsultantInfoResultRequest(consultantId) }, mConsultantInfoResult)
    }
}
