/*
 * Observes mic status result states and passes each one to the fragment's parseState, with a new
 * MicStatusHandler that receives the parsed Int status.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.Observer
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState

//麦序监听
class MicStatusObserver(val fragment: LiveDetailsFragment) :
    Observer<ResultState<Int>> {

    override fun onChanged(resultState: ResultState<Int>) {
        fragment.parseState(resultState,MicStatusHandler(this))
    }

}
