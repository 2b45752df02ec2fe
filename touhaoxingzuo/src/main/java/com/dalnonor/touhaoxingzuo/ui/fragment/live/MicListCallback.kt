/*
 * Handles the mic-queue list response for LiveDetailsFragment by logging it and then choosing a
 * layout on the UI thread. A non-empty roomMeetList goes into liveNowMicListAdapter, and the list
 * view replaces the mRlMic1 slot. An empty list hides the list, shows mRlMic1 and mIvUser1, and
 * plays a waiting animation decoded from the asset wait_conn.svga. Errors are ignored, and a null
 * response or null data changes nothing.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.blankj.utilcode.util.LogUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.mhy.http.okhttp.callback.IGenericsSerializator
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAParser.ParseCompletion
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OKMicListResponse
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import android.widget.RelativeLayout
import okhttp3.Call

// Object: anonymous object: GenericsCallback<OKMicListResponse>() in LiveDetailsFragment.getOKMicList
class MicListCallback(
    private val fragment: LiveDetailsFragment,
    serializator: IGenericsSerializator
) : GenericsCallback<OKMicListResponse>(serializator) {
    override fun onError(call: Call, e: Exception, id: Int) {
    }

    override fun onResponse(response: OKMicListResponse?, id: Int) {
        val sb = StringBuilder()
        sb.append("麦序列表==================")
        sb.append(response)
        sb.append("==================")
        LogUtils.e(sb.toString())
        // activity is null once the fragment is detached, and the safe call then skips the whole
        // UI update.
        fragment.activity?.runOnUiThread(Runnable {
            if (response?.data != null) {
                // If data is present but roomMeetList is null, the !! throws here, and an empty
                // list falls through to the placeholder branch.
                if (!response.data?.roomMeetList!!.isEmpty()) {
                    // 更新适配器数据
                    fragment.liveNowMicListAdapter.setList(response.data?.roomMeetList)
                    fragment.requireView().findViewById<RelativeLayout>(R.id.mRlMic1).gone()
                    fragment.requireView().findViewById<SwipeRecyclerView>(R.id.mRvNowMicList)
                        .visible()
                } else {
                    // 设置首位的连线动画
                    fragment.requireView().findViewById<RelativeLayout>(R.id.mRlMic1).visible()
                    fragment.requireView().findViewById<SwipeRecyclerView>(R.id.mRvNowMicList)
                        .gone()
                    fragment.requireView().findViewById<SVGAImageView>(R.id.mIvUser1).visible()
                    val parser = SVGAParser(appContext)
                    parser.decodeFromAssets(
                        "wait_conn.svga",
                        object : ParseCompletion {
                            override fun onComplete(videoItem: SVGAVideoEntity) {
                                // Decoding finishes asynchronously, so the fragment's view may be
                                // gone by then, and this check keeps requireView from throwing.
                                if (fragment.view?.findViewById<SVGAImageView?>(R.id.mIvUser1) != null) {
                                    fragment.requireView().findViewById<SVGAImageView?>(R.id.mIvUser1)!!
                                        .setVideoItem(videoItem)
                                    fragment.requireView().findViewById<SVGAImageView?>(R.id.mIvUser1)!!
                                        .stepToFrame(0, true)
                                }
                            }

                            // A failed decode leaves mIvUser1 visible with no animation set.
                            override fun onError() {
                            }
                        })
                }
            }
        })
    }
}
