package com.selrora.one_constellation.bean;

/** a picked picture (src: local path or url); image false marks the "add" cell */
public class ImageBean {
    private String src;
    private boolean image;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }
}
