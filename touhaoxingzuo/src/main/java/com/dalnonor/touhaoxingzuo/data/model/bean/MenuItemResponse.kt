package com.dalnonor.touhaoxingzuo.data.model.bean

/** One entry of the server menu kept apart from the rows (the invitation entry). */
data class MenuItemResponse(
    val specialText: String,
    val code: String,
    val icon: String,
    val href: String,
    val text: String
)
