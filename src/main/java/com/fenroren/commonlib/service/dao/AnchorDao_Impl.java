/*
 * Implements AnchorDao on a Room RoomDatabase against the anchorinfo table, whose rows hold id,
 * aid, uid and anchor. The insert and the table-wide clear run as shared, reused statements inside
 * a transaction, which is rolled back if the statement throws. The two lookups bind their int keys
 * to a pooled query, map the first cursor row into a new AnchorModel and return null when nothing
 * matches. Cursors and pooled queries are released in finally blocks.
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

import com.fenroren.commonlib.bean.db.AnchorModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnchorDao_Impl implements AnchorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AnchorModel> __insertionAdapterOfAnchorModel;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public AnchorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnchorModel = new EntityInsertionAdapter<AnchorModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL rather than as 0; under OR ABORT, a constraint
        // clash throws and rolls back the insert transaction.
        return "INSERT OR ABORT INTO `anchorinfo` (`id`,`aid`,`uid`,`anchor`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnchorModel value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.aid);
        stmt.bindLong(3, value.uid);
        // anchor is the only nullable field; a null value is bound as SQL NULL.
        if (value.anchor == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.anchor);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in anchorinfo is removed.
        final String _query = "DELETE FROM anchorinfo";
        return _query;
      }
    };
  }

  @Override
  public void insert(AnchorModel anchorModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnchorModel.insert(anchorModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it goes back
    // for reuse even if the delete throws.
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

  @Override
  public AnchorModel queryAnchorModel(int uid, int aid) {
    // uid binds to index 1 and aid to index 2, in the same order as the WHERE clause.
    final String _sql = "SELECT * FROM anchorinfo WHERE uid=? AND aid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, aid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
      final AnchorModel _result;
      // Only the first matching row is returned; no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new AnchorModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.aid = _cursor.getInt(_cursorIndexOfAid);
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfAnchor)) {
          _result.anchor = null;
        } else {
          _result.anchor = _cursor.getString(_cursorIndexOfAnchor);
        }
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
  public AnchorModel queryAnchorModel(int aid) {
    // Matches on aid alone, so if rows for several uid values share an aid, the first row the
    // cursor yields is returned; with no ORDER BY, the query does not fix which row that is.
    final String _sql = "SELECT * FROM anchorinfo WHERE aid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
      final AnchorModel _result;
      if(_cursor.moveToFirst()) {
        _result = new AnchorModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.aid = _cursor.getInt(_cursorIndexOfAid);
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfAnchor)) {
          _result.anchor = null;
        } else {
          _result.anchor = _cursor.getString(_cursorIndexOfAnchor);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // id, aid and uid are ints and anchor is a String, so no converters are needed.
    return Collections.emptyList();
  }
}
