package com.dalnonor.touhaoxingzuo.data.model.bean

/** A gift. */
data class GiftLists(
    val id: String = "",
    val quota: String = "",
    val type: String = "",
    val pathZ: String = "",
    val name: String = ""
)
