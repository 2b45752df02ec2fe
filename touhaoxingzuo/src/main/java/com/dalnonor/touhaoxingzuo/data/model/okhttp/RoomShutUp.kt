package com.dalnonor.touhaoxingzuo.data.model.okhttp

/**
 *  禁言的模型
 */
data class RoomShutUp(
    val contribution: String,
    val headUrl: String,
    val nickName: String,
    val sex: Int,
    val signUrl: String,
    val userId: String
)
