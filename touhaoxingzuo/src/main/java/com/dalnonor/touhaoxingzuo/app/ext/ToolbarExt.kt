package com.dalnonor.touhaoxingzuo.app.ext

import android.graphics.Color
import androidx.appcompat.widget.Toolbar
import com.dalnonor.touhaoxingzuo.R

/** [initClose] with a black title (light pages). */
fun Toolbar.initBlackClose(title: String = "", clickBack: (Toolbar) -> Unit): Toolbar =
    initClose(title, clickBack = clickBack).apply { setTitleTextColor(Color.BLACK) }

/** [initClose] with a white title (dark pages). */
fun Toolbar.initWhiteClose(title: String = "", clickBack: (Toolbar) -> Unit): Toolbar =
    initClose(title, clickBack = clickBack).apply { setTitleTextColor(Color.WHITE) }

/** A toolbar titled [titleStr] whose back button calls [clickBack]. */
fun Toolbar.initClose(titleStr: String = "", backImg: Int = R.drawable.ic_back, clickBack: (Toolbar) -> Unit): Toolbar {
    title = titleStr
    setNavigationIcon(backImg)
    setNavigationOnClickListener { clickBack.invoke(this) }
    return this
}
