package com.dalnonor.touhaoxingzuo.data.model.bean

/** A page of a paged list. */
data class ApiPagerResponse<T>(
    val datas: T? = null
)
