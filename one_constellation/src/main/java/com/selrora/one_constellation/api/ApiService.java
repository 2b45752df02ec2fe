/*
 * Declares the app's server calls as a Retrofit interface that RetrofitClient.getApi turns into a
 * working client. Each method returns an RxJava Observable, which sends its request only when
 * subscribed to. Answers are parsed by Gson into a SingleBaseResponse holding one data value, a
 * BaseResponse holding a list, or, for a few endpoints, a bean or JsonObject read directly. Form
 * posts send their @Field values as an url-encoded body, GET parameters go into the query string,
 * and @Path values fill the braces of the path. No method takes the session token, because
 * RetrofitClient's interceptor adds it to every request.
 */
package com.selrora.one_constellation.api;

import com.google.gson.JsonObject;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.AlloyPlateUser;
import com.selrora.one_constellation.bean.BlackBean;
import com.selrora.one_constellation.bean.BaiDuBean;
import com.selrora.one_constellation.bean.BaiDuGecodingBean;
import com.selrora.one_constellation.bean.ClientBean;
import com.selrora.one_constellation.bean.ClientUDPBean;
import com.selrora.one_constellation.bean.CommentBlogBean;
import com.selrora.one_constellation.bean.DailyTaskBean;
import com.selrora.one_constellation.bean.FaceCardBean;
import com.selrora.one_constellation.bean.ElementsBean;
import com.selrora.one_constellation.bean.FortuneBean;
import com.selrora.one_constellation.bean.InviteMissionInfoBean;
import com.selrora.one_constellation.bean.LoginBean;
import com.selrora.one_constellation.bean.LotteryBean;
import com.selrora.one_constellation.bean.MatchRecordsBean;
import com.selrora.one_constellation.bean.MatchToMeBean;
import com.selrora.one_constellation.bean.OneiromancyResultBean;
import com.selrora.one_constellation.bean.MsmBean;
import com.selrora.one_constellation.bean.SearchUserBean;
import com.selrora.one_constellation.bean.ShippingAddressBean;
import com.selrora.one_constellation.bean.SkinBean;
import com.selrora.one_constellation.bean.StartBlogInfoBean;
import com.selrora.one_constellation.bean.StartNoteAdapterBean;
import com.selrora.one_constellation.bean.StartNoteRecordBean;
import com.selrora.one_constellation.bean.TarotConsultantBean;
import com.selrora.one_constellation.bean.TarotMyQuestionListBean;
import com.selrora.one_constellation.bean.TarotFormationBean;
import com.selrora.one_constellation.bean.TarotFormationFaceBean;
import com.selrora.one_constellation.bean.TarotQuestionInfoBean;
import com.selrora.one_constellation.bean.TarotQuestionListBean;
import com.selrora.one_constellation.bean.TarotQuestionPricesBean;
import com.selrora.one_constellation.bean.TarotTableBean;
import com.selrora.one_constellation.bean.TokenBean;
import com.selrora.one_constellation.bean.UpdateBean;
import com.selrora.one_constellation.bean.UserBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** The app's REST API, relative to AppConstants.HOST + API_PATH. */
public interface ApiService {

    /**
     * Answers a fresh TokenBean for the given refresh token; like every call here, it still passes
     * through RetrofitClient's interceptor, so any current access token is sent along with it.
     */
    @FormUrlEncoded
    @POST("auth/refresh")
    Observable<SingleBaseResponse<TokenBean>> refreshToken(@Field("refreshToken") String refreshToken);

    /**
     * Asks the server to text a code to phone; the calls below that take a code field expect such
     * a code.
     */
    @FormUrlEncoded
    @POST("auth/sms")
    Observable<SingleBaseResponse<MsmBean>> sendSms(@Field("phone") String phone);

    /**
     * Answers the same LoginBean as the SMS and social logins.
     */
    @FormUrlEncoded
    @POST("auth/login/password")
    Observable<SingleBaseResponse<LoginBean>> loginByPassword(@Field("phone") String phone, @Field("password") String password);

