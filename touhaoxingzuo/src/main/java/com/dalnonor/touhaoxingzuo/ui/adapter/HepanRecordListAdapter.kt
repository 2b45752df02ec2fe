/*
 * Binds rows from hepan_record_list_layout and hides the mTvMeRecord view on every row; the item
 * itself is not read. A navigation callback can be stored through setNavigationAction.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.AriticleResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.NavigationResponse

class HepanRecordListAdapter(data: ArrayList<NavigationResponse>) :
    BaseQuickAdapter<NavigationResponse, BaseViewHolder>(R.layout.hepan_record_list_layout, data) {
    /**
     * The no-op default means this field is never null.
     */
    private var navigationAction: ((navigation: AriticleResponse, v: View) -> Unit) = { _, _ ->}

    init {
        //添加动画
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: NavigationResponse) {
        // Passing true hides the view and also removes it from the layout.
        holder.setGone(R.id.mTvMeRecord,true)
    }

    fun setNavigationAction(inputNavigationAction:  (navigation: AriticleResponse, v: View) -> Unit){
          navigationAction  =  inputNavigationAction
    }
}
