package com.dalnonor.touhaoxingzuo.data.model.bean

/** An item of the template chat list. */
data class ChatResponse(
    val id: Int = 0
)
