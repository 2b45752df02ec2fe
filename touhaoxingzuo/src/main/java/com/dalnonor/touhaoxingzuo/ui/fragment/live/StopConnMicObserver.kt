/*
 * On a successful result, marks the fragment as no longer connected to the mic and resets
 * mTvStopConnMai to its "暂停排麦" icon and label. The next click handled by CounselorDialogBinder
 * then calls suspendstatus.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.Observer
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.R

class StopConnMicObserver<T>(private val fragment: LiveDetailsFragment): Observer<ResultState<Any>> {
    override fun onChanged(resultState: ResultState<Any>) {
        fragment.parseState(resultState, {

            fragment.isConnMic = false
            fragment.mTvStopConnMai?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.live_counselor_icon3, 0,0)
            fragment.mTvStopConnMai?.text = "暂停排麦"


        })
    }
}
