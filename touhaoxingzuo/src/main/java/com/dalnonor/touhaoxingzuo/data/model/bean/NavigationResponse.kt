package com.dalnonor.touhaoxingzuo.data.model.bean

/** A group of the template navigation list. */
data class NavigationResponse(
    val articles: ArrayList<AriticleResponse> = arrayListOf()
)
