/*
 * Handles a click on a consult request that ends in a mic connection. It records the user id in
 * CacheUtil, calls examineconsultant with false, shows the mic connection icon, hides the consult
 * dialog and releases the player. It reaches the fragment through the given ShowConnMicRunnable.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.lishang.aop.click.SingleClick
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.util.Utils

internal class ExamineConsultMicListener(
    private val parent: ShowConnMicRunnable,
    private val userId: String
) : View.OnClickListener {
    @SingleClick(5000)
    override fun onClick(v: View?) {
        if (Utils.isFastClick()) {
            // The id is stored before the request, so any later read of CacheUtil.micUserID sees
            // this user.
            CacheUtil.micUserID = userId
            // This is the same call as in ExamineConsultApproveListener, but it passes false where
            // that listener passes true.
            parent.fragment.requestLiveDetailsViewModel.examineconsultant(
                parent.fragment.roomId,
                false,
                userId
            )
            parent.fragment.requireView()
                .findViewById<ImageView>(R.id.mIvConnMicIcon).visible()
            parent.fragment.requireView()
                .findViewById<RelativeLayout>(R.id.mCvConsultConfigDialog).gone()
            parent.fragment.ijkPlayerAdmin.release()
        }
    }
}
