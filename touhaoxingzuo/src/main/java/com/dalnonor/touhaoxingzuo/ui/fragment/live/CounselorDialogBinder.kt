/*
 * Binds the counselor dialog: it stores the dialog's mTvStopConnMai view on the fragment, where
 * StopConnMicObserver later restyles it, and wires that view's click.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.view.View
import com.dalnonor.touhaoxingzuo.R
import per.goweii.anylayer.Layer

class CounselorDialogBinder(var fragment: LiveDetailsFragment): Layer.DataBinder {
    override fun bindData(layer: Layer) {
        fragment.mTvStopConnMai = layer.getView(R.id.mTvStopConnMai)
        fragment.mTvStopConnMai?.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // When isConnMic is false, a click calls suspendstatus; otherwise it calls
                // openMic. Both calls use the fragment's roomId.
                if(fragment.isConnMic == false) {
                    fragment.requestLiveDetailsViewModel.suspendstatus(fragment.roomId)
                }
                else {
                    fragment.requestLiveDetailsViewModel.openMic(fragment.roomId)
                }
            }
        })
    }

}
