package com.dalnonor.touhaoxingzuo.data.model.bean

/** A discover-page banner. */
data class BannerResponse(
    val href: String = "",
    val title: String = "",
    val imgUrl: String = ""
)
