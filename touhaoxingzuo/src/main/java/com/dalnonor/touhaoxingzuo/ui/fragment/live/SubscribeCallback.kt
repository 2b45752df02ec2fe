/*
 * Reflects the outcome of a chat SDK subscribe call in the fragment's mute button. Success shows
 * live_icon4 and sets isOpen to true; failure shows live_mute_off and sets it to false. Both paths
 * run on the UI thread and do nothing if the activity or view is gone.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.widget.Button
import com.blankj.utilcode.util.LogUtils
import com.hyphenate.EMValueCallBack
import com.dalnonor.touhaoxingzuo.R

class SubscribeCallback(val fragment: LiveDetailsFragment) : EMValueCallBack<String>{

    override fun onSuccess(value: String?) {
        fragment.activity?.runOnUiThread {
            LogUtils.e("============== 订阅指定成员 成功 ======================")
            fragment.view?.findViewById<Button>(R.id.mIvIsMute)?.setBackgroundResource(R.drawable.live_icon4)
            fragment.isOpen = true
        }
    }

    override fun onError(error: Int, errorMsg: String?) {
        fragment.activity?.runOnUiThread {
            LogUtils.e("============== 订阅指定成员 失败 ======================")
            fragment.view?.findViewById<Button>(R.id.mIvIsMute)?.setBackgroundResource(R.drawable.live_mute_off)
            fragment.isOpen = false
        }
    }
}
