package com.selrora.one_constellation.event;

import com.selrora.one_constellation.db.bean.NotificationBean;

/** A notification read ("edit") or removed ("delete") on the notifications screen. */
public class ItemEvent {
    private final String action;
    private final NotificationBean item;

    public ItemEvent(String action, NotificationBean item) {
        this.action = action;
        this.item = item;
    }

    public String getAction() {
        return action;
    }

    public NotificationBean getItem() {
        return item;
    }
}
