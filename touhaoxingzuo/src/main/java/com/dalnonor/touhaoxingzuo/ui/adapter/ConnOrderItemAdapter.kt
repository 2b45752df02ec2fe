/*
 * Binds recharge records to item_records_list rows: the time, a label built from the coin count,
 * and the paid amount.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.Record

class ConnOrderItemAdapter(data: ArrayList<Record>) :
    BaseQuickAdapter<Record, BaseViewHolder>(R.layout.item_records_list, data) {

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: Record) {
        holder.setText(R.id.mIvOrderTime, item.time)
        // For example, coin 100 gives "星光充值  100星币", with two spaces before the number.
        holder.setText(R.id.mIvOrderType, "星光充值  " + item.coin.toString() + "星币")
        holder.setText(R.id.mIvOrderMoney, item.paid)
    }
}
