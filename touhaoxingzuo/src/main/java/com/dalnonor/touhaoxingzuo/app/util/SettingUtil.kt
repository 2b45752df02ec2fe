package com.dalnonor.touhaoxingzuo.app.util

import com.tencent.mmkv.MMKV

/** App settings: the list item animation (0: none, 1..5: BRVAH's animation types in order). */
object SettingUtil {

    fun getListMode(): Int = MMKV.mmkvWithID("setting").decodeInt("listMode", 0)

    val listMode: Int
        @JvmName("listModeGet") get() = getListMode()
}
