/*
 * Reacts to an incoming connect-mic message. It marks the consult dialog as shown, hides the
 * connect icon, plays the alert sound and shows the dialog. It then binds the dialog's two buttons
 * to listeners that receive this runnable and the sender's user id.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.hyphenate.chat.EMMessage
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.visible

class ShowConnMicRunnable(val fragment: LiveDetailsFragment, val msg: EMMessage) : Runnable
{
    override fun run() {
        fragment.isShowConsultDialog = true
        fragment.requireView().findViewById<ImageView>(R.id.mIvConnMicIcon).gone()
        fragment.playAdminConnMusic()
        // Drops the first four characters of the sender id, so sender abcd1001 gives 1001; a
        // sender shorter than four characters makes substring throw.
        val iReceiveUserId = msg.from.toString().substring(4, msg.from.toString().length)
        fragment.requireView().findViewById<RelativeLayout>(R.id.mCvConsultConfigDialog).visible()
        fragment.requireView().findViewById<TextView>(R.id.mTvConsultConnMic).setOnClickListener(ExamineConsultApproveListener(this, iReceiveUserId))
        fragment.requireView().findViewById<TextView>(R.id.mTvConsultShaoD).setOnClickListener(ExamineConsultMicListener(this, iReceiveUserId))
    }
}
