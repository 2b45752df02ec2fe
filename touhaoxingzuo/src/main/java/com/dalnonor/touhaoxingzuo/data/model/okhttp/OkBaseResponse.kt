/*
 * Response holding a String payload, an error code, a message and a success flag.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

data class OkBaseResponse(
    val data: String,
    val errorCode: Int,
    val errorMessage: String,
    val success: Boolean
)
