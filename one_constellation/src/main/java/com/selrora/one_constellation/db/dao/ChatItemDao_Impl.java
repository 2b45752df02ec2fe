/*
 * Implements ChatItemDao over a RoomDatabase by binding each ChatItemBean field to SQL parameters
 * and by mapping cursor rows back into beans. The constructor builds one statement adapter for
 * each kind of write. The insert, update and delete methods each run their whole batch through
 * that adapter inside one transaction. The two reads bind their arguments into a pooled
 * RoomSQLiteQuery, run it through DBUtil.query, and turn every row into a bean with one shared
 * converter. The three binders and the converter must list the same thirteen columns, with Boolean
 * fields carried as 1, 0 or NULL.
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
import com.selrora.one_constellation.db.bean.ChatItemBean;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatItemDao_Impl implements ChatItemDao {
  // Every adapter and query runs against this database, and the transaction calls in the write
  // methods go through it too.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatItemBean> __insertionAdapterOfChatItemBean;

  private final EntityDeletionOrUpdateAdapter<ChatItemBean> __deletionAdapterOfChatItemBean;

  private final EntityDeletionOrUpdateAdapter<ChatItemBean> __updateAdapterOfChatItemBean;

  public ChatItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions 1 to 13 follow the column list in the statement string, so adding or
    // moving a column means changing both together.
    this.__insertionAdapterOfChatItemBean = new EntityInsertionAdapter<ChatItemBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChatItemBean` (`itemId`,`oneselfId`,`nickname`,`remarkname`,`headUrl`,`sign`,`genre`,`content`,`time`,`unReadCount`,`isTop`,`topTime`,`isBlack`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatItemBean value) {
        // A null string goes to bindNull because the framework's bindString rejects a null value;
        // the same pattern repeats for every nullable field below.
        if (value.itemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemId);
        }
        if (value.oneselfId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.oneselfId);
        }
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.remarkname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.remarkname);
        }
        if (value.headUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.headUrl);
        }
        // sign is a primitive, so it is always bound as a number and can never be stored as NULL
        // from here.
        stmt.bindLong(6, value.sign);
        if (value.genre == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.genre);
        }
        if (value.content == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.content);
        }
        // A null time is stored as NULL, which SQLite sorts below every number, so such rows come
        // last in the descending order of getItems.
        if (value.time == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.time);
        }
        stmt.bindLong(10, value.unReadCount);
        final Integer _tmp_11;
        // This is a three-way mapping: true becomes 1, false becomes 0 and null stays NULL, so
        // isTop = Boolean.TRUE binds 1.
        _tmp_11 = value.isTop == null ? null : (value.isTop ? 1 : 0);
        if (_tmp_11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_11);
        }
        if (value.topTime == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.topTime);
        }
        final Integer _tmp_13;
        // A bean left with isBlack null is stored as NULL, and getItems(uid, true) and
        // getItems(uid, false) then both skip it.
        _tmp_13 = value.isBlack == null ? null : (value.isBlack ? 1 : 0);
        if (_tmp_13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_13);
        }
      }
    };
    this.__deletionAdapterOfChatItemBean = new EntityDeletionOrUpdateAdapter<ChatItemBean>(__db) {
      @Override
      public String createQuery() {
        // Only itemId is bound, so the other fields of the passed bean play no part. A null itemId
        // matches no row, because = NULL is never true in SQL.
        return "DELETE FROM `ChatItemBean` WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatItemBean value) {
        if (value.itemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemId);
        }
      }
    };
    this.__updateAdapterOfChatItemBean = new EntityDeletionOrUpdateAdapter<ChatItemBean>(__db) {
      @Override
      public String createQuery() {
        // Every column, itemId included, is rewritten for the row whose itemId equals the bean's,
        // so null fields in the bean overwrite the stored values with NULL. OR ABORT makes a
        // constraint failure throw, and the transaction in update then rolls back the whole batch.
        return "UPDATE OR ABORT `ChatItemBean` SET `itemId` = ?,`oneselfId` = ?,`nickname` = ?,`remarkname` = ?,`headUrl` = ?,`sign` = ?,`genre` = ?,`content` = ?,`time` = ?,`unReadCount` = ?,`isTop` = ?,`topTime` = ?,`isBlack` = ? WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatItemBean value) {
        if (value.itemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemId);
        }
        if (value.oneselfId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.oneselfId);
        }
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.remarkname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.remarkname);
        }
        if (value.headUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.headUrl);
        }
        stmt.bindLong(6, value.sign);
        if (value.genre == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.genre);
        }
        if (value.content == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.content);
        }
        if (value.time == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.time);
        }
        stmt.bindLong(10, value.unReadCount);
        final Integer _tmp_11;
        _tmp_11 = value.isTop == null ? null : (value.isTop ? 1 : 0);
        if (_tmp_11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_11);
        }
        if (value.topTime == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.topTime);
        }
        final Integer _tmp_13;
        _tmp_13 = value.isBlack == null ? null : (value.isBlack ? 1 : 0);
        if (_tmp_13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_13);
        }
        // Position 14 is the WHERE key and takes the same itemId as position 1, so an update never
        // moves a row to a different itemId.
        if (value.itemId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.itemId);
        }
      }
    };
  }

  @Override
  public void insert(final ChatItemBean... arg0) {
    // setTransactionSuccessful is reached only if every bean was written. endTransaction in
    // finally then commits, or after an exception rolls back the whole batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The statement runs once per bean, in argument order. With REPLACE, if two beans in one
      // call clash on a key, the later one wins.
      __insertionAdapterOfChatItemBean.insert(arg0);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChatItemBean... arg0) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns how many rows changed, but that count is dropped, so a bean with no
      // matching itemId is skipped without an error.
      __updateAdapterOfChatItemBean.handleMultiple(arg0);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChatItemBean... arg0) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row is deleted per bean, matched by itemId; a bean with no stored row changes nothing.
      __deletionAdapterOfChatItemBean.handleMultiple(arg0);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one user's conversations with the given blocked flag, newest time first. When nothing
  // matches, the result is an empty list, not null.
  @Override
  public List<ChatItemBean> getItems(final String uid, final boolean black) {
    final String _sql = "SELECT * FROM ChatItemBean WHERE oneselfId = ? AND isBlack = ? ORDER BY time DESC";
    // acquire takes a statement from Room's pool with room for two arguments. The finally block
    // hands it back with release, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null uid is bound as NULL, and oneselfId = NULL matches no row, so the result is then an
    // empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    final int _tmp_black;
    // This matches how isBlack is stored, as 1 for true and 0 for false.
    _tmp_black = black ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_black);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in finally even when converting a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front, and each row becomes a new bean through the
      // shared converter.
      final List<ChatItemBean> _result = new ArrayList<ChatItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChatItemBean(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one conversation by owner and itemId. It returns null when no row matches, and when
  // several rows match, only the first row the cursor yields.
  @Override
  public ChatItemBean getItem(final String uid, final String itemId) {
    final String _sql = "SELECT * FROM ChatItemBean WHERE oneselfId = ? AND itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ChatItemBean _result;
      // moveToFirst is false on an empty result, and that is where the null return comes from.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ChatItemBean(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds a bean from the cursor's current row, while the caller positions the cursor and closes
  // it. Column indexes are looked up by name on every call, so a SELECT that drops any of these
  // thirteen columns throws IllegalArgumentException.
  private ChatItemBean __entityCursorConverter_ChatItemBean(Cursor _cursor) {
    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
    final int _cursorIndexOfOneselfId = CursorUtil.getColumnIndexOrThrow(_cursor, "oneselfId");
    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
    final int _cursorIndexOfRemarkname = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkname");
    final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrl");
    final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
    final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
    final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
    final int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
    final int _cursorIndexOfIsBlack = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlack");
    final ChatItemBean _entity = new ChatItemBean();
    // Each nullable column is tested with isNull before it is read, so a stored NULL comes back as
    // a Java null.
    if (_cursor.isNull(_cursorIndexOfItemId)) {
      _entity.itemId = null;
    } else {
      _entity.itemId = _cursor.getString(_cursorIndexOfItemId);
    }
    if (_cursor.isNull(_cursorIndexOfOneselfId)) {
      _entity.oneselfId = null;
    } else {
      _entity.oneselfId = _cursor.getString(_cursorIndexOfOneselfId);
    }
    if (_cursor.isNull(_cursorIndexOfNickname)) {
      _entity.nickname = null;
    } else {
      _entity.nickname = _cursor.getString(_cursorIndexOfNickname);
    }
    if (_cursor.isNull(_cursorIndexOfRemarkname)) {
      _entity.remarkname = null;
    } else {
      _entity.remarkname = _cursor.getString(_cursorIndexOfRemarkname);
    }
    if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
      _entity.headUrl = null;
    } else {
      _entity.headUrl = _cursor.getString(_cursorIndexOfHeadUrl);
    }
    // sign and unReadCount are primitives and are read without a null check.
    _entity.sign = _cursor.getInt(_cursorIndexOfSign);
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
    // Without the isNull test, getLong would turn a NULL time into 0.
    if (_cursor.isNull(_cursorIndexOfTime)) {
      _entity.time = null;
    } else {
      _entity.time = _cursor.getLong(_cursorIndexOfTime);
    }
    _entity.unReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
    final Integer _tmpIsTop;
    if (_cursor.isNull(_cursorIndexOfIsTop)) {
      _tmpIsTop = null;
    } else {
      _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
    }
    // Any non-zero integer reads as true, so 1 and 2 both give Boolean.TRUE, while 0 gives false
    // and NULL gives null.
    _entity.isTop = _tmpIsTop == null ? null : _tmpIsTop != 0;
    if (_cursor.isNull(_cursorIndexOfTopTime)) {
      _entity.topTime = null;
    } else {
      _entity.topTime = _cursor.getLong(_cursorIndexOfTopTime);
    }
    final Integer _tmpIsBlack;
    if (_cursor.isNull(_cursorIndexOfIsBlack)) {
      _tmpIsBlack = null;
    } else {
      _tmpIsBlack = _cursor.getInt(_cursorIndexOfIsBlack);
    }
    // isBlack follows the same rule, so a NULL stored value comes back as null, not false.
    _entity.isBlack = _tmpIsBlack == null ? null : _tmpIsBlack != 0;
    return _entity;
  }
}
