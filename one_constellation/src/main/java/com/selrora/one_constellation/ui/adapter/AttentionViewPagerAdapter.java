/*
 * Supplies the attention screen's ViewPager with one fragment per entry in
 * AppConstants.ATTENTION_TITLES, each built by TabFragmentFactory from its position and title. The
 * same array gives the page count, the page titles and the text of custom tab views inflated from
 * red_tablayout, so pages and tabs stay in step by index.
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
import com.selrora.one_constellation.page.attention.TabFragmentFactory;

public class AttentionViewPagerAdapter extends FragmentPagerAdapter {
    private Context context;

    public AttentionViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return TabFragmentFactory.create(position, AppConstants.ATTENTION_TITLES[position]);
    }

    @Override
    public int getCount() {
        return AppConstants.ATTENTION_TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AppConstants.ATTENTION_TITLES[position];
    }


    /**
     * Inflates with the constructor's context and a null parent, so the layout's root layout
     * params are not applied; position must be a valid index into ATTENTION_TITLES.
     */
    public View createTabView(int position) {
        View tab = LayoutInflater.from(context).inflate(R.layout.red_tablayout, null);
        TextView tv = tab.findViewById(R.id.tv_tab_title);
        tv.setText(AppConstants.ATTENTION_TITLES[position]);
        return tab;
    }


}
