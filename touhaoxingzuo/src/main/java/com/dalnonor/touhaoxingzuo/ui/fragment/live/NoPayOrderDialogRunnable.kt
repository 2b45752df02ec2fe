/*
 * Hides the mIvHaveYhq icon and opens a centred dialog from dialog_no_pay_order with the
 * background dimmed by half. Tapping mIvPayClose or mTvConnMic dismisses the dialog. Only
 * mTvConnMic also calls fragment.unpaid(), 300 ms later.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

// Runnable posted from the onResponse callback in LiveDetailsFragment.joinMicList
internal class NoPayOrderDialogRunnable(
    private val outer: JoinMicCallback
) : Runnable {
    override fun run() {
        outer.fragment.requireView().findViewById<ImageView>(R.id.mIvHaveYhq).gone()
        // context!! throws if the fragment is no longer attached when this runs.
        AnyLayer.dialog(outer.fragment.context!!).contentView(R.layout.dialog_no_pay_order)
            .gravity(Gravity.CENTER).backgroundDimAmount(0.5f)
            .onClickToDismiss(object : Layer.OnClickListener {
                override fun onClick(layer: Layer, it: View) {
                    if (it.id == R.id.mTvConnMic) {
                        // The no-argument Handler binds to the Looper of the thread handling the
                        // click.
                        Handler().postDelayed({
                            // 连麦
                            outer.fragment.unpaid()
                        }, 300)
                    }
                }
            }, R.id.mIvPayClose, R.id.mTvConnMic)
            .show()
    }

}
