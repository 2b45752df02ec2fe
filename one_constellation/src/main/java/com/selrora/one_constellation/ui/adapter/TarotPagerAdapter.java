/*
 * Feeds a ViewPager with fragments from TabFragmentFactory.createFragment and builds matching tab
 * header views from red_tablayout. getCount, getItem, getPageTitle and createTabView all index the
 * same title array, so positions 0 to length - 1 are valid and any other position throws.
 */
package com.selrora.one_constellation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.config.AppConstants;
import com.selrora.one_constellation.fragment.factory.TabFragmentFactory;

/**
 * Tabs for the main tarot screen. The count, tab views, page titles and fragments all come from
 * AppConstants.TAROT_TITLES.
 */
public class TarotPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept only so createTabView can get an inflater.
     */
    private Context context;

    public TarotPagerAdapter(@NonNull FragmentManager fm, Context ctx) {
        super(fm);
        this.context = ctx;
    }

    public View createTabView(int position) {
        // Inflating with a null root means the layout params of the tab layout's root are not
        // applied until the caller adds the view to a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.red_tablayout, null);
        TextView textView = view.findViewById(R.id.tv_tab_title);
        textView.setText(AppConstants.TAROT_TITLES[position]);
        return  view;
    }

    @Override
    public int getCount() {
        return AppConstants.TAROT_TITLES.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Uses createFragment here, whereas the "my" tarot adapter uses createMyFragment; the
        // title at the same index goes along with the position.
        return TabFragmentFactory.createFragment(position, AppConstants.TAROT_TITLES[position]);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return AppConstants.TAROT_TITLES[position];
    }


}
