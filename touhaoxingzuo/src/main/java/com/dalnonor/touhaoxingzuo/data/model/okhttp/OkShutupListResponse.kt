/*
 * Response holding a DataList payload, an error code, a message and a success flag.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

data class OkShutupListResponse(
    val data: DataList,
    val errorCode: Int,
    val errorMessage: String,
    val success: Boolean
)
