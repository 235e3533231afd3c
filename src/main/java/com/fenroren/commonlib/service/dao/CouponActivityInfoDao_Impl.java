/*
 * Stores and reads coupon activity rows in the coupon_activity_info table of a Room database. The
 * constructor builds one insertion adapter and two reusable shared statements from the same
 * database handle. Each write method runs its statement inside a transaction that commits only
 * when the statement finishes without throwing. The three query methods bind their arguments to a
 * pooled query and map each row's fifteen columns onto a CouponActivityInfo by column name. Every
 * query closes its cursor and releases its query in a finally block.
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

import com.fenroren.commonlib.bean.db.CouponActivityInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements CouponActivityInfoDao with SQL bound by position; each method runs its statement
 * synchronously on the calling thread.
 */
public final class CouponActivityInfoDao_Impl implements CouponActivityInfoDao {
    /**
     * Database handle shared by the adapter, both shared statements and the query methods; it
     * supplies the transactions and runs the cursors.
     */
    private final RoomDatabase __db;

    /**
     * Binds a CouponActivityInfo to the fifteen-column INSERT; used only by insert.
     */
    private final EntityInsertionAdapter<CouponActivityInfo> __insertionAdapterOfCouponActivityInfo;

    /**
     * Reusable compiled DELETE by iid; it is acquired before binding and released after use so the
     * next call can take it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Reusable compiled UPDATE of three columns for rows matching both user_id and id; used only
     * by update.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    public CouponActivityInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCouponActivityInfo = new EntityInsertionAdapter<CouponActivityInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL when the bound iid is 0, so an iid of 0 becomes NULL
                // while an iid of 7 stays 7. OR ABORT makes a constraint conflict throw and undo
                // only this statement.
                return "INSERT OR ABORT INTO `coupon_activity_info` (`iid`,`id`,`user_id`,`popup_style`,`big_popup_first`,`coupon_total_count`,`coupon_popup_freq`,`coupon_remain_time`,`user_reject`,`end_time`,`has_show_coupon_total_count`,`last_show_time_millis`,`ticket_show_end_time_millis`,`show_position`,`ticket_info`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CouponActivityInfo value) {
                // Placeholder order must match the column list: index 1 is iid, through index 14
                // show_position, and index 15 is ticket_info.
                stmt.bindLong(1, value.getIid());
                stmt.bindLong(2, value.getId());
                stmt.bindLong(3, value.getUser_id());
                stmt.bindLong(4, value.getPopup_style());
                stmt.bindLong(5, value.getBig_popup_first());
                stmt.bindLong(6, value.getCoupon_total_count());
                stmt.bindLong(7, value.getCoupon_popup_freq());
                stmt.bindLong(8, value.getCoupon_remain_time());
                stmt.bindLong(9, value.getUser_reject());
                stmt.bindLong(10, value.getEnd_time());
                stmt.bindLong(11, value.getHas_show_coupon_total_count());
                stmt.bindLong(12, value.getLast_show_time_millis());
                stmt.bindLong(13, value.getTicket_show_end_time_millis());
                stmt.bindLong(14, value.getShow_position());
                // ticket_info is the only nullable value, so a null string is bound as SQL NULL
                // rather than handed to bindString.
                if (value.getTicket_info() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getTicket_info());
                }
            }
        };
        // Created once here and reused across calls, so the DELETE text is compiled for reuse
        // rather than rebuilt on every delete.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every row with this iid; an iid that matches no row removes nothing and
                // raises no error.
                final String _query = "DELETE FROM coupon_activity_info WHERE iid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 3 are the new values and 4 and 5 are the WHERE keys, so update
                // binds in a different order from its parameters. Every row matching both keys is
                // changed, and matching none is not an error.
                final String _query = "UPDATE coupon_activity_info SET `user_reject` = ?,`has_show_coupon_total_count` = ?,`last_show_time_millis` = ? WHERE user_id =? AND id =?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final CouponActivityInfo t) {
        // Fails fast when called from inside a suspending transaction, before any write starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the work back before the exception propagates.
            __insertionAdapterOfCouponActivityInfo.insert(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final int iid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // The int iid is widened to long for binding, and binding happens before the transaction
        // begins.
        _stmt.bindLong(_argIndex, iid);
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so callers cannot tell whether a row was
            // removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, even on failure, so a failed call does not keep the
            // shared statement.
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Updates user_reject, has_show_coupon_total_count and last_show_time_millis on rows matching
     * user_id and id, inside its own transaction.
     */
    @Override
    public void update(final int user_id, final int id, final int user_reject,
            final int has_show_coupon_total_count, final int last_show_time_millis) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // Bound in SQL order, not parameter order: update(5, 9, 1, 2, 300) binds 1, 2, 300, 5, 9
        // to placeholders 1 to 5.
        _stmt.bindLong(_argIndex, user_reject);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, has_show_coupon_total_count);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, last_show_time_millis);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, user_id);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returned to the shared statement after the transaction ends, whether or not the
            // update succeeded.
            __preparedStmtOfUpdate.release(_stmt);
        }
    }

    /**
     * Returns the row whose user_id equals uid and whose id equals aid, or null when no row
     * matches.
     */
    @Override
    public CouponActivityInfo queryCouponActivityInfoByUIDAndAID(final int uid, final int aid) {
        final String _sql = "SELECT * FROM coupon_activity_info WHERE user_id=? AND id=?";
        // Takes a pooled query sized for two arguments; it must be released in finally so it can
        // go back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, aid);
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread with no cancellation signal, outside any explicit
        // transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name once, before reading any row; a missing column throws
            // instead of reading a wrong index.
            final int _cursorIndexOfIid = CursorUtil.getColumnIndexOrThrow(_cursor, "iid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPopupStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_style");
            final int _cursorIndexOfBigPopupFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "big_popup_first");
            final int _cursorIndexOfCouponTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_total_count");
            final int _cursorIndexOfCouponPopupFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_popup_freq");
            final int _cursorIndexOfCouponRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_remain_time");
            final int _cursorIndexOfUserReject = CursorUtil.getColumnIndexOrThrow(_cursor, "user_reject");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfHasShowCouponTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "has_show_coupon_total_count");
            final int _cursorIndexOfLastShowTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "last_show_time_millis");
            final int _cursorIndexOfTicketShowEndTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_show_end_time_millis");
            final int _cursorIndexOfShowPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "show_position");
            final int _cursorIndexOfTicketInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_info");
            final CouponActivityInfo _result;
            // Only the first row is read. If several rows share this user_id and id, the rest are
            // ignored, and which row comes first is not fixed because the query has no ORDER BY.
            if(_cursor.moveToFirst()) {
                _result = new CouponActivityInfo();
                _result.setIid(_cursor.getInt(_cursorIndexOfIid));
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
                _result.setPopup_style(_cursor.getInt(_cursorIndexOfPopupStyle));
                _result.setBig_popup_first(_cursor.getInt(_cursorIndexOfBigPopupFirst));
                _result.setCoupon_total_count(_cursor.getInt(_cursorIndexOfCouponTotalCount));
                _result.setCoupon_popup_freq(_cursor.getInt(_cursorIndexOfCouponPopupFreq));
                _result.setCoupon_remain_time(_cursor.getInt(_cursorIndexOfCouponRemainTime));
                _result.setUser_reject(_cursor.getInt(_cursorIndexOfUserReject));
                _result.setEnd_time(_cursor.getInt(_cursorIndexOfEndTime));
                _result.setHas_show_coupon_total_count(_cursor.getInt(_cursorIndexOfHasShowCouponTotalCount));
                _result.setLast_show_time_millis(_cursor.getInt(_cursorIndexOfLastShowTimeMillis));
                _result.setTicket_show_end_time_millis(_cursor.getInt(_cursorIndexOfTicketShowEndTimeMillis));
                _result.setShow_position(_cursor.getInt(_cursorIndexOfShowPosition));
                // ticket_info is checked for NULL first because Cursor.getString on a NULL column
                // does not promise a null result.
                _result.setTicket_info(_cursor.isNull(_cursorIndexOfTicketInfo) ? null : _cursor.getString(_cursorIndexOfTicketInfo));
            } else {
                // An empty result gives null rather than an exception, so callers must check for
                // it.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query here frees both resources even when
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose user_id equals uid, in no guaranteed order because the query has no
     * ORDER BY; the result is never null.
     */
    @Override
    public List<CouponActivityInfo> queryAllCouponActivityInfoByUID(final int uid) {
        final String _sql = "SELECT * FROM coupon_activity_info WHERE user_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIid = CursorUtil.getColumnIndexOrThrow(_cursor, "iid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPopupStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_style");
            final int _cursorIndexOfBigPopupFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "big_popup_first");
            final int _cursorIndexOfCouponTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_total_count");
            final int _cursorIndexOfCouponPopupFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_popup_freq");
            final int _cursorIndexOfCouponRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_remain_time");
            final int _cursorIndexOfUserReject = CursorUtil.getColumnIndexOrThrow(_cursor, "user_reject");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfHasShowCouponTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "has_show_coupon_total_count");
            final int _cursorIndexOfLastShowTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "last_show_time_millis");
            final int _cursorIndexOfTicketShowEndTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_show_end_time_millis");
            final int _cursorIndexOfShowPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "show_position");
            final int _cursorIndexOfTicketInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_info");
            // Presized from getCount so the list does not regrow; no matching row yields an empty
            // list, not null.
            final List<CouponActivityInfo> _result = new ArrayList<CouponActivityInfo>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while(_cursor.moveToNext()) {
                final CouponActivityInfo _item;
                _item = new CouponActivityInfo();
                _item.setIid(_cursor.getInt(_cursorIndexOfIid));
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
                _item.setPopup_style(_cursor.getInt(_cursorIndexOfPopupStyle));
                _item.setBig_popup_first(_cursor.getInt(_cursorIndexOfBigPopupFirst));
                _item.setCoupon_total_count(_cursor.getInt(_cursorIndexOfCouponTotalCount));
                _item.setCoupon_popup_freq(_cursor.getInt(_cursorIndexOfCouponPopupFreq));
                _item.setCoupon_remain_time(_cursor.getInt(_cursorIndexOfCouponRemainTime));
                _item.setUser_reject(_cursor.getInt(_cursorIndexOfUserReject));
                _item.setEnd_time(_cursor.getInt(_cursorIndexOfEndTime));
                _item.setHas_show_coupon_total_count(_cursor.getInt(_cursorIndexOfHasShowCouponTotalCount));
                _item.setLast_show_time_millis(_cursor.getInt(_cursorIndexOfLastShowTimeMillis));
                _item.setTicket_show_end_time_millis(_cursor.getInt(_cursorIndexOfTicketShowEndTimeMillis));
                _item.setShow_position(_cursor.getInt(_cursorIndexOfShowPosition));
                _item.setTicket_info(_cursor.isNull(_cursorIndexOfTicketInfo) ? null : _cursor.getString(_cursorIndexOfTicketInfo));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Maps rows the same way as queryAllCouponActivityInfoByUID, narrowed to rows that also have
     * the given show_position; no match gives an empty list.
     */
    @Override
    public List<CouponActivityInfo> queryAllCouponActivityInfoByUIDAndPos(final int uid,
            final int show_position) {
        final String _sql = "SELECT * FROM coupon_activity_info WHERE user_id=? AND show_position=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, show_position);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIid = CursorUtil.getColumnIndexOrThrow(_cursor, "iid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPopupStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_style");
            final int _cursorIndexOfBigPopupFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "big_popup_first");
            final int _cursorIndexOfCouponTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_total_count");
            final int _cursorIndexOfCouponPopupFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_popup_freq");
            final int _cursorIndexOfCouponRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_remain_time");
            final int _cursorIndexOfUserReject = CursorUtil.getColumnIndexOrThrow(_cursor, "user_reject");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfHasShowCouponTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "has_show_coupon_total_count");
            final int _cursorIndexOfLastShowTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "last_show_time_millis");
            final int _cursorIndexOfTicketShowEndTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_show_end_time_millis");
            final int _cursorIndexOfShowPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "show_position");
            final int _cursorIndexOfTicketInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_info");
            final List<CouponActivityInfo> _result = new ArrayList<CouponActivityInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CouponActivityInfo _item;
                _item = new CouponActivityInfo();
                _item.setIid(_cursor.getInt(_cursorIndexOfIid));
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
                _item.setPopup_style(_cursor.getInt(_cursorIndexOfPopupStyle));
                _item.setBig_popup_first(_cursor.getInt(_cursorIndexOfBigPopupFirst));
                _item.setCoupon_total_count(_cursor.getInt(_cursorIndexOfCouponTotalCount));
                _item.setCoupon_popup_freq(_cursor.getInt(_cursorIndexOfCouponPopupFreq));
                _item.setCoupon_remain_time(_cursor.getInt(_cursorIndexOfCouponRemainTime));
                _item.setUser_reject(_cursor.getInt(_cursorIndexOfUserReject));
                _item.setEnd_time(_cursor.getInt(_cursorIndexOfEndTime));
                _item.setHas_show_coupon_total_count(_cursor.getInt(_cursorIndexOfHasShowCouponTotalCount));
                _item.setLast_show_time_millis(_cursor.getInt(_cursorIndexOfLastShowTimeMillis));
                _item.setTicket_show_end_time_millis(_cursor.getInt(_cursorIndexOfTicketShowEndTimeMillis));
                _item.setShow_position(_cursor.getInt(_cursorIndexOfShowPosition));
                _item.setTicket_info(_cursor.isNull(_cursorIndexOfTicketInfo) ? null : _cursor.getString(_cursorIndexOfTicketInfo));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps directly to an int or a String, so no type
     * converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
