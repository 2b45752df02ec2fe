/*
 * Builds and caches the one ApiService the app uses, rebuilding it whenever AppConstants.HOST plus
 * API_PATH differs from the URL it was built for. Every request passes through three interceptors
 * in order: authorize adds the session token, toAppServer may point the request at another server,
 * and the logging interceptor prints the final request and response with their bodies.
 */
package com.selrora.one_constellation.api;

import android.text.TextUtils;
import android.util.Log;

import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.config.AppConstants;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The ApiService for the current host (rebuilt after Splash's network switch). */
public class RetrofitClient {
    /**
     * Together with baseUrl, this caches the service; a host change is noticed by comparing the
     * two URLs.
     */
    private static ApiService api;
    private static String baseUrl;

    /**
     * synchronized so that two threads seeing a changed host cannot build and swap services at the
     * same time.
     */
    public static synchronized ApiService getApi() {
        String url = AppConstants.HOST + AppConstants.API_PATH;
        if (api == null || !url.equals(baseUrl)) {
            baseUrl = url;
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(RetrofitClient::authorize)
                            .addInterceptor(RetrofitClient::toAppServer)
                            .addInterceptor(new MyHttpLoggingInterceptor((tag, message) -> Log.d("http" + tag, message))
                                    .setLevel(MyHttpLoggingInterceptor.Level.BODY))
                            .build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return api;
    }

    /** The session's "tokenType accessToken" as the Authorization header. */
    private static Response authorize(Interceptor.Chain chain) throws IOException {
        String token = MyApp.getToken();
        // When there is no session (token null or empty), the request goes out without an
        // Authorization header.
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(chain.request());
        }
        return chain.proceed(chain.request().newBuilder().header("Authorization", token).build());
    }

    /** System property app.server (e.g. http://127.0.0.1:8123): every request goes there, path and query kept. */
    private static Response toAppServer(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty("app.server");
        if (TextUtils.isEmpty(server)) {
            return chain.proceed(request);
        }
        // HttpUrl.get throws on a malformed app.server, which fails the call.
        HttpUrl to = HttpUrl.get(server);
        HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
