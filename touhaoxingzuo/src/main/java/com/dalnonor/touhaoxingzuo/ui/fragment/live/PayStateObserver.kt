/*
 * Turns a payment response state into a WeChat payment: the success callback configures the SDK
 * from the response and launches payment, and the error callback shows a message. Payment results
 * come back through the listener, which shows a toast and, on success only, calls the fragment's
 * score().
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.Observer
import com.kongzue.wechatsdkhelper.WeChatHelper
import com.kongzue.wechatsdkhelper.WeChatPayUtil
import com.kongzue.wechatsdkhelper.interfaces.OnWXPayListener
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.data.model.bean.PayResponse

class PayStateObserver<T>(owner: LiveDetailsFragment) : Observer<ResultState<PayResponse>> {
    private val owner: LiveDetailsFragment = owner
    override fun onChanged(state: ResultState<PayResponse>) {
        owner.apply {
            parseState(state, {
                WeChatHelper.APP_ID = it.appid
                WeChatPayUtil.initPay(it.partnerid,"")
                // The order number comes from the fragment's payData and may be null; the other
                // payment fields come from the response.
                WeChatPayUtil.doPay(
                    activity, "", payData?.orderNo, "", it.prepayid,
                    it.noncestr, it.timestamp, it.sign,
                    object : OnWXPayListener {
                        override fun onSuccess(orderNo: String?) {
                            showNormalToast("支付成功")
                            score()
                        }

                        override fun onCancel() {
                            showNormalToast("支付取消")
                        }

                        override fun onError(errorStatus: Int) {
                            showNormalToast("支付失败")
                        }
                    })
            }, {
                // A toast appears only when errorMsg is non-null; otherwise the failure is silent.
                it.errorMsg?.let { it1 -> showNormalToast(it1) }
            })
        }
    }
}
