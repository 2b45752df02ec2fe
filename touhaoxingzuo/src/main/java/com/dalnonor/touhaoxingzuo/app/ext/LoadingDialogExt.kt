/*
 * Shows and dismisses one shared loading dialog, kept in a file-level field. Each activity gets
 * its own dialog, and repeat calls from the same activity only change the message.
 */
package com.dalnonor.touhaoxingzuo.app.ext

import android.app.Activity
import android.app.ProgressDialog

/** One loading dialog at a time, over the activity that asked for it. */
private var loadingDialog: ProgressDialog? = null

@Suppress("DEPRECATION")
fun Activity.showLoadingExt(message: String) {
    if (isFinishing) return
    // A dialog owned by another activity (or none at all) is dismissed and dropped, so a new one
    // is built for this activity.
    if (loadingDialog?.ownerActivity !== this) dismissLoadingExt()
    // The `apply` block stores the new dialog in the shared field, so later calls reuse it.
    val dialog = loadingDialog ?: ProgressDialog(this).apply {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setOwnerActivity(this@showLoadingExt)
        loadingDialog = this
    }
    dialog.setMessage(message)
    dialog.show()
}

fun dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
}
