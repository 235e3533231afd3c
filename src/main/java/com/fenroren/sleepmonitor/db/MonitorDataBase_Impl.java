/*
 * Supplies the concrete Room database behind MonitorDataBase. It opens SQLite through the
 * configured helper factory, creates the voiceinfo table on first open, checks the stored schema
 * against the expected one on each open, and drops the table on a destructive migration. It also
 * registers voiceinfo with the invalidation tracker, empties the table on request, and creates the
 * VoiceDao lazily, once per database.
 */
package com.fenroren.sleepmonitor.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fenroren.sleepmonitor.db.dao.VoiceDao;
import com.fenroren.sleepmonitor.db.dao.VoiceDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 睡眠动作的缓存库
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MonitorDataBase_Impl extends MonitorDataBase {
  // Volatile so that the unlocked read in voiceDao sees a fully built DAO.
  private volatile VoiceDao _voiceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version that RoomOpenHelper compares with the version on
    // disk to decide whether to create, migrate or just open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names and types here must match the list in onValidateSchema, or later opens fail
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `voiceinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `voice_type` INTEGER NOT NULL, `c_value` INTEGER NOT NULL, `voice_id` INTEGER NOT NULL, `file_path` TEXT, `voice_len` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 records the schema identity hash that RoomOpenHelper checks on later opens to
        // detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1346217b62cd63fcbc1f078c68c95d41')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `voiceinfo`");
        // Each registered database callback receives onDestructiveMigration with the same
        // connection.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection and sets up the invalidation tracker before user callbacks
        // run, so those callbacks already see a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsVoiceinfo = new HashMap<String, TableInfo.Column>(7);
        // Each column gives its name, SQL type, not-null flag and primary key position; only id
        // has position 1, and only file_path may be null.
        _columnsVoiceinfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceinfo.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceinfo.put("voice_type", new TableInfo.Column("voice_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceinfo.put("c_value", new TableInfo.Column("c_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceinfo.put("voice_id", new TableInfo.Column("voice_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceinfo.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceinfo.put("voice_len", new TableInfo.Column("voice_len", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoiceinfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoiceinfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoiceinfo = new TableInfo("voiceinfo", _columnsVoiceinfo, _foreignKeysVoiceinfo, _indicesVoiceinfo);
        final TableInfo _existingVoiceinfo = TableInfo.read(_db, "voiceinfo");
        // Any difference between the expected and found table info fails validation with both
        // printed, and Room refuses to open the database.
        if (! _infoVoiceinfo.equals(_existingVoiceinfo)) {
          return new RoomOpenHelper.ValidationResult(false, "voiceinfo(com.fenroren.sleepmonitor.db.model.VoiceModel).\n"
                  + " Expected:\n" + _infoVoiceinfo + "\n"
                  + " Found:\n" + _existingVoiceinfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1346217b62cd63fcbc1f078c68c95d41", "2157c34ca918514ba4b4df2b20f65a56");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The helper is built by whatever factory the builder configured, using the database name from
    // the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only voiceinfo is tracked, with no shadow tables or views, so observers are notified only of
    // changes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "voiceinfo");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread; Room throws otherwise.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `voiceinfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and then VACUUM shrink the file; VACUUM
      // runs only outside a transaction because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VoiceDao voiceDao() {
    // Fast path without locking; the synchronized block checks again so that only one
    // VoiceDao_Impl is created per database instance.
    if (_voiceDao != null) {
      return _voiceDao;
    } else {
      synchronized(this) {
        if(_voiceDao == null) {
          _voiceDao = new VoiceDao_Impl(this);
        }
        return _voiceDao;
      }
    }
  }
}
