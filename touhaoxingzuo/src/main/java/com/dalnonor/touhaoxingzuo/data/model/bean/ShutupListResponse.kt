package com.dalnonor.touhaoxingzuo.data.model.bean

/** A muted user of a room. */
data class ShutupListResponse(
    val userId: String = ""
)
