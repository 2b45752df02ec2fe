/*
 * Shows a list of strings as tags, each drawn in a text colour chosen at random by ColorUtil. The
 * colour is picked again on every bind, so a tag's colour can change when its row is rebound.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.ColorUtil
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil

class  OpenDreamHotAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.open_dream_layout, data) {
    init {

        SettingUtil.getListMode().run {
            setAdapterAnimation(this@OpenDreamHotAdapter,this)
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {


    holder.setText(R.id.flow_tag,item)
        holder.setTextColor(R.id.flow_tag,ColorUtil.randomColor())

    }
}
