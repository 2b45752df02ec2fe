/*
 * Drives the home screen's tabbed pager from AppConstants.HOME_TAB_TITLES, which sets the page
 * count, the titles and the text of each custom tab view. Each page fragment comes from
 * TabFragmentFactory, built from its position and title. Every position passed in must fall within
 * that array's bounds.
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
import com.selrora.one_constellation.constant.AppConstants;
import com.selrora.one_constellation.fragment.home.TabFragmentFactory;

public class HomeViewPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    public HomeViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * 自定义Tab视图
     */
    public View getTabView(int position) {
        // Inflated with no parent, so the caller has to attach the returned view to its tab.
        View v = LayoutInflater.from(context).inflate(R.layout.red_tablayout, null);
        TextView tv = v.findViewById(R.id.tv_tab_title);
        tv.setText(AppConstants.HOME_TAB_TITLES[position]);
        return v;
    }

    @Override
    public int getCount() {
        return AppConstants.HOME_TAB_TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AppConstants.HOME_TAB_TITLES[position];
    }

    @Override
    public Fragment getItem(int position) {
        return TabFragmentFactory.newInstance(position, AppConstants.HOME_TAB_TITLES[position]);
    }
}
