/*
 * Runs as a one-argument callback that ignores its argument, marks the fragment as muted and
 * switches the mTvjinyan button to the "解除禁言" icon and label.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.widget.TextView
import com.dalnonor.touhaoxingzuo.R

class ShutUpHandler(
    private val observer: ShutUpObserver
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        observer.fragment.isShutUp = true

        observer.fragment.mTvjinyan?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.live_user_icon1_off, 0, 0)
        observer.fragment.mTvjinyan?.text = "解除禁言"
    }
}
