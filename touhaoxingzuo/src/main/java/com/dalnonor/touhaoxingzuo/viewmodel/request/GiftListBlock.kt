/*
 * Builds a deferred request: the returned suspend lambda calls getGiftList with roomId only when
 * invoked.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

fun giftListBlock(roomId: String) = suspend {
    apiService.getGiftList(roomId)
}
