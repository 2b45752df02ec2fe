/*
 * Builds consultant cards from ConsultantRecomResponse. The avatar, name and self-statement come
 * from the nested consultantDto, the avatar frame follows gender, and a live tag shows for status
 * 1. Two tag rows are rebuilt on every bind: getTagView produces one styled TextView per string,
 * with wellIn strings in the first row and tags in the second.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.ConsultantRecomResponse

class DiscoverConsultAdapter(data: MutableList<ConsultantRecomResponse>) : BaseQuickAdapter<ConsultantRecomResponse, BaseViewHolder>(
    R.layout.item_discover_consult,
    data
) {

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: ConsultantRecomResponse) {

        if (item.consultantDto.headUrl != null)
            holder.getView<ImageView>(R.id.ivheader)
                .load(item.consultantDto.headUrl)
        if (item.consultantDto.nickname != null)
            holder.getView<TextView>(R.id.tvTitle).text = item.consultantDto.nickname

        if (item.consultantDto.selfState != null)
            holder.getView<TextView>(R.id.tvDesc).text = item.consultantDto.selfState


       // Gender 0 selects the blue header background, and any other gender value selects
       // bg_consult_header_bg.
       holder . getView<ImageView>(R.id.ivheaderBg).
        setImageDrawable(  if (item.consultantDto.gender==0) context.resources.getDrawable(R.drawable.bg_consult_header_bule_bg) else context.resources.getDrawable(
                R.drawable.bg_consult_header_bg))

        // The visibility is set on every bind, so a recycled row showing the live tag hides it
        // again when the new item's status is not 1.
        holder.getView<TextView>(R.id.tvliveingTag).visibility=if (item.status==1)View.VISIBLE else View.GONE

        var layoutTag1= holder.getView<LinearLayout>(R.id.layoutTag1)
        var layoutTag2= holder.getView<LinearLayout>(R.id.layoutTag2)
        // Both rows are emptied first because the holder is recycled. Without this, tag views from
        // an earlier item would remain and the new ones would be appended after them.
        layoutTag1.removeAllViews()
        layoutTag2.removeAllViews()

        // A null list adds nothing and leaves the row empty. The color and a fresh Drawable are
        // looked up for each tag, so no two tag views share one background instance.
        item.consultantDto.wellIn?.forEach {
            var color=context.resources.getColor(R.color.consult_tag_text)
            var bg=context.resources.getDrawable(R.drawable.bg_consult_tag_bg)
            layoutTag1.addView(getTagView(it,color,bg))


        }


        item.consultantDto.tags?.forEach {
            var color=context.resources.getColor(R.color.consult_tag2_text)
            var bg=context.resources.getDrawable(R.drawable.bg_consult_tag2_bg)
            layoutTag2.addView(getTagView(it,color,bg))

        }

    }



    /**
     * Creates a wrap-content TextView with 3dp of horizontal padding and a 10dp right margin.
     * Three tags therefore sit 10dp apart, with 10dp also after the last one. The LinearLayout
     * params only take effect once the view is added to a LinearLayout, as both tag rows are.
     */
    fun getTagView(text:String,textColor:Int,backgroud:Drawable):View{

        var textView=TextView(context)
        textView.setTextColor(textColor)
        textView.text=text
        textView.setPadding(SizeUtils.dp2px(3f),0,SizeUtils.dp2px(3f),0)
        textView.background=backgroud
        var layoutParams=LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.rightMargin=SizeUtils.dp2px(10f)
        textView.layoutParams=layoutParams
        return  textView
    }



}
