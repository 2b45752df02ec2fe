package com.selrora.one_constellation.app;

import android.app.Application;
import android.content.Context;

import com.selrora.one_constellation.bean.UserBean;

/**
 * The Application: holds the app context and the signed-in session (token, refresh token, expiry in
 * TimeUtils seconds, user) for the screens and presenters.
 */
public class MyApp extends Application {
    private static Context context;
    private static String token;
    private static String refreshToken;
    private static long tokenExpireTime;
    private static String sessionId;
    private static UserBean user;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** "tokenType accessToken", sent as the Authorization header. */
    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        MyApp.token = token;
    }

    public static String getRefreshToken() {
        return refreshToken;
    }

    public static void setRefreshToken(String refreshToken) {
        MyApp.refreshToken = refreshToken;
    }

    public static long getTokenExpireTime() {
        return tokenExpireTime;
    }

    public static void setTokenExpireTime(long tokenExpireTime) {
        MyApp.tokenExpireTime = tokenExpireTime;
    }

    public static void setSessionId(String sessionId) {
        MyApp.sessionId = sessionId;
    }

    /** (getUser would clash with the hidden Context.getUser() of the platform the build compiles against) */
    public static UserBean getUserInfo() {
        return user;
    }

    public static void setUser(UserBean user) {
        MyApp.user = user;
    }

    public static void setUserInfo(UserBean user) {
        MyApp.user = user;
    }
}
