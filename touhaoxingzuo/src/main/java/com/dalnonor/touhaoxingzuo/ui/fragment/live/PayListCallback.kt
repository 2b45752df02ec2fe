/*
 * Receives the pay-list response: a non-empty list fills the fragment's adapter and payList, then
 * shows the pay button; errors are logged and toasted.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.appcompat.widget.AppCompatButton
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.mhy.http.okhttp.callback.IGenericsSerializator
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.data.model.bean.PayListResponse
import okhttp3.Call

internal class PayListCallback(
    val binder: PayOrderBinder,
    val button: AppCompatButton?,
    serializator: IGenericsSerializator
) : GenericsCallback<PayListResponse>(serializator) {
    override fun onError(call: Call, e: Exception, id: Int) {
        LogUtils.e("支付结果 ======== ", e)
        // Falls back to the exception's string form when it has no message.
        ToastUtils.showShort(e.message ?: e.toString())
    }

    override fun onResponse(response: PayListResponse?, id: Int) {
        LogUtils.e("支付结果 ======== $response")
        // An empty or missing list leaves the adapter, payList and the button untouched.
        if (response?.data != null && response.data.isNotEmpty()) {
            binder.runnable.callback.fragment.payListAdapter.setList(response.data)
            // Kept in step with the adapter because row clicks index payList by position to pick
            // payId.
            binder.runnable.callback.fragment.payList = response.data
            // With no button passed, nothing is shown.
            button?.visible()
        }
    }

}
