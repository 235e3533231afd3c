/*
 * Implements the local music storage calls on a Room database, each running synchronously on the
 * caller's thread. Writes go through an insertion adapter or a shared delete statement. Both are
 * built once in the constructor and reused on every call, and each write runs in its own
 * transaction. The two queries bind their arguments, read a cursor and copy each row into a new
 * LocalMusicData. They close the cursor and release the query object in finally blocks, so these
 * are freed even when a column is missing or reading fails.
 */
package com.fenroren.commonlib.service.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenroren.commonlib.bean.db.LocalMusicData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalMusicDao_Impl implements LocalMusicDao {
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one entity; the adapter keeps one compiled statement and
  // reuses it across inserts.
  private final EntityInsertionAdapter<LocalMusicData> __insertionAdapterOfLocalMusicData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByID;

  public LocalMusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalMusicData = new EntityInsertionAdapter<LocalMusicData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity whose id was never set goes in without
        // an explicit id and the database picks one; OR ABORT makes a constraint clash throw and
        // undoes the statement.
        return "INSERT OR ABORT INTO `localmusic` (`id`,`user_id`,`music_name`,`music_url`,`duration`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalMusicData value) {
        // Indexes 1 to 6 must follow the column list of the INSERT above: id, user_id, music_name,
        // music_url, duration, create_time.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        // bindString rejects null, so a missing text field is bound as SQL NULL instead.
        if (value.getMusic_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMusic_name());
        }
        if (value.getMusic_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMusic_url());
        }
        stmt.bindLong(5, value.getDuration());
        stmt.bindLong(6, value.getCreate_time());
      }
    };
    this.__preparedStmtOfDeleteByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM localmusic WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocalMusicData localMusicData) {
    // The transaction is begun, marked successful and ended in that order; if the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalMusicData.insert(localMusicData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByID(final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the one shared compiled statement; the finally block releases it so the
    // next caller can reuse it, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByID.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens; an id with no matching row deletes nothing and
    // raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByID.release(_stmt);
    }
  }

  @Override
  public List<LocalMusicData> queryLocalMusicByName(final String musicName, final int user_id) {
    // Matching uses =, so a null musicName is bound as NULL and never matches; the call then
    // returns an empty list, not the rows that have no name.
    final String _sql = "SELECT * FROM localmusic WHERE music_name = ? AND user_id = ?";
    // The 2 is the number of bound arguments; acquire may return a pooled query object, which is
    // why release runs in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (musicName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musicName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so SELECT * keeps working if columns are
      // reordered; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "music_name");
      final int _cursorIndexOfMusicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "music_url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // getCount only sizes the list; rows are added as the cursor advances, and an empty result
      // yields an empty list, never null.
      final List<LocalMusicData> _result = new ArrayList<LocalMusicData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalMusicData _item;
        _item = new LocalMusicData();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        // A NULL column is mapped explicitly to a null field rather than read as a string.
        if (_cursor.isNull(_cursorIndexOfMusicName)) {
          _item.setMusic_name(null);
        } else {
          _item.setMusic_name(_cursor.getString(_cursorIndexOfMusicName));
        }
        if (_cursor.isNull(_cursorIndexOfMusicUrl)) {
          _item.setMusic_url(null);
        } else {
          _item.setMusic_url(_cursor.getString(_cursorIndexOfMusicUrl));
        }
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalMusicData> queryAll(final int user_id) {
    // Rows come highest id first: ids 2, 5 and 3 for the same user are returned as 5, 3, 2.
    final String _sql = "SELECT * FROM localmusic WHERE user_id = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "music_name");
      final int _cursorIndexOfMusicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "music_url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<LocalMusicData> _result = new ArrayList<LocalMusicData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalMusicData _item;
        _item = new LocalMusicData();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        if (_cursor.isNull(_cursorIndexOfMusicName)) {
          _item.setMusic_name(null);
        } else {
          _item.setMusic_name(_cursor.getString(_cursorIndexOfMusicName));
        }
        if (_cursor.isNull(_cursorIndexOfMusicUrl)) {
          _item.setMusic_url(null);
        } else {
          _item.setMusic_url(_cursor.getString(_cursorIndexOfMusicUrl));
        }
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converters this implementation depends on; it uses none, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
