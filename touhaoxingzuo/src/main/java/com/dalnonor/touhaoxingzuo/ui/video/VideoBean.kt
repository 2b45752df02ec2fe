package com.dalnonor.touhaoxingzuo.ui.video

/** One video of the player pager: author icon and name, title, play path. */
class VideoBean(
    var icon: String,
    var name: String,
    @Suppress("UNUSED_PARAMETER") cover: String,
    var content: String,
    var path: String,
    @Suppress("UNUSED_PARAMETER") appIds: ArrayList<String>
)
