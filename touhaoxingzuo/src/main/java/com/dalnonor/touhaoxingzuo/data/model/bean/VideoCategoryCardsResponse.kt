package com.dalnonor.touhaoxingzuo.data.model.bean

/** A video card of a category. */
data class VideoCategoryCardsResponse(
    val videoId: String = "",
    val sortCode: Int = 0,
    val title: String = "",
    val cover: String = "",
    val likes: String = "",
    val play: String = ""
)
