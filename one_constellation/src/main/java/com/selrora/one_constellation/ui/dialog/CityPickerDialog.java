/*
 * Bottom sheet for choosing an address. A white vertical column holds a centred title above the
 * AddressSelector's view, and the selector takes its data from DefaultAddressProvider. The window
 * is pinned to the bottom and stretched to full width after the content is set. The setters pass
 * listeners and styling straight to the selector, or the text to the title, so callers can use
 * them between construction and show.
 */
package com.selrora.one_constellation.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.DefaultAddressProvider;
import com.smarttop.library.widget.OnAddressSelectedListener;

/** Bottom dialog: a title over the address selector (province, city, county, street). */
public class CityPickerDialog extends Dialog {
    private final AddressSelector selector;
    private final TextView title;

    public CityPickerDialog(Activity activity) {
        super(activity);
        // Has to come before setContentView, because a window feature cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xffffffff);
        title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        // These are raw pixels, 24 px above and below the title whatever the screen density.
        title.setPadding(0, 24, 0, 24);
        content.addView(title);
        selector = new AddressSelector(activity);
        selector.setAddressProvider(new DefaultAddressProvider());
        // The selector is fixed at 320 dp tall, which is 640 px at density 2.0. The sheet's height
        // is this plus the title.
        content.addView(selector.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, activity.getResources().getDisplayMetrics())));
        setContentView(content);
        // The window is guarded against null before it is used. Setting the layout after the
        // content makes the sheet span the screen width instead of using the default dialog width.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public void setOnCloseListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    public void setTextSize(float dp) {
        selector.setTextSize(dp);
    }

    public void setIndicatorColor(int colorRes) {
        selector.setIndicatorBackgroundColor(colorRes);
    }

    public void setTextColor(int colorRes) {
        // Colour for tabs that are not selected; setTextSelectedColor sets the colour of the
        // selected one.
        selector.setTextUnSelectedColor(colorRes);
    }

    public void setTextSelectedColor(int colorRes) {
        selector.setTextSelectedColor(colorRes);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }
}
