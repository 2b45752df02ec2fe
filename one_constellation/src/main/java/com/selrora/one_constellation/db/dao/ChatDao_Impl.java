/*
 * Implements ChatDao on a RoomDatabase with explicit SQL and parameter binding. The constructor
 * builds one insertion adapter and two delete or update adapters, each binding a ChatMessage's
 * fields to statement parameters. insert, update and delete run these adapters inside one database
 * transaction per call. Each query method binds its arguments to a pooled statement, walks the
 * cursor and turns every row into a ChatMessage through one shared converter. Booleans are stored
 * as 1 and 0, and null fields as SQL NULL, in both directions.
 */
package com.selrora.one_constellation.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.selrora.one_constellation.db.bean.ChatMessage;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  // The database that every adapter and query runs on; every write begins and ends its transaction
  // on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert call.
  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

  private final EntityDeletionOrUpdateAdapter<ChatMessage> __deletionAdapterOfChatMessage;

  private final EntityDeletionOrUpdateAdapter<ChatMessage> __updateAdapterOfChatMessage;

  // Must receive the RoomDatabase that the adapters should write to, since each adapter is created
  // with __db and the write methods open their transactions on it.
  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE matches the REPLACE conflict strategy declared on ChatDao.insert. The
        // ten placeholders follow the listed column order, and bind must fill them in that same
        // order.
        return "INSERT OR REPLACE INTO `ChatDataBean` (`id`,`userId`,`toId`,`genre`,`content`,`time`,`oneselfId`,`itemId`,`isRead`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        // Parameters are numbered from 1 in column order. Each nullable field binds NULL when it
        // is null, because bindString cannot take a null string.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // userId is a Long. Passing a null one to bindLong would unbox it and throw
        // NullPointerException, so the null check comes first.
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.userId);
        }
        if (value.toId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.toId);
        }
        if (value.genre == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.genre);
        }
        if (value.content == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.content);
        }
        if (value.time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.time);
        }
        if (value.oneselfId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.oneselfId);
        }
        if (value.itemId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.itemId);
        }
        // isRead is stored as an integer: true binds 1, false binds 0 and null binds NULL, so an
        // unknown read state survives a round trip through the table.
        final Integer _tmp_9;
        _tmp_9 = value.isRead == null ? null : (value.isRead ? 1 : 0);
        if (_tmp_9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_9);
        }
        // status is a primitive int, so it is always bound as a number and needs no null branch.
        stmt.bindLong(10, value.status);
      }
    };
    this.__deletionAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches rows by id alone; the other fields of the passed message are ignored.
        return "DELETE FROM `ChatDataBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__updateAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders: ten for the SET list and one for the WHERE clause. OR ABORT makes a
        // constraint failure abort the statement.
        return "UPDATE OR ABORT `ChatDataBean` SET `id` = ?,`userId` = ?,`toId` = ?,`genre` = ?,`content` = ?,`time` = ?,`oneselfId` = ?,`itemId` = ?,`isRead` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.userId);
        }
        if (value.toId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.toId);
        }
        if (value.genre == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.genre);
        }
        if (value.content == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.content);
        }
        if (value.time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.time);
        }
        if (value.oneselfId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.oneselfId);
        }
        if (value.itemId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.itemId);
        }
        final Integer _tmp_9;
        _tmp_9 = value.isRead == null ? null : (value.isRead ? 1 : 0);
        if (_tmp_9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_9);
        }
        stmt.bindLong(10, value.status);
        // The eleventh parameter repeats id for the WHERE clause, so the row to change is found by
        // the message's own id. A message whose id is not stored changes nothing.
        if (value.id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.id);
        }
      }
    };
  }

  @Override
  public void insert(final ChatMessage... arg0) {
    // This is Room's check that the blocking call is not made from inside a suspending
    // transaction; it throws if it is.
    __db.assertNotSuspendingTransaction();
    // One transaction covers every message passed in.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessage.insert(arg0);
      // Marking success before endTransaction is what commits. If insert throws, this line is
      // skipped and endTransaction in finally rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChatMessage... arg0) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per message. Messages with no matching id are skipped
      // by the WHERE clause rather than inserted.
      __updateAdapterOfChatMessage.handleMultiple(arg0);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChatMessage... arg0) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each passed message by id within the same transaction. An empty argument array
      // opens and commits a transaction that changes nothing.
      __deletionAdapterOfChatMessage.handleMultiple(arg0);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChatMessage> getMessages(final String uid, final boolean read) {
    // The same SQL as the @Query on ChatDao, with :uid and :read replaced by positional
    // parameters.
    final String _sql = "SELECT * FROM ChatDataBean WHERE oneselfId = ? AND isRead = ? ORDER BY time";
    // acquire takes a statement for two arguments from Room's pool. It is handed back by release
    // in the finally block, after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    final int _tmp_read;
    // read binds as 1 or 0. For example, getMessages("7", false) binds ?1 = "7" and ?2 = 0 and
    // returns user 7's unread messages, oldest first.
    _tmp_read = read ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_read);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count, so it does not grow while rows are added.
      // An empty result gives an empty list, never null.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChatMessage(_cursor));
      }
      return _result;
    } finally {
      // Runs whether conversion succeeds or throws, so in every case the cursor is closed and the
      // statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatMessage> getMessages(final String uid, final String itemId) {
    final String _sql = "SELECT * FROM ChatDataBean WHERE oneselfId = ? AND itemId = ? ORDER BY time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    // A null itemId binds NULL, and SQL's = never matches NULL, so such a call returns an empty
    // list.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChatMessage(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatMessage> getMessagesByStatus(final String uid, final String itemId, final int status) {
    // Example: getMessagesByStatus("7", "7chat9", -1) binds the three parameters in order and
    // returns that conversation's messages still marked -1, oldest first.
    final String _sql = "SELECT * FROM ChatDataBean WHERE oneselfId = ? AND itemId = ? AND status = ? ORDER BY time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChatMessage(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatMessage> getMessagesByRead(final String uid, final boolean read, final String itemId) {
    // Combines the read filter of the first getMessages with the conversation filter of the
    // second. For example, ("7", false, "7chat9") binds "7", 0 and "7chat9".
    final String _sql = "SELECT * FROM ChatDataBean WHERE oneselfId = ? AND isRead = ? AND itemId = ? ORDER BY time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    final int _tmp_read;
    _tmp_read = read ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_read);
    _argIndex = 3;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChatMessage(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Turns the cursor's current row into a ChatMessage. It does not move the cursor, so callers
  // advance it with moveToNext first. Column indices are looked up by name on every call, and a
  // missing column throws.
  private ChatMessage __entityCursorConverter_ChatMessage(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
    final int _cursorIndexOfOneselfId = CursorUtil.getColumnIndexOrThrow(_cursor, "oneselfId");
    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final ChatMessage _entity = new ChatMessage();
    // Each nullable column is checked with isNull first, because getLong or getString on a NULL
    // column would not give the null a boxed field needs.
    if (_cursor.isNull(_cursorIndexOfId)) {
      _entity.id = null;
    } else {
      _entity.id = _cursor.getString(_cursorIndexOfId);
    }
    if (_cursor.isNull(_cursorIndexOfUserId)) {
      _entity.userId = null;
    } else {
      _entity.userId = _cursor.getLong(_cursorIndexOfUserId);
    }
    if (_cursor.isNull(_cursorIndexOfToId)) {
      _entity.toId = null;
    } else {
      _entity.toId = _cursor.getLong(_cursorIndexOfToId);
    }
    if (_cursor.isNull(_cursorIndexOfGenre)) {
      _entity.genre = null;
    } else {
      _entity.genre = _cursor.getString(_cursorIndexOfGenre);
    }
    if (_cursor.isNull(_cursorIndexOfContent)) {
      _entity.content = null;
    } else {
      _entity.content = _cursor.getString(_cursorIndexOfContent);
    }
    if (_cursor.isNull(_cursorIndexOfTime)) {
      _entity.time = null;
    } else {
      _entity.time = _cursor.getLong(_cursorIndexOfTime);
    }
    if (_cursor.isNull(_cursorIndexOfOneselfId)) {
      _entity.oneselfId = null;
    } else {
      _entity.oneselfId = _cursor.getString(_cursorIndexOfOneselfId);
    }
    if (_cursor.isNull(_cursorIndexOfItemId)) {
      _entity.itemId = null;
    } else {
      _entity.itemId = _cursor.getString(_cursorIndexOfItemId);
    }
    final Integer _tmpIsRead;
    if (_cursor.isNull(_cursorIndexOfIsRead)) {
      _tmpIsRead = null;
    } else {
      _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
    }
    // Any non-zero stored value reads as true, 0 reads as false and NULL stays null, mirroring how
    // bind wrote the value.
    _entity.isRead = _tmpIsRead == null ? null : _tmpIsRead != 0;
    // status has no null check, matching its primitive int field.
    _entity.status = _cursor.getInt(_cursorIndexOfStatus);
    return _entity;
  }
}
