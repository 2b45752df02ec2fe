/*
 * When a conference stream goes away, clears the cached stream in CacheUtil and logs the removed
 * stream; the stream is used only for that log line.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.blankj.utilcode.util.LogUtils
import com.hyphenate.chat.EMConferenceStream
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil

/**
 * 有流移除
 */
class StreamRemovedRunnable(private val stream: EMConferenceStream) : Runnable {
    override fun run() {
        CacheUtil.setEMConferenceStream(null)
        LogUtils.e(" ================ 有流移除 ===================="+stream)
    }
}
