/*
 * Handles the result of joining an EMConference for a live room. On failure it hides loading,
 * navigates up and shows a toast. On success it stores the room name, password, conference and
 * Admin role in the ConferenceInfo singleton, fills the fragment's conferenceSession and calls
 * initLiveData. It then joins the Hyphenate chat room chatCode, whose callback either calls
 * initCharRoomData or leaves the screen the same way as a failure. UI work goes through
 * runOnUiThread and is skipped when the fragment has no activity.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConference
import com.hyphenate.chat.EMConferenceManager
import com.hyphenate.util.EMLog
import com.dalnonor.library.ext.nav
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.ConferenceInfo

internal class JoinRoomCallback(
    private val fragment: LiveDetailsFragment,
    private val meetingCode: String,
    private val meetingPWD: String,
    private val username: String,
    private val chatCode: String
) : EMValueCallBack<EMConference> {
    override fun onError(error: Int, errorMsg: String) {
        fragment.activity?.runOnUiThread {
            fragment.dismissLoadingLive()
            fragment.nav().navigateUp()
            fragment.showNormalToast("加入直播间失败")
        }
        // Logged even when the fragment is detached, since this line sits outside the activity
        // check.
        EMLog.e(fragment.TAG, "join conference failed error $error, msg $errorMsg")
    }

    override fun onSuccess(value: EMConference) {
        fragment.activity?.runOnUiThread {
            fragment.startAudioTalkingMonitor()
            EMLog.i(fragment.TAG, "join  conference success")
            ConferenceInfo.getInstance().roomname = meetingCode
            ConferenceInfo.getInstance().password = meetingPWD

            // Both the singleton and the conference object are set to Admin whatever
            // fragment.conferenceRole holds; that field is only written to the log.
            ConferenceInfo.getInstance().currentrole = EMConferenceManager.EMConferenceRole.Admin
            value.conferenceRole = EMConferenceManager.EMConferenceRole.Admin
            ConferenceInfo.getInstance().conference = value

            EMLog.i(
                fragment.TAG,
                "Get ConferenceId:" + value.conferenceId + "conferenceRole :" + fragment.conferenceRole.toString() + " role：" + value.conferenceRole
            )
            // All four session fields are skipped when conferenceSession is null.
            fragment.conferenceSession?.apply {
                confrId = value.conferenceId
                confrPwd = value.password
                selfUserId = username
                streamParam = value
            }
            fragment.dismissLoadingLive()
            fragment.initLiveData()
        }
        // This starts outside the UI-thread block, so the chat-room join can begin before the
        // conference fields above are set.
        EMClient.getInstance().chatroomManager().joinChatRoom(chatCode, object :
            EMValueCallBack<EMChatRoom> {
            override fun onSuccess(chatRoom: EMChatRoom) {
                // Ignores the result when the fragment is detached or when the joined room's id
                // differs from chatCode.
                if (fragment.activity != null && chatCode == chatRoom.id) {
                    fragment.activity!!.runOnUiThread {
                        fragment.dismissLoadingLive()
                        fragment.initCharRoomData()
                    }
                }
            }

            // A failed chat-room join leaves the screen even though the conference join succeeded.
            override fun onError(error: Int, errorMsg: String) {
                fragment.activity?.runOnUiThread {
                    fragment.dismissLoadingLive()
                    fragment.nav().navigateUp()
                    fragment.showNormalToast("加入直播间失败")
                }
                EMLog.d("onError", "join room onError, roomname:$errorMsg")
            }
        })
    }
}
