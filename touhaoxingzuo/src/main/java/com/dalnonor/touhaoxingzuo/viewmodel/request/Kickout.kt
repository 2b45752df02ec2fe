/*
 * Suspends, passing roomId and userId unchanged to apiService.kickout, and returns its result.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun kickout(roomId: String, userId: String) =
    apiService.kickout(roomId, userId)
