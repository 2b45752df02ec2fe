package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A drop-down list under a view: the content view in a popup that a tap outside closes. */
public class DropDownPopupBuilder {
    private final Context context;
    private final View content;

    public DropDownPopupBuilder(Context context, View content) {
        this.context = context;
        this.content = content;
    }

    public PopupWindow build() {
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.white)));
        popup.setOutsideTouchable(true);
        return popup;
    }
}
