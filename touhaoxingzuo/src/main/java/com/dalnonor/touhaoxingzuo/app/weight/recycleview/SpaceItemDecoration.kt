package com.dalnonor.touhaoxingzuo.app.weight.recycleview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space between list items: [leftRight] on both sides, [topBottom] below each item (and above the first when [firstNeedTop]). */
class SpaceItemDecoration(private val leftRight: Int, private val topBottom: Int, private val firstNeedTop: Boolean = true) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = leftRight
        outRect.right = leftRight
        outRect.bottom = topBottom
        if (firstNeedTop && parent.getChildAdapterPosition(view) == 0) outRect.top = topBottom
    }
}
