/*
 * Carries the picked users by reference: the constructor stores the list as passed, so later edits
 * to that list show through getUsers.
 */
package com.selrora.one_constellation.event;

import com.selrora.one_constellation.bean.FollowerBean;

import java.util.List;

/** The users picked to @ in a post. */
public class AtUsersEvent {
    private final List<FollowerBean> users;

    public AtUsersEvent(List<FollowerBean> users) {
        this.users = users;
    }

    public List<FollowerBean> getUsers() {
        return users;
    }
}
