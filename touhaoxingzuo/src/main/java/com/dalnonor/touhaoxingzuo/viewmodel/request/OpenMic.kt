/*
 * Suspends, passing roomId unchanged to apiService.openMic; the return type is whatever that call
 * returns.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun openMic(roomId: String) =
    apiService.openMic(roomId)
