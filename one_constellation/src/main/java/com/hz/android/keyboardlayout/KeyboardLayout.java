/*
 * Detects whether the soft keyboard is showing by comparing the window's visible frame with the
 * display height on each global layout pass. The inner watcher is registered with the view tree
 * while the view is attached and removed on detach. It updates the outer keyboardShown and
 * keyboardHeight fields and notifies the listener only when the shown state changes.
 */
package com.hz.android.keyboardlayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 键盘显示的布局
 * 键盘显示和关闭监听
 */
public class KeyboardLayout extends FrameLayout {

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final GlobalLayoutWatcher globalLayoutWatcher = new GlobalLayoutWatcher();

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so the watcher gets layout passes only
        // while the view is attached.
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutWatcher);
        super.onDetachedFromWindow();
    }

    private boolean keyboardShown = false;
    /**
     * Last measured keyboard height in pixels. It is not reset when the keyboard hides, so while
     * hidden getKeyboardHeight returns the previous value.
     */
    private int keyboardHeight = 0;

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    /**
     * 键盘状态监听器
     */
    public interface KeyboardStateListener {
        void onKeyboardStateChanged(boolean isKeyboardShown, int keyboardHeight);
    }

    private KeyboardStateListener keyboardLayoutListener;

    public KeyboardStateListener getKeyboardLayoutListener() {
        return keyboardLayoutListener;
    }

    public void setKeyboardLayoutListener(KeyboardStateListener keyboardLayoutListener) {
        this.keyboardLayoutListener = keyboardLayoutListener;
    }

    /**
     * 键盘状态检测器
     */
    private class GlobalLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
        int screenHeight = 0;

        /**
         * Reads the default display height once and caches it; zero means not yet read.
         */
        private int getScreenHeight() {
            if (screenHeight > 0) {
                return screenHeight;
            }
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            screenHeight = display.getHeight();
            return screenHeight;
        }

        @Override
        public void onGlobalLayout() {

            Rect r = new Rect();
            // The view's context must be an Activity, otherwise this cast throws
            // ClassCastException.
            Activity activity = (Activity) (KeyboardLayout.this).getContext();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

            int screenHeight = getScreenHeight();
            int heightDifference = screenHeight - r.bottom;
            // A gap larger than one fifth of the screen counts as a keyboard. With a 1920-pixel
            // screen the threshold is 384: a visible bottom of 1000 gives 920 and reports shown,
            // while a bottom of 1920 gives 0 and reports hidden.
            boolean isKeyboardShown = Math.abs(heightDifference) > screenHeight / 5;

            if (isKeyboardShown) {
                keyboardHeight = heightDifference;
            }

            if (keyboardShown != isKeyboardShown) {
                keyboardShown = isKeyboardShown;
                // The listener is told when the state flips: a listener that sets layout params starts
                // another layout pass, so a call on every pass never lets the layout settle.
                if (keyboardLayoutListener != null) {
                    keyboardLayoutListener.onKeyboardStateChanged(keyboardShown, keyboardHeight);
                }
            }
        }
    }
}
