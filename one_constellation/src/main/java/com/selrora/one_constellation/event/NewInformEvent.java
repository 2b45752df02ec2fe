/*
 * Carries fetched notifications with an action and an int type; the list is turned into an array
 * in the constructor.
 */
package com.selrora.one_constellation.event;

import com.selrora.one_constellation.db.bean.NotificationBean;

import java.util.List;

/** Type 1 "add": notifications fetched from the server, to store. */
public class NewInformEvent {
    private final String action;
    private final int type;
    private final NotificationBean[] informs;

    public NewInformEvent(String action, int type, List<NotificationBean> informs) {
        this.action = action;
        this.type = type;
        // A null list throws NullPointerException here; an empty list gives an empty array, so
        // receivers can loop without a null check.
        this.informs = informs.toArray(new NotificationBean[0]);
    }

    public String getAction() {
        return action;
    }

    public int getType() {
        return type;
    }

    public NotificationBean[] getInforms() {
        return informs;
    }
}
