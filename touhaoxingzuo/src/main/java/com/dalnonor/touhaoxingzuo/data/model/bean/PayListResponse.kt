/*
 * Wraps a list of payment entries with a success flag and an error code and message.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

data class PayListResponse(
    val data: ArrayList<PayList>,
    val errorCode: Int,
    val errorMessage: String,
    val success: Boolean
)
