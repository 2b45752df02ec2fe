/*
 * View visibility shortcuts; the static form ignores a null view.
 */
package com.dalnonor.library.ext.view

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

@JvmName("invisibleOf")
fun invisible(view: View?) = view?.invisible()
