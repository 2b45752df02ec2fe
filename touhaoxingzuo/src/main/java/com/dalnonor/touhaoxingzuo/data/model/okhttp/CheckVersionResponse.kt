/*
 * Holds a version-check reply: an UpdateData payload, an error code and a success flag.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

data class CheckVersionResponse(
    val data: UpdateData,
    val errorCode: Int,
    val success: Boolean
)
