/*
 * Holds one option's achievement, category and target text, plus a full flag.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

data class OptionData(
    val achievement: String,
    val category: String,
    val full: Boolean,
    val target: String
)
