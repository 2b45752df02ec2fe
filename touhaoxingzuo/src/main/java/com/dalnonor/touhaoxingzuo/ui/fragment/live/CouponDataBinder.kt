/*
 * Fills the join-mic dialog when it is bound. It starts a request for the consultant's fee, and
 * CouponDataCallback later writes that reply into mTvConnConsume. At the same time it shows either
 * the coupon's quota text and name or the no-coupon message.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.widget.LinearLayout
import android.widget.TextView
import com.mhy.http.okhttp.OkHttpUtils
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.bean.DefCouponResponse2
import per.goweii.anylayer.Layer

class CouponDataBinder constructor(private val callback: DefCouponCallback, private val couponResponse: DefCouponResponse2?):Layer.DataBinder {
    override fun bindData(layer: Layer) {
        // Views are looked up with nullable casts, so a layout without one of these ids leaves
        // that view untouched instead of failing.
        val tvConnConsume = layer.getView(R.id.mTvConnConsume) as TextView?
        val mLLCoupon = layer.getView(R.id.mLLCoupon) as LinearLayout?
        val mTvFeeQuan = layer.getView(R.id.mTvFeeQuan) as TextView?
        val mTvMin = layer.getView(R.id.mTvMin) as TextView?
        val mTvNoCoupon = layer.getView(R.id.mTvNoCoupon) as TextView?

        OkHttpUtils.get()
            .url("https://api.example:6902/user/consultant/consultantFee")
            .addParams("consultantId",callback.fragment.liveResponse!!.consultantRelResponse.consultantId.toString())
            .addHeader("accessToken",CacheUtil.getAccessToken())
            .build()
            .execute(CouponDataCallback(tvConnConsume, GsonGenericsSerializator()))
        // The coupon section is filled without waiting for the fee request. A null response and
        // null data both take the no-coupon branch.
        if (couponResponse?.data != null){
            mTvNoCoupon?.gone()
            mLLCoupon?.visible()
            mTvMin?.text = couponResponse.data.quotaText
            mTvFeeQuan?.text = couponResponse.data.couponName
        }else{
            mLLCoupon?.gone()
            mTvNoCoupon?.visible()
        }
    }
}
