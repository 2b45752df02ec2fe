package com.dalnonor.touhaoxingzuo.app.util

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/** The slide of a bottom bar: in from below, out to below. */
object AnimationUtil {
    fun moveToViewLocation(): TranslateAnimation = slide(1f, 0f)

    fun moveToViewBottom(): TranslateAnimation = slide(0f, 1f)

    private fun slide(fromY: Float, toY: Float) = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
    ).apply { duration = 300 }
}
