/*
 * When parseState delivers a result, sets fragment.isShutUp to false and restores mTvjinyan's top
 * live_user_icon1 drawable and its "禁言" label.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.Observer
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.R

class UnmuteStateObserver<T>(private val fragment: LiveDetailsFragment) : Observer<ResultState<Any>> {
    override fun onChanged(it: ResultState<Any>) {
        fragment.parseState(it, {
            fragment.isShutUp = false
            // Only the top drawable slot is filled, because a 0 in the other three positions
            // leaves them empty.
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
