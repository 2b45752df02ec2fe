/*
 * Immutable message pairing one synastry person with an action string; receivers tell picking from
 * changing only by comparing that string, so its spelling must match exactly.
 */
package com.selrora.one_constellation.event;

import com.selrora.one_constellation.bean.AlloyPlateUser;

/** A synastry person picked ("left"/"right") or changed ("add"/"edit"/"delete"). */
public class AlloyPlateUserEvent {
    private final AlloyPlateUser user;
    private final String action;

    public AlloyPlateUserEvent(AlloyPlateUser user, String action) {
        this.user = user;
        this.action = action;
    }

    public AlloyPlateUser getUser() {
        return user;
    }

    public String getAction() {
        return action;
    }
}
