/*
 * Carries a plain count; zero is a valid value and no bound is checked.
 */
package com.selrora.one_constellation.event;

/** The number of unread notifications. */
public class InformUnreadEvent {
    private final int count;

    public InformUnreadEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
