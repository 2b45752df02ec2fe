/*
 * Forwards roomId to apiService.sendhearteat and returns that suspending call's result unchanged.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun sendhearteat(roomId: String) =
    apiService.sendhearteat(roomId)
