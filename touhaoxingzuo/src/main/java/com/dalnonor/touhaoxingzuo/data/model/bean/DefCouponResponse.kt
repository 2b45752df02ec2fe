package com.dalnonor.touhaoxingzuo.data.model.bean

/** The default coupon for joining the mic. */
data class DefCouponResponse(
    val userCouponId: String = "",
    val couponName: String = "",
    val quotaText: String = ""
)
