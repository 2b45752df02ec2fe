/*
 * Passes roomId and msg unchanged to apiService.sendmessage and returns its result after
 * suspending.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun sendmessage(roomId: String, msg: String) =
    apiService.sendmessage(roomId, msg)
