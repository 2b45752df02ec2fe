package com.dalnonor.touhaoxingzuo.data.model.bean

/** The result of the template password login. */
data class UserInfo(
    val id: Int = 0,
    val username: String = ""
)
