/*
 * Fills the order-summary dialog from the response held by the owning PayOrderRunnable. When the
 * order status is 0, it shows the payment-method list and fetches that list over HTTP, handing the
 * result to PayListCallback. Otherwise it hides the list and turns the button into a plain confirm
 * button. Taps on list rows go through PayItemClickListener, which writes the chosen id back to
 * the fragment.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.mhy.http.okhttp.OkHttpUtils
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import per.goweii.anylayer.Layer

internal class PayOrderBinder(val runnable: PayOrderRunnable) : Layer.DataBinder {
    override fun bindData(layer: Layer) {
        val payStyleView = layer.getView<TextView>(R.id.mTvPayStyle)
        val orderNumView = layer.getView<TextView>(R.id.mTvOrderNum)
        val payListView = layer.getView<SwipeRecyclerView>(R.id.mRecyclerPayList)
        val connTimeView = layer.getView<TextView>(R.id.mTvConnTime)
        val connDurationView = layer.getView<TextView>(R.id.mTvConnDuration)
        val cardDurationView = layer.getView<TextView>(R.id.mTvCardDuration)
        val chargingTimeView = layer.getView<TextView>(R.id.mTvChargingTime)
        val connMaiConsume = layer.getView<TextView>(R.id.mTvConnMaiConsume)
        val payMoney = layer.getView<TextView>(R.id.mTvPayMoney)
        val cardDurationTxt = layer.getView<TextView>(R.id.mTvCardDurationTxt)
        val weiChatPay = layer.getView<AppCompatButton>(R.id.mBtnWeiChatPay)

        // The same amount text fills both the consumption field and the amount-to-pay field.
        connMaiConsume?.text = runnable.response?.data?.amountText
        payMoney?.text = runnable.response?.data?.amountText
        orderNumView?.text = runnable.response?.data?.orderNo
        connDurationView?.text = runnable.response?.data?.totalTime
        chargingTimeView?.text = runnable.response?.data?.effectTime

        // The coupon row and its label are hidden when either coupon field is null. When both are
        // present, the text below puts the quota and the equal value on two lines.
        if (runnable.response?.data?.couponQuota == null || runnable.response?.data?.couponEqual == null) {
            cardDurationView?.gone()
            cardDurationTxt.gone()
        }
        cardDurationView?.text = "${runnable.response?.data?.couponQuota}\n${runnable.response?.data?.couponEqual}"

        // Shows the connection window as start and end times joined by a hyphen, for example
        // "10:00-10:30".
        connTimeView?.text = "${runnable.response?.data?.startTime}-${runnable.response?.data?.endTime}"

        if (runnable.response?.data != null) {
            // Status 0 is the same condition PayOrderRunnable checks before opening this dialog.
            // This branch sets up the list, labels the button for WeChat Pay, and requests the
            // payment methods with the cached access token.
            if (runnable.response?.data?.status!! == 0) {
                val linearLayoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
                payListView?.init(linearLayoutManager, runnable.callback.fragment.payListAdapter, false)
                payStyleView.visible()
                weiChatPay?.text = "微信支付"
                OkHttpUtils
                    .post()
                    .url("https://app.service.example:6902/pay/pay/list")
                    .addHeader("accessToken", CacheUtil.accessToken)
                    .build()
                    .execute(PayListCallback(this, weiChatPay, GsonGenericsSerializator()))
            } else {
                payListView.gone()
                weiChatPay.visible()
                weiChatPay?.text = "确 定"
                payStyleView.gone()
            }
        }

        // The listener keeps this binder, so row taps reach the fragment through
        // runnable.callback.
        runnable.callback.fragment.payListAdapter.setOnItemClickListener(PayItemClickListener(this))
    }

}
