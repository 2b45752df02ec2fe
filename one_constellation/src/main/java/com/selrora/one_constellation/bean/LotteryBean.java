package com.selrora.one_constellation.bean;

/** a lucky-draw prize (or a prize won, with its time) */
public class LotteryBean {
    private long id;
    private String title;
    /** the prize picture's name, e.g. luck_vip_1 */
    private String image;
    private String specialText;
    private long time;
    /** 1: a thing sent to the shipping address */
    private int big;
    /** SIGNCOIN, VIP, ... */
    private String drawType;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getSpecialText() {
        return specialText;
    }

    public long getTime() {
        return time;
    }

    public int getBig() {
        return big;
    }

    public String getDrawType() {
        return drawType;
    }
}
