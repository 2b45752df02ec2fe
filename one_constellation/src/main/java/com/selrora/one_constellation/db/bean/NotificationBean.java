package com.selrora.one_constellation.db.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 通知缓存: one notification (feed event 1) kept for the user oneselfId. userId acted (nickname, headUrl,
 * sign) with operate PB/PC (praised a post / comment), CB (commented), AC (answered a comment), AB (@ in a
 * post) or FU (followed) on toId (the post, comment or user to open); subject is the post's text or
 * image (genre "TEXT"/"IMAGE n"), preview the comment's text.
 */
@Entity(tableName = "InformDataBean")
public class NotificationBean {
    @PrimaryKey
    @NonNull
    public String id;
    public String oneselfId;
    public String nickname;
    public String headUrl;
    public int sign;
    public Long userId;
    public String operate;
    public Long toId;
    public String subject;
    public String genre;
    public String preview;
    public Long time;
    public Boolean isRead;
}
