package com.selrora.one_constellation.bean;

public class UserBean {
    /** false until the profile (AddUserDataActivity) has been filled in */
    private boolean completed;

    public boolean isCompleted() {
        return completed;
    }
}
