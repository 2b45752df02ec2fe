/*
 * Fetches a page of pagesize history messages for the fragment's chat room from the server,
 * starting from the first message already in the conversation. It then asks the fragment on the UI
 * thread to load more local messages.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.hyphenate.chat.EMClient
import com.hyphenate.exceptions.HyphenateException
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.CommonUtils

class LoadMoreRoamingMessagesRunnable(private val fragment: LiveDetailsFragment) : Runnable {
    override fun run() {
        try {
            // fetch messages from server
            fragment.conversation!!.run {
                val loadMsgs = allMessages
                // When the conversation holds no messages, the id keeps this default and is passed
                // as the start id.
                var msgId: String? = ""
                if (loadMsgs != null && loadMsgs.isNotEmpty()) {
                    msgId = loadMsgs[0].msgId
                }
                EMClient.getInstance().chatManager()
                    .fetchHistoryMessages(
                        fragment.chatRoomId, CommonUtils.getConversationType(fragment.chatType),
                        fragment.pagesize, msgId
                    )
            }
        } catch (e: HyphenateException) {
            // Only HyphenateException is caught here; a null conversation throws past this catch,
            // but the finally block still runs.
            e.printStackTrace()
        } finally {
            // Placed in finally, so local loading runs whether or not the fetch failed, unless the
            // fragment has no activity.
            fragment.activity?.runOnUiThread { fragment.loadMoreLocalMessage() }
        }
    }
}
