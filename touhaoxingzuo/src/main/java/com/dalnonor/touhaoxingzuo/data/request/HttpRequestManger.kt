/*
 * Provides one shared HttpRequestManger, built on first access under a lock.
 */
package com.dalnonor.touhaoxingzuo.data.request

class HttpRequestManger

val HttpRequestCoroutine: HttpRequestManger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    HttpRequestManger()
}
