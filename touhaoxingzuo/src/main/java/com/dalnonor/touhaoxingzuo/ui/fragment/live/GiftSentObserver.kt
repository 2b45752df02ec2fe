/*
 * Observer for gift sending results; each state it receives is logged at error level through
 * LogUtils, with no other effect.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.dalnonor.library.state.ResultState

//发送礼物界面监听
object GiftSentObserver : Observer<ResultState<Any>> {
    override fun onChanged(resultState: ResultState<Any>) {
        LogUtils.e("======================礼物发送成功============"+resultState.toString())
    }
}
