/*
 * Shows cover images in a list where one index counts as selected, and forwards row taps to an
 * external listener. setPosition records which index shows the check mark. convert compares each
 * row's position against that index on every bind.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.Cover
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.OnItemClickListener
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class LiveCoverAdapter(data: ArrayList<Cover>) : BaseQuickAdapter<Cover, BaseViewHolder>(R.layout.item_live_cover, data) {
    init {
        //添加动画
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    private var mPosition: Int = 0
    /**
     * Only stores the index. The check mark moves when rows are next bound, because convert reads
     * mPosition at that point.
     */
    fun setPosition(position: Int) {
        this.mPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: Cover) {


        // The row at the stored index shows the check mark, and every other row hides it. With the
        // default of 0, the first cover starts out marked.
        if (holder.position == mPosition) {
            holder.getView<View>(R.id.mLiveCoverCheck).visible()
        } else {
            holder.getView<View>(R.id.mLiveCoverCheck).gone()
        }
        // Loads the cover with all four corners rounded to a radius of 5.
        holder.getView<ImageView>(R.id.mIvLiveCover).load(
            item.pathZ,
            radius = 5f,
            type = RoundedCornersTransformation.CornerType.ALL
        )

        // The listener is set again on each bind and reads holder.position when tapped, so it
        // reports the row's current position.
        holder.itemView.setOnClickListener {
            itemClickAction(it, holder.position)
        }
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mOnItemClickListener = listener
    }

    /**
     * 点击接口
     */
    fun itemClickAction(v: View, position: Int) {
        // If no listener has been set, the tap is ignored.
        mOnItemClickListener?.onItemClick(v, position)
    }
}
