package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

//获取通用用户信息
suspend fun commUserInfo(userId:String) = apiService.commUserInfo(userId)
