/*
 * Binds a list of month groups to item_conn_order rows, writing each group's text into the date
 * label. It also holds a replaceable callback that takes an order and a view, set through
 * setNavigationAction. The list animation follows the mode read from SettingUtil when the adapter
 * is built.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.ConsultOrderInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.OrderInfoByMonthResponse

class AccountItemMonthAdapter(data: ArrayList<OrderInfoByMonthResponse>) :
    BaseQuickAdapter<OrderInfoByMonthResponse, BaseViewHolder>(R.layout.item_conn_order, data) {

    /**
     * Starts as a lambda that does nothing, so the field holds a callable value even before
     * setNavigationAction replaces it.
     */
    private var navigationAction:((ConsultOrderInfoResponse, View) -> Unit) = {t, v ->}

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: OrderInfoByMonthResponse) {
        holder.setText(R.id.mTvOrderDate, item.text)
    }

    fun setNavigationAction(inputNavigationAction:((ConsultOrderInfoResponse, View) -> Unit)) {
        navigationAction = inputNavigationAction
    }
}
