/*
 * Describes one payment entry by id, name and icon.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

data class PayList(
    val icon: String,
    val id: Int,
    val name: String
)
