/*
 * Passes roomId and showTime, both strings, unchanged to apiService.confirmExitLive.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun confirmExitLive(roomId:String, showTime:String) = apiService.confirmExitLive(roomId, showTime)
