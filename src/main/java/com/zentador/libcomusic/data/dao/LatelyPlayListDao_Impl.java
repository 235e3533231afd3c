/*
 * Stores and reads rows of the latelylist table as LatelyPlayList entities, and returns each
 * operation as a lazy RxJava Completable or Single that reaches the database only when subscribed.
 * The constructor builds one insertion adapter and one shared delete statement on the given
 * RoomDatabase, and the methods reuse them. insertPlayList binds every field of each entity,
 * deleteAll empties the table, and queryAll rebuilds entities column by column. The cellItems
 * field crosses the database as a string through GsonConverters in both directions.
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
import com.zentador.libcomusic.data.entity.LatelyPlayList;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LatelyPlayListDao_Impl implements LatelyPlayListDao {
  private final RoomDatabase db;

  // Holds the INSERT text and the field-to-placeholder binding for LatelyPlayList, so every
  // inserted entity is bound the same way.
  private final EntityInsertionAdapter<LatelyPlayList> __insertionAdapterOfLatelyPlayList;

  // Reusable DELETE statement that deleteAll acquires, then releases back when it is done.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LatelyPlayListDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfLatelyPlayList = new EntityInsertionAdapter<LatelyPlayList>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the database assigns the key; a nonzero id
        // is written as given, and under OR ABORT a clash with an existing id throws instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `latelylist` (`id`,`mediaId`,`funcType`,`title`,`subtitle`,`cover`,`duration`,`author`,`cellItems`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LatelyPlayList value) {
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
        // cellItems is stored as text; whatever string GsonConverters returns goes into column 9,
        // and a null result is written as SQL NULL.
        final String _tmp = GsonConverters.objToString(value.cellItems);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM latelylist";
        return _query;
      }
    };
  }

  // Nothing runs until the Completable is subscribed, and it runs again on each subscription.
  @Override
  public Completable insertPlayList(final List<LatelyPlayList> items) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list goes in under one transaction: if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // inserted from the same list. An empty list commits with no change.
        LatelyPlayListDao_Impl.this.db.beginTransaction();
        try {
          LatelyPlayListDao_Impl.this.__insertionAdapterOfLatelyPlayList.insert(items);
          LatelyPlayListDao_Impl.this.db.setTransactionSuccessful();
          return null;
        } finally {
          LatelyPlayListDao_Impl.this.db.endTransaction();
        }
      }
    });
  }

  // Removes every row of latelylist; it completes normally even when the table is already empty.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is taken before the transaction, and the finally block returns it
        // after the transaction ends, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = LatelyPlayListDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
        LatelyPlayListDao_Impl.this.db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          LatelyPlayListDao_Impl.this.db.setTransactionSuccessful();
          return null;
        } finally {
          LatelyPlayListDao_Impl.this.db.endTransaction();
          LatelyPlayListDao_Impl.this.__preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Emits every row in the order SQLite returns them, since the query has no ORDER BY; an empty
  // table yields an empty list, not an error.
  @Override
  public Single<List<LatelyPlayList>> queryAll() {
    final String _sql = "SELECT * FROM latelylist";
    // The query object is acquired when queryAll is called, not when the Single is subscribed, and
    // it is shared by every subscription of the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<LatelyPlayList>>() {
      @Override
      public List<LatelyPlayList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(LatelyPlayListDao_Impl.this.db, _statement, false, null);
        try {
          // Each lookup throws if the named column is missing from the result, so the entity
          // fields and the table columns must stay in step.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
          final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "funcType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfCellItems = CursorUtil.getColumnIndexOrThrow(_cursor, "cellItems");
          // Sized from the cursor's row count, so the list is filled without resizing.
          final List<LatelyPlayList> _result = new ArrayList<LatelyPlayList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LatelyPlayList _item;
            _item = new LatelyPlayList();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfMediaId)) {
              _item.mediaId = null;
            } else {
              _item.mediaId = _cursor.getString(_cursorIndexOfMediaId);
            }
            _item.funcType = _cursor.getInt(_cursorIndexOfFuncType);
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _item.subtitle = null;
            } else {
              _item.subtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _item.cover = null;
            } else {
              _item.cover = _cursor.getString(_cursorIndexOfCover);
            }
            _item.duration = _cursor.getLong(_cursorIndexOfDuration);
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _item.author = null;
            } else {
              _item.author = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCellItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCellItems);
            }
            // The raw column text, or null when the column is NULL, is handed to GsonConverters to
            // rebuild the cellItems object.
            _item.cellItems = GsonConverters.strToObj(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is released only when this callable is finalized, because the Single may
      // be subscribed again and reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type-converter classes are listed; the cellItems conversion calls GsonConverters directly
  // instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
