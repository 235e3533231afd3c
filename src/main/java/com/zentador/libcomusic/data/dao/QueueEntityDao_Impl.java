/*
 * Persists playback queue rows in queueInfo and reads back the row whose isCurrent is 1 or 0.
 * Writes are RxJava Completables that do nothing until subscribed and then run inside a
 * transaction. All reads share one helper that maps at most the first matching row. That helper is
 * wrapped as a Single that fails on no row, a Maybe that completes empty, or a direct call that
 * returns null. This DAO removes rows only through deleteAll, which clears current and lately rows
 * together.
 */
package com.zentador.libcomusic.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zentador.libcomusic.data.entity.QueueEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QueueEntityDao_Impl implements QueueEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QueueEntity> __insertionAdapterOfQueueEntity;

  // A prepared DELETE kept for reuse; each acquire in deleteAll must be paired with a release so
  // the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QueueEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQueueEntity = new EntityInsertionAdapter<QueueEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a fresh AUTOINCREMENT id; a nonzero id that
        // already exists aborts the insert.
        return "INSERT OR ABORT INTO `queueInfo` (`id`,`queueId`,`isCurrent`,`categoryId`,`tagId`,`extra`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QueueEntity value) {
        stmt.bindLong(1, value.id);
        // bindString rejects null, so the nullable TEXT fields go through bindNull instead.
        if (value.queueId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.queueId);
        }
        stmt.bindLong(3, value.isCurrent);
        stmt.bindLong(4, value.categoryId);
        stmt.bindLong(5, value.tagId);
        if (value.extra == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.extra);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM queueInfo";
        return _query;
      }
    };
  }

  // Each subscription adds one more row and leaves existing rows alone, so inserting a second
  // isCurrent 1 row leaves two candidates for queryCurrent.
  @Override
  public Completable insert(final QueueEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQueueEntity.insert(entity);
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
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even when the delete fails.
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

  // Fails with EmptyResultSetException when no current queue is stored.
  @Override
  public Single<QueueEntity> queryCurrent() {
    // LIMIT 1 with no ORDER BY: if several rows have isCurrent 1, which one comes back is up to
    // SQLite.
    final String _sql = "SELECT * FROM queueInfo WHERE isCurrent = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<QueueEntity>() {
      @Override
      public QueueEntity call() throws Exception {
        // A Single cannot carry null, so an empty result must be turned into the error below.
        final QueueEntity _result = __queryOne(_statement);
        if(_result == null) {
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
        return _result;
      }

      // The statement is bound once and reused by every subscription until the Callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of queryCurrent: it runs on the calling thread, returns null instead of failing,
  // and releases the statement at once.
  @Override
  public QueueEntity queryCurrentSync() {
    final String _sql = "SELECT * FROM queueInfo WHERE isCurrent = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    try {
      return __queryOne(_statement);
    } finally {
      _statement.release();
    }
  }

  // Completes empty when no lately queue is stored.
  @Override
  public Maybe<QueueEntity> queryLately() {
    // Rows whose isCurrent is neither 0 nor 1 are never returned by this query or by the
    // current-queue queries.
    final String _sql = "SELECT * FROM queueInfo WHERE isCurrent = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<QueueEntity>() {
      @Override
      public QueueEntity call() throws Exception {
        return __queryOne(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // All six column indexes are resolved before moveToFirst, so a missing column throws
  // IllegalArgumentException even when no row matches; only the first row is ever read.
  private QueueEntity __queryOne(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final QueueEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new QueueEntity();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        // An SQL NULL in queueId or extra stays null on the entity; the other four columns are NOT
        // NULL and are read directly.
        if (_cursor.isNull(_cursorIndexOfQueueId)) {
          _result.queueId = null;
        } else {
          _result.queueId = _cursor.getString(_cursorIndexOfQueueId);
        }
        _result.isCurrent = _cursor.getInt(_cursorIndexOfIsCurrent);
        _result.categoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        _result.tagId = _cursor.getLong(_cursorIndexOfTagId);
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _result.extra = null;
        } else {
          _result.extra = _cursor.getString(_cursorIndexOfExtra);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // No converters are needed, since every column is a long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
