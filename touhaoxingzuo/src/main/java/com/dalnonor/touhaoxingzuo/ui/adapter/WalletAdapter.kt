/*
 * Shows wallet options, each row giving its coin count and price text. An option with a negative
 * coin count, or whose price contains the fixed marker text, has its row hidden instead.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.Option

class WalletAdapter(data: MutableList<Option>) :
    BaseQuickAdapter<Option, BaseViewHolder>(R.layout.item_weallet, data) {
    init {
        setAdapterAnimation(this, SettingUtil.listMode)
    }

    override fun convert(holder: BaseViewHolder, item: Option) {
        val baobi = holder.getView<TextView>(R.id.mTvWeallet)
        val itemRl = holder.getView<RelativeLayout>(R.id.mRlItemWallet)
        // Binding a hidden option also stores its optionId through CacheUtil, so if several are
        // bound, the last one bound is the one that stays stored.
        if (item.coin < 0 || item.price.contains("其他金额")) {
            CacheUtil.setOptionId("${item.optionId}")
            itemRl.gone()
        } else {
            itemRl.visible()
            baobi.visible()
            baobi.text = item.coin.toString()
        }
        // The price text is also set for hidden rows.
        if (item.price != null)
            holder.setText(R.id.mTvWealletMoney, item.price)
    }
}
