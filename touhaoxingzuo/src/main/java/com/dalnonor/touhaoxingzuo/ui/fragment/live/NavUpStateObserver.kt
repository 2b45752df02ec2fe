/*
 * Observes a ResultState and, through the fragment's parseState helper, navigates up from the
 * fragment in both callbacks, so the screen closes whatever the outcome.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.Observer
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState

class NavUpStateObserver<T>(owner: LiveDetailsFragment) : Observer<ResultState<T>> {
    private val owner: LiveDetailsFragment = owner
    override fun onChanged(state: ResultState<T>) {
        owner.apply {
            // Both lambdas do the same thing, so the state's content is never read.
            parseState(state, {
                nav().navigateUp()
            }, {
                nav().navigateUp()
            })
        }
    }
}
