/*
 * Binds video cards, showing the title, a cover image loaded with Glide, and the like and play
 * counts as text. The list animation is taken from the stored list mode when the adapter is built.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.VideoCategoryCardsResponse

class LiveVideoListAdapter(data: MutableList<VideoCategoryCardsResponse>) :
    BaseQuickAdapter<VideoCategoryCardsResponse, BaseViewHolder>(R.layout.item_live_video_list, data) {

    init {
        SettingUtil.getListMode().run {
                setAdapterAnimation(this@LiveVideoListAdapter,this)
        }
    }
    var mSelectPosition = 0
    override fun convert(holder: BaseViewHolder, item: VideoCategoryCardsResponse) {
        holder.setText(R.id.tvTitle,item.title)
        // Glide is given the application context, so the request is not tied to the lifecycle of
        // the hosting screen.
        Glide.with(appContext).load(item.cover).into(holder.getView<ImageView>(R.id.ivImage))
        // The counts are converted with toString so that setText receives text rather than a
        // resource id.
        holder.setText(R.id.tvLike,item.likes.toString())
        holder.setText(R.id.tvline,item.play.toString())

    }

}
