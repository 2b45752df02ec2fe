package com.dalnonor.touhaoxingzuo.app.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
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

/** Hides the view, fading it out over [duration] ms. */
fun View.goneAlphaAnimation(duration: Long = 500L): View {
    visibility = View.GONE
    startAnimation(AlphaAnimation(1f, 0f).apply { this.duration = duration })
    return this
}

/** Closes the soft keyboard of [activity]'s focused view. */
fun hideSoftKeyboard(activity: Activity?) {
    val view = activity?.currentFocus ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
