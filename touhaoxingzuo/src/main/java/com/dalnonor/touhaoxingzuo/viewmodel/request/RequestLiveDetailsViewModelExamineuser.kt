/*
 * Passes roomId and the isOK flag unchanged to apiService.examineuser.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun examineuser(roomId:String,isOK:Boolean) = apiService.examineuser(roomId,isOK)
