/*
 * Implements the Hyphenate value callback by ignoring every success value and every error code and
 * message.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.hyphenate.EMValueCallBack

internal class EmptyValueCallback : EMValueCallBack<Any> {
    override fun onSuccess(value: Any?) {}

    override fun onError(error: Int, errorMsg: String) {
    }

}
