/*
 * Declares the app's HTTP interface for Retrofit, covering login, chat, friends, live rooms,
 * wallet, orders, consultant settlement, video and daily-luck content. Each suspend method maps to
 * one server endpoint and returns the body wrapped in ApiResponse<T>. Page-based article lists
 * also nest an ApiPagerResponse inside that wrapper. Retrofit builds the implementation at
 * runtime, and the annotations decide the HTTP verb and whether each argument goes into the path,
 * the query string or a form-encoded body. The methods are suspend functions that return the body
 * type, so callers must run them in a coroutine. With that return style, Retrofit throws
 * HttpException for a non-2xx status and IOException for transport failures; callers get no error
 * wrapper. No method declares headers or takes a user id for "my" data, so identity has to come
 * from the client that builds the instance.
 */
package com.dalnonor.touhaoxingzuo.app.network

import com.dalnonor.touhaoxingzuo.data.model.DelLiveResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ApiPagerResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ApiResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo
import com.dalnonor.touhaoxingzuo.data.model.bean.AriticleResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.BalanceResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.BannerResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.BaseCommResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ChatContentResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ChatListResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ChatResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.CommUserInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ConsultOrderInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ConsultantInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ConsultantRecomResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ContractInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.CouponResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.CreateLiveResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.DefCouponResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.DreamResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.FriendCountResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.GiftListResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.HonorResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.LevelInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.LiveCoverInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.LiveInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.LiveListResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.MainPageDialogResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.MainPageResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.MenuResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.MicListResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.NavigationResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.OrderDetailsResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.OrderInfoByMonthResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.PayListResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.PayResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ProfitInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.RealInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.RechargeDetailsResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.RecordsResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.RoomConsultHomeResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.RoomNewlistResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ShutupListResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.TagResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.TestQuestionResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.UnpaidResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.UploadImgResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.UserInfo
import com.dalnonor.touhaoxingzuo.data.model.bean.VideoCategoryCardsResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.VideoCategoryResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.VideoRecomResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.VideosResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.WalletListResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.luck.DailyLuckDetailsResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.luck.DailyLuckResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.CheckVersionResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkTagResponse

