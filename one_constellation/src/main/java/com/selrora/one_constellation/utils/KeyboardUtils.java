/*
 * Shows and hides the soft keyboard through the system input method service.
 */
package com.selrora.one_constellation.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** The soft keyboard. */
public class KeyboardUtils {

    /**
     * Any view attached to the window can supply the token.
     */
    public static void hideKeyboard(View view, Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(EditText editText, Context context) {
        // Focus comes first so the keyboard has an editor to type into.
        editText.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
