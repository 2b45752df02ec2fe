/*
 * Response holding a list of OrderList, an error code, a message and a success flag.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

data class OkOrderListResponse(
    val data: List<OrderList>,
    val errorCode: Int,
    val errorMessage: String,
    val success: Boolean
)
