/*
 * Observes mic connection result states and hands each one to the fragment's parseState, with a
 * new MicConnHandler bound to this observer.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.Observer
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState

//麦序监听
class MicConnObserver(val fragment: LiveDetailsFragment) :
    Observer<ResultState<Any>> {

    override fun onChanged(resultState: ResultState<Any>) {
        fragment.parseState(resultState,MicConnHandler(this))
    }

}
