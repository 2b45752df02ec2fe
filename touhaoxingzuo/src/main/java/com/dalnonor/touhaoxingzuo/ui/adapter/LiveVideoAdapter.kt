/*
 * Shows video category titles and highlights one selected row. mSelectPosition holds the
 * highlighted index, and setPosition changes it and redraws the list. Each bind compares the row
 * position with that index to toggle the background image and the title's selected state.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.VideoCategoryResponse

class LiveVideoAdapter(data: MutableList<VideoCategoryResponse>) :
    BaseQuickAdapter<VideoCategoryResponse, BaseViewHolder>(R.layout.item_live_video, data) {

    init {

        SettingUtil.getListMode().run {
            setAdapterAnimation(this@LiveVideoAdapter,this)
        }

    }
    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    var mSelectPosition = 0
    override fun convert(holder: BaseViewHolder, item: VideoCategoryResponse) {
        holder.setText(R.id.tvTitle,item.text)
        holder.setVisible(R.id.ivSelectBg,mSelectPosition == holder.position)
        holder.getView<TextView>(R.id.tvTitle).isSelected = mSelectPosition == holder.position
    }

    fun setPosition(position:Int){
        mSelectPosition= position
        // The whole list is refreshed so that the previously selected row also loses its
        // highlight.
        notifyDataSetChanged()
    }
}
