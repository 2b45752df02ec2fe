package com.dalnonor.touhaoxingzuo.data.model.bean

/** The user's newest consult order. */
data class UnpaidResponse(
    val orderNo: String = "",
    val status: Int = 0
)
