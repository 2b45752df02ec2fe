/*
 * Runs on the UI thread with the unpaid-order response. A successful response with status 0 stores
 * its data on the fragment and opens a bottom dialog, bound by PayOrderBinder, that outside
 * touches and the back key cannot dismiss. Any other response shows the server error message and
 * resets the fragment's mic flag and icon.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.view.Gravity
import android.widget.ImageView
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.util.Utils
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkUnPayResponse
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

internal class PayOrderRunnable(val callback: UnpaidCallback, val response: OkUnPayResponse?) : Runnable {
    override fun run() {
        // A null response or missing data makes the run a no-op, with no dialog and no toast.
        if (response?.data == null) return
        if (response.success && response.data.status == 0) {
            callback.fragment.payData = response.data
            AnyLayer.dialog(callback.fragment.context!!)
                .contentView(R.layout.live_order_info)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(false)
                .outsideInterceptTouchEvent(false)
                .outsideTouchedToDismiss(false)
                .cancelableOnClickKeyBack(false)
                .backgroundDimDefault()
                .swipeDismiss(8)
                .bindData(PayOrderBinder(this))
                .onClickToDismiss(Layer.OnClickListener { layer, v ->
                    when (v.id) {
                        R.id.mBtnWeiChatPay -> {
                            // Utils.isFastClick gates repeated taps, and the click is ignored when
                            // it returns false.
                            if (!Utils.isFastClick()) return@OnClickListener
                            if (response?.data?.status!! == 0) {
                                // If no row was tapped, the first entry of payList is used as the
                                // payment method.
                                if (callback.fragment.payId == null) {
                                    callback.fragment.payId = callback.fragment.payList!![0].id.toString()
                                }
                                callback.fragment.requestLiveDetailsViewModel.payOrder(
                                    callback.fragment.payId!!, response?.data?.orderNo!!
                                )
                                // A payment method id of "100" also triggers score() after the
                                // payOrder request is made.
                                if (callback.fragment.payId == "100") {
                                    callback.fragment.score()
                                }
                            }
                        }
                    }
                }, R.id.mBtnWeiChatPay)
                .show()
        }else{
            callback.fragment.showNormalToast(response!!.errorMessage)
            callback.fragment.isDownMic = false
            callback.fragment.view!!.findViewById<ImageView>(R.id.mIvConnMai).setImageResource(R.drawable.live_icon6)
        }
    }

}
