/*
 * Implements the Room database behind this library: it declares the SQL layout of seven tables,
 * checks a file's real layout against that layout when it is opened, and hands out six DAO
 * objects. createOpenHelper passes a RoomOpenHelper delegate to the SQLite open helper factory
 * from the configuration. That delegate builds tables on a fresh file, drops them for destructive
 * migration, and validates the schema. Its onOpen also stores the open database and starts
 * invalidation tracking, which uses the table list from createInvalidationTracker. clearAllTables
 * empties every table in one transaction. Each DAO getter builds its object lazily, once, and
 * caches it in a volatile field shared by all callers.
 */
package com.fenroren.commonlib.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fenroren.commonlib.service.dao.ApiCacheDao;
import com.fenroren.commonlib.service.dao.ApiCacheDao_Impl;
import com.fenroren.commonlib.service.dao.AuthPlayDao;
import com.fenroren.commonlib.service.dao.AuthPlayDao_Impl;
import com.fenroren.commonlib.service.dao.FavouriteDao;
import com.fenroren.commonlib.service.dao.FavouriteDao_Impl;
import com.fenroren.commonlib.service.dao.PlayHistoryDao;
import com.fenroren.commonlib.service.dao.PlayHistoryDao_Impl;
import com.fenroren.commonlib.service.dao.PlayListDao;
import com.fenroren.commonlib.service.dao.PlayListDao_Impl;
import com.fenroren.commonlib.service.dao.PlayListItemDao;
import com.fenroren.commonlib.service.dao.PlayListItemDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoDataBase_Impl extends CoDataBase {
  // Stays null until apiCacheDao first runs. It is volatile so that a thread reading it without
  // the lock sees either null or a fully built object, which the double-checked getter relies on.
  private volatile ApiCacheDao _apiCacheDao;

  // Lazily set by playHistoryDao under the same double-checked scheme as _apiCacheDao.
  private volatile PlayHistoryDao _playHistoryDao;

  // Lazily set by favouriteDao; null until the first call.
  private volatile FavouriteDao _favouriteDao;

  // Lazily set by playListDao; null until the first call.
  private volatile PlayListDao _playListDao;

  // Lazily set by playListItemDao; null until the first call.
  private volatile PlayListItemDao _playListItemDao;

  // Lazily set by authPlayDao. The syncrecord table has no matching field or getter in this class.
  private volatile AuthPlayDao _authPlayDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 given to the Delegate is the schema version. After the delegate come two hash strings;
    // the first must equal the hash written into room_master_table by createAllTables, or
    // RoomOpenHelper treats the file as not matching this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is AUTOINCREMENT, so SQLite never reuses an id from a deleted row. cache_time is NOT
        // NULL, while key and content may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `apicache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cache_key` TEXT, `cache_content` TEXT, `cache_time` INTEGER NOT NULL)");
        // Most per-entry values come in three numbered columns (img1..img3, bid1..bid3,
        // volume1..volume3 and so on), so one row holds up to three entries side by side. `unique`
        // must stay backquoted because UNIQUE is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playhistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `sec_title` TEXT, `func_type` INTEGER NOT NULL, `func_id` INTEGER NOT NULL, `cover` TEXT, `img1` TEXT, `img2` TEXT, `img3` TEXT, `bid1` INTEGER NOT NULL, `bid2` INTEGER NOT NULL, `bid3` INTEGER NOT NULL, `bname1` TEXT, `bname2` TEXT, `bname3` TEXT, `bvip1` INTEGER NOT NULL, `bvip2` INTEGER NOT NULL, `bvip3` INTEGER NOT NULL, `bcolor1` TEXT, `bcolor2` TEXT, `bcolor3` TEXT, `isplay1` INTEGER NOT NULL, `isplay2` INTEGER NOT NULL, `isplay3` INTEGER NOT NULL, `volume1` REAL NOT NULL, `volume2` REAL NOT NULL, `volume3` REAL NOT NULL, `pitch1` REAL NOT NULL, `pitch2` REAL NOT NULL, `pitch3` REAL NOT NULL, `rate1` REAL NOT NULL, `rate2` REAL NOT NULL, `rate3` REAL NOT NULL, `user_id` INTEGER NOT NULL, `price1` REAL NOT NULL, `price2` REAL NOT NULL, `price3` REAL NOT NULL, `price_orgin1` REAL NOT NULL, `price_orgin2` REAL NOT NULL, `price_orgin3` REAL NOT NULL, `unique` TEXT)");
        // `index` is backquoted for the same keyword reason and is REAL here, so values between
        // two existing ones can be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `favourite_id` INTEGER NOT NULL, `func_type` INTEGER NOT NULL, `func_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `need_sync` INTEGER NOT NULL, `index` REAL NOT NULL, `w_noise_infos` TEXT, `item_json_txt` TEXT, `user_id` INTEGER NOT NULL)");
        // Unlike the other tables, playlist_id is a plain primary key without AUTOINCREMENT, so
        // the value written by the caller becomes the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`playlist_id` INTEGER NOT NULL, `index` REAL NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `need_sync` INTEGER NOT NULL, PRIMARY KEY(`playlist_id`))");
        // item_id has DEFAULT -1, so an insert that leaves it out stores -1. onValidateSchema
        // expects the same default text, so changing one side alone fails validation. `index` is
        // INTEGER here but REAL in playlist and favourites.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlistitem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_id` INTEGER NOT NULL DEFAULT -1, `playlist_id` INTEGER NOT NULL, `fav_id_server` INTEGER NOT NULL, `is_old` INTEGER NOT NULL, `index` INTEGER NOT NULL, `timing` INTEGER NOT NULL, `status` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `need_sync` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `authplay` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `func_id` INTEGER NOT NULL, `func_type` INTEGER NOT NULL, `music_url` TEXT, `etag` TEXT, `music_url_m4a` TEXT, `m4a_etag` TEXT, `secret` TEXT, `curver` INTEGER NOT NULL, `prepare_breath` TEXT, `prepare_cadence` TEXT, `cache_time` INTEGER NOT NULL, `last_userId` INTEGER NOT NULL, `accept` INTEGER NOT NULL)");
        // No DAO getter in this class reaches syncrecord; here it is only created, dropped,
        // cleared and tracked.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `syncrecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `favourite_synctime` INTEGER NOT NULL, `synced_favtime` INTEGER NOT NULL)");
        // Room's bookkeeping table, which holds the schema hash it checks when opening the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps INSERT OR REPLACE at a single row. The hash stored here must stay
        // identical to the first hash given to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0e3fe7bae9d68d28492d14345b422f7e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares foreign keys, so the drop order among these seven carries no
        // constraint.
        _db.execSQL("DROP TABLE IF EXISTS `apicache`");
        _db.execSQL("DROP TABLE IF EXISTS `playhistory`");
        _db.execSQL("DROP TABLE IF EXISTS `favourites`");
        _db.execSQL("DROP TABLE IF EXISTS `playlist`");
        _db.execSQL("DROP TABLE IF EXISTS `playlistitem`");
        _db.execSQL("DROP TABLE IF EXISTS `authplay`");
        _db.execSQL("DROP TABLE IF EXISTS `syncrecord`");
        // mCallbacks is null when no callback was registered, so each loop is guarded before it
        // reads the size.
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
        // mDatabase is set first so that the invalidation tracker and later queries use this
        // connection. Callbacks run last, when the database is fully ready.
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
        // Before any migration SQL runs, Room's own FTS sync triggers are dropped so they cannot
        // interfere with table changes made by the migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity 4 matches the apicache column count; the map is keyed by column
        // name.
        final HashMap<String, TableInfo.Column> _columnsApicache = new HashMap<String, TableInfo.Column>(4);
        _columnsApicache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApicache.put("cache_key", new TableInfo.Column("cache_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApicache.put("cache_content", new TableInfo.Column("cache_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApicache.put("cache_time", new TableInfo.Column("cache_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for this table, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysApicache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApicache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApicache = new TableInfo("apicache", _columnsApicache, _foreignKeysApicache, _indicesApicache);
        // Reads the columns, keys and indices that the open file really has for this table.
        final TableInfo _existingApicache = TableInfo.read(_db, "apicache");
        if (! _infoApicache.equals(_existingApicache)) {
          // The failure message names the table and its model class and prints both layouts, so
          // the differing column can be found by comparing the Expected and Found parts.
          return new RoomOpenHelper.ValidationResult(false, "apicache(com.fenroren.commonlib.bean.db.ApiCacheModel).\n"
                  + " Expected:\n" + _infoApicache + "\n"
                  + " Found:\n" + _existingApicache);
        }
        // The capacity 41 matches the 41 columns in the playhistory CREATE statement. Every column
        // added there needs a matching entry here.
        final HashMap<String, TableInfo.Column> _columnsPlayhistory = new HashMap<String, TableInfo.Column>(41);
        _columnsPlayhistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("sec_title", new TableInfo.Column("sec_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("func_type", new TableInfo.Column("func_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("func_id", new TableInfo.Column("func_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("img1", new TableInfo.Column("img1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("img2", new TableInfo.Column("img2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("img3", new TableInfo.Column("img3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("bid1", new TableInfo.Column("bid1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("bid2", new TableInfo.Column("bid2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("bid3", new TableInfo.Column("bid3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("bname1", new TableInfo.Column("bname1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("bname2", new TableInfo.Column("bname2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("bname3", new TableInfo.Column("bname3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("bvip1", new TableInfo.Column("bvip1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("bvip2", new TableInfo.Column("bvip2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("bvip3", new TableInfo.Column("bvip3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("bcolor1", new TableInfo.Column("bcolor1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("bcolor2", new TableInfo.Column("bcolor2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("bcolor3", new TableInfo.Column("bcolor3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("isplay1", new TableInfo.Column("isplay1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("isplay2", new TableInfo.Column("isplay2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("isplay3", new TableInfo.Column("isplay3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("volume1", new TableInfo.Column("volume1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("volume2", new TableInfo.Column("volume2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("volume3", new TableInfo.Column("volume3", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("pitch1", new TableInfo.Column("pitch1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("pitch2", new TableInfo.Column("pitch2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("pitch3", new TableInfo.Column("pitch3", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("rate1", new TableInfo.Column("rate1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("rate2", new TableInfo.Column("rate2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("rate3", new TableInfo.Column("rate3", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("price1", new TableInfo.Column("price1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("price2", new TableInfo.Column("price2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("price3", new TableInfo.Column("price3", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("price_orgin1", new TableInfo.Column("price_orgin1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("price_orgin2", new TableInfo.Column("price_orgin2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayhistory.put("price_orgin3", new TableInfo.Column("price_orgin3", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // As a map key and column name, "unique" needs no quoting; the backquotes are only needed
        // inside SQL text.
        _columnsPlayhistory.put("unique", new TableInfo.Column("unique", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayhistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayhistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayhistory = new TableInfo("playhistory", _columnsPlayhistory, _foreignKeysPlayhistory, _indicesPlayhistory);
        final TableInfo _existingPlayhistory = TableInfo.read(_db, "playhistory");
        // A mismatch stops validation here, and the tables after playhistory are not checked.
        if (! _infoPlayhistory.equals(_existingPlayhistory)) {
          return new RoomOpenHelper.ValidationResult(false, "playhistory(com.fenroren.commonlib.bean.db.PlayHistoryModel).\n"
                  + " Expected:\n" + _infoPlayhistory + "\n"
                  + " Found:\n" + _existingPlayhistory);
        }
        // Ten columns, the same as in the favourites CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFavourites = new HashMap<String, TableInfo.Column>(10);
        _columnsFavourites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavourites.put("favourite_id", new TableInfo.Column("favourite_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavourites.put("func_type", new TableInfo.Column("func_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavourites.put("func_id", new TableInfo.Column("func_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavourites.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavourites.put("need_sync", new TableInfo.Column("need_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL must agree with the `index` type used in the favourites CREATE statement.
        _columnsFavourites.put("index", new TableInfo.Column("index", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavourites.put("w_noise_infos", new TableInfo.Column("w_noise_infos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavourites.put("item_json_txt", new TableInfo.Column("item_json_txt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavourites.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavourites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavourites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavourites = new TableInfo("favourites", _columnsFavourites, _foreignKeysFavourites, _indicesFavourites);
        final TableInfo _existingFavourites = TableInfo.read(_db, "favourites");
        if (! _infoFavourites.equals(_existingFavourites)) {
          return new RoomOpenHelper.ValidationResult(false, "favourites(com.fenroren.commonlib.bean.db.FavouriteModel).\n"
                  + " Expected:\n" + _infoFavourites + "\n"
                  + " Found:\n" + _existingFavourites);
        }
        // Seven columns. playlist_id has key position 1 even though the DDL declares the key in a
        // separate PRIMARY KEY clause; both forms describe the same layout.
        final HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<String, TableInfo.Column>(7);
        _columnsPlaylist.put("playlist_id", new TableInfo.Column("playlist_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("index", new TableInfo.Column("index", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("need_sync", new TableInfo.Column("need_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylist = new TableInfo("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
        final TableInfo _existingPlaylist = TableInfo.read(_db, "playlist");
        if (! _infoPlaylist.equals(_existingPlaylist)) {
          return new RoomOpenHelper.ValidationResult(false, "playlist(com.fenroren.commonlib.bean.db.PlayListModel).\n"
                  + " Expected:\n" + _infoPlaylist + "\n"
                  + " Found:\n" + _existingPlaylist);
        }
        // Eleven columns, the same as in the playlistitem CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPlaylistitem = new HashMap<String, TableInfo.Column>(11);
        _columnsPlaylistitem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is given as the SQL text "-1" and is compared with the DEFAULT clause in the
        // CREATE statement, so the two must match.
        _columnsPlaylistitem.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistitem.put("playlist_id", new TableInfo.Column("playlist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistitem.put("fav_id_server", new TableInfo.Column("fav_id_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistitem.put("is_old", new TableInfo.Column("is_old", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // INTEGER here, unlike the REAL `index` in playlist and favourites.
        _columnsPlaylistitem.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistitem.put("timing", new TableInfo.Column("timing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistitem.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistitem.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistitem.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistitem.put("need_sync", new TableInfo.Column("need_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylistitem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylistitem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylistitem = new TableInfo("playlistitem", _columnsPlaylistitem, _foreignKeysPlaylistitem, _indicesPlaylistitem);
        final TableInfo _existingPlaylistitem = TableInfo.read(_db, "playlistitem");
        if (! _infoPlaylistitem.equals(_existingPlaylistitem)) {
          return new RoomOpenHelper.ValidationResult(false, "playlistitem(com.fenroren.commonlib.bean.db.PlayListItemModel).\n"
                  + " Expected:\n" + _infoPlaylistitem + "\n"
                  + " Found:\n" + _existingPlaylistitem);
        }
        // Fourteen columns, the same as in the authplay CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAuthplay = new HashMap<String, TableInfo.Column>(14);
        _columnsAuthplay.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthplay.put("func_id", new TableInfo.Column("func_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthplay.put("func_type", new TableInfo.Column("func_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthplay.put("music_url", new TableInfo.Column("music_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthplay.put("etag", new TableInfo.Column("etag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthplay.put("music_url_m4a", new TableInfo.Column("music_url_m4a", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthplay.put("m4a_etag", new TableInfo.Column("m4a_etag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthplay.put("secret", new TableInfo.Column("secret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthplay.put("curver", new TableInfo.Column("curver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthplay.put("prepare_breath", new TableInfo.Column("prepare_breath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthplay.put("prepare_cadence", new TableInfo.Column("prepare_cadence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthplay.put("cache_time", new TableInfo.Column("cache_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The mixed-case name last_userId must match the CREATE statement exactly.
        _columnsAuthplay.put("last_userId", new TableInfo.Column("last_userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthplay.put("accept", new TableInfo.Column("accept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthplay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthplay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthplay = new TableInfo("authplay", _columnsAuthplay, _foreignKeysAuthplay, _indicesAuthplay);
        final TableInfo _existingAuthplay = TableInfo.read(_db, "authplay");
        if (! _infoAuthplay.equals(_existingAuthplay)) {
          return new RoomOpenHelper.ValidationResult(false, "authplay(com.fenroren.commonlib.bean.db.AuthPlayModel).\n"
                  + " Expected:\n" + _infoAuthplay + "\n"
                  + " Found:\n" + _existingAuthplay);
        }
        // Four columns for syncrecord, the last table checked.
        final HashMap<String, TableInfo.Column> _columnsSyncrecord = new HashMap<String, TableInfo.Column>(4);
        _columnsSyncrecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncrecord.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncrecord.put("favourite_synctime", new TableInfo.Column("favourite_synctime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncrecord.put("synced_favtime", new TableInfo.Column("synced_favtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncrecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncrecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncrecord = new TableInfo("syncrecord", _columnsSyncrecord, _foreignKeysSyncrecord, _indicesSyncrecord);
        final TableInfo _existingSyncrecord = TableInfo.read(_db, "syncrecord");
        if (! _infoSyncrecord.equals(_existingSyncrecord)) {
          return new RoomOpenHelper.ValidationResult(false, "syncrecord(com.fenroren.commonlib.bean.db.SyncRecord).\n"
                  + " Expected:\n" + _infoSyncrecord + "\n"
                  + " Found:\n" + _existingSyncrecord);
        }
        // Reached only when all seven tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0e3fe7bae9d68d28492d14345b422f7e", "c8888bacd318aa51144da28c7d98dff5");
    // Passes the file name and the open callback into the helper configuration. With the SQLite
    // open helper, a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so a different SQLite implementation can be
    // plugged in without changes here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables and no views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for tables listed here. A table left out of this list still
    // works, but queries watching it would never refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "apicache","playhistory","favourites","playlist","playlistitem","authplay","syncrecord");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    // getWritableDatabase opens the file through the helper above if it is not open yet, which may
    // run creation or migration first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own beginTransaction, not _db's, so Room's transaction bookkeeping and
      // invalidation tracking see the change.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `apicache`");
      _db.execSQL("DELETE FROM `playhistory`");
      _db.execSQL("DELETE FROM `favourites`");
      _db.execSQL("DELETE FROM `playlist`");
      _db.execSQL("DELETE FROM `playlistitem`");
      _db.execSQL("DELETE FROM `authplay`");
      _db.execSQL("DELETE FROM `syncrecord`");
      // Without this call, endTransaction rolls back every delete, so an exception in any DELETE
      // leaves all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction, commit or rollback, even when a delete throws.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes into the main file before VACUUM. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when an outer transaction of the
      // caller is still open. In that case the space freed by the deletes is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ApiCacheDao apiCacheDao() {
    if (_apiCacheDao != null) {
      return _apiCacheDao;
    } else {
      synchronized(this) {
        if(_apiCacheDao == null) {
          _apiCacheDao = new ApiCacheDao_Impl(this);
        }
        return _apiCacheDao;
      }
    }
  }

  @Override
  public PlayHistoryDao playHistoryDao() {
    if (_playHistoryDao != null) {
      return _playHistoryDao;
    } else {
      synchronized(this) {
        if(_playHistoryDao == null) {
          _playHistoryDao = new PlayHistoryDao_Impl(this);
        }
        return _playHistoryDao;
      }
    }
  }

  @Override
  public FavouriteDao favouriteDao() {
    if (_favouriteDao != null) {
      return _favouriteDao;
    } else {
      synchronized(this) {
        if(_favouriteDao == null) {
          _favouriteDao = new FavouriteDao_Impl(this);
        }
        return _favouriteDao;
      }
    }
  }

  @Override
  public PlayListDao playListDao() {
    if (_playListDao != null) {
      return _playListDao;
    } else {
      synchronized(this) {
        if(_playListDao == null) {
          _playListDao = new PlayListDao_Impl(this);
        }
        return _playListDao;
      }
    }
  }

  @Override
  public PlayListItemDao playListItemDao() {
    if (_playListItemDao != null) {
      return _playListItemDao;
    } else {
      synchronized(this) {
        if(_playListItemDao == null) {
          _playListItemDao = new PlayListItemDao_Impl(this);
        }
        return _playListItemDao;
      }
    }
  }

  @Override
  public AuthPlayDao authPlayDao() {
    if (_authPlayDao != null) {
      return _authPlayDao;
    } else {
      synchronized(this) {
        if(_authPlayDao == null) {
          _authPlayDao = new AuthPlayDao_Impl(this);
        }
        return _authPlayDao;
      }
    }
  }
}
