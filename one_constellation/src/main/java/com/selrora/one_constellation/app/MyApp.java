package com.selrora.one_constellation.app;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;
import androidx.room.Room;

import com.selrora.one_constellation.MainActivity;
import com.selrora.one_constellation.api.OKHttpUpdateHttpService;
import com.selrora.one_constellation.api.RetrofitClient;
import com.google.gson.Gson;
import com.selrora.one_constellation.bean.ClientUDPBean;
import com.selrora.one_constellation.bean.UpdateBean;
import com.selrora.one_constellation.bean.UserBean;
import com.selrora.one_constellation.config.AppConstants;
import com.selrora.one_constellation.db.CaCheDataBase;
import com.selrora.one_constellation.event.SendResultEvent;
import com.selrora.one_constellation.event.TarotQuestionEvent;
import com.selrora.one_constellation.event.UpdateEvent;
import com.selrora.one_constellation.manager.AppManager;
import com.selrora.one_constellation.ui.activity.LoginActivity;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.utils.UpdateUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.concurrent.TimeUnit;

import skin.support.widget.SkinCompatSupportable;

/**
 * The Application: holds the app context and the signed-in session (token, refresh token, expiry in
 * TimeUtils seconds, user) for the screens and presenters; the cache database; the skin in use (its name
 * in SP "skin_name", "" for the default look); whether a screen is in front.
 */
public class MyApp extends Application {
    /** Feed event of what the server hands a tarot consultant; operate "AQ": a question (data.id) assigned to them. */
    private static final int EVENT_TAROT = 3;
    private static final int RECEIVE_SECONDS = 2;
    private static Context context;
    private static String token;
    private static String refreshToken;
    private static long tokenExpireTime;
    private static String sessionId;
    private static UserBean user;
    private static boolean checking;
    private static int started;
    private static CaCheDataBase database;
    private static Disposable receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        started = 0;
        checking = false;
        database = null;
        receive(false);
        XUpdate.get().init(this);
        XUpdate.get().setIUpdateHttpService(new OKHttpUpdateHttpService());
        // the version check's answer (an UpdateBean): a version code above the installed one is an update
        XUpdate.get().setIUpdateParser(json -> {
            UpdateBean answer = new Gson().fromJson(json, UpdateBean.class);
            UpdateEntity update = new UpdateEntity().setHasUpdate(answer.isSuccess() && answer.getData() != null
                    && answer.getData().getVersionCode() > UpdateUtils.getVersionCode(context));
            EventBus.getDefault().post(new UpdateEvent(update));
            return update;
        });
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                started++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /** "tokenType accessToken", sent as the Authorization header. */
    public static String getToken() {
        return token;
    }

    /** "" (log out in the settings): the session ends. */
    public static void setToken(String token) {
        MyApp.token = token;
        if ("".equals(token)) {
            logout(null);
        } else if (token != null && receiver == null) {
            receive(true);
        }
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

    public static void setUser(UserBean user) {
        MyApp.user = user;
    }

    public static void setUserInfo(UserBean user) {
        MyApp.user = user;
    }

    public static UserBean getUserInfo() {
        return user;
    }

    /** True while MainPresenter refreshes the token. */
    public static boolean isChecking() {
        return checking;
    }

    public static void setChecking(boolean checking) {
        MyApp.checking = checking;
    }

    /** No screen of the app is in front. */
    public static boolean isBackground() {
        return started <= 0;
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Sends a chat message (ChatPushBean json); the server's answer comes back as a SendResultEvent. */
    public static void sendMessage(String json) {
        RetrofitClient.getApi().sendMessage(RequestBody.create(MediaType.parse("application/json"), json))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> EventBus.getDefault().postSticky(new SendResultEvent(result)), error -> {
                });
    }

    /**
     * While a session is on, what the server hands this user is fetched from the client endpoint every
     * RECEIVE_SECONDS; a tarot question assigned to this waiting consultant is posted as a sticky TarotQuestionEvent.
     */
    private static synchronized void receive(boolean on) {
        if (receiver != null) {
            receiver.dispose();
            receiver = null;
        }
        if (on) {
            receiver = Observable.interval(0, RECEIVE_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                    .concatMap(tick -> RetrofitClient.getApi().getPushes(EVENT_TAROT, 50, 1).onErrorResumeNext(Observable.empty()))
                    .subscribe(response -> {
                        if (!response.isSuccess() || response.getData() == null) return;
                        for (ClientUDPBean push : response.getData()) {
                            if (push.getData() != null && "AQ".equals(push.getData().getOperate())) {
                                EventBus.getDefault().postSticky(new TarotQuestionEvent(push));
                            }
                        }
                    });
        }
    }

    /** The cache of notifications and chats. */
    public static synchronized CaCheDataBase getDatabase() {
        if (database == null) {
            database = Room.databaseBuilder(context, CaCheDataBase.class, "cache.db").build();
        }
        return database;
    }

    /** The main screen is gone: the database closes (opened again on use). */
    public static synchronized void release() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /** The session ended (message shown when given): it is forgotten, every screen closes and the login screen opens. */
    public static void logout(String message) {
        if (message != null) {
            ToastUtils.show(message);
        }
        token = null;
        user = null;
        receive(false);
        SpUtils.put(context, "token", "token");
        SpUtils.put(context, "user", "");
        AppManager.getInstance().finishAll();
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Asks the server for a newer version of the app and offers it. */
    public static void checkLastUpdate() {
        XUpdate.newBuild(context).updateUrl(AppConstants.HOST + AppConstants.API_PATH + "users/client/currentAndroidVersion").update();
    }

    /** Notifications shown for the app are taken away. */
    public static void clearBadge() {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /** Back to the main screen, where the daily tasks are done. */
    public static void goToDailyTask() {
        context.startActivity(new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public static String getSkinName() {
        return (String) SpUtils.get(context, "skin_name", "");
    }

    /** Puts the skin of that name on every open screen. */
    public static void loadSkin(String skinName) {
        SpUtils.put(context, "skin_name", skinName);
        AppManager.getInstance().forEach(activity -> {
            if (activity instanceof SkinCompatSupportable) {
                ((SkinCompatSupportable) activity).applySkin();
            }
        });
    }

    /** Back to the default look. */
    public static void clearSkin() {
        loadSkin("");
    }

    /** The skin of the user's sign. */
    public static void refreshSkin() {
        loadSkin("skin_sign_" + user.getSign());
    }
}
