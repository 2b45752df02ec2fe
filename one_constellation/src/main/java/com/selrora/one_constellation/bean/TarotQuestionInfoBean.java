/*
 * Holds the full detail of one tarot question: the question itself and the list of its answers.
 * QuestionBean carries the drawn cards and which of them are reversed or laid crosswise. It also
 * carries the card face and spread used, with their sizes, the spread's positions and labels, and
 * the table id. AnswerBean carries each consultant's reply and rating state. Its score and
 * evalTime have setters, so a rating can be recorded in place.
 */
package com.selrora.one_constellation.bean;

import java.util.List;

/** a tarot question with its spread and cards, and the answers */
public class TarotQuestionInfoBean {
    private QuestionBean question;
    private List<AnswerBean> answers;

    public QuestionBean getQuestion() {
        return question;
    }

    public List<AnswerBean> getAnswers() {
        return answers;
    }

    public static class QuestionBean {
        private String content;
        private String formationName;
        /**
         * signCoin is a String here, while the other beans hold it as an int, so it must be parsed
         * before any arithmetic.
         */
        private String signCoin;
        private String genre;
        private int type;
        private List<Integer> cards;
        private List<Integer> reverse;
        private List<Integer> transverseCard;
        /**
         * faceId, formationId and tableId are boxed Longs and can be null, unlike faceWidth and
         * faceHeight, which read as 0 when they are missing.
         */
        private Long faceId;
        private int faceWidth;
        private int faceHeight;
        private List<List<Double>> formation;
        private Long formationId;
        /**
         * The spread's board size is a double, while the face size above is an int.
         */
        private double formationWidth;
        private double formationHeight;
        private List<LabelBean> label;
        private Long tableId;

        public String getContent() {
            return content;
        }

        public String getFormationName() {
            return formationName;
        }

        public String getSignCoin() {
            return signCoin;
        }

        public String getGenre() {
            return genre;
        }

        public int getType() {
            return type;
        }

        public List<Integer> getCards() {
            return cards;
        }

        public List<Integer> getReverse() {
            return reverse;
        }

        public List<Integer> getTransverseCard() {
            return transverseCard;
        }

        public Long getFaceId() {
            return faceId;
        }

        public int getFaceWidth() {
            return faceWidth;
        }

        public int getFaceHeight() {
            return faceHeight;
        }

        public List<List<Double>> getFormation() {
            return formation;
        }

        public Long getFormationId() {
            return formationId;
        }

        public double getFormationWidth() {
            return formationWidth;
        }

        public double getFormationHeight() {
            return formationHeight;
        }

        public List<LabelBean> getLabel() {
            return label;
        }

        public Long getTableId() {
            return tableId;
        }

        /**
         * A LabelBean of its own, with the same two fields as TarotFormationBean.LabelBean but not
         * Serializable. The two types are unrelated, so values must be copied field by field to
         * pass from one to the other.
         */
        public static class LabelBean {
            private String lbl;
            private List<Integer> pos;

            public String getLbl() {
                return lbl;
            }

            public List<Integer> getPos() {
                return pos;
            }
        }
    }

    /**
     * score and evalTime are the only mutable fields, so a rating can be written into an existing
     * answer without reloading it.
     */
    public static class AnswerBean {
        private Long consultantId;
        /** text, or the audio file's path */
        private String content;
        private String genre;
        private String headUrl;
        private String nickname;
        private int sign;
        private int score;
        private Long evalTime; // null: not rated yet

        public Long getConsultantId() {
            return consultantId;
        }

        public String getContent() {
            return content;
        }

        public String getGenre() {
            return genre;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSign() {
            return sign;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public Long getEvalTime() {
            return evalTime;
        }

        public void setEvalTime(Long evalTime) {
            this.evalTime = evalTime;
        }
    }
}
