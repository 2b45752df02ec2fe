/*
 * Shows records grouped by month: each outer row shows the month and holds a nested vertical list
 * of that month's Record items, driven by its own ConnOrderItemAdapter. A click in any inner list
 * is passed up as the tapped Record and its view to the function set through setNavigationAction.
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

class RecordsAdapter(data: ArrayList<RecordsResponse>) :
    BaseQuickAdapter<RecordsResponse, BaseViewHolder>(R.layout.item_conn_order, data) {

    init {
        setAdapterAnimation(this, SettingUtil.listMode)
    }

    override fun convert(holder: BaseViewHolder, item: RecordsResponse) {
        holder.setText(R.id.mTvOrderDate, item.month)
        // A new inner adapter is built on every bind, so a recycled row always shows the records
        // of the item it is now bound to.
        val coinOrderAdapter =
            ConnOrderItemAdapter(item.records)
        coinOrderAdapter.setOnItemClickListener { _, view, position ->
            run {
                navigationAction.invoke(item.records[position],view)
            }
        }
        holder.getView<RecyclerView>(R.id.mRecyclerConnOrder).run {
            layoutManager =
                LinearLayoutManager(
                    appContext,
                    RecyclerView.VERTICAL,
                    false
                )
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = coinOrderAdapter
        }
    }

    /**
     * Defaults to a no-op; the click lambda reads this property at click time, so calling
     * setNavigationAction later still applies to rows already bound.
     */
    private var navigationAction: (Record, View) -> Unit = { _, _ -> }
    fun setNavigationAction(inputNavigationAction: (Record, View) -> Unit) {
        navigationAction = inputNavigationAction
    }
}
