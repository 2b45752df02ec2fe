/*
 * Wraps one page of questions: results holds the rows, each a read-only ResultsBean with the same
 * fields as TarotMyQuestionListBean.
 */
package com.selrora.one_constellation.bean;

import java.util.List;

/** a page of the square's tarot questions */
public class TarotQuestionListBean {
    /**
     * Stays null unless it is set from outside, so check it for null before iterating.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        /**
         * The boxed Long id may be null; the primitive fields read as 0 when they are missing.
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
}