    /**
     * code is the SMS code requested through sendSms for the same phone.
     */
    @FormUrlEncoded
    @POST("auth/login/sms")
    Observable<SingleBaseResponse<LoginBean>> loginBySms(@Field("phone") String phone, @Field("code") String code);

    /**
     * The three fields come from a third-party sign-in; provider and openId reappear in bindPhone.
     */
    @FormUrlEncoded
    @POST("auth/login/social")
    Observable<SingleBaseResponse<LoginBean>> loginBySocial(@Field("provider") String provider, @Field("openId") String openId,
                                                           @Field("accessToken") String accessToken);

    @FormUrlEncoded
    @POST("auth/register")
    Observable<SingleBaseResponse<LoginBean>> register(@Field("phone") String phone, @Field("code") String code,
                                                      @Field("nickname") String nickname, @Field("password") String password,
                                                      @Field("sex") int sex, @Field("inviteCode") String inviteCode,
                                                      @Field("channel") String channel);

    /** By SMS code (oldPassword empty) or by the old password (code empty). */
    @FormUrlEncoded
    @POST("auth/password/reset")
    Observable<SingleBaseResponse<Object>> resetPassword(@Field("phone") String phone, @Field("password") String password,
                                                         @Field("oldPassword") String oldPassword, @Field("code") String code);

    /**
     * sex is an Integer here, unlike in register, so a null sex leaves the field out instead of
     * sending a number.
     */
    @FormUrlEncoded
    @POST("auth/bind")
    Observable<SingleBaseResponse<LoginBean>> bindPhone(@Field("provider") String provider, @Field("openId") String openId,
                                                       @Field("socialToken") String socialToken, @Field("phone") String phone,
                                                       @Field("code") String code, @Field("nickname") String nickname,
                                                       @Field("sex") Integer sex, @Field("inviteCode") String inviteCode,
                                                       @Field("deviceId") String deviceId, @Field("password") String password);

    /**
     * The answer carries only the wrapper's status, since data is typed as Object.
     */
    @FormUrlEncoded
    @POST("user/invite/check")
    Observable<SingleBaseResponse<Object>> checkInviteCode(@Field("inviteCode") String inviteCode);

    /**
     * birthTime, sex, sign and the coordinates are primitives and are always sent, even as 0;
     * birthZone is an Integer and is omitted when null.
     */
    @FormUrlEncoded
    @POST("user/complete")
    Observable<SingleBaseResponse<Object>> completeUser(@Field("nickname") String nickname, @Field("headUrl") String headUrl,
                                                        @Field("sex") int sex, @Field("signature") String signature,
                                                        @Field("birthTime") long birthTime, @Field("birthZone") Integer birthZone,
                                                        @Field("birthLon") double birthLon, @Field("birthLat") double birthLat,
                                                        @Field("birthPlace") String birthPlace, @Field("birthAdCode") String birthAdCode,
                                                        @Field("livePlace") String livePlace, @Field("liveAdCode") String liveAdCode,
                                                        @Field("inviteCode") String inviteCode, @Field("sign") int sign);

    /**
     * Takes no argument, so which user comes back depends only on the Authorization header the
     * client adds.
     */
    @GET("user")
    Observable<SingleBaseResponse<UserBean>> getUser();

    /**
     * The string answered is the kind of value upload takes as its token query parameter.
     */
    @GET("upload/token")
    Observable<SingleBaseResponse<String>> getUploadToken();

    /** Object-storage upload at the server root: answers {key, url}. */
    @POST("/upload")
    Observable<JsonObject> upload(@Query("token") String token, @Query("key") String key, @Body RequestBody file);

    /** The feed of event 1 (notifications) or 2 (chat messages) not yet fetched. */
    @GET("users/client")
    Observable<BaseResponse<ClientBean>> getClients(@Query("event") int event, @Query("pageSize") int pageSize, @Query("page") int page);

