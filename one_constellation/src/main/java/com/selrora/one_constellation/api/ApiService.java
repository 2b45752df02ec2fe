package com.selrora.one_constellation.api;

import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.LoginBean;
import com.selrora.one_constellation.bean.MsmBean;
import com.selrora.one_constellation.bean.TokenBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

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
}
