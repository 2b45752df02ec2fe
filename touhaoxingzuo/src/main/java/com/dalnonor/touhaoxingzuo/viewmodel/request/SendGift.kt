/*
 * Passes roomId, giftId and giftNum, with giftNum as a String, to apiService.sendGift and returns
 * its result.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun sendGift(roomId: String, giftId: String, giftNum: String) =
    apiService.sendGift(roomId, giftId, giftNum)
