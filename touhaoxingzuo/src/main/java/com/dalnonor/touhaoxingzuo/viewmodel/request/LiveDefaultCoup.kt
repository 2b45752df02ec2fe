/*
 * Suspends on apiService.liveDefaultCoup with no arguments and returns its result as it comes.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun liveDefaultCoup() =
    apiService.liveDefaultCoup()
