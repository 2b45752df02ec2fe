/*
 * Forwards each mute-request ResultState to the fragment's parseState, with a ShutUpHandler built
 * from this observer handling it.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.Observer
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState

//禁言监听
class ShutUpObserver(val fragment: LiveDetailsFragment) : Observer<ResultState<Any>> {
    override fun onChanged(resultState: ResultState<Any>) {
        fragment.parseState(resultState, ShutUpHandler(this))
    }
}
