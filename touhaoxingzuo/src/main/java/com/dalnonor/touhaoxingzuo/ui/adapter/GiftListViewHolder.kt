/*
 * Binds one gift into a banner page. It finds the image and two text views, loads the image path
 * through Glide with the application context and a 500 ms cross-fade, then writes the name and the
 * quota.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.selrora.one_constellation.R
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.data.model.bean.GiftLists
import com.zhpan.bannerview.BaseViewHolder

class GiftListViewHolder(view: View):BaseViewHolder<GiftLists>(view) {
    override fun bindData(data: GiftLists?, position: Int, pageSize: Int) {
        val img = itemView.findViewById<ImageView>(R.id.mIvGift)
        val name = itemView.findViewById<TextView>(com.dalnonor.touhaoxingzuo.R.id.mTvGiftName)
        val money = itemView.findViewById<TextView>(com.dalnonor.touhaoxingzuo.R.id.mTvGiftMoney)

        // A null item skips binding entirely and leaves the views as they were.
        if (data != null) {
            Glide.with(appContext) //配置上下文
            .load(data.pathZ) //设置图片路径
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(img)
            name.text = data.name
            money.text = data.quota
        }
    }
}
