package com.selrora.one_constellation.event;

/** A skin to download from url and store under name. */
public class SkinApplyEvent {
    private final String url;
    private final String name;

    public SkinApplyEvent(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
