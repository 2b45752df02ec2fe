/*
 * Gives LoadSir the layout it shows while a list screen is loading.
 */
package com.dalnonor.touhaoxingzuo.app.weight.loadCallBack

import com.dalnonor.touhaoxingzuo.R
import com.kingja.loadsir.callback.Callback

/** The list screens' loading state. */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading
}
