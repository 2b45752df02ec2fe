package com.dalnonor.touhaoxingzuo.data.model.bean

/** A video category. */
data class VideoCategoryResponse(
    val value: String = "",
    val text: String = ""
)
