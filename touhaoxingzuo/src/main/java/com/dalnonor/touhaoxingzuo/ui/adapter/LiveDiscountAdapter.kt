/*
 * Binds TagResponse rows to the item_discount layout and applies the list animation mode chosen in
 * SettingUtil. convert writes nothing into the row.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.TagResponse

class LiveDiscountAdapter (data: ArrayList<TagResponse>) : BaseQuickAdapter<TagResponse, BaseViewHolder>(R.layout.item_discount, data)
{
    init {
        //添加动画
        setAdapterAnimation(this, SettingUtil.getListMode())
    }
    override fun convert(holder: BaseViewHolder, item: TagResponse) {

    }

}
