/*
 * Describes a tarot table cloth with its star coin price, its ownership expiry and a list of code
 * and price pairs. Both this class and PricesBean are Serializable, so the cloth can be passed
 * whole.
 */
package com.selrora.one_constellation.bean;

import java.io.Serializable;
import java.util.List;

/** a tarot table cloth; locked while signCoin > 0 and expireTime >= 0 */
public class TarotTableBean implements Serializable {
    private long id;
    private String name;
    private int signCoin;
    /** -1 owned */
    private long expireTime;
    private List<PricesBean> prices;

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

    public List<PricesBean> getPrices() {
        return prices;
    }

    /**
     * This class must stay Serializable, because serializing the table also serializes each
     * element of prices.
     */
    public static class PricesBean implements Serializable {
        private String code;
        private double price;

        public String getCode() {
            return code;
        }

        public double getPrice() {
            return price;
        }
    }
}
