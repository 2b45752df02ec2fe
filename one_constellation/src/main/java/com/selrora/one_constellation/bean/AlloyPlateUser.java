/*
 * Serializable holder for one person's profile and birth data, with name, head, sex, sign, label,
 * birth time and place, live place, time zone, and longitude and latitude, each exposed through a
 * plain getter and setter.
 */
package com.selrora.one_constellation.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * changing fields makes earlier serialized instances unreadable.
 */
public class AlloyPlateUser implements Serializable {

    private String id;
    private int sign;
    private String name;
    private String head;
    private int sex;
    /**
     * Stored as a raw long; nothing here fixes its unit, and the time zone is kept apart in its
     * own int.
     */
    private long birthTime;
    private String birthPlace;
    private String livePlace;
    private int timeZone;
    /**
     * lon and lat are doubles that default to 0.0 when unset, so an unset position cannot be told
     * apart from 0,0.
     */
    private double lon;
    private double lat;
    private String label;

    

    public String getBirthPlace() {
        return birthPlace;
    }

    public long getBirthTime() {
        return birthTime;
    }

    public String getHead() {
        return head;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public double getLat() {
        return lat;
    }

    public String getLivePlace() {
        return livePlace;
    }

    public double getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public int getSign() {
        return sign;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public void setBirthTime(long birthTime) {
        this.birthTime = birthTime;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLivePlace(String livePlace) {
        this.livePlace = livePlace;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }
}
