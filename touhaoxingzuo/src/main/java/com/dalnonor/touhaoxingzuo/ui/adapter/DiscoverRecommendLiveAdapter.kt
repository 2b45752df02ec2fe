/*
 * Shows recommended live rooms. The cover is loaded through Glide with the shared options and a
 * 500 ms cross-fade, and a live indicator appears when isMeet is non-empty. Viewer count, room
 * name, host nickname and avatar fill the rest of the row.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.RoomNewlistResponse
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class DiscoverRecommendLiveAdapter(data: MutableList<RoomNewlistResponse>) : BaseQuickAdapter<RoomNewlistResponse, BaseViewHolder>(
    R.layout.item_discover_recommend_live,
    data
) {
    /**
     * Built once per adapter and reused for every cover. Images are centre-cropped, show
     * item_live_back while loading and on error, load at high priority, and skip the disk cache.
     */
    val options: RequestOptions = RequestOptions()
        .centerCrop()
        .placeholder(R.drawable.item_live_back)
        .error(R.drawable.item_live_back)
        .priority(Priority.HIGH)
        .diskCacheStrategy(DiskCacheStrategy.NONE)


    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: RoomNewlistResponse) {


        // Loading with the application context ties each request to the app rather than to the
        // screen that hosts the list.
        Glide.with(appContext)
            .load(item.coverPath)
            .apply(options)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(holder.getView<ImageView>(R.id.layoutBg))


        // An empty isMeet string hides the indicator; any other content, even a single space,
        // shows it.
        if (item.isMeet.isEmpty())
            holder.getView<View>(R.id.ivliveing).gone()
        else
            holder.getView<View>(R.id.ivliveing).visible()
        // countNumber is converted to text because setting a raw Int on a TextView would be read
        // as a string resource id.
        holder.getView<TextView>(R.id.tvNum).text = item.countNumber.toString()
        holder.getView<TextView>(R.id.tvTitle).text = item.name
        holder.getView<TextView>(R.id.tvName).text = item.nickname
        holder.getView<ImageView>(R.id.ivheader).load(item.headUrl)

    }
}
