/*
 * Carries the changed post by reference, so receivers read its current counts straight from the
 * same bean the sender holds.
 */
package com.selrora.one_constellation.event;

import com.selrora.one_constellation.bean.ElementsBean;

/** A post's counts (praises, comments) changed. */
public class BlogRefreshEvent {
    private final ElementsBean element;

    public BlogRefreshEvent(ElementsBean element) {
        this.element = element;
    }

    public ElementsBean getElement() {
        return element;
    }
}
