/*
 * Stores the current play list in a Room table, one row per item, and reads it back sorted by id.
 * The Completable, Single and Maybe methods wrap their work in a Callable, so nothing runs until
 * they are subscribed, while queryAllSync runs at once on the caller's thread. Insert and update
 * share one binder for the nine columns, with cellItems carried as text made by GsonConverters.
 * Every read goes through one cursor mapper, so a new column has to be added to the binder, both
 * SQL strings and the mapper together.
 */
package com.zentador.libcomusic.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zentador.libcomusic.common.GsonConverters;
import com.zentador.libcomusic.data.entity.CurrentPlayList;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentPlayListDao_Impl implements CurrentPlayListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CurrentPlayList> __insertionAdapterOfCurrentPlayList;

  private final EntityDeletionOrUpdateAdapter<CurrentPlayList> __updateAdapterOfCurrentPlayList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CurrentPlayListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrentPlayList = new EntityInsertionAdapter<CurrentPlayList>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL, so the row is stored without an explicit id. Inserted items
        // keep id 0 in memory, which matters because update finds its row by id.
        return "INSERT OR ABORT INTO `currentplaylist` (`id`,`mediaId`,`funcType`,`title`,`subtitle`,`cover`,`duration`,`author`,`cellItems`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentPlayList value) {
        __bind(stmt, value);
      }
    };
    this.__updateAdapterOfCurrentPlayList = new EntityDeletionOrUpdateAdapter<CurrentPlayList>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `currentplaylist` SET `id` = ?,`mediaId` = ?,`funcType` = ?,`title` = ?,`subtitle` = ?,`cover` = ?,`duration` = ?,`author` = ?,`cellItems` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentPlayList value) {
        __bind(stmt, value);
        // Parameter 10 is the WHERE id. An item whose id is still 0 matches no row, so update only
        // changes items read back from a query.
        stmt.bindLong(10, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM currentplaylist";
        return _query;
      }
    };
  }

  // Binds parameters 1 to 9 in the column order of both the INSERT list and the UPDATE SET list;
  // string fields that are null become SQL NULL.
  private static void __bind(SupportSQLiteStatement stmt, CurrentPlayList value) {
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
    // cellItems is stored as the text from GsonConverters.objToString, and __queryList passes that
    // text to strToObj, so both converters must agree on the format.
    final String _tmp = GsonConverters.objToString(value.cellItems);
    if (_tmp == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, _tmp);
    }
  }

  @Override
  public Completable insertPlayList(final List<CurrentPlayList> items) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in within one transaction: if any row fails, none of the list is
          // kept.
          __insertionAdapterOfCurrentPlayList.insert(items);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final CurrentPlayList item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCurrentPlayList.handle(item);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Empties the table of every row; the shared statement is released in finally after the
        // transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<CurrentPlayList>> queryAll() {
    final String _sql = "SELECT * FROM currentplaylist ORDER BY id";
    // The statement is acquired now but run only on subscription. It is released in finalize, so
    // it stays usable for as long as the Callable is reachable and the returned Single can be
    // subscribed again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CurrentPlayList>>() {
      @Override
      public List<CurrentPlayList> call() throws Exception {
        return __queryList(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CurrentPlayList> queryAllSync() {
    // Same order as queryAll, but the query runs at once and the statement is released in finally
    // rather than in finalize.
    final String _sql = "SELECT * FROM currentplaylist ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    try {
      return __queryList(_statement);
    } finally {
      _statement.release();
    }
  }

  // Completes empty when the item is not in the list.
  @Override
  public Maybe<CurrentPlayList> query(final String mediaId, final int funcType) {
    // LIMIT 1 keeps at most one row even when the same mediaId and funcType were inserted twice.
    final String _sql = "SELECT * FROM currentplaylist WHERE mediaId = ? AND funcType = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null mediaId binds NULL, and since mediaId = NULL is never true in SQL, the Maybe then
    // always completes empty.
    if (mediaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediaId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, funcType);
    return Maybe.fromCallable(new Callable<CurrentPlayList>() {
      @Override
      public CurrentPlayList call() throws Exception {
        final List<CurrentPlayList> _list = __queryList(_statement);
        return _list.isEmpty() ? null : _list.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<CurrentPlayList> __queryList(RoomSQLiteQuery _statement) {
    // Shared by queryAll, queryAllSync and query. It maps every cursor row to a new
    // CurrentPlayList and closes the cursor in finally, leaving the statement for the caller to
    // release.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop; a missing column throws rather
      // than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "funcType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCellItems = CursorUtil.getColumnIndexOrThrow(_cursor, "cellItems");
      final List<CurrentPlayList> _result = new ArrayList<CurrentPlayList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurrentPlayList _item = new CurrentPlayList();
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
