/*
 * Room entity for the ChatItemBean table, one row per itemId; boxed Long and Boolean fields map to
 * nullable columns, int fields to NOT NULL.
 */
package com.selrora.one_constellation.db.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 消息item缓存
 */
@Entity
public class ChatItemBean implements Serializable {
    /**
     * Primary key, so it must be non-null.
     */
    @PrimaryKey
    @NonNull
    public String itemId;
    public String oneselfId;
    public String nickname;
    public String remarkname;
    public String headUrl;
    public int sign;
    public String genre;
    public String content;
    public Long time;
    /**
     * 未读数
     */
    public int unReadCount;
    /**
     * 是否置顶
     */
    public Boolean isTop;
    /**
     * 置顶时间
     */
    public Long topTime;
    /**
     * 是否屏蔽该联系人
     */
    public Boolean isBlack;

}
