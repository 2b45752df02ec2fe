/*
 * Builds and caches tarot list fragments in two static maps keyed by tab position, so each
 * position returns the same instance on every call until its map is cleared. The title only
 * matters on the first call at a position; later calls return the cached fragment even when given
 * another title.
 */
package com.selrora.one_constellation.fragment.factory;

import androidx.fragment.app.Fragment;

import com.selrora.one_constellation.ui.fragment.TarotListFrag;
import com.selrora.one_constellation.ui.fragment.TarotMyListFrag;

import java.util.HashMap;
import java.util.Map;

/**
 * The tarot square's tabs and my questions' tabs, one fragment per position until clearCache() /
 * clearQuestionFragments() (their screen is gone).
 */
public class TabFragmentFactory {
    /**
     * Static, so cached fragments outlive the screen that showed them; a new screen reusing
     * positions gets the old instances unless the map was cleared first.
     */
    private static final Map<Integer, Fragment> FRAGMENTS = new HashMap<>();
    private static final Map<Integer, Fragment> MY_FRAGMENTS = new HashMap<>();

    public static Fragment createFragment(int position, String title) {
        Fragment fragment = FRAGMENTS.get(position);
        if (fragment == null) {
            fragment = TarotListFrag.newInstance(title);
            FRAGMENTS.put(position, fragment);
        }
        return fragment;
    }

    public static void clearCache() {
        FRAGMENTS.clear();
    }

    /**
     * Separate map from FRAGMENTS, so position 0 here and position 0 there are different
     * fragments.
     */
    public static Fragment createMyFragment(int position, String title) {
        Fragment fragment = MY_FRAGMENTS.get(position);
        if (fragment == null) {
            fragment = TarotMyListFrag.newInstance(title);
            MY_FRAGMENTS.put(position, fragment);
        }
        return fragment;
    }

    public static void clearQuestionFragments() {
        MY_FRAGMENTS.clear();
    }
}
