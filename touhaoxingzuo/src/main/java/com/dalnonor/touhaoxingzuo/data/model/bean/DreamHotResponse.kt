package com.dalnonor.touhaoxingzuo.data.model.bean

/** The hot dream words (game/sign/dream/hot, read whole by OkHttpUtils). */
data class DreamHotResponse(var data: List<String>? = null)
