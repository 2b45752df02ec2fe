package com.selrora.one_constellation.bean;

/** a dream dictionary entry */
public class OneiromancyResultBean {
    private String name;
    /** html paragraphs */
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
