package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

//直播间用户申请
suspend fun examineconsultant(roomId:String, isOK:Boolean,userId:String) = apiService.examineconsultant(roomId, isOK,userId)
