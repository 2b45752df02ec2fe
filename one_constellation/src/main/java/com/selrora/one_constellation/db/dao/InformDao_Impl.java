/*
 * Implements InformDao over a RoomDatabase by binding NotificationBean fields to parameters of
 * statements on the InformDataBean table and by mapping cursor rows back into beans. The
 * constructor builds three adapters: one inserts and skips rows that clash, and the other two
 * delete and update rows matched on id. Each write method runs its whole batch in one transaction.
 * Both queryInforms overloads bind into a pooled RoomSQLiteQuery, read through DBUtil.query and
 * share one row converter. The binders and the converter must agree on the same thirteen columns,
 * with isRead carried as 1, 0 or NULL.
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
import com.selrora.one_constellation.db.bean.NotificationBean;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InformDao_Impl implements InformDao {
  // Every adapter and query runs against this database, and the write methods open and end their
  // transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationBean> __insertionAdapterOfNotificationBean;

  private final EntityDeletionOrUpdateAdapter<NotificationBean> __deletionAdapterOfNotificationBean;

  private final EntityDeletionOrUpdateAdapter<NotificationBean> __updateAdapterOfNotificationBean;

  public InformDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions 1 to 13 follow the column order in the INSERT string, so adding or
    // moving a column means changing both together.
    this.__insertionAdapterOfNotificationBean = new EntityInsertionAdapter<NotificationBean>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a bean whose row breaks a constraint and goes on with the rest.
        // insertInforms therefore cannot refresh the nickname, preview or time of a notification
        // that is already stored.
        return "INSERT OR IGNORE INTO `InformDataBean` (`id`,`oneselfId`,`nickname`,`headUrl`,`sign`,`userId`,`operate`,`toId`,`subject`,`genre`,`preview`,`time`,`isRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationBean value) {
        // A null string goes to bindNull because the framework's bindString rejects a null value;
        // every nullable field below repeats this.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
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
        if (value.headUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.headUrl);
        }
        // sign is a primitive, so it is always bound as a number and never as NULL.
        stmt.bindLong(5, value.sign);
        // userId and toId are boxed Longs: null becomes NULL, and any other value is unboxed into
        // bindLong.
        if (value.userId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.userId);
        }
        if (value.operate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.operate);
        }
        if (value.toId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.toId);
        }
        if (value.subject == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.subject);
        }
        if (value.genre == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.genre);
        }
        if (value.preview == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.preview);
        }
        if (value.time == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.time);
        }
        final Integer _tmp_13;
        // true binds 1, false 0 and null NULL. A bean inserted with isRead null is then missed by
        // both calls of queryInforms(uid, read).
        _tmp_13 = value.isRead == null ? null : (value.isRead ? 1 : 0);
        if (_tmp_13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_13);
        }
      }
    };
    this.__deletionAdapterOfNotificationBean = new EntityDeletionOrUpdateAdapter<NotificationBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id column is bound, so a null id matches nothing and the other fields of the
        // bean are ignored.
        return "DELETE FROM `InformDataBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationBean value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__updateAdapterOfNotificationBean = new EntityDeletionOrUpdateAdapter<NotificationBean>(__db) {
      @Override
      public String createQuery() {
        // All thirteen columns are overwritten for the row whose id equals the bean's. To mark a
        // notification read, pass the full bean loaded from a query with isRead set, not a fresh
        // bean that holds only id. OR ABORT turns a constraint failure into an exception that
        // rolls back the batch.
        return "UPDATE OR ABORT `InformDataBean` SET `id` = ?,`oneselfId` = ?,`nickname` = ?,`headUrl` = ?,`sign` = ?,`userId` = ?,`operate` = ?,`toId` = ?,`subject` = ?,`genre` = ?,`preview` = ?,`time` = ?,`isRead` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationBean value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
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
        if (value.headUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.headUrl);
        }
        stmt.bindLong(5, value.sign);
        if (value.userId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.userId);
        }
        if (value.operate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.operate);
        }
        if (value.toId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.toId);
        }
        if (value.subject == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.subject);
        }
        if (value.genre == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.genre);
        }
        if (value.preview == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.preview);
        }
        if (value.time == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.time);
        }
        final Integer _tmp_13;
        _tmp_13 = value.isRead == null ? null : (value.isRead ? 1 : 0);
        if (_tmp_13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_13);
        }
        // Position 14 is the WHERE key and takes the same id as position 1, so an update never
        // changes a row's id.
        if (value.id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.id);
        }
      }
    };
  }

  @Override
  public void insertInforms(final NotificationBean... arg0) {
    // setTransactionSuccessful runs only after the whole batch has been handled. endTransaction in
    // finally commits it, or after an exception rolls it all back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each bean is tried in argument order. Ignored clashes throw nothing, so the transaction
      // still commits the beans that were new.
      __insertionAdapterOfNotificationBean.insert(arg0);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NotificationBean... arg0) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count is discarded, so beans with no stored id are skipped without an
      // error.
      __updateAdapterOfNotificationBean.handleMultiple(arg0);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NotificationBean... arg0) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row is deleted per bean, matched by id; a bean with no stored row changes nothing.
      __deletionAdapterOfNotificationBean.handleMultiple(arg0);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one user's notifications with the given read flag, newest time first, or an empty list
  // when none match.
  @Override
  public List<NotificationBean> queryInforms(final String uid, final boolean read) {
    final String _sql = "SELECT * FROM InformDataBean WHERE oneselfId = ? AND isRead = ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    final int _tmp_read;
    // This matches how isRead is stored, so read = false binds 0 and only rows stored as 0 come
    // back, never NULL ones.
    _tmp_read = read ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_read);
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled statement are freed in finally, cursor first, even if conversion
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NotificationBean> _result = new ArrayList<NotificationBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_NotificationBean(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Works like the two-argument overload without the read filter, so rows with any isRead value,
  // NULL included, are returned.
  @Override
  public List<NotificationBean> queryInforms(final String uid) {
    final String _sql = "SELECT * FROM InformDataBean WHERE oneselfId = ? ORDER BY time DESC";
    // There is a single argument slot, matching the one placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid is bound as NULL, which no oneselfId equals, so the list comes back empty.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count, and every row passes through the shared converter.
      final List<NotificationBean> _result = new ArrayList<NotificationBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_NotificationBean(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds a bean from the cursor's current row, while the caller moves the cursor and closes it.
  // Column indexes are looked up by name on each call, so a result without any of these thirteen
  // columns throws IllegalArgumentException.
  private NotificationBean __entityCursorConverter_NotificationBean(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfOneselfId = CursorUtil.getColumnIndexOrThrow(_cursor, "oneselfId");
    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
    final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrl");
    final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfOperate = CursorUtil.getColumnIndexOrThrow(_cursor, "operate");
    final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
    final NotificationBean _entity = new NotificationBean();
    // Each nullable column is tested with isNull first, so a stored NULL becomes a Java null.
    if (_cursor.isNull(_cursorIndexOfId)) {
      _entity.id = null;
    } else {
      _entity.id = _cursor.getString(_cursorIndexOfId);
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
    if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
      _entity.headUrl = null;
    } else {
      _entity.headUrl = _cursor.getString(_cursorIndexOfHeadUrl);
    }
    // sign is a primitive and is read with no null check.
    _entity.sign = _cursor.getInt(_cursorIndexOfSign);
    // userId and toId are read with getLong only when not NULL, so a missing value stays null
    // rather than becoming 0.
    if (_cursor.isNull(_cursorIndexOfUserId)) {
      _entity.userId = null;
    } else {
      _entity.userId = _cursor.getLong(_cursorIndexOfUserId);
    }
    if (_cursor.isNull(_cursorIndexOfOperate)) {
      _entity.operate = null;
    } else {
      _entity.operate = _cursor.getString(_cursorIndexOfOperate);
    }
    if (_cursor.isNull(_cursorIndexOfToId)) {
      _entity.toId = null;
    } else {
      _entity.toId = _cursor.getLong(_cursorIndexOfToId);
    }
    if (_cursor.isNull(_cursorIndexOfSubject)) {
      _entity.subject = null;
    } else {
      _entity.subject = _cursor.getString(_cursorIndexOfSubject);
    }
    if (_cursor.isNull(_cursorIndexOfGenre)) {
      _entity.genre = null;
    } else {
      _entity.genre = _cursor.getString(_cursorIndexOfGenre);
    }
    if (_cursor.isNull(_cursorIndexOfPreview)) {
      _entity.preview = null;
    } else {
      _entity.preview = _cursor.getString(_cursorIndexOfPreview);
    }
    // A NULL time stays null here, and such rows sort last in both queries.
    if (_cursor.isNull(_cursorIndexOfTime)) {
      _entity.time = null;
    } else {
      _entity.time = _cursor.getLong(_cursorIndexOfTime);
    }
    final Integer _tmpIsRead;
    if (_cursor.isNull(_cursorIndexOfIsRead)) {
      _tmpIsRead = null;
    } else {
      _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
    }
    // Any non-zero value reads as true, so 1 and 5 both give true, while 0 gives false and NULL
    // stays null.
    _entity.isRead = _tmpIsRead == null ? null : _tmpIsRead != 0;
    return _entity;
  }
}
