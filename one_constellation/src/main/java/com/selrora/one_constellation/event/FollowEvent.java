package com.selrora.one_constellation.event;

/** The relation to a user changed (rel 1 follow, -1 unfollow); ("", 0) reloads the signed-in user. */
public class FollowEvent {
    private final String userId;
    private final int rel;

    public FollowEvent(String userId, int rel) {
        this.userId = userId;
        this.rel = rel;
    }

    public String getUserId() {
        return userId;
    }

    public int getRel() {
        return rel;
    }
}
