/*
 * Binds each Record to one order row of item_records_list, showing its day, title and amount as
 * text plus a status label, with the row animation taken from SettingUtil.listMode when the
 * adapter is built.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.Record

class OrderListItemAdapter(data: ArrayList<Record>) : BaseQuickAdapter<Record, BaseViewHolder>(R.layout.item_records_list, data) {
    init {
        setAdapterAnimation(this, SettingUtil.listMode)
    }

    override fun convert(holder: BaseViewHolder, item: Record) {
        holder.setText(R.id.mIvOrderTime, "${item.day}")
        holder.getView<View>(R.id.mIvOrderStatus).visible()
        // The status view is made visible first and gets its label only when status is exactly the
        // string "0"; any other status leaves it visible but empty.
        holder.setText(R.id.mIvOrderStatus, if (item.status == "0") "   未支付" else "")
        holder.setText(R.id.mIvOrderType, item.title)
        holder.setText(R.id.mIvOrderMoney, "${item.amount}")
    }

}
