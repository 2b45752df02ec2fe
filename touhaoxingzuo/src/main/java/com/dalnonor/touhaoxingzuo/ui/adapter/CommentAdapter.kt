/*
 * Binds comment groups to item_comment rows, and each row holds a nested grid of CommentSubAdapter
 * cells built from the group's articles. A click on a cell passes that article and the clicked
 * view to navigationAction. Set the action once through setNavigationAction and it covers every
 * row. The avatar is ColorUtil.randomImage() cropped to a circle.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.ColorUtil
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.AriticleResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.NavigationResponse

class CommentAdapter(data: ArrayList<NavigationResponse>) :
    BaseQuickAdapter<NavigationResponse, BaseViewHolder>(R.layout.item_comment, data) {

    /**
     * The click listener reads this field when the click happens, not when the row is bound. An
     * action set after rows are shown still takes effect. The default does nothing.
     */
    private var navigationAction:((AriticleResponse, View) -> Unit) = {t, v ->}

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(helper: BaseViewHolder, item: NavigationResponse) {

        //加载头像
        Glide.with(appContext)
            .load(ColorUtil.randomImage()) //链接
            //显示圆形
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            //渐显
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(helper.getView<ImageView>(com.selrora.one_constellation.R.id.mIvUserIcon))
        val mRvCommentReplyList= helper.getView<RecyclerView>(R.id.mRvCommentReplyList)
        // Uses four vertical columns, so 6 articles fill one row of 4 and a second row of 2.
        // Nested scrolling is turned off below, so the outer list handles scrolling.
        mRvCommentReplyList.layoutManager = GridLayoutManager(appContext,4,LinearLayoutManager.VERTICAL,false)
        mRvCommentReplyList.setHasFixedSize(true)
        mRvCommentReplyList.isNestedScrollingEnabled = false
       var mCommentSubAdapter= CommentSubAdapter(item.articles).apply {
            setOnItemClickListener { _, view, position ->
                navigationAction.invoke(item.articles[position],view)
            }
        }
        mRvCommentReplyList.adapter =mCommentSubAdapter

    }

    fun setNavigationAction(inputNavigationAction:((AriticleResponse, View) -> Unit)) {
        navigationAction = inputNavigationAction
    }
}
