/*
 * Handles clicks in the mic-queue dialog; only the mIvLogoutQueue button is acted on, and every
 * other view ID is ignored.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.view.View
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.util.Utils
import per.goweii.anylayer.Layer

class MaiMoreClickListener(private val click: LiveDetailsFragment.ProxyClick): Layer.OnClickListener {
    override fun onClick(layer: Layer, v: View) {
        when (v.id) {
            R.id.mIvLogoutQueue -> {
                // Nothing happens unless Utils.isFastClick() returns true; then isDownMic picks
                // goDownMicDialog or getDefCoupon, matching the icon ProxyClickMaiMoreBinder chose
                // for this button.
                if (Utils.isFastClick()) {
                    if(click!!.fragment.isDownMic!!){
                        click!!.fragment.goDownMicDialog()
                    }
                    else{
                        click!!.fragment.getDefCoupon()
                    }
                }
            }
        }
    }

}
