/*
 * Handles the result of publishing the local stream to the conference. On success it moves to the
 * UI thread and records the returned stream id on the conference and in the fragment's stream
 * list. It builds the local member profile from the current user and the local stream's audio,
 * video and id flags, and places it at the head of the session's profiles. The first time it runs,
 * as tracked by ConferenceInfo.Initflag, it also replays onStreamAdded for every stream already
 * collected. On failure it only logs.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.blankj.utilcode.util.ThreadUtils as Utils
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConferenceStream
import com.hyphenate.util.EMLog
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.ConferenceInfo
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.ConferenceMemberInfo

class PublishValueCallback(private val fragment: LiveDetailsFragment) : EMValueCallBack<String> {
    override fun onSuccess(value: String?) {
        Utils.runOnUiThread {
            fragment.conference!!.setPubStreamId(value, EMConferenceStream.StreamType.NORMAL)
            fragment.addOrUpdateStreamList("local-stream", value!!)
            fragment.localuserProfile = ConferenceMemberInfo()
            fragment.localuserProfile!!.userId = EMClient.getInstance().currentUser
            fragment.localuserProfile!!.isAudioOff = fragment.localStream!!.isAudioOff
            fragment.localuserProfile!!.isVideoOff = fragment.localStream!!.isVideoOff

            fragment.localuserProfile!!.streamId = fragment.localStream!!.streamId
            if (fragment.conferenceSession!!.conferenceProfiles == null) {
                val list = ArrayList<ConferenceMemberInfo>()
                list.add(0, fragment.localuserProfile!!)
                fragment.conferenceSession!!.conferenceProfiles = list
            } else if (fragment.conferenceSession!!.getConferenceMemberInfo(EMClient.getInstance().currentUser) == null) {
                fragment.conferenceSession!!.conferenceProfiles.add(0, fragment.localuserProfile!!)
            }
            fragment.localuserProfile!!.streamId = fragment.localStream!!.streamId
            fragment.imMembers.add(fragment.localStream!!.streamId)

            if (!ConferenceInfo.Initflag) {
                // Streams already in streamList are fed to onStreamAdded in index order, and
                // setting the flag afterwards stops this replay from happening again.
                if (fragment.streamList!!.size > 0) {
                    for (i in fragment.streamList!!.indices) {
                        fragment.onStreamAdded(fragment.streamList!![i])
                    }
                }
                ConferenceInfo.Initflag = true
            }
        }
    }

    override fun onError(error: Int, errorMsg: String) {
        // The log line is fixed text, so neither the error code nor errorMsg is recorded.
        EMLog.i(fragment.TAG, "publish failed: error")
    }
}
