/*
 * Stores and reads the latest white-noise playback entry in the recentwhitenoises table through
 * RxJava types. The constructor builds an insertion adapter that holds the INSERT statement and
 * binds each RecentWhiteNoises field to its placeholder. insert runs that adapter inside a
 * transaction, wrapped in a Completable. query returns a Single that reads the row with the
 * largest id and maps its columns back onto a new object. Both directions pass cellItems through
 * GsonConverters, so the list is stored as a single text column.
 */
package com.zentador.libcomusic.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zentador.libcomusic.common.GsonConverters;
import com.zentador.libcomusic.data.entity.RecentWhiteNoises;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentWhitenoisesDao_Impl implements RecentWhitenoisesDao {
  // The database that both the adapter and the query run against, passed in by the caller.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<RecentWhiteNoises> __insertionAdapterOfRecentWhiteNoises;

  public RecentWhitenoisesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfRecentWhiteNoises = new EntityInsertionAdapter<RecentWhiteNoises>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so an object whose id was never set does not
        // write the literal key 0. INSERT OR ABORT makes a constraint violation fail the statement
        // rather than replace an existing row.
        return "INSERT OR ABORT INTO `recentwhitenoises` (`id`,`mediaId`,`funcType`,`title`,`subtitle`,`cover`,`duration`,`author`,`cellItems`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentWhiteNoises value) {
        // Bind indexes follow the column list above, so adding or reordering a column means
        // changing both together.
        stmt.bindLong(1, value.id);
        // Null strings are bound with bindNull so the column stores SQL NULL.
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
        // The list is serialized before binding, and a null result from the converter is stored as
        // NULL.
        final String _tmp = GsonConverters.objToString(value.cellItems);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
      }
    };
  }

  @Override
  public Completable insert(final RecentWhiteNoises item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The insert is committed only if setTransactionSuccessful is reached. If the adapter
        // throws, endTransaction rolls back and the exception reaches the Completable's onError.
        // Nothing runs until the Completable is subscribed.
        db.beginTransaction();
        try {
          __insertionAdapterOfRecentWhiteNoises.insert(item);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<RecentWhiteNoises> query() {
    // Sorting by id descending with LIMIT 1 returns the single row with the largest id. For
    // example, with ids 3, 7 and 5 it returns 7.
    final String _sql = "SELECT * FROM recentwhitenoises ORDER BY id desc LIMIT 1";
    // The query takes no bind arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<RecentWhiteNoises>() {
      @Override
      public RecentWhiteNoises call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // A missing column throws here, and the Single fails instead of returning a partly
          // filled object.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
          final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "funcType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfCellItems = CursorUtil.getColumnIndexOrThrow(_cursor, "cellItems");
          final RecentWhiteNoises _result;
          // moveToFirst is false on an empty table, so _result stays null.
          if(_cursor.moveToFirst()) {
            _result = new RecentWhiteNoises();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfMediaId)) {
              _result.mediaId = null;
            } else {
              _result.mediaId = _cursor.getString(_cursorIndexOfMediaId);
            }
            _result.funcType = _cursor.getInt(_cursorIndexOfFuncType);
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _result.title = null;
            } else {
              _result.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _result.subtitle = null;
            } else {
              _result.subtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _result.cover = null;
            } else {
              _result.cover = _cursor.getString(_cursorIndexOfCover);
            }
            _result.duration = _cursor.getLong(_cursorIndexOfDuration);
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _result.author = null;
            } else {
              _result.author = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCellItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCellItems);
            }
            // The text column is turned back into the list. A NULL column passes null to the
            // converter.
            _result.cellItems = GsonConverters.strToObj(_tmp);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty table is reported as EmptyResultSetException
          // through onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on both the return and the throw paths.
          _cursor.close();
        }
      }

      // The statement is taken from a shared pool once per query() call and reused by every
      // subscription. It goes back to the pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converter classes for this DAO; GsonConverters is called directly instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
