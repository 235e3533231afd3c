/*
 * Implements ApiCacheDao on a RoomDatabase, using three statement adapters built once in the
 * constructor for insert, delete and update. Each write runs in its own transaction, which commits
 * only when the adapter call returns normally and rolls back otherwise. findByKey runs a bound
 * query and maps the first row to an ApiCacheModel.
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

import com.fenroren.commonlib.bean.db.ApiCacheModel;

public final class ApiCacheDao_Impl implements ApiCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ApiCacheModel> __insertionAdapterOfApiCacheModel;

  private final EntityDeletionOrUpdateAdapter<ApiCacheModel> __deletionAdapterOfApiCacheModel;

  private final EntityDeletionOrUpdateAdapter<ApiCacheModel> __updateAdapterOfApiCacheModel;

  public ApiCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApiCacheModel = new EntityInsertionAdapter<ApiCacheModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id: a model built
        // with id 0 gets a fresh id, while a nonzero id is inserted as given. OR ABORT makes a
        // constraint conflict throw instead of replacing the row.
        return "INSERT OR ABORT INTO `apicache` (`id`,`cache_key`,`cache_content`,`cache_time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiCacheModel value) {
        stmt.bindLong(1, value.id);
        // Nullable string fields go through bindNull; the other values are bound at positions 1 to
        // 4, matching the column list.
        if (value.cacheKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cacheKey);
        }
        if (value.cacheContent == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cacheContent);
        }
        stmt.bindLong(4, value.cacheTime);
      }
    };
    this.__deletionAdapterOfApiCacheModel = new EntityDeletionOrUpdateAdapter<ApiCacheModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the model's key and content have no effect on which row
        // is deleted.
        return "DELETE FROM `apicache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiCacheModel value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfApiCacheModel = new EntityDeletionOrUpdateAdapter<ApiCacheModel>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, and parameter 5 repeats the id to select the row; a model
        // whose id matches no row changes nothing.
        return "UPDATE OR ABORT `apicache` SET `id` = ?,`cache_key` = ?,`cache_content` = ?,`cache_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiCacheModel value) {
        stmt.bindLong(1, value.id);
        if (value.cacheKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cacheKey);
        }
        if (value.cacheContent == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cacheContent);
        }
        stmt.bindLong(4, value.cacheTime);
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public void insert(ApiCacheModel apiCacheModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApiCacheModel.insert(apiCacheModel);
      // endTransaction in finally commits only if this line was reached, so an insert that throws
      // is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ApiCacheModel apiCacheModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfApiCacheModel.handle(apiCacheModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ApiCacheModel apiCacheModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfApiCacheModel.handle(apiCacheModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ApiCacheModel findByKey(String cacheKey) {
    final String _sql = "SELECT * FROM apicache WHERE cache_key= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as NULL, and cache_key = NULL is never true in SQL, so the lookup
    // returns null.
    if (cacheKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cacheKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, and the lookup throws if a column is missing from
      // the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_key");
      final int _cursorIndexOfCacheContent = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_content");
      final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_time");
      final ApiCacheModel _result;
      // Only the first matching row is read. With no match the method returns null, which
      // CallObservable treats as having no cached copy.
      if(_cursor.moveToFirst()) {
        final String _cursorCacheKey;
        _cursorCacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        final String _cursorCacheContent;
        _cursorCacheContent = _cursor.getString(_cursorIndexOfCacheContent);
        final long _cursorCacheTime;
        _cursorCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
        _result = new ApiCacheModel(_cursorCacheKey,_cursorCacheContent,_cursorCacheTime);
        // id is set after construction because the constructor takes only the key, content and
        // time.
        _result.id = _cursor.getInt(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so this also happens when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
