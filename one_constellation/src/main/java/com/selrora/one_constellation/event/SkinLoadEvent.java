/*
 * Reports one skin download's progress as an int status together with the skin's name, so
 * receivers can match each status to the skin being fetched.
 */
package com.selrora.one_constellation.event;

/** A skin download started (1), finished (2) or failed (3). */
public class SkinLoadEvent {
    private final int status;
    private final String skinName;

    public SkinLoadEvent(int status, String skinName) {
        this.status = status;
        this.skinName = skinName;
    }

    public int getStatus() {
        return status;
    }

    public String getSkinName() {
        return skinName;
    }
}
