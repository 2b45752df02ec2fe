/*
 * Binds each TestQuestionResponse to one row of test_question_layout by writing its name into the
 * flow_tag text view, with the row animation chosen from SettingUtil.listMode when the adapter is
 * created.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.TestQuestionResponse

class TestQuestionAdapter(data: MutableList<TestQuestionResponse>) :
    BaseQuickAdapter<TestQuestionResponse, BaseViewHolder>(R.layout.test_question_layout, data) {
    init {
        setAdapterAnimation(this, SettingUtil.listMode)
    }

    override fun convert(holder: BaseViewHolder, item: TestQuestionResponse) {
        holder.setText(R.id.flow_tag, item.name)

    }
}
