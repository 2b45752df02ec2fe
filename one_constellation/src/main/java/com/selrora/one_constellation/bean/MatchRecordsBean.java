/*
 * Describes one match between two people, A and B, keeping for each side an id, a name, a head
 * picture, a sex and a sign, and a score in each direction. Every field but id has a setter, so a
 * record can be built or changed in the app as well as read from an answer; id comes only from
 * parsing.
 */
package com.selrora.one_constellation.bean;

/** a synastry match between A and B */
public class MatchRecordsBean {
    /**
     * The record's own id, separate from the ids of the two people, aid and bid.
     */
    private String id;
    private String aid;
    private String bid;
    private String nameA;
    private String nameB;
    private String headA;
    private String headB;
    /**
     * Sex and sign are kept as int codes, as in the other user beans here.
     */
    private int sexA;
    private int sexB;
    private int signA;
    private int signB;
    /** A toward B */
    private int matchScore;
    /** B toward A */
    private int matchReScore;

    public String getId() {
        return id;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getNameA() {
        return nameA;
    }

    public void setNameA(String nameA) {
        this.nameA = nameA;
    }

    public String getNameB() {
        return nameB;
    }

    public void setNameB(String nameB) {
        this.nameB = nameB;
    }

    public String getHeadA() {
        return headA;
    }

    public void setHeadA(String headA) {
        this.headA = headA;
    }

    public String getHeadB() {
        return headB;
    }

    public void setHeadB(String headB) {
        this.headB = headB;
    }

    public int getSexA() {
        return sexA;
    }

    public void setSexA(int sexA) {
        this.sexA = sexA;
    }

    public int getSexB() {
        return sexB;
    }

    public void setSexB(int sexB) {
        this.sexB = sexB;
    }

    public int getSignA() {
        return signA;
    }

    public void setSignA(int signA) {
        this.signA = signA;
    }

    public int getSignB() {
        return signB;
    }

    public void setSignB(int signB) {
        this.signB = signB;
    }

    public int getMatchScore() {
        return matchScore;
    }

    /**
     * The two scores are kept apart because A's score toward B need not equal B's toward A.
     */
    public void setMatchScore(int matchScore) {
        this.matchScore = matchScore;
    }

    public int getMatchReScore() {
        return matchReScore;
    }

    public void setMatchReScore(int matchReScore) {
        this.matchReScore = matchReScore;
    }
}
