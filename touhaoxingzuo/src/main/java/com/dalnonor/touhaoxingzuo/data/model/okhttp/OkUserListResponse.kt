package com.dalnonor.touhaoxingzuo.data.model.okhttp

/**
 * 房间用户列表
 */
data class OkUserListResponse(
    val data: RoomUserList,
    val errorCode: Int,
    val errorMessage: String,
    val success: Boolean
)
