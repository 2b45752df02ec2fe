/*
 * Immutable triple of a user id and two scores for that user, held as separate ints.
 */
package com.selrora.one_constellation.event;

/** A match score with a user was unlocked. */
public class ScoreUpdateEvent {
    private final String userId;
    private final int score;
    /**
     * Set in the same constructor as score, so every event carries both values.
     */
    private final int revScore;

    public ScoreUpdateEvent(String userId, int score, int revScore) {
        this.userId = userId;
        this.score = score;
        this.revScore = revScore;
    }

    public String getUserId() {
        return userId;
    }

    public int getScore() {
        return score;
    }

    public int getRevScore() {
        return revScore;
    }
}
