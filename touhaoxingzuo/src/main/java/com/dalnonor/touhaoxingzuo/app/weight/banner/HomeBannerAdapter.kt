/*
 * Supplies the banner view library with its pages. The adapter names the page layout and builds
 * one holder per page. When the library binds a page, its holder fills the page's single image
 * from the banner's imgUrl through the project's load extension.
 */
package com.dalnonor.touhaoxingzuo.app.weight.banner

import android.view.View
import android.widget.ImageView
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.data.model.bean.BannerResponse
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** The discover page's banner: one image a page. */
class HomeBannerAdapter : BaseBannerAdapter<BannerResponse, HomeBannerViewHolder>() {

    override fun createViewHolder(itemView: View, viewType: Int) = HomeBannerViewHolder(itemView)

    override fun getLayoutId(viewType: Int) = R.layout.banner_itemhome
}

class HomeBannerViewHolder(view: View) : BaseViewHolder<BannerResponse>(view) {
    override fun bindData(data: BannerResponse, position: Int, pageSize: Int) {
        itemView.findViewById<ImageView>(R.id.bannerhome_img).load(data.imgUrl)
    }
}
