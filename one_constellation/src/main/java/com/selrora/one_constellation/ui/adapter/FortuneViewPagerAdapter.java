/*
 * Supplies the fortune screen's ViewPager with one FortuneDayFrag per entry in
 * AppConstants.FORTUNE_TAB_TITLES. Each fragment is built from its tab title and the showToday
 * flag given to the constructor, and the same array sets the page count, page titles and the text
 * of custom tab views inflated from red_tablayout.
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
import com.selrora.one_constellation.ui.fragment.FortuneDayFrag;

public class FortuneViewPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    /**
     * Fixed at construction and passed unchanged to every page fragment.
     */
    private boolean showToday;

    public FortuneViewPagerAdapter(FragmentManager fm, Context context, boolean showToday) {
        super(fm);
        this.context = context;
        this.showToday = showToday;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
        // position, so showToday reaches newly created pages only.
        return FortuneDayFrag.newInstance(AppConstants.FORTUNE_TAB_TITLES[position], showToday);
    }

    @Override
    public int getCount() {
        return AppConstants.FORTUNE_TAB_TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AppConstants.FORTUNE_TAB_TITLES[position];
    }

    public View createTabView(int position) {
        View tab = LayoutInflater.from(context).inflate(R.layout.red_tablayout, null);
        TextView tv = tab.findViewById(R.id.tv_tab_title);
        tv.setText(AppConstants.FORTUNE_TAB_TITLES[position]);
        return tab;
    }


}
