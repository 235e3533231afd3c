/*
 * Reads and writes get_coupon_record rows, each tying a user to an activity and a ticket with a
 * scope, a used flag and a creation time. Each write runs in its own transaction: insert goes
 * through an insertion adapter, while delete and update reuse one prepared statement each,
 * acquired before and released after the call. Each read binds its ids into a pooled query, maps
 * cursor rows to new GetCouponRecord objects, and closes the cursor and releases the query in
 * finally. Single-row lookups return the matching row with the highest id, or null; list lookups
 * return a list that may be empty. Every call blocks its thread until the database answers.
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

import com.fenroren.commonlib.bean.db.GetCouponRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GetCouponRecordDao_Impl implements GetCouponRecordDao {
  // Runs every statement and transaction below; passed in by the database that owns this dao.
  private final RoomDatabase __db;

  // Holds the insert SQL and the bind step for one record; used only by insert.
  private final EntityInsertionAdapter<GetCouponRecord> __insertionAdapterOfGetCouponRecord;

  // Compiled once on first acquire and then shared; release must follow each acquire so the next
  // call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public GetCouponRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGetCouponRecord = new EntityInsertionAdapter<GetCouponRecord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this insert with an exception. nullif turns an
        // id of 0 into NULL, so a new record is not stored with the literal 0 and the database can
        // assign the key.
        return "INSERT OR ABORT INTO `get_coupon_record` (`id`,`user_id`,`activity_id`,`ticket_id`,`ticket_scope`,`is_used`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GetCouponRecord value) {
        // Binding positions follow the column list above: 1 id, 2 user_id, 3 activity_id, 4
        // ticket_id, 5 ticket_scope, 6 is_used, 7 create_time.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getActivity_id());
        stmt.bindLong(4, value.getTicket_id());
        // ticket_scope is the only value that can be null; the rest are primitives and always
        // bound as numbers.
        if (value.getTicket_scope() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTicket_scope());
        }
        stmt.bindLong(6, value.getIs_used());
        stmt.bindLong(7, value.getCreate_time());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most one row, chosen by its id; an unknown id deletes nothing and raises no
        // error.
        final String _query = "DELETE FROM get_coupon_record WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Numbered placeholders fix the binding: ?1 user_id and ?2 activity_id select the rows, ?3
        // becomes is_used, whatever order they appear in the text.
        final String _query = "UPDATE get_coupon_record SET is_used = ?3 WHERE user_id = ?1 AND activity_id = ?2";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GetCouponRecord record) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGetCouponRecord.insert(record);
      // Marked successful only after the insert returns; if it throws, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int iid) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared delete statement; it is bound fresh on each call, so earlier arguments do
    // not carry over.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, iid);
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so callers cannot tell whether the id existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, in finally, so a failed delete does not keep the
      // statement taken.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Example: update(7, 3, 1) sets is_used to 1 on every row with user_id 7 and activity_id 3, not
  // just the newest, whichever ticket they hold.
  @Override
  public void update(final int user_id, final int aid, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, aid);
    _argIndex = 3;
    // The third value lands in is_used through ?3.
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public GetCouponRecord queryGetCouponRecordByUIDAndTID(final int uid, final int tid) {
    // ORDER BY id DESC LIMIT 1 picks the most recently inserted matching row when a user got the
    // same ticket more than once.
    final String _sql = "SELECT * FROM get_coupon_record WHERE user_id = ? AND ticket_id = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tid);
    __db.assertNotSuspendingTransaction();
    // The cursor is neither copied nor cancellable; it stays open until the finally block closes
    // it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the table lacks the column, so a schema that drops or renames one fails here,
      // not with wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_scope");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_used");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final GetCouponRecord _result;
      // No matching row leaves _result null, and the caller gets null instead of an empty record.
      if(_cursor.moveToFirst()) {
        _result = new GetCouponRecord();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        _result.setActivity_id(_cursor.getInt(_cursorIndexOfActivityId));
        _result.setTicket_id(_cursor.getInt(_cursorIndexOfTicketId));
        // A stored NULL comes back as null, not as an empty string.
        if (_cursor.isNull(_cursorIndexOfTicketScope)) {
          _result.setTicket_scope(null);
        } else {
          _result.setTicket_scope(_cursor.getString(_cursorIndexOfTicketScope));
        }
        _result.setIs_used(_cursor.getInt(_cursorIndexOfIsUsed));
        // create_time is read as a long, the other numbers as int, matching the record's setters.
        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query to the pool happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GetCouponRecord queryGetNoUsedCouponRecordByUIDAndTID(final int uid, final int tid) {
    // Same as the lookup above, but a used coupon (is_used not 0) never matches, so it can return
    // null while the plain lookup still finds a row.
    final String _sql = "SELECT * FROM get_coupon_record WHERE user_id = ? AND ticket_id = ? AND is_used = 0 ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_scope");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_used");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final GetCouponRecord _result;
      if(_cursor.moveToFirst()) {
        _result = new GetCouponRecord();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        _result.setActivity_id(_cursor.getInt(_cursorIndexOfActivityId));
        _result.setTicket_id(_cursor.getInt(_cursorIndexOfTicketId));
        if (_cursor.isNull(_cursorIndexOfTicketScope)) {
          _result.setTicket_scope(null);
        } else {
          _result.setTicket_scope(_cursor.getString(_cursorIndexOfTicketScope));
        }
        _result.setIs_used(_cursor.getInt(_cursorIndexOfIsUsed));
        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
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
  public GetCouponRecord queryGetCouponRecordByUIDAndAID(final int uid, final int aid) {
    // Looks up by activity instead of ticket: the newest record the user got from that activity.
    final String _sql = "SELECT * FROM get_coupon_record WHERE user_id = ? AND activity_id = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, aid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_scope");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_used");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final GetCouponRecord _result;
      if(_cursor.moveToFirst()) {
        _result = new GetCouponRecord();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        _result.setActivity_id(_cursor.getInt(_cursorIndexOfActivityId));
        _result.setTicket_id(_cursor.getInt(_cursorIndexOfTicketId));
        if (_cursor.isNull(_cursorIndexOfTicketScope)) {
          _result.setTicket_scope(null);
        } else {
          _result.setTicket_scope(_cursor.getString(_cursorIndexOfTicketScope));
        }
        _result.setIs_used(_cursor.getInt(_cursorIndexOfIsUsed));
        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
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
  public List<GetCouponRecord> queryAllGetCouponRecordsByUIDAndAid(final int uid, final int aid) {
    // No ORDER BY, so the order of the list is whatever SQLite returns.
    final String _sql = "SELECT * FROM get_coupon_record WHERE user_id = ? AND activity_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, aid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_scope");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_used");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // Sized to the row count up front; with no match the list is empty, never null.
      final List<GetCouponRecord> _result = new ArrayList<GetCouponRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GetCouponRecord _item;
        _item = new GetCouponRecord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        _item.setActivity_id(_cursor.getInt(_cursorIndexOfActivityId));
        _item.setTicket_id(_cursor.getInt(_cursorIndexOfTicketId));
        if (_cursor.isNull(_cursorIndexOfTicketScope)) {
          _item.setTicket_scope(null);
        } else {
          _item.setTicket_scope(_cursor.getString(_cursorIndexOfTicketScope));
        }
        _item.setIs_used(_cursor.getInt(_cursorIndexOfIsUsed));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GetCouponRecord> queryGetCouponRecordsByUID(final int uid) {
    // Every record of the user, used or not, across all activities.
    final String _sql = "SELECT * FROM get_coupon_record WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_scope");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_used");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<GetCouponRecord> _result = new ArrayList<GetCouponRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GetCouponRecord _item;
        _item = new GetCouponRecord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        _item.setActivity_id(_cursor.getInt(_cursorIndexOfActivityId));
        _item.setTicket_id(_cursor.getInt(_cursorIndexOfTicketId));
        if (_cursor.isNull(_cursorIndexOfTicketScope)) {
          _item.setTicket_scope(null);
        } else {
          _item.setTicket_scope(_cursor.getString(_cursorIndexOfTicketScope));
        }
        _item.setIs_used(_cursor.getInt(_cursorIndexOfIsUsed));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GetCouponRecord> queryAllNoUsedGetCouponRecordsByUID(final int uid) {
    // Only records still unused (is_used 0); a row set to any other value by update drops out of
    // this list.
    final String _sql = "SELECT * FROM get_coupon_record WHERE user_id = ? AND is_used = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_scope");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_used");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<GetCouponRecord> _result = new ArrayList<GetCouponRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GetCouponRecord _item;
        _item = new GetCouponRecord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        _item.setActivity_id(_cursor.getInt(_cursorIndexOfActivityId));
        _item.setTicket_id(_cursor.getInt(_cursorIndexOfTicketId));
        if (_cursor.isNull(_cursorIndexOfTicketScope)) {
          _item.setTicket_scope(null);
        } else {
          _item.setTicket_scope(_cursor.getString(_cursorIndexOfTicketScope));
        }
        _item.setIs_used(_cursor.getInt(_cursorIndexOfIsUsed));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This dao needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
