package com.dalnonor.touhaoxingzuo.data.model.bean

/** The mic queue of a room. */
data class MicListResponse(
    val roomMeetList: List<RoomMeet>? = null
)
