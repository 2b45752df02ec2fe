/*
 * Declares the Room reads and batch writes for a user's stored notifications, which live in the
 * InformDataBean table rather than one named after the bean.
 */
package com.selrora.one_constellation.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.selrora.one_constellation.db.bean.NotificationBean;

import java.util.List;

/** 通知 of a user, newest first; a notification fetched again keeps its read state. */
@Dao
public interface InformDao {
    /**
     * Rows whose isRead is NULL match neither value, and only the one-argument overload returns
     * them.
     */
    @Query("SELECT * FROM InformDataBean WHERE oneselfId = :uid AND isRead = :read ORDER BY time DESC")
    List<NotificationBean> queryInforms(String uid, boolean read);

    @Query("SELECT * FROM InformDataBean WHERE oneselfId = :uid ORDER BY time DESC")
    List<NotificationBean> queryInforms(String uid);

    /**
     * On a clash the stored row keeps every column, so change a stored row with update instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertInforms(NotificationBean... informs);

    @Update
    void update(NotificationBean... informs);

    @Delete
    void delete(NotificationBean... informs);
}
