/*
 * Binds each VideosResponse to a row inflated from item_discover_video. Its title, author name and
 * collect count go into TextViews, and its cover and author avatar are loaded into ImageViews or
 * cleared. BaseQuickAdapter calls convert with the item for each row it binds. The init block sets
 * the list animation once, from SettingUtil.listMode. Rows are reused, so every branch also resets
 * its view when the field is null, and no stale text or image stays behind.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.app.weight.imageview.GlideRoundTransform
import com.dalnonor.touhaoxingzuo.data.model.bean.VideosResponse

class VideosListAdapter(data: ArrayList<VideosResponse>) :
    BaseQuickAdapter<VideosResponse, BaseViewHolder>(R.layout.item_discover_video, data) {

    init {
        // listMode is read only here, so the animation is fixed when this adapter is built.
        setAdapterAnimation(this, SettingUtil.listMode)
    }

    val options = RequestOptions().centerCrop().placeholder(R.drawable.cover_icon)
        .error(R.drawable.cover_icon).priority(Priority.HIGH)
        .diskCacheStrategy(DiskCacheStrategy.NONE).transform(GlideRoundTransform(10))

    override fun convert(helper: BaseViewHolder, item: VideosResponse) {
        // Each field is set when non-null; a null field clears the view.
        item.title?.run {
            helper.getView<TextView>(R.id.mTvVideoDescTitle).text = item.title
        } ?: helper.getView<TextView>(R.id.mTvVideoDescTitle).setText("")
        item.authorName?.run {
            helper.getView<TextView>(R.id.mTvVideoUserName).text = item.authorName
        } ?: helper.getView<TextView>(R.id.mTvVideoUserName).setText("")
        // collects is always shown with the 收藏 suffix, e.g. 12 gives "12收藏".
        helper.getView<TextView>(R.id.mTvVideoCollectNum).text = "${item.collects}收藏"
        item.cover?.run {
            // Loaded through appContext, so the request follows the application lifecycle rather
            // than the screen's, with a 500 ms cross-fade.
            Glide.with(appContext)
                .load(item.cover).transition(DrawableTransitionOptions.withCrossFade(500))
                .into(helper.getView<ImageView>(com.selrora.one_constellation.R.id.mIvVideoIcon))
        } ?: Glide.with(appContext).clear(helper.getView<ImageView>(com.selrora.one_constellation.R.id.mIvVideoIcon))

        // The avatar goes through the load extension; the check below clears it otherwise, so
        // exactly one of the two runs.
        item.authorHeadUrl?.run {
            helper.getView<ImageView>(com.selrora.one_constellation.R.id.mIvUserIcon).load(item.authorHeadUrl)
        }
        if (item.authorHeadUrl == null) {
            Glide.with(appContext).clear(helper.getView<ImageView>(com.selrora.one_constellation.R.id.mIvUserIcon))
        }

    }
}
