/*
 * Describes a tarot card face design: its star coin price, its ownership expiry (with a setter so
 * it can be updated in place), the number of cards and an integer width and height.
 */
package com.selrora.one_constellation.bean;

import java.io.Serializable;

/** a tarot card face (deck design) */
public class TarotFormationFaceBean implements Serializable {
    private long id;
    private String name;
    private int signCoin;
    /** -1 owned */
    private long expireTime;
    /** cards in the deck */
    private int total;
    /**
     * Width and height are ints here, unlike the double board size in TarotFormationBean.
     */
    private int width;
    private int height;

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

    public int getTotal() {
        return total;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
