package com.dalnonor.touhaoxingzuo.app.weight.picture

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid that lays out all its rows (for lists inside scrolling dialogs and pages). */
class FullyGridLayoutManager(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    override fun canScrollVertically() = false
}
