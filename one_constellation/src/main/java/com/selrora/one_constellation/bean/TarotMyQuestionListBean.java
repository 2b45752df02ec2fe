/*
 * One row of the user's own tarot question list, with read-only text, spread name, quota, star
 * coins, type and add time.
 */
package com.selrora.one_constellation.bean;

/** one of my tarot questions */
public class TarotMyQuestionListBean {
    /**
     * id is a boxed Long and may be null, unlike the primitive fields, which default to 0.
     */
    private Long id;
    private long addTime;
    private String content;
    private String formationName;
    private int quota;
    private int signCoin;
    private int type;

    public Long getId() {
        return id;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getContent() {
        return content;
    }

    public String getFormationName() {
        return formationName;
    }

    public int getQuota() {
        return quota;
    }

    public int getSignCoin() {
        return signCoin;
    }

    public int getType() {
        return type;
    }
}
