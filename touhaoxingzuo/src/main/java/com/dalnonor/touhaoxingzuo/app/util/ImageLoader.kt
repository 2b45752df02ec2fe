/*
 * Loads images into views with Glide; a user's head image is cropped into a circle.
 */
package com.dalnonor.touhaoxingzuo.app.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

object ImageLoader {
    /** A user's head image, round. */
    fun userIcon(imageView: ImageView, url: String) {
        // Glide takes its lifecycle from the view's context, so the load stops when that screen
        // goes away.
        Glide.with(imageView.context).load(url).apply(RequestOptions.bitmapTransform(CircleCrop())).into(imageView)
    }
}
