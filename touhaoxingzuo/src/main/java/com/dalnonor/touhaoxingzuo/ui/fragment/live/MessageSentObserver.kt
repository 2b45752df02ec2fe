/*
 * Observer for message sending results; each state it receives is written to the error log through
 * LogUtils, and nothing else happens.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.dalnonor.library.state.ResultState

//发送消息界面监听
object MessageSentObserver : Observer<ResultState<Any>> {
    override fun onChanged(resultState: ResultState<Any>) {
        LogUtils.e("======================消息发送成功============"+resultState.toString())
    }
}
