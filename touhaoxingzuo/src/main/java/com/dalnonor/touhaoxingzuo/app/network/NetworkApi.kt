package com.dalnonor.touhaoxingzuo.app.network

import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The Retrofit service every view model calls. */
val apiService: ApiService
    @JvmName("apiService") get() = NetworkApi.INSTANCE.service

fun getApiService(): ApiService = apiService

/**
 * The app's HTTP clients: Retrofit (with the session cookies and the token headers) and the
 * OkHttpUtils client. Both send every request to the server set by the system property
 * `app.server` when it is set.
 */
class NetworkApi {

    val cookieJar = MemoryCookieJar()

    val service: ApiService by lazy { getApi(ApiService::class.java, ApiService.SERVER_URL) }

    /** the client OkHttpUtils uses (its call sites add their own headers) */
    val okHttpUtilsClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(ServerRedirectInterceptor())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    private val retrofitClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("accessToken", CacheUtil.getAccessToken())
                        .header("device", "Android")
                        .build()
                )
            }
            .addInterceptor(ServerRedirectInterceptor())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(retrofitClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)

    companion object {
        val INSTANCE: NetworkApi by lazy { NetworkApi() }
    }
}

/** When `app.server` (e.g. http://127.0.0.1:8123) is set, sends the request there, keeping path and query. */
class ServerRedirectInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val server = System.getProperty("app.server")?.let { HttpUrl.parse(it) }
            ?: return chain.proceed(chain.request())
        val request = chain.request()
        val url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}

/** Session cookies kept for the life of the process; cleared on log-out. */
class MemoryCookieJar : CookieJar {
    private val cookies = LinkedHashMap<String, Cookie>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach { this.cookies[it.name() + "@" + it.domain() + it.path()] = it }
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        this.cookies.values.removeAll { it.expiresAt() < now }
        return this.cookies.values.filter { it.matches(url) }
    }

    @Synchronized
    fun clear() {
        cookies.clear()
    }
}
