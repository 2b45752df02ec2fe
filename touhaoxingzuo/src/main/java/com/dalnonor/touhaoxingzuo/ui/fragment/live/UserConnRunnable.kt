/*
 * Shows the viewer's connect-mic dialog with a sound, locks the connect button and starts a
 * 10-second timer that quits the consult unless the user acts. The exit button quits at once with
 * the same timer. The connect button cancels the timer, unmutes local audio and switches the UI to
 * talker state. It also reports the approval for the room, releases both players and unlocks the
 * connect button.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lishang.aop.click.SingleClick
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.util.Utils
import java.util.Timer
import java.util.TimerTask

class UserConnRunnable(val fragment: LiveDetailsFragment) : Runnable {
    override fun run() {
        // 倒计时 10 秒后自动退出
        fragment.playUserConnMusic()
        fragment.requireView().findViewById<RelativeLayout>(R.id.mCvUserConfigDialog).visible()
        // Stays locked until the connect handler re-enables it, so the button cannot be tapped
        // while this dialog is open.
        fragment.requireView().findViewById<ImageView>(R.id.mIvConnMai).isClickable = false
        fragment.requireView().findViewById<ImageView>(R.id.mIvConnMai).isEnabled = false
        fragment.isPublish = false
        fragment.isShowUserDialog = true
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // If the fragment is no longer attached there is no activity to run on, so the
                // timer is only cancelled and quitConsult is not called.
                val activity = fragment.activity
                if (activity != null) {
                    activity.runOnUiThread {
                        fragment.quitConsult(timer)
                    }
                } else {
                    timer.cancel()
                }
            }
        }, 10 * 1000)

        fragment.requireView().findViewById<TextView>(R.id.mTvUserOut).setOnClickListener @SingleClick(5000) { if (Utils.isFastClick()) fragment.quitConsult(timer) }

        //连麦
        fragment.requireView().findViewById<TextView>(R.id.mTvUserConnMic).setOnClickListener @SingleClick(5000) {
            if (Utils.isFastClick()) {
                // Cancelled first so the 10-second auto-quit cannot fire after the user has
                // accepted.
                timer.cancel()
                CacheUtil.setMicStatus(1)
                // Null-safe calls: if the stream parameters or the local stream are not set yet,
                // their audio flags are skipped while the rest of the handler still runs.
                fragment.normalParam?.isAudioOff = false
                fragment.localStream?.isAudioOff = false
                fragment.requireView().findViewById<Button>(R.id.mIvPrivateChat).setBackgroundResource(R.drawable.live_voice_icon)
                fragment.isDownMic = true
                fragment.isPublish = true
                fragment.requireView().findViewById<ImageView>(R.id.mIvConnMai).setImageResource(R.drawable.down_mic_icon)
                fragment.requireView().findViewById<ImageView>(R.id.mIvHaveYhq).gone()

                // 用户这里观看授权更新
                fragment.examineuser(fragment.roomId, "true")

                fragment.setRequestBtnState(fragment.STATE_TALKER)
                fragment.ijkPlayerAdmin.release()
                fragment.ijkPlayerUser.release()
                fragment.requireView().findViewById<RelativeLayout>(R.id.mCvUserConfigDialog).gone()
                fragment.isPay = true

                // Restores the connect button that was locked when the dialog was shown.
                fragment.requireView().findViewById<ImageView>(R.id.mIvConnMai).isClickable = true
                fragment.requireView().findViewById<ImageView>(R.id.mIvConnMai).isEnabled = true
            }
        }
    }
}
