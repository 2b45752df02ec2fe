/*
 * Handles the result of deleting a live session. On the value path it stores the response on the
 * fragment, logs it, cancels the queued consultRun on consultHandler and calls destoryConference.
 * On the other path it navigates up.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.data.model.DelLiveResponse

class DelLiveStateObserver<T>(private val fragment: LiveDetailsFragment) : Observer<ResultState<DelLiveResponse>> {
    override fun onChanged(it: ResultState<DelLiveResponse>) {
        fragment.parseState(it, {
            fragment.delLiveResponse = it
            LogUtils.e(
                "返回结果 =========== " + it.toString() + "=============================="
            )
            // Removing consultRun first means a queued run cannot fire after the conference has
            // been torn down.
            fragment.consultHandler.removeCallbacks(fragment.consultRun)
            fragment.destoryConference()

        }, {
            fragment.nav().navigateUp()

        })
    }

}