    /** The feed of event 3 (what the server hands a tarot consultant) not yet fetched, read as ClientUDPBean. */
    @GET("users/client")
    Observable<BaseResponse<ClientUDPBean>> getPushes(@Query("event") int event, @Query("pageSize") int pageSize, @Query("page") int page);

    /** A chat message (ChatPushBean json); answers {id, data{ack, code}}. */
    @POST("users/client")
    Observable<ClientBean> sendMessage(@Body RequestBody message);

    /**
     * Same path as receiveGift: GET reads a Boolean status, POST claims the gift.
     */
    @GET("users/gift")
    Observable<SingleBaseResponse<Boolean>> getGiftStatus();

    /**
     * Declared as a raw SingleBaseResponse, so data is not bound to any bean type.
     */
    @POST("users/gift")
    Observable<SingleBaseResponse> receiveGift();

    /**
     * Each element of the list is one StartNoteAdapterBean.
     */
    @GET("users/sign")
    Observable<BaseResponse<StartNoteAdapterBean>> getSignInInfo();

    /**
     * Shares its path with getSignInInfo; POST performs the sign-in.
     */
    @POST("users/sign")
    Observable<SingleBaseResponse> signIn();

    /**
     * day is a primitive int and is always sent.
     */
    @FormUrlEncoded
    @POST("users/sign/supplement")
    Observable<SingleBaseResponse> supplementSignIn(@Field("day") int day);

    /**
     * Answers the SkinBean in use, while getSkinList lists them all.
     */
    @GET("users/skin/current")
    Observable<SingleBaseResponse<SkinBean>> getCurrentSkin();

    /**
     * code selects the skin; the answered string is its path.
     */
    @GET("users/skin/path")
    Observable<SingleBaseResponse<String>> getSkinPath(@Query("code") String code);

    /**
     * Posts the same code field as getSkinPath; the answer's data is a Long.
     */
    @FormUrlEncoded
    @POST("users/skin/equip")
    Observable<SingleBaseResponse<Long>> equipSkin(@Field("code") String code);

    /**
     * The full list of skins, wrapped as a BaseResponse.
     */
    @GET("skins")
    Observable<BaseResponse<SkinBean>> getSkinList();

    /**
     * The coin count comes back as a String, not a number.
     */
    @GET("users/coin")
    Observable<SingleBaseResponse<String>> getSignCoin();

    /**
     * Also answered as a String.
     */
    @GET("users/skin/certificate")
    Observable<SingleBaseResponse<String>> getCertificateCount();

    /**
     * The field is named code here, whereas checkInviteCode sends inviteCode.
     */
    @FormUrlEncoded
    @POST("users/invite")
    Observable<SingleBaseResponse> fillInviteCode(@Field("code") String code);

    /**
     * Parsed straight into UpdateBean without a wrapper; MyApp.checkLastUpdate asks XUpdate to
     * read the same path.
     */
    @GET("users/client/currentAndroidVersion")
    Observable<UpdateBean> getCurrentVersion();

    /**
     * Cursor paging: lastBlogId marks where the previous page ended, and a null lastBlogId drops
     * the parameter from the query.
     */
    @GET("blogs/follow")
    Observable<BaseResponse<ElementsBean>> getFollowBlogs(@Query("lastBlogId") String lastBlogId, @Query("pageSize") int pageSize);

    /**
     * Same cursor rule as getFollowBlogs.
     */
    @GET("blogs/latest")
    Observable<BaseResponse<ElementsBean>> getLatestBlogs(@Query("lastBlogId") String lastBlogId, @Query("pageSize") int pageSize);

    /**
     * Paged by time instead: lastAddTime is a Long, so a null value leaves it out of the query.
     */
    @GET("blogs/recommend")
    Observable<BaseResponse<ElementsBean>> getRecommendBlogs(@Query("lastAddTime") Long lastAddTime, @Query("pageSize") int pageSize);

