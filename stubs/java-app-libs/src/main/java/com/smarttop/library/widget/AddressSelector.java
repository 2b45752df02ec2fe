// Stand-in for jd-address (com.smarttop.library.widget.AddressSelector, not served): a view that walks
// province -> city -> county -> street. A row of tabs shows the names picked so far (the current level
// in the selected colour over the indicator colour); the list below offers the current level's places
// from the AddressProvider. Picking a place opens the next level; a level with no places ends the walk
// and the listener gets the picks (null for levels not reached). The close button tells the dialog.
package com.smarttop.library.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import java.util.ArrayList;
import java.util.List;

public class AddressSelector {

    public interface OnDialogCloseListener {
        void dialogclose();
    }

    private final Context context;
    private final LinearLayout view;
    private final LinearLayout tabs;
    private final ListView list;
    private final Object[] picked = new Object[4];
    private List<?> shown = new ArrayList<>();
    private int level;
    private AddressProvider provider;
    private OnAddressSelectedListener listener;
    private OnDialogCloseListener closeListener;
    private float textSize = 14;
    private int indicatorColor = 0xffee0a24;
    private int selectedColor = 0xffee0a24;
    private int unSelectedColor = 0xff333333;

    public AddressSelector(Context context) {
        this.context = context;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(0xffffffff);
        TextView close = new TextView(context);
        close.setText("×");
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.dialogclose();
            }
        });
        view.addView(close);
        tabs = new LinearLayout(context);
        view.addView(tabs);
        list = new ListView(context);
        list.setOnItemClickListener((parent, item, position, id) -> pick(shown.get(position)));
        view.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public View getView() {
        return view;
    }

    public void setAddressProvider(AddressProvider provider) {
        this.provider = provider;
        open(0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.closeListener = listener;
    }

    public void setTextSize(float dp) {
        textSize = dp;
        showTabs();
    }

    public void setIndicatorBackgroundColor(int color) {
        indicatorColor = context.getResources().getColor(color);
        showTabs();
    }

    public void setTextSelectedColor(int color) {
        selectedColor = context.getResources().getColor(color);
        showTabs();
    }

    public void setTextUnSelectedColor(int color) {
        unSelectedColor = context.getResources().getColor(color);
        showTabs();
    }

    private void pick(Object place) {
        picked[level] = place;
        open(level + 1);
    }

    /** Asks the provider for the places of a level (below the last pick); none left ends the walk. */
    private void open(int newLevel) {
        for (int i = newLevel; i < picked.length; i++) {
            picked[i] = null;
        }
        level = newLevel;
        showTabs();
        AddressProvider.AddressReceiver<Object> receiver = this::show;
        if (provider == null) {
            return;
        }
        switch (newLevel) {
            case 0: provider.provideProvinces(cast(receiver)); break;
            case 1: provider.provideCitiesWith(((Province) picked[0]).id, cast(receiver)); break;
            case 2: provider.provideCountiesWith(((City) picked[1]).id, cast(receiver)); break;
            case 3: provider.provideStreetsWith(((County) picked[2]).id, cast(receiver)); break;
            default: show(null);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> AddressProvider.AddressReceiver<T> cast(AddressProvider.AddressReceiver<Object> receiver) {
        return (AddressProvider.AddressReceiver<T>) (AddressProvider.AddressReceiver<?>) receiver;
    }

    private void show(List<?> places) {
        if (places == null || places.isEmpty()) {
            if (level > 0 && listener != null) {
                listener.onAddressSelected((Province) picked[0], (City) picked[1], (County) picked[2], (Street) picked[3]);
            }
            return;
        }
        shown = places;
        List<String> names = new ArrayList<>();
        for (Object place : places) {
            names.add(nameOf(place));
        }
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    private static String nameOf(Object place) {
        if (place instanceof Province) return ((Province) place).name;
        if (place instanceof City) return ((City) place).name;
        if (place instanceof County) return ((County) place).name;
        return ((Street) place).name;
    }

    private void showTabs() {
        tabs.removeAllViews();
        for (int i = 0; i <= Math.min(level, picked.length - 1); i++) {
            TextView tab = new TextView(context);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            tab.setPadding(24, 12, 24, 12);
            tab.setText(picked[i] == null ? "请选择" : nameOf(picked[i]));
            boolean current = i == level;
            tab.setTextColor(current ? selectedColor : unSelectedColor);
            if (current) {
                tab.setBackgroundColor(indicatorColor & 0x33ffffff);
            }
            final int back = i;
            tab.setOnClickListener(v -> open(back));
            tabs.addView(tab);
        }
    }
}
