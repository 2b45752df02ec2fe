package com.dalnonor.touhaoxingzuo.app.util

import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R

object ColorUtil {
    private val images = intArrayOf(R.drawable.share_icon, R.mipmap.ic_launcher)

    /** One of the app's own pictures, as a URL the image loaders read. */
    fun randomImage(): String = "android.resource://${appContext.packageName}/${images.random()}"
}
