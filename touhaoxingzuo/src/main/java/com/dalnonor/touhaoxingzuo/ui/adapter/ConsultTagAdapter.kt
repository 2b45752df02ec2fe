/*
 * Binds each WellIn entry to a flow_layout item by putting its tag text into flow_tag and marking
 * that view selected when isSelect is 1. The list animation uses whatever mode SettingUtil
 * returns.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.okhttp.WellIn

class ConsultTagAdapter(data: ArrayList<WellIn>) : BaseQuickAdapter<WellIn, BaseViewHolder>(
    R.layout.flow_layout,
    data
) {
    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }
    override fun convert(holder: BaseViewHolder, item: WellIn) {

        holder.setText(R.id.flow_tag,item.tag)
        // Any isSelect other than 1, including 0, clears the selected state, so a recycled view
        // never keeps a previous item's highlight.
        holder.getView<TextView>(R.id.flow_tag).isSelected= item.isSelect==1
    }

}
