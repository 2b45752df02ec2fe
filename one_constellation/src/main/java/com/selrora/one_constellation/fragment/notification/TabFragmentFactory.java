/*
 * Creates a new notification fragment on every call; position is not used, only the title reaches
 * the fragment.
 */
package com.selrora.one_constellation.fragment.notification;

import androidx.fragment.app.Fragment;

import com.selrora.one_constellation.ui.fragment.NotificationMsgFragment;

/** The notifications tab of a position. */
public class TabFragmentFactory {
    public static Fragment newInstance(int position, String title) {
        return NotificationMsgFragment.newInstance(title);
    }
}
