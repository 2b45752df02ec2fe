package com.selrora.one_constellation.bean;

/** A body on the astrolabe chart. */
public class AstrolabeBean {
    /** the body's name */
    private String object;
    /** ecliptic longitude, degrees */
    private double angle;
    /** latitude, distance, speed in longitude */
    private double x1, x2, x3;
    /** sign 0-11 */
    private int sign;
    /** position in the sign, e.g. "15Gem30" */
    private String house;

    public double getAngle() {
        return angle;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public void setX1(double x1) {
        this.x1 = x1;
    }

    public void setX2(double x2) {
        this.x2 = x2;
    }

    public void setX3(double x3) {
        this.x3 = x3;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setHouse(String house) {
        this.house = house;
    }
}
