/*
 * Declares the Room queries on the ChatDataBean table for the messages cached for one user.
 * Messages can be fetched by read state, by conversation, by conversation and status, or by
 * conversation and read state, always in ascending time order. Batch insert, update and delete are
 * declared as well.
 */
package com.selrora.one_constellation.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.selrora.one_constellation.db.bean.ChatMessage;

import java.util.List;

/** 聊天消息 of a user: all read / unread ones, or one conversation's. */
@Dao
public interface ChatDao {
    /**
     * isRead is compared with a bound 1 or 0, so rows whose isRead is null match neither value.
     */
    @Query("SELECT * FROM ChatDataBean WHERE oneselfId = :uid AND isRead = :read ORDER BY time")
    List<ChatMessage> getMessages(String uid, boolean read);

    @Query("SELECT * FROM ChatDataBean WHERE oneselfId = :uid AND itemId = :itemId ORDER BY time")
    List<ChatMessage> getMessages(String uid, String itemId);

    @Query("SELECT * FROM ChatDataBean WHERE oneselfId = :uid AND itemId = :itemId AND status = :status ORDER BY time")
    List<ChatMessage> getMessagesByStatus(String uid, String itemId, int status);

    @Query("SELECT * FROM ChatDataBean WHERE oneselfId = :uid AND isRead = :read AND itemId = :itemId ORDER BY time")
    List<ChatMessage> getMessagesByRead(String uid, boolean read, String itemId);

    /**
     * With REPLACE, a message whose id is already stored overwrites the stored row, so inserting
     * the same id again is not an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ChatMessage... messages);

    @Update
    void update(ChatMessage... messages);

    @Delete
    void delete(ChatMessage... messages);
}
