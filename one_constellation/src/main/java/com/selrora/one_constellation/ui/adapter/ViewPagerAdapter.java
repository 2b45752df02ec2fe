/*
 * Supplies the main screen's five pages to a ViewPager, with each position mapped to a fragment's
 * newInstance. FragmentPagerAdapter calls getItem only when the fragment manager does not already
 * hold the page. So each fragment is created the first time its page is needed and reused after
 * that.
 */
package com.selrora.one_constellation.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrora.one_constellation.ui.fragment.FortuneFrag;
import com.selrora.one_constellation.ui.fragment.HomeFrag;
import com.selrora.one_constellation.ui.fragment.MineFrag;
import com.selrora.one_constellation.ui.fragment.MsgFrag;
import com.selrora.one_constellation.ui.fragment.SendFrag;

/** The main screen's pages, in the order of its tab bar: home, fortune, send (btn_3), messages, mine. */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return HomeFrag.newInstance();
            case 1:
                return FortuneFrag.newInstance();
            case 2:
                return SendFrag.newInstance();
            case 3:
                return MsgFrag.newInstance();
            // Position 4, and any position past it, falls through to MineFrag. getCount keeps the
            // pager's positions between 0 and 4.
            default:
                return MineFrag.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Must equal the number of pages that getItem maps. Raising it without adding a case would
        // show more MineFrag pages.
        return 5;
    }
}
