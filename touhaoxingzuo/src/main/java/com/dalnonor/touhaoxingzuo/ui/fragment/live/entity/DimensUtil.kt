/*
 * Converts dp to whole pixels, rounded: 3dp at density 1.5 gives 5.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live.entity

import android.content.Context

object DimensUtil {
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
