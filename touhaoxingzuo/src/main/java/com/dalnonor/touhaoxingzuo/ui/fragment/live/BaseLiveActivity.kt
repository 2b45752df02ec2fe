/*
 * Base activity for live screens that looks up the input method manager once in onCreate, so
 * subclasses can call hideSoftKeyboard.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity

open class BaseLiveActivity : FragmentActivity() {
    protected var inputMethodManager: InputMethodManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Hides the keyboard through the focused view's window token. It does nothing when the
     * window's soft input state is hidden or nothing has focus, and it needs onCreate to have run
     * first.
     */
    fun hideSoftKeyboard() {
        if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (currentFocus != null) {
                inputMethodManager!!.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

}
