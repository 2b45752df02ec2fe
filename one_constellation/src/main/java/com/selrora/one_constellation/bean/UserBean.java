package com.selrora.one_constellation.bean;

public class UserBean {
    private String id;
    private String nickname;
    private String headUrl;
    private int sex;
    private int sign;
    private String inviteCode;
    private String inviterId;
    /** sign-up time, epoch ms */
    private long addTime;
    private String coinAmount;
    private int friends;
    private int fans;
    private int follows;
    private RolesBean roles;
    /** false until the profile (AddUserDataActivity) has been filled in */
    private boolean completed;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getSex() {
        return sex;
    }

    public int getSign() {
        return sign;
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

    public static class RolesBean {
        /** VIP until this time, epoch ms */
        private long vip_vip;

        public long getVip_vip() {
            return vip_vip;
        }
    }
}
