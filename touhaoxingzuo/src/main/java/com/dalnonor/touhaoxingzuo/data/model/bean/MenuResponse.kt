package com.dalnonor.touhaoxingzuo.data.model.bean

/** An entry of the server-driven Me menu. */
data class MenuResponse(
    val code: String = "",
    val group: Int = 0,
    val specialText: String = "",
    val specialIcon: String = "",
    val specialColor: String = "",
    val icon: String = "",
    val href: String = "",
    val text: String = ""
)
