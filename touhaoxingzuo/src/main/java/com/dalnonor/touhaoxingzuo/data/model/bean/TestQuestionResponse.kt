package com.dalnonor.touhaoxingzuo.data.model.bean

/** A settle-in test. */
data class TestQuestionResponse(
    val id: String = "",
    val name: String = ""
)
