package com.dalnonor.touhaoxingzuo.data.model.bean

/** A search tag. */
data class TagResponse(
    val name: String = ""
)
