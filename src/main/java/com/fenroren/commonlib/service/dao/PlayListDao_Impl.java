/*
 * Implements PlayListDao on Room for the playlist table. The constructor builds one insert adapter
 * and two shared statements, an update keyed on playlist_id and a delete of every row, all tied to
 * the same RoomDatabase. Each write acquires its statement, binds arguments, runs inside a
 * transaction and releases the statement in finally. Each read builds a pooled RoomSQLiteQuery,
 * maps cursor rows into PlayListModel objects by columns looked up by name, and closes the cursor
 * before releasing the query. The three list queries differ only in filter and order.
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

import com.fenroren.commonlib.bean.db.PlayListModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PlayListDao_Impl implements PlayListDao {
  /**
   * Database that the adapter and both shared statements are bound to, and that supplies the
   * transaction around each write.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert of a PlayListModel.
   */
  private final EntityInsertionAdapter<PlayListModel> __insertionAdapterOfPlayListModel;

  /**
   * Shared UPDATE that rewrites six fields of the row located by playlist_id; acquired and
   * released on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Shared statement with no WHERE clause, so it empties the whole playlist table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PlayListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayListModel = new EntityInsertionAdapter<PlayListModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes any constraint clash fail the insert, and the transaction in insert is
        // then rolled back instead of replacing a row. index is backquoted because INDEX is an SQL
        // keyword.
        return "INSERT OR ABORT INTO `playlist` (`playlist_id`,`index`,`name`,`status`,`created_at`,`updated_at`,`need_sync`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayListModel value) {
        stmt.bindLong(1, value.getPlaylist_id());
        // index is a float in the model and is bound as a double.
        stmt.bindDouble(2, value.getIndex());
        // bindString rejects null, so a null name is stored as NULL through bindNull.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getStatus());
        stmt.bindLong(5, value.getCreated_at());
        stmt.bindLong(6, value.getUpdated_at());
        stmt.bindLong(7, value.getNeed_sync());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run index, name, status, created_at, updated_at, need_sync, playlist_id,
        // which is not the method's parameter order; the bind sequence in update does the
        // remapping.
        final String _query = "UPDATE playlist SET `index` = ? ,name = ?,status = ? ,created_at =?,updated_at=?, need_sync =? WHERE playlist_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playlist";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PlayListModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayListModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final int playlist_id_, final float index_, final String name_,
      final int status_, final int needsync_, final long created_at_, final long updated_at_) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and released in finally after endTransaction, so the shared
    // statement is reused even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Parameter 1 is the index, not the id; playlist_id is bound last, as parameter 7, for the
    // WHERE clause.
    _stmt.bindDouble(_argIndex, index_);
    _argIndex = 2;
    if (name_ == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name_);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, status_);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, created_at_);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, updated_at_);
    _argIndex = 6;
    // needsync_ is the fifth method parameter but fills placeholder 6. For example update(3, 1.5f,
    // "A", 1, 1, 100, 200) sets index 1.5, name A, status 1, created_at 100, updated_at 200 and
    // need_sync 1 on playlist 3.
    _stmt.bindLong(_argIndex, needsync_);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, playlist_id_);
    __db.beginTransaction();
    try {
      // The affected row count is dropped, so an unknown playlist_id changes nothing and raises no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The delete commits only if setTransactionSuccessful is reached; a failure leaves the table
    // as it was.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PlayListModel> queryAllNoDelete() {
    // Only rows with status 1 are returned, newest created_at first.
    final String _sql = "SELECT * FROM playlist WHERE status=1 ORDER BY `created_at` DESC";
    // No placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved once by name, and a missing column throws before any row is
      // mapped.
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
      // getCount presizes the list; an empty table gives an empty list, never null.
      final List<PlayListModel> _result = new ArrayList<PlayListModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final PlayListModel _item;
        _item = new PlayListModel();
        _item.setPlaylist_id(_cursor.getInt(_cursorIndexOfPlaylistId));
        _item.setIndex(_cursor.getFloat(_cursorIndexOfIndex));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _item.setUpdated_at(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _item.setNeed_sync(_cursor.getInt(_cursorIndexOfNeedSync));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are closed on every path, including when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayListModel> queryAll() {
    // Returns every row whatever its status, oldest created_at first, the reverse order of
    // queryAllNoDelete.
    final String _sql = "SELECT * FROM playlist ORDER BY `created_at` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
      final List<PlayListModel> _result = new ArrayList<PlayListModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListModel _item;
        _item = new PlayListModel();
        _item.setPlaylist_id(_cursor.getInt(_cursorIndexOfPlaylistId));
        _item.setIndex(_cursor.getFloat(_cursorIndexOfIndex));
        _item.setName(_cursor.getString(_cursorIndexOfName));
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
  public List<PlayListModel> queryNeedSync() {
    // Rows with need_sync equal to 1, with no ORDER BY, so their order is not fixed.
    final String _sql = "SELECT * FROM playlist WHERE need_sync = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
      // Mapping matches the other list queries; a column added to the table has to be read in each
      // of them.
      final List<PlayListModel> _result = new ArrayList<PlayListModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListModel _item;
        _item = new PlayListModel();
        _item.setPlaylist_id(_cursor.getInt(_cursorIndexOfPlaylistId));
        _item.setIndex(_cursor.getFloat(_cursorIndexOfIndex));
        _item.setName(_cursor.getString(_cursorIndexOfName));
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
  public PlayListModel queryPlayListModelByID(final int id) {
    // One placeholder for playlist_id; if several rows share it, only the first is mapped.
    final String _sql = "SELECT * FROM playlist WHERE playlist_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
      final PlayListModel _result;
      // An empty result gives null, so callers must check before use.
      if(_cursor.moveToFirst()) {
        _result = new PlayListModel();
        _result.setPlaylist_id(_cursor.getInt(_cursorIndexOfPlaylistId));
        _result.setIndex(_cursor.getFloat(_cursorIndexOfIndex));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _result.setUpdated_at(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _result.setNeed_sync(_cursor.getInt(_cursorIndexOfNeedSync));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both are released in finally, so the cursor and pooled query are freed even on failure.
      _cursor.close();
      _statement.release();
    }
  }
}
