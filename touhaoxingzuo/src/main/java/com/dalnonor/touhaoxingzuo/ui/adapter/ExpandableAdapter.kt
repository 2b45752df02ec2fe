/*
 * Shows each ExpandableGroupEntity as a header row, followed by one row per child order while its
 * isExpand flag is set. The adapter keeps the caller's own list and reads it on every count and
 * bind. expandGroup and collapseGroup therefore just flip the flag and call notifyDataChanged to
 * redraw from the list.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.content.Context
import android.widget.ImageView
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.viewmodel.entity.ExpandableGroupEntity
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder

/** The months of AccountDetails as groups (header: month and income) that open onto their orders. */
class ExpandableAdapter(context: Context, private val groups: ArrayList<ExpandableGroupEntity>) :
    GroupedRecyclerViewAdapter(context) {

    override fun getGroupCount() = groups.size

    /**
     * A collapsed group reports no children, so only its header shows. For example, a group of 3
     * orders gives 1 row when closed and 4 rows when open.
     */
    override fun getChildrenCount(groupPosition: Int) =
        if (isExpand(groupPosition)) groups[groupPosition].children.size else 0

    override fun hasHeader(groupPosition: Int) = true

    override fun hasFooter(groupPosition: Int) = false

    override fun getHeaderLayout(viewType: Int) = R.layout.item_account_month

    /**
     * 0 is never inflated, because hasFooter is false for every group.
     */
    override fun getFooterLayout(viewType: Int) = 0

    override fun getChildLayout(viewType: Int) = R.layout.item_conn_order_list

    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        val group = groups[groupPosition]
        holder.setText(R.id.mTvOrderDate, group.header)
        holder.setText(R.id.mTvMonthTag, group.footer)
        // The arrow turns 90 degrees while the group is open and returns to 0 when it closes.
        holder.get<ImageView>(R.id.mIvExpand).rotation = if (group.isExpand) 90f else 0f
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) {}

    override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        val order = groups[groupPosition].children[childPosition]
        holder.get<ImageView>(R.id.mIvUserIcon).load(order.icon)
        holder.setText(R.id.mIvOrderType, order.title)
        // Status 0 shows the unpaid label, and any other status sets empty text. That matters
        // because rows are reused.
        holder.setText(R.id.mIvOrderStatus, if (order.status == 0) "（未支付）" else "")
        holder.setText(R.id.mIvOrderTime, order.time)
        holder.setText(R.id.mIvOrderMoney, order.amount)
    }

    fun isExpand(groupPosition: Int) = groups[groupPosition].isExpand

    fun expandGroup(groupPosition: Int) {
        groups[groupPosition].isExpand = true
        notifyDataChanged()
    }

    fun collapseGroup(groupPosition: Int) {
        groups[groupPosition].isExpand = false
        notifyDataChanged()
    }
}
