/*
 * Binds each MicRoomMeet to a mic-queue row. Row 0 shows an SVGA animation chosen by
 * CacheUtil.getMicStatus(), and every row loads headUrl into mIv1Mai. Animations decode from
 * bundled assets and arrive in a callback, so each callback rechecks the holder's position before
 * it touches views. Holders are recycled, so non-zero rows undo whatever a row-0 bind left behind.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.okhttp.MicRoomMeet

class LiveNowMicListAdapter(data: ArrayList<MicRoomMeet>) : BaseQuickAdapter<MicRoomMeet, BaseViewHolder>(R.layout.item_now_conn_mai_user, data) {
    /**
     * Runs once, when the adapter is built, so the list mode read here stays in effect for the
     * adapter's lifetime.
     */
    init {
        //添加动画
        setAdapterAnimation(this, SettingUtil.getListMode())
    }


    /**
     * Only row 0 plays its animation views. Other rows reset them and get their avatar loaded.
     */
    override fun convert(holder: BaseViewHolder, item: MicRoomMeet) {
        val mIvUser1=holder.getView<SVGAImageView>(com.selrora.one_constellation.R.id.mIvUser1)
        val loadSvg=holder.getView<SVGAImageView>(R.id.loadSvg)
        // The position is read at bind time, and the same holder can later be rebound to a
        // different row.
        if(holder.position==0){
          // Status 1 plays conn_mic in loadSvg and hides mIvUser1. Otherwise wait_conn plays in
          // mIvUser1 and loadSvg is hidden.
          if (CacheUtil.getMicStatus()==1){
              mIvUser1.gone()
              loadSvg.visible()
              val parser = SVGAParser(appContext)
              // Parsing is asynchronous and starts once per bind. A decode error leaves the
              // visible view empty.
              parser.decodeFromAssets("conn_mic.svga", object : SVGAParser.ParseCompletion {
                  override fun onComplete(videoItem: SVGAVideoEntity) {
                      // The decode can finish after this holder was rebound to another row. This
                      // check keeps a recycled holder from picking up row 0's animation.
                      // stepToFrame(0, true) starts at the first frame and plays.
                      if (holder.position != 0) return
                      loadSvg?.apply {
                        this.setVideoItem(videoItem)
                        this.stepToFrame(0, true)
                      }
                  }
                  override fun onError() {
                  }
              })

              }else {
              mIvUser1.visible()
              loadSvg.gone()
              holder.getView<ImageView>(R.id.mIv1Mai).setImageResource(R.drawable.live_mai_white)
              val parser = SVGAParser(appContext)
              parser.decodeFromAssets("wait_conn.svga", object : SVGAParser.ParseCompletion {
                  override fun onComplete(videoItem: SVGAVideoEntity) {
                      // This is the same late-callback guard as in the conn_mic branch, here
                      // applied to mIvUser1.
                      if (holder.position != 0) return
                      mIvUser1?.apply {
                        this.setVideoItem(videoItem)
                        this.stepToFrame(0, true)
                      }
                  }
                  override fun onError() {
                  }
              })
          }
        } else {
          // A recycled holder may still be playing or showing row 0's animation. So both views are
          // stopped, mIvUser1's drawable is cleared, and the default visibility is restored:
          // mIvUser1 shown, loadSvg gone.
          mIvUser1.stopAnimation()
          mIvUser1.setImageDrawable(null)
          loadSvg.stopAnimation()
          mIvUser1.visible()
          loadSvg.gone()
        }
        // Runs for every row, including row 0, after the status branch.
        holder.getView<ImageView>(R.id.mIv1Mai).load(item.headUrl)
    }
}
