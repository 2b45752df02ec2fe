/*
 * Holds feedback form limits: a detail length, a maximum image count and a list of type strings.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

data class FeedbackData(
    val detailLength: Int,
    val imageMaxCount: Int,
    val types: List<String>
)
