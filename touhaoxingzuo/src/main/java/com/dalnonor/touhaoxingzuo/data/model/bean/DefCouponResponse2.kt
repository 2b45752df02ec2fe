package com.dalnonor.touhaoxingzuo.data.model.bean

/** The default coupon as the OkHttp call reads it: the envelope with the coupon (Gson leaves it null when the user has none). */
data class DefCouponResponse2(
    val data: DefCouponResponse,
    val errorCode: Int,
    val errorMessage: String,
    val success: Boolean
)
