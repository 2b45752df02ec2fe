/*
 * Binds live-room entries to list rows with the host name, room title, viewer count, connection
 * icon and two rows of comma-separated tag chips. The host avatar is circle-cropped, and the room
 * cover uses a shared rounded RequestOptions built once in init. Tag chips are plain TextViews
 * made by getTagView and rebuilt on every bind.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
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
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.app.weight.imageview.AllRoundTransform
import com.dalnonor.touhaoxingzuo.data.model.bean.LiveListResponse

class LiveItemAdapter(data: ArrayList<LiveListResponse>) : BaseQuickAdapter<LiveListResponse, BaseViewHolder>(R.layout.item_attention, data) {
    /**
     * Built once and reused for every cover load: center crop, a placeholder that is also the
     * error image, high priority, no disk cache, and an 8-radius AllRoundTransform.
     */
    val options: RequestOptions

    init {
        options = RequestOptions().centerCrop()
            .placeholder(R.drawable.item_live_back).error(R.drawable.item_live_back)
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.NONE).transform(AllRoundTransform(8))
        //添加动画
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: LiveListResponse) {
        // An empty isMeet hides the connection-status icon, and any other value shows it.
        if (item.isMeet.isEmpty()) {
            holder.getView<View>(R.id.mIvConnStatus).gone()
        } else {
            holder.getView<View>(R.id.mIvConnStatus).visible()
        }
        holder.getView<TextView>(R.id.mIvUserName).text = item.nickname
        holder.getView<TextView>(R.id.mTvLiveTitle).text = item.name
        // Converted to a String so the Int is shown as text and not treated as a string resource
        // ID.
        holder.getView<TextView>(R.id.mTvUserNum).text = item.countNumber.toString()

        //星系
        val welInTagLayout = holder.getView<LinearLayout>(R.id.mIvUserTag)
        // Clearing first is required because a recycled row still holds the previous item's chips,
        // which would otherwise pile up.
        welInTagLayout.removeAllViews()
        // The emptiness check stops "".split(",") from producing one blank chip. For "a,b" the
        // loop adds two chips. For "a,,b" it adds three, including a blank one.
        if (!TextUtils.isEmpty(item.wellIn)) {
            item.wellIn.split(",").forEach {
                welInTagLayout?.apply {
                    this.addView(
                        getTagView(
                            it,
                            this@LiveItemAdapter.context.resources.getColor(R.color.consult_tag_text),
                            this@LiveItemAdapter.context.resources.getDrawable(R.drawable.bg_consult_tag_bg)
                        )
                    )
                }
            }
        }
        //标签
        val tagLayout = holder.getView<LinearLayout>(R.id.layoutTag)
        tagLayout.removeAllViews()
        // Same steps as the layout above, but with the second tag color and background.
        if (!TextUtils.isEmpty(item.tags)) {
            item.tags.split(",").forEach {
                tagLayout?.apply {
                    this.addView(
                        getTagView(
                            it,
                            this@LiveItemAdapter.context.resources.getColor(R.color.consult_tag2_text),
                            this@LiveItemAdapter.context.resources.getDrawable(R.drawable.bg_consult_tag2_bg)
                        )
                    )
                }
            }
        }
        // Loads through the application context, so the request follows the app's lifecycle rather
        // than the screen's. The avatar is circle-cropped and fades in over 500 ms.
        Glide
            .with(appContext)
            .load(item.headUrl)
            .apply(
                RequestOptions.bitmapTransform(
                    CircleCrop()
                )
            )
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(holder.getView<ImageView>(com.selrora.one_constellation.R.id.mIvUserIcon))
        // Applies the shared options, so the cover falls back to the placeholder drawable while
        // loading or on error.
        Glide
            .with(appContext)
            .load(item.coverPath).apply(options)
            .transition(
                DrawableTransitionOptions.withCrossFade(500)
            )
            .into(holder.getView<ImageView>(com.selrora.one_constellation.R.id.mIvLiveBack))

    }


    /**
     * Builds one chip: colored text on the given background, 3 dp of horizontal padding,
     * wrap-content size and a 10 dp right margin separating it from the next chip.
     */
    fun getTagView(text: String, textColor: Int, backgroud: Drawable): View {
        val textView = TextView(context)
        textView.setTextColor(textColor)//设置字体颜色
        textView.text = text + ""
        textView.setPadding(SizeUtils.dp2px(3f), 0, SizeUtils.dp2px(3f), 0)
        textView.background = backgroud
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.rightMargin = SizeUtils.dp2px(10f)
        textView.layoutParams = layoutParams
        return textView
    }
}
