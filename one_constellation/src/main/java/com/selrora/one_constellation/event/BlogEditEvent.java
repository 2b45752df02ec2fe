/*
 * Immutable record of one post change, identified by action and blogId, with an optional access
 * level.
 */
package com.selrora.one_constellation.event;

/** A post added, its visibility changed ("edit", access 1-3) or deleted. */
public class BlogEditEvent {
    private final String action;
    private final String blogId;
    /**
     * Stays 0 when the two-argument constructor is used; only the three-argument form sets it, so
     * 0 means no access level was given.
     */
    private int access;

    public BlogEditEvent(String action, String blogId) {
        this.action = action;
        this.blogId = blogId;
    }

    public BlogEditEvent(String action, String blogId, int access) {
        this(action, blogId);
        this.access = access;
    }

    public String getAction() {
        return action;
    }

    public String getBlogId() {
        return blogId;
    }

    public int getAccess() {
        return access;
    }
}
