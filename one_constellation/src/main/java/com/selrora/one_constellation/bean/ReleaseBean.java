/*
 * Holds what a post needs before it is sent: its text, the @ users, the place with its area code
 * and coordinates, and the pictures. Every field has a getter and a setter, so a draft can be
 * filled step by step.
 */
package com.selrora.one_constellation.bean;

import java.util.List;

/** a post draft */
public class ReleaseBean {
    private String content;
    private String atUser;
    private String adCode;
    private String place;
    /**
     * Lat and lon are boxed Doubles, so a draft without a location can hold null instead of 0,0.
     */
    private Double lat;
    private Double lon;
    /**
     * Holds ImageBean entries, whose image flag tells real pictures from the add cell.
     */
    private List<ImageBean> mList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAtUser() {
        return atUser;
    }

    public void setAtUser(String atUser) {
        this.atUser = atUser;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public List<ImageBean> getmList() {
        return mList;
    }

    public void setmList(List<ImageBean> mList) {
        this.mList = mList;
    }
}
