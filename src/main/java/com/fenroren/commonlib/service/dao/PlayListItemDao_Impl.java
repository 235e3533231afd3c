/*
 * Implements the playlist-item data access interface on top of a Room database by running fixed
 * SQL against the `playlistitem` table and copying each result row into a new PlayListItemModel.
 * Writes go through one of three statements built in the constructor: an insertion adapter, a
 * shared delete-all statement and a shared update statement. Each write runs inside its own
 * transaction that commits only if the statement finishes. Reads use a pooled RoomSQLiteQuery,
 * open a cursor, look up the eleven column positions once, then map rows. List reads return an
 * empty list when nothing matches, and single-row reads return null. Every method checks that it
 * is not running inside a suspending transaction before it touches the database.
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

import com.fenroren.commonlib.bean.db.PlayListItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one database handle plus three prepared statement helpers for its whole life, so callers
 * are expected to keep and reuse one instance rather than building a new one per call. Each method
 * below is self-contained: it takes its own transaction or cursor and gives it back before
 * returning, so calls can be made in any order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayListItemDao_Impl implements PlayListItemDao {
  // Database that every statement and query here runs against; it also supplies the transaction
  // calls and the suspending-transaction check used at the start of each method.
  private final RoomDatabase __db;

  // Turns a PlayListItemModel into one INSERT row. Its SQL and binding order are fixed in the
  // constructor, and insert() is its only user.
  private final EntityInsertionAdapter<PlayListItemModel> __insertionAdapterOfPlayListItemModel;

  // Statement with no parameters that empties the table. It is compiled lazily and shared, so
  // deleteAll() must acquire it and release it around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Full-row overwrite statement keyed by `id`. It is shared the same way as the delete statement,
  // so update() binds all eleven slots fresh on every call before running it.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Wires the three write helpers to the given database. Nothing is compiled or run here; each
  // helper asks for its SQL through createQuery only when first used.
  public PlayListItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayListItemModel = new EntityInsertionAdapter<PlayListItemModel>(__db) {
      @Override
      public String createQuery() {
        // Lists all eleven columns in the order bind() fills them. `index` is in backticks because
        // INDEX is an SQL keyword. nullif turns a bound id of 0 into NULL, so a model that was
        // never saved, for example id 0, is stored under a key picked by the database rather than
        // the literal 0. OR ABORT makes a conflict, such as a duplicate id, throw instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `playlistitem` (`id`,`item_id`,`playlist_id`,`fav_id_server`,`is_old`,`index`,`timing`,`status`,`created_at`,`updated_at`,`need_sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayListItemModel value) {
        // Slot numbers must match the column list above one for one: slot 1 is id, through slot
        // 11, which is need_sync. Adding or reordering a column means changing both the SQL and
        // these slots. The id is bound even when it is 0, because the nullif in the SQL is what
        // handles that case.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getItem_id());
        stmt.bindLong(3, value.getPlaylist_id());
        stmt.bindLong(4, value.getFav_id_server());
        stmt.bindLong(5, value.getIs_old());
        stmt.bindLong(6, value.getIndex());
        stmt.bindLong(7, value.getTiming());
        stmt.bindLong(8, value.getStatus());
        stmt.bindLong(9, value.getCreated_at());
        stmt.bindLong(10, value.getUpdated_at());
        stmt.bindLong(11, value.getNeed_sync());
      }
    };
    // Has no WHERE clause, so it removes every row, whatever its status, need_sync or playlist.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playlistitem";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order here differs from the update() parameter order: slot 1 is `index`, and
        // slot 11 is the id in the WHERE clause. update() has to bind by this SQL order, not by
        // its own argument list. Every column except id is overwritten, so callers must pass the
        // current values for any field they mean to keep.
        final String _query = "UPDATE playlistitem SET `index` = ? ,timing=?,is_old=?,fav_id_server=?,playlist_id = ?,item_id = ?,status = ? ,created_at =?,updated_at=?, need_sync =? WHERE id = ?";
        return _query;
      }
    };
  }

  // Writes one row inside its own transaction. If the adapter throws, for example on an OR ABORT
  // conflict, setTransactionSuccessful is skipped and endTransaction rolls the row back. The
  // exception then reaches the caller. The new row id is not returned, so the passed model's id is
  // left as it was.
  @Override
  public void insert(PlayListItemModel item) {
    // Fails fast if the caller is inside a suspending transaction, before any transaction is
    // opened. The same check opens every method below.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayListItemModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed even when the insert throws. Without it the
      // database would stay locked in an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled statement before the transaction starts. The finally block then
    // returns it after the transaction has ended, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must come after endTransaction and must always run. If it were skipped, the shared
      // statement would stay marked as in use, and later calls would compile a new statement
      // instead of reusing this one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Overwrites every column of the row whose primary key equals id, binding each argument into the
  // slot the SQL expects. Worked example: update(5, 9, 2, 0L, 0, 3, 0, 1, 1, t1, t2) writes index
  // 3, timing 0, is_old 0, fav_id_server 0, playlist_id 2, item_id 9, status 1, created_at t1,
  // updated_at t2 and need_sync 1 into row 5. If no row has that id, nothing changes and no error
  // is raised, because the affected-row count is discarded.
  @Override
  public void update(int id, int item_id, int playlist_id, long fav_id_server, int is_old,
      int index, int timing, int status, int need_sync, long created_at, long updated_at) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // The argument named index goes into slot 1 because `index` is the first column in the SET
    // list. This has nothing to do with the position of index among the method parameters.
    _stmt.bindLong(_argIndex, index);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timing);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, is_old);
    _argIndex = 4;
    // fav_id_server is the only id-like argument declared as long here. The int arguments are
    // widened to long by bindLong with no change in value.
    _stmt.bindLong(_argIndex, fav_id_server);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, playlist_id);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, item_id);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, created_at);
    _argIndex = 9;
    _stmt.bindLong(_argIndex, updated_at);
    _argIndex = 10;
    _stmt.bindLong(_argIndex, need_sync);
    _argIndex = 11;
    // The row key goes last, into the WHERE placeholder. Binding it into any other slot would
    // write the id into a data column and update the wrong row.
    _stmt.bindLong(_argIndex, id);
    // All binding happens before the transaction opens. The transaction only wraps the execution,
    // so the rollback on failure covers just the write itself.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally so that a failed update does not leave the shared statement held.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public List<PlayListItemModel> queryAllNoDeleteForPlayListID(int playlist_id) {
    final String _sql = "SELECT * FROM playlistitem WHERE playlist_id = ? AND status=1 ORDER BY `index` DESC ";
    // Takes a pooled query object sized for one bind argument. The finally block must release it
    // to return it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlist_id);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for a cursor that is not copied, and the null argument means the
    // query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, rather than once per row. Each
      // lookup throws if the table no longer has that column, so renaming a column breaks these
      // reads at run time rather than at compile time.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfFavIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_id_server");
      final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "is_old");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "timing");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
      // Sized to the number of matched rows so that adding them never grows the backing array.
      final List<PlayListItemModel> _result = new ArrayList<PlayListItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListItemModel _item;
        _item = new PlayListItemModel();
        // id is written straight to a field and the other columns go through setters.
        // fav_id_server, created_at and updated_at are read as long and the rest as int, matching
        // the types used by bind() and update().
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setItem_id(_cursor.getInt(_cursorIndexOfItemId));
        _item.setPlaylist_id(_cursor.getInt(_cursorIndexOfPlaylistId));
        _item.setFav_id_server(_cursor.getLong(_cursorIndexOfFavIdServer));
        _item.setIs_old(_cursor.getInt(_cursorIndexOfIsOld));
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _item.setTiming(_cursor.getInt(_cursorIndexOfTiming));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _item.setUpdated_at(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _item.setNeed_sync(_cursor.getInt(_cursorIndexOfNeedSync));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so both are freed even if a column
      // lookup throws. The list that was built stays valid after the cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayListItemModel> queryAllNoDeleteForPlayListIDDesc(int playlist_id) {
    // The ordering comes only from this ORDER BY clause. The loop below keeps cursor order as it
    // adds rows, so changing DESC here is the single place that reverses the result.
    final String _sql = "SELECT * FROM playlistitem WHERE playlist_id = ? AND status=1 ORDER BY `index` DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlist_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfFavIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_id_server");
      final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "is_old");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "timing");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
      final List<PlayListItemModel> _result = new ArrayList<PlayListItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListItemModel _item;
        _item = new PlayListItemModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setItem_id(_cursor.getInt(_cursorIndexOfItemId));
        _item.setPlaylist_id(_cursor.getInt(_cursorIndexOfPlaylistId));
        _item.setFav_id_server(_cursor.getLong(_cursorIndexOfFavIdServer));
        _item.setIs_old(_cursor.getInt(_cursorIndexOfIsOld));
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _item.setTiming(_cursor.getInt(_cursorIndexOfTiming));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _item.setUpdated_at(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _item.setNeed_sync(_cursor.getInt(_cursorIndexOfNeedSync));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releasing after close follows the same order as every other read here: first free the
      // cursor window, then return the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayListItemModel> queryAllForPlayListID(int playlist_id) {
    final String _sql = "SELECT * FROM playlistitem WHERE playlist_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The playlist id is the only argument, which matches the single slot requested from acquire.
    _statement.bindLong(_argIndex, playlist_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfFavIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_id_server");
      final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "is_old");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "timing");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
      final List<PlayListItemModel> _result = new ArrayList<PlayListItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListItemModel _item;
        _item = new PlayListItemModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setItem_id(_cursor.getInt(_cursorIndexOfItemId));
        _item.setPlaylist_id(_cursor.getInt(_cursorIndexOfPlaylistId));
        _item.setFav_id_server(_cursor.getLong(_cursorIndexOfFavIdServer));
        _item.setIs_old(_cursor.getInt(_cursorIndexOfIsOld));
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _item.setTiming(_cursor.getInt(_cursorIndexOfTiming));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _item.setUpdated_at(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _item.setNeed_sync(_cursor.getInt(_cursorIndexOfNeedSync));
        _result.add(_item);
      }
      // An unknown playlist id gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayListItemModel> queryAllNeedSyncAndHasItemID() {
    final String _sql = "SELECT * FROM playlistitem WHERE need_sync = 1 AND item_id > -1";
    // Zero bind slots are requested because the SQL has no placeholders; the 1 and -1 are literals
    // in the query text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfFavIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_id_server");
      final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "is_old");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "timing");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
      final List<PlayListItemModel> _result = new ArrayList<PlayListItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListItemModel _item;
        _item = new PlayListItemModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setItem_id(_cursor.getInt(_cursorIndexOfItemId));
        _item.setPlaylist_id(_cursor.getInt(_cursorIndexOfPlaylistId));
        _item.setFav_id_server(_cursor.getLong(_cursorIndexOfFavIdServer));
        _item.setIs_old(_cursor.getInt(_cursorIndexOfIsOld));
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _item.setTiming(_cursor.getInt(_cursorIndexOfTiming));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _item.setUpdated_at(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _item.setNeed_sync(_cursor.getInt(_cursorIndexOfNeedSync));
        _result.add(_item);
      }
      // Rows are returned in whatever order the database produces them, because the SQL has no
      // ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayListItemModel> queryAllNeedSyncAndHaveNotItemID() {
    final String _sql = "SELECT * FROM playlistitem WHERE need_sync = 1 AND item_id = -1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfFavIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_id_server");
      final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "is_old");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "timing");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
      final List<PlayListItemModel> _result = new ArrayList<PlayListItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListItemModel _item;
        _item = new PlayListItemModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setItem_id(_cursor.getInt(_cursorIndexOfItemId));
        _item.setPlaylist_id(_cursor.getInt(_cursorIndexOfPlaylistId));
        _item.setFav_id_server(_cursor.getLong(_cursorIndexOfFavIdServer));
        _item.setIs_old(_cursor.getInt(_cursorIndexOfIsOld));
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _item.setTiming(_cursor.getInt(_cursorIndexOfTiming));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _item.setUpdated_at(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _item.setNeed_sync(_cursor.getInt(_cursorIndexOfNeedSync));
        _result.add(_item);
      }
      // The result mirrors the one above: a list that may be empty, is never null and has no
      // defined order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayListItemModel> queryAllPlayListItemsByFavId(long fav_id) {
    final String _sql = "SELECT * FROM playlistitem WHERE fav_id_server=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long key is bound unchanged, so values beyond the int range still match. This is why
    // fav_id is long while the other ids are int.
    _statement.bindLong(_argIndex, fav_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfFavIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_id_server");
      final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "is_old");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "timing");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
      final List<PlayListItemModel> _result = new ArrayList<PlayListItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListItemModel _item;
        _item = new PlayListItemModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setItem_id(_cursor.getInt(_cursorIndexOfItemId));
        _item.setPlaylist_id(_cursor.getInt(_cursorIndexOfPlaylistId));
        _item.setFav_id_server(_cursor.getLong(_cursorIndexOfFavIdServer));
        _item.setIs_old(_cursor.getInt(_cursorIndexOfIsOld));
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _item.setTiming(_cursor.getInt(_cursorIndexOfTiming));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _item.setUpdated_at(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _item.setNeed_sync(_cursor.getInt(_cursorIndexOfNeedSync));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayListItemModel> queryAllPlayListItem() {
    final String _sql = "SELECT * FROM playlistitem ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The whole table is read through one cursor, and the list below holds every row at once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfFavIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_id_server");
      final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "is_old");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "timing");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
      final List<PlayListItemModel> _result = new ArrayList<PlayListItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListItemModel _item;
        _item = new PlayListItemModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setItem_id(_cursor.getInt(_cursorIndexOfItemId));
        _item.setPlaylist_id(_cursor.getInt(_cursorIndexOfPlaylistId));
        _item.setFav_id_server(_cursor.getLong(_cursorIndexOfFavIdServer));
        _item.setIs_old(_cursor.getInt(_cursorIndexOfIsOld));
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _item.setTiming(_cursor.getInt(_cursorIndexOfTiming));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _item.setUpdated_at(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _item.setNeed_sync(_cursor.getInt(_cursorIndexOfNeedSync));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlayListItemModel queryPlayListItemModelByIndex(int playlist_id, int index) {
    final String _sql = "SELECT * FROM playlistitem WHERE playlist_id=? AND `index`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlist_id);
    _argIndex = 2;
    // The second slot takes the position value, matching the order of the two placeholders in the
    // SQL.
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfFavIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_id_server");
      final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "is_old");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "timing");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
      final PlayListItemModel _result;
      // moveToFirst returns false on an empty cursor, and that is what sends the method to the
      // null branch. Any later matching rows are never read.
      if(_cursor.moveToFirst()) {
        _result = new PlayListItemModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.setItem_id(_cursor.getInt(_cursorIndexOfItemId));
        _result.setPlaylist_id(_cursor.getInt(_cursorIndexOfPlaylistId));
        _result.setFav_id_server(_cursor.getLong(_cursorIndexOfFavIdServer));
        _result.setIs_old(_cursor.getInt(_cursorIndexOfIsOld));
        _result.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _result.setTiming(_cursor.getInt(_cursorIndexOfTiming));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _result.setUpdated_at(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _result.setNeed_sync(_cursor.getInt(_cursorIndexOfNeedSync));
      } else {
        // The null result tells the caller that nothing matched, so callers must check for null
        // before using the model.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlayListItemModel queryPlayListItemModelByItemID(int playlist_id, int item_id) {
    final String _sql = "SELECT * FROM playlistitem WHERE playlist_id=? AND `item_id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlist_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, item_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfFavIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_id_server");
      final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "is_old");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "timing");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
      final PlayListItemModel _result;
      // The same single-row mapping as queryPlayListItemModelByIndex: one model when a row exists,
      // otherwise null.
      if(_cursor.moveToFirst()) {
        _result = new PlayListItemModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.setItem_id(_cursor.getInt(_cursorIndexOfItemId));
        _result.setPlaylist_id(_cursor.getInt(_cursorIndexOfPlaylistId));
        _result.setFav_id_server(_cursor.getLong(_cursorIndexOfFavIdServer));
        _result.setIs_old(_cursor.getInt(_cursorIndexOfIsOld));
        _result.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _result.setTiming(_cursor.getInt(_cursorIndexOfTiming));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _result.setUpdated_at(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _result.setNeed_sync(_cursor.getInt(_cursorIndexOfNeedSync));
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
  public PlayListItemModel queryPlayListItemModelByID(int playlist_id, int id) {
    final String _sql = "SELECT * FROM playlistitem WHERE playlist_id=? AND `id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlist_id);
    _argIndex = 2;
    // The primary key is bound second, after the playlist id, which is the same order as the
    // placeholders in the WHERE clause.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfFavIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_id_server");
      final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "is_old");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "timing");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
      final PlayListItemModel _result;
      // Since id is the row key, at most one row can match, and moveToFirst tells whether it
      // exists.
      if(_cursor.moveToFirst()) {
        _result = new PlayListItemModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.setItem_id(_cursor.getInt(_cursorIndexOfItemId));
        _result.setPlaylist_id(_cursor.getInt(_cursorIndexOfPlaylistId));
        _result.setFav_id_server(_cursor.getLong(_cursorIndexOfFavIdServer));
        _result.setIs_old(_cursor.getInt(_cursorIndexOfIsOld));
        _result.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _result.setTiming(_cursor.getInt(_cursorIndexOfTiming));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _result.setUpdated_at(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _result.setNeed_sync(_cursor.getInt(_cursorIndexOfNeedSync));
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
  public List<PlayListItemModel> queryAllNoDeleteForFavID(long fav_id) {
    // Ordering is ascending here while the playlist queries sort descending, so code that takes
    // the first element gets the lowest index from this method and the highest from those.
    final String _sql = "SELECT * FROM playlistitem WHERE fav_id_server = ? AND status=1 ORDER BY `index` ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fav_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfFavIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_id_server");
      final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "is_old");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "timing");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
      final List<PlayListItemModel> _result = new ArrayList<PlayListItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListItemModel _item;
        _item = new PlayListItemModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setItem_id(_cursor.getInt(_cursorIndexOfItemId));
        _item.setPlaylist_id(_cursor.getInt(_cursorIndexOfPlaylistId));
        _item.setFav_id_server(_cursor.getLong(_cursorIndexOfFavIdServer));
        _item.setIs_old(_cursor.getInt(_cursorIndexOfIsOld));
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _item.setTiming(_cursor.getInt(_cursorIndexOfTiming));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _item.setUpdated_at(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _item.setNeed_sync(_cursor.getInt(_cursorIndexOfNeedSync));
        _result.add(_item);
      }
      // The list may be empty but is never null. Its order is already fixed by the SQL, so callers
      // need no extra sort.
      return _result;
    } finally {
      // Cleanup order here is the same as in every other read method: close the cursor, then
      // release the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
