package com.dalnonor.touhaoxingzuo.data.model.bean

/** Friend counts, and one user of a friend list. */
data class FriendCountResponse(
    val fans: Int = 0,
    val follows: Int = 0,
    val friends: Int = 0,
    val headUrl: String = "",
    val nick: String = "",
    val genderUrl: String = "",
    val signUrl: String = "",
    val rel: Int = 0,
    val userId: Int = 0
)
