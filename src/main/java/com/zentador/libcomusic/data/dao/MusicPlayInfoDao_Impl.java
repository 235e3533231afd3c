/*
 * Does blocking reads and writes on the musicplayinfo table as MusicPlayInfo entities, all through
 * one RoomDatabase. The constructor prepares an insert adapter, an update adapter that matches
 * rows by the id column, and two shared delete statements. Each write runs in its own transaction,
 * which is committed only if the statement finishes without throwing. Rows are looked up and
 * deleted by funcId, funcType and userId, together with either quality_type (the _w methods) or
 * ai_id, and each lookup maps at most one row into a new MusicPlayInfo.
 */
package com.zentador.libcomusic.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zentador.libcomusic.data.entity.MusicPlayInfo;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicPlayInfoDao_Impl implements MusicPlayInfoDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<MusicPlayInfo> __insertionAdapterOfMusicPlayInfo;

  // Updates match on the primary key id alone, not on the funcId, funcType and userId columns the
  // lookups use.
  private final EntityDeletionOrUpdateAdapter<MusicPlayInfo> __updateAdapterOfMusicPlayInfo;

  // Delete keyed by quality_type; its placeholders run funcId, funcType, userId, quality_type.
  private final SharedSQLiteStatement __preparedStmtOfDelete_w;

  // Delete keyed by ai_id; here ai_id comes before userId in the placeholders, unlike the quality
  // variant.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public MusicPlayInfoDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfMusicPlayInfo = new EntityInsertionAdapter<MusicPlayInfo>(__db) {
      @Override
      public String createQuery() {
        // As in the other insert adapters, nullif(?, 0) lets an id of 0 become NULL so the
        // database assigns the key; under OR ABORT a duplicate nonzero id throws instead of
        // overwriting.
        return "INSERT OR ABORT INTO `musicplayinfo` (`id`,`funcId`,`funcType`,`userId`,`curver`,`music_url`,`quality_type`,`ai_id`,`music_url_new`,`music_secret`,`timeMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicPlayInfo value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.funcId);
        stmt.bindLong(3, value.funcType);
        stmt.bindLong(4, value.userId);
        stmt.bindLong(5, value.curver);
        if (value.music_url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.music_url);
        }
        stmt.bindLong(7, value.quality_type);
        stmt.bindLong(8, value.ai_id);
        if (value.music_url_new == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.music_url_new);
        }
        if (value.music_secret == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.music_secret);
        }
        stmt.bindLong(11, value.timeMillis);
      }
    };
    this.__updateAdapterOfMusicPlayInfo = new EntityDeletionOrUpdateAdapter<MusicPlayInfo>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is overwritten from the entity, and the WHERE id = ?
        // placeholder is bound again at index 12 with the same id. So the row whose id equals the
        // entity's id is replaced field by field, and if no row has that id nothing changes and no
        // error is raised.
        return "UPDATE OR ABORT `musicplayinfo` SET `id` = ?,`funcId` = ?,`funcType` = ?,`userId` = ?,`curver` = ?,`music_url` = ?,`quality_type` = ?,`ai_id` = ?,`music_url_new` = ?,`music_secret` = ?,`timeMillis` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicPlayInfo value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.funcId);
        stmt.bindLong(3, value.funcType);
        stmt.bindLong(4, value.userId);
        stmt.bindLong(5, value.curver);
        if (value.music_url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.music_url);
        }
        stmt.bindLong(7, value.quality_type);
        stmt.bindLong(8, value.ai_id);
        if (value.music_url_new == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.music_url_new);
        }
        if (value.music_secret == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.music_secret);
        }
        stmt.bindLong(11, value.timeMillis);
        stmt.bindLong(12, value.id);
      }
    };
    this.__preparedStmtOfDelete_w = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM musicplayinfo WHERE funcId = ? AND funcType = ? AND userId = ? AND quality_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM musicplayinfo WHERE funcId = ? AND funcType = ? AND ai_id = ? AND userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MusicPlayInfo info) {
    // Each public method starts with this check, so a call made while a suspending Room
    // transaction is active fails before it touches the database.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfMusicPlayInfo.insert(info);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // The number of rows changed, which handle returns, is dropped here, so the caller cannot tell
  // an update that matched nothing from one that matched.
  @Override
  public void update(final MusicPlayInfo info) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfMusicPlayInfo.handle(info);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // The parameter named id is matched against the funcId column, not the primary key. Every row
  // with all four values equal is deleted, so zero, one or several rows may go.
  @Override
  public void delete_w(final long id, final int type, final long uid, final int quality) {
    db.assertNotSuspendingTransaction();
    // The statement is acquired and bound outside the transaction, and the finally block releases
    // it after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_w.acquire();
    _stmt.bindLong(1, id);
    _stmt.bindLong(2, type);
    _stmt.bindLong(3, uid);
    _stmt.bindLong(4, quality);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDelete_w.release(_stmt);
    }
  }

  // Binding order follows the SQL, not the parameter list. For delete(5, 2, 99, 7) the values
  // bound are funcId 5, funcType 2, ai_id 7 and userId 99, because the third placeholder is ai_id
  // and takes aiId, not uid.
  @Override
  public void delete(final long id, final int type, final long uid, final int aiId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    _stmt.bindLong(2, type);
    _stmt.bindLong(3, aiId);
    _stmt.bindLong(4, uid);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns null when no row matches. When several match, only the first row the cursor yields is
  // mapped, and with no ORDER BY that is whichever one SQLite returns first.
  @Override
  public MusicPlayInfo query(final long id, final int ftype, final long userid, final int aiId) {
    // Same key columns and order as the delete keyed by ai_id: funcId, funcType, ai_id, userId.
    // That is why aiId is bound at index 3 and userid at index 4.
    final String _sql = "SELECT * FROM musicplayinfo WHERE funcId = ? AND funcType = ? AND ai_id = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ftype);
    _argIndex = 3;
    _statement.bindLong(_argIndex, aiId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, userid);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "funcId");
      final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "funcType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCurver = CursorUtil.getColumnIndexOrThrow(_cursor, "curver");
      final int _cursorIndexOfMusicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "music_url");
      final int _cursorIndexOfQualityType = CursorUtil.getColumnIndexOrThrow(_cursor, "quality_type");
      final int _cursorIndexOfAiId = CursorUtil.getColumnIndexOrThrow(_cursor, "ai_id");
      final int _cursorIndexOfMusicUrlNew = CursorUtil.getColumnIndexOrThrow(_cursor, "music_url_new");
      final int _cursorIndexOfMusicSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "music_secret");
      final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMillis");
      final MusicPlayInfo _result;
      // moveToFirst is false on an empty result, which leads to the null return; the column
      // indexes above are still checked even then.
      if(_cursor.moveToFirst()) {
        _result = new MusicPlayInfo();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.funcId = _cursor.getLong(_cursorIndexOfFuncId);
        _result.funcType = _cursor.getInt(_cursorIndexOfFuncType);
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.curver = _cursor.getInt(_cursorIndexOfCurver);
        if (_cursor.isNull(_cursorIndexOfMusicUrl)) {
          _result.music_url = null;
        } else {
          _result.music_url = _cursor.getString(_cursorIndexOfMusicUrl);
        }
        _result.quality_type = _cursor.getInt(_cursorIndexOfQualityType);
        _result.ai_id = _cursor.getInt(_cursorIndexOfAiId);
        if (_cursor.isNull(_cursorIndexOfMusicUrlNew)) {
          _result.music_url_new = null;
        } else {
          _result.music_url_new = _cursor.getString(_cursorIndexOfMusicUrlNew);
        }
        if (_cursor.isNull(_cursorIndexOfMusicSecret)) {
          _result.music_secret = null;
        } else {
          _result.music_secret = _cursor.getString(_cursorIndexOfMusicSecret);
        }
        _result.timeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen on every path,
      // including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Like query, but narrowed by quality_type instead of ai_id; the placeholders follow the
  // parameter order, so each argument binds to the index of its own position.
  @Override
  public MusicPlayInfo query_w(final long id, final int ftype, final long userid,
      final int quality) {
    final String _sql = "SELECT * FROM musicplayinfo WHERE funcId = ? AND funcType = ? AND userId = ? AND quality_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ftype);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 4;
    _statement.bindLong(_argIndex, quality);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "funcId");
      final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "funcType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCurver = CursorUtil.getColumnIndexOrThrow(_cursor, "curver");
      final int _cursorIndexOfMusicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "music_url");
      final int _cursorIndexOfQualityType = CursorUtil.getColumnIndexOrThrow(_cursor, "quality_type");
      final int _cursorIndexOfAiId = CursorUtil.getColumnIndexOrThrow(_cursor, "ai_id");
      final int _cursorIndexOfMusicUrlNew = CursorUtil.getColumnIndexOrThrow(_cursor, "music_url_new");
      final int _cursorIndexOfMusicSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "music_secret");
      final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMillis");
      final MusicPlayInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new MusicPlayInfo();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.funcId = _cursor.getLong(_cursorIndexOfFuncId);
        _result.funcType = _cursor.getInt(_cursorIndexOfFuncType);
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.curver = _cursor.getInt(_cursorIndexOfCurver);
        if (_cursor.isNull(_cursorIndexOfMusicUrl)) {
          _result.music_url = null;
        } else {
          _result.music_url = _cursor.getString(_cursorIndexOfMusicUrl);
        }
        _result.quality_type = _cursor.getInt(_cursorIndexOfQualityType);
        _result.ai_id = _cursor.getInt(_cursorIndexOfAiId);
        if (_cursor.isNull(_cursorIndexOfMusicUrlNew)) {
          _result.music_url_new = null;
        } else {
          _result.music_url_new = _cursor.getString(_cursorIndexOfMusicUrlNew);
        }
        if (_cursor.isNull(_cursorIndexOfMusicSecret)) {
          _result.music_secret = null;
        } else {
          _result.music_secret = _cursor.getString(_cursorIndexOfMusicSecret);
        }
        _result.timeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type-converter classes are listed; every column maps to a long, int or String directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
