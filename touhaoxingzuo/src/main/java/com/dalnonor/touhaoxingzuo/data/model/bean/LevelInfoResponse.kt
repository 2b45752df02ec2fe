/*
 * Plain holder, not Parcelable, for an allow flag, title, levelCard and options.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

data class LevelInfoResponse(
    val allow: Boolean,
    val levelCard: String,
    val options: List<OptionData>,
    val title: String
)
