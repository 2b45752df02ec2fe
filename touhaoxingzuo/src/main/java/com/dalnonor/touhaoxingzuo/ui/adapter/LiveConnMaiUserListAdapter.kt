/*
 * Shows the mic-connection queue as numbered rows, each with the user's avatar and a status label.
 * Only the first row can show the live-connection state, and only when CacheUtil.getMicStatus()
 * returns 1. In that case its label reads "连麦中" and an SVGA animation loaded from assets plays.
 * Every other case reads "排队中" with the animation hidden. The gift-value view appears only on the
 * row whose userId matches the cached user ID.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.invisible
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.okhttp.MicRoomMeet

class LiveConnMaiUserListAdapter(data: ArrayList<MicRoomMeet>) : BaseQuickAdapter<MicRoomMeet, BaseViewHolder>(R.layout.item_conn_mai_user, data) {

    init {
        //添加动画
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: MicRoomMeet) {
        val loadSvgWait =  holder.getView<SVGAImageView>(R.id.loadSvg)
        // The rank shown is the adapter position plus one, so the top row shows "1" and the third
        // row shows "3".
        holder.setText(R.id.mIvConnMaiUserList, (holder.position + 1).toString())
        item.headUrl?.let { holder.getView<ImageView>(com.selrora.one_constellation.R.id.mIvConnMaiUserIcon).load(it) }
        val mTvOnlinGiftValAll = holder.getView<TextView>(R.id.mTvOnlinGiftValAll)
        val mTvOnlinGiftVal = holder.getView<TextView>(R.id.mTvOnlinGiftVal)
        // The branches below set the label, the animation and the gift-value view on every bind,
        // because recycled holders keep whatever the previous row left there.
        if(holder.position==0){
            if (CacheUtil.getMicStatus()==1){
                if (item.userId==CacheUtil.getUserID()){
                    mTvOnlinGiftVal.visible()
                }else {
                    // Invisible rather than gone, so the view keeps its layout space and rows line
                    // up whether or not the value is shown.
                    mTvOnlinGiftVal.invisible()
                }
                mTvOnlinGiftValAll.text = "连麦中"
                loadSvgWait.visible()
                val parser = SVGAParser(appContext)
                // Decoding is asynchronous, so the animation view is made visible first and
                // receives its video in the callback. If decoding fails, the view stays visible
                // but empty.
                parser.decodeFromAssets("conn_mic.svga", object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        loadSvgWait?.apply {
                            this.setVideoItem(videoItem)
                            // Passing true starts playback from frame 0 as soon as the video is
                            // attached.
                            this.stepToFrame(0, true)
                        }
                    }
                    override fun onError() {
                    }
                })
            }else {
                if (item.userId==CacheUtil.getUserID()){
                    mTvOnlinGiftVal.visible()
                }else {
                    mTvOnlinGiftVal.invisible()
                }
                loadSvgWait.gone()
                mTvOnlinGiftValAll.text = "排队中"
            }
        }else{
            if (item.userId==CacheUtil.getUserID()){
                mTvOnlinGiftVal.visible()
            }else {
                mTvOnlinGiftVal.invisible()
            }
            loadSvgWait.gone()
            mTvOnlinGiftValAll.text = "排队中"
        }

    }
}
