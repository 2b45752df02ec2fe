package com.selrora.one_constellation.api;

import com.google.gson.JsonObject;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.BaiDuBean;
import com.selrora.one_constellation.bean.BaiDuGecodingBean;
import com.selrora.one_constellation.bean.LoginBean;
import com.selrora.one_constellation.bean.MsmBean;
import com.selrora.one_constellation.bean.TokenBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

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

    @FormUrlEncoded
    @POST("auth/bind")
    Observable<SingleBaseResponse<LoginBean>> bindPhone(@Field("provider") String provider, @Field("openId") String openId,
                                                       @Field("socialToken") String socialToken, @Field("phone") String phone,
                                                       @Field("code") String code, @Field("nickname") String nickname,
                                                       @Field("sex") Integer sex, @Field("inviteCode") String inviteCode,
                                                       @Field("deviceId") String deviceId, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/invite/check")
    Observable<SingleBaseResponse<Object>> checkInviteCode(@Field("inviteCode") String inviteCode);

    @FormUrlEncoded
    @POST("user/complete")
    Observable<SingleBaseResponse<Object>> completeUser(@Field("nickname") String nickname, @Field("headUrl") String headUrl,
                                                        @Field("sex") int sex, @Field("signature") String signature,
                                                        @Field("birthTime") long birthTime, @Field("birthZone") Integer birthZone,
                                                        @Field("birthLon") double birthLon, @Field("birthLat") double birthLat,
                                                        @Field("birthPlace") String birthPlace, @Field("birthAdCode") String birthAdCode,
                                                        @Field("livePlace") String livePlace, @Field("liveAdCode") String liveAdCode,
                                                        @Field("inviteCode") String inviteCode, @Field("sign") int sign);

    @GET("upload/token")
    Observable<SingleBaseResponse<String>> getUploadToken();

    /** Object storage upload with a token from getUploadToken: answers {key, url}. */
    @POST("/upload")
    Observable<JsonObject> upload(@Query("token") String token, @Query("key") String key, @Body RequestBody file);

    @GET("https://api.map.baidu.com/geocoding/v3/?output=json")
    Observable<BaiDuBean> geocode(@Query("address") String address);

    /** location: "lat,lng" */
    @GET("https://api.map.baidu.com/reverse_geocoding/v3/?output=json")
    Observable<BaiDuGecodingBean> reverseGeocode(@Query("location") String location);
}
