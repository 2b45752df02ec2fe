package com.selrora.one_constellation.api;

import com.google.gson.JsonObject;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.ClientBean;
import com.selrora.one_constellation.bean.ElementsBean;
import com.selrora.one_constellation.bean.FortuneBean;
import com.selrora.one_constellation.bean.LoginBean;
import com.selrora.one_constellation.bean.MsmBean;
import com.selrora.one_constellation.bean.SkinBean;
import com.selrora.one_constellation.bean.StartBlogInfoBean;
import com.selrora.one_constellation.bean.StartNoteAdapterBean;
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

    @FormUrlEncoded
    @POST("auth/refresh")
    Observable<SingleBaseResponse<TokenBean>> refreshToken(@Field("refreshToken") String refreshToken);

    @FormUrlEncoded
    @POST("auth/sms")
    Observable<SingleBaseResponse<MsmBean>> sendSms(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("auth/login/password")
    Observable<SingleBaseResponse<LoginBean>> loginByPassword(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("auth/login/sms")
    Observable<SingleBaseResponse<LoginBean>> loginBySms(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("auth/login/social")
    Observable<SingleBaseResponse<LoginBean>> loginBySocial(@Field("provider") String provider, @Field("openId") String openId,
                                                           @Field("accessToken") String accessToken);

    @GET("user")
    Observable<SingleBaseResponse<UserBean>> getUser();

    @GET("upload/token")
    Observable<SingleBaseResponse<String>> getUploadToken();

    /** Object-storage upload at the server root: answers {key, url}. */
    @POST("/upload")
    Observable<JsonObject> upload(@Query("token") String token, @Query("key") String key, @Body RequestBody file);

    /** The feed of event 1 (notifications) or 2 (chat messages) not yet fetched. */
    @GET("users/client")
    Observable<BaseResponse<ClientBean>> getClients(@Query("event") int event, @Query("pageSize") int pageSize, @Query("page") int page);

    /** A chat message (ChatPushBean json); answers {id, data{ack, code}}. */
    @POST("users/client")
    Observable<ClientBean> sendMessage(@Body RequestBody message);

    @GET("users/gift")
    Observable<SingleBaseResponse<Boolean>> getGiftStatus();

    @POST("users/gift")
    Observable<SingleBaseResponse> receiveGift();

    @GET("users/sign")
    Observable<BaseResponse<StartNoteAdapterBean>> getSignInInfo();

    @POST("users/sign")
    Observable<SingleBaseResponse> signIn();

    @FormUrlEncoded
    @POST("users/sign/supplement")
    Observable<SingleBaseResponse> supplementSignIn(@Field("day") int day);

    @GET("users/skin/current")
    Observable<SingleBaseResponse<SkinBean>> getCurrentSkin();

    @GET("users/skin/path")
    Observable<SingleBaseResponse<String>> getSkinPath(@Query("code") String code);

    @FormUrlEncoded
    @POST("users/skin/equip")
    Observable<SingleBaseResponse<Long>> equipSkin(@Field("code") String code);

    @GET("skins")
    Observable<BaseResponse<SkinBean>> getSkinList();

    @GET("users/coin")
    Observable<SingleBaseResponse<String>> getSignCoin();

    @GET("users/skin/certificate")
    Observable<SingleBaseResponse<String>> getCertificateCount();

    @FormUrlEncoded
    @POST("users/invite")
    Observable<SingleBaseResponse> fillInviteCode(@Field("code") String code);

    @GET("users/client/currentAndroidVersion")
    Observable<UpdateBean> getCurrentVersion();

    @GET("blogs/follow")
    Observable<BaseResponse<ElementsBean>> getFollowBlogs(@Query("lastBlogId") String lastBlogId, @Query("pageSize") int pageSize);

    @GET("blogs/latest")
    Observable<BaseResponse<ElementsBean>> getLatestBlogs(@Query("lastBlogId") String lastBlogId, @Query("pageSize") int pageSize);

    @GET("blogs/recommend")
    Observable<BaseResponse<ElementsBean>> getRecommendBlogs(@Query("lastAddTime") Long lastAddTime, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("blogs")
    Observable<SingleBaseResponse<String>> releaseBlog(@Field("content") String content, @Field("resource") String resource,
                                                       @Field("genre") String genre, @Field("adCode") String adCode,
                                                       @Field("place") String place, @Field("lon") double lon, @Field("lat") double lat,
                                                       @Field("access") int access, @Field("atUsers") String atUsers);

    @POST("blogs/{id}/praise")
    Observable<SingleBaseResponse<Integer>> praiseBlog(@Path("id") String blogId);

    @FormUrlEncoded
    @POST("blogs/{id}/access")
    Observable<SingleBaseResponse> setBlogAccess(@Path("id") String blogId, @Field("access") int access);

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
}
