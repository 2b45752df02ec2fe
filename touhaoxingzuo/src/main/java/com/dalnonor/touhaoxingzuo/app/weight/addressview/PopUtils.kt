package com.dalnonor.touhaoxingzuo.app.weight.addressview

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

/** A pop-up of [layoutId] at [width] x [height] px (-1: match parent), sliding with [animStyle]. */
class PopUtils(activity: Activity?, layoutId: Int, animStyle: Int, width: Int, height: Int) :
    PopupWindow(LayoutInflater.from(activity).inflate(layoutId, null), width, height, true) {

    init {
        animationStyle = animStyle
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
    }

    fun getview(): View = contentView
}
