/*
 * When parseState delivers a result, clears fragment.isShutUp and resets mTvjinyan to show the
 * live_user_icon1 drawable above the "禁言" label.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.Observer
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.R

class MuteStateObserver<T>(private val fragment: LiveDetailsFragment) : Observer<ResultState<Any>> {
    override fun onChanged(it: ResultState<Any>) {
        fragment.parseState(it, {
            fragment.isShutUp = false
            // The arguments are start, top, end and bottom; 0 means no drawable, so only the top
            // slot gets an icon.
            fragment.mTvjinyan?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.live_user_icon1,
                0,
                0
            )
            fragment.mTvjinyan?.text = "禁言"
        })

    }

}
