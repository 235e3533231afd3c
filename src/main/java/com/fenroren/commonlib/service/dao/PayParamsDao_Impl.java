/*
 * Stores PayParamsModel records in the pay_params table and reads them back, pairing each DAO
 * method with fixed SQL. The constructor builds three statement adapters, one each for
 * insert-or-replace, delete by id and full-row update; insert, delete, batchDelete and update each
 * run their adapter inside a transaction. The three query methods take a pooled query, bind one
 * long argument, and copy each cursor row field by field into a new PayParamsModel. The column
 * order in the insert and update SQL must match the bind positions 1 to 21, and the column names
 * read by the queries must exist in the table.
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

import com.fenroren.commonlib.bean.db.PayParamsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PayParamsDao_Impl implements PayParamsDao {
  // Database shared by all adapters and queries; it supplies transactions, compiles the adapter
  // statements and runs the raw queries.
  private final RoomDatabase __db;

  // Holds one reusable compiled INSERT OR REPLACE statement, rebound for every model that insert
  // passes to it.
  private final EntityInsertionAdapter<PayParamsModel> __insertionAdapterOfPayParamsModel;

  // Reusable DELETE statement keyed only on the model's id, so the other fields of a model passed
  // for deletion are ignored.
  private final EntityDeletionOrUpdateAdapter<PayParamsModel> __deletionAdapterOfPayParamsModel;

  // Reusable full-row UPDATE statement that rewrites all 21 columns of the row whose id matches
  // the model's id.
  private final EntityDeletionOrUpdateAdapter<PayParamsModel> __updateAdapterOfPayParamsModel;

  // The adapters only store their SQL here; no statement runs until one of the write methods is
  // called.
  public PayParamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPayParamsModel = new EntityInsertionAdapter<PayParamsModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. For example, a model with id 0 is inserted with
        // a NULL id, which SQLite replaces with a fresh rowid when id is an integer primary key. A
        // model with id 5 keeps 5, and INSERT OR REPLACE first deletes any existing row that
        // conflicts on a unique key such as id.
        return "INSERT OR REPLACE INTO `pay_params` (`id`,`user_id`,`status`,`biz_type`,`goods_name`,`price_number_origin`,`ticket_coupon`,`create_time`,`update_time`,`ticket_id`,`func_list`,`func_type`,`func_id`,`from_func_type`,`from_func_id`,`goods_id`,`count`,`cover_id`,`mobile`,`difference_price`,`vip_price`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The bind positions follow the column list above one to one; moving a column in the SQL
      // without moving its bind call here would write values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, PayParamsModel value) {
        // Binds the raw id even when it is 0; the nullif in the SQL, not this code, handles the 0
        // case.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.status);
        stmt.bindLong(4, value.bizType);
        // Nullable string fields are bound as SQL NULL rather than passed to bindString, so a null
        // Java value is stored as NULL, not as text.
        if (value.goodsName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.goodsName);
        }
        if (value.priceNumberOrigin == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.priceNumberOrigin);
        }
        if (value.ticketCoupon == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.ticketCoupon);
        }
        // Primitive fields such as the two times and ticketId cannot be null, so they are bound
        // directly with no null check.
        stmt.bindLong(8, value.createTime);
        stmt.bindLong(9, value.updateTime);
        stmt.bindLong(10, value.ticketId);
        if (value.funcList == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.funcList);
        }
        if (value.funcType == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.funcType);
        }
        if (value.funcId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.funcId);
        }
        if (value.fromFuncType == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.fromFuncType);
        }
        if (value.fromFuncId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.fromFuncId);
        }
        // goodsId, count and coverId are widened to long for binding, whatever their declared Java
        // type.
        stmt.bindLong(16, value.goodsId);
        stmt.bindLong(17, value.count);
        stmt.bindLong(18, value.coverId);
        if (value.mobile == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.mobile);
        }
        if (value.differencePrice == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.differencePrice);
        }
        if (value.vipPrice == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.vipPrice);
        }
      }
    };
    // Deletion matches only on id, so a model whose id does not match any row deletes nothing and
    // raises no error.
    this.__deletionAdapterOfPayParamsModel = new EntityDeletionOrUpdateAdapter<PayParamsModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pay_params` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayParamsModel value) {
        // Only position 1 exists in the DELETE SQL, so id is the sole value bound.
        stmt.bindLong(1, value.id);
      }
    };
    // The update adapter binds the same 21 columns as the insert adapter plus the id again for the
    // WHERE clause.
    this.__updateAdapterOfPayParamsModel = new EntityDeletionOrUpdateAdapter<PayParamsModel>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation, such as changing id to one already taken,
        // fail the statement with an exception. Because the model's own id is used in both SET and
        // WHERE, the id column is effectively rewritten with its current value.
        return "UPDATE OR ABORT `pay_params` SET `id` = ?,`user_id` = ?,`status` = ?,`biz_type` = ?,`goods_name` = ?,`price_number_origin` = ?,`ticket_coupon` = ?,`create_time` = ?,`update_time` = ?,`ticket_id` = ?,`func_list` = ?,`func_type` = ?,`func_id` = ?,`from_func_type` = ?,`from_func_id` = ?,`goods_id` = ?,`count` = ?,`cover_id` = ?,`mobile` = ?,`difference_price` = ?,`vip_price` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayParamsModel value) {
        // Positions 1 to 21 repeat the insert binding order exactly; keep the two bind methods in
        // step when a column is added or removed.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.status);
        stmt.bindLong(4, value.bizType);
        if (value.goodsName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.goodsName);
        }
        if (value.priceNumberOrigin == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.priceNumberOrigin);
        }
        if (value.ticketCoupon == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.ticketCoupon);
        }
        stmt.bindLong(8, value.createTime);
        stmt.bindLong(9, value.updateTime);
        stmt.bindLong(10, value.ticketId);
        if (value.funcList == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.funcList);
        }
        if (value.funcType == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.funcType);
        }
        if (value.funcId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.funcId);
        }
        if (value.fromFuncType == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.fromFuncType);
        }
        if (value.fromFuncId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.fromFuncId);
        }
        stmt.bindLong(16, value.goodsId);
        stmt.bindLong(17, value.count);
        stmt.bindLong(18, value.coverId);
        if (value.mobile == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.mobile);
        }
        if (value.differencePrice == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.differencePrice);
        }
        if (value.vipPrice == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.vipPrice);
        }
        // Position 22 fills the WHERE id = ? placeholder. For example, a model with id 5 binds 5
        // both here and at position 1, so row 5 is overwritten in place. An id with no row updates
        // zero rows silently.
        stmt.bindLong(22, value.id);
      }
    };
  }

  // Returns the rowid of the inserted row. With an id of 0 that is the newly assigned id, which
  // the caller must store back into the model itself, because this method does not write it into
  // payParamsModel.
  @Override
  public long insert(final PayParamsModel payParamsModel) {
    // Guards against running this blocking DAO call inside a coroutine-based Room transaction on
    // the same database.
    __db.assertNotSuspendingTransaction();
    // Each write opens its own transaction; called inside an outer transaction, it nests and
    // commits only when the outer one does.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the model into the shared insert statement, executes it and
      // returns the rowid reported by SQLite.
      long _result = __insertionAdapterOfPayParamsModel.insertAndReturnId(payParamsModel);
      // Marking success only after the insert returns means an exception from the insert skips
      // this line, and endTransaction then rolls the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure so the transaction is always closed, committing only if
      // it was marked successful.
      __db.endTransaction();
    }
  }

  // Deletes at most the one row whose id equals payParamsModel.id; the count of removed rows is
  // discarded, so callers cannot tell whether anything was deleted.
  @Override
  public void delete(final PayParamsModel payParamsModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id, executes the DELETE and returns the number of rows removed, which is
      // dropped here.
      __deletionAdapterOfPayParamsModel.handle(payParamsModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every given model inside a single transaction, so either all the deletes commit or, if
  // one throws, none do. An empty argument list opens and commits an empty transaction.
  @Override
  public void batchDelete(final PayParamsModel... payParamsModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple rebinds and executes the DELETE once per element of the varargs array, in
      // array order.
      __deletionAdapterOfPayParamsModel.handleMultiple(payParamsModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row matching payParamsModel.id with the model's values,
  // including setting nullable strings to NULL when the model holds null.
  @Override
  public void update(final PayParamsModel payParamsModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The updated-row count returned by handle is discarded, so updating a model whose id is not
      // in the table changes nothing and reports nothing.
      __updateAdapterOfPayParamsModel.handle(payParamsModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the single row whose id equals dbId, or null when there is none. If more than one row
  // matched, only the first is mapped.
  @Override
  public PayParamsModel queryByDbId(final long dbId) {
    final String _sql = "SELECT * FROM pay_params WHERE id = ?";
    // Takes a statement with one argument slot from Room's pool; it must be released in the
    // finally block so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dbId);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread without copying the cursor and with no cancellation
    // signal; the cursor must be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before reading any row. getColumnIndexOrThrow
      // throws if the table lacks a column the model expects, for example after a schema change
      // without a matching model change.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_type");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_name");
      final int _cursorIndexOfPriceNumberOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "price_number_origin");
      final int _cursorIndexOfTicketCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_coupon");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfFuncList = CursorUtil.getColumnIndexOrThrow(_cursor, "func_list");
      final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
      final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
      final int _cursorIndexOfFromFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_func_type");
      final int _cursorIndexOfFromFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_func_id");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_id");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfDifferencePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "difference_price");
      final int _cursorIndexOfVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_price");
      final PayParamsModel _result;
      // moveToFirst is false on an empty result, which sends control to the null branch below
      // instead of building a model.
      if(_cursor.moveToFirst()) {
        _result = new PayParamsModel();
        // Non-null fields are read with the cursor getter matching each Java type: getLong for id,
        // userId and the times, getInt for the rest.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.bizType = _cursor.getInt(_cursorIndexOfBizType);
        // Each nullable string column is checked with isNull first so a NULL in the database
        // becomes a null field rather than being passed through getString.
        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
          _result.goodsName = null;
        } else {
          _result.goodsName = _cursor.getString(_cursorIndexOfGoodsName);
        }
        if (_cursor.isNull(_cursorIndexOfPriceNumberOrigin)) {
          _result.priceNumberOrigin = null;
        } else {
          _result.priceNumberOrigin = _cursor.getString(_cursorIndexOfPriceNumberOrigin);
        }
        if (_cursor.isNull(_cursorIndexOfTicketCoupon)) {
          _result.ticketCoupon = null;
        } else {
          _result.ticketCoupon = _cursor.getString(_cursorIndexOfTicketCoupon);
        }
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        // ticketId is bound with bindLong on write but read back with getInt here, so only values
        // that fit in an int round-trip unchanged.
        _result.ticketId = _cursor.getInt(_cursorIndexOfTicketId);
        if (_cursor.isNull(_cursorIndexOfFuncList)) {
          _result.funcList = null;
        } else {
          _result.funcList = _cursor.getString(_cursorIndexOfFuncList);
        }
        if (_cursor.isNull(_cursorIndexOfFuncType)) {
          _result.funcType = null;
        } else {
          _result.funcType = _cursor.getString(_cursorIndexOfFuncType);
        }
        if (_cursor.isNull(_cursorIndexOfFuncId)) {
          _result.funcId = null;
        } else {
          _result.funcId = _cursor.getString(_cursorIndexOfFuncId);
        }
        if (_cursor.isNull(_cursorIndexOfFromFuncType)) {
          _result.fromFuncType = null;
        } else {
          _result.fromFuncType = _cursor.getString(_cursorIndexOfFromFuncType);
        }
        if (_cursor.isNull(_cursorIndexOfFromFuncId)) {
          _result.fromFuncId = null;
        } else {
          _result.fromFuncId = _cursor.getString(_cursorIndexOfFromFuncId);
        }
        _result.goodsId = _cursor.getInt(_cursorIndexOfGoodsId);
        _result.count = _cursor.getInt(_cursorIndexOfCount);
        _result.coverId = _cursor.getInt(_cursorIndexOfCoverId);
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _result.mobile = null;
        } else {
          _result.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        if (_cursor.isNull(_cursorIndexOfDifferencePrice)) {
          _result.differencePrice = null;
        } else {
          _result.differencePrice = _cursor.getString(_cursorIndexOfDifferencePrice);
        }
        if (_cursor.isNull(_cursorIndexOfVipPrice)) {
          _result.vipPrice = null;
        } else {
          _result.vipPrice = _cursor.getString(_cursorIndexOfVipPrice);
        }
      } else {
        // No matching row yields null rather than an empty model, so callers must null-check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees both even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose user_id equals userId, in whatever order SQLite yields them since the
  // SQL has no ORDER BY clause.
  @Override
  public List<PayParamsModel> queryAllByUserId(final long userId) {
    final String _sql = "SELECT * FROM pay_params WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_type");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_name");
      final int _cursorIndexOfPriceNumberOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "price_number_origin");
      final int _cursorIndexOfTicketCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_coupon");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfFuncList = CursorUtil.getColumnIndexOrThrow(_cursor, "func_list");
      final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
      final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
      final int _cursorIndexOfFromFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_func_type");
      final int _cursorIndexOfFromFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_func_id");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_id");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfDifferencePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "difference_price");
      final int _cursorIndexOfVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_price");
      // The list is sized from the cursor's row count and is always created, so a user with no
      // rows gets an empty list, never null.
      final List<PayParamsModel> _result = new ArrayList<PayParamsModel>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and runs zero
      // times on an empty cursor.
      while(_cursor.moveToNext()) {
        final PayParamsModel _item;
        _item = new PayParamsModel();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.bizType = _cursor.getInt(_cursorIndexOfBizType);
        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
          _item.goodsName = null;
        } else {
          _item.goodsName = _cursor.getString(_cursorIndexOfGoodsName);
        }
        if (_cursor.isNull(_cursorIndexOfPriceNumberOrigin)) {
          _item.priceNumberOrigin = null;
        } else {
          _item.priceNumberOrigin = _cursor.getString(_cursorIndexOfPriceNumberOrigin);
        }
        if (_cursor.isNull(_cursorIndexOfTicketCoupon)) {
          _item.ticketCoupon = null;
        } else {
          _item.ticketCoupon = _cursor.getString(_cursorIndexOfTicketCoupon);
        }
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.ticketId = _cursor.getInt(_cursorIndexOfTicketId);
        if (_cursor.isNull(_cursorIndexOfFuncList)) {
          _item.funcList = null;
        } else {
          _item.funcList = _cursor.getString(_cursorIndexOfFuncList);
        }
        if (_cursor.isNull(_cursorIndexOfFuncType)) {
          _item.funcType = null;
        } else {
          _item.funcType = _cursor.getString(_cursorIndexOfFuncType);
        }
        if (_cursor.isNull(_cursorIndexOfFuncId)) {
          _item.funcId = null;
        } else {
          _item.funcId = _cursor.getString(_cursorIndexOfFuncId);
        }
        if (_cursor.isNull(_cursorIndexOfFromFuncType)) {
          _item.fromFuncType = null;
        } else {
          _item.fromFuncType = _cursor.getString(_cursorIndexOfFromFuncType);
        }
        if (_cursor.isNull(_cursorIndexOfFromFuncId)) {
          _item.fromFuncId = null;
        } else {
          _item.fromFuncId = _cursor.getString(_cursorIndexOfFromFuncId);
        }
        _item.goodsId = _cursor.getInt(_cursorIndexOfGoodsId);
        _item.count = _cursor.getInt(_cursorIndexOfCount);
        _item.coverId = _cursor.getInt(_cursorIndexOfCoverId);
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _item.mobile = null;
        } else {
          _item.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        if (_cursor.isNull(_cursorIndexOfDifferencePrice)) {
          _item.differencePrice = null;
        } else {
          _item.differencePrice = _cursor.getString(_cursorIndexOfDifferencePrice);
        }
        if (_cursor.isNull(_cursorIndexOfVipPrice)) {
          _item.vipPrice = null;
        } else {
          _item.vipPrice = _cursor.getString(_cursorIndexOfVipPrice);
        }
        // A fresh PayParamsModel is built for each row, so the returned items share no objects
        // with each other.
        _result.add(_item);
      }
      // The returned ArrayList is owned by the caller and may be modified freely.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same row mapping as queryAllByUserId, restricted to rows where user_id equals userId and
  // status equals 1. The status value is fixed in the SQL, not passed as a parameter.
  @Override
  public List<PayParamsModel> queryRechargeSuccessButNotConversionStatusList(final long userId) {
    // The literal 1 is compared against the status column bound from the model's status field. For
    // example, a row saved with status 1 for user 42 is returned by a call with 42, while the same
    // row with status 2 is not.
    final String _sql = "SELECT * FROM pay_params WHERE user_id = ? AND status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_type");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_name");
      final int _cursorIndexOfPriceNumberOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "price_number_origin");
      final int _cursorIndexOfTicketCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_coupon");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfFuncList = CursorUtil.getColumnIndexOrThrow(_cursor, "func_list");
      final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
      final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
      final int _cursorIndexOfFromFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_func_type");
      final int _cursorIndexOfFromFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_func_id");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_id");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfDifferencePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "difference_price");
      final int _cursorIndexOfVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_price");
      // As in queryAllByUserId, the list exists before the loop, so a call that matches no rows
      // returns an empty list.
      final List<PayParamsModel> _result = new ArrayList<PayParamsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PayParamsModel _item;
        _item = new PayParamsModel();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        // status is read back even though the WHERE clause fixes it at 1, so every item returned
        // here has status 1.
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.bizType = _cursor.getInt(_cursorIndexOfBizType);
        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
          _item.goodsName = null;
        } else {
          _item.goodsName = _cursor.getString(_cursorIndexOfGoodsName);
        }
        if (_cursor.isNull(_cursorIndexOfPriceNumberOrigin)) {
          _item.priceNumberOrigin = null;
        } else {
          _item.priceNumberOrigin = _cursor.getString(_cursorIndexOfPriceNumberOrigin);
        }
        if (_cursor.isNull(_cursorIndexOfTicketCoupon)) {
          _item.ticketCoupon = null;
        } else {
          _item.ticketCoupon = _cursor.getString(_cursorIndexOfTicketCoupon);
        }
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.ticketId = _cursor.getInt(_cursorIndexOfTicketId);
        if (_cursor.isNull(_cursorIndexOfFuncList)) {
          _item.funcList = null;
        } else {
          _item.funcList = _cursor.getString(_cursorIndexOfFuncList);
        }
        if (_cursor.isNull(_cursorIndexOfFuncType)) {
          _item.funcType = null;
        } else {
          _item.funcType = _cursor.getString(_cursorIndexOfFuncType);
        }
        if (_cursor.isNull(_cursorIndexOfFuncId)) {
          _item.funcId = null;
        } else {
          _item.funcId = _cursor.getString(_cursorIndexOfFuncId);
        }
        if (_cursor.isNull(_cursorIndexOfFromFuncType)) {
          _item.fromFuncType = null;
        } else {
          _item.fromFuncType = _cursor.getString(_cursorIndexOfFromFuncType);
        }
        if (_cursor.isNull(_cursorIndexOfFromFuncId)) {
          _item.fromFuncId = null;
        } else {
          _item.fromFuncId = _cursor.getString(_cursorIndexOfFromFuncId);
        }
        _item.goodsId = _cursor.getInt(_cursorIndexOfGoodsId);
        _item.count = _cursor.getInt(_cursorIndexOfCount);
        _item.coverId = _cursor.getInt(_cursorIndexOfCoverId);
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _item.mobile = null;
        } else {
          _item.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        if (_cursor.isNull(_cursorIndexOfDifferencePrice)) {
          _item.differencePrice = null;
        } else {
          _item.differencePrice = _cursor.getString(_cursorIndexOfDifferencePrice);
        }
        if (_cursor.isNull(_cursorIndexOfVipPrice)) {
          _item.vipPrice = null;
        } else {
          _item.vipPrice = _cursor.getString(_cursorIndexOfVipPrice);
        }
        _result.add(_item);
      }
      // The result holds only rows that matched both conditions when the query ran; later writes
      // do not change this list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed, since every column maps to a primitive or String
  // field read and bound directly above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
