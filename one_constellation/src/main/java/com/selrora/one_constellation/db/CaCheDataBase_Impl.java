/*
 * Implements the cache database on Room by creating the InformDataBean, ChatDataBean and
 * ChatItemBean tables and handing out their DAOs. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops and validates the tables and forwards create and open events to
 * registered callbacks. The invalidation tracker watches the same three tables, so writes through
 * any DAO notify observers of those tables. Each DAO is built lazily once per database object and
 * reused. clearAllTables empties all three tables in one transaction, then checkpoints and vacuums
 * the file.
 */
package com.selrora.one_constellation.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selrora.one_constellation.db.dao.ChatDao;
import com.selrora.one_constellation.db.dao.ChatDao_Impl;
import com.selrora.one_constellation.db.dao.ChatItemDao;
import com.selrora.one_constellation.db.dao.ChatItemDao_Impl;
import com.selrora.one_constellation.db.dao.InformDao;
import com.selrora.one_constellation.db.dao.InformDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CaCheDataBase_Impl extends CaCheDataBase {
  // Cached DAO; volatile so a thread taking the unlocked fast path in informDao sees a fully
  // constructed instance published by another thread.
  private volatile InformDao _informDao;

  // Cached ChatDao, published the same way as the other DAO fields.
  private volatile ChatDao _chatDao;

  // Cached ChatItemDao, published the same way as the other DAO fields.
  private volatile ChatItemDao _chatItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate must equal the @Database version; the first hash string is the
    // same one stored in room_master_table, and RoomOpenHelper compares them on open to detect a
    // schema that no longer matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Boxed fields such as Long time and Boolean isRead give nullable INTEGER columns, while
        // primitive fields such as sign become INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InformDataBean` (`id` TEXT NOT NULL, `oneselfId` TEXT, `nickname` TEXT, `headUrl` TEXT, `sign` INTEGER NOT NULL, `userId` INTEGER, `operate` TEXT, `toId` INTEGER, `subject` TEXT, `genre` TEXT, `preview` TEXT, `time` INTEGER, `isRead` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatDataBean` (`id` TEXT NOT NULL, `userId` INTEGER, `toId` INTEGER, `genre` TEXT, `content` TEXT, `time` INTEGER, `oneselfId` TEXT, `itemId` TEXT, `isRead` INTEGER, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In ChatItemBean, int sign and int unReadCount become NOT NULL, while Long time and
        // Boolean isTop stay nullable, matching the field types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatItemBean` (`itemId` TEXT NOT NULL, `oneselfId` TEXT, `nickname` TEXT, `remarkname` TEXT, `headUrl` TEXT, `sign` INTEGER NOT NULL, `genre` TEXT, `content` TEXT, `time` INTEGER, `unReadCount` INTEGER NOT NULL, `isTop` INTEGER, `topTime` INTEGER, `isBlack` INTEGER, PRIMARY KEY(`itemId`))");
        // Room's bookkeeping table; the single row with id 42 holds the schema identity hash
        // checked on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"110ace8115d5637b23812d7d13e2d546\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three data tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `InformDataBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatDataBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatItemBean`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The list is null when no callbacks were registered, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker initialised before user callbacks run, so those
        // callbacks can already query through this object.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 13 equals the column count; each Column takes name, type, not-null flag and
        // primary-key position, where 1 marks the single key column and 0 means the column is not
        // part of the key.
        final HashMap<String, TableInfo.Column> _columnsInformDataBean = new HashMap<String, TableInfo.Column>(13);
        _columnsInformDataBean.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsInformDataBean.put("oneselfId", new TableInfo.Column("oneselfId", "TEXT", false, 0));
        _columnsInformDataBean.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsInformDataBean.put("headUrl", new TableInfo.Column("headUrl", "TEXT", false, 0));
        _columnsInformDataBean.put("sign", new TableInfo.Column("sign", "INTEGER", true, 0));
        _columnsInformDataBean.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0));
        _columnsInformDataBean.put("operate", new TableInfo.Column("operate", "TEXT", false, 0));
        _columnsInformDataBean.put("toId", new TableInfo.Column("toId", "INTEGER", false, 0));
        _columnsInformDataBean.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
        _columnsInformDataBean.put("genre", new TableInfo.Column("genre", "TEXT", false, 0));
        _columnsInformDataBean.put("preview", new TableInfo.Column("preview", "TEXT", false, 0));
        _columnsInformDataBean.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsInformDataBean.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInformDataBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInformDataBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInformDataBean = new TableInfo("InformDataBean", _columnsInformDataBean, _foreignKeysInformDataBean, _indicesInformDataBean);
        // The live schema is read from the opened file and compared field by field with the
        // expected TableInfo; any difference in a column, foreign key or index fails the open.
        final TableInfo _existingInformDataBean = TableInfo.read(_db, "InformDataBean");
        if (! _infoInformDataBean.equals(_existingInformDataBean)) {
          // The message prints both schemas so the differing column can be found.
          throw new IllegalStateException("Migration didn't properly handle InformDataBean(com.selrora.one_constellation.db.bean.InformDataBean).\n"
                  + " Expected:\n" + _infoInformDataBean + "\n"
                  + " Found:\n" + _existingInformDataBean);
        }
        // Ten columns; status is the only NOT NULL column besides the key.
        final HashMap<String, TableInfo.Column> _columnsChatDataBean = new HashMap<String, TableInfo.Column>(10);
        _columnsChatDataBean.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsChatDataBean.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0));
        _columnsChatDataBean.put("toId", new TableInfo.Column("toId", "INTEGER", false, 0));
        _columnsChatDataBean.put("genre", new TableInfo.Column("genre", "TEXT", false, 0));
        _columnsChatDataBean.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsChatDataBean.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsChatDataBean.put("oneselfId", new TableInfo.Column("oneselfId", "TEXT", false, 0));
        _columnsChatDataBean.put("itemId", new TableInfo.Column("itemId", "TEXT", false, 0));
        _columnsChatDataBean.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0));
        _columnsChatDataBean.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatDataBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatDataBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatDataBean = new TableInfo("ChatDataBean", _columnsChatDataBean, _foreignKeysChatDataBean, _indicesChatDataBean);
        final TableInfo _existingChatDataBean = TableInfo.read(_db, "ChatDataBean");
        if (! _infoChatDataBean.equals(_existingChatDataBean)) {
          throw new IllegalStateException("Migration didn't properly handle ChatDataBean(com.selrora.one_constellation.db.bean.ChatDataBean).\n"
                  + " Expected:\n" + _infoChatDataBean + "\n"
                  + " Found:\n" + _existingChatDataBean);
        }
        // Thirteen columns; sign and unReadCount are NOT NULL because their fields are primitive
        // ints.
        final HashMap<String, TableInfo.Column> _columnsChatItemBean = new HashMap<String, TableInfo.Column>(13);
        _columnsChatItemBean.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1));
        _columnsChatItemBean.put("oneselfId", new TableInfo.Column("oneselfId", "TEXT", false, 0));
        _columnsChatItemBean.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsChatItemBean.put("remarkname", new TableInfo.Column("remarkname", "TEXT", false, 0));
        _columnsChatItemBean.put("headUrl", new TableInfo.Column("headUrl", "TEXT", false, 0));
        _columnsChatItemBean.put("sign", new TableInfo.Column("sign", "INTEGER", true, 0));
        _columnsChatItemBean.put("genre", new TableInfo.Column("genre", "TEXT", false, 0));
        _columnsChatItemBean.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsChatItemBean.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsChatItemBean.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", true, 0));
        _columnsChatItemBean.put("isTop", new TableInfo.Column("isTop", "INTEGER", false, 0));
        _columnsChatItemBean.put("topTime", new TableInfo.Column("topTime", "INTEGER", false, 0));
        _columnsChatItemBean.put("isBlack", new TableInfo.Column("isBlack", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatItemBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatItemBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatItemBean = new TableInfo("ChatItemBean", _columnsChatItemBean, _foreignKeysChatItemBean, _indicesChatItemBean);
        final TableInfo _existingChatItemBean = TableInfo.read(_db, "ChatItemBean");
        if (! _infoChatItemBean.equals(_existingChatItemBean)) {
          throw new IllegalStateException("Migration didn't properly handle ChatItemBean(com.selrora.one_constellation.db.bean.ChatItemBean).\n"
                  + " Expected:\n" + _infoChatItemBean + "\n"
                  + " Found:\n" + _existingChatItemBean);
        }
      }
    }, "110ace8115d5637b23812d7d13e2d546", "19ab92c9e7de990a2cf65f513750b644");
    // The database file name comes from the builder configuration, and the callback above is
    // attached to the helper created from it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the tables that queries read and write, or observers of a table are
    // not told about its changes.
    return new InvalidationTracker(this, "InformDataBean","ChatDataBean","ChatItemBean");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `InformDataBean`");
      _db.execSQL("DELETE FROM `ChatDataBean`");
      _db.execSQL("DELETE FROM `ChatItemBean`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete throws, so the transaction is never left open.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file before VACUUM rebuilds it, so
      // freed space can be reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction; when an outer transaction is still active, the
      // vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InformDao informDao() {
    // Lock-free fast path once the DAO exists; the lock is taken only on first use.
    if (_informDao != null) {
      return _informDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so that two racing callers create only one instance.
        if(_informDao == null) {
          _informDao = new InformDao_Impl(this);
        }
        return _informDao;
      }
    }
  }

  @Override
  public ChatDao chatDao() {
    // Same lazy, single-instance creation as informDao.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  public ChatItemDao chatItemDao() {
    // Same lazy, single-instance creation as informDao.
    if (_chatItemDao != null) {
      return _chatItemDao;
    } else {
      synchronized(this) {
        if(_chatItemDao == null) {
          _chatItemDao = new ChatItemDao_Impl(this);
        }
        return _chatItemDao;
      }
    }
  }
}
