/*
 * Receives the unpaid-order HTTP result, logs it, and moves its handling onto the fragment's UI
 * thread. Responses go to PayOrderRunnable, and errors become a toast showing the exception
 * message.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.blankj.utilcode.util.LogUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.mhy.http.okhttp.callback.IGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkUnPayResponse
import okhttp3.Call

internal class UnpaidCallback(val fragment: LiveDetailsFragment, serializator: IGenericsSerializator) :
    GenericsCallback<OkUnPayResponse>(serializator) {

    override fun onResponse(response: OkUnPayResponse?, id: Int) {
        LogUtils.e("支付结果 ======== $response")
        // If the fragment is no longer attached, activity is null and the response is dropped.
        fragment.activity?.runOnUiThread(PayOrderRunnable(this, response))
    }

    override fun onError(call: Call, e: Exception, id: Int) {
        LogUtils.e("支付结果 ======== error", e)
        fragment.activity?.runOnUiThread {
            fragment.showNormalToast(e.message ?: e.toString())
        }
    }
}
