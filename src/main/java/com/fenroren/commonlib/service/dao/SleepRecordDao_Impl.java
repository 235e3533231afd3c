/*
 * Wraps each database action for sleep records in an RxJava Completable or Single, so nothing
 * touches the database until the result is subscribed. The work runs on whatever thread the
 * subscription uses. Each subscription repeats the work: the insert and delete each run in their
 * own transaction, and the query opens a new cursor every time. Failures such as a constraint
 * clash or a missing column reach the subscriber as errors instead of being thrown from these
 * methods.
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

import com.fenroren.commonlib.bean.db.SleepRecord;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepRecordDao_Impl implements SleepRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SleepRecord> __insertionAdapterOfSleepRecord;

  private final EntityDeletionOrUpdateAdapter<SleepRecord> __deletionAdapterOfSleepRecord;

  public SleepRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepRecord = new EntityInsertionAdapter<SleepRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif makes an id of 0 go in as NULL so the database assigns one; sTime and eTime are
        // bound as longs.
        return "INSERT OR ABORT INTO `sleeprecord` (`id`,`sTime`,`eTime`,`userId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepRecord value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.sTime);
        stmt.bindLong(3, value.eTime);
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
      }
    };
    this.__deletionAdapterOfSleepRecord = new EntityDeletionOrUpdateAdapter<SleepRecord>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so a record whose other fields differ from the stored row
        // is still deleted.
        return "DELETE FROM `sleeprecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepRecord value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public Completable insert(final SleepRecord sleepRecord) {
    // Calling insert only builds the Completable; the row is written on subscription, once per
    // subscribe.
    return Completable.fromAction(() -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfSleepRecord.insert(sleepRecord);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Single<List<SleepRecord>> queryByUserId(final String userId) {
    return Single.fromCallable(() -> {
      // Rows come lowest id first; a null userId is bound as NULL, which = never matches, giving
      // an empty list.
      final String _sql = "SELECT * FROM sleeprecord WHERE userId = ? ORDER BY id";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      if (userId == null) {
        _statement.bindNull(1);
      } else {
        _statement.bindString(1, userId);
      }
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfSTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sTime");
        final int _cursorIndexOfETime = CursorUtil.getColumnIndexOrThrow(_cursor, "eTime");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final List<SleepRecord> _result = new ArrayList<SleepRecord>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SleepRecord _item = new SleepRecord();
          _item.id = _cursor.getLong(_cursorIndexOfId);
          _item.sTime = _cursor.getLong(_cursorIndexOfSTime);
          _item.eTime = _cursor.getLong(_cursorIndexOfETime);
          _item.userId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @Override
  public Completable delete(final List<SleepRecord> sleepRecords) {
    return Completable.fromAction(() -> {
      __db.beginTransaction();
      try {
        // All listed rows are deleted inside one transaction, so a failure midway rolls back the
        // earlier deletes; ids with no row are skipped, and an empty list commits with no change.
        __deletionAdapterOfSleepRecord.handleMultiple(sleepRecords);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