    /**
     * lon, lat and access are primitives and always sent, so a post with no place still carries 0
     * coordinates; null strings such as atUsers are omitted.
     */
    @FormUrlEncoded
    @POST("blogs")
    Observable<SingleBaseResponse<String>> releaseBlog(@Field("content") String content, @Field("resource") String resource,
                                                       @Field("genre") String genre, @Field("adCode") String adCode,
                                                       @Field("place") String place, @Field("lon") double lon, @Field("lat") double lat,
                                                       @Field("access") int access, @Field("atUsers") String atUsers);

    /**
     * The answer's data is an Integer.
     */
    @POST("blogs/{id}/praise")
    Observable<SingleBaseResponse<Integer>> praiseBlog(@Path("id") String blogId);

    /**
     * access is the same int field that releaseBlog sends.
     */
    @FormUrlEncoded
    @POST("blogs/{id}/access")
    Observable<SingleBaseResponse> setBlogAccess(@Path("id") String blogId, @Field("access") int access);

    /**
     * Needs no body; the post is named only by the id in the path.
     */
    @POST("blogs/{id}/delete")
    Observable<SingleBaseResponse> deleteBlog(@Path("id") String blogId);

    /** rel 1 follows, -1 unfollows; score and revScore are the match scores the app knows. */
    @FormUrlEncoded
    @POST("users/follow")
    Observable<SingleBaseResponse> follow(@Field("userId") String userId, @Field("score") int score,
                                          @Field("revScore") int revScore, @Field("rel") int rel);

    /** [score, revScore]; costs star coins. */
    @FormUrlEncoded
    @POST("users/match/score")
    Observable<BaseResponse<Double>> getMatchScore(@Field("userId") String userId);

    /**
     * The same lastBlogId cursor as the feeds, scoped to the user uid.
     */
    @GET("users/{uid}/blogs")
    Observable<SingleBaseResponse<StartBlogInfoBean>> getUserBlogs(@Path("uid") String uid, @Query("lastBlogId") String lastBlogId,
                                                                   @Query("pageSize") int pageSize);

    /** astroid 1-12 (the user's sign + 1). */
    @GET("astro/fortune")
    Observable<FortuneBean> getFortune(@Query("astroid") int astroid, @Query("date") String date);

    /** A file at url (skins). */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    // ---- the screens behind the tabs

    @GET("blogs/{id}")
    Observable<SingleBaseResponse<ElementsBean>> getBlog(@Path("id") String blogId);

    /** A comment with its post. */
    @GET("comments/{id}/blog")
    Observable<SingleBaseResponse<CommentBlogBean>> getCommentBlog(@Path("id") String commentId);

