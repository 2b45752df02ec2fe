package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

//加入直播间
suspend fun createLive(roomId :String) = apiService.joinLive(roomId)
