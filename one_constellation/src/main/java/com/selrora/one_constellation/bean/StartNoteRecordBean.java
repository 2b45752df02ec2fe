/*
 * One star coin history entry with a title, a coin count and an add time, exposed only through
 * getters.
 */
package com.selrora.one_constellation.bean;

/** a change of the star coins */
public class StartNoteRecordBean {
    private String title;
    private int count;
    private long addTime;

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public long getAddTime() {
        return addTime;
    }
}
