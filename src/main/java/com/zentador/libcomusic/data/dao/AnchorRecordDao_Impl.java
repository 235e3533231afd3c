/*
 * Runs the anchor-record table on a Room database, wrapping each write in its own transaction.
 * Insert and update bind the record's four columns through their adapters, and delete borrows one
 * shared prepared statement per call. Rows are looked up and deleted by the funcId and type pair
 * but updated by id, so a record must come from query before update can find its row.
 */
package com.zentador.libcomusic.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zentador.libcomusic.data.entity.AnchorRecord;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnchorRecordDao_Impl implements AnchorRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AnchorRecord> __insertionAdapterOfAnchorRecord;

  private final EntityDeletionOrUpdateAdapter<AnchorRecord> __updateAdapterOfAnchorRecord;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AnchorRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnchorRecord = new EntityInsertionAdapter<AnchorRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, so a new record is stored without an
        // explicit id. The record's own id field is not filled in afterwards and stays 0.
        return "INSERT OR ABORT INTO `anchorrecord` (`id`,`funcId`,`type`,`aiId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnchorRecord value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.funcId);
        stmt.bindLong(3, value.type);
        stmt.bindLong(4, value.aiId);
      }
    };
    this.__updateAdapterOfAnchorRecord = new EntityDeletionOrUpdateAdapter<AnchorRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `anchorrecord` SET `id` = ?,`funcId` = ?,`type` = ?,`aiId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnchorRecord value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.funcId);
        stmt.bindLong(3, value.type);
        stmt.bindLong(4, value.aiId);
        // The id is bound a second time for the WHERE clause. With an id of 0, as on a record that
        // was only inserted, no row matches and the update changes nothing.
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM anchorrecord WHERE funcId = ? AND type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AnchorRecord record) {
    // Checked before any database work in each of the four methods, which all run synchronously on
    // the caller's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnchorRecord.insert(record);
      // Marked successful only after the insert returns; if it throws, endTransaction in finally
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AnchorRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAnchorRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long funcId, final int type) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction and handed back in
    // finally, so a failed delete does not keep it from the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, funcId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Null when no row matches.
  @Override
  public AnchorRecord query(final long funcId, final int type) {
    final String _sql = "SELECT * FROM anchorrecord WHERE funcId = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, funcId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "funcId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAiId = CursorUtil.getColumnIndexOrThrow(_cursor, "aiId");
      final AnchorRecord _result;
      // Only the first row the cursor yields is mapped, even if several rows share the same pair.
      if(_cursor.moveToFirst()) {
        final long _tmpFuncId = _cursor.getLong(_cursorIndexOfFuncId);
        final int _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpAiId = _cursor.getLong(_cursorIndexOfAiId);
        _result = new AnchorRecord(_tmpFuncId,_tmpType,_tmpAiId);
        // id is not a constructor argument, so it is set from the row after construction.
        _result.id = _cursor.getLong(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and query are both released in finally, so a column lookup that throws still frees
      // them.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
