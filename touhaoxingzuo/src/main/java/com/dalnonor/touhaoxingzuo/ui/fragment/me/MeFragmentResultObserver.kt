/*
 * Observes the user-info result: each emitted state first stops the me_swipe refresh spinner, then
 * goes to parseState with a MeFragmentUserInfoCallback bound to this observer.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo

class MeFragmentResultObserver(val fragment: MeFragment) :
    Observer<ResultState<AppUserInfo>> {

    override fun onChanged(resultState: ResultState<AppUserInfo>) {
        // Runs before parseState, so the spinner stops for every state, not only success.
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.me_swipe).isRefreshing = false
        fragment.parseState(resultState, MeFragmentUserInfoCallback(this))
    }
}
