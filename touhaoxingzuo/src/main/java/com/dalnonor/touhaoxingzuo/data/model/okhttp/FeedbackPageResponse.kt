/*
 * Wraps a FeedbackData payload with an error code, an error message and a success flag.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

data class FeedbackPageResponse(
    val data: FeedbackData,
    val errorCode: Int,
    val errorMessage: String,
    val success: Boolean
)
