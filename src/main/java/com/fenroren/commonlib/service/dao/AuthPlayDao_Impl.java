/*
 * Implements AuthPlayDao on Room for the authplay table, reading and writing AuthPlayModel rows.
 * The constructor builds three statement helpers once, all tied to the same RoomDatabase: an
 * insert adapter that replaces clashing rows, an update adapter keyed on id, and a shared DELETE
 * keyed on func_id and func_type. Each write runs in its own transaction opened and closed on
 * __db. query reads through DBUtil and maps only the first matching row into an AuthPlayModel, or
 * returns null when nothing matches.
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

import com.fenroren.commonlib.bean.db.AuthPlayModel;

@SuppressWarnings("unchecked")
public final class AuthPlayDao_Impl implements AuthPlayDao {
  /**
   * Database that every adapter and statement below is bound to; it also opens and ends the
   * transaction around each write.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; it binds the 14 columns of an AuthPlayModel in the
   * order of its INSERT column list.
   */
  private final EntityInsertionAdapter<AuthPlayModel> __insertionAdapterOfAuthPlayModel;

  /**
   * Reused for every update; it binds the same 14 values, then the row id once more for the WHERE
   * clause.
   */
  private final EntityDeletionOrUpdateAdapter<AuthPlayModel> __updateAdapterOfAuthPlayModel;

  /**
   * Shared DELETE statement; each acquire must be matched by a release so the compiled statement
   * can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public AuthPlayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthPlayModel = new EntityInsertionAdapter<AuthPlayModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE lets a row that clashes with an existing one overwrite it instead of
        // failing. nullif(?, 0) writes an id of 0 as NULL, while any other id, such as 7, is
        // written as is.
        return "INSERT OR REPLACE INTO `authplay` (`id`,`func_id`,`func_type`,`music_url`,`etag`,`music_url_m4a`,`m4a_etag`,`secret`,`curver`,`prepare_breath`,`prepare_cadence`,`cache_time`,`last_userId`,`accept`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthPlayModel value) {
        // Placeholder numbers follow the column list in createQuery; changing one side without the
        // other puts values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFunc_id());
        stmt.bindLong(3, value.getFunc_type());
        // bindString rejects null, so each string field picks bindNull when its getter returns
        // null.
        if (value.getMusic_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMusic_url());
        }
        if (value.getEtag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEtag());
        }
        if (value.getMusic_url_m4a() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMusic_url_m4a());
        }
        if (value.getM4a_etag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getM4a_etag());
        }
        if (value.getSecret() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecret());
        }
        // Numeric fields go straight to bindLong with no null branch.
        stmt.bindLong(9, value.getCurver());
        if (value.getPrepare_breath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrepare_breath());
        }
        if (value.getPrepare_cadence() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrepare_cadence());
        }
        stmt.bindLong(12, value.getCache_time());
        stmt.bindLong(13, value.getLast_userId());
        stmt.bindLong(14, value.getAccept());
      }
    };
    this.__updateAdapterOfAuthPlayModel = new EntityDeletionOrUpdateAdapter<AuthPlayModel>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint clash fail the statement instead of replacing another
        // row. The id is both set and matched, so the target row never moves, and a model whose id
        // matches no row changes nothing.
        return "UPDATE OR ABORT `authplay` SET `id` = ?,`func_id` = ?,`func_type` = ?,`music_url` = ?,`etag` = ?,`music_url_m4a` = ?,`m4a_etag` = ?,`secret` = ?,`curver` = ?,`prepare_breath` = ?,`prepare_cadence` = ?,`cache_time` = ?,`last_userId` = ?,`accept` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthPlayModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFunc_id());
        stmt.bindLong(3, value.getFunc_type());
        if (value.getMusic_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMusic_url());
        }
        if (value.getEtag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEtag());
        }
        if (value.getMusic_url_m4a() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMusic_url_m4a());
        }
        if (value.getM4a_etag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getM4a_etag());
        }
        if (value.getSecret() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecret());
        }
        stmt.bindLong(9, value.getCurver());
        if (value.getPrepare_breath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrepare_breath());
        }
        if (value.getPrepare_cadence() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrepare_cadence());
        }
        stmt.bindLong(12, value.getCache_time());
        stmt.bindLong(13, value.getLast_userId());
        stmt.bindLong(14, value.getAccept());
        // Parameter 15 is the WHERE id; it reads getId again so the row is found by the same id
        // written to parameter 1.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with this func_id and func_type pair is removed, not just one.
        final String _query = "DELETE FROM authplay WHERE func_id=? AND func_type=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AuthPlayModel authPlayModel) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert is committed only once setTransactionSuccessful runs; if it throws,
      // endTransaction in finally rolls it back.
      __insertionAdapterOfAuthPlayModel.insert(authPlayModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AuthPlayModel authPlayModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's count of updated rows is dropped, so a caller cannot tell whether a row with this
      // id existed.
      __updateAdapterOfAuthPlayModel.handle(authPlayModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long func_id, final int func_type) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in finally after endTransaction, so it
    // goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Bind order matches the SQL: func_id is parameter 1, func_type parameter 2.
    _stmt.bindLong(_argIndex, func_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, func_type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public AuthPlayModel query(final long func_id, final int func_type) {
    // This SELECT names func_type before func_id, the reverse of the method's parameters and of
    // the DELETE, so the bind indexes below must keep this order.
    final String _sql = "SELECT * FROM authplay WHERE func_type= ? AND func_id= ?";
    // 2 is the placeholder count; the pooled query is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, func_type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, func_id);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name; a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
      final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
      final int _cursorIndexOfMusicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "music_url");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfMusicUrlM4a = CursorUtil.getColumnIndexOrThrow(_cursor, "music_url_m4a");
      final int _cursorIndexOfM4aEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "m4a_etag");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfCurver = CursorUtil.getColumnIndexOrThrow(_cursor, "curver");
      final int _cursorIndexOfPrepareBreath = CursorUtil.getColumnIndexOrThrow(_cursor, "prepare_breath");
      final int _cursorIndexOfPrepareCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "prepare_cadence");
      final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_time");
      final int _cursorIndexOfLastUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_userId");
      final int _cursorIndexOfAccept = CursorUtil.getColumnIndexOrThrow(_cursor, "accept");
      final AuthPlayModel _result;
      // Only the first row is mapped; further rows with the same pair are ignored, and an empty
      // result yields null.
      if(_cursor.moveToFirst()) {
        _result = new AuthPlayModel();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setFunc_id(_cursor.getLong(_cursorIndexOfFuncId));
        _result.setFunc_type(_cursor.getInt(_cursorIndexOfFuncType));
        _result.setMusic_url(_cursor.getString(_cursorIndexOfMusicUrl));
        _result.setEtag(_cursor.getString(_cursorIndexOfEtag));
        _result.setMusic_url_m4a(_cursor.getString(_cursorIndexOfMusicUrlM4a));
        _result.setM4a_etag(_cursor.getString(_cursorIndexOfM4aEtag));
        _result.setSecret(_cursor.getString(_cursorIndexOfSecret));
        _result.setCurver(_cursor.getInt(_cursorIndexOfCurver));
        _result.setPrepare_breath(_cursor.getString(_cursorIndexOfPrepareBreath));
        _result.setPrepare_cadence(_cursor.getString(_cursorIndexOfPrepareCadence));
        _result.setCache_time(_cursor.getLong(_cursorIndexOfCacheTime));
        _result.setLast_userId(_cursor.getLong(_cursorIndexOfLastUserId));
        _result.setAccept(_cursor.getInt(_cursorIndexOfAccept));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are closed on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
