package com.selrora.one_constellation.event;

import com.selrora.one_constellation.db.bean.ChatItemBean;

/** One conversation loaded, edited, added, deleted or given fresh user info ("up_user_info"). */
public class ChatItemEvent {
    private final String action;
    private final ChatItemBean[] items;

    public ChatItemEvent(String action, ChatItemBean... items) {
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