import java.util.ArrayList

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * Keeps the base URL available without an interface instance, so it can be read when the
     * Retrofit builder is set up.
     */
    companion object {
        /**
         * Retrofit rejects a base URL that does not end in '/', so the trailing slash must stay.
         * Every relative path below is resolved against this value.
         */
        const val SERVER_URL = "https://app.api-host.example:6902/"
    }

    //正式登陆
    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") pwd: String
    ): ApiResponse<UserInfo>

    //验证码
    @FormUrlEncoded
    @POST("app/public/send")
    suspend fun sendCode(
        @Field("phone") phone: String,
        @Field("scene") scene: String
    ): ApiResponse<Any>

    //验证码登录
    @FormUrlEncoded
    @POST("app/login/sms")
    suspend fun smsLogin(
        @Field("phone") phone: String,
        @Field("smsCode") smsCode: String,
        @Field("source") source: String
    ): ApiResponse<AppUserInfo>

    //一键登录
    @FormUrlEncoded
    @POST("app/login/onekey")
    suspend fun onekeyLogin(
        @Field("token") token: String,
        @Field("source") source: String
    ): ApiResponse<AppUserInfo>

    //刷新Token
    @FormUrlEncoded
    @POST("app/login/refreshToken")
    suspend fun refreshToken(
        @Field("accessToken") accessToken: String,
        @Field("refreshToken") refreshToken: String
    ): ApiResponse<AppUserInfo>


    //注册
    @FormUrlEncoded
    @POST("user/register")
    suspend fun register(
        @Field("username") username: String,
        @Field("password") pwd: String,
        @Field("repassword") rpwd: String
    ): ApiResponse<Any>

    /**
     * The Int page is converted to text in place of {page}, so pageNo 0 requests
     * article/list/0/json. The ApiPagerResponse inside ApiResponse carries paging data together
     * with the list.
     */
    @GET("article/list/{page}/json")
    suspend fun getAritrilList(@Path("page") pageNo: Int): ApiResponse<ApiPagerResponse<ArrayList<AriticleResponse>>>

    /**
     * Takes no page argument and returns the whole top list as one ArrayList, with no pager around
     * it.
     */
    @GET("article/top/json")
    suspend fun getTopAritrilList(): ApiResponse<ArrayList<AriticleResponse>>


    /**
     * A separate banner source from discoverBanner and feedbackPage, which use other paths but
     * parse into the same BannerResponse type.
     */
    @GET("banner/json")
    suspend fun getBanner(): ApiResponse<ArrayList<BannerResponse>>

    /**
     * The hotkey list is parsed into TagResponse items, the same element type used wherever tags
     * are shown.
     */
    @GET("hotkey/json")
    suspend fun getSearchData(): ApiResponse<ArrayList<TagResponse>>


    /**
     * Returns every navigation group in one unpaged ArrayList.
     */
    @GET("navi/json")
    suspend fun getNavigationData(): ApiResponse<ArrayList<NavigationResponse>>


    /**
     * Shares its path template with getCharList. Here the list elements are parsed as
     * AriticleResponse inside a pager.
     */
    @GET("user_article/list/{page}/json")
    suspend fun getSquareData(@Path("page") page: Int): ApiResponse<ApiPagerResponse<ArrayList<AriticleResponse>>>


    /**
     * Requests the same URL as getSquareData for a given page; only the element type differs, so
     * the same JSON is deserialized as ChatResponse. Changing either path affects only that one
     * method.
     */
    @GET("user_article/list/{page}/json")
    suspend fun getCharList(@Path("page") page: Int): ApiResponse<ApiPagerResponse<ArrayList<ChatResponse>>>


    /**
     * Sends no parameters, so the server must identify the user from the request itself.
     */
    @GET("user/common/user/getMyInfo")
    suspend fun getMyInfo(): ApiResponse<AppUserInfo>


    /**
     * POST with no fields, so Retrofit sends an empty body. The result is the complete menu list.
     */
    @POST("app/app/menu")
    suspend fun getAppMenu(): ApiResponse<ArrayList<MenuResponse>>

    /**
     * Returns a single FriendCountResponse. The three friend-list methods below reuse the same
     * type for each list entry.
     */
    @GET("user/common/user/friendCount")
    suspend fun friendCount(): ApiResponse<FriendCountResponse>

    /**
     * rel and page are Ints sent as their decimal text. The result is a plain ArrayList with no
     * pager, so the caller can only find the last page from an empty or short list.
     */
    @FormUrlEncoded
    @POST("user/common/user/friends")
    suspend fun friendsList(
        @Field("rel") rel: Int,
        @Field("page") page: Int
    ): ApiResponse<ArrayList<FriendCountResponse>>

    /**
     * Searches by nickname with no rel filter, unlike searchMyFriends, which adds rel to narrow
     * the search to one relationship list.
     */
    @FormUrlEncoded
    @POST("user/common/user/nick/search")
    suspend fun searchFriends(
        @Field("name") name: String,
        @Field("page") page: Int
    ): ApiResponse<ArrayList<FriendCountResponse>>

    /**
     * Sends rel, page and name together, so a search is limited to one relationship type and paged
     * the same way as friendsList.
     */
    @FormUrlEncoded
    @POST("user/common/user/friends/search")
    suspend fun searchMyFriends(
        @Field("rel") rel: Int,
        @Field("page") page: Int,
        @Field("name") name: String
    ): ApiResponse<ArrayList<FriendCountResponse>>


    /**
     * GET with consultantId in the query string, so the id is visible in the URL rather than in a
     * body.
     */
    @GET("user/consultant/card")
    suspend fun getConsultantInfo(@Query("consultantId") consultantId: String): ApiResponse<ConsultantInfoResponse>


    /**
     * The target user's id goes in a form field named him, as a String, while chat and follow
     * calls take Int ids named hisId.
     */
    @FormUrlEncoded
    @POST("user/common/user/callingCard")
    suspend fun commUserInfo(@Field("him") him: String): ApiResponse<CommUserInfoResponse>

    /**
     * lastTime is sent as text and the result is a single ChatContentResponse object rather than a
     * list. Paging through history depends on the caller passing the right time value on each
     * call.
     */
    @FormUrlEncoded
    @POST("user/talk/content")
    suspend fun getChatContent(@Field("hisId") hisId: Int, @Field("lastTime") lastTime: String): ApiResponse<ChatContentResponse>


    /**
     * A GET request, so page and pageSize become query parameters and are appended to the URL as
     * text.
     */
    @GET("user/talk/list")
    suspend fun getChatList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<ArrayList<ChatListResponse>>

    /**
     * Takes the same page and pageSize and returns the same element type as getChatList; the two
     * differ only in path.
     */
    @GET("user/talk/interacts")
    suspend fun getInteracts(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<ArrayList<ChatListResponse>>

    /**
     * hisId, content and genre are all form fields; genre is passed through as the caller's String
     * with no checking here.
     */
    @FormUrlEncoded
    @POST("user/talk/send")
    suspend fun sendChatMsg(@Field("hisId") hisId: Int, @Field("content") content: String, @Field("genre") genre: String): ApiResponse<Any>

    /**
     * All seven fields are non-null in Kotlin, so a caller that changes only the nickname must
     * still pass the current values for the rest. gender is an Int sent as text.
     */
    @FormUrlEncoded
    @POST("user/common/user/updateInfo")
    suspend fun updateInfo(
        @Field("headUrl") headUrl: String, @Field("nickname") nickname: String, @Field("gender") gender: Int,
        @Field("selfState") selfState: String, @Field("birthday") birthday: String, @Field("birthPlace") birthPlace: String,
        @Field("livePlace") livePlace: String
    ): ApiResponse<Any>

    /**
     * Sends only hisId; the untyped Any payload leaves it to the caller to read the result.
     */
    @FormUrlEncoded
    @POST("user/common/user/follow")
    suspend fun commonUserFollow(@Field("hisId") hisId: Int): ApiResponse<Any>

    //发现页广告
    @GET("app/banner/page")
    suspend fun discoverBanner(): ApiResponse<ArrayList<BannerResponse>>

    //视频
    @GET("app/video/videos")
    suspend fun discoverVideos(@Query("lastId") lastTime: String): ApiResponse<ArrayList<VideosResponse>>

    /**
     * A GET with the key placed in the path segment, which Retrofit URL-encodes because encoded is
     * not set. The request carries no file body; only an UploadImgResponse comes back for that
     * key.
     */
    @GET("app/public/qiniu/upload/{key}")
    suspend fun uploadImg(@Path("key") key: String): ApiResponse<UploadImgResponse>

    //app调运获取顾问
    @FormUrlEncoded
    @POST("live/room/meet/checkisconsult")
    suspend fun checkisconsult(@Field("roomId") name: String): ApiResponse<Any>

    //app记录本次开播时间
    @FormUrlEncoded
    @POST("live/room/confirm")
    suspend fun confirmExitLive(
        @Field("roomId") name: String,
        @Field("showTime") showTime: String
    ): ApiResponse<Any>

    /**
     * The parameter named name fills the roomId field, as in most room methods below. Retrofit's
     * default string conversion sends isOK as the text true or false. userId names the user the
     * decision applies to.
     */
    @FormUrlEncoded
    @POST("live/room/meet/examineconsultant")
    suspend fun examineconsultant(
        @Field("roomId") name: String,
        @Field("isOK") isOK: Boolean,
        @Field("userId") userId: String
    ): ApiResponse<Any>

    //用户开始|结束连麦
    @FormUrlEncoded
    @POST("live/room/meet/examineuser")
    suspend fun examineuser(
        @Field("roomId") name: String,
        @Field("isOK") isOK: Boolean
    ): ApiResponse<BaseCommResponse>

    //创建房间
    @FormUrlEncoded
    @POST("live/room/open")
    suspend fun createLive(
        @Field("name") name: String,
        @Field("coverId") gender: String,
        @Field("backgroundId") backgroundId: String,
        @Field("type") type: String,
        @Field("roomNotice") roomNotice: String
    ): ApiResponse<CreateLiveResponse>

    // 礼物列表
    @FormUrlEncoded
    @POST("live/room/gift/list")
    suspend fun getGiftList(@Field("roomId") name: String): ApiResponse<GiftListResponse>

    //荣誉
    @POST("live/room/gift/honor")
    suspend fun getHonor(): ApiResponse<HonorResponse>


    //余额
    @POST("account/user/wallet/balance")
    suspend fun balance(): ApiResponse<BalanceResponse>

    //充值
    @FormUrlEncoded
    @POST("account/user/wallet/recharge/choice")
    suspend fun choice(
        @Field("optionId") optionId: String,
        @Field("amount") amount: String,
        @Field("orderNo") orderNo: String
    ): ApiResponse<Any>

    //送礼
    @FormUrlEncoded
    @POST("live/room/gift/in")
    suspend fun sendGift(
        @Field("roomId") name: String,
        @Field("giftId") giftId: String,
        @Field("giftNum") giftNum: String
    ): ApiResponse<Any>

    //用户登录后钱包列表
    @FormUrlEncoded
    @POST("account/user/wallet/page")
    suspend fun getWalletList(@Field("endPoint") endPoint: String): ApiResponse<WalletListResponse>


    //直播列表 1
    @FormUrlEncoded
    @POST("live/room/list1")
    suspend fun getLiveList(
        @Field("species") species: Int,
        @Field("type") type: Int,
        @Field("queryTxt") queryTxt: String,
        @Field("starNum") starNum: Int,
        @Field("countNum") countNum: Int,
    ): ApiResponse<ArrayList<LiveListResponse>>

    //加入房间
    @FormUrlEncoded
    @POST("live/room/user/in")
    suspend fun joinLive(@Field("roomId") name: String): ApiResponse<CreateLiveResponse>

    //加入房间确认
    @FormUrlEncoded
    @POST("live/room/user/confirm")
    suspend fun joinLiveConfirm(@Field("roomId") name: String): ApiResponse<Any>

    //离开房间
    @FormUrlEncoded
    @POST("live/room/user/out")
    suspend fun outLive(@Field("roomId") name: String): ApiResponse<Any>

    //开播间
    @POST("live/room/account/info")
    suspend fun getLiveInfo(): ApiResponse<LiveInfoResponse>

    //未支付汇总
    @POST("order/order/unpaid/sum")
    suspend fun getClientUnPay(): ApiResponse<Any>

    //订单顾问结算列表
    @FormUrlEncoded
    @POST("order/order/account/order")
    suspend fun getOrderInfo(@Field("month") month: String): ApiResponse<ArrayList<ConsultOrderInfoResponse>>

    //充值记录
    @FormUrlEncoded
    @POST("order/order/recharge/records")
    suspend fun getRecords(
        @Field("page") page: String,
        @Field("pageSize") pageSize: String
    ): ApiResponse<ArrayList<RecordsResponse>>

    //充值记录详情
    @FormUrlEncoded
    @POST("order/order/recharge/detail")
    suspend fun getRechargeDetails(@Field("orderId") orderId: String): ApiResponse<RechargeDetailsResponse>

    //支付订单
    @FormUrlEncoded
    @POST("pay/pay/add")
    suspend fun payOrder(@Field("pay_id") pay_id: String, @Field("orderId") orderId: String): ApiResponse<PayResponse>

    //支付方式列表
    @POST("pay/pay/list")
    suspend fun payList(): ApiResponse<PayListResponse>


    //订单顾问结算月份列表
    @GET("order/order/account/order/month")
    suspend fun getOrderInfoByMonth(): ApiResponse<ArrayList<OrderInfoByMonthResponse>>

    //订单顾问结算订单详情
    @FormUrlEncoded
    @POST("order/order/consult/page")
    suspend fun getOrderDetails(@Field("orderId") orderId: String): ApiResponse<OrderDetailsResponse>

    //订单顾问历史订单
    @FormUrlEncoded
    @POST("order/order/consult/list")
    suspend fun getOrderList(
        @Field("page") page: String,
        @Field("pageSize") pageSize: String
    ): ApiResponse<ArrayList<RecordsResponse>>

    //热门解梦
    @POST("game/sign/dream/hot")
    suspend fun dreamHot(): ApiResponse<String>


    //    默认优惠券
    @POST("account/account/coupon/default")
    suspend fun liveDefaultCoup(): ApiResponse<DefCouponResponse>

    //    优惠券
    @POST("account/account/coupon/list")
    suspend fun couponList(): ApiResponse<ArrayList<CouponResponse>>

    //    失效优惠券
    @POST("account/account/coupon/invalid")
    suspend fun invalidCouponList(): ApiResponse<ArrayList<CouponResponse>>

    /**
     * POST with no fields; returns the room list without any start or count values.
     */
    @POST("live/room/newlist")
    suspend fun roomNewlist(): ApiResponse<ArrayList<RoomNewlistResponse>>


    //    删除房间
    @FormUrlEncoded
    @POST("live/room/del")
    suspend fun delLive(@Field("roomId") name: String): ApiResponse<DelLiveResponse>

    /**
     * Returns every video category in one call. Its entries are what callers pass as the category
     * of videoCategoryCards.
     */
    @POST("app/video/category")
    suspend fun videoCategory(): ApiResponse<ArrayList<VideoCategoryResponse>>

    /**
     * Body-less POST returning the recommended videos as an unpaged list.
     */
    @POST("app/video/recom")
    suspend fun videoRecom(): ApiResponse<ArrayList<VideoRecomResponse>>


    /**
     * Each call sends lastSort, an Int cursor, alongside category, so the server can return cards
     * after that sort position.
     */
    @FormUrlEncoded
    @POST("app/video/category/cards")
    suspend fun videoCategoryCards(
        @Field("category") category: String,
        @Field("lastSort") lastSort: Int
    ): ApiResponse<ArrayList<VideoCategoryCardsResponse>>

    /**
     * Same path as videoCategoryCards but sends no lastSort field at all, so the server sees only
     * category. This is not the same as passing a lastSort of 0.
     */
    @FormUrlEncoded
    @POST("app/video/category/cards")
    suspend fun videoCategoryCardsOne(@Field("category") category: String): ApiResponse<ArrayList<VideoCategoryCardsResponse>>


//    ---------------------------主播首页---------------------------

    //开始直播页面
    @POST("live/room/get")
    suspend fun getStartLiveCoverInfo(): ApiResponse<LiveCoverInfoResponse>

    //获取播放地址
    @FormUrlEncoded
    @POST("live/lvplay/getplayurl")
    suspend fun getplayurl(@Field("roomId") roomId: String, @Field("userToken") userToken: String): ApiResponse<Any>

    //获取播放状态
    @FormUrlEncoded
    @POST("live/lvplay/getplaystatus")
    suspend fun getplaystatus(@Field("roomId") name: String): ApiResponse<Any>

    //游戏开始
    @FormUrlEncoded
    @POST("live/lvplay/start")
    suspend fun startGame(@Field("roomId") name: String): ApiResponse<Any>

    //游戏结束
    @FormUrlEncoded
    @POST("live/lvplay/stop")
    suspend fun stopGame(@Field("roomId") name: String): ApiResponse<Any>

    //踢出房间
    @FormUrlEncoded
    @POST("live/room/user/kickout")
    suspend fun kickout(
        @Field("roomId") roomId: String,
        @Field("userId") userId: String
    ): ApiResponse<Any>

    //禁言UserID
    @FormUrlEncoded
    @POST("live/room/shutup/getinfo")
    suspend fun shutupByUserID(
        @Field("roomId") roomId: String,
        @Field("userId") userId: String
    ): ApiResponse<Any>

    //禁言列表
    @FormUrlEncoded
    @POST("live/room/shutup/list")
    suspend fun getShutupList(
        @Field("roomId") name: String,
        @Field("startNum") startNum: String,
        @Field("countNum") countNum: String,
    ): ApiResponse<ShutupListResponse>

    //禁言进入
    @FormUrlEncoded
    @POST("live/room/shutup/in")
    suspend fun shutupIn(
        @Field("roomId") roomId: String,
        @Field("userId") userId: String
    ): ApiResponse<Any>

    //禁言 出
    @FormUrlEncoded
    @POST("live/room/shutup/out")
    suspend fun shutupOut(
        @Field("roomId") roomId: String,
        @Field("userId") userId: String
    ): ApiResponse<Any>

    //    获取麦列表
    @FormUrlEncoded
    @POST("live/room/meet/list")
    suspend fun getMicList(
        @Field("roomId") name: String,
        @Field("startNum") startNum: String,
        @Field("countNum") countNum: String,
    ): ApiResponse<MicListResponse>


    //用户 休息、返回（在休息转态下） 方法：
    @FormUrlEncoded
    @POST("live/room/meet/suspendstatus")
    suspend fun suspendstatus(@Field("roomId") name: String): ApiResponse<Any>

    //开麦
    @FormUrlEncoded
    @POST("live/room/meet/openstatus")
    suspend fun openMic(@Field("roomId") name: String): ApiResponse<Any>

    //上麦
    @FormUrlEncoded
    @POST("live/room/meet/in")
    suspend fun joinMicList(
        @Field("roomId") name: String,
        @Field("userCouponId") userCouponId: Int
    ): ApiResponse<Any>

    //下麦
    @FormUrlEncoded
    @POST("live/room/meet/out")
    suspend fun releaseMic(@Field("roomId") name: String): ApiResponse<Any>

    //    获取用户列表
    @FormUrlEncoded
    @POST("live/room/user/list")
    suspend fun getUserList(
        @Field("roomId") name: String,
        @Field("startNum") startNum: String,
        @Field("countNum") countNum: String,
    ): ApiResponse<CreateLiveResponse>

    //    获取Num用户
    @FormUrlEncoded
    @POST("live/room/user/count")
    suspend fun userCount(@Field("roomId") roomId: String): ApiResponse<Any>


    /**
     * Sends a room text message as two form fields, roomId and msg. The payload is untyped, so
     * callers learn of failures only from the wrapper or an exception.
     */
    @FormUrlEncoded
    @POST("live/room/sendmsg/sendmessage")
    suspend fun sendmessage(
        @Field("roomId") roomId: String,
        @Field("msg") msg: String
    ): ApiResponse<Any>


    /**
     * GET with no parameters that returns the consultant's level data as a LevelInfoResponse.
     */
    @GET("user/consultant/promote/page")
    suspend fun getLevelInfo(): ApiResponse<LevelInfoResponse>


    /**
     * Takes no parameters and returns an untyped payload; its outcome has to be read from the
     * ApiResponse wrapper.
     */
    @GET("user/consultant/promote")
    suspend fun goLevel(): ApiResponse<Any>


    //获取状态
    @FormUrlEncoded
    @POST("live/room/meet/getstatus")
    suspend fun getstatus(@Field("roomId") roomId: String): ApiResponse<Int>


    //发送心跳
    @FormUrlEncoded
    @POST("live/room/meet/sendhearteat")
    suspend fun sendhearteat(@Field("roomId") name: String): ApiResponse<Any>

    //    获取NOTICE
    @FormUrlEncoded
    @POST("live/room/getnotice")
    suspend fun getnotice(@Field("roomId") name: String): ApiResponse<Any>

    //    修改Notice
    @FormUrlEncoded
    @POST("live/room/upnotice")
    suspend fun upnotice(
        @Field("roomId") roomId: String,
        @Field("external") external: String
    ): ApiResponse<Any>

    //   每日运势
    @GET("game/sign/dailyLuck/resume")
    suspend fun dailyLuck(@Query("sign") sign: String, @Query("date") date: String): ApiResponse<DailyLuckResponse>

    //   每日运势详情
    @GET("game/sign/dailyLuck/detail")
    suspend fun dailyLuckDetail(
        @Query("userId") userId: String,
        @Query("sign") sign: String,
        @Query("date") date: String
    ): ApiResponse<DailyLuckDetailsResponse>


    //收益信息
    @GET("order/order/consult/profit")
    suspend fun getProfitInfo(): ApiResponse<ProfitInfoResponse>

    //反馈页
    @GET("app/app/feedbackPage")
    suspend fun feedbackPage(): ApiResponse<ArrayList<BannerResponse>>

    //解梦
    @FormUrlEncoded
    @POST("game/sign/dream")
    suspend fun dream(@Field("keyword") keyword: String): ApiResponse<ArrayList<DreamResponse>>


    /**
     * The payload is a bare Int status code whose meanings are defined only by the server. Callers
     * compare it to fixed numbers rather than reading fields.
     */
    @POST("user/consultant/consultant/settle/status")
    suspend fun consultStatus(): ApiResponse<Int>

    //主页信息获取
    @POST("app/app/mainPage")
    suspend fun getMainPageData(): ApiResponse<MainPageResponse>


    //检测版本更新
    @FormUrlEncoded
    @POST("app/app/android/checkVersion")
    suspend fun checkVersion(@Field("versionNo") versionNo: String): ApiResponse<CheckVersionResponse>


    //申请成为顾问
    @POST("user/consultant/consultant/settle/tobe")
    suspend fun changeConsult(): ApiResponse<Any>


    //首页弹窗
    @GET("app/app/mainPage/dialog")
    suspend fun mainPageDialog(): ApiResponse<MainPageDialogResponse>

    /**
     * Sends a userId form field for a room-related query. The untyped Any result leaves parsing to
     * the caller.
     */
    @FormUrlEncoded
    @POST("live/room/getlivetimeorweek")
    suspend fun getlivetimeorweek(@Field("userId") userId: String): ApiResponse<Any>

    /**
     * Takes only roomId and returns an untyped payload, like getnotice and userCount.
     */
    @FormUrlEncoded
    @POST("live/room/getlovevalue")
    suspend fun getlovevalue(@Field("roomId") roomId: String): ApiResponse<Any>


    //推荐顾问
    @FormUrlEncoded
    @POST("live/room/consult/list")
    suspend fun consultantRecom(
        @Field("nickname") nickname: String,
        @Field("startNum") startNum: Int,
        @Field("countNum") countNum: Int,
    ): ApiResponse<ArrayList<ConsultantRecomResponse>>

    //顾问直播主页
    @FormUrlEncoded
    @POST("live/room/consult/home")
    suspend fun getRoomConsultHome(@Field("userId") userId: Int): ApiResponse<RoomConsultHomeResponse>


    //顾问标签列表
    @POST("user/consultant/consultant/tag/list")
    suspend fun getTagList(): ApiResponse<OkTagResponse>

    //更新顾问标签
    @FormUrlEncoded
    @POST("user/consultant/consultant/tag/set")
    suspend fun consultantTagSet(
        @Field("tags") tags: String,
        @Field("wellIns") wellIns: String,
    ): ApiResponse<Any>

    //顾问标签添加
    @FormUrlEncoded
    @POST("user/consultant/consultant/tag/add")
    suspend fun consultantTagAdd(
        @Field("tag") tag: String,
    ): ApiResponse<Any>

    //顾问标签删除
    @FormUrlEncoded
    @POST("user/consultant/consultant/tag/delete")
    suspend fun consultantTagDelete(
        @Field("tags") tags: String,
    ): ApiResponse<Any>


    //顾问标签 wellIn 添加
    @FormUrlEncoded
    @POST("user/consultant/consultant/wellIn/add")
    suspend fun consultantWellInAdd(
        @Field("wellIn") wellIn: String,
    ): ApiResponse<Any>

    //顾问标签 wellIn 删除
    @FormUrlEncoded
    @POST("user/consultant/consultant/wellIn/delete")
    suspend fun consultantWellInDelete(
        @Field("wellIn") wellIn: String,
    ): ApiResponse<Any>


    //测试题列表
    @GET("user/consultant/test/list")
    suspend fun testQList(): ApiResponse<ArrayList<TestQuestionResponse>>


    //    测试题详情
    @FormUrlEncoded
    @POST("user/consultant/test/get")
    suspend fun testCentent(@Field("testId") testId: String): ApiResponse<Any>


    /**
     * GET with consultantId in the query string. The fee comes back as untyped Any, not as a typed
     * model.
     */
    @GET("user/consultant/consultantFee")
    suspend fun consultantFee(@Query("consultantId") consultantId: String): ApiResponse<Any>

    /**
     * Body-less POST that returns the settlement contract details as a ContractInfoResponse.
     */
    @POST("user/consultant/consultant/settle/page")
    suspend fun contractInfo(): ApiResponse<ContractInfoResponse>


    /**
     * A GET at order/order/consult/unpaid that returns a typed UnpaidResponse, unlike
     * getClientUnPay, which posts to a different unpaid path and returns Any.
     */
    @GET("order/order/consult/unpaid")
    suspend fun unpaid(): ApiResponse<UnpaidResponse>


    /**
     * Arguments are split between locations: age and testId go in the form body, while name,
     * gender, workYear, livePlace, phone, wellIn and testAnswer are appended to the URL query
     * string. Changing an annotation moves that value to where the server looks for it.
     */
    @FormUrlEncoded
    @POST("user/consultant/consultant/settle/request")
    suspend fun consultEnter(
        @Query("name") name: String, @Field("age") age: String, @Query("gender") gender: String,
        @Query("workYear") workYear: String, @Query("livePlace") livePlace: String, @Query("phone") phone: String,
        @Query("wellIn") wellIn: String, @Field("testId") testId: String, @Query("testAnswer") testAnswer: String
    ): ApiResponse<Any>


    /**
     * realName and phone travel in the query string, while idCard and bankCard go in the
     * form-encoded body of the POST.
     */
    @FormUrlEncoded
    @POST("user/consultant/consultant/settle/realInfo")
    suspend fun realInfo(
        @Query("realName") realName: String, @Query("phone") phone: String, @Field("idCard") idCard: String,
        @Field("bankCard") bankCard: String
    ): ApiResponse<RealInfoResponse>

    /**
     * Uses the same path as realInfo; only the GET verb separates reading the stored
     * RealInfoResponse from submitting new details.
     */
    @GET("user/consultant/consultant/settle/realInfo")
    suspend fun getRealInfo(): ApiResponse<RealInfoResponse>
}
