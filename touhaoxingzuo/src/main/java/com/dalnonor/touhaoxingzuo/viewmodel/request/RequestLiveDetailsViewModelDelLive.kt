package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

//退出直播间
suspend fun delLive(roomId :String) = apiService.delLive(roomId)
