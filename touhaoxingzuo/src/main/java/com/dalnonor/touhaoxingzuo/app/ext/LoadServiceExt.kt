/*
 * Wraps LoadSir so a view can switch between its content, a loading page and an error page.
 * `loadServiceInit` registers the view and must be called first. The show functions then swap
 * which page covers it.
 */
package com.dalnonor.touhaoxingzuo.app.ext

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.weight.loadCallBack.ErrorCallback
import com.dalnonor.touhaoxingzuo.app.weight.loadCallBack.LoadingCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/** Puts the loading / error states over [view]; a tap on the error state calls [callback] (retry). */
fun loadServiceInit(view: View, callback: () -> Unit): LoadService<Any> {
    // The lambda is LoadSir's reload listener, run when the user taps the covering page.
    val loadsir = LoadSir.getDefault().register(view) { callback.invoke() }
    // Registration would otherwise leave the default covering page up; this shows the real content
    // at the start.
    loadsir.showSuccess()
    return loadsir
}

/**
 * Same signature as the plain function in this file on the JVM, hence the rename; `showLoading`
 * and `showError` below do the same.
 */
@JvmName("loadServiceInitOn")
fun View.loadServiceInit(callback: () -> Unit): LoadService<Any> = loadServiceInit(this, callback)

fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}

@JvmName("showLoadingOf")
fun showLoading(loadsir: LoadService<*>) = loadsir.showLoading()

fun LoadService<*>.showError(message: String = "", @DrawableRes imgRes: Int = 0) {
    // The error page's text and image are set on each call before it is shown; an empty `message`
    // clears old text, and `imgRes` 0 keeps whatever image the page already has.
    setCallBack(ErrorCallback::class.java) { _, view ->
        view.findViewById<TextView>(R.id.error_text).text = message
        if (imgRes != 0) view.findViewById<ImageView>(R.id.error_img).setImageResource(imgRes)
    }
    showCallback(ErrorCallback::class.java)
}

@JvmName("showErrorOf")
fun showError(loadsir: LoadService<*>, message: String = "", @DrawableRes imgRes: Int = 0) = loadsir.showError(message, imgRes)