    /**
     * Page-numbered, unlike the cursor-based feeds: page and pageSize are ints and always sent.
     */
    @GET("blogs/{id}/comments")
    Observable<BaseResponse<ElementsBean>> getComments(@Path("id") String blogId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Answers a String; atUsers is omitted from the form when null.
     */
    @FormUrlEncoded
    @POST("blogs/{id}/comments")
    Observable<SingleBaseResponse<String>> sendComment(@Path("id") String blogId, @Field("content") String content, @Field("atUsers") String atUsers);

    /**
     * Mirrors praiseBlog for a comment and also answers an Integer.
     */
    @POST("comments/{id}/praise")
    Observable<SingleBaseResponse<Integer>> praiseComment(@Path("id") String commentId);

    /** A comment on the user's own post. */
    @POST("comments/{id}/delete")
    Observable<SingleBaseResponse> deleteComment(@Path("id") String commentId);

    /** The user's own comment. */
    @POST("comments/{id}/withdraw")
    Observable<SingleBaseResponse> deleteOwnComment(@Path("id") String commentId);

    /** page.attention lists: "friends", "follows", "fans". */
    @GET("users/relations/{kind}")
    Observable<BaseResponse<ElementsBean>> getRelations(@Path("kind") String kind, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * key goes into the query string; the answer is a single SearchUserBean.
     */
    @GET("users/search")
    Observable<SingleBaseResponse<SearchUserBean>> searchUser(@Query("key") String key);

    /**
     * Sent with the current Authorization header.
     */
    @POST("auth/logout")
    Observable<SingleBaseResponse> logout();

    /**
     * images is a single String field.
     */
    @FormUrlEncoded
    @POST("opinions")
    Observable<SingleBaseResponse> commitOpinion(@Field("content") String content, @Field("images") String images, @Field("contact") String contact);

    /**
     * module is a plain String field sent with the report.
     */
    @FormUrlEncoded
    @POST("reports")
    Observable<SingleBaseResponse> submitReport(@Field("toId") String toId, @Field("content") String content, @Field("labels") String labels,
                                                @Field("images") String images, @Field("module") String module);

    /**
     * Uses the same code field as buySkin; the two differ only in path.
     */
    @FormUrlEncoded
    @POST("skins/exchange")
    Observable<SingleBaseResponse> exchangeSkin(@Field("code") String code);

    /**
     * Same form as exchangeSkin.
     */
    @FormUrlEncoded
    @POST("skins/buy")
    Observable<SingleBaseResponse> buySkin(@Field("code") String code);

    /**
     * The answer is a list of DailyTaskBean.
     */
    @GET("users/tasks")
    Observable<BaseResponse<DailyTaskBean>> getDailyTasks();

    /**
     * Answers one InviteMissionInfoBean.
     */
    @GET("users/invite/missions")
    Observable<SingleBaseResponse<InviteMissionInfoBean>> getInviteMissions();

    /**
     * id is a primitive int.
     */
    @FormUrlEncoded
    @POST("users/invite/missions/draw")
    Observable<SingleBaseResponse> drawInviteMission(@Field("id") int id);

    /**
     * The prize list, wrapped as a BaseResponse.
     */
    @GET("lottery/prizes")
    Observable<BaseResponse<LotteryBean>> getLotteryList();

    /**
     * The count arrives as an Integer.
     */
    @GET("lottery/count")
    Observable<SingleBaseResponse<Integer>> getLuckCount();

    /**
     * Answers the drawn LotteryBean.
     */
    @POST("lottery/draw")
    Observable<SingleBaseResponse<LotteryBean>> drawLottery();

    /**
     * prizeId is a long sent as the field id.
     */
    @FormUrlEncoded
    @POST("lottery/confirm")
    Observable<SingleBaseResponse> confirmDraw(@Field("id") long prizeId);

    /**
     * GET lists the records; the POST below shares its path.
     */
    @GET("match/records")
    Observable<BaseResponse<MatchRecordsBean>> getMatchRecords();

    /**
     * Posts the pair aid and bid and answers the created MatchRecordsBean.
     */
    @FormUrlEncoded
    @POST("match/records")
    Observable<SingleBaseResponse<MatchRecordsBean>> requestMatch(@Field("aid") String aid, @Field("bid") String bid);

    /**
     * id is a String path value; the answer's data is an Integer.
     */
    @POST("match/records/{id}/delete")
    Observable<SingleBaseResponse<Integer>> deleteMatchRecord(@Path("id") String id);

    /**
     * GET lists the people; saveMatchPerson posts to the same path.
     */
    @GET("match/people")
    Observable<BaseResponse<AlloyPlateUser>> getMatchPeople();

    /**
     * birthTime, lon, lat, timeZone, sex and sign are primitives and are always sent; a null id or
     * string field is left out of the form.
     */
    @FormUrlEncoded
    @POST("match/people")
    Observable<SingleBaseResponse<AlloyPlateUser>> saveMatchPerson(@Field("id") String id, @Field("name") String name,
                                                                   @Field("birthTime") long birthTime, @Field("lon") double lon,
                                                                   @Field("lat") double lat, @Field("timeZone") int timeZone,
                                                                   @Field("birthPlace") String birthPlace, @Field("livePlace") String livePlace,
                                                                   @Field("head") String head,
                                                                   @Field("sex") int sex, @Field("sign") int sign, @Field("label") String label);

    /**
     * Same Integer answer as deleteMatchRecord.
     */
    @POST("match/people/{id}/delete")
    Observable<SingleBaseResponse<Integer>> deleteMatchPerson(@Path("id") String id);

    /**
     * The unlocked entry is addressed by index in unlockMatchToMe.
     */
    @GET("match/me")
    Observable<BaseResponse<MatchToMeBean>> getMatchesToMe();

    /**
     * index is an int position, not an id.
     */
    @FormUrlEncoded
    @POST("match/me/unlock")
    Observable<SingleBaseResponse<MatchToMeBean>> unlockMatchToMe(@Field("index") int index);

    /**
     * Read as a list even though saveAddress posts a single address.
     */
    @GET("users/address")
    Observable<BaseResponse<ShippingAddressBean>> getAddress();

    /**
     * The Java parameter name is sent as the field recipientName.
     */
    @FormUrlEncoded
    @POST("users/address")
    Observable<SingleBaseResponse> saveAddress(@Field("recipientName") String name, @Field("phone") String phone, @Field("address") String address);

    /** The square's questions (square true) or the recommended ones, added before lastAddTime. */
    @GET("tarot/questions")
    Observable<SingleBaseResponse<TarotQuestionListBean>> getTarotQuestions(@Query("square") boolean square, @Query("lastAddTime") Long lastAddTime);

    /** scope "my", "square" or "accept". */
    @GET("tarot/questions/{id}")
    Observable<SingleBaseResponse<TarotQuestionInfoBean>> getTarotQuestion(@Path("id") Long questionId, @Query("scope") String scope);

    @GET("tarot/faces/{id}/cards")
    Observable<BaseResponse<FaceCardBean>> getFaceCards(@Path("id") Long faceId);

    /**
     * The questionId path value is subject to the same non-null rule.
     */
    @FormUrlEncoded
    @POST("tarot/questions/{id}/answer")
    Observable<SingleBaseResponse> submitAnswer(@Path("id") Long questionId, @Field("genre") String genre, @Field("content") String content);

    /**
     * Needs only the question id in the path.
     */
    @POST("tarot/questions/{id}/abandon")
    Observable<SingleBaseResponse> abandonAnswer(@Path("id") Long questionId);

    /**
     * consultantId is a Long field and is dropped from the form when null, while score is an int
     * and is always sent.
     */
    @FormUrlEncoded
    @POST("tarot/questions/{id}/evaluate")
    Observable<SingleBaseResponse> evaluateConsultant(@Path("id") Long questionId, @Field("consultantId") Long consultantId, @Field("score") int score);

    /** A question for the consultant; data null while none waits. */
    @POST("tarot/accept")
    Observable<SingleBaseResponse<Long>> acceptQuestion();

    /**
     * Needs no arguments; it posts to the path under acceptQuestion.
     */
    @POST("tarot/accept/cancel")
    Observable<SingleBaseResponse> cancelAccept();

    @POST("tarot/questions/{id}/giveup")
    Observable<SingleBaseResponse> giveUpQuestion(@Path("id") Long questionId);

    /**
     * An absolute URL, so Retrofit ignores the base URL; the fixed output=json in the URL is kept
     * and address is appended to the query.
     */
    @GET("https://api.map.baidu.com/geocoding/v3/?output=json")
    Observable<BaiDuBean> geocode(@Query("address") String address);

    /** location: "lat,lng" */
    @GET("https://api.map.baidu.com/reverse_geocoding/v3/?output=json")
    Observable<BaiDuGecodingBean> reverseGeocode(@Query("location") String location);

    /**
     * The Boolean data is read through the wrapper.
     */
    @GET("users/auth")
    Observable<SingleBaseResponse<Boolean>> getNameAuthentication();

    /** By ID card (bankCard null) or by bank card. */
    @FormUrlEncoded
    @POST("users/auth")
    Observable<SingleBaseResponse> authenticate(@Field("name") String name, @Field("idCard") String idCard, @Field("phone") String phone,
                                                @Field("bankCard") String bankCard, @Field("code") String code);

    /**
     * Page-numbered, with page and pageSize always sent.
     */
    @GET("users/blacklist")
    Observable<BaseResponse<BlackBean>> getBlacklist(@Query("page") int page, @Query("pageSize") int pageSize);

    /** data 1: now blocked. */
    @FormUrlEncoded
    @POST("users/blacklist")
    Observable<SingleBaseResponse<Integer>> toggleBlack(@Field("userId") String userId);

    /**
     * Same path and fields as follow, but typed to read the Integer in data.
     */
    @FormUrlEncoded
    @POST("users/follow")
    Observable<SingleBaseResponse<Integer>> toggleFollow(@Field("userId") String userId, @Field("score") int score,
                                                         @Field("revScore") int revScore, @Field("rel") int rel);

    /**
     * The answer is a list of StartNoteRecordBean.
     */
    @GET("users/coin/records")
    Observable<BaseResponse<StartNoteRecordBean>> getCoinRecords();

    /**
     * Uses the same bean as getLotteryList.
     */
    @GET("lottery/records")
    Observable<BaseResponse<LotteryBean>> getLotteryRecords();

    /**
     * uid fills the path; page and pageSize page the consultant's content.
     */
    @GET("tarot/consultants/{uid}")
    Observable<SingleBaseResponse<TarotConsultantBean>> getConsultant(@Path("uid") String uid, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * question is an int and is always sent.
     */
    @GET("tarot/formations")
    Observable<BaseResponse<TarotFormationBean>> getTarotFormations(@Query("question") int question);

    /**
     * Takes no parameters; the answer is a list.
     */
    @GET("tarot/faces")
    Observable<BaseResponse<TarotFormationFaceBean>> getTarotFaces();

    /**
     * Same shape as getTarotFaces.
     */
    @GET("tarot/tables")
    Observable<BaseResponse<TarotTableBean>> getTarotTables();

    /** kind "table", "face" or "formation"; priceCode: which price of a table. */
    @FormUrlEncoded
    @POST("tarot/buy")
    Observable<SingleBaseResponse> buyTarotItem(@Field("kind") String kind, @Field("id") Long id, @Field("priceCode") String priceCode);

    /**
     * The three ids are Long queries, so any null id is dropped from the URL.
     */
    @GET("tarot/prices")
    Observable<SingleBaseResponse<TarotQuestionPricesBean>> getTarotPrices(@Query("faceId") Long faceId, @Query("formationId") Long formationId,
                                                                          @Query("tableId") Long tableId);

    /** submit false: kept as a draft; answers the question's id. */
    @FormUrlEncoded
    @POST("tarot/questions")
    Observable<SingleBaseResponse<Long>> submitQuestion(@Field("id") Long questionId, @Field("type") int type, @Field("genre") String genre,
                                                        @Field("content") String content, @Field("images") String images,
                                                        @Field("faceId") Long faceId, @Field("formationId") Long formationId,
                                                        @Field("tableId") Long tableId, @Field("cards") String cards,
                                                        @Field("reverse") String reverse, @Field("submit") boolean submit);

    /** answered true / false; null: drafts. */
    @GET("tarot/questions/mine")
    Observable<BaseResponse<TarotMyQuestionListBean>> getMyTarotQuestions(@Query("answered") Boolean answered, @Query("page") int page,
                                                                         @Query("pageSize") int pageSize);

    /**
     * The list's elements are plain strings.
     */
    @GET("dreams/hot")
    Observable<BaseResponse<String>> getDreamHotWords();

    /**
     * keyword goes into the query; the answer is a list of results.
     */
    @GET("dreams")
    Observable<BaseResponse<OneiromancyResultBean>> searchDream(@Query("keyword") String keyword);
}
