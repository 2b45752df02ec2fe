package com.dalnonor.touhaoxingzuo.data.model.bean

/** An upload token and the host that serves the file. */
data class UploadImgResponse(
    val token: String = "",
    val host: String = ""
)
