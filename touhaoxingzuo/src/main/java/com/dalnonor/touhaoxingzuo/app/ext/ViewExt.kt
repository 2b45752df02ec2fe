package com.dalnonor.touhaoxingzuo.app.ext

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Loads the image at [url] into this view. */
fun ImageView.load(url: String?) {
    Glide.with(context.applicationContext).load(url).into(this)
}
