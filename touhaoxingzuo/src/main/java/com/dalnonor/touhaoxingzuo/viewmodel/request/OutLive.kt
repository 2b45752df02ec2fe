/*
 * Forwards roomId to apiService.outLive and returns whatever that suspending call yields.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun outLive(roomId: String) =
    apiService.outLive(roomId)
