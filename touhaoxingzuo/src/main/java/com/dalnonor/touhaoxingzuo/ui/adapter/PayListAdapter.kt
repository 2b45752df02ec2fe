/*
 * Shows pay options as rows with a name, a rounded icon and a checkbox whose background marks the
 * selected row. The selected index lives in selectedPosition and is set from outside through
 * setPosition. Each row click is forwarded, with the row's adapter position, to the listener given
 * to setOnItemClickListener.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.app.weight.gifview.CustomRoundView
import com.dalnonor.touhaoxingzuo.data.model.bean.PayList
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.OnItemClickListener
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class PayListAdapter(data: ArrayList<PayList>) :
    BaseQuickAdapter<PayList, BaseViewHolder>(R.layout.item_pay_list, data) {

    /**
     * Starts at 0, so the first row shows as selected until setPosition is called; setPosition
     * only stores the index, so rows already bound keep their icon until they are rebound.
     */
    private var selectedPosition = 0

    fun setPosition(position: Int) {
        selectedPosition = position
    }

    init {
        setAdapterAnimation(this, SettingUtil.listMode)
    }

    override fun convert(holder: BaseViewHolder, item: PayList) {
        if (holder.position == selectedPosition)
            holder.getView<CheckBox>(R.id.mLiveCoverCheck)
                .setBackgroundResource(R.drawable.pay_icon_sel)
        else
            holder.getView<CheckBox>(R.id.mLiveCoverCheck)
                .setBackgroundResource(R.drawable.pay_icon_nor)
        holder.setText(R.id.mIvOnlinUserName, item.name)
        holder.getView<CustomRoundView>(R.id.mIvOnlinUserIcon).load(item.icon, 0f,
            RoundedCornersTransformation.CornerType.ALL)
        // The position is read when the click happens, not at bind time; with no listener set, a
        // click does nothing.
        holder.itemView.setOnClickListener {
            itemClickAction(it, holder.position)
        }
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    private fun itemClickAction(v: View, position: Int) {
        onItemClickListener?.onItemClick(v, position)
    }
}
