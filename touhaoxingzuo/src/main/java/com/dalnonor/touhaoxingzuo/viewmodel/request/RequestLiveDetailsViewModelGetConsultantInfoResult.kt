package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

//获取咨询师信息
suspend fun getConsultantInfoResult(consultantId:String) = apiService.getConsultantInfo(consultantId)
