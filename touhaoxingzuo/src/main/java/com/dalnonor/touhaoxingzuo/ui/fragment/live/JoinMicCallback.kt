/*
 * Handles the HTTP reply to a request to join the mic in a live room. Both error and response
 * clear the fragment's isPublish flag. On success it switches the mic button to the down-mic icon
 * and reloads the mic list. Error code 600003 opens a no-pay-order dialog, and error code 500006
 * shows the server message and also switches to down-mic.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.widget.ImageView
import com.mhy.http.okhttp.callback.GenericsCallback
import com.mhy.http.okhttp.callback.IGenericsSerializator
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import okhttp3.Call

internal class JoinMicCallback(
    val fragment: LiveDetailsFragment,
    private val roomId: String,
    serializator: IGenericsSerializator
) : GenericsCallback<OkBaseResponse>(serializator) {
    override fun onError(call: Call, e: Exception, id: Int) {
        // Cleared on failure too, so a failed request does not leave the fragment marked as
        // publishing.
        fragment.isPublish = false
        fragment.activity?.runOnUiThread {
            fragment.showNormalToast(e.message ?: e.toString())
        }
    }
    override fun onResponse(response: OkBaseResponse?, id: Int) {
        fragment.isPublish = false
        // A null response throws here, because of the !! operator.
        if (response!!.success) {
            fragment.isDownMic = true
            fragment.view?.findViewById<ImageView>(R.id.mIvConnMai)
                ?.setImageResource(R.drawable.down_mic_icon)
            // Refreshes the mic list for this room, with the fixed arguments "0" and "3".
            fragment.getOKMicList(roomId, "0", "3")
        } else {
            // Any other error code only clears isPublish and shows nothing.
            if (response.errorCode == 600003) {
                // Passes this callback, so the runnable can reach the fragment through its public
                // fragment property.
                fragment.activity?.runOnUiThread(NoPayOrderDialogRunnable(this))
            } else if (response.errorCode == 500006) {
                fragment.activity?.runOnUiThread {
                    fragment.showNormalToast(response.errorMessage)
                    fragment.isDownMic = true
                    fragment.requireView().findViewById<ImageView>(R.id.mIvConnMai)
                        .setImageResource(R.drawable.down_mic_icon)
                }
            }
        }
    }
}
