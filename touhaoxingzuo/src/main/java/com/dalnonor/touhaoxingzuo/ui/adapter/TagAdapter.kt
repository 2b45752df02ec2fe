/*
 * Binds each Tag to one flow tag view, showing its text and marking the view selected only when
 * isSelect equals 1; any other value shows it unselected.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.okhttp.Tag

class TagAdapter(data: ArrayList<Tag>) :
    BaseQuickAdapter<Tag, BaseViewHolder>(R.layout.flow_tag_layout, data) {
    init {
        setAdapterAnimation(this, SettingUtil.listMode)
    }
    override fun convert(holder: BaseViewHolder, item: Tag) {
        holder.setText(R.id.flow_tag, item.tag)
        holder.getView<TextView>(R.id.flow_tag).isSelected = item.isSelect == 1

    }
}
