package com.selrora.one_constellation.bean;

/** a tarot card of a card face: its name, number, meanings and whether it lies reversed */
public class FaceCardBean {
    private String name;
    private int seq;
    /** meaning upright */
    private String positive;
    /** meaning reversed */
    private String negative;
    private boolean orientation;

    public String getName() {
        return name;
    }

    public int getSeq() {
        return seq;
    }

    public String getPositive() {
        return positive;
    }

    public String getNegative() {
        return negative;
    }

    public boolean isOrientation() {
        return orientation;
    }

    public void setOrientation(boolean orientation) {
        this.orientation = orientation;
    }
}
