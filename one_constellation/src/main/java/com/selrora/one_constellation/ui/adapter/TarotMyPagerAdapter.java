/*
 * Supplies fragments and tab header views to a ViewPager, with each page looked up by position in
 * one title array. getCount fixes the range, and getItem, getPageTitle and createTabView all index
 * that same array. Any position from 0 to length - 1 therefore gets a matching fragment, title and
 * tab view, and a position outside that range throws ArrayIndexOutOfBoundsException.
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
import com.selrora.one_constellation.constant.AppConstants;
import com.selrora.one_constellation.fragment.factory.TabFragmentFactory;

/**
 * Tabs for the "my" tarot screen. Everything is driven by AppConstants.TAROT_QUESTION_TITLES: tab count,
 * tab views, page titles and fragments.
 */
public class TarotMyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Used only by createTabView to get a LayoutInflater; the superclass holds the
     * FragmentManager.
     */
    private Context context;

    public TarotMyPagerAdapter(@NonNull FragmentManager fm, Context ctx) {
        super(fm);
        this.context = ctx;
    }

    /**
     * Each call inflates a new view with no parent, and the caller must attach it to a tab.
     * Calling again for the same position gives a second, separate view.
     */
    public View createTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.red_tablayout, null);
        TextView textView = view.findViewById(R.id.tv_tab_title);
        textView.setText(AppConstants.TAROT_QUESTION_TITLES[position]);
        return  view;
    }

    @Override
    public int getCount() {
        return AppConstants.TAROT_QUESTION_TITLES.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager has no fragment for the
        // position yet. So the factory's createMyFragment variant runs once for each page as it is
        // first built, getting that page's position and title.
        return TabFragmentFactory.createMyFragment(position, AppConstants.TAROT_QUESTION_TITLES[position]);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return AppConstants.TAROT_QUESTION_TITLES[position];
    }


}
