/*
 * Describes one person who checked their match with the current user: who they are, the score
 * toward me, when it happened, and whether the entry is unlocked. Every field has a setter, so the
 * app can fill or change an entry as well as parse it.
 */
package com.selrora.one_constellation.bean;

/** a user who looked up their match score with me */
public class MatchToMeBean {
    private String hisId;
    private int index;
    private String headUrl;
    private String nickname;
    /**
     * Only the one-way score from that person toward me is kept, unlike MatchRecordsBean, which
     * holds both directions.
     */
    private int scoreOfHimToMe;
    private int sex;
    private int sign;
    private long time;
    /** false until unlocked */
    private boolean visible;

    public String getHisId() {
        return hisId;
    }

    public void setHisId(String hisId) {
        this.hisId = hisId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getScoreOfHimToMe() {
        return scoreOfHimToMe;
    }

    public void setScoreOfHimToMe(int scoreOfHimToMe) {
        this.scoreOfHimToMe = scoreOfHimToMe;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * The flag can change after parsing, so an entry's locked state is not fixed by the answer.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
