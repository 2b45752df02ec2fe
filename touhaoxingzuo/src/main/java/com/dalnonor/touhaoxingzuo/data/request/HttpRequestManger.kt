package com.dalnonor.touhaoxingzuo.data.request

/**
 * Has no members; the constructor stays public beside the shared HttpRequestCoroutine.
 */
class HttpRequestManger
