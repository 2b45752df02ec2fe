/*
 * Serves as the SwipeRecyclerView footer, switching its single line of text as the list reports
 * loading, finished, waiting or failed. The whole footer is clickable, and once onWaitToLoadMore
 * has handed over a listener, a tap asks for the next page.
 */
package com.dalnonor.touhaoxingzuo.app.weight.recycleview

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/** The list footer: tells whether more is loading, all is shown, or loading failed (a tap then retries). */
class DefineLoadMoreView(context: Context) : LinearLayout(context), SwipeRecyclerView.LoadMoreView {

    private val text = TextView(context)
    private var loadMoreListener: SwipeRecyclerView.LoadMoreListener? = null

    init {
        gravity = Gravity.CENTER
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(0, pad, 0, pad)
        addView(text)
        setOnClickListener { loadMoreListener?.onLoadMore() }
    }

    override fun onLoading() {
        visibility = VISIBLE
        text.text = "加载中..."
    }

    override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
        // The footer is hidden when the list is empty or more pages remain; it shows the end text
        // only when data exists and nothing is left to load.
        visibility = if (dataEmpty || hasMore) GONE else VISIBLE
        text.text = "没有更多了"
    }

    override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
        visibility = VISIBLE
        text.text = "点击加载更多"
    }

    override fun onLoadError(errorCode: Int, errorMessage: String?) {
        visibility = VISIBLE
        text.text = errorMessage
    }
}
