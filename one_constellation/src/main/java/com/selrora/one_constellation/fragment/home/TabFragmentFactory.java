package com.selrora.one_constellation.fragment.home;

import androidx.fragment.app.Fragment;

import com.selrora.one_constellation.ui.fragment.HomeListFrag;

/** The home feed tab of a position. */
public class TabFragmentFactory {
    public static Fragment newInstance(int position, String title) {
        return HomeListFrag.newInstance(title);
    }
}
