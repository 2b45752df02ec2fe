/*
 * Handles a click on a consult request in the live fragment. It calls the fragment's view model
 * examineconsultant with the room id, true and the stored userId, hides the consult config dialog
 * and releases the fragment's player. Everything is reached through the ShowConnMicRunnable passed
 * in.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.view.View
import android.widget.RelativeLayout
import com.lishang.aop.click.SingleClick
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.util.Utils

class ExamineConsultApproveListener(
    private val parent: ShowConnMicRunnable,
    private val userId: String
) : View.OnClickListener {
    @SingleClick(5000)
    override fun onClick(v: View?) {
        // The body runs only when Utils.isFastClick() returns true, which adds to the
        // SingleClick(5000) annotation on this method.
        if (Utils.isFastClick()) {
            parent.fragment.requestLiveDetailsViewModel.examineconsultant(
                parent.fragment.roomId,
                true,
                userId
            )
            parent.fragment.requireView()
                .findViewById<RelativeLayout>(R.id.mCvConsultConfigDialog).gone()
            parent.fragment.ijkPlayerAdmin.release()
        }
    }
}
