package com.dalnonor.touhaoxingzuo.data.model.okhttp

/**
 * All six fields are non-null, and contribution is held as text, so numeric comparison needs
 * conversion first.
 */
data class RoomUser(
    val contribution: String,
    val headUrl: String,
    val nickName: String,
    val sex: Int,
    val signUrl: String,
    val userId: String
)
