/*
 * Describes one skin: code, title, preview picture, price, expiry and whether it is owned, all as
 * parsed; only currentSkin can change.
 */
package com.selrora.one_constellation.bean;

public class SkinBean {
    private String code;
    private String title;
    private String previewUrl;
    /** price in star coins */
    private int coin;
    /** -1 permanent */
    private long expireTime;
    /**
     * Together with expireTime this tells whether the user holds the skin and for how long.
     */
    private boolean own;
    /** set by the app */
    private boolean currentSkin;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public int getCoin() {
        return coin;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public boolean isOwn() {
        return own;
    }

    public boolean isCurrentSkin() {
        return currentSkin;
    }

    public void setCurrentSkin(boolean currentSkin) {
        this.currentSkin = currentSkin;
    }
}
