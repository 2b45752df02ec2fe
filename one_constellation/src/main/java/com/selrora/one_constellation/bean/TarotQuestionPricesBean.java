/*
 * Holds the star coin prices of a question and of the table, spread, face and answer it uses. Only
 * answerPrice has a setter, so it alone can be changed after loading.
 */
package com.selrora.one_constellation.bean;

/** star coins of a question and of what it uses */
public class TarotQuestionPricesBean {
    private int questionPrice;
    private int tablePrice;
    private int formationPrice;
    private int facePrice;
    private int answerPrice;

    public int getQuestionPrice() {
        return questionPrice;
    }

    public int getTablePrice() {
        return tablePrice;
    }

    public int getFormationPrice() {
        return formationPrice;
    }

    public int getFacePrice() {
        return facePrice;
    }

    public int getAnswerPrice() {
        return answerPrice;
    }

    public void setAnswerPrice(int answerPrice) {
        this.answerPrice = answerPrice;
    }
}
