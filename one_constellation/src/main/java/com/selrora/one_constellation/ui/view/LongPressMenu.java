/*
 * Pops up a horizontal row of text actions above a point inside a long-pressed item's parent. The
 * setters only store values, and show reads them when it builds the popup, so they must be called
 * before show. Each show builds a new popup. The listener can veto the menu before the popup
 * exists. When an action is tapped, the listener receives the item position and the action's index
 * after the popup has closed.
 */
package com.selrora.one_constellation.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/** A row of actions shown above a long-pressed item, at (x, y) of the item's parent. */
public class LongPressMenu {
    private final Context context;
    /**
     * In dp; show multiplies it by the screen density, so 40 at density 2.0 gives rows 80 px tall.
     */
    private float itemHeight = 40;
    /**
     * Starts at 0, so no gap is left for the arrow until setArrowHeight is called, even though
     * showArrow is true.
     */
    private float arrowHeight;
    private boolean showArrow = true;
    private boolean backgroundEnabled = true;
    private boolean cancelable = true;
    /**
     * Passed to TextView.setTextSize, whose default unit is sp.
     */
    private int textSize = 14;

    public interface LongPressMenuListener {
        /** False keeps the menu closed. */
        boolean shouldShow(View menuView, View anchorView, int position);

        void onMenuItemClick(View anchorView, int position, int menuPosition);
    }

    public LongPressMenu(Context context) {
        this.context = context;
    }

    /** Height of an action, dp. */
    public void setItemHeight(float itemHeight) {
        this.itemHeight = itemHeight;
    }

    /** Text size of the actions, sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Whether a tap outside closes the menu. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    /** Gap for the arrow between the menu and the item, px. */
    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
    }

    /** Whether the menu has its translucent frame. */
    public void setBackgroundEnabled(boolean backgroundEnabled) {
        this.backgroundEnabled = backgroundEnabled;
    }

    public void show(View anchor, int position, int x, int y, List<String> items, LongPressMenuListener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout menu = new LinearLayout(context);
        menu.setBackgroundColor(0xE6333333);
        // The veto runs before the popup or any action exists, so returning false leaves nothing
        // to clean up. The listener sees an empty menu view.
        if (!listener.shouldShow(menu, anchor, position)) {
            return;
        }
        // The last argument makes the popup focusable only when it is cancelable, so the back key
        // follows the same rule as a tap outside.
        PopupWindow window = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, cancelable);
        window.setOutsideTouchable(cancelable);
        // 0x33000000 is black at about 20% alpha. With the frame disabled, a transparent drawable
        // is still set.
        window.setBackgroundDrawable(new ColorDrawable(backgroundEnabled ? 0x33000000 : Color.TRANSPARENT));
        for (int i = 0; i < items.size(); i++) {
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setTextSize(textSize);
            item.setGravity(Gravity.CENTER);
            item.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            // A copy of i that the click lambda can capture, because the loop variable changes on
            // every pass.
            int which = i;
            item.setOnClickListener(v -> {
                // The menu closes before the callback runs, so the listener always sees it already
                // dismissed.
                window.dismiss();
                listener.onMenuItemClick(anchor, position, which);
            });
            menu.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (itemHeight * density)));
        }
        // The parent's position in the window turns x and y, which are relative to that parent,
        // into window coordinates.
        int[] origin = new int[2];
        ((View) anchor.getParent()).getLocationInWindow(origin);
        // Measuring without limits gives the row's natural size, which is needed to centre it
        // before it is shown.
        menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centres the menu on x and puts its bottom above y, minus the arrow gap. For a parent at
        // (0, 100), x 200, y 50, a 300×80 menu and a 10 px arrow, the menu is placed at left 50
        // and top 60.
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, origin[0] + x - menu.getMeasuredWidth() / 2,
                origin[1] + y - menu.getMeasuredHeight() - (int) (showArrow ? arrowHeight : 0));
    }
}
