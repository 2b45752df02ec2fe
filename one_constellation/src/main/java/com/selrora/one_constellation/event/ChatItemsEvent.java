/*
 * Immutable action with any number of conversations; the varargs array is stored as given, so
 * changes the caller makes to it afterwards are seen by receivers.
 */
package com.selrora.one_constellation.event;

import com.selrora.one_constellation.db.bean.ChatItemBean;

/** Conversations saved ("edit") or removed ("delete"): in-memory lists follow. */
public class ChatItemsEvent {
    private final String action;
    private final ChatItemBean[] items;

    public ChatItemsEvent(String action, ChatItemBean... items) {
        this.action = action;
        this.items = items;
    }

    public String getAction() {
        return action;
    }

    public ChatItemBean[] getItems() {
        return items;
    }
}
