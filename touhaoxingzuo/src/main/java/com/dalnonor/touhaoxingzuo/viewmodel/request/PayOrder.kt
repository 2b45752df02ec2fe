/*
 * Passes pay_id, then orderId, in that order, to apiService.payOrder and returns its result.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun payOrder(pay_id: String, orderId: String) =
    apiService.payOrder(pay_id, orderId)
