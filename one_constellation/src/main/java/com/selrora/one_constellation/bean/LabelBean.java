/*
 * Pairs a label's text with a selected flag; both have setters, so labels can be built and toggled
 * in the app.
 */
package com.selrora.one_constellation.bean;

/** a selectable label */
public class LabelBean {
    private String lable;
    private boolean select;

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
