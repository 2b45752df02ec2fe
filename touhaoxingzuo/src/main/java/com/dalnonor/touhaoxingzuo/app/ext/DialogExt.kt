/*
 * Confirm dialogs for an activity or a fragment. Only the buttons close the dialog, since it
 * cannot be cancelled. The fragment form hands everything to the activity form.
 */
package com.dalnonor.touhaoxingzuo.app.ext

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** A confirm dialog: message, optional title, a positive button and (when given text) a negative one. */
fun Context.showMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    // A finishing activity's window can no longer host a dialog, so nothing is shown.
    if (this is Activity && isFinishing) return
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(positiveButtonText) { _, _ -> positiveAction() }
        .apply { if (negativeButtonText.isNotEmpty()) setNegativeButton(negativeButtonText) { _, _ -> negativeAction() } }
        .show()
}

fun Fragment.showMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    // A fragment that is not attached has no activity, and then no dialog is shown.
    activity?.showMessage(message, title, positiveButtonText, positiveAction, negativeButtonText, negativeAction)
}
