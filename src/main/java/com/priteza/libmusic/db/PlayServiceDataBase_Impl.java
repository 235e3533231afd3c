/*
 * Implements the abstract database: it creates and checks the SQLite schema on open, tracks
 * changes to its one table, deletes all data on request and hands out a single DAO.
 * createOpenHelper wires up a RoomOpenHelper delegate whose callbacks create or drop the table,
 * pass lifecycle events on to registered callbacks, and compare the table on disk with the
 * expected column layout. The identity hash written into room_master_table lets Room detect, on
 * later opens, a file whose schema differs from this one.
 */
package com.priteza.libmusic.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.priteza.libmusic.dao.PlayListCacheDao;
import com.priteza.libmusic.dao.PlayListCacheDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayServiceDataBase_Impl extends PlayServiceDataBase {
  private volatile PlayListCacheDao _playListCacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version, and the hash strings passed after the
    // delegate identify the expected schema when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Nullability here must agree with onValidateSchema: only the two TEXT columns allow NULL,
        // and id alone forms the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `serviceplaylistcache` (`id` INTEGER NOT NULL, `audio_bean_list` TEXT, `function_page_title` TEXT, `function_page_id` INTEGER NOT NULL, `function_page_tag_id` INTEGER NOT NULL, `can_load_more` INTEGER NOT NULL, `list_position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f43c1551d7edaac8fd26bb04c5f74617')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when the table is rebuilt destructively; registered callbacks are told only after
        // the table has been dropped.
        _db.execSQL("DROP TABLE IF EXISTS `serviceplaylistcache`");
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
        // Keeps the opened handle and starts change tracking before registered callbacks run, so
        // those callbacks get a database that is already set up.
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
        // Builds the expected layout. The boolean marks NOT NULL, and the number after it is the
        // column's place in the primary key: 1 for id and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsServiceplaylistcache = new HashMap<String, TableInfo.Column>(7);
        _columnsServiceplaylistcache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceplaylistcache.put("audio_bean_list", new TableInfo.Column("audio_bean_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceplaylistcache.put("function_page_title", new TableInfo.Column("function_page_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceplaylistcache.put("function_page_id", new TableInfo.Column("function_page_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceplaylistcache.put("function_page_tag_id", new TableInfo.Column("function_page_tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceplaylistcache.put("can_load_more", new TableInfo.Column("can_load_more", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceplaylistcache.put("list_position", new TableInfo.Column("list_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceplaylistcache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceplaylistcache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceplaylistcache = new TableInfo("serviceplaylistcache", _columnsServiceplaylistcache, _foreignKeysServiceplaylistcache, _indicesServiceplaylistcache);
        final TableInfo _existingServiceplaylistcache = TableInfo.read(_db, "serviceplaylistcache");
        // Any difference from the table read off disk, such as a missing column or a change in
        // nullability, fails validation with a message that lists both layouts.
        if (! _infoServiceplaylistcache.equals(_existingServiceplaylistcache)) {
          return new RoomOpenHelper.ValidationResult(false, "serviceplaylistcache(com.priteza.libmusic.model.db.PlayListCache).\n"
                  + " Expected:\n" + _infoServiceplaylistcache + "\n"
                  + " Found:\n" + _existingServiceplaylistcache);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f43c1551d7edaac8fd26bb04c5f74617", "de3e9ab39bffb40eeaa8f6aaac8ba89b");
    // The open helper comes from the configured factory, under the database's name, with the
    // callback above driving creation, opening and migration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only serviceplaylistcache is observed; there are no views or shadow tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "serviceplaylistcache");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so calls from the main thread are rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `serviceplaylistcache`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint moves the change into the main file.
      // VACUUM cannot run inside a transaction, so it is skipped while one is still open on this
      // connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PlayListCacheDao apiCacheDao() {
    // The fast path reads the volatile field without a lock; the re-check inside synchronized
    // makes sure only one DAO is ever created for this database.
    if (_playListCacheDao != null) {
      return _playListCacheDao;
    } else {
      synchronized(this) {
        if(_playListCacheDao == null) {
          _playListCacheDao = new PlayListCacheDao_Impl(this);
        }
        return _playListCacheDao;
      }
    }
  }
}
