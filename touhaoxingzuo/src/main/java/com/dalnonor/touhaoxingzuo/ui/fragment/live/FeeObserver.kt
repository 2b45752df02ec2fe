/*
 * Observes a result state and, on success, stores the result's toString() in the fragment's
 * feeStr. Only a success lambda is passed to parseState.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.Observer
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState

class FeeObserver<T>(private val fragment: LiveDetailsFragment): Observer<ResultState<Any>> {
    override fun onChanged(resultState: ResultState<Any>) {
        fragment.parseState(resultState, {
            fragment.feeStr = it.toString()
        })
    }
}
