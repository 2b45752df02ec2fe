/*
 * Supplies the notification pager with one fragment per entry of
 * AppConstants.NOTIFICATION_TAB_TITLES, so the page count, titles and fragments all follow that
 * array's order and length. getTabView builds a custom tab view for a position using the stored
 * context.
 */
package com.selrora.one_constellation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.constant.AppConstants;
import com.selrora.one_constellation.fragment.notification.TabFragmentFactory;

/**
 * 系统消息ViewPager的适配器
 */
public class NotificationViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Used only to inflate tab views.
     */
    private Context context;

    public NotificationViewPagerAdapter(FragmentManager fm,Context context) {
        super(fm);
        this.context=context;
    }

    public View getTabView(int position) {
        // Inflated with no parent, so the caller attaches it to its tab; position must index into
        // the titles array.
        View view = LayoutInflater.from(context).inflate(R.layout.red_tablayout, null);
        TextView tv_tab_title =view.findViewById(R.id.tv_tab_title);
        tv_tab_title.setText(AppConstants.NOTIFICATION_TAB_TITLES[position]);
        return view;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
       // The factory receives both the index and its title; position runs from 0 to getCount() -
       // 1.
       return TabFragmentFactory.newInstance(position, AppConstants.NOTIFICATION_TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return AppConstants.NOTIFICATION_TAB_TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AppConstants.NOTIFICATION_TAB_TITLES[position];
    }


}
