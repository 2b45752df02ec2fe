package com.selrora.one_constellation.db.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 聊天消息缓存: one message of a conversation (itemId "<own id>chat<peer id>"), kept for the user oneselfId.
 * userId is the sender, toId the receiver; status -1 sending, 0 sent, 1-4 refused (see MsgChatAdapter).
 */
@Entity(tableName = "ChatDataBean")
public class ChatMessage {
    @PrimaryKey
    @NonNull
    public String id;
    public Long userId;
    public Long toId;
    public String genre;
    public String content;
    public Long time;
    public String oneselfId;
    public String itemId;
    public Boolean isRead;
    public int status;
}
