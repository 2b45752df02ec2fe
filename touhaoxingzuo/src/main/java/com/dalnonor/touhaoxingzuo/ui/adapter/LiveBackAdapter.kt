/*
 * Lists live backgrounds and shows a use flag on the row whose position equals mPosition. Each
 * bind loads the background image and name, then attaches a click listener that passes the view
 * and its current position to the listener set with setOnItemClickListener.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.Background
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.OnItemClickListener
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class LiveBackAdapter(data: ArrayList<Background>) :
    BaseQuickAdapter<Background, BaseViewHolder>(R.layout.item_live_back, data) {
    /**
     * Starts at 0, so the first row shows the use flag until setPosition changes it.
     */
    private var mPosition = 0

    init {
        //添加动画
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    /**
     * Only stores the position; the caller must notify the adapter before the flag moves.
     */
    fun setPosition(position: Int) {
        mPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: Background) {
        if (holder.position == mPosition) {
            holder.getView<View>(R.id.mTvUseFlag).visible()
        } else {
            holder.getView<View>(R.id.mTvUseFlag).gone()
        }
        load(holder.getView(R.id.mIvLiveBack), item.pathZ, 5f, RoundedCornersTransformation.CornerType.ALL)
        holder.getView<TextView>(R.id.mTvBackName).text = item.name
        // Set again on every bind, replacing the previous listener, and reads holder.position at
        // the moment of the tap.
        holder.itemView.setOnClickListener {
            itemClickAction(it, holder.position)
        }
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    fun itemClickAction(v: View?, position: Int) {
        // Nothing happens when no listener has been set.
        if (mOnItemClickListener != null) {
            mOnItemClickListener!!.onItemClick(v, position)
        }
    }
}
