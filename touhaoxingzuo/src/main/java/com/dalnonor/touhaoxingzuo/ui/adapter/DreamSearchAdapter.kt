/*
 * Lists dream search results, each showing the entry's name as a title and its content as a
 * description.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.library.ext.util.toHtml
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.DreamResponse

class DreamSearchAdapter(data: ArrayList<DreamResponse>) : BaseQuickAdapter<DreamResponse, BaseViewHolder>(
    R.layout.dream_search_layout,
    data
) {

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }
    override fun convert(holder: BaseViewHolder, item: DreamResponse) {
        holder.setText(R.id.mTvTitle,item.name.toString())
        // The content goes through the toHtml extension before display, while the title is set as
        // plain text from name.
        holder.setText(R.id.mTvDreamDesc,item.content.toHtml())
    }

}
