/*
 * Shows a list of message rows in which each row ignores its TagResponse item and displays the
 * same fixed notice text.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.ColorUtil
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.TagResponse

class LiveMsgAdapter (data: ArrayList<TagResponse>) : BaseQuickAdapter<TagResponse, BaseViewHolder>(R.layout.item_live_msg, data)
{
    init {
        //添加动画
        setAdapterAnimation(this, SettingUtil.getListMode())
    }
    override fun convert(holder: BaseViewHolder, item: TagResponse) {

        holder.setText(R.id.mTvChatMsgList,"庸心官方公告：线下与其他用户或者主播有联系或者交易行为，由此产生的的损失与庸心无关！")
        // The color comes from ColorUtil.randomColor() and is fetched again on every bind, so a
        // row re-bound while scrolling may change color.
        holder.setTextColor(R.id.mTvChatMsgList, ColorUtil.randomColor())
    }

}
