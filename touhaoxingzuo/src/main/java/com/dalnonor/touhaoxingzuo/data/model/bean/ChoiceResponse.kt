package com.dalnonor.touhaoxingzuo.data.model.bean

/** The answer of recharge/choice: data is the recharge order's number. */
data class ChoiceResponse(
    val data: String?,
    val errorCode: Int,
    val errorMessage: String,
    val success: Boolean
)
