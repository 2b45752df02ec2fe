/*
 * Declares the Room reads and batch writes for stored conversation rows: reads are scoped to one
 * owning user, and writes take any number of beans in one call.
 */
package com.selrora.one_constellation.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.selrora.one_constellation.db.bean.ChatItemBean;

import java.util.List;

/** The conversations of a user, blocked ones apart. */
@Dao
public interface ChatItemDao {
    /**
     * Rows whose isBlack is NULL match neither true nor false, and NULL times sort last.
     */
    @Query("SELECT * FROM ChatItemBean WHERE oneselfId = :uid AND isBlack = :black ORDER BY time DESC")
    List<ChatItemBean> getItems(String uid, boolean black);

    @Query("SELECT * FROM ChatItemBean WHERE oneselfId = :uid AND itemId = :itemId")
    ChatItemBean getItem(String uid, String itemId);

    /**
     * A clashing row is replaced whole, so pass a complete bean rather than a partly filled one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ChatItemBean... items);

    @Update
    void update(ChatItemBean... items);

    @Delete
    void delete(ChatItemBean... items);
}
