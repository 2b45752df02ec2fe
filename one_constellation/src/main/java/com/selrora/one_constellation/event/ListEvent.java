/*
 * Carries a tab title, a request flag and a list; the title lets receivers match the event to the
 * tab it concerns.
 */
package com.selrora.one_constellation.event;

import com.selrora.one_constellation.db.bean.NotificationBean;

import java.util.List;

/** A notifications tab asks for its list (isRequest) or gets it. */
public class ListEvent {
    private final String title;
    private final boolean request;
    /**
     * Stored by reference with no check, so it can be null, as when a tab only asks for its list.
     */
    private final List<NotificationBean> list;

    public ListEvent(String title, boolean request, List<NotificationBean> list) {
        this.title = title;
        this.request = request;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRequest() {
        return request;
    }

    public List<NotificationBean> getList() {
        return list;
    }
}
