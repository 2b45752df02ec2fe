/*
 * Immutable pair of a user id and a block state.
 */
package com.selrora.one_constellation.event;

/** A user blocked (state 1) or unblocked. */
public class BlackStateEvent {
    private final String userId;
    /**
     * A boxed Integer, so it can be null, and == between two boxed values tests identity, not
     * value.
     */
    private final Integer state;

    public BlackStateEvent(String userId, Integer state) {
        this.userId = userId;
        this.state = state;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getState() {
        return state;
    }
}
