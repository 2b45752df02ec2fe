package com.dalnonor.touhaoxingzuo.app.ext

import android.graphics.Color
import androidx.appcompat.widget.Toolbar
import com.dalnonor.touhaoxingzuo.R

/** A title and a back button that calls [clickBack]. */
fun Toolbar.initClose(title: String = "", clickBack: (Toolbar) -> Unit): Toolbar {
    this.title = title
    setNavigationIcon(R.drawable.ic_back)
    setNavigationOnClickListener { clickBack(this) }
    return this
}

/** [initClose] with a black title (light pages). */
fun Toolbar.initBlackClose(title: String = "", clickBack: (Toolbar) -> Unit): Toolbar =
    initClose(title, clickBack).apply { setTitleTextColor(Color.BLACK) }

/** [initClose] with a white title (dark pages). */
fun Toolbar.initWhiteClose(title: String = "", clickBack: (Toolbar) -> Unit): Toolbar =
    initClose(title, clickBack).apply { setTitleTextColor(Color.WHITE) }
