/*
 * Shows article items in item_discover_video rows but reads no article fields. Each bind loads
 * ColorUtil.randomImage() as both the cover and the avatar. The cover uses options, which the
 * constructor builds once, and the avatar uses a circle crop. Both images fade in over 500 ms.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.ColorUtil
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.app.weight.imageview.GlideRoundTransform
import com.dalnonor.touhaoxingzuo.data.model.bean.AriticleResponse

class CollectAdapter : BaseQuickAdapter<AriticleResponse, BaseViewHolder> {

    private var mposition = -1
    /**
     * Built once per adapter and reused for every cover: center crop, the launcher icon as
     * placeholder and error image, high priority, no disk cache, and GlideRoundTransform(10).
     */
    val options: RequestOptions
    private var showTag = false

    constructor(data: MutableList<AriticleResponse>?) : super(R.layout.item_discover_video, data) {
        options = RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(GlideRoundTransform(10))
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    /**
     * Calls the primary constructor first, so options and the animation are in place before
     * showTag is stored.
     */
    constructor(data: MutableList<AriticleResponse>?, showTag: Boolean) : this(data) {
        this.showTag = showTag
    }

    /**
     * The body is empty, so this adapter does no extra setup when a row's holder is created.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }

    override fun convert(helper: BaseViewHolder, item: AriticleResponse) {
        //加载封面
        Glide.with(appContext)
            .load(ColorUtil.randomImage()) //链接
            .apply(options)
            //渐显
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(helper.getView<ImageView>(com.selrora.one_constellation.R.id.mIvVideoIcon))

        //加载头像
        Glide.with(appContext)
            .load(ColorUtil.randomImage()) //链接
            //显示圆形
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            //渐显
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(helper.getView<ImageView>(com.selrora.one_constellation.R.id.mIvUserIcon))

    }

}
