/*
 * Logs whether stopping the local stream push succeeded or failed; the error code and message are
 * not logged.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.blankj.utilcode.util.LogUtils
import com.hyphenate.EMValueCallBack

class UnpublishCallback : EMValueCallBack<String?> {
    override fun onSuccess(value: String?) {
        LogUtils.e("停止推自己的数据=========onSuccess")
    }

    override fun onError(error: Int, errorMsg: String) {
        LogUtils.e("停止推自己的数据=========onError")
    }
}
