package com.selrora.one_constellation.event;

/** "刷新": the home tab was tapped again; a feed tab title: that tab reloads. */
public class RefreshEvent {
    private final String tag;

    public RefreshEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
