/*
 * Implements AlarmInfoDao on a Room RoomDatabase against the alarminfo table, mapping each
 * AlarmInfoModel field to one column. The constructor builds four reusable statements (insert,
 * delete by id, update by id, and delete by tag and nid) that all run on the one database handle.
 * Each write method runs one of these statements inside a begin, mark-successful and end
 * transaction, so an exception rolls the write back. Each read method takes a pooled
 * RoomSQLiteQuery, binds its arguments, reads the cursor by column name into new models, and
 * closes the cursor and releases the query in finally.
 */
package com.fenroren.commonlib.service.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenroren.commonlib.bean.db.AlarmInfoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmInfoDao_Impl implements AlarmInfoDao {
  // The one handle every adapter, shared statement and query here runs against, so the
  // transactions opened on it also cover the adapter statements.
  private final RoomDatabase __db;

  // Compiled once and reused by every insert call; createQuery below shows how an id of 0 is
  // handled.
  private final EntityInsertionAdapter<AlarmInfoModel> __insertionAdapterOfAlarmInfoModel;

  private final EntityDeletionOrUpdateAdapter<AlarmInfoModel> __deletionAdapterOfAlarmInfoModel;

  private final EntityDeletionOrUpdateAdapter<AlarmInfoModel> __updateAdapterOfAlarmInfoModel;

  // Holds the tag and nid delete; acquire hands out its statement, and release must follow so that
  // later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTagAndId;

  public AlarmInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarmInfoModel = new EntityInsertionAdapter<AlarmInfoModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a fresh model with id 0 is not inserted
        // with a literal 0 key, while an id of 7 goes in as 7. OR ABORT makes a constraint clash,
        // such as an existing row with id 7, throw and abort the statement.
        return "INSERT OR ABORT INTO `alarminfo` (`id`,`nid`,`tag`,`handler`,`hour`,`minute`,`second`,`day_of_week`,`status`,`taggier_time`,`alarmAssociatedId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmInfoModel value) {
        // Bind indexes follow the column list in createQuery, from 1 for id through 11 for
        // alarmAssociatedId; reordering one side without the other writes values into the wrong
        // columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getNid());
        // Null strings are bound with bindNull and stored as SQL NULL; bindString is used only for
        // non-null tag and handler text.
        if (value.getTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTag());
        }
        if (value.getHanlder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHanlder());
        }
        stmt.bindLong(5, value.getHour());
        stmt.bindLong(6, value.getMinute());
        stmt.bindLong(7, value.getSecond());
        stmt.bindLong(8, value.getDay_of_week());
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getTaggier_time());
        stmt.bindLong(11, value.getAlarmAssociatedId());
      }
    };
    this.__deletionAdapterOfAlarmInfoModel = new EntityDeletionOrUpdateAdapter<AlarmInfoModel>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key identifies the row, so the model's other fields are ignored; an id
        // that matches no row deletes nothing and raises no error.
        return "DELETE FROM `alarminfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmInfoModel value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfAlarmInfoModel = new EntityDeletionOrUpdateAdapter<AlarmInfoModel>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the model, so a partly filled model overwrites the stored
        // fields with whatever it holds.
        return "UPDATE OR ABORT `alarminfo` SET `id` = ?,`nid` = ?,`tag` = ?,`handler` = ?,`hour` = ?,`minute` = ?,`second` = ?,`day_of_week` = ?,`status` = ?,`taggier_time` = ?,`alarmAssociatedId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmInfoModel value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getNid());
        if (value.getTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTag());
        }
        if (value.getHanlder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHanlder());
        }
        stmt.bindLong(5, value.getHour());
        stmt.bindLong(6, value.getMinute());
        stmt.bindLong(7, value.getSecond());
        stmt.bindLong(8, value.getDay_of_week());
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getTaggier_time());
        stmt.bindLong(11, value.getAlarmAssociatedId());
        // The twelfth placeholder is the WHERE id, bound to the same value as index 1, so the key
        // itself never changes; if no row has that id, nothing is updated.
        stmt.bindLong(12, value.id);
      }
    };
    this.__preparedStmtOfDeleteByTagAndId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the entity adapters, this statement matches on tag and nid rather than the key,
        // so one call can remove several rows.
        final String _query = "DELETE FROM alarminfo WHERE tag=? AND nid=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(AlarmInfoModel aModel) {
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    try {
      __insertionAdapterOfAlarmInfoModel.insert(aModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AlarmInfoModel aModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model's id and runs the delete by key.
      __deletionAdapterOfAlarmInfoModel.handle(aModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AlarmInfoModel alarmInfoModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all columns and then the id for the WHERE clause.
      __updateAdapterOfAlarmInfoModel.handle(alarmInfoModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByTagAndId(String tag, long nid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in finally even when the delete
    // throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTagAndId.acquire();
    int _argIndex = 1;
    // A null tag binds SQL NULL; tag=NULL is never true in SQLite, so no row is deleted and 0 is
    // returned.
    if (tag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tag);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, nid);
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of rows removed, for example 2 when two rows share
      // the tag and nid; that count is returned once the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTagAndId.release(_stmt);
    }
  }

  @Override
  public List<AlarmInfoModel> queryAll() {
    final String _sql = "SELECT * FROM alarminfo";
    // Takes a query with zero bind arguments from Room's pool; it goes back to the pool through
    // release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name once before the loop, so the column order of SELECT * does not
      // matter; a missing column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfHanlder = CursorUtil.getColumnIndexOrThrow(_cursor, "handler");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_week");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTaggierTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taggier_time");
      final int _cursorIndexOfAlarmAssociatedId = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmAssociatedId");
      // The list is sized from the row count; an empty table yields an empty list, never null.
      final List<AlarmInfoModel> _result = new ArrayList<AlarmInfoModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmInfoModel _item;
        _item = new AlarmInfoModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final long _tmpNid;
        _tmpNid = _cursor.getLong(_cursorIndexOfNid);
        _item.setNid(_tmpNid);
        final String _tmpTag;
        // Null tag and handler cells stay null in the model instead of being read through
        // getString.
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        final String _tmpHanlder;
        if (_cursor.isNull(_cursorIndexOfHanlder)) {
          _tmpHanlder = null;
        } else {
          _tmpHanlder = _cursor.getString(_cursorIndexOfHanlder);
        }
        _item.setHanlder(_tmpHanlder);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        _item.setHour(_tmpHour);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        _item.setMinute(_tmpMinute);
        final int _tmpSecond;
        _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
        _item.setSecond(_tmpSecond);
        final int _tmpDay_of_week;
        _tmpDay_of_week = _cursor.getInt(_cursorIndexOfDayOfWeek);
        _item.setDay_of_week(_tmpDay_of_week);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final long _tmpTaggier_time;
        _tmpTaggier_time = _cursor.getLong(_cursorIndexOfTaggierTime);
        _item.setTaggier_time(_tmpTaggier_time);
        final long _tmpAlarmAssociatedId;
        _tmpAlarmAssociatedId = _cursor.getLong(_cursorIndexOfAlarmAssociatedId);
        _item.setAlarmAssociatedId(_tmpAlarmAssociatedId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AlarmInfoModel queryByTagAndID(String tag, long nid) {
    final String _sql = "SELECT * FROM alarminfo WHERE tag=? AND nid=?";
    // Two placeholders: tag at index 1 and nid at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in deleteByTagAndId, a null tag matches no row, so the method then returns null.
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfHanlder = CursorUtil.getColumnIndexOrThrow(_cursor, "handler");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_week");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTaggierTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taggier_time");
      final int _cursorIndexOfAlarmAssociatedId = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmAssociatedId");
      final AlarmInfoModel _result;
      // Only the first matching row is mapped and any further matches are ignored; no match yields
      // null, so callers must handle null.
      if(_cursor.moveToFirst()) {
        _result = new AlarmInfoModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final long _tmpNid;
        _tmpNid = _cursor.getLong(_cursorIndexOfNid);
        _result.setNid(_tmpNid);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _result.setTag(_tmpTag);
        final String _tmpHanlder;
        if (_cursor.isNull(_cursorIndexOfHanlder)) {
          _tmpHanlder = null;
        } else {
          _tmpHanlder = _cursor.getString(_cursorIndexOfHanlder);
        }
        _result.setHanlder(_tmpHanlder);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        _result.setHour(_tmpHour);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        _result.setMinute(_tmpMinute);
        final int _tmpSecond;
        _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
        _result.setSecond(_tmpSecond);
        final int _tmpDay_of_week;
        _tmpDay_of_week = _cursor.getInt(_cursorIndexOfDayOfWeek);
        _result.setDay_of_week(_tmpDay_of_week);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final long _tmpTaggier_time;
        _tmpTaggier_time = _cursor.getLong(_cursorIndexOfTaggierTime);
        _result.setTaggier_time(_tmpTaggier_time);
        final long _tmpAlarmAssociatedId;
        _tmpAlarmAssociatedId = _cursor.getLong(_cursorIndexOfAlarmAssociatedId);
        _result.setAlarmAssociatedId(_tmpAlarmAssociatedId);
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
    // Every column maps to a primitive or a String, so no type converters are required.
    return Collections.emptyList();
  }
}
