package com.dalnonor.touhaoxingzuo.data.model.okhttp

/**
 * 视频详情信息
 */
data class OkVideoDetailsResponse (
    val data: VideoData,
    val errorCode: Int,
    val errorMessage: String,
    val success: Boolean
)
