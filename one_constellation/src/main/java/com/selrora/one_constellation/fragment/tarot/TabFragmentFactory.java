package com.selrora.one_constellation.fragment.tarot;

import androidx.fragment.app.Fragment;

import com.selrora.one_constellation.ui.fragment.TarotConsultantFragment;
import com.selrora.one_constellation.ui.fragment.TarotMyQuestionListFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The consultant's tabs: the questions answered, then my own questions; one fragment per position until
 * clearConsultantFragments() (their screen is gone).
 */
public class TabFragmentFactory {
    private static final Map<Integer, Fragment> FRAGMENTS = new HashMap<>();

    public static Fragment create(int position, String title) {
        Fragment fragment = FRAGMENTS.get(position);
        if (fragment == null) {
            fragment = position == 0 ? TarotConsultantFragment.newInstance(title) : TarotMyQuestionListFragment.newInstance(title);
            FRAGMENTS.put(position, fragment);
        }
        return fragment;
    }

    public static void clearConsultantFragments() {
        FRAGMENTS.clear();
    }
}
