/*
 * Wraps a DialogData payload with an error code and a success flag.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

data class DialogResponse(
    val data: DialogData,
    val errorCode: Int,
    val success: Boolean
)
