// Replaces MagicIndicator's CommonNavigator (not served): a row of the adapter's title views with
// its indicator beneath, following the selected page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    /**
     * Titles sit in a plain LinearLayout, not in a horizontal scroll view as in the library, so a
     * row too wide to fit is clipped rather than scrolled.
     */
    private LinearLayout titles;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.setObserver(this::notifyDataSetChanged);
        if (getParent() != null) build();
    }

    public IPagerTitleView getPagerTitleView(int index) {
        return titles == null ? null : (IPagerTitleView) titles.getChildAt(index);
    }

    private void build() {
        removeAllViews();
        titles = new LinearLayout(getContext());
        addView(titles, new LayoutParams(-1, -1));
        if (adapter == null) return;
        int n = adapter.getCount();
        for (int i = 0; i < n; i++) {
            View v = (View) adapter.getTitleView(getContext(), i);
            titles.addView(v, adjustMode ? new LinearLayout.LayoutParams(0, -1, 1f) : new LinearLayout.LayoutParams(-2, -1));
        }
        indicator = adapter.getIndicator(getContext());
        // The indicator is added after the titles, so it draws over them. The library draws it
        // beneath the titles unless told to put it on top.
        if (indicator instanceof View) addView((View) indicator, new LayoutParams(-1, -1));
        titles.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> providePositions());
        if (n > 0) onPageSelected(Math.min(selected, n - 1));
    }

    private void providePositions() {
        if (indicator == null) return;
        List<int[]> list = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View v = titles.getChildAt(i);
            list.add(new int[]{v.getLeft(), v.getRight()});
        }
        indicator.onPositionDataProvide(list);
    }

    @Override
    public void onAttachToMagicIndicator() {
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        build();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the indicator hears scrolls. The library also calls onLeave and onEnter on the
        // titles, so title transitions never run here.
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        if (titles != null) {
            int n = titles.getChildCount();
            for (int i = 0; i < n; i++) {
                IPagerTitleView t = (IPagerTitleView) titles.getChildAt(i);
                if (i == position) t.onSelected(i, n);
                else t.onDeselected(i, n);
            }
        }
        if (indicator != null) indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
