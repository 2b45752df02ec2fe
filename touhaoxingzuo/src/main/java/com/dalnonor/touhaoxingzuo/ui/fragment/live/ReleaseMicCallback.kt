/*
 * Applies the server's reply to a release-mic request to LiveDetailsFragment on the UI thread. On
 * success with non-empty data, it moves a publishing user back to audience state. It removes
 * userRun from userHandler when the data equals the cached user ID, calls changePower('3') in the
 * page held by mAgentWeb, and schedules unpaid() if isDownMic is set. Whatever the result, the
 * mIvConnMai button is re-enabled and reset to live_icon6, and isDownMic is cleared.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.os.Handler
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.mhy.http.okhttp.callback.IGenericsSerializator
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import okhttp3.Call

class ReleaseMicCallback(val fragment: LiveDetailsFragment, genericsSerializator: IGenericsSerializator)  : GenericsCallback<OkBaseResponse>(genericsSerializator){


    /**
     * Only logs, so the mIvConnMai button keeps whatever state it had; the button reset happens in
     * onResponse alone.
     */
    override fun onError(call: Call?, e: Exception?, id: Int) {
        LogUtils.e("下麦失败 ============= ")
    }

    override fun onResponse(response: OkBaseResponse?, id: Int) {
        val activity = fragment.activity
        // If the fragment is detached, activity is null and nothing below runs, not even the
        // button reset.
        activity?.runOnUiThread {
            LogUtils.e("下麦结果 ============= $response")
            if (response!!.success) {
                if (response.data.isNotEmpty()) {
                    if (fragment.isPublish) {
                        fragment.setRequestBtnState(fragment.STATE_AUDIENCE)
                        fragment.isPublish = false
                    }
                    // userRun is removed only when the returned data matches the cached user ID,
                    // not for any other ID.
                    if (response.data == CacheUtil.userID) {
                        fragment.userHandler.removeCallbacks(fragment.userRun)
                    }
                    fragment.mAgentWeb?.urlLoader?.loadUrl("javascript:changePower('3')")
                    if (fragment.isDownMic) {
                        //下麦流程
                        Handler().postDelayed({
                            fragment.unpaid()
                        }, 300)
                    }
                }
            }
            fragment.requireView().findViewById<ImageView>(R.id.mIvConnMai).isClickable = true
            fragment.requireView().findViewById<ImageView>(R.id.mIvConnMai).isEnabled = true
            // This flag is cleared after the delayed post is scheduled, and the 300 ms runnable
            // calls unpaid() without checking it again.
            fragment.isDownMic = false
            fragment.requireView().findViewById<ImageView>(R.id.mIvConnMai).setImageResource(R.drawable.live_icon6)
        }
    }
}
