/*
 * Watches the decor view's visible frame on each global layout to tell when the soft keyboard
 * opens or closes. Only a change of more than 200 px counts, and the new height then becomes the
 * baseline.
 */
package com.dalnonor.touhaoxingzuo.app.util

import android.app.Activity
import android.graphics.Rect
import android.view.View

/** Tells when the soft keyboard opens or closes, from the height the activity's window can show. */
class SoftKeyBoardListener private constructor(activity: Activity) {
    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)

        fun keyBoardHide(height: Int)
    }

    private val rootView: View = activity.window.decorView
    private var visibleHeight = 0
    private var listener: OnSoftKeyBoardChangeListener? = null

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val height = r.height()
            when {
                // The first layout only records the baseline; no callback fires.
                visibleHeight == 0 -> visibleHeight = height
                // Example: a baseline of 1920 dropping to 1100 reports `keyBoardShow(820)` and
                // makes 1100 the baseline. A change of 200 px or less is ignored and leaves the
                // baseline as it is.
                visibleHeight - height > 200 -> {
                    listener?.keyBoardShow(visibleHeight - height)
                    visibleHeight = height
                }
                height - visibleHeight > 200 -> {
                    listener?.keyBoardHide(height - visibleHeight)
                    visibleHeight = height
                }
            }
        }
    }

    companion object {
        fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
            // The new listener object is reachable only through the layout observer, so each call
            // adds another watcher that lives as long as the decor view.
            SoftKeyBoardListener(activity).listener = listener
        }
    }
}
