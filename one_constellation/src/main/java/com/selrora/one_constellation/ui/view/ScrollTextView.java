/*
 * Makes a text view scroll its own text by touch: both constructors end up installing the shared
 * scrolling movement method, so long text moves inside fixed bounds.
 */
package com.selrora.one_constellation.ui.view;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text that scrolls inside its own bounds. */
public class ScrollTextView extends AppCompatTextView {
    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
