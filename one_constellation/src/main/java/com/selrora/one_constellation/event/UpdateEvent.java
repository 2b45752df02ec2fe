/*
 * Wraps the update library's UpdateEntity so the check result travels as a single event object.
 */
package com.selrora.one_constellation.event;

import com.xuexiang.xupdate.entity.UpdateEntity;

/** The result of an update check. */
public class UpdateEvent {
    private final UpdateEntity updateInfo;

    public UpdateEvent(UpdateEntity updateInfo) {
        this.updateInfo = updateInfo;
    }

    public UpdateEntity getUpdateInfo() {
        return updateInfo;
    }
}
