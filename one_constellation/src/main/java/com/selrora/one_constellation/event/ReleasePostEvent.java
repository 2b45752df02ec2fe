package com.selrora.one_constellation.event;

import com.selrora.one_constellation.bean.ElementsBean;

/** A post being published: "add" (to upload), "edit" (published, server id set), "delete" (failed). */
public class ReleasePostEvent {
    private final ElementsBean element;
    private final String action;

    public ReleasePostEvent(ElementsBean element, String action) {
        this.element = element;
        this.action = action;
    }

    public ElementsBean getElement() {
        return element;
    }

    public String getAction() {
        return action;
    }
}
