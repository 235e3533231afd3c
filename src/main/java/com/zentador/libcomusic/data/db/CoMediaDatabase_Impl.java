/*
 * Implements the app's Room database over eight tables. It builds the SQLite open helper whose
 * delegate creates, drops and validates the schema, sets up change tracking on the same tables,
 * clears them all on request, and hands out one DAO object per DAO type. The table names appear in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a table added or renamed in one place must be changed in all of them. DAO objects are built
 * lazily on first request and then shared by every caller, each constructed with this database as
 * its only argument.
 */
package com.zentador.libcomusic.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zentador.libcomusic.data.dao.AnchorRecordDao;
import com.zentador.libcomusic.data.dao.AnchorRecordDao_Impl;
import com.zentador.libcomusic.data.dao.CurrentPlayListDao;
import com.zentador.libcomusic.data.dao.CurrentPlayListDao_Impl;
import com.zentador.libcomusic.data.dao.HistoryPlayListDao;
import com.zentador.libcomusic.data.dao.HistoryPlayListDao_Impl;
import com.zentador.libcomusic.data.dao.LatelyPlayListDao;
import com.zentador.libcomusic.data.dao.LatelyPlayListDao_Impl;
import com.zentador.libcomusic.data.dao.MusicPlayInfoDao;
import com.zentador.libcomusic.data.dao.MusicPlayInfoDao_Impl;
import com.zentador.libcomusic.data.dao.QualityDao;
import com.zentador.libcomusic.data.dao.QualityDao_Impl;
import com.zentador.libcomusic.data.dao.QueueEntityDao;
import com.zentador.libcomusic.data.dao.QueueEntityDao_Impl;
import com.zentador.libcomusic.data.dao.RecentWhitenoisesDao;
import com.zentador.libcomusic.data.dao.RecentWhitenoisesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoMediaDatabase_Impl extends CoMediaDatabase {
  // Each DAO field starts null and is set at most once by its accessor below; volatile lets the
  // lock-free first check see an object fully built by another thread.
  private volatile MusicPlayInfoDao _musicPlayInfoDao;

  private volatile QualityDao _qualityDao;

  private volatile AnchorRecordDao _anchorRecordDao;

  private volatile QueueEntityDao _queueEntityDao;

  private volatile CurrentPlayListDao _currentPlayListDao;

  private volatile HistoryPlayListDao _historyPlayListDao;

  private volatile LatelyPlayListDao _latelyPlayListDao;

  private volatile RecentWhitenoisesDao _recentWhitenoisesDao;

  // Wires the schema delegate into a RoomOpenHelper and asks the configured factory for the SQLite
  // helper. The two strings after the delegate are the identity hash and a legacy hash. On open,
  // an identity_hash stored in room_master_table must equal one of them or opening fails, so the
  // first string has to stay identical to the one written in createAllTables.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3: a new file gets all tables here; older files reach the same schema through
    // MIGRATION_1_2 and MIGRATION_2_3, and onValidateSchema checks the result either way.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // IF NOT EXISTS keeps this from failing on a table already in the file. Each definition must
      // agree with the expected columns in onValidateSchema; for example, musicplayinfo's
      // quality_type is INTEGER NOT NULL DEFAULT 0 here, and INTEGER, not-null, default "0" there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // With INTEGER PRIMARY KEY AUTOINCREMENT, inserting NULL as id makes SQLite pick a value
        // above every id ever used in the table, so ids of deleted rows are not handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `musicplayinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `funcId` INTEGER NOT NULL, `funcType` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `curver` INTEGER NOT NULL, `music_url` TEXT, `quality_type` INTEGER NOT NULL DEFAULT 0, `ai_id` INTEGER NOT NULL DEFAULT 0, `music_url_new` TEXT, `music_secret` TEXT, `timeMillis` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `qualityinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `funcId` INTEGER NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 0, `hq` INTEGER NOT NULL DEFAULT 0, `sq` INTEGER NOT NULL DEFAULT 0, `hires` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `anchorrecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `funcId` INTEGER NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 0, `aiId` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `queueInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queueId` TEXT, `isCurrent` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, `extra` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `currentplaylist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` TEXT, `funcType` INTEGER NOT NULL, `title` TEXT, `subtitle` TEXT, `cover` TEXT, `duration` INTEGER NOT NULL, `author` TEXT, `cellItems` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `historyplaylist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` TEXT, `funcType` INTEGER NOT NULL, `title` TEXT, `subtitle` TEXT, `cover` TEXT, `duration` INTEGER NOT NULL, `author` TEXT, `cellItems` TEXT, `isWhiteNoises` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `whiteNoisesUnique` TEXT, `whenTimeMillis` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `latelylist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` TEXT, `funcType` INTEGER NOT NULL, `title` TEXT, `subtitle` TEXT, `cover` TEXT, `duration` INTEGER NOT NULL, `author` TEXT, `cellItems` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recentwhitenoises` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` TEXT, `funcType` INTEGER NOT NULL, `title` TEXT, `subtitle` TEXT, `cover` TEXT, `duration` INTEGER NOT NULL, `author` TEXT, `cellItems` TEXT)");
        // room_master_table holds one row whose identity_hash records the schema the file was
        // created with; INSERT OR REPLACE on the fixed key keeps it to that single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ad7e087fbbfa7e64cdc37d64315bdd4')");
      }

      // RoomOpenHelper calls this when it rebuilds the file instead of migrating, so every row in
      // the eight tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `musicplayinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `qualityinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `anchorrecord`");
        _db.execSQL("DROP TABLE IF EXISTS `queueInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `currentplaylist`");
        _db.execSQL("DROP TABLE IF EXISTS `historyplaylist`");
        _db.execSQL("DROP TABLE IF EXISTS `latelylist`");
        _db.execSQL("DROP TABLE IF EXISTS `recentwhitenoises`");
        // mCallbacks is null when no callbacks were added, hence the check before each loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks get onDestructiveMigration with the database after the drops and before
            // the tables are created again.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards to the registered
      // callbacks; no rows are seeded here.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set first so this object has its handle, and the invalidation tracker is
      // initialised on it before user onOpen callbacks run.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any FTS content-sync triggers before migrations run; none of the eight tables here
      // is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty; no step has to follow a migration for these tables.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in turn by building the expected TableInfo and comparing it with what
      // TableInfo.read finds in the file. The first mismatch stops the check and returns false
      // with an Expected/Found message, which RoomOpenHelper turns into an exception that aborts
      // the open. A migration that leaves any column's type, NOT NULL flag or primary-key position
      // different from these entries therefore fails here.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMusicplayinfo = new HashMap<String, TableInfo.Column>(11);
        // Column arguments are: name, SQL type, NOT NULL flag, position in the primary key (1 for
        // id, 0 for other columns), default value text, and where the definition came from.
        _columnsMusicplayinfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicplayinfo.put("funcId", new TableInfo.Column("funcId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicplayinfo.put("funcType", new TableInfo.Column("funcType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicplayinfo.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicplayinfo.put("curver", new TableInfo.Column("curver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicplayinfo.put("music_url", new TableInfo.Column("music_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // quality_type and ai_id expect the default "0" that createAllTables declares; the other
        // musicplayinfo columns expect none.
        _columnsMusicplayinfo.put("quality_type", new TableInfo.Column("quality_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicplayinfo.put("ai_id", new TableInfo.Column("ai_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicplayinfo.put("music_url_new", new TableInfo.Column("music_url_new", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicplayinfo.put("music_secret", new TableInfo.Column("music_secret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicplayinfo.put("timeMillis", new TableInfo.Column("timeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table declares foreign keys or indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicplayinfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusicplayinfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusicplayinfo = new TableInfo("musicplayinfo", _columnsMusicplayinfo, _foreignKeysMusicplayinfo, _indicesMusicplayinfo);
        final TableInfo _existingMusicplayinfo = TableInfo.read(_db, "musicplayinfo");
        // Reading a table absent from the file yields no columns, so a missing table also fails
        // here with its own message.
        if (! _infoMusicplayinfo.equals(_existingMusicplayinfo)) {
          return new RoomOpenHelper.ValidationResult(false, "musicplayinfo(com.zentador.libcomusic.data.entity.MusicPlayInfo).\n"
                  + " Expected:\n" + _infoMusicplayinfo + "\n"
                  + " Found:\n" + _existingMusicplayinfo);
        }
        final HashMap<String, TableInfo.Column> _columnsQualityinfo = new HashMap<String, TableInfo.Column>(6);
        _columnsQualityinfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Every qualityinfo column except id expects default "0", matching the DEFAULT 0 clauses
        // in createAllTables.
        _columnsQualityinfo.put("funcId", new TableInfo.Column("funcId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQualityinfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQualityinfo.put("hq", new TableInfo.Column("hq", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQualityinfo.put("sq", new TableInfo.Column("sq", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQualityinfo.put("hires", new TableInfo.Column("hires", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQualityinfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQualityinfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQualityinfo = new TableInfo("qualityinfo", _columnsQualityinfo, _foreignKeysQualityinfo, _indicesQualityinfo);
        final TableInfo _existingQualityinfo = TableInfo.read(_db, "qualityinfo");
        if (! _infoQualityinfo.equals(_existingQualityinfo)) {
          return new RoomOpenHelper.ValidationResult(false, "qualityinfo(com.zentador.libcomusic.data.entity.Quality).\n"
                  + " Expected:\n" + _infoQualityinfo + "\n"
                  + " Found:\n" + _existingQualityinfo);
        }
        final HashMap<String, TableInfo.Column> _columnsAnchorrecord = new HashMap<String, TableInfo.Column>(4);
        _columnsAnchorrecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnchorrecord.put("funcId", new TableInfo.Column("funcId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAnchorrecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAnchorrecord.put("aiId", new TableInfo.Column("aiId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnchorrecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnchorrecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnchorrecord = new TableInfo("anchorrecord", _columnsAnchorrecord, _foreignKeysAnchorrecord, _indicesAnchorrecord);
        final TableInfo _existingAnchorrecord = TableInfo.read(_db, "anchorrecord");
        if (! _infoAnchorrecord.equals(_existingAnchorrecord)) {
          return new RoomOpenHelper.ValidationResult(false, "anchorrecord(com.zentador.libcomusic.data.entity.AnchorRecord).\n"
                  + " Expected:\n" + _infoAnchorrecord + "\n"
                  + " Found:\n" + _existingAnchorrecord);
        }
        final HashMap<String, TableInfo.Column> _columnsQueueInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsQueueInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueueInfo.put("queueId", new TableInfo.Column("queueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isCurrent, categoryId and tagId are NOT NULL with no default, so an insert must supply
        // them; QueueEntityDao_Impl binds all three.
        _columnsQueueInfo.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueueInfo.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueueInfo.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueueInfo.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQueueInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQueueInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQueueInfo = new TableInfo("queueInfo", _columnsQueueInfo, _foreignKeysQueueInfo, _indicesQueueInfo);
        final TableInfo _existingQueueInfo = TableInfo.read(_db, "queueInfo");
        if (! _infoQueueInfo.equals(_existingQueueInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "queueInfo(com.zentador.libcomusic.data.entity.QueueEntity).\n"
                  + " Expected:\n" + _infoQueueInfo + "\n"
                  + " Found:\n" + _existingQueueInfo);
        }
        // currentplaylist, latelylist and recentwhitenoises expect the same nine columns;
        // historyplaylist has those nine plus isWhiteNoises, userId, whiteNoisesUnique and
        // whenTimeMillis.
        final HashMap<String, TableInfo.Column> _columnsCurrentplaylist = new HashMap<String, TableInfo.Column>(9);
        _columnsCurrentplaylist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentplaylist.put("mediaId", new TableInfo.Column("mediaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentplaylist.put("funcType", new TableInfo.Column("funcType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentplaylist.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentplaylist.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentplaylist.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentplaylist.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentplaylist.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentplaylist.put("cellItems", new TableInfo.Column("cellItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentplaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentplaylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentplaylist = new TableInfo("currentplaylist", _columnsCurrentplaylist, _foreignKeysCurrentplaylist, _indicesCurrentplaylist);
        final TableInfo _existingCurrentplaylist = TableInfo.read(_db, "currentplaylist");
        if (! _infoCurrentplaylist.equals(_existingCurrentplaylist)) {
          return new RoomOpenHelper.ValidationResult(false, "currentplaylist(com.zentador.libcomusic.data.entity.CurrentPlayList).\n"
                  + " Expected:\n" + _infoCurrentplaylist + "\n"
                  + " Found:\n" + _existingCurrentplaylist);
        }
        final HashMap<String, TableInfo.Column> _columnsHistoryplaylist = new HashMap<String, TableInfo.Column>(13);
        _columnsHistoryplaylist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryplaylist.put("mediaId", new TableInfo.Column("mediaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryplaylist.put("funcType", new TableInfo.Column("funcType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryplaylist.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryplaylist.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryplaylist.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryplaylist.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryplaylist.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryplaylist.put("cellItems", new TableInfo.Column("cellItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryplaylist.put("isWhiteNoises", new TableInfo.Column("isWhiteNoises", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryplaylist.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryplaylist.put("whiteNoisesUnique", new TableInfo.Column("whiteNoisesUnique", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryplaylist.put("whenTimeMillis", new TableInfo.Column("whenTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryplaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryplaylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryplaylist = new TableInfo("historyplaylist", _columnsHistoryplaylist, _foreignKeysHistoryplaylist, _indicesHistoryplaylist);
        final TableInfo _existingHistoryplaylist = TableInfo.read(_db, "historyplaylist");
        if (! _infoHistoryplaylist.equals(_existingHistoryplaylist)) {
          return new RoomOpenHelper.ValidationResult(false, "historyplaylist(com.zentador.libcomusic.data.entity.HistoryPlayList).\n"
                  + " Expected:\n" + _infoHistoryplaylist + "\n"
                  + " Found:\n" + _existingHistoryplaylist);
        }
        final HashMap<String, TableInfo.Column> _columnsLatelylist = new HashMap<String, TableInfo.Column>(9);
        _columnsLatelylist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatelylist.put("mediaId", new TableInfo.Column("mediaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatelylist.put("funcType", new TableInfo.Column("funcType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatelylist.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatelylist.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatelylist.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatelylist.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatelylist.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatelylist.put("cellItems", new TableInfo.Column("cellItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLatelylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLatelylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLatelylist = new TableInfo("latelylist", _columnsLatelylist, _foreignKeysLatelylist, _indicesLatelylist);
        final TableInfo _existingLatelylist = TableInfo.read(_db, "latelylist");
        if (! _infoLatelylist.equals(_existingLatelylist)) {
          return new RoomOpenHelper.ValidationResult(false, "latelylist(com.zentador.libcomusic.data.entity.LatelyPlayList).\n"
                  + " Expected:\n" + _infoLatelylist + "\n"
                  + " Found:\n" + _existingLatelylist);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentwhitenoises = new HashMap<String, TableInfo.Column>(9);
        _columnsRecentwhitenoises.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentwhitenoises.put("mediaId", new TableInfo.Column("mediaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentwhitenoises.put("funcType", new TableInfo.Column("funcType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentwhitenoises.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentwhitenoises.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentwhitenoises.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentwhitenoises.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentwhitenoises.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentwhitenoises.put("cellItems", new TableInfo.Column("cellItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentwhitenoises = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentwhitenoises = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentwhitenoises = new TableInfo("recentwhitenoises", _columnsRecentwhitenoises, _foreignKeysRecentwhitenoises, _indicesRecentwhitenoises);
        final TableInfo _existingRecentwhitenoises = TableInfo.read(_db, "recentwhitenoises");
        if (! _infoRecentwhitenoises.equals(_existingRecentwhitenoises)) {
          return new RoomOpenHelper.ValidationResult(false, "recentwhitenoises(com.zentador.libcomusic.data.entity.RecentWhiteNoises).\n"
                  + " Expected:\n" + _infoRecentwhitenoises + "\n"
                  + " Found:\n" + _existingRecentwhitenoises);
        }
        // Reached only when all eight tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6ad7e087fbbfa7e64cdc37d64315bdd4", "685eae427dd10d43862eab4c8a4af8c7");
    // The helper configuration carries the context, the file name from the configuration and the
    // callback above, so opening, creating and upgrading the file all route through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // Which SQLite helper implementation is used depends on the factory in the configuration; this
    // method only supplies its settings.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers registered on any of these eight names are told when a write touches that table.
  // Both maps are empty because the schema has no FTS shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "musicplayinfo","qualityinfo","anchorrecord","queueInfo","currentplaylist","historyplaylist","latelylist","recentwhitenoises");
  }

  // Empties every table in one transaction. DELETE does not reset AUTOINCREMENT counters, so after
  // clearing a table whose last id was 5, the next insert with id 0 gets 6. room_master_table is
  // not touched, so the stored identity hash survives.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below block
    // on disk work.
    super.assertNotMainThread();
    // getWritableDatabase opens the file if needed, running creation or migration through the
    // delegate before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `musicplayinfo`");
      _db.execSQL("DELETE FROM `qualityinfo`");
      _db.execSQL("DELETE FROM `anchorrecord`");
      _db.execSQL("DELETE FROM `queueInfo`");
      _db.execSQL("DELETE FROM `currentplaylist`");
      _db.execSQL("DELETE FROM `historyplaylist`");
      _db.execSQL("DELETE FROM `latelylist`");
      _db.execSQL("DELETE FROM `recentwhitenoises`");
      // Marked successful only after the eighth DELETE; an earlier throw skips this, and
      // endTransaction rolls all the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed clear: a full WAL checkpoint writes pending changes back into the
      // main file before VACUUM rebuilds it to reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped when this call was made
      // within an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converters its implementation reports through its static
  // getRequiredConverters; QualityDao_Impl and QueueEntityDao_Impl report none.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MusicPlayInfoDao.class, MusicPlayInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QualityDao.class, QualityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnchorRecordDao.class, AnchorRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QueueEntityDao.class, QueueEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrentPlayListDao.class, CurrentPlayListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryPlayListDao.class, HistoryPlayListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LatelyPlayListDao.class, LatelyPlayListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentWhitenoisesDao.class, RecentWhitenoisesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: a non-null field is returned without locking; otherwise the
  // check is repeated under this object's monitor, so racing threads still share one
  // MusicPlayInfoDao_Impl. For example, threads A and B both read null; A enters the lock and
  // creates the object; B then enters, sees the field set, and returns A's object.
  @Override
  public MusicPlayInfoDao musicPlayInfoDao() {
    if (_musicPlayInfoDao != null) {
      return _musicPlayInfoDao;
    } else {
      synchronized(this) {
        if(_musicPlayInfoDao == null) {
          _musicPlayInfoDao = new MusicPlayInfoDao_Impl(this);
        }
        return _musicPlayInfoDao;
      }
    }
  }

  // Same pattern; the QualityDao_Impl built here keeps this database as its __db, so its inserts
  // and updates begin and end transactions on this database.
  @Override
  public QualityDao qualityDao() {
    if (_qualityDao != null) {
      return _qualityDao;
    } else {
      synchronized(this) {
        if(_qualityDao == null) {
          _qualityDao = new QualityDao_Impl(this);
        }
        return _qualityDao;
      }
    }
  }

  // The lock is this database object itself, so these accessors also wait on any other code
  // synchronized on the same instance.
  @Override
  public AnchorRecordDao anchorRecordDao() {
    if (_anchorRecordDao != null) {
      return _anchorRecordDao;
    } else {
      synchronized(this) {
        if(_anchorRecordDao == null) {
          _anchorRecordDao = new AnchorRecordDao_Impl(this);
        }
        return _anchorRecordDao;
      }
    }
  }

  // One shared QueueEntityDao_Impl means one shared prepared DELETE statement for every caller of
  // deleteAll.
  @Override
  public QueueEntityDao queueEntityDao() {
    if (_queueEntityDao != null) {
      return _queueEntityDao;
    } else {
      synchronized(this) {
        if(_queueEntityDao == null) {
          _queueEntityDao = new QueueEntityDao_Impl(this);
        }
        return _queueEntityDao;
      }
    }
  }

  // Returns the same object for the life of this database, because nothing here resets the field.
  @Override
  public CurrentPlayListDao currentPlayListDao() {
    if (_currentPlayListDao != null) {
      return _currentPlayListDao;
    } else {
      synchronized(this) {
        if(_currentPlayListDao == null) {
          _currentPlayListDao = new CurrentPlayListDao_Impl(this);
        }
        return _currentPlayListDao;
      }
    }
  }

  // Construction happens inside the lock, so other accessors on this database wait until it
  // finishes.
  @Override
  public HistoryPlayListDao historyPlayListDao() {
    if (_historyPlayListDao != null) {
      return _historyPlayListDao;
    } else {
      synchronized(this) {
        if(_historyPlayListDao == null) {
          _historyPlayListDao = new HistoryPlayListDao_Impl(this);
        }
        return _historyPlayListDao;
      }
    }
  }

  // The field is read twice on this path, once outside the lock and once inside it; without the
  // inner check, two callers could build separate objects.
  @Override
  public LatelyPlayListDao latelyPlayListDao() {
    if (_latelyPlayListDao != null) {
      return _latelyPlayListDao;
    } else {
      synchronized(this) {
        if(_latelyPlayListDao == null) {
          _latelyPlayListDao = new LatelyPlayListDao_Impl(this);
        }
        return _latelyPlayListDao;
      }
    }
  }

  // This is the last of the eight accessors; each pairs with one volatile field above and one
  // entry in getRequiredTypeConverters.
  @Override
  public RecentWhitenoisesDao recentWhitenoisesDao() {
    if (_recentWhitenoisesDao != null) {
      return _recentWhitenoisesDao;
    } else {
      synchronized(this) {
        if(_recentWhitenoisesDao == null) {
          _recentWhitenoisesDao = new RecentWhitenoisesDao_Impl(this);
        }
        return _recentWhitenoisesDao;
      }
    }
  }
}
