/*
 * Suspends, passing roomId and userCouponId unchanged to apiService.joinMicList, and returns its
 * result.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun joinMicList(roomId: String, userCouponId: Int) =
    apiService.joinMicList(roomId, userCouponId)
