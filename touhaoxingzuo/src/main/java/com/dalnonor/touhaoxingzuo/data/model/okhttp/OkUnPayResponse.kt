/*
 * Response holding an UnPayData payload, an error code, a message and a success flag.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

data class OkUnPayResponse(
    val data: UnPayData,
    val errorCode: Int,
    val errorMessage: String,
    val success: Boolean
)
