/*
 * Bundles an order number with text amount, coupon and time fields; only status can be reassigned.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

data class UnPayData(
    val amountText: String,
    val couponEqual: String,
    val couponQuota: String,
    val effectTime: String,
    val endTime: String,
    val orderNo: String,
    val startTime: String,
    var status: Int,
    val totalTime: String
)
