/*
 * Groups order records by month. Each outer row shows the month and holds a nested vertical
 * RecyclerView with an OrderListItemAdapter over that month's list. A click in an inner list calls
 * navigationAction with the tapped Record and its view. The owner sets that callback through
 * setNavigationAction, and until then clicks do nothing.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.Record
import com.dalnonor.touhaoxingzuo.data.model.bean.RecordsResponse

class OrderListAdapter(data: ArrayList<RecordsResponse>) : BaseQuickAdapter<RecordsResponse, BaseViewHolder>(R.layout.item_conn_order, data) {

    /**
     * The default is a no-op, so clicks before setNavigationAction is called are ignored.
     */
    private var navigationAction: (Record, view:View) ->Unit = { _, _ -> }
    init {

        SettingUtil.getListMode().run {
            setAdapterAnimation(this@OrderListAdapter,this)
        }
    }

    override fun convert(holder: BaseViewHolder, item: RecordsResponse) {

        holder.setText(R.id.mTvOrderDate,item.month.toString())
        val mRecyclerConnOrder = holder.getView<RecyclerView>(R.id.mRecyclerConnOrder)
        // A new layout manager and inner adapter are created on every bind. Nested scrolling is
        // turned off so that the outer list handles scrolling.
        mRecyclerConnOrder.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        mRecyclerConnOrder.setHasFixedSize(true)
        mRecyclerConnOrder.isNestedScrollingEnabled = false

        mRecyclerConnOrder.adapter = OrderListItemAdapter(item.list).apply {
            // position indexes into the list of the month captured for this bind.
            setOnItemClickListener { _, view, position ->
                navigationAction(item.list[position], view)
            }
        }


    }

    /**
     * The click lambdas read this field when a click happens, so a later call also changes the
     * behaviour of rows that are already bound.
     */
    fun setNavigationAction(inputNavigationAction: (Record, view:View) ->Unit) {
        navigationAction=inputNavigationAction
    }
}
