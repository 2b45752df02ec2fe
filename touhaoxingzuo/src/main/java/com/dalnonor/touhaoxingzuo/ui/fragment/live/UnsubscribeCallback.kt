/*
 * Ignores both the result and any error of an unsubscribe call.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.hyphenate.EMValueCallBack

class UnsubscribeCallback : EMValueCallBack<String?> {
    override fun onSuccess(value: String?) {}
    override fun onError(error: Int, errorMsg: String) {}
}
