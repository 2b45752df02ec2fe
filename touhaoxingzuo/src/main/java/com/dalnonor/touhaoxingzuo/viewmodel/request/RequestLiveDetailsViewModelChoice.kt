/*
 * Passes optionId, amount and orderNo, all as strings, in that order to apiService.choice.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun choice(optionId:String,amount:String,orderNo:String) = apiService.choice(optionId,amount,orderNo)
