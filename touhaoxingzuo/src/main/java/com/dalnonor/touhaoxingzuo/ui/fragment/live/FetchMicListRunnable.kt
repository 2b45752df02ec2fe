/*
 * Refreshes the room's connected-mic list. It first asks the fragment to fetch its own list with
 * start 0 and count 3. It then posts a separate request for the first 20 entries with the cached
 * access token. On a successful reply with a non-null list, it pushes that list into the
 * fragment's adapter and into okMicList. Failures are not reported.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OKMicListResponse
import okhttp3.Call

class FetchMicListRunnable(private val fragment: LiveDetailsFragment) : Runnable {
    override fun run() {
        fragment.getOKMicList(fragment.roomId, "0", "3")
        OkHttpUtils.post().url("https://app.example:6902/live/room/meet/list")
            .addParams("roomId", fragment.roomId)
            .addParams("startNum", "0")
            .addParams("countNum", "20")
            .addHeader("accessToken", CacheUtil.getAccessToken())
            .build()
            .execute(object : GenericsCallback<OKMicListResponse>(GsonGenericsSerializator()) {
                override fun onResponse(response: OKMicListResponse?, id: Int) {
                    try {
                        // A null response makes the non-null assertion throw, and the catch below
                        // only prints it, so the adapter keeps its previous list.
                        if (response!!.success) {
                            if (response.data?.roomMeetList != null) {
                                fragment.liveConnMaiUserListAdapter.setList(response.data?.roomMeetList)
                                fragment.okMicList = response.data!!.roomMeetList!!
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {}
            })
    }
}
