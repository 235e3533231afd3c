/*
 * Implements the playlist cache DAO against a RoomDatabase. Writes go through one insertion
 * adapter that binds a PlayListCache's seven fields to an INSERT OR REPLACE statement inside a
 * transaction, so saving an entity whose id already exists overwrites that row. Each of the three
 * reads runs a SELECT with a fixed id, maps the first row back into a new PlayListCache, and
 * returns null when no row has that id. Every method runs on the caller's thread and closes its
 * cursor and query before returning.
 */
package com.priteza.libmusic.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priteza.libmusic.model.db.PlayListCache;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayListCacheDao_Impl implements PlayListCacheDao {
  private final RoomDatabase __db;

  // Holds one reusable insert statement for this database; for each entity, bind() fills the seven
  // placeholders in column order.
  private final EntityInsertionAdapter<PlayListCache> __insertionAdapterOfPlayListCache;

  public PlayListCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayListCache = new EntityInsertionAdapter<PlayListCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `serviceplaylistcache` (`id`,`audio_bean_list`,`function_page_title`,`function_page_id`,`function_page_tag_id`,`can_load_more`,`list_position`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayListCache value) {
        // Placeholder numbers start at 1 and must follow the column list in createQuery; changing
        // the order in only one place would write values into the wrong columns.
        stmt.bindLong(1, value.id);
        // Only the two TEXT columns are nullable, so a null string is bound as SQL NULL instead of
        // being passed to bindString.
        if (value.audioBeanList == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.audioBeanList);
        }
        if (value.fpTitle == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fpTitle);
        }
        stmt.bindLong(4, value.fpId);
        stmt.bindLong(5, value.fpTagId);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the reads reverse
        // this with a != 0 test.
        _tmp = value.canLoadMore ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.position);
      }
    };
  }

  @Override
  public void insert(final PlayListCache entity) {
    // Room throws here if the caller is inside a suspending transaction, which this blocking
    // method cannot join.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic, and endTransaction in finally commits only if
    // setTransactionSuccessful was reached, so an exception from bind or insert rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayListCache.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PlayListCache getCurrentCache() {
    // The id is fixed in the SQL, so the query is acquired with zero bind arguments.
    final String _sql = "SELECT * FROM serviceplaylistcache WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor uncopied and null gives no cancellation signal, so rows are
    // read straight from the database until the cursor is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once; a missing column throws
      // IllegalArgumentException instead of returning -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAudioBeanList = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bean_list");
      final int _cursorIndexOfFpTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "function_page_title");
      final int _cursorIndexOfFpId = CursorUtil.getColumnIndexOrThrow(_cursor, "function_page_id");
      final int _cursorIndexOfFpTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "function_page_tag_id");
      final int _cursorIndexOfCanLoadMore = CursorUtil.getColumnIndexOrThrow(_cursor, "can_load_more");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "list_position");
      final PlayListCache _result;
      // Because id is the primary key, at most one row can match. An empty cursor means nothing
      // has been saved under id 1, and the caller gets null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAudioBeanList;
        // getString gives null when the nullable TEXT column was stored as NULL.
        _tmpAudioBeanList = _cursor.getString(_cursorIndexOfAudioBeanList);
        final String _tmpFpTitle;
        _tmpFpTitle = _cursor.getString(_cursorIndexOfFpTitle);
        final int _tmpFpId;
        _tmpFpId = _cursor.getInt(_cursorIndexOfFpId);
        final int _tmpFpTagId;
        _tmpFpTagId = _cursor.getInt(_cursorIndexOfFpTagId);
        final boolean _tmpCanLoadMore;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanLoadMore);
        // Any nonzero stored value reads as true, so a stored 1 gives true and 0 gives false.
        _tmpCanLoadMore = _tmp != 0;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result = new PlayListCache(_tmpId,_tmpAudioBeanList,_tmpFpTitle,_tmpFpId,_tmpFpTagId,_tmpCanLoadMore,_tmpPosition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as getCurrentCache, but for the row with id 2; returns null when that row does
  // not exist.
  @Override
  public PlayListCache getLastBrain() {
    final String _sql = "SELECT * FROM serviceplaylistcache WHERE id = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAudioBeanList = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bean_list");
      final int _cursorIndexOfFpTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "function_page_title");
      final int _cursorIndexOfFpId = CursorUtil.getColumnIndexOrThrow(_cursor, "function_page_id");
      final int _cursorIndexOfFpTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "function_page_tag_id");
      final int _cursorIndexOfCanLoadMore = CursorUtil.getColumnIndexOrThrow(_cursor, "can_load_more");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "list_position");
      final PlayListCache _result;
      // If no row with id 2 has been inserted yet, this branch is skipped and null is returned.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAudioBeanList;
        _tmpAudioBeanList = _cursor.getString(_cursorIndexOfAudioBeanList);
        final String _tmpFpTitle;
        _tmpFpTitle = _cursor.getString(_cursorIndexOfFpTitle);
        final int _tmpFpId;
        _tmpFpId = _cursor.getInt(_cursorIndexOfFpId);
        final int _tmpFpTagId;
        _tmpFpTagId = _cursor.getInt(_cursorIndexOfFpTagId);
        final boolean _tmpCanLoadMore;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanLoadMore);
        _tmpCanLoadMore = _tmp != 0;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result = new PlayListCache(_tmpId,_tmpAudioBeanList,_tmpFpTitle,_tmpFpId,_tmpFpTagId,_tmpCanLoadMore,_tmpPosition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping again for the row with id 3; returns null when that row does not exist.
  @Override
  public PlayListCache getDefaultBrain() {
    final String _sql = "SELECT * FROM serviceplaylistcache WHERE id = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAudioBeanList = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bean_list");
      final int _cursorIndexOfFpTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "function_page_title");
      final int _cursorIndexOfFpId = CursorUtil.getColumnIndexOrThrow(_cursor, "function_page_id");
      final int _cursorIndexOfFpTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "function_page_tag_id");
      final int _cursorIndexOfCanLoadMore = CursorUtil.getColumnIndexOrThrow(_cursor, "can_load_more");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "list_position");
      final PlayListCache _result;
      // If no row with id 3 exists, null is returned instead of a default entity.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAudioBeanList;
        _tmpAudioBeanList = _cursor.getString(_cursorIndexOfAudioBeanList);
        final String _tmpFpTitle;
        _tmpFpTitle = _cursor.getString(_cursorIndexOfFpTitle);
        final int _tmpFpId;
        _tmpFpId = _cursor.getInt(_cursorIndexOfFpId);
        final int _tmpFpTagId;
        _tmpFpTagId = _cursor.getInt(_cursorIndexOfFpTagId);
        final boolean _tmpCanLoadMore;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanLoadMore);
        _tmpCanLoadMore = _tmp != 0;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result = new PlayListCache(_tmpId,_tmpAudioBeanList,_tmpFpTitle,_tmpFpId,_tmpFpTagId,_tmpCanLoadMore,_tmpPosition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
