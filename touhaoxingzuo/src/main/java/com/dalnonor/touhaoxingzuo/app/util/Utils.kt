package com.dalnonor.touhaoxingzuo.app.util

object Utils {
    private const val MIN_CLICK_DELAY_TIME = 500
    private var lastClickTime = 0L

    /** True when this tap comes at least 500 ms after the last accepted one (the tap may act). */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) return false
        lastClickTime = now
        return true
    }

    /** A number as text without a trailing ".0" (3.0 -> "3", 2.5 -> "2.5"). */
    @JvmStatic
    fun doubleTrans(num: Double): String =
        if (num == Math.rint(num)) num.toLong().toString() else num.toString()

    @JvmStatic
    fun doubleTrans(num: Int): String = num.toString()
}
