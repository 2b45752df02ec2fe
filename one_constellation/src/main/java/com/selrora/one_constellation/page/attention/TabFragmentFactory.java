/*
 * Caches one AttentionListFragment per tab position in a static map shared by all callers.
 */
package com.selrora.one_constellation.page.attention;

import androidx.fragment.app.Fragment;

import com.selrora.one_constellation.ui.fragment.AttentionListFragment;

import java.util.HashMap;
import java.util.Map;

/** The follow lists' tabs, one fragment per position until clear() (their screen is gone). */
public class TabFragmentFactory {
    private static final Map<Integer, Fragment> FRAGMENTS = new HashMap<>();

    public static Fragment create(int position, String title) {
        Fragment fragment = FRAGMENTS.get(position);
        // title matters only on first creation; a later call for the same position returns the
        // cached fragment even if the title differs.
        if (fragment == null) {
            fragment = AttentionListFragment.newInstance(title);
            FRAGMENTS.put(position, fragment);
        }
        return fragment;
    }

    /**
     * The static map outlives the screen, so clear() must be called when the screen goes away, or
     * old fragments are handed back to a new one.
     */
    public static void clear() {
        FRAGMENTS.clear();
    }
}
