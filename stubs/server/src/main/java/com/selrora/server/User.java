package com.selrora.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A user of both apps (seed.json "users"); each app's routes write the fields its beans read. */
public final class User {
    public long id;
    public String phone;
    public String password;
    public String nickname = "";
    public String headUrl = "";
    public int sex;
    public int sign;
    /** epoch ms */
    public long birthTime;
    public int birthZone = 8;
    public Double birthLon, birthLat;
    public String birthPlace = "", birthAdCode = "", livePlace = "", liveAdCode = "";
    public String inviteCode = "", inviterId = "";
    /** epoch ms */
    public long addTime;
    public boolean completed;
    /** star coins / balance */
    public long coins;
    /** VIP until (epoch ms), 0 = none */
    public long vipUntil;
    /** JWT authorities, e.g. ROLE_user, ROLE_tarot_c (consultant) */
    public List<String> authorities = new ArrayList<>(Arrays.asList("ROLE_user"));
    /** Kotlin app: 1 = consultant */
    public int userType;
    public String selfState = "";
    /** ids this user follows */
    public List<Long> follows = new ArrayList<>();
}
