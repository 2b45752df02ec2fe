/*
 * Fills each item_conn_order_list row from one consult order: icon, title, unpaid marker, time and
 * amount. When the icon, title, time or amount is null, that view is left untouched, so a recycled
 * row can keep what the previous item set there. Only the status label is set on every bind.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.ConsultOrderInfoResponse

class AccountOrderInfoItemAdapter(data: ArrayList<ConsultOrderInfoResponse>) :
    BaseQuickAdapter<ConsultOrderInfoResponse, BaseViewHolder>(R.layout.item_conn_order_list, data) {

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: ConsultOrderInfoResponse) {
        if (item.icon != null) {
            // mIvUserIcon is looked up in the com.selrora.one_constellation R class, not in this
            // module's R.
            holder.getView<ImageView>(com.selrora.one_constellation.R.id.mIvUserIcon).load(item.icon)
        }
        if (item.title != null) {
            holder.setText(R.id.mIvOrderType, item.title.toString())
        }

        holder.getView<TextView>(R.id.mIvOrderStatus).apply {
            // Status is turned into text before the check, so the label appears only when that
            // text is exactly "0". Any other value hides the label with gone, which frees its
            // space in the row.
            if (item.status.toString() == "0") {
                visible()
                text = "（未支付）"
            } else {
                gone()
            }
        }
        if (item.time != null) {
            holder.setText(R.id.mIvOrderTime, item.time)
        }
        if (item.amount != null) {
            holder.setText(R.id.mIvOrderMoney, item.amount)
        }
    }
}
