/*
 * Fills each row with two fixed names, two fixed scores and two round avatars; the
 * NavigationResponse item is not read. Each avatar comes from ColorUtil.randomImage on every bind,
 * so a row can show different pictures after it is recycled or refreshed.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.view.View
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
import com.dalnonor.touhaoxingzuo.data.model.bean.NavigationResponse

class HepanRecordAdapter(data: ArrayList<NavigationResponse>) :
    BaseQuickAdapter<NavigationResponse, BaseViewHolder>(R.layout.hepan_record_layout, data) {
    /**
     * Defaults to a no-op lambda, so it can be invoked without a null check; setNavigationAction
     * replaces it.
     */
    private var navigationAction: ((navigation: AriticleResponse, v: View) -> Unit) = { _, _ ->}

    init {
        //添加动画
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: NavigationResponse) {
        holder.setText(R.id.mTvNameLeft,"张三")
        holder.setText(R.id.mTvNameRight,"李四")
        holder.setText(R.id.mTvScoreRight,"120")
        holder.setText(R.id.mTvScoreLeft,"110")

        // CircleCrop crops the loaded image to a circle, and the cross-fade runs for 500 ms.
        Glide.with(appContext).load(ColorUtil.randomImage())
            .apply(RequestOptions.bitmapTransform(CircleCrop())).transition(
            DrawableTransitionOptions.withCrossFade(500)
        ).into(holder.getView<ImageView>(R.id.mIvHepanLeftIcon))

        Glide.with(appContext).load(ColorUtil.randomImage())
            .apply(RequestOptions.bitmapTransform(CircleCrop())).transition(
            DrawableTransitionOptions.withCrossFade(500)
        ).into(holder.getView<ImageView>(R.id.mIvHepanRightIcon))

    }

    /**
     * Replaces the stored callback, so the latest call wins.
     */
    fun setNavigationAction(inputNavigationAction:  (navigation: AriticleResponse, v: View) -> Unit){
          navigationAction  =  inputNavigationAction
    }
}
