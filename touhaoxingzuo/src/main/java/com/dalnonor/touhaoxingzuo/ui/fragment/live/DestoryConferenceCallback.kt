/*
 * Callback for a conference result; success and error are both received and ignored.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.hyphenate.EMValueCallBack

class DestoryConferenceCallback : EMValueCallBack<Any> {
    override fun onSuccess(value: Any?) {
    }

    override fun onError(error: Int, errorMsg: String) {
    }

}
