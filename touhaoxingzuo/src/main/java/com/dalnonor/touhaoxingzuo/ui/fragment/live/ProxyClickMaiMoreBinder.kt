/*
 * Fills the mic-queue dialog. It attaches the fragment's adapter to the dialog list, sets the
 * queue button for the current user, then posts a request for the room's first page of queue
 * entries. The response handler stores that list on the fragment as okMicList and toggles the
 * dialog list and the fragment's own mic views; an empty list plays a waiting animation instead.
 * The row click handler reads okMicList back, so positions refer to the most recently fetched
 * list.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OKMicListResponse
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import okhttp3.Call
import per.goweii.anylayer.Layer

/**
 * 更多排麦
 */
class ProxyClickMaiMoreBinder(private val click: LiveDetailsFragment.ProxyClick): Layer.DataBinder {
    override fun bindData(layer: Layer) {
        var mRecyclerViewMaiMiao = layer.getView<SwipeRecyclerView>(com.selrora.one_constellation.R.id.recyclerView)
        var logoutQueueView = layer.getView<ImageView>(R.id.mIvLogoutQueue)

        val linearLayoutManager2 = LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
        // The adapter is a field of the fragment, so the rows that the response handler sets
        // remain on the fragment after this dialog closes.
        mRecyclerViewMaiMiao?.init(linearLayoutManager2, click.fragment.liveConnMaiUserListAdapter, false)

        val response = click!!.fragment.liveResponse!!

        // A user whose cached ID equals the room's consultantId gets no queue button; everyone
        // else sees one whose icon depends on isDownMic.
        if(response.consultantRelResponse.consultantId.toString() == CacheUtil.userID){
            logoutQueueView.gone()
        }
        else{
            logoutQueueView.visible()
            // isDownMic true shows the leave-queue icon, and a click then leads to goDownMicDialog
            // in MaiMoreClickListener; false shows the open-mic icon, and a click leads to
            // getDefCoupon.
            if(click.fragment.isDownMic!!){
                logoutQueueView?.setImageResource(R.drawable.live_logout_queue)
            }
            else{
                logoutQueueView?.setImageResource(R.drawable.open_mic_icon)
            }
        }

        // Requests entries 0 to 19 for this room (startNum 0, countNum 20) with the cached access
        // token; the callback runs later, after bindData has returned.
        OkHttpUtils.post()
            .url("https://app.service.example:6902/live/room/meet/list")
            .addParams("roomId", click!!.fragment.roomId)
            .addParams("startNum", "0")
            .addParams("countNum", "20")
            .addHeader("accessToken", CacheUtil.accessToken)
            .build()
            .execute(object : GenericsCallback<OKMicListResponse>(GsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                }

                override fun onResponse(response: OKMicListResponse?, id: Int) {
                    try {
                        var mOkMicListData = response?.data?.roomMeetList
                        // A null list leaves okMicList and every view unchanged; an empty list
                        // still replaces okMicList and takes the waiting branch.
                        if(mOkMicListData != null) {
                            click!!.fragment.okMicList = mOkMicListData
                            if(mOkMicListData != null && mOkMicListData.isNotEmpty()) {

                                mRecyclerViewMaiMiao.visible()
                                click!!.fragment.liveConnMaiUserListAdapter.setList(mOkMicListData)
                                // With entries present, the fragment hides its placeholder mRlMic1
                                // and shows the mRvNowMicList list; the empty branch does the
                                // reverse.
                                click!!.fragment.requireView().findViewById<RelativeLayout>(R.id.mRlMic1).gone()
                                click!!.fragment.requireView().findViewById<SwipeRecyclerView>(R.id.mRvNowMicList).visible()
                            }
                            else{
                                mRecyclerViewMaiMiao.gone()
                                click!!.fragment.liveConnMaiUserListAdapter.notifyDataSetChanged()
                                click!!.fragment.requireView().findViewById<RelativeLayout>(R.id.mRlMic1).visible()
                                click!!.fragment.requireView().findViewById<SwipeRecyclerView>(R.id.mRvNowMicList).gone()

                                // Decodes the wait_conn.svga asset asynchronously and, once that
                                // finishes, plays it from frame 0 on the fragment's mIvUser1 view.
                                var parser: SVGAParser = SVGAParser(appContext)
                                parser.decodeFromAssets("wait_conn.svga", object : SVGAParser.ParseCompletion {
                                    override fun onComplete(videoItem: SVGAVideoEntity) {

                                        // This runs after the asynchronous decode; nothing is
                                        // shown if the fragment's view no longer exists.
                                        val rootView = click!!.fragment.view ?: return
                                        rootView.findViewById<SVGAImageView>(R.id.mIvUser1)!!.setVideoItem(videoItem)
                                        rootView.findViewById<SVGAImageView>(R.id.mIvUser1)!!.stepToFrame(0, true)

                                    }
                                    override fun onError() {

                                    }
                                })
                            }

                        }
                    } catch (e: Exception) {
                        // Any exception while updating views, such as requireView throwing once
                        // the fragment's view is gone, is printed and dropped, so the views keep
                        // whatever state they had reached.
                        e.printStackTrace()

                    }
                }

            })


        // A BaseQuickAdapter holds one item click listener, so binding again replaces this one;
        // the most recently bound dialog is the one that gets dismissed.
        click!!.fragment.liveConnMaiUserListAdapter.setOnItemClickListener(object :
            OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // Clicking a row loads that user's info through commUserInfo and closes the
                // dialog. The position indexes okMicList, so position 2 picks the third fetched
                // entry.
                if(click!!.fragment.okMicList!!.isNotEmpty()){
                    val userId = click!!.fragment.okMicList!!.get(position).userId
                    click!!.fragment.requestLiveDetailsViewModel.commUserInfo(userId)
                    layer.dismiss()
                }
            }
        })
    }

}
