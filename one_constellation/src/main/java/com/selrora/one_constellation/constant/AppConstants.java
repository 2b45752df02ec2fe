package com.selrora.one_constellation.constant;

/** Titles of the app's tabs. */
public class AppConstants {
    /** Home feed tabs; HomeListFrag picks its list by these titles. */
    public static final String[] HOME_TAB_TITLES = {"关注", "最新", "推荐"};
    /** Notifications tabs: praises (PB, PC), comments and mentions (CB, AC, AB), follows (FU). */
    public static final String[] NOTIFICATION_TAB_TITLES = {"点赞", "评论", "关注"};
    /** Star friends (mutual follows), the users followed, the fans. */
    public static final String[] ATTENTION_TITLES = {"星友", "关注", "粉丝"};
}
