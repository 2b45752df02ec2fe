/*
 * Supplies one fragment per tab title for a view pager, creating each through a factory from its
 * position and title, and uses the same titles for page titles. `createTabView` inflates a custom
 * tab layout whose text is that title. Every method indexes the same title array, so positions
 * must stay within its length.
 */
package com.selrora.one_constellation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.constants.AppConstants;
import com.selrora.one_constellation.fragment.tarot.TabFragmentFactory;

public class TarotMyConsultantPagerAdapter extends FragmentPagerAdapter {

    private Context context;


    public TarotMyConsultantPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        // The tab count equals the number of titles, which keeps `getItem` and `getPageTitle`
        // indexes within the array.
        return AppConstants.tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // The factory gets both the position and the title, so the fragment for a tab is chosen
        // from these two values.
        return TabFragmentFactory.create(position,AppConstants.tabTitles[position]);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AppConstants.tabTitles[position];
    }

    public View createTabView(int position) {

        // Inflated without a parent, so the tab layout's root layout parameters are not applied
        // here.
        View v = LayoutInflater.from(context).inflate(R.layout.red_tablayout, null);
        TextView title = v.findViewById(R.id.tv_tab_title);
        title.setText(AppConstants.tabTitles[position]);
        return v;
    }
}
