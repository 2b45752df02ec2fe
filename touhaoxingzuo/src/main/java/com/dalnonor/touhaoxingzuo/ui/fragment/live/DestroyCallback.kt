/*
 * An EMValueCallBack over any result type that ignores both success and error.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.hyphenate.EMValueCallBack

class DestroyCallback : EMValueCallBack<Any> {
    override fun onError(error: Int, errorMsg: String) {

    }

    override fun onSuccess(value: Any?) {

    }
}
