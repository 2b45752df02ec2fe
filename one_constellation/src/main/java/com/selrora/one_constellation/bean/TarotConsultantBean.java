/*
 * Carries a tarot consultant's profile together with the questions the consultant answered. The
 * outer object only holds the two parts. BaseInfoBean keeps the profile and four counters that
 * have setters, so callers can change those counters in place. HistoryBean entries can only be
 * read.
 */
package com.selrora.one_constellation.bean;

import java.util.List;

/** a tarot consultant and the questions they answered */
public class TarotConsultantBean {
    private BaseInfoBean baseInfo;
    /**
     * Starts as null and is never set inside this class, so it stays null unless it is filled from
     * outside; check it before iterating.
     */
    private List<HistoryBean> history;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public static class BaseInfoBean {
        private String uid;
        private String headUrl;
        private String nickname;
        private int sex;
        private int sign;
        /**
         * rel, revRel, score and revScore are the only fields here with setters, so they are the
         * only values that can change after the object is filled.
         */
        private int rel;
        private int revRel;
        private int score;
        private int revScore;

        public String getUid() {
            return uid;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public int getSign() {
            return sign;
        }

        public int getRel() {
            return rel;
        }

        public void setRel(int rel) {
            this.rel = rel;
        }

        public int getRevRel() {
            return revRel;
        }

        public void setRevRel(int revRel) {
            this.revRel = revRel;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getRevScore() {
            return revScore;
        }

        public void setRevScore(int revScore) {
            this.revScore = revScore;
        }
    }

    public static class HistoryBean {
        private String content;
        /**
         * eval is a primitive int, so a missing value reads as 0.
         */
        private int eval;
        private String formationName;
        private int type;

        public String getContent() {
            return content;
        }

        public int getEval() {
            return eval;
        }

        public String getFormationName() {
            return formationName;
        }

        public int getType() {
            return type;
        }
    }
}
