/*
 * Passes roomId unchanged to apiService.checkisconsult; it must be called from a coroutine.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun checkisconsult(roomId: String) = apiService.checkisconsult(roomId)
