/*
 * Reads and writes qualityinfo rows for the database passed to the constructor. Inserts and
 * updates run at once on the caller's thread, each in its own transaction, through two adapters
 * built in the constructor. Reads match either funcId and type together, or funcId against three
 * values. The blocking read returns null when nothing matches. The Single reads run the query on
 * each subscription and fail when the single-row result is empty. All reads map rows through one
 * cursor-to-Quality helper.
 */
package com.zentador.libcomusic.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zentador.libcomusic.data.entity.Quality;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QualityDao_Impl implements QualityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Quality> __insertionAdapterOfQuality;

  private final EntityDeletionOrUpdateAdapter<Quality> __updateAdapterOfQuality;

  public QualityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuality = new EntityInsertionAdapter<Quality>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id (8
        // after rows up to 7). A nonzero id is kept as given, and one that already exists aborts
        // the insert with a constraint error.
        return "INSERT OR ABORT INTO `qualityinfo` (`id`,`funcId`,`type`,`hq`,`sq`,`hires`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Quality value) {
        // Positions 1 to 6 follow the column order in createQuery, so the two must change
        // together.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.funcId);
        stmt.bindLong(3, value.type);
        stmt.bindLong(4, value.hq);
        stmt.bindLong(5, value.sq);
        stmt.bindLong(6, value.hires);
      }
    };
    this.__updateAdapterOfQuality = new EntityDeletionOrUpdateAdapter<Quality>(__db) {
      @Override
      public String createQuery() {
        // The row is found by id and every column is overwritten, id with its own value, so the
        // passed Quality replaces all stored fields of that row.
        return "UPDATE OR ABORT `qualityinfo` SET `id` = ?,`funcId` = ?,`type` = ?,`hq` = ?,`sq` = ?,`hires` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Quality value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.funcId);
        stmt.bindLong(3, value.type);
        stmt.bindLong(4, value.hq);
        stmt.bindLong(5, value.sq);
        stmt.bindLong(6, value.hires);
        stmt.bindLong(7, value.id);
      }
    };
  }

  @Override
  public void insert(final Quality quality) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the insert back.
      __insertionAdapterOfQuality.insert(quality);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 0 when no row has quality.id.
  @Override
  public int update(final Quality quality) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity into the update statement and returns the number of rows SQLite
      // changed; the finally block commits before the count reaches the caller.
      _total +=__updateAdapterOfQuality.handle(quality);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // The id parameter is matched against funcId, not against the id key. The arguments are bound
  // once here, so every subscription reruns the same query; the statement goes back to
  // RoomSQLiteQuery's pool only when the Callable is finalized.
  @Override
  public Single<Quality> queryRx(final long id, final int funcType) {
    final String _sql = "SELECT * FROM qualityinfo WHERE funcId = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, funcType);
    return RxRoom.createSingle(new Callable<Quality>() {
      @Override
      public Quality call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is mapped, and with no ORDER BY, which of several matches comes
          // first is up to SQLite. A Single cannot emit null, so no match becomes an
          // EmptyResultSetException error.
          final Quality _result = _cursor.moveToFirst() ? __entityQuality(_cursor) : null;
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Null when no row matches.
  @Override
  public Quality query(final long id, final int funcType) {
    final String _sql = "SELECT * FROM qualityinfo WHERE funcId = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, funcType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityQuality(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The three arguments are the funcIds of up to three cells; rows of any of them come back.
  @Override
  public Single<List<Quality>> queryIdsRx(final long id, final long userid, final long aiid) {
    // IN is a membership test, so the arguments (5, 5, 9) return each row with funcId 5 or 9 once.
    final String _sql = "SELECT * FROM qualityinfo WHERE funcId IN (?, ?, ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, aiid);
    return RxRoom.createSingle(new Callable<List<Quality>>() {
      @Override
      public List<Quality> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With no match the Single succeeds with an empty list rather than failing.
          final List<Quality> _result = new ArrayList<Quality>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityQuality(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps the cursor's current row. Column indexes are looked up by name on each call, so a missing
  // column throws IllegalArgumentException, and queryIdsRx repeats the six lookups for every row.
  private Quality __entityQuality(Cursor _cursor) {
    final Quality _entity = new Quality();
    _entity.id = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
    _entity.funcId = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "funcId"));
    _entity.type = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type"));
    _entity.hq = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "hq"));
    _entity.sq = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sq"));
    _entity.hires = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "hires"));
    return _entity;
  }

  // Empty because every column maps to a plain long or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
