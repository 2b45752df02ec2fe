/*
 * Holds a user's profile as loaded: identity, nickname and avatar, sex and sign, and birth time
 * and place with coordinates and area codes. It also holds the live place, invite data, account
 * time, star coins, social counts, roles and whether the profile is complete. The personal fields
 * and addTime have setters. id, uid, the invite data, the coins, the counts, the roles and
 * completed can only be read.
 */
package com.selrora.one_constellation.bean;

/** the signed-in user (or another one) */
public class UserBean {
    private String id;
    /** star number */
    private String uid;
    private String nickname;
    private String headUrl;
    private int sex;
    /** the sign's index in constants.AppConstants.CONSTELLATIONS */
    private int sign;
    /** epoch ms */
    private long birthTime;
    /**
     * birthZone, birthLon and birthLat are boxed, so null means no value, while the primitive
     * fields read as 0 when they are missing. Unboxing a null one into a primitive throws
     * NullPointerException.
     */
    private Integer birthZone;
    private Double birthLon;
    private Double birthLat;
    private String birthPlace;
    private String birthAdCode;
    private String livePlace;
    private String liveAdCode;
    private String inviteCode;
    private String inviterId;
    /** epoch ms */
    private long addTime;
    /** star coins */
    private String coinAmount;
    private int friends;
    private int fans;
    private int follows;
    /**
     * roles stays null unless it is set from outside, so check it before calling getVip_vip.
     */
    private RolesBean roles;
    /** false until the profile (AddUserDataActivity) has been filled in */
    private boolean completed;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSign() {
        return sign;
    }

    /**
     * Stores any int without a range check. Callers must keep the value within 0 to 11, the
     * indices of constants.AppConstants.CONSTELLATIONS.
     */
    public void setSign(int sign) {
        this.sign = sign;
    }

    public long getBirthTime() {
        return birthTime;
    }

    /**
     * Takes epoch ms, the same unit as the field; no conversion is done.
     */
    public void setBirthTime(long birthTime) {
        this.birthTime = birthTime;
    }

    public Integer getBirthZone() {
        return birthZone;
    }

    public Double getBirthLon() {
        return birthLon;
    }

    public void setBirthLon(Double birthLon) {
        this.birthLon = birthLon;
    }

    public Double getBirthLat() {
        return birthLat;
    }

    public void setBirthLat(Double birthLat) {
        this.birthLat = birthLat;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getBirthAdCode() {
        return birthAdCode;
    }

    public void setBirthAdCode(String birthAdCode) {
        this.birthAdCode = birthAdCode;
    }

    public String getLivePlace() {
        return livePlace;
    }

    public void setLivePlace(String livePlace) {
        this.livePlace = livePlace;
    }

    public String getLiveAdCode() {
        return liveAdCode;
    }

    public void setLiveAdCode(String liveAdCode) {
        this.liveAdCode = liveAdCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviterId() {
        return inviterId;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getCoinAmount() {
        return coinAmount;
    }

    public int getFriends() {
        return friends;
    }

    public int getFans() {
        return fans;
    }

    public int getFollows() {
        return follows;
    }

    public RolesBean getRoles() {
        return roles;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * vip_vip is a primitive long, so when it is missing it is 0, the epoch start, and any
     * comparison with the current time treats it as already past.
     */
    public static class RolesBean {
        /** VIP until this time, epoch ms */
        private long vip_vip;

        public long getVip_vip() {
            return vip_vip;
        }
    }
}
