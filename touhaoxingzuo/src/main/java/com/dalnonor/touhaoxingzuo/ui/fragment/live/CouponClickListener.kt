/*
 * Click handler for the dialog that DefCouponCallback opens. Only a click on mBtnConfirm does
 * anything: it calls the fragment's joinMicList with the live room id and a coupon id taken from
 * the coupon response.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.view.View
import com.dalnonor.touhaoxingzuo.data.model.bean.DefCouponResponse2
import per.goweii.anylayer.Layer

class CouponClickListener constructor(private val callback: DefCouponCallback, private val couponResponse: DefCouponResponse2?) : Layer.OnClickListener {
    override fun onClick(layer: Layer, v: View) {
        if (v.id == com.selrora.one_constellation.R.id.mBtnConfirm){
            // couponResponse or its data may be null. Without data, "0"
            // is sent as the coupon id.
            if (couponResponse == null || couponResponse.data == null){
                callback.fragment.joinMicList(callback.fragment.liveResponse!!.roomId,"0")
            }else{
                // userCouponId is sent as text. liveResponse must already be set on the fragment,
                // or the !! throws.
                callback.fragment.joinMicList(callback.fragment.liveResponse!!.roomId,couponResponse.data.userCouponId.toString())
            }
        }
    }
}
