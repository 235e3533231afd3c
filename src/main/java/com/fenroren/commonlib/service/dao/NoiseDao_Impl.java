/*
 * Implements the noise row storage calls synchronously against the noiseinfo table, whose rows
 * carry an id, an nid and an islock flag. Insert, update and clear each run one reused statement
 * inside their own transaction. The three queries read a cursor into NoiseModel objects and close
 * the cursor and release the query in finally. The shared statements and the insertion adapter are
 * created once in the constructor and handed out per call, so every acquire is paired with a
 * release.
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

import com.fenroren.commonlib.bean.db.NoiseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoiseDao_Impl implements NoiseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NoiseModel> __insertionAdapterOfNoiseModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public NoiseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoiseModel = new EntityInsertionAdapter<NoiseModel>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, leaving the id for the database to assign;
        // OR ABORT turns a constraint clash into an exception.
        return "INSERT OR ABORT INTO `noiseinfo` (`id`,`nid`,`islock`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoiseModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        // islock is stored as a number; queryLockNoiseModel selects only rows where it equals 1.
        stmt.bindLong(3, value.getIslock());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by id only, so the model's id must be that of an existing row; nid and islock
        // are the only columns changed.
        final String _query = "UPDATE noiseinfo SET nid = ?, islock = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row in the table.
        final String _query = "DELETE FROM noiseinfo";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NoiseModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoiseModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NoiseModel model) {
    __db.assertNotSuspendingTransaction();
    // The values are bound in SET order, nid and then islock, with id last for the WHERE; the
    // finally block releases the statement for reuse even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, model.getNid());
    _argIndex = 2;
    _stmt.bindLong(_argIndex, model.getIslock());
    _argIndex = 3;
    _stmt.bindLong(_argIndex, model.getId());
    __db.beginTransaction();
    try {
      // An id with no row updates nothing and does not throw; the affected-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public NoiseModel queryNoiseModel(final int nid) {
    // When an nid is stored in several rows, only the one with the highest id is returned; for
    // example, ids 4 and 9 with the same nid yield row 9.
    final String _sql = "SELECT * FROM noiseinfo WHERE nid = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfIslock = CursorUtil.getColumnIndexOrThrow(_cursor, "islock");
      final NoiseModel _result;
      // moveToFirst is false on an empty result, so the method returns null rather than throwing,
      // and callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new NoiseModel();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setNid(_cursor.getInt(_cursorIndexOfNid));
        _result.setIslock(_cursor.getInt(_cursorIndexOfIslock));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NoiseModel> queryLockNoiseModels(final int nid0, final int nid1, final int nid2) {
    // Returns every row whose nid equals any of the three arguments, in no guaranteed order. The
    // result is not limited to three rows and is not filtered by islock; passing the same value
    // twice just repeats it in the IN list.
    final String _sql = "SELECT * FROM noiseinfo WHERE nid IN (?, ?, ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid0);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nid1);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nid2);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfIslock = CursorUtil.getColumnIndexOrThrow(_cursor, "islock");
      final List<NoiseModel> _result = new ArrayList<NoiseModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoiseModel _item;
        _item = new NoiseModel();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNid(_cursor.getInt(_cursorIndexOfNid));
        _item.setIslock(_cursor.getInt(_cursorIndexOfIslock));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NoiseModel> queryLockNoiseModel() {
    // Only rows whose islock is exactly 1 are returned; 0, 2 or any other value is excluded.
    final String _sql = "SELECT * FROM noiseinfo WHERE islock = 1";
    // No arguments are bound, but the query object still comes from the pool and must be released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfIslock = CursorUtil.getColumnIndexOrThrow(_cursor, "islock");
      final List<NoiseModel> _result = new ArrayList<NoiseModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoiseModel _item;
        _item = new NoiseModel();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNid(_cursor.getInt(_cursorIndexOfNid));
        _item.setIslock(_cursor.getInt(_cursorIndexOfIslock));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound, but the statement is acquired and released just like the parameterised
    // ones.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
