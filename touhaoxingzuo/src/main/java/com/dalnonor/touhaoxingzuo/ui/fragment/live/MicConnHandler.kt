/*
 * Called through MicConnObserver's parseState. It sets isConnMic on the fragment and changes the
 * top icon and text of mTvStopConnMai, ignoring the value passed in.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.dalnonor.touhaoxingzuo.R

//外麦接受
class MicConnHandler(private val observer: MicConnObserver) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        observer.fragment.isConnMic = true
        observer.fragment.mTvStopConnMai?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.conn_mic_yx, 0, 0)
        observer.fragment.mTvStopConnMai?.text = "允许排麦"
    }
}
