package com.selrora.one_constellation.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.selrora.one_constellation.db.dao.ChatDao;
import com.selrora.one_constellation.db.dao.ChatItemDao;
import com.selrora.one_constellation.db.dao.InformDao;
import com.selrora.one_constellation.db.bean.ChatItemBean;
import com.selrora.one_constellation.db.bean.ChatMessage;
import com.selrora.one_constellation.db.bean.NotificationBean;

/**
 * 缓存数据库
 */
@Database(entities = {NotificationBean.class, ChatMessage.class, ChatItemBean.class}, version = 1)
public abstract class CaCheDataBase extends RoomDatabase {
    /**
     * 通知数据操作类
     */
    public abstract InformDao informDao();

    /**
     * 聊天详情
     */
    public abstract ChatDao chatDao();

    /**
     * 聊天item
     */
    public abstract ChatItemDao chatItemDao();

}
