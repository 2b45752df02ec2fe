/*
 * Logs either the error or the parsed response of the request it is attached to and changes no
 * state, so a failed send has no visible effect.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.blankj.utilcode.util.LogUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.mhy.http.okhttp.callback.IGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import okhttp3.Call

class SendHeartCallback(genericsSerializator: IGenericsSerializator) : GenericsCallback<OkBaseResponse>(genericsSerializator){

    /**
     * e may be null; Kotlin's nullable toString() then yields the text "null" instead of throwing.
     */
    override fun onError(call: Call?, e: Exception?, id: Int) {
        LogUtils.e(e.toString())
    }

    override fun onResponse(response: OkBaseResponse?, id: Int) {
        LogUtils.e("发送心跳结果==============$response==============")
    }
}
