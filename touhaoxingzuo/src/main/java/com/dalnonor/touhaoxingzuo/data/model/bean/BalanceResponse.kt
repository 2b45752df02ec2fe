package com.dalnonor.touhaoxingzuo.data.model.bean

/** The user's 星光 balance. */
data class BalanceResponse(
    val coin: String = ""
)
