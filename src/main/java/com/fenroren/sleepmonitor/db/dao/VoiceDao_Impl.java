/*
 * Implements the voice DAO over a Room database. Its writes use insert, delete and delete-all
 * statements built once in the constructor. Each write runs inside a transaction that commits only
 * if the statement returns without throwing. Its reads bind arguments into a pooled query, look up
 * each column index by name, then copy every row into a new VoiceModel, mapping a SQL NULL file
 * path to null. Cursors and pooled statements are released in finally blocks, so they are returned
 * even when mapping throws.
 */
package com.fenroren.sleepmonitor.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenroren.sleepmonitor.db.model.VoiceModel;

import java.util.ArrayList;
import java.util.List;

public final class VoiceDao_Impl implements VoiceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VoiceModel> __insertionAdapterOfVoiceModel;

  private final EntityDeletionOrUpdateAdapter<VoiceModel> __deletionAdapterOfVoiceModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the seven columns of a VoiceModel in the order the INSERT lists them.
    this.__insertionAdapterOfVoiceModel = new EntityInsertionAdapter<VoiceModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id; a non-zero id
        // is inserted as given. With INSERT OR ABORT, an id that already exists makes the
        // statement fail instead of replacing the row.
        return "INSERT OR ABORT INTO `voiceinfo` (`id`,`start_time`,`voice_type`,`c_value`,`voice_id`,`file_path`,`voice_len`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceModel value) {
        // Bind positions 1 to 7 must stay in step with the column order in createQuery; adding or
        // reordering a column means changing both.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.startTime);
        stmt.bindLong(3, value.voiceType);
        stmt.bindLong(4, value.cValue);
        stmt.bindLong(5, value.voiceId);
        // filePath is the only reference-typed column, so it is the only one that can be bound as
        // NULL.
        if (value.filePath == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.filePath);
        }
        stmt.bindLong(7, value.voiceLen);
      }
    };
    // Only id is bound, so a model whose other fields differ from the stored row still deletes
    // that row.
    this.__deletionAdapterOfVoiceModel = new EntityDeletionOrUpdateAdapter<VoiceModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `voiceinfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceModel value) {
        stmt.bindLong(1, value.id);
      }
    };
    // One compiled statement is shared across calls; deleteAll must pair every acquire with a
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM voiceinfo";
        return _query;
      }
    };
  }

  @Override
  public void insert(VoiceModel info) {
    // Fails fast if this blocking call is made while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoiceModel.insert(info);
      // Marking success before endTransaction makes the insert commit; if insert throws, this line
      // is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(VoiceModel info) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is 0 when no row has that id.
      _total +=__deletionAdapterOfVoiceModel.handle(info);
      __db.setTransactionSuccessful();
      // The count is computed before the finally block runs, so the transaction still ends after
      // the return value is fixed.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after the
    // transaction ends, in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, which is 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public VoiceModel query(int voiceId) {
    final String _sql = "SELECT * FROM voiceinfo WHERE voice_id = ?";
    // Takes a pooled query with one argument slot; it is released in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, voiceId);
    __db.assertNotSuspendingTransaction();
    // Runs without a cancellation signal and without copying the cursor, so the cursor must stay
    // open while rows are read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the table lacks any of these columns, rather than reading from index -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfVoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_type");
      final int _cursorIndexOfCValue = CursorUtil.getColumnIndexOrThrow(_cursor, "c_value");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfVoiceLen = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_len");
      final VoiceModel _result;
      // voice_id is not the key, so if several rows match, only the first row the cursor yields is
      // mapped; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new VoiceModel();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.voiceType = _cursor.getInt(_cursorIndexOfVoiceType);
        _result.cValue = _cursor.getInt(_cursorIndexOfCValue);
        _result.voiceId = _cursor.getInt(_cursorIndexOfVoiceId);
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _result.filePath = null;
        } else {
          _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.voiceLen = _cursor.getInt(_cursorIndexOfVoiceLen);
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
  public List<VoiceModel> queryAll() {
    final String _sql = "SELECT * FROM voiceinfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfVoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_type");
      final int _cursorIndexOfCValue = CursorUtil.getColumnIndexOrThrow(_cursor, "c_value");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfVoiceLen = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_len");
      // Presizes the list to the row count; an empty table gives an empty list, never null.
      final List<VoiceModel> _result = new ArrayList<VoiceModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final VoiceModel _item;
        _item = new VoiceModel();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.voiceType = _cursor.getInt(_cursorIndexOfVoiceType);
        _item.cValue = _cursor.getInt(_cursorIndexOfCValue);
        _item.voiceId = _cursor.getInt(_cursorIndexOfVoiceId);
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.voiceLen = _cursor.getInt(_cursorIndexOfVoiceLen);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
