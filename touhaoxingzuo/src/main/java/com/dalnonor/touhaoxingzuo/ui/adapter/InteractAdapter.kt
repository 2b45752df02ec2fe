/*
 * Binds each row to a circle-cropped avatar chosen by ColorUtil.randomImage, with a 500 ms
 * cross-fade; the item's own fields are not read. Both constructors run through the one-argument
 * constructor, which sets up the list animation.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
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
import com.dalnonor.touhaoxingzuo.data.model.bean.AriticleResponse

class InteractAdapter :
    BaseQuickAdapter<AriticleResponse, BaseViewHolder> {
    /**
     * Only the two-argument constructor sets this; otherwise it stays false.
     */
    private var isInvalid = false

    constructor(data: MutableList<AriticleResponse>?) : super(R.layout.item_interact, data) {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    /**
     * Delegates first, so the animation is set up before showTag is stored.
     */
    constructor(data: MutableList<AriticleResponse>?, showTag: Boolean): this(data){
        isInvalid = showTag
    }

    override fun convert(helper: BaseViewHolder, item: AriticleResponse) {
        Glide.with(appContext).load(ColorUtil.randomImage())
            .apply(RequestOptions.bitmapTransform(CircleCrop())).transition(
            DrawableTransitionOptions.withCrossFade(500)
        ).into(helper.getView<ImageView>(R.id.mIvUserIcon))
    }
}
