package com.dalnonor.touhaoxingzuo.data.model.bean

/** A coupon of the user's coupon list. */
data class CouponResponse(
    val couponName: String = "",
    val quota: String = "",
    val expireTime: String = "",
    val speciesName: String = "",
    val status: Int = 0
)
