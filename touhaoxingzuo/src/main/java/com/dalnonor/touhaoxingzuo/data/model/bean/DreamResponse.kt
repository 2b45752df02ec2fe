package com.dalnonor.touhaoxingzuo.data.model.bean

/** A dream interpretation. */
data class DreamResponse(
    val name: String = "",
    val content: String = ""
)
