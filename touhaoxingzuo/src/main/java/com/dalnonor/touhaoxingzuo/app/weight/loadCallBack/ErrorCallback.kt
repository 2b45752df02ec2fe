package com.dalnonor.touhaoxingzuo.app.weight.loadCallBack

import com.dalnonor.touhaoxingzuo.R
import com.kingja.loadsir.callback.Callback

/** The list screens' error / empty state: a picture and a message; a tap retries. */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}
