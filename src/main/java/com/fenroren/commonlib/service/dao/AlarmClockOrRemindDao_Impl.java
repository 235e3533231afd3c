/*
 * Stores AlarmClockOrRemindModel objects as rows of the clock_or_remind table and reads them back,
 * using the RoomDatabase passed to the constructor. Writes go through three statement adapters
 * built once in the constructor, each pairing a SQL string with a bind method that copies model
 * fields into numbered placeholders. insert, batchInsert, update and delete each wrap a single
 * adapter call in a transaction on the shared database. Reads bind their arguments into a pooled
 * query, find every column by name, copy each row into a new model, and close the cursor and
 * release the query in finally. Boolean fields are stored as 1 or 0, and the three string fields
 * may be NULL.
 */
package com.fenroren.commonlib.service.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method runs synchronously on the calling thread and reaches the database before returning,
 * so the caller decides which thread does the work. Model fields are read and written directly,
 * with no getters or setters in between.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmClockOrRemindDao_Impl implements AlarmClockOrRemindDao {
  // The one database handle shared by the three adapters and every query method; write
  // transactions are opened and closed on it around each adapter call.
  private final RoomDatabase __db;

  // Turns a model into an INSERT OR REPLACE statement; used by both insert and batchInsert, so a
  // change to its column list or bind order affects both.
  private final EntityInsertionAdapter<AlarmClockOrRemindModel> __insertionAdapterOfAlarmClockOrRemindModel;

  // Removes a row matched only by its id; no other field of the model passed in takes part in the
  // delete.
  private final EntityDeletionOrUpdateAdapter<AlarmClockOrRemindModel> __deletionAdapterOfAlarmClockOrRemindModel;

  // Rewrites every column of the row whose id matches the model's id; binds the same eighteen
  // values as the insertion adapter, plus the id once more for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<AlarmClockOrRemindModel> __updateAdapterOfAlarmClockOrRemindModel;

  // The three adapters are created once here and reused for every later call. Each adapter's
  // createQuery column list and its bind positions must stay in the same order, because
  // placeholders are matched by position and not by name.
  public AlarmClockOrRemindDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarmClockOrRemindModel = new EntityInsertionAdapter<AlarmClockOrRemindModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a model that has never been saved (id 0)
        // gets a key chosen by the database. A nonzero id is inserted as given, and OR REPLACE
        // makes an existing row with that id be deleted and replaced, not rejected. For example,
        // id 0 produces a new row, while id 5 when row 5 already exists overwrites row 5 entirely.
        return "INSERT OR REPLACE INTO `clock_or_remind` (`id`,`type`,`is_open`,`clock_time_hour`,`clock_time_minute`,`clock_time`,`repeat_type`,`repeat_json`,`ring_info`,`ring_music_volume`,`vibrate`,`create_time`,`update_time`,`remark`,`no_pain_wake_time`,`alarm_delay_time`,`always_play_outside_sound`,`hard_mode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmClockOrRemindModel value) {
        // Position 1 is the id that nullif examines; positions 2 to 18 follow the column list in
        // createQuery, one field per placeholder.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.type);
        // SQLite has no boolean type, so true is written as 1 and false as 0; the read methods map
        // any nonzero value back to true.
        final int _tmp = value.isOpen ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.clockTimeHour);
        stmt.bindLong(5, value.clockTimeMinute);
        stmt.bindLong(6, value.clockTime);
        stmt.bindLong(7, value.repeatType);
        // A null string has to be bound with bindNull, because bindString does not take null; the
        // column then holds SQL NULL, and the read methods turn it back into a Java null.
        if (value.repeatJson == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.repeatJson);
        }
        if (value.ringInfo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ringInfo);
        }
        stmt.bindLong(10, value.ringMusicVolume);
        final int _tmp_1 = value.vibrate ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // Both timestamps are written exactly as the model holds them; nothing here fills in or
        // refreshes createTime or updateTime, so the caller must set them before saving.
        stmt.bindLong(12, value.createTime);
        stmt.bindLong(13, value.updateTime);
        if (value.remark == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.remark);
        }
        // noPainWakeTime and alarmDelayTime are bound as whole numbers with no unit conversion;
        // the read methods load them back with getInt, so values beyond int range would not come
        // back intact.
        stmt.bindLong(15, value.noPainWakeTime);
        stmt.bindLong(16, value.alarmDelayTime);
        final int _tmp_2 = value.alwaysPlayOutsideSound ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3 = value.hardMode ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
      }
    };
    this.__deletionAdapterOfAlarmClockOrRemindModel = new EntityDeletionOrUpdateAdapter<AlarmClockOrRemindModel>(__db) {
      @Override
      public String createQuery() {
        // The deletion is keyed only by the primary key, so two model objects with the same id
        // delete the same row.
        return "DELETE FROM `clock_or_remind` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmClockOrRemindModel value) {
        // Only the id is bound; if no row has this id, the statement changes nothing and no error
        // is raised.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfAlarmClockOrRemindModel = new EntityDeletionOrUpdateAdapter<AlarmClockOrRemindModel>(__db) {
      @Override
      public String createQuery() {
        // SET includes id as well as the other columns, and WHERE matches the old id. OR ABORT
        // means a constraint failure stops this statement and raises an error, not a silent skip.
        // A model whose id matches no row changes nothing.
        return "UPDATE OR ABORT `clock_or_remind` SET `id` = ?,`type` = ?,`is_open` = ?,`clock_time_hour` = ?,`clock_time_minute` = ?,`clock_time` = ?,`repeat_type` = ?,`repeat_json` = ?,`ring_info` = ?,`ring_music_volume` = ?,`vibrate` = ?,`create_time` = ?,`update_time` = ?,`remark` = ?,`no_pain_wake_time` = ?,`alarm_delay_time` = ?,`always_play_outside_sound` = ?,`hard_mode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmClockOrRemindModel value) {
        // Positions 1 to 18 repeat the insertion adapter's binding order exactly, so the two
        // adapters must be edited together whenever a column is added or renamed.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.type);
        final int _tmp = value.isOpen ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.clockTimeHour);
        stmt.bindLong(5, value.clockTimeMinute);
        stmt.bindLong(6, value.clockTime);
        stmt.bindLong(7, value.repeatType);
        if (value.repeatJson == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.repeatJson);
        }
        if (value.ringInfo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ringInfo);
        }
        stmt.bindLong(10, value.ringMusicVolume);
        final int _tmp_1 = value.vibrate ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        stmt.bindLong(12, value.createTime);
        stmt.bindLong(13, value.updateTime);
        if (value.remark == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.remark);
        }
        stmt.bindLong(15, value.noPainWakeTime);
        stmt.bindLong(16, value.alarmDelayTime);
        final int _tmp_2 = value.alwaysPlayOutsideSound ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3 = value.hardMode ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        // Position 19 fills the WHERE placeholder. Because it is the same value as position 1, the
        // row keeps its id: a model with id 7 sets id = 7 WHERE id = 7.
        stmt.bindLong(19, value.id);
      }
    };
  }

  // Saves one model and returns the row id SQLite reports for the insert. Since OR REPLACE is
  // used, saving an existing id replaces that row and does not create a second one.
  @Override
  public long insert(AlarmClockOrRemindModel model) {
    // Room's guard against running this blocking call while a suspending transaction is active on
    // the thread; it throws before any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For a model with id 0, the returned value is the key the database assigned. The model's
      // own id field is not updated here, so callers that need the new key must take it from this
      // return value.
      long _result = __insertionAdapterOfAlarmClockOrRemindModel.insertAndReturnId(model);
      // Marking success only after the insert returns means an exception thrown by the insert
      // skips this line, so endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs in finally so the transaction is closed on both success and failure;
      // it commits only if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  // Inserts all given models inside one transaction, so either all of them are written or, if any
  // insert throws, none are. Each model follows the same rules as insert: id 0 gets a new key, and
  // an existing id replaces its row. An empty argument list writes nothing.
  @Override
  public void batchInsert(AlarmClockOrRemindModel... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the same compiled INSERT once per model in array order; if one model
      // replaces a row written earlier in the same call, the later model wins.
      __insertionAdapterOfAlarmClockOrRemindModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals model.id inside a transaction; calling it for a model that was
  // never saved, or was already deleted, leaves the table unchanged.
  @Override
  public void delete(AlarmClockOrRemindModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model's id into the DELETE and runs it once; the count of affected rows
      // it produces is not passed on to the caller.
      __deletionAdapterOfAlarmClockOrRemindModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every stored column of the row with model.id using the model's current field
  // values, so fields the caller left at default values are written as those defaults. The method
  // does not report whether any row matched.
  @Override
  public void update(AlarmClockOrRemindModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any constraint failure raised under OR ABORT propagates from here, skips
      // setTransactionSuccessful, and leaves the table as it was.
      __updateAdapterOfAlarmClockOrRemindModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads the single row whose primary key equals dbId, or returns null when there is none; for
  // example, dbId 0 finds nothing if keys were assigned by the database.
  @Override
  public AlarmClockOrRemindModel queryByDbId(long dbId) {
    final String _sql = "SELECT * FROM clock_or_remind WHERE id = ?";
    // acquire takes a statement from Room's shared pool sized for one argument; it must be handed
    // back with release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dbId);
    __db.assertNotSuspendingTransaction();
    // The query runs without a cancellation signal; the false argument tells DBUtil not to copy
    // the cursor into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the table's column order does not matter here. A column
      // missing from the result makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
      final int _cursorIndexOfClockTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time_hour");
      final int _cursorIndexOfClockTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time_minute");
      final int _cursorIndexOfClockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_type");
      final int _cursorIndexOfRepeatJson = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_json");
      final int _cursorIndexOfRingInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ring_info");
      final int _cursorIndexOfRingMusicVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ring_music_volume");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfNoPainWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "no_pain_wake_time");
      final int _cursorIndexOfAlarmDelayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_delay_time");
      final int _cursorIndexOfAlwaysPlayOutsideSound = CursorUtil.getColumnIndexOrThrow(_cursor, "always_play_outside_sound");
      final int _cursorIndexOfHardMode = CursorUtil.getColumnIndexOrThrow(_cursor, "hard_mode");
      final AlarmClockOrRemindModel _result;
      // moveToFirst is false for an empty result, which is the only way this method returns null;
      // at most one row can match because id is the key that inserts and replaces rows.
      if(_cursor.moveToFirst()) {
        _result = new AlarmClockOrRemindModel();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
        // Any nonzero stored value becomes true, so a column holding 2 would also read as open.
        _result.isOpen = _tmp != 0;
        _result.clockTimeHour = _cursor.getInt(_cursorIndexOfClockTimeHour);
        _result.clockTimeMinute = _cursor.getInt(_cursorIndexOfClockTimeMinute);
        // clockTime is read as a long, while clockTimeHour and clockTimeMinute are ints; all three
        // are stored independently and nothing here checks that they agree.
        _result.clockTime = _cursor.getLong(_cursorIndexOfClockTime);
        _result.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        // isNull is checked first so a NULL column gives a null field and not an empty or
        // converted value.
        if (_cursor.isNull(_cursorIndexOfRepeatJson)) {
          _result.repeatJson = null;
        } else {
          _result.repeatJson = _cursor.getString(_cursorIndexOfRepeatJson);
        }
        if (_cursor.isNull(_cursorIndexOfRingInfo)) {
          _result.ringInfo = null;
        } else {
          _result.ringInfo = _cursor.getString(_cursorIndexOfRingInfo);
        }
        // ringMusicVolume comes back exactly as stored; no range is enforced on write or on read.
        _result.ringMusicVolume = _cursor.getInt(_cursorIndexOfRingMusicVolume);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVibrate);
        _result.vibrate = _tmp_1 != 0;
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _result.remark = null;
        } else {
          _result.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.noPainWakeTime = _cursor.getInt(_cursorIndexOfNoPainWakeTime);
        _result.alarmDelayTime = _cursor.getInt(_cursorIndexOfAlarmDelayTime);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAlwaysPlayOutsideSound);
        _result.alwaysPlayOutsideSound = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHardMode);
        _result.hardMode = _tmp_3 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then returning the statement to the pool happens in finally, so
      // both occur even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one model with the given type, or null if none exists. The SQL has no ORDER BY or
  // LIMIT, so when several rows share the type, which one is returned depends on the order SQLite
  // yields rows.
  @Override
  public AlarmClockOrRemindModel queryOneByType(int type) {
    final String _sql = "SELECT * FROM clock_or_remind WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
      final int _cursorIndexOfClockTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time_hour");
      final int _cursorIndexOfClockTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time_minute");
      final int _cursorIndexOfClockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_type");
      final int _cursorIndexOfRepeatJson = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_json");
      final int _cursorIndexOfRingInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ring_info");
      final int _cursorIndexOfRingMusicVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ring_music_volume");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfNoPainWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "no_pain_wake_time");
      final int _cursorIndexOfAlarmDelayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_delay_time");
      final int _cursorIndexOfAlwaysPlayOutsideSound = CursorUtil.getColumnIndexOrThrow(_cursor, "always_play_outside_sound");
      final int _cursorIndexOfHardMode = CursorUtil.getColumnIndexOrThrow(_cursor, "hard_mode");
      final AlarmClockOrRemindModel _result;
      // Only the first row is read; the remaining matching rows are left unread and released when
      // the cursor closes.
      if(_cursor.moveToFirst()) {
        _result = new AlarmClockOrRemindModel();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
        _result.isOpen = _tmp != 0;
        _result.clockTimeHour = _cursor.getInt(_cursorIndexOfClockTimeHour);
        _result.clockTimeMinute = _cursor.getInt(_cursorIndexOfClockTimeMinute);
        _result.clockTime = _cursor.getLong(_cursorIndexOfClockTime);
        _result.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        if (_cursor.isNull(_cursorIndexOfRepeatJson)) {
          _result.repeatJson = null;
        } else {
          _result.repeatJson = _cursor.getString(_cursorIndexOfRepeatJson);
        }
        if (_cursor.isNull(_cursorIndexOfRingInfo)) {
          _result.ringInfo = null;
        } else {
          _result.ringInfo = _cursor.getString(_cursorIndexOfRingInfo);
        }
        _result.ringMusicVolume = _cursor.getInt(_cursorIndexOfRingMusicVolume);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVibrate);
        _result.vibrate = _tmp_1 != 0;
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _result.remark = null;
        } else {
          _result.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.noPainWakeTime = _cursor.getInt(_cursorIndexOfNoPainWakeTime);
        _result.alarmDelayTime = _cursor.getInt(_cursorIndexOfAlarmDelayTime);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAlwaysPlayOutsideSound);
        _result.alwaysPlayOutsideSound = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHardMode);
        _result.hardMode = _tmp_3 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with the given type as a list; the list is empty, not null, when nothing
  // matches.
  @Override
  public List<AlarmClockOrRemindModel> queryListByType(int type) {
    final String _sql = "SELECT * FROM clock_or_remind WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
      final int _cursorIndexOfClockTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time_hour");
      final int _cursorIndexOfClockTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time_minute");
      final int _cursorIndexOfClockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_type");
      final int _cursorIndexOfRepeatJson = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_json");
      final int _cursorIndexOfRingInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ring_info");
      final int _cursorIndexOfRingMusicVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ring_music_volume");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfNoPainWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "no_pain_wake_time");
      final int _cursorIndexOfAlarmDelayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_delay_time");
      final int _cursorIndexOfAlwaysPlayOutsideSound = CursorUtil.getColumnIndexOrThrow(_cursor, "always_play_outside_sound");
      final int _cursorIndexOfHardMode = CursorUtil.getColumnIndexOrThrow(_cursor, "hard_mode");
      // The list is sized to the cursor's row count up front, so adding the rows does not make it
      // grow; a count of 0 gives an empty list.
      final List<AlarmClockOrRemindModel> _result = new ArrayList<AlarmClockOrRemindModel>(_cursor.getCount());
      // A new cursor is positioned before the first row, so moveToNext both advances and tests for
      // the end; no row is skipped.
      while(_cursor.moveToNext()) {
        final AlarmClockOrRemindModel _item;
        // A fresh model is created for each row, so no two list entries share an object, and
        // changing one does not affect another.
        _item = new AlarmClockOrRemindModel();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
        _item.isOpen = _tmp != 0;
        _item.clockTimeHour = _cursor.getInt(_cursorIndexOfClockTimeHour);
        _item.clockTimeMinute = _cursor.getInt(_cursorIndexOfClockTimeMinute);
        _item.clockTime = _cursor.getLong(_cursorIndexOfClockTime);
        _item.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        if (_cursor.isNull(_cursorIndexOfRepeatJson)) {
          _item.repeatJson = null;
        } else {
          _item.repeatJson = _cursor.getString(_cursorIndexOfRepeatJson);
        }
        if (_cursor.isNull(_cursorIndexOfRingInfo)) {
          _item.ringInfo = null;
        } else {
          _item.ringInfo = _cursor.getString(_cursorIndexOfRingInfo);
        }
        _item.ringMusicVolume = _cursor.getInt(_cursorIndexOfRingMusicVolume);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVibrate);
        _item.vibrate = _tmp_1 != 0;
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.noPainWakeTime = _cursor.getInt(_cursorIndexOfNoPainWakeTime);
        _item.alarmDelayTime = _cursor.getInt(_cursorIndexOfAlarmDelayTime);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAlwaysPlayOutsideSound);
        _item.alwaysPlayOutsideSound = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHardMode);
        _item.hardMode = _tmp_3 != 0;
        // Rows are appended in cursor order; the SQL has no ORDER BY, so callers should not rely
        // on any particular order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every row of the table with no filter; the cost grows with table size, since every
  // column of every row is copied into a model.
  @Override
  public List<AlarmClockOrRemindModel> queryAll() {
    final String _sql = "SELECT * FROM clock_or_remind";
    // Zero arguments are requested because the SQL has no placeholders; the statement still comes
    // from the pool and is released below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
      final int _cursorIndexOfClockTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time_hour");
      final int _cursorIndexOfClockTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time_minute");
      final int _cursorIndexOfClockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_type");
      final int _cursorIndexOfRepeatJson = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_json");
      final int _cursorIndexOfRingInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ring_info");
      final int _cursorIndexOfRingMusicVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ring_music_volume");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfNoPainWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "no_pain_wake_time");
      final int _cursorIndexOfAlarmDelayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_delay_time");
      final int _cursorIndexOfAlwaysPlayOutsideSound = CursorUtil.getColumnIndexOrThrow(_cursor, "always_play_outside_sound");
      final int _cursorIndexOfHardMode = CursorUtil.getColumnIndexOrThrow(_cursor, "hard_mode");
      final List<AlarmClockOrRemindModel> _result = new ArrayList<AlarmClockOrRemindModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmClockOrRemindModel _item;
        _item = new AlarmClockOrRemindModel();
        // Every query method fills the model from the same eighteen columns with the same
        // conversions, so a new column needs a matching read in each of them as well as in both
        // bind methods.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
        _item.isOpen = _tmp != 0;
        _item.clockTimeHour = _cursor.getInt(_cursorIndexOfClockTimeHour);
        _item.clockTimeMinute = _cursor.getInt(_cursorIndexOfClockTimeMinute);
        _item.clockTime = _cursor.getLong(_cursorIndexOfClockTime);
        _item.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        if (_cursor.isNull(_cursorIndexOfRepeatJson)) {
          _item.repeatJson = null;
        } else {
          _item.repeatJson = _cursor.getString(_cursorIndexOfRepeatJson);
        }
        if (_cursor.isNull(_cursorIndexOfRingInfo)) {
          _item.ringInfo = null;
        } else {
          _item.ringInfo = _cursor.getString(_cursorIndexOfRingInfo);
        }
        _item.ringMusicVolume = _cursor.getInt(_cursorIndexOfRingMusicVolume);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVibrate);
        _item.vibrate = _tmp_1 != 0;
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.noPainWakeTime = _cursor.getInt(_cursorIndexOfNoPainWakeTime);
        _item.alarmDelayTime = _cursor.getInt(_cursorIndexOfAlarmDelayTime);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAlwaysPlayOutsideSound);
        _item.alwaysPlayOutsideSound = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHardMode);
        _item.hardMode = _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose is_open column is exactly 1, of any type.
  @Override
  public List<AlarmClockOrRemindModel> queryAllOpen() {
    // The literal 1 matches how the bind methods store true, so every row saved through this class
    // with isOpen true is selected and every row saved with false is left out.
    final String _sql = "SELECT * FROM clock_or_remind WHERE is_open = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
      final int _cursorIndexOfClockTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time_hour");
      final int _cursorIndexOfClockTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time_minute");
      final int _cursorIndexOfClockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_type");
      final int _cursorIndexOfRepeatJson = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_json");
      final int _cursorIndexOfRingInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ring_info");
      final int _cursorIndexOfRingMusicVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ring_music_volume");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfNoPainWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "no_pain_wake_time");
      final int _cursorIndexOfAlarmDelayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_delay_time");
      final int _cursorIndexOfAlwaysPlayOutsideSound = CursorUtil.getColumnIndexOrThrow(_cursor, "always_play_outside_sound");
      final int _cursorIndexOfHardMode = CursorUtil.getColumnIndexOrThrow(_cursor, "hard_mode");
      final List<AlarmClockOrRemindModel> _result = new ArrayList<AlarmClockOrRemindModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmClockOrRemindModel _item;
        _item = new AlarmClockOrRemindModel();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
        // Rows here were selected with is_open = 1, so this conversion gives true for each of
        // them.
        _item.isOpen = _tmp != 0;
        _item.clockTimeHour = _cursor.getInt(_cursorIndexOfClockTimeHour);
        _item.clockTimeMinute = _cursor.getInt(_cursorIndexOfClockTimeMinute);
        _item.clockTime = _cursor.getLong(_cursorIndexOfClockTime);
        _item.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        if (_cursor.isNull(_cursorIndexOfRepeatJson)) {
          _item.repeatJson = null;
        } else {
          _item.repeatJson = _cursor.getString(_cursorIndexOfRepeatJson);
        }
        if (_cursor.isNull(_cursorIndexOfRingInfo)) {
          _item.ringInfo = null;
        } else {
          _item.ringInfo = _cursor.getString(_cursorIndexOfRingInfo);
        }
        _item.ringMusicVolume = _cursor.getInt(_cursorIndexOfRingMusicVolume);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVibrate);
        _item.vibrate = _tmp_1 != 0;
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.noPainWakeTime = _cursor.getInt(_cursorIndexOfNoPainWakeTime);
        _item.alarmDelayTime = _cursor.getInt(_cursorIndexOfAlarmDelayTime);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAlwaysPlayOutsideSound);
        _item.alwaysPlayOutsideSound = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHardMode);
        _item.hardMode = _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the open rows of one type, matching both is_open = 1 and the given type; the result is
  // empty, not null, when nothing matches.
  @Override
  public List<AlarmClockOrRemindModel> queryAllOpenByType(int type) {
    final String _sql = "SELECT * FROM clock_or_remind WHERE is_open = 1 AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only the type is bound; the open condition is a literal in the SQL.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
      final int _cursorIndexOfClockTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time_hour");
      final int _cursorIndexOfClockTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time_minute");
      final int _cursorIndexOfClockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_type");
      final int _cursorIndexOfRepeatJson = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_json");
      final int _cursorIndexOfRingInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ring_info");
      final int _cursorIndexOfRingMusicVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ring_music_volume");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfNoPainWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "no_pain_wake_time");
      final int _cursorIndexOfAlarmDelayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_delay_time");
      final int _cursorIndexOfAlwaysPlayOutsideSound = CursorUtil.getColumnIndexOrThrow(_cursor, "always_play_outside_sound");
      final int _cursorIndexOfHardMode = CursorUtil.getColumnIndexOrThrow(_cursor, "hard_mode");
      final List<AlarmClockOrRemindModel> _result = new ArrayList<AlarmClockOrRemindModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmClockOrRemindModel _item;
        _item = new AlarmClockOrRemindModel();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
        _item.isOpen = _tmp != 0;
        _item.clockTimeHour = _cursor.getInt(_cursorIndexOfClockTimeHour);
        _item.clockTimeMinute = _cursor.getInt(_cursorIndexOfClockTimeMinute);
        _item.clockTime = _cursor.getLong(_cursorIndexOfClockTime);
        _item.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        if (_cursor.isNull(_cursorIndexOfRepeatJson)) {
          _item.repeatJson = null;
        } else {
          _item.repeatJson = _cursor.getString(_cursorIndexOfRepeatJson);
        }
        if (_cursor.isNull(_cursorIndexOfRingInfo)) {
          _item.ringInfo = null;
        } else {
          _item.ringInfo = _cursor.getString(_cursorIndexOfRingInfo);
        }
        _item.ringMusicVolume = _cursor.getInt(_cursorIndexOfRingMusicVolume);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVibrate);
        _item.vibrate = _tmp_1 != 0;
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.noPainWakeTime = _cursor.getInt(_cursorIndexOfNoPainWakeTime);
        _item.alarmDelayTime = _cursor.getInt(_cursorIndexOfAlarmDelayTime);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAlwaysPlayOutsideSound);
        _item.alwaysPlayOutsideSound = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHardMode);
        _item.hardMode = _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL as queryAllOpenByType with the same binding, so for the same type argument
  // both methods return the same rows.
  @Override
  public List<AlarmClockOrRemindModel> queryOpenByType(int type) {
    final String _sql = "SELECT * FROM clock_or_remind WHERE is_open = 1 AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
      final int _cursorIndexOfClockTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time_hour");
      final int _cursorIndexOfClockTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time_minute");
      final int _cursorIndexOfClockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_type");
      final int _cursorIndexOfRepeatJson = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_json");
      final int _cursorIndexOfRingInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ring_info");
      final int _cursorIndexOfRingMusicVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ring_music_volume");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfNoPainWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "no_pain_wake_time");
      final int _cursorIndexOfAlarmDelayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_delay_time");
      final int _cursorIndexOfAlwaysPlayOutsideSound = CursorUtil.getColumnIndexOrThrow(_cursor, "always_play_outside_sound");
      final int _cursorIndexOfHardMode = CursorUtil.getColumnIndexOrThrow(_cursor, "hard_mode");
      final List<AlarmClockOrRemindModel> _result = new ArrayList<AlarmClockOrRemindModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmClockOrRemindModel _item;
        _item = new AlarmClockOrRemindModel();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
        _item.isOpen = _tmp != 0;
        _item.clockTimeHour = _cursor.getInt(_cursorIndexOfClockTimeHour);
        _item.clockTimeMinute = _cursor.getInt(_cursorIndexOfClockTimeMinute);
        _item.clockTime = _cursor.getLong(_cursorIndexOfClockTime);
        _item.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        if (_cursor.isNull(_cursorIndexOfRepeatJson)) {
          _item.repeatJson = null;
        } else {
          _item.repeatJson = _cursor.getString(_cursorIndexOfRepeatJson);
        }
        if (_cursor.isNull(_cursorIndexOfRingInfo)) {
          _item.ringInfo = null;
        } else {
          _item.ringInfo = _cursor.getString(_cursorIndexOfRingInfo);
        }
        _item.ringMusicVolume = _cursor.getInt(_cursorIndexOfRingMusicVolume);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVibrate);
        _item.vibrate = _tmp_1 != 0;
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.noPainWakeTime = _cursor.getInt(_cursorIndexOfNoPainWakeTime);
        _item.alarmDelayTime = _cursor.getInt(_cursorIndexOfAlarmDelayTime);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAlwaysPlayOutsideSound);
        _item.alwaysPlayOutsideSound = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHardMode);
        _item.hardMode = _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose stored hour and minute equal the arguments, open or not and of any
  // type. For example, hour 7 and minute 30 match rows with clock_time_hour 7 and
  // clock_time_minute 30, whatever their clock_time holds.
  @Override
  public List<AlarmClockOrRemindModel> queryByTime(int hour, int minute) {
    // The two placeholders are matched by position: the first takes hour and the second takes
    // minute.
    final String _sql = "SELECT * FROM clock_or_remind WHERE clock_time_hour = ? AND clock_time_minute = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hour);
    // Placeholder numbers start at 1, so minute goes to position 2; swapping the two would compare
    // the hour column against the minute value.
    _argIndex = 2;
    _statement.bindLong(_argIndex, minute);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
      final int _cursorIndexOfClockTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time_hour");
      final int _cursorIndexOfClockTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time_minute");
      final int _cursorIndexOfClockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_time");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_type");
      final int _cursorIndexOfRepeatJson = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_json");
      final int _cursorIndexOfRingInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ring_info");
      final int _cursorIndexOfRingMusicVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ring_music_volume");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfNoPainWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "no_pain_wake_time");
      final int _cursorIndexOfAlarmDelayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_delay_time");
      final int _cursorIndexOfAlwaysPlayOutsideSound = CursorUtil.getColumnIndexOrThrow(_cursor, "always_play_outside_sound");
      final int _cursorIndexOfHardMode = CursorUtil.getColumnIndexOrThrow(_cursor, "hard_mode");
      // An hour or minute that no row holds, such as 25, gives an empty list, not an error; no
      // range check is made on the arguments.
      final List<AlarmClockOrRemindModel> _result = new ArrayList<AlarmClockOrRemindModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmClockOrRemindModel _item;
        _item = new AlarmClockOrRemindModel();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
        _item.isOpen = _tmp != 0;
        _item.clockTimeHour = _cursor.getInt(_cursorIndexOfClockTimeHour);
        _item.clockTimeMinute = _cursor.getInt(_cursorIndexOfClockTimeMinute);
        _item.clockTime = _cursor.getLong(_cursorIndexOfClockTime);
        _item.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        if (_cursor.isNull(_cursorIndexOfRepeatJson)) {
          _item.repeatJson = null;
        } else {
          _item.repeatJson = _cursor.getString(_cursorIndexOfRepeatJson);
        }
        if (_cursor.isNull(_cursorIndexOfRingInfo)) {
          _item.ringInfo = null;
        } else {
          _item.ringInfo = _cursor.getString(_cursorIndexOfRingInfo);
        }
        _item.ringMusicVolume = _cursor.getInt(_cursorIndexOfRingMusicVolume);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVibrate);
        _item.vibrate = _tmp_1 != 0;
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.noPainWakeTime = _cursor.getInt(_cursorIndexOfNoPainWakeTime);
        _item.alarmDelayTime = _cursor.getInt(_cursorIndexOfAlarmDelayTime);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAlwaysPlayOutsideSound);
        _item.alwaysPlayOutsideSound = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHardMode);
        _item.hardMode = _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no field needs a type converter: every field is stored directly
  // as an integer or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
