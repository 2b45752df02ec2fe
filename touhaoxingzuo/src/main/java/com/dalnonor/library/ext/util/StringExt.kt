/*
 * Parses a string as HTML into styled text, in legacy mode by default.
 */
package com.dalnonor.library.ext.util

import android.text.Html
import android.text.Spanned

fun String.toHtml(flag: Int = Html.FROM_HTML_MODE_LEGACY): Spanned = Html.fromHtml(this, flag)
