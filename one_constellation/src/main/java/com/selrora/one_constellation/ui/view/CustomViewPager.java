/*
 * A ViewPager whose paging can be switched off. While scanScroll is false, touch and hover events
 * are neither intercepted nor handled, and scrollTo only goes through at whole-page offsets.
 */
package com.selrora.one_constellation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止滑动的ViewPager
 */

public class CustomViewPager extends ViewPager {
    //是否允许滑动
    private boolean scanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        return scanScroll ? super.onInterceptHoverEvent(event) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scanScroll ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scanScroll ? super.onTouchEvent(event) : false;
    }

    @Override
    public void scrollTo(int x, int y) {
        // With scrolling off, x must be a multiple of the width; with width 1080, x = 2160 passes
        // and x = 1500 is dropped. The zero-width check comes first, so the modulo never divides
        // by zero.
        if (scanScroll || getWidth() == 0 || x % getWidth() == 0) {
            super.scrollTo(x, y);
        }
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }
}
