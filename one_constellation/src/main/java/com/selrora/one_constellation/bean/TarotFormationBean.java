/*
 * Describes a tarot spread: its star coin price, its ownership expiry with a setter, card
 * positions on a width by height board, the positions laid crosswise, free text details and
 * labelled groups of positions. The class and its LabelBean are Serializable, so the whole object
 * can be passed as one serialized value.
 */
package com.selrora.one_constellation.bean;

import java.io.Serializable;
import java.util.List;

/** a tarot spread: card positions (x, y fractions) on a width x height board */
public class TarotFormationBean implements Serializable {
    private long id;
    private String name;
    private int signCoin;
    /** -1 owned */
    private long expireTime;
    private List<List<Double>> formation;
    /** positions laid crosswise */
    private List<Integer> transverseCard;
    private double width;
    private double height;
    private String details;
    private List<LabelBean> label;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSignCoin() {
        return signCoin;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public List<List<Double>> getFormation() {
        return formation;
    }

    public List<Integer> getTransverseCard() {
        return transverseCard;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public String getDetails() {
        return details;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    /**
     * This class must stay Serializable. Serializing the outer bean also serializes every element
     * of label, and a non-serializable element would make that throw NotSerializableException.
     */
    public static class LabelBean implements Serializable {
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
