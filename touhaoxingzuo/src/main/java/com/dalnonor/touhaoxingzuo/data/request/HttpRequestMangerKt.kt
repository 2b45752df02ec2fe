package com.dalnonor.touhaoxingzuo.data.request

/**
 * Built on first access; the lock ensures concurrent first reads get one instance.
 */
val HttpRequestCoroutine: HttpRequestManger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    HttpRequestManger()
}
