package com.dalnonor.touhaoxingzuo.app.ext

import android.graphics.Color
import androidx.appcompat.widget.Toolbar

/** [initClose] with a black title (light pages). */
fun Toolbar.initBlackClose(title: String = "", clickBack: (Toolbar) -> Unit): Toolbar =
    initClose(title, clickBack = clickBack).apply { setTitleTextColor(Color.BLACK) }

/** [initClose] with a white title (dark pages). */
fun Toolbar.initWhiteClose(title: String = "", clickBack: (Toolbar) -> Unit): Toolbar =
    initClose(title, clickBack = clickBack).apply { setTitleTextColor(Color.WHITE) }
