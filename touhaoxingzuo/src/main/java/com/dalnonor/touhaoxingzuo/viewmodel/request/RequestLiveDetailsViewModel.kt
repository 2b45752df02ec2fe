/*
 * Gives the live-room screens one view model for their server calls. Each public method hands a
 * private suspend helper to the library's request function, together with that method's own result
 * field, and the network call is made only when request's coroutine invokes the helper. The
 * helpers reach the server in three ways: through apiService wrapped in run, through top-level
 * functions of this package with the same names as the public methods, or through builder
 * functions whose returned block is invoked at once. No method reads another method's field or any
 * state of this class, so any order between calls is left to the callers.
 */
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
import com.dalnonor.touhaoxingzuo.app.network.apiService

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
    /**
     * Filled by getLiveInfo, which sends no arguments at all.
     */
    var mLiveInfoResult: MutableLiveData<ResultState<LiveInfoResponse>> = MutableLiveData()
    /**
     * Filled by delLive. Its payload type, DelLiveResponse, comes from the data.model package
     * rather than data.model.bean.
     */
    var mDelLiveResult: MutableLiveData<ResultState<DelLiveResponse>> = MutableLiveData()
    /**
     * Filled by getMicList, one page per call, and each result replaces the previous value instead
     * of being added to it.
     */
    var mMicListResult: MutableLiveData<ResultState<MicListResponse>> = MutableLiveData()
    var mShutupListResult: MutableLiveData<ResultState<ShutupListResponse>> = MutableLiveData()
    /**
     * This is fed by getUserList and typed as CreateLiveResponse, the same payload type as
     * mJoinLiveResult, so observers read the user list through that type.
     */
    var mUserListResult: MutableLiveData<ResultState<CreateLiveResponse>> = MutableLiveData()
    /**
     * Filled by liveDefaultCoup, which sends no arguments.
     */
    var mDefCouponResult: MutableLiveData<ResultState<DefCouponResponse>> = MutableLiveData()
    /**
     * Filled by getGiftList for a single room id.
     */
    var mGiftListResult: MutableLiveData<ResultState<GiftListResponse>> = MutableLiveData()
    /**
     * Filled by commUserInfo, which is keyed by a user id rather than a room id.
     */
    var mCommUserInfoResult: MutableLiveData<ResultState<CommUserInfoResponse>> =
        MutableLiveData()
    /**
     * Filled by balance, which sends no arguments.
     */
    var mBalanceResult: MutableLiveData<ResultState<BalanceResponse>> = MutableLiveData()
    /**
     * Filled by unpaid, which sends no arguments.
     */
    var mUnpaidResult: MutableLiveData<ResultState<UnpaidResponse>> = MutableLiveData()
    /**
     * Filled by examineuser. Unlike examineconsultant's field, this one has a typed payload,
     * BaseCommResponse.
     */
    var mExamineuserResult: MutableLiveData<ResultState<BaseCommResponse>> = MutableLiveData()
    /**
     * Fields typed ResultState<Any>, like this one, carry no payload type, so each observer has to
     * cast the success value itself.
     */
    var mExamineconsultantResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by getlovevalue.
     */
    var mGetlovevalueResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mgetinfoResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by suspendstatus for one room.
     */
    var mSuspendstatusResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by getplayurl, which sends a user token along with the room id.
     */
    var mPlayUrlResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mJoinLiveConfirmResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by startGame. The result of stopGame goes to mEndGameResult, so starting and stopping
     * a game are observed on two different fields.
     */
    var mStartGameResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * This is fed by getplaystatus. The similarly named getstatus writes to mMicStatusResult.
     */
    var mGetStatusResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * This is fed by stopGame.
     */
    var mEndGameResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by outLive. confirmExitLive reports on its own field, mConfirmExitLiveResult, so the
     * two leave calls never overwrite each other's results.
     */
    var mOutLiveResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by releaseMic, while openMic writes to mOpenMicResult.
     */
    var mReleaseMicResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by consultantFee, which is keyed by a consultant id.
     */
    var mConsultantFeeResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by joinMicList, the only call here that sends an Int argument.
     */
    var mJoinMicListResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mSendHearteatResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by checkisconsult.
     */
    var mCheckisconsultResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by openMic.
     */
    var mOpenMicResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by getnotice.
     */
    var mGetnoticeResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by sendmessage.
     */
    var mSendMsgResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by shutupIn. The results of shutupIn and shutupOut go to separate fields, so an
     * observer of one field never sees the other call's outcome.
     */
    var mShutupInResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mShutupOutResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by upnotice.
     */
    var mUpnoticeResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by payOrder.
     */
    var mPayResult: MutableLiveData<ResultState<PayResponse>> = MutableLiveData()
    /**
     * Filled by payList, which sends no arguments.
     */
    var mPayListResult: MutableLiveData<ResultState<PayListResponse>> = MutableLiveData()
    /**
     * Filled by kickout.
     */
    var mKickoutResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by userCount.
     */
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
    /**
     * Filled by confirmExitLive.
     */
    var mConfirmExitLiveResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by sendGift.
     */
    var mSendGiftResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    /**
     * Filled by getConsultantInfoResult, a method that starts a request even though its name ends
     * in Result.
     */
    var mConsultantInfoResult: MutableLiveData<ResultState<ConsultantInfoResponse>> =
        MutableLiveData()
    /**
     * Filled by getWalletList.
     */
    var mWalletListResult: MutableLiveData<ResultState<WalletListResponse>> = MutableLiveData()
    /**
     * Filled by choice.
     */
    var mChoiceResult: MutableLiveData<ResultState<Any>> = MutableLiveData()

    /**
     * 创建直播
     */
    fun createLive(roomId: String) {
        // The room id is passed on unchanged, and an empty id is not rejected here.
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
        // This call sends no arguments. Each call replaces the previous list in mPayListResult.
        request({ payListRequest() }, mPayListResult)
    }

    /**
     * 金币余额接口
     */
    fun balance() {
        // This call sends no arguments, so every call asks the server for the same balance again.
        request({ balanceRequest() }, mBalanceResult)
    }

    /**
     * 检查我是否有未支付订单
     */
    fun unpaid() {
        // This call sends no arguments.
        request({ unpaidRequest() }, mUnpaidResult)
    }

    /**
     * 用户开麦
     */
    fun openMic(roomId: String) {
        // Opening and closing the mic report on different fields, so an observer of mOpenMicResult
        // does not see the results of releaseMic.
        request({ openMicRequest(roomId) }, mOpenMicResult)
    }

    /**
     * endPoint is handed to walletListBlock as a plain string. Nothing here checks it against any
     * list of known values.
     */
    fun getWalletList(endPoint: String) {
        request({ getWalletListRequest(endPoint) }, mWalletListResult)
    }

    /**
     * amount and orderNo are passed on as strings without parsing or checks here.
     */
    fun choice(optionId: String, amount: String, orderNo: String) {
        // The three strings reach the package-level choice function in this same order.
        request({ choiceRequest(optionId, amount, orderNo) }, mChoiceResult)
    }

    /**
     * 直播间获取聊天消息
     */
    fun getnotice(roomId: String) {
        // Each poll replaces the previous value in mGetnoticeResult, so an observer sees only the
        // latest batch of messages.
        request({ getnoticeRequest(roomId) }, mGetnoticeResult)
    }

    /**
     * 直播间发送消息
     */
    fun sendmessage(roomId: String, msg: String) {
        // msg is forwarded as it is, so an empty message is still sent.
        request({ sendmessageRequest(roomId, msg) }, mSendMsgResult)
    }

    /**
     * 直播间- 禁言
     */
    fun shutupIn(roomId: String, userId: String) {
        // This call and shutupOut take the same room and user pair but write to separate fields.
        request({ shutupInRequest(roomId, userId) }, mShutupInResult)
    }

    /**
     * 直播间- 取消禁言
     */
    fun shutupOut(roomId: String, userId: String) {
        // Unmuting someone who is not muted is still sent. The outcome is whatever the server
        // reports.
        request({ shutupOutRequest(roomId, userId) }, mShutupOutResult)
    }

    /**
     * 上报聊天信息
     */
    fun upnotice(roomId: String, external: String) {
        // external is passed through as an opaque string.
        request({ upnoticeRequest(roomId, external) }, mUpnoticeResult)
    }

    /**
     * 踢人
     */
    fun kickout(roomId: String, userId: String) {
        // The room id and the user id are both forwarded unchanged.
        request({ kickoutRequest(roomId, userId) }, mKickoutResult)
    }

    /**
     * 直播用户人数
     */
    fun userCount(roomId: String) {
        // Each call replaces the previous count in mUserCountResult.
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
        // This sends the same room and user pair as shutupIn and shutupOut.
        request({ shutupByUserIDRequest(roomId, userId) }, mShutupStatusResult)
    }


    /**
     * 确认离开直播间
     */
    fun confirmExitLive(roomId: String, showTime: String) {
        // showTime is a String and is forwarded without parsing, so its format is set by the
        // caller.
        request({ confirmExitLiveRequest(roomId, showTime) }, mConfirmExitLiveResult)
    }

    /**
     * 直播送礼物
     */
    fun sendGift(roomId: String, giftId: String, giftNum: String) {
        // giftNum is a string, so zero or negative counts are not filtered out here.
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
        // The payload arrives as Any in mSuspendstatusResult.
        request({ suspendstatusRequest(roomId) }, mSuspendstatusResult)
    }

    /**
     * 当前用户获取拉流地址
     */
    fun getplayurl(roomId: String, userToken: String) {
        // userToken goes to playUrlBlock together with the room id and is not stored by this
        // class.
        request({ getplayurlRequest(roomId, userToken) }, mPlayUrlResult)
    }

    /**
     * 审批游戏申请
     */
    fun examineconsultant(roomId: String, isOK: Boolean, userId: String) {
        // The three arguments reach the package-level examineconsultant function in the same order
        // as received.
        request({ examineconsultantRequest(roomId, isOK, userId) }, mExamineconsultantResult)
    }


    /**
     * 更新主播直播亲密度
     */
    fun getlovevalue(roomId: String) {
        // This is keyed by the room id only.
        request({ getlovevalueRequest(roomId) }, mGetlovevalueResult)
    }

    /**
     * 删除直播间
     */
    fun delLive(roomId: String) {
        // The payload type DelLiveResponse is the only one here imported from data.model.
        request({ delLiveRequest(roomId) }, mDelLiveResult)
    }

    /**
     * 当前用户我的离开直播
     */
    fun outLive(roomId: String) {
        // outLive and confirmExitLive each send their own request. Calling one does not trigger
        // the other.
        request({ outLiveRequest(roomId) }, mOutLiveResult)
    }

    /**
     * 用户优惠券接口
     */
    fun liveDefaultCoup() {
        // This call sends no arguments.
        request({ liveDefaultCoupRequest() }, mDefCouponResult)
    }

    /**
     * 观众主播上麦检测当前主播上麦是否扣费
     */
    fun consultantFee(consultantId: String) {
        // consultantId is passed where most methods pass a room id.
        request({ consultantFeeRequest(consultantId) }, mConsultantFeeResult)
    }

    /**
     * 主播开始游戏
     */
    fun startGame(roomId: String) {
        // Nothing here checks the game state first. Any precondition is left to the caller or the
        // server.
        request({ startGameRequest(roomId) }, mStartGameResult)
    }

    /**
     * 获取游戏状态
     */
    fun getplaystatus(roomId: String) {
        // Repeated polls overwrite one another in mGetStatusResult.
        request({ getplaystatusRequest(roomId) }, mGetStatusResult)
    }

    /**
     * 主播结束游戏
     */
    fun stopGame(roomId: String) {
        // The result is reported separately from startGame's.
        request({ stopGameRequest(roomId) }, mEndGameResult)
    }

    /**
     * 观众用户确认加入ving
     */
    fun joinLiveConfirm(roomId: String) {
        // Only the room id is sent.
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
        // Only the room id is sent. The answer arrives untyped in mCheckisconsultResult.
        request({ checkisconsultRequest(roomId) }, mCheckisconsultResult)
    }

    /**
     * 用户信息
     */
    fun commUserInfo(userId: String) {
        // The user id is the only argument sent.
        request({ commUserInfoRequest(userId) }, mCommUserInfoResult)
    }

    /**
     * 关闭麦位
     */
    fun releaseMic(roomId: String) {
        // Only the room id is sent. No user or mic index is named here.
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
        // The paging strings are forwarded unchecked, as in getMicList.
        request({ getUserListRequest(roomId, startNum, countNum) }, mUserListResult)
    }

    /**
     * 直播间赠送礼物列表
     */
    fun getGiftList(roomId: String) {
        // Only the room id is sent.
        request({ getGiftListRequest(roomId) }, mGiftListResult)
    }

    /**
     * 直播页面-当前主播直播信息
     */
    fun getLiveInfo() {
        // This is the only room-info call here that needs no room id.
        request({ getLiveInfoRequest() }, mLiveInfoResult)
    }

    /**
     * 直播间主播信息
     */
    fun getConsultantInfoResult(consultantId: String) {
        // The consultant id is forwarded unchanged.
        request({ getConsultantInfoResultRequest(consultantId) }, mConsultantInfoResult)
    }

    /**
     * The request helpers: each sends its request when the request coroutine calls it.
     */
    private suspend fun shutupByUserIDRequest(roomId: String, userId: String) = run {
        // run only evaluates its block and returns the value, so this helper returns exactly what
        // apiService.shutupByUserID returns.
        apiService.shutupByUserID(roomId, userId)
    }

    /**
     * The helper has no declared return type, so its type is inferred from the apiService call.
     */
    private suspend fun shutupInRequest(roomId: String, userId: String) = run {
        apiService.shutupIn(roomId, userId)
    }

    private suspend fun shutupOutRequest(roomId: String, userId: String) = run {
        apiService.shutupOut(roomId, userId)
    }

    /**
     * This has the same shape as the other run-wrapped helpers: a single apiService call with the
     * arguments passed through.
     */
    private suspend fun startGameRequest(roomId: String) = run {
        apiService.startGame(roomId)
    }

    private suspend fun stopGameRequest(roomId: String) = run {
        apiService.stopGame(roomId)
    }

    private suspend fun suspendstatusRequest(roomId: String) = run {
        apiService.suspendstatus(roomId)
    }

    /**
     * This helper sends no arguments.
     */
    private suspend fun unpaidRequest() = run {
        apiService.unpaid()
    }

    /**
     * external reaches apiService.upnotice unchanged.
     */
    private suspend fun upnoticeRequest(roomId: String, external : String) = run {
        apiService.upnotice(roomId, external)
    }
    /**
     * This helper sends only the room id.
     */
    private suspend fun userCountRequest(roomId: String) = run {
        apiService.userCount(roomId)
    }

    // the other request helpers: the top-level request functions of this package
    private suspend fun balanceRequest() = com.dalnonor.touhaoxingzuo.viewmodel.request.balance()
    /**
     * The full package name is needed here. Inside the class, an unqualified
     * checkisconsult(roomId) resolves to the member function of the same name, which returns Unit
     * and would start request again instead of reaching the server.
     */
    private suspend fun checkisconsultRequest(roomId: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.checkisconsult(roomId)
    /**
     * The member choice has the same three-String signature, so only the qualified name reaches
     * the top-level function.
     */
    private suspend fun choiceRequest(optionId: String, amount: String, orderNo: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.choice(optionId, amount, orderNo)
    private suspend fun commUserInfoRequest(userId: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.commUserInfo(userId)
    private suspend fun confirmExitLiveRequest(roomId: String, showTime: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.confirmExitLive(roomId, showTime)
    private suspend fun consultantFeeRequest(consultantId: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.consultantFee(consultantId)
    /**
     * A bare createLive here would resolve to the member function and call request again, so the
     * package name is spelled out.
     */
    private suspend fun createLiveRequest(roomId: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.createLive(roomId)
    private suspend fun delLiveRequest(roomId: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.delLive(roomId)
    private suspend fun examineconsultantRequest(roomId: String, isOK: Boolean, userId: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.examineconsultant(roomId, isOK, userId)
    private suspend fun examineuserRequest(roomId: String, isOK: Boolean) = com.dalnonor.touhaoxingzuo.viewmodel.request.examineuser(roomId, isOK)
    private suspend fun getConsultantInfoResultRequest(consultantId: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.getConsultantInfoResult(consultantId)
    private suspend fun joinMicListRequest(roomId: String, userCouponId: Int) = com.dalnonor.touhaoxingzuo.viewmodel.request.joinMicList(roomId, userCouponId)
    private suspend fun kickoutRequest(roomId: String, userId: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.kickout(roomId, userId)
    private suspend fun liveDefaultCoupRequest() = com.dalnonor.touhaoxingzuo.viewmodel.request.liveDefaultCoup()
    private suspend fun openMicRequest(roomId: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.openMic(roomId)
    private suspend fun outLiveRequest(roomId: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.outLive(roomId)
    private suspend fun payListRequest() = com.dalnonor.touhaoxingzuo.viewmodel.request.payList()
    /**
     * The qualified call keeps pay_id first, matching the order of the member payOrder.
     */
    private suspend fun payOrderRequest(pay_id: String, orderId: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.payOrder(pay_id, orderId)
    private suspend fun releaseMicRequest(roomId: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.releaseMic(roomId)
    private suspend fun sendGiftRequest(roomId: String, giftId: String, giftNum: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.sendGift(roomId, giftId, giftNum)
    /**
     * The qualified name matters here too, because the member sendhearteat(roomId) has the same
     * signature.
     */
    private suspend fun sendhearteatRequest(roomId: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.sendhearteat(roomId)
    private suspend fun sendmessageRequest(roomId: String, msg: String) = com.dalnonor.touhaoxingzuo.viewmodel.request.sendmessage(roomId, msg)
    /**
     * giftListBlock returns a block, and the trailing () invokes it at once, so building the call
     * and sending it both happen inside request's coroutine.
     */
    private suspend fun getGiftListRequest(roomId: String) = giftListBlock(roomId)()
    private suspend fun joinLiveConfirmRequest(roomId: String) = joinLiveConfirmBlock(roomId)()
    /**
     * liveInfoBlock takes no arguments: the first () builds the block and the second runs it.
     */
    private suspend fun getLiveInfoRequest() = liveInfoBlock()()
    private suspend fun getlovevalueRequest(roomId: String) = loveValueBlock(roomId)()
    /**
     * startNum and countNum reach micListBlock as strings, just as the caller passed them.
     */
    private suspend fun getMicListRequest(roomId: String, startNum: String, countNum: String) = micListBlock(roomId, startNum, countNum)()
    private suspend fun getnoticeRequest(roomId: String) = noticeBlock(roomId)()
    private suspend fun getplaystatusRequest(roomId: String) = playStatusBlock(roomId)()
    private suspend fun getplayurlRequest(roomId: String, userToken: String) = playUrlBlock(roomId, userToken)()
    /**
     * The block's result has to fit mMicStatusResult, whose payload type is Int.
     */
    private suspend fun getstatusRequest(roomId: String) = statusBlock(roomId)()
    private suspend fun getUserListRequest(roomId: String, startNum: String, countNum: String) = userListBlock(roomId, startNum, countNum)()
    /**
     * walletListBlock receives the endPoint string unchanged.
     */
    private suspend fun getWalletListRequest(endPoint: String) = walletListBlock(endPoint)()
}
