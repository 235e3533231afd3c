/*
 * Keeps the play history of each user in a Room table. Rows are added one at a time or in batches,
 * listed newest first by whenTimeMillis for one user or for the whole table, and removed per user,
 * per function item or per white-noise mix. early reads the oldest timestamp across all users.
 * insertList, queryByUser and early run at once on the caller's thread, whereas the Completable
 * and Single methods do their work only when subscribed. Nothing here changes a row in place, so a
 * changed entry has to be deleted and inserted again.
 */
package com.zentador.libcomusic.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zentador.libcomusic.common.GsonConverters;
import com.zentador.libcomusic.data.entity.HistoryPlayList;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryPlayListDao_Impl implements HistoryPlayListDao {
  private final RoomDatabase __db;

  // Shared by insertList, inserts and insert, so all three bind the thirteen columns the same way.
  private final EntityInsertionAdapter<HistoryPlayList> __insertionAdapterOfHistoryPlayList;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Reused across calls: each delete acquires its statement, binds the arguments, runs it in a
  // transaction and releases it in finally.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public HistoryPlayListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryPlayList = new EntityInsertionAdapter<HistoryPlayList>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL, so the row goes in without an explicit id; the item passed
        // in keeps id 0.
        return "INSERT OR ABORT INTO `historyplaylist` (`id`,`mediaId`,`funcType`,`title`,`subtitle`,`cover`,`duration`,`author`,`cellItems`,`isWhiteNoises`,`userId`,`whiteNoisesUnique`,`whenTimeMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryPlayList value) {
        stmt.bindLong(1, value.id);
        if (value.mediaId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mediaId);
        }
        stmt.bindLong(3, value.funcType);
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.subtitle == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.subtitle);
        }
        if (value.cover == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cover);
        }
        stmt.bindLong(7, value.duration);
        if (value.author == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.author);
        }
        // cellItems is stored as the text GsonConverters.objToString makes, and __queryList turns
        // it back with strToObj, so the two must agree.
        final String _tmp = GsonConverters.objToString(value.cellItems);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // isWhiteNoises is an int flag stored as an integer column. whiteNoisesUnique and title
        // together identify a mix for the three-argument delete.
        stmt.bindLong(10, value.isWhiteNoises);
        stmt.bindLong(11, value.userId);
        if (value.whiteNoisesUnique == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.whiteNoisesUnique);
        }
        // whenTimeMillis drives both list orders and early. A row stored with 0 comes after any
        // row with a positive time and makes early return 0 even though the table is not empty.
        stmt.bindLong(13, value.whenTimeMillis);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM historyplaylist WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM historyplaylist WHERE funcType = ? AND mediaId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM historyplaylist WHERE funcType = ? AND whiteNoisesUnique = ? AND title = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertList(final List<HistoryPlayList> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch is one transaction, so a failed row leaves none of the list stored. Unlike
      // inserts, this runs immediately and blocks the caller.
      __insertionAdapterOfHistoryPlayList.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable inserts(final List<HistoryPlayList> list) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHistoryPlayList.insert(list);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final HistoryPlayList item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHistoryPlayList.insert(item);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable clear(final long userid) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Clears only the rows of the given user; other users' history stays.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        _stmt.bindLong(1, userid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable delete(final int funcType, final String mediaId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, funcType);
        // A null mediaId binds NULL, and mediaId = NULL is never true in SQL, so the call then
        // deletes nothing.
        if (mediaId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, mediaId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable delete(final int funcType, final String whiteNoisesUnique, final String title) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
        _stmt.bindLong(1, funcType);
        // The same holds for a null whiteNoisesUnique or title: no row matches and nothing is
        // removed. Because the match is on exact text, whiteNoisesUnique must be built from the
        // cell ids in the same sorted form as when the row was stored.
        if (whiteNoisesUnique == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, whiteNoisesUnique);
        }
        if (title == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, title);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete_1.release(_stmt);
        }
      }
    });
  }

  @Override
  public long early() {
    // MIN is NULL on an empty table, and IFNULL turns it into 0. The aggregate always yields one
    // row, so moveToFirst succeeds. Example: rows at 500 and 200 give 200. The minimum spans every
    // user, not one.
    final String _sql = "SELECT IFNULL(MIN(whenTimeMillis), 0) FROM historyplaylist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HistoryPlayList> queryByUser(final long userid) {
    // Only the given user's rows, largest whenTimeMillis first: times 300, 100 and 200 come back
    // as 300, 200, 100. Rows with equal times have no fixed order.
    final String _sql = "SELECT * FROM historyplaylist WHERE userId = ? ORDER BY whenTimeMillis DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userid);
    __db.assertNotSuspendingTransaction();
    try {
      // The statement is released in finally, once __queryList has closed its cursor.
      return __queryList(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public Single<List<HistoryPlayList>> queryAll() {
    // Every user's rows in one list, newest first. The statement is bound now, run on subscription
    // and released in finalize, so it stays usable while the Callable is reachable.
    final String _sql = "SELECT * FROM historyplaylist ORDER BY whenTimeMillis DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<HistoryPlayList>>() {
      @Override
      public List<HistoryPlayList> call() throws Exception {
        return __queryList(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Shared by queryByUser and queryAll. The caller owns and releases the statement; this method
  // only closes the cursor.
  private List<HistoryPlayList> __queryList(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name once before the loop; a missing column throws instead of reading
      // a wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "funcType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCellItems = CursorUtil.getColumnIndexOrThrow(_cursor, "cellItems");
      final int _cursorIndexOfIsWhiteNoises = CursorUtil.getColumnIndexOrThrow(_cursor, "isWhiteNoises");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfWhiteNoisesUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "whiteNoisesUnique");
      final int _cursorIndexOfWhenTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "whenTimeMillis");
      final List<HistoryPlayList> _result = new ArrayList<HistoryPlayList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryPlayList _item = new HistoryPlayList();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.mediaId = _cursor.isNull(_cursorIndexOfMediaId) ? null : _cursor.getString(_cursorIndexOfMediaId);
        _item.funcType = _cursor.getInt(_cursorIndexOfFuncType);
        _item.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        _item.subtitle = _cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle);
        _item.cover = _cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        _item.author = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
        final String _tmp = _cursor.isNull(_cursorIndexOfCellItems) ? null : _cursor.getString(_cursorIndexOfCellItems);
        _item.cellItems = GsonConverters.strToObj(_tmp);
        _item.isWhiteNoises = _cursor.getInt(_cursorIndexOfIsWhiteNoises);
        _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        _item.whiteNoisesUnique = _cursor.isNull(_cursorIndexOfWhiteNoisesUnique) ? null : _cursor.getString(_cursorIndexOfWhiteNoisesUnique);
        _item.whenTimeMillis = _cursor.getLong(_cursorIndexOfWhenTimeMillis);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // No type converters are declared for this DAO; cellItems is converted by direct calls to
  // GsonConverters instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
