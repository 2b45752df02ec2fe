/*
 * Binds recommended videos. Glide loads the cover into ivImage using the application context and
 * default options, and the title, like count and play count fill the text views.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.VideoRecomResponse

class DiscoverRelaxLiveAdapter(data: MutableList<VideoRecomResponse>) : BaseQuickAdapter<VideoRecomResponse, BaseViewHolder>(
    R.layout.item_discover_relax_live,
    data
) {

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: VideoRecomResponse) {

        Glide.with(appContext).load(item.cover).into(holder.getView<ImageView>(R.id.ivImage))

        holder.getView<TextView>(R.id.tvTitle).text = item.title
        // Both counts pass through toString so they appear as digits rather than being taken for
        // string resource ids.
        holder.getView<TextView>(R.id.tvLike).text = item.likes.toString()
        holder.getView<TextView>(R.id.tvline).text = item.play.toString()
    }
}
