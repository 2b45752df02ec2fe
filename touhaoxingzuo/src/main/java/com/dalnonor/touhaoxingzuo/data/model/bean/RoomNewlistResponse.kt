package com.dalnonor.touhaoxingzuo.data.model.bean

/** A live room of the discover page. */
data class RoomNewlistResponse(
    val roomId: String = "",
    val coverPath: String = "",
    val isMeet: String = "",
    val countNumber: String = "",
    val name: String = "",
    val nickname: String = "",
    val headUrl: String = ""
)
