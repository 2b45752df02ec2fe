/*
 * Forwards roomId to apiService.releaseMic, suspends until that call finishes, and returns its
 * result.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun releaseMic(roomId: String) =
    apiService.releaseMic(roomId)
