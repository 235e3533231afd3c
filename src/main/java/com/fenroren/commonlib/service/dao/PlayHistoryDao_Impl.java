/*
 * Stores and reads PlayHistoryModel rows in the SQLite table playhistory through Room,
 * implementing PlayHistoryDao. The constructor prepares four reusable statement holders on the
 * shared RoomDatabase: one insert, one update keyed by id, and deletes by user_id and by id. Each
 * write method binds its arguments, runs one statement inside its own transaction and commits only
 * if that statement returns without throwing. Each read method binds arguments into a pooled
 * query, resolves all 41 column indexes by name, copies every column of each row into a new
 * PlayHistoryModel through its setters, then closes the cursor and returns the query to the pool
 * in a finally block.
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

import com.fenroren.commonlib.bean.db.PlayHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings for the whole class; it has no effect on what the
 * code does at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayHistoryDao_Impl implements PlayHistoryDao {
  // The single database that every statement here is compiled against and every transaction is
  // opened on; all five read methods and all four write methods reach SQLite only through this
  // reference.
  private final RoomDatabase __db;

  // Holds the INSERT text and the binder that maps a PlayHistoryModel onto its 41 placeholders;
  // insert is its only user, so a change to the column list must be made in createQuery and bind
  // together.
  private final EntityInsertionAdapter<PlayHistoryModel> __insertionAdapterOfPlayHistoryModel;

  // Holds the UPDATE text and its binder; unlike the insert binder it fills one extra placeholder,
  // the id in the WHERE clause, and its only user is update.
  private final EntityDeletionOrUpdateAdapter<PlayHistoryModel> __updateAdapterOfPlayHistoryModel;

  // Holder for one reusable compiled DELETE keyed on user_id; it is acquired before binding and
  // released after use, as deleteAllByUserId does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByUserId;

  // Holder for one reusable compiled DELETE keyed on the row id, used only by deleteModel with the
  // same acquire, bind and release cycle.
  private final SharedSQLiteStatement __preparedStmtOfDeleteModel;

  // Only wires the four holders to the given database; no statement is executed here, so creating
  // the DAO reads and writes no rows.
  public PlayHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An anonymous subclass supplies the SQL and the binding rule; the library asks createQuery
    // for the text when it needs a compiled statement and calls bind before each execution.
    this.__insertionAdapterOfPlayHistoryModel = new EntityInsertionAdapter<PlayHistoryModel>(__db) {
      @Override
      public String createQuery() {
        // Column n in the list is filled by bind index n below, so this order and the order of the
        // bind calls must stay in step. nullif(?, 0) turns an id of 0 into NULL, so a model whose
        // id is still 0 never has 0 written as its id. OR ABORT makes a constraint conflict abort
        // this statement and throw, so insert never reaches setTransactionSuccessful in that case.
        return "INSERT OR ABORT INTO `playhistory` (`id`,`title`,`sec_title`,`func_type`,`func_id`,`cover`,`img1`,`img2`,`img3`,`bid1`,`bid2`,`bid3`,`bname1`,`bname2`,`bname3`,`bvip1`,`bvip2`,`bvip3`,`bcolor1`,`bcolor2`,`bcolor3`,`isplay1`,`isplay2`,`isplay3`,`volume1`,`volume2`,`volume3`,`pitch1`,`pitch2`,`pitch3`,`rate1`,`rate2`,`rate3`,`user_id`,`price1`,`price2`,`price3`,`price_orgin1`,`price_orgin2`,`price_orgin3`,`unique`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayHistoryModel value) {
        // The id passes through nullif in the SQL: a bound 0 becomes NULL, while an id of 7 is
        // stored as 7.
        stmt.bindLong(1, value.getId());
        // Each nullable String column takes bindNull when its getter returns null, because the
        // statement's bindString does not accept null; the same pattern repeats for every text
        // column down to unique.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSec_tltle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSec_tltle());
        }
        // func_type and func_id are widened to long by bindLong; the read methods take them back
        // with getInt, so only values in the int range come back unchanged.
        stmt.bindLong(4, value.getFunc_type());
        stmt.bindLong(5, value.getFunc_id());
        if (value.getCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover());
        }
        if (value.getImg1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImg1());
        }
        if (value.getImg2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImg2());
        }
        if (value.getImg3() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImg3());
        }
        // The three bid values are bound directly as numbers with no NULL branch, unlike the text
        // columns around them.
        stmt.bindLong(10, value.getBid1());
        stmt.bindLong(11, value.getBid2());
        stmt.bindLong(12, value.getBid3());
        if (value.getBname1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBname1());
        }
        if (value.getBname2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBname2());
        }
        if (value.getBname3() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBname3());
        }
        // SQLite has no boolean type, so each bvip flag is stored as 1 for true and 0 for false;
        // the readers turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isBvip1() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isBvip2() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBvip3() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        if (value.getBcolor1() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBcolor1());
        }
        if (value.getBcolor2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBcolor2());
        }
        if (value.getBcolor3() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBcolor3());
        }
        // The isplay values are stored as plain integers rather than 1/0 flags, so whatever int
        // the model holds, for example 2, is kept exactly.
        stmt.bindLong(22, value.getIsPlay1());
        stmt.bindLong(23, value.getIsPlay2());
        stmt.bindLong(24, value.getIsPlay3());
        // Float fields are widened to double by bindDouble; readers narrow them back with
        // getFloat, which restores the same float, so 0.8f comes back as 0.8f even though the
        // stored double is 0.800000011920929.
        stmt.bindDouble(25, value.getVolume1());
        stmt.bindDouble(26, value.getVolume2());
        stmt.bindDouble(27, value.getVolume3());
        stmt.bindDouble(28, value.getPitch1());
        stmt.bindDouble(29, value.getPitch2());
        stmt.bindDouble(30, value.getPitch3());
        stmt.bindDouble(31, value.getRate1());
        stmt.bindDouble(32, value.getRate2());
        stmt.bindDouble(33, value.getRate3());
        // user_id is bound as a long at position 34; it is the column that every per-user query
        // and deleteAllByUserId filter on.
        stmt.bindLong(34, value.getUserId());
        // The three price and three price_orgin values follow the same float-to-double rule as
        // volume, pitch and rate.
        stmt.bindDouble(35, value.getPrice1());
        stmt.bindDouble(36, value.getPrice2());
        stmt.bindDouble(37, value.getPrice3());
        stmt.bindDouble(38, value.getPrice_orgin1());
        stmt.bindDouble(39, value.getPrice_orgin2());
        stmt.bindDouble(40, value.getPrice_orgin3());
        // unique is the last column, position 41, and is the text queryUnique matches together
        // with user_id.
        if (value.getUnique() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getUnique());
        }
      }
    };
    // Built on the same database; the library's handle method binds one model with the bind method
    // below and runs the UPDATE once for it.
    this.__updateAdapterOfPlayHistoryModel = new EntityDeletionOrUpdateAdapter<PlayHistoryModel>(__db) {
      @Override
      public String createQuery() {
        // Sets all 41 columns, id included, and picks the row by the 42nd placeholder, WHERE id =
        // ?. Both id placeholders receive the model's own id, so the key is rewritten with the
        // value it already has; a model whose id matches no row changes nothing and raises no
        // error. OR ABORT aborts and throws on a constraint conflict.
        return "UPDATE OR ABORT `playhistory` SET `id` = ?,`title` = ?,`sec_title` = ?,`func_type` = ?,`func_id` = ?,`cover` = ?,`img1` = ?,`img2` = ?,`img3` = ?,`bid1` = ?,`bid2` = ?,`bid3` = ?,`bname1` = ?,`bname2` = ?,`bname3` = ?,`bvip1` = ?,`bvip2` = ?,`bvip3` = ?,`bcolor1` = ?,`bcolor2` = ?,`bcolor3` = ?,`isplay1` = ?,`isplay2` = ?,`isplay3` = ?,`volume1` = ?,`volume2` = ?,`volume3` = ?,`pitch1` = ?,`pitch2` = ?,`pitch3` = ?,`rate1` = ?,`rate2` = ?,`rate3` = ?,`user_id` = ?,`price1` = ?,`price2` = ?,`price3` = ?,`price_orgin1` = ?,`price_orgin2` = ?,`price_orgin3` = ?,`unique` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayHistoryModel value) {
        // Positions 1 to 41 are bound exactly as in the insert binder, so the two bind methods
        // have to be edited together. Here id has no nullif, so an id of 0 is written and matched
        // as 0.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSec_tltle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSec_tltle());
        }
        stmt.bindLong(4, value.getFunc_type());
        stmt.bindLong(5, value.getFunc_id());
        if (value.getCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover());
        }
        if (value.getImg1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImg1());
        }
        if (value.getImg2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImg2());
        }
        if (value.getImg3() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImg3());
        }
        stmt.bindLong(10, value.getBid1());
        stmt.bindLong(11, value.getBid2());
        stmt.bindLong(12, value.getBid3());
        if (value.getBname1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBname1());
        }
        if (value.getBname2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBname2());
        }
        if (value.getBname3() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBname3());
        }
        // Same 1/0 encoding for the bvip flags as the insert, so rows written by either path
        // decode the same way under the != 0 test in the readers.
        final int _tmp;
        _tmp = value.isBvip1() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isBvip2() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBvip3() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        if (value.getBcolor1() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBcolor1());
        }
        if (value.getBcolor2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBcolor2());
        }
        if (value.getBcolor3() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBcolor3());
        }
        stmt.bindLong(22, value.getIsPlay1());
        stmt.bindLong(23, value.getIsPlay2());
        stmt.bindLong(24, value.getIsPlay3());
        stmt.bindDouble(25, value.getVolume1());
        stmt.bindDouble(26, value.getVolume2());
        stmt.bindDouble(27, value.getVolume3());
        stmt.bindDouble(28, value.getPitch1());
        stmt.bindDouble(29, value.getPitch2());
        stmt.bindDouble(30, value.getPitch3());
        stmt.bindDouble(31, value.getRate1());
        stmt.bindDouble(32, value.getRate2());
        stmt.bindDouble(33, value.getRate3());
        stmt.bindLong(34, value.getUserId());
        stmt.bindDouble(35, value.getPrice1());
        stmt.bindDouble(36, value.getPrice2());
        stmt.bindDouble(37, value.getPrice3());
        stmt.bindDouble(38, value.getPrice_orgin1());
        stmt.bindDouble(39, value.getPrice_orgin2());
        stmt.bindDouble(40, value.getPrice_orgin3());
        if (value.getUnique() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getUnique());
        }
        // Position 42 is the WHERE key. Example: a model with id 12 binds 12 at both 1 and 42, so
        // the row with id 12 is rewritten in place and keeps id 12.
        stmt.bindLong(42, value.getId());
      }
    };
    // Compiled once and reused; acquire hands out the cached statement when no other caller is
    // holding it.
    this.__preparedStmtOfDeleteAllByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, filled with the user id by deleteAllByUserId; it removes every row of
        // that user whatever its func_type.
        final String _query = "DELETE FROM playhistory WHERE user_id = ?";
        return _query;
      }
    };
    // A separate holder from the one above, so each delete keeps its own compiled statement and
    // SQL.
    this.__preparedStmtOfDeleteModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows whose id equals the bound value; an id that matches nothing deletes
        // nothing and is not reported.
        final String _query = "DELETE FROM playhistory WHERE id = ?";
        return _query;
      }
    };
  }

  // Writes one new row inside its own transaction. If the INSERT throws, for example on an OR
  // ABORT conflict, endTransaction runs without the success mark, the transaction is rolled back,
  // and the exception reaches the caller. The method returns nothing and sets no field on the
  // model, so the caller's model keeps the id it had.
  @Override
  public void insert(PlayHistoryModel model) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws IllegalStateException in that case, before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // beginTransaction must come before the insert and be paired with endTransaction in finally,
    // or a failure would leave the database inside an open transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayHistoryModel.insert(model);
      // Marks the transaction for commit; it is reached only when insert returned normally.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if marked successful and rolls back otherwise; it runs on every path, exceptions
      // included.
      __db.endTransaction();
    }
  }

  // Rewrites an existing row chosen by the model's id, in its own transaction with the same
  // commit-or-rollback rule as insert.
  @Override
  public void update(PlayHistoryModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of changed rows; this method drops it, so a matched update and a
      // missed one look the same to the caller.
      __updateAdapterOfPlayHistoryModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all play history rows of one user with a single statement inside one transaction.
  @Override
  public void deleteAllByUserId(long userId) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder and must be handed back in finally, whatever
    // happens after this line.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByUserId.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens; the index is 1 because the SQL has a single
    // placeholder.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed; the count is ignored, so deleting
      // for a user with no rows completes quietly.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended first and the statement released second; both run even if the
      // delete threw, so the holder is always free for the next caller.
      __db.endTransaction();
      __preparedStmtOfDeleteAllByUserId.release(_stmt);
    }
  }

  // Deletes the row with the given id. The int argument is widened to long for binding, so any
  // int, negative values included, is sent unchanged.
  @Override
  public void deleteModel(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteModel.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Runs inside the transaction opened just above; if it throws, the finally block still ends
      // the transaction and releases the statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteModel.release(_stmt);
    }
  }

  // Returns every row of one user, highest id first, as a list that is empty rather than null when
  // the user has no rows.
  @Override
  public List<PlayHistoryModel> queryAllByUserId(long userId) {
    // ORDER BY id DESC puts the highest id first; for stored ids 3, 9 and 5 the list order is 9,
    // 5, 3.
    final String _sql = "SELECT * FROM playhistory WHERE user_id = ? ORDER BY id DESC";
    // Takes a query object from a shared pool sized for one argument; it must be released in
    // finally and not used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The check runs after binding but before the query executes, so a call from a suspending
    // transaction fails without reading anything.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as the database returns it, without copying it into memory; null
    // passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the column order of SELECT
      // * does not matter; a missing column throws IllegalArgumentException here instead of on
      // each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSecTltle = CursorUtil.getColumnIndexOrThrow(_cursor, "sec_title");
      final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
      final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "img1");
      final int _cursorIndexOfImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img2");
      final int _cursorIndexOfImg3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img3");
      final int _cursorIndexOfBid1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bid1");
      final int _cursorIndexOfBid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bid2");
      final int _cursorIndexOfBid3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bid3");
      final int _cursorIndexOfBname1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bname1");
      final int _cursorIndexOfBname2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bname2");
      final int _cursorIndexOfBname3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bname3");
      final int _cursorIndexOfBvip1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bvip1");
      final int _cursorIndexOfBvip2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bvip2");
      final int _cursorIndexOfBvip3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bvip3");
      final int _cursorIndexOfBcolor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bcolor1");
      final int _cursorIndexOfBcolor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bcolor2");
      final int _cursorIndexOfBcolor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bcolor3");
      final int _cursorIndexOfIsPlay1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isplay1");
      final int _cursorIndexOfIsPlay2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isplay2");
      final int _cursorIndexOfIsPlay3 = CursorUtil.getColumnIndexOrThrow(_cursor, "isplay3");
      final int _cursorIndexOfVolume1 = CursorUtil.getColumnIndexOrThrow(_cursor, "volume1");
      final int _cursorIndexOfVolume2 = CursorUtil.getColumnIndexOrThrow(_cursor, "volume2");
      final int _cursorIndexOfVolume3 = CursorUtil.getColumnIndexOrThrow(_cursor, "volume3");
      final int _cursorIndexOfPitch1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch1");
      final int _cursorIndexOfPitch2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch2");
      final int _cursorIndexOfPitch3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch3");
      final int _cursorIndexOfRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate1");
      final int _cursorIndexOfRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate2");
      final int _cursorIndexOfRate3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate3");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "price1");
      final int _cursorIndexOfPrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "price2");
      final int _cursorIndexOfPrice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "price3");
      final int _cursorIndexOfPriceOrgin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "price_orgin1");
      final int _cursorIndexOfPriceOrgin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "price_orgin2");
      final int _cursorIndexOfPriceOrgin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "price_orgin3");
      final int _cursorIndexOfUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "unique");
      // Sized to the row count up front; getCount is 0 for an empty result, which gives an empty
      // list.
      final List<PlayHistoryModel> _result = new ArrayList<PlayHistoryModel>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends once the rows run out.
      while(_cursor.moveToNext()) {
        final PlayHistoryModel _item;
        // A fresh model per row, so the entries in the returned list share no state.
        _item = new PlayHistoryModel();
        final int _tmpId;
        // id is read with getInt, so only values within the int range come back unchanged.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        // getString returns null for a NULL column, so a title the binder stored as NULL comes
        // back as null, matching how it was written.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSec_tltle;
        _tmpSec_tltle = _cursor.getString(_cursorIndexOfSecTltle);
        _item.setSec_tltle(_tmpSec_tltle);
        final int _tmpFunc_type;
        _tmpFunc_type = _cursor.getInt(_cursorIndexOfFuncType);
        _item.setFunc_type(_tmpFunc_type);
        final int _tmpFunc_id;
        _tmpFunc_id = _cursor.getInt(_cursorIndexOfFuncId);
        _item.setFunc_id(_tmpFunc_id);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final String _tmpImg1;
        _tmpImg1 = _cursor.getString(_cursorIndexOfImg1);
        _item.setImg1(_tmpImg1);
        final String _tmpImg2;
        _tmpImg2 = _cursor.getString(_cursorIndexOfImg2);
        _item.setImg2(_tmpImg2);
        final String _tmpImg3;
        _tmpImg3 = _cursor.getString(_cursorIndexOfImg3);
        _item.setImg3(_tmpImg3);
        final int _tmpBid1;
        _tmpBid1 = _cursor.getInt(_cursorIndexOfBid1);
        _item.setBid1(_tmpBid1);
        final int _tmpBid2;
        _tmpBid2 = _cursor.getInt(_cursorIndexOfBid2);
        _item.setBid2(_tmpBid2);
        final int _tmpBid3;
        _tmpBid3 = _cursor.getInt(_cursorIndexOfBid3);
        _item.setBid3(_tmpBid3);
        final String _tmpBname1;
        _tmpBname1 = _cursor.getString(_cursorIndexOfBname1);
        _item.setBname1(_tmpBname1);
        final String _tmpBname2;
        _tmpBname2 = _cursor.getString(_cursorIndexOfBname2);
        _item.setBname2(_tmpBname2);
        final String _tmpBname3;
        _tmpBname3 = _cursor.getString(_cursorIndexOfBname3);
        _item.setBname3(_tmpBname3);
        final boolean _tmpBvip1;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBvip1);
        // Decodes the flag with != 0: 1 gives true, 0 gives false, and any other stored number,
        // such as 2, also gives true; a NULL reads as 0 and gives false.
        _tmpBvip1 = _tmp != 0;
        _item.setBvip1(_tmpBvip1);
        final boolean _tmpBvip2;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBvip2);
        _tmpBvip2 = _tmp_1 != 0;
        _item.setBvip2(_tmpBvip2);
        final boolean _tmpBvip3;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBvip3);
        _tmpBvip3 = _tmp_2 != 0;
        _item.setBvip3(_tmpBvip3);
        final String _tmpBcolor1;
        _tmpBcolor1 = _cursor.getString(_cursorIndexOfBcolor1);
        _item.setBcolor1(_tmpBcolor1);
        final String _tmpBcolor2;
        _tmpBcolor2 = _cursor.getString(_cursorIndexOfBcolor2);
        _item.setBcolor2(_tmpBcolor2);
        final String _tmpBcolor3;
        _tmpBcolor3 = _cursor.getString(_cursorIndexOfBcolor3);
        _item.setBcolor3(_tmpBcolor3);
        // isplay values are copied as raw ints with no decoding, mirroring how they were bound.
        final int _tmpIsPlay1;
        _tmpIsPlay1 = _cursor.getInt(_cursorIndexOfIsPlay1);
        _item.setIsPlay1(_tmpIsPlay1);
        final int _tmpIsPlay2;
        _tmpIsPlay2 = _cursor.getInt(_cursorIndexOfIsPlay2);
        _item.setIsPlay2(_tmpIsPlay2);
        final int _tmpIsPlay3;
        _tmpIsPlay3 = _cursor.getInt(_cursorIndexOfIsPlay3);
        _item.setIsPlay3(_tmpIsPlay3);
        // REAL columns are read with getFloat, narrowing the stored double back to the float the
        // model holds.
        final float _tmpVolume1;
        _tmpVolume1 = _cursor.getFloat(_cursorIndexOfVolume1);
        _item.setVolume1(_tmpVolume1);
        final float _tmpVolume2;
        _tmpVolume2 = _cursor.getFloat(_cursorIndexOfVolume2);
        _item.setVolume2(_tmpVolume2);
        final float _tmpVolume3;
        _tmpVolume3 = _cursor.getFloat(_cursorIndexOfVolume3);
        _item.setVolume3(_tmpVolume3);
        final float _tmpPitch1;
        _tmpPitch1 = _cursor.getFloat(_cursorIndexOfPitch1);
        _item.setPitch1(_tmpPitch1);
        final float _tmpPitch2;
        _tmpPitch2 = _cursor.getFloat(_cursorIndexOfPitch2);
        _item.setPitch2(_tmpPitch2);
        final float _tmpPitch3;
        _tmpPitch3 = _cursor.getFloat(_cursorIndexOfPitch3);
        _item.setPitch3(_tmpPitch3);
        final float _tmpRate1;
        _tmpRate1 = _cursor.getFloat(_cursorIndexOfRate1);
        _item.setRate1(_tmpRate1);
        final float _tmpRate2;
        _tmpRate2 = _cursor.getFloat(_cursorIndexOfRate2);
        _item.setRate2(_tmpRate2);
        final float _tmpRate3;
        _tmpRate3 = _cursor.getFloat(_cursorIndexOfRate3);
        _item.setRate3(_tmpRate3);
        final long _tmpUserId;
        // user_id is the only column read with getLong, matching the long user id the queries
        // filter on.
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final float _tmpPrice1;
        _tmpPrice1 = _cursor.getFloat(_cursorIndexOfPrice1);
        _item.setPrice1(_tmpPrice1);
        final float _tmpPrice2;
        _tmpPrice2 = _cursor.getFloat(_cursorIndexOfPrice2);
        _item.setPrice2(_tmpPrice2);
        final float _tmpPrice3;
        _tmpPrice3 = _cursor.getFloat(_cursorIndexOfPrice3);
        _item.setPrice3(_tmpPrice3);
        final float _tmpPrice_orgin1;
        _tmpPrice_orgin1 = _cursor.getFloat(_cursorIndexOfPriceOrgin1);
        _item.setPrice_orgin1(_tmpPrice_orgin1);
        final float _tmpPrice_orgin2;
        _tmpPrice_orgin2 = _cursor.getFloat(_cursorIndexOfPriceOrgin2);
        _item.setPrice_orgin2(_tmpPrice_orgin2);
        final float _tmpPrice_orgin3;
        _tmpPrice_orgin3 = _cursor.getFloat(_cursorIndexOfPriceOrgin3);
        _item.setPrice_orgin3(_tmpPrice_orgin3);
        final String _tmpUnique;
        // unique is read last; like the other text columns it may be null.
        _tmpUnique = _cursor.getString(_cursorIndexOfUnique);
        _item.setUnique(_tmpUnique);
        // Rows are appended in cursor order, so the list keeps the id DESC order of the SQL.
        _result.add(_item);
      }
      // Returning from inside try still runs finally; the models hold copied values, so they stay
      // valid after the cursor is closed.
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both happen on every
      // path, including a failed column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest row of one user whose func_type is 2 or 5, or null when there is none.
  @Override
  public PlayHistoryModel queryLastBrainByUserid(long userId) {
    // The parentheses matter: AND binds tighter than OR, so without them the filter would read
    // func_type=2 OR (func_type=5 AND user_id=?) and could return another user's type 2 row. ORDER
    // BY id DESC with LIMIT 1 keeps only the highest id; for a user with a type 2 row at id 4 and
    // a type 5 row at id 8, the row with id 8 is returned.
    final String _sql = "SELECT * FROM playhistory WHERE (func_type=2 OR func_type=5) AND user_id = ? ORDER BY id DESC LIMIT 1";
    // Pooled query for one argument, released in finally like the list query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Because of LIMIT 1 the cursor holds zero or one row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved even when no row matches, so a missing column throws before the empty
      // case is reached.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSecTltle = CursorUtil.getColumnIndexOrThrow(_cursor, "sec_title");
      final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
      final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "img1");
      final int _cursorIndexOfImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img2");
      final int _cursorIndexOfImg3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img3");
      final int _cursorIndexOfBid1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bid1");
      final int _cursorIndexOfBid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bid2");
      final int _cursorIndexOfBid3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bid3");
      final int _cursorIndexOfBname1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bname1");
      final int _cursorIndexOfBname2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bname2");
      final int _cursorIndexOfBname3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bname3");
      final int _cursorIndexOfBvip1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bvip1");
      final int _cursorIndexOfBvip2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bvip2");
      final int _cursorIndexOfBvip3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bvip3");
      final int _cursorIndexOfBcolor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bcolor1");
      final int _cursorIndexOfBcolor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bcolor2");
      final int _cursorIndexOfBcolor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bcolor3");
      final int _cursorIndexOfIsPlay1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isplay1");
      final int _cursorIndexOfIsPlay2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isplay2");
      final int _cursorIndexOfIsPlay3 = CursorUtil.getColumnIndexOrThrow(_cursor, "isplay3");
      final int _cursorIndexOfVolume1 = CursorUtil.getColumnIndexOrThrow(_cursor, "volume1");
      final int _cursorIndexOfVolume2 = CursorUtil.getColumnIndexOrThrow(_cursor, "volume2");
      final int _cursorIndexOfVolume3 = CursorUtil.getColumnIndexOrThrow(_cursor, "volume3");
      final int _cursorIndexOfPitch1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch1");
      final int _cursorIndexOfPitch2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch2");
      final int _cursorIndexOfPitch3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch3");
      final int _cursorIndexOfRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate1");
      final int _cursorIndexOfRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate2");
      final int _cursorIndexOfRate3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate3");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "price1");
      final int _cursorIndexOfPrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "price2");
      final int _cursorIndexOfPrice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "price3");
      final int _cursorIndexOfPriceOrgin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "price_orgin1");
      final int _cursorIndexOfPriceOrgin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "price_orgin2");
      final int _cursorIndexOfPriceOrgin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "price_orgin3");
      final int _cursorIndexOfUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "unique");
      final PlayHistoryModel _result;
      // moveToFirst is false on an empty cursor, which sends control to the null branch; otherwise
      // the single row is copied field by field.
      if(_cursor.moveToFirst()) {
        _result = new PlayHistoryModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSec_tltle;
        _tmpSec_tltle = _cursor.getString(_cursorIndexOfSecTltle);
        _result.setSec_tltle(_tmpSec_tltle);
        final int _tmpFunc_type;
        // func_type read here is 2 or 5, because the WHERE clause admits no other value.
        _tmpFunc_type = _cursor.getInt(_cursorIndexOfFuncType);
        _result.setFunc_type(_tmpFunc_type);
        final int _tmpFunc_id;
        _tmpFunc_id = _cursor.getInt(_cursorIndexOfFuncId);
        _result.setFunc_id(_tmpFunc_id);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _result.setCover(_tmpCover);
        final String _tmpImg1;
        _tmpImg1 = _cursor.getString(_cursorIndexOfImg1);
        _result.setImg1(_tmpImg1);
        final String _tmpImg2;
        _tmpImg2 = _cursor.getString(_cursorIndexOfImg2);
        _result.setImg2(_tmpImg2);
        final String _tmpImg3;
        _tmpImg3 = _cursor.getString(_cursorIndexOfImg3);
        _result.setImg3(_tmpImg3);
        final int _tmpBid1;
        _tmpBid1 = _cursor.getInt(_cursorIndexOfBid1);
        _result.setBid1(_tmpBid1);
        final int _tmpBid2;
        _tmpBid2 = _cursor.getInt(_cursorIndexOfBid2);
        _result.setBid2(_tmpBid2);
        final int _tmpBid3;
        _tmpBid3 = _cursor.getInt(_cursorIndexOfBid3);
        _result.setBid3(_tmpBid3);
        final String _tmpBname1;
        _tmpBname1 = _cursor.getString(_cursorIndexOfBname1);
        _result.setBname1(_tmpBname1);
        final String _tmpBname2;
        _tmpBname2 = _cursor.getString(_cursorIndexOfBname2);
        _result.setBname2(_tmpBname2);
        final String _tmpBname3;
        _tmpBname3 = _cursor.getString(_cursorIndexOfBname3);
        _result.setBname3(_tmpBname3);
        final boolean _tmpBvip1;
        final int _tmp;
        // Same nonzero test as the list reader; all readers must decode bvip the same way or they
        // would disagree about the same row.
        _tmp = _cursor.getInt(_cursorIndexOfBvip1);
        _tmpBvip1 = _tmp != 0;
        _result.setBvip1(_tmpBvip1);
        final boolean _tmpBvip2;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBvip2);
        _tmpBvip2 = _tmp_1 != 0;
        _result.setBvip2(_tmpBvip2);
        final boolean _tmpBvip3;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBvip3);
        _tmpBvip3 = _tmp_2 != 0;
        _result.setBvip3(_tmpBvip3);
        final String _tmpBcolor1;
        _tmpBcolor1 = _cursor.getString(_cursorIndexOfBcolor1);
        _result.setBcolor1(_tmpBcolor1);
        final String _tmpBcolor2;
        _tmpBcolor2 = _cursor.getString(_cursorIndexOfBcolor2);
        _result.setBcolor2(_tmpBcolor2);
        final String _tmpBcolor3;
        _tmpBcolor3 = _cursor.getString(_cursorIndexOfBcolor3);
        _result.setBcolor3(_tmpBcolor3);
        final int _tmpIsPlay1;
        _tmpIsPlay1 = _cursor.getInt(_cursorIndexOfIsPlay1);
        _result.setIsPlay1(_tmpIsPlay1);
        final int _tmpIsPlay2;
        _tmpIsPlay2 = _cursor.getInt(_cursorIndexOfIsPlay2);
        _result.setIsPlay2(_tmpIsPlay2);
        final int _tmpIsPlay3;
        _tmpIsPlay3 = _cursor.getInt(_cursorIndexOfIsPlay3);
        _result.setIsPlay3(_tmpIsPlay3);
        final float _tmpVolume1;
        _tmpVolume1 = _cursor.getFloat(_cursorIndexOfVolume1);
        _result.setVolume1(_tmpVolume1);
        final float _tmpVolume2;
        _tmpVolume2 = _cursor.getFloat(_cursorIndexOfVolume2);
        _result.setVolume2(_tmpVolume2);
        final float _tmpVolume3;
        _tmpVolume3 = _cursor.getFloat(_cursorIndexOfVolume3);
        _result.setVolume3(_tmpVolume3);
        final float _tmpPitch1;
        _tmpPitch1 = _cursor.getFloat(_cursorIndexOfPitch1);
        _result.setPitch1(_tmpPitch1);
        final float _tmpPitch2;
        _tmpPitch2 = _cursor.getFloat(_cursorIndexOfPitch2);
        _result.setPitch2(_tmpPitch2);
        final float _tmpPitch3;
        _tmpPitch3 = _cursor.getFloat(_cursorIndexOfPitch3);
        _result.setPitch3(_tmpPitch3);
        final float _tmpRate1;
        _tmpRate1 = _cursor.getFloat(_cursorIndexOfRate1);
        _result.setRate1(_tmpRate1);
        final float _tmpRate2;
        _tmpRate2 = _cursor.getFloat(_cursorIndexOfRate2);
        _result.setRate2(_tmpRate2);
        final float _tmpRate3;
        _tmpRate3 = _cursor.getFloat(_cursorIndexOfRate3);
        _result.setRate3(_tmpRate3);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final float _tmpPrice1;
        _tmpPrice1 = _cursor.getFloat(_cursorIndexOfPrice1);
        _result.setPrice1(_tmpPrice1);
        final float _tmpPrice2;
        _tmpPrice2 = _cursor.getFloat(_cursorIndexOfPrice2);
        _result.setPrice2(_tmpPrice2);
        final float _tmpPrice3;
        _tmpPrice3 = _cursor.getFloat(_cursorIndexOfPrice3);
        _result.setPrice3(_tmpPrice3);
        final float _tmpPrice_orgin1;
        _tmpPrice_orgin1 = _cursor.getFloat(_cursorIndexOfPriceOrgin1);
        _result.setPrice_orgin1(_tmpPrice_orgin1);
        final float _tmpPrice_orgin2;
        _tmpPrice_orgin2 = _cursor.getFloat(_cursorIndexOfPriceOrgin2);
        _result.setPrice_orgin2(_tmpPrice_orgin2);
        final float _tmpPrice_orgin3;
        _tmpPrice_orgin3 = _cursor.getFloat(_cursorIndexOfPriceOrgin3);
        _result.setPrice_orgin3(_tmpPrice_orgin3);
        final String _tmpUnique;
        _tmpUnique = _cursor.getString(_cursorIndexOfUnique);
        _result.setUnique(_tmpUnique);
      } else {
        // No matching row gives null, so callers have to check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing run even when null is returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by func_id and func_type alone; unlike the other lookups it has no user_id
  // filter, so the row it returns can belong to any user.
  @Override
  public PlayHistoryModel queryMustById(int funcId, int funcType) {
    // No ORDER BY and no LIMIT: every matching row is in the cursor, and which one comes first is
    // left to SQLite rather than fixed by the query.
    final String _sql = "SELECT * FROM playhistory WHERE func_id=? AND func_type=? ";
    // Pool entry for two arguments, matching the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // funcId fills the first placeholder and funcType the second; swapping the indexes would
    // compare each value against the other column.
    _statement.bindLong(_argIndex, funcId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, funcType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSecTltle = CursorUtil.getColumnIndexOrThrow(_cursor, "sec_title");
      final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
      final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "img1");
      final int _cursorIndexOfImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img2");
      final int _cursorIndexOfImg3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img3");
      final int _cursorIndexOfBid1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bid1");
      final int _cursorIndexOfBid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bid2");
      final int _cursorIndexOfBid3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bid3");
      final int _cursorIndexOfBname1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bname1");
      final int _cursorIndexOfBname2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bname2");
      final int _cursorIndexOfBname3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bname3");
      final int _cursorIndexOfBvip1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bvip1");
      final int _cursorIndexOfBvip2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bvip2");
      final int _cursorIndexOfBvip3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bvip3");
      final int _cursorIndexOfBcolor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bcolor1");
      final int _cursorIndexOfBcolor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bcolor2");
      final int _cursorIndexOfBcolor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bcolor3");
      final int _cursorIndexOfIsPlay1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isplay1");
      final int _cursorIndexOfIsPlay2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isplay2");
      final int _cursorIndexOfIsPlay3 = CursorUtil.getColumnIndexOrThrow(_cursor, "isplay3");
      final int _cursorIndexOfVolume1 = CursorUtil.getColumnIndexOrThrow(_cursor, "volume1");
      final int _cursorIndexOfVolume2 = CursorUtil.getColumnIndexOrThrow(_cursor, "volume2");
      final int _cursorIndexOfVolume3 = CursorUtil.getColumnIndexOrThrow(_cursor, "volume3");
      final int _cursorIndexOfPitch1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch1");
      final int _cursorIndexOfPitch2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch2");
      final int _cursorIndexOfPitch3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch3");
      final int _cursorIndexOfRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate1");
      final int _cursorIndexOfRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate2");
      final int _cursorIndexOfRate3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate3");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "price1");
      final int _cursorIndexOfPrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "price2");
      final int _cursorIndexOfPrice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "price3");
      final int _cursorIndexOfPriceOrgin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "price_orgin1");
      final int _cursorIndexOfPriceOrgin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "price_orgin2");
      final int _cursorIndexOfPriceOrgin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "price_orgin3");
      final int _cursorIndexOfUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "unique");
      final PlayHistoryModel _result;
      // Only the first row is copied; any further matching rows stay in the cursor and are dropped
      // when it closes.
      if(_cursor.moveToFirst()) {
        _result = new PlayHistoryModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSec_tltle;
        _tmpSec_tltle = _cursor.getString(_cursorIndexOfSecTltle);
        _result.setSec_tltle(_tmpSec_tltle);
        final int _tmpFunc_type;
        // The func_type read back always equals the funcType bound above, since the WHERE clause
        // required it.
        _tmpFunc_type = _cursor.getInt(_cursorIndexOfFuncType);
        _result.setFunc_type(_tmpFunc_type);
        final int _tmpFunc_id;
        // Likewise the func_id read back always equals the funcId argument.
        _tmpFunc_id = _cursor.getInt(_cursorIndexOfFuncId);
        _result.setFunc_id(_tmpFunc_id);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _result.setCover(_tmpCover);
        final String _tmpImg1;
        _tmpImg1 = _cursor.getString(_cursorIndexOfImg1);
        _result.setImg1(_tmpImg1);
        final String _tmpImg2;
        _tmpImg2 = _cursor.getString(_cursorIndexOfImg2);
        _result.setImg2(_tmpImg2);
        final String _tmpImg3;
        _tmpImg3 = _cursor.getString(_cursorIndexOfImg3);
        _result.setImg3(_tmpImg3);
        final int _tmpBid1;
        _tmpBid1 = _cursor.getInt(_cursorIndexOfBid1);
        _result.setBid1(_tmpBid1);
        final int _tmpBid2;
        _tmpBid2 = _cursor.getInt(_cursorIndexOfBid2);
        _result.setBid2(_tmpBid2);
        final int _tmpBid3;
        _tmpBid3 = _cursor.getInt(_cursorIndexOfBid3);
        _result.setBid3(_tmpBid3);
        final String _tmpBname1;
        _tmpBname1 = _cursor.getString(_cursorIndexOfBname1);
        _result.setBname1(_tmpBname1);
        final String _tmpBname2;
        _tmpBname2 = _cursor.getString(_cursorIndexOfBname2);
        _result.setBname2(_tmpBname2);
        final String _tmpBname3;
        _tmpBname3 = _cursor.getString(_cursorIndexOfBname3);
        _result.setBname3(_tmpBname3);
        final boolean _tmpBvip1;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBvip1);
        _tmpBvip1 = _tmp != 0;
        _result.setBvip1(_tmpBvip1);
        final boolean _tmpBvip2;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBvip2);
        _tmpBvip2 = _tmp_1 != 0;
        _result.setBvip2(_tmpBvip2);
        final boolean _tmpBvip3;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBvip3);
        _tmpBvip3 = _tmp_2 != 0;
        _result.setBvip3(_tmpBvip3);
        final String _tmpBcolor1;
        _tmpBcolor1 = _cursor.getString(_cursorIndexOfBcolor1);
        _result.setBcolor1(_tmpBcolor1);
        final String _tmpBcolor2;
        _tmpBcolor2 = _cursor.getString(_cursorIndexOfBcolor2);
        _result.setBcolor2(_tmpBcolor2);
        final String _tmpBcolor3;
        _tmpBcolor3 = _cursor.getString(_cursorIndexOfBcolor3);
        _result.setBcolor3(_tmpBcolor3);
        final int _tmpIsPlay1;
        _tmpIsPlay1 = _cursor.getInt(_cursorIndexOfIsPlay1);
        _result.setIsPlay1(_tmpIsPlay1);
        final int _tmpIsPlay2;
        _tmpIsPlay2 = _cursor.getInt(_cursorIndexOfIsPlay2);
        _result.setIsPlay2(_tmpIsPlay2);
        final int _tmpIsPlay3;
        _tmpIsPlay3 = _cursor.getInt(_cursorIndexOfIsPlay3);
        _result.setIsPlay3(_tmpIsPlay3);
        final float _tmpVolume1;
        _tmpVolume1 = _cursor.getFloat(_cursorIndexOfVolume1);
        _result.setVolume1(_tmpVolume1);
        final float _tmpVolume2;
        _tmpVolume2 = _cursor.getFloat(_cursorIndexOfVolume2);
        _result.setVolume2(_tmpVolume2);
        final float _tmpVolume3;
        _tmpVolume3 = _cursor.getFloat(_cursorIndexOfVolume3);
        _result.setVolume3(_tmpVolume3);
        final float _tmpPitch1;
        _tmpPitch1 = _cursor.getFloat(_cursorIndexOfPitch1);
        _result.setPitch1(_tmpPitch1);
        final float _tmpPitch2;
        _tmpPitch2 = _cursor.getFloat(_cursorIndexOfPitch2);
        _result.setPitch2(_tmpPitch2);
        final float _tmpPitch3;
        _tmpPitch3 = _cursor.getFloat(_cursorIndexOfPitch3);
        _result.setPitch3(_tmpPitch3);
        final float _tmpRate1;
        _tmpRate1 = _cursor.getFloat(_cursorIndexOfRate1);
        _result.setRate1(_tmpRate1);
        final float _tmpRate2;
        _tmpRate2 = _cursor.getFloat(_cursorIndexOfRate2);
        _result.setRate2(_tmpRate2);
        final float _tmpRate3;
        _tmpRate3 = _cursor.getFloat(_cursorIndexOfRate3);
        _result.setRate3(_tmpRate3);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final float _tmpPrice1;
        _tmpPrice1 = _cursor.getFloat(_cursorIndexOfPrice1);
        _result.setPrice1(_tmpPrice1);
        final float _tmpPrice2;
        _tmpPrice2 = _cursor.getFloat(_cursorIndexOfPrice2);
        _result.setPrice2(_tmpPrice2);
        final float _tmpPrice3;
        _tmpPrice3 = _cursor.getFloat(_cursorIndexOfPrice3);
        _result.setPrice3(_tmpPrice3);
        final float _tmpPrice_orgin1;
        _tmpPrice_orgin1 = _cursor.getFloat(_cursorIndexOfPriceOrgin1);
        _result.setPrice_orgin1(_tmpPrice_orgin1);
        final float _tmpPrice_orgin2;
        _tmpPrice_orgin2 = _cursor.getFloat(_cursorIndexOfPriceOrgin2);
        _result.setPrice_orgin2(_tmpPrice_orgin2);
        final float _tmpPrice_orgin3;
        _tmpPrice_orgin3 = _cursor.getFloat(_cursorIndexOfPriceOrgin3);
        _result.setPrice_orgin3(_tmpPrice_orgin3);
        final String _tmpUnique;
        _tmpUnique = _cursor.getString(_cursorIndexOfUnique);
        _result.setUnique(_tmpUnique);
      } else {
        // Null when no row has both the given func_id and the given func_type.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed even when matching rows were left unread.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest row of one user regardless of func_type, or null when the user has no rows;
  // it is the same row queryAllByUserId would put first.
  @Override
  public PlayHistoryModel queryLastByUserId(long userId) {
    // Same filter and order as queryAllByUserId with LIMIT 1, so only the highest id is fetched;
    // for stored ids 3, 9 and 5 it returns the row with id 9.
    final String _sql = "SELECT * FROM playhistory WHERE user_id = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSecTltle = CursorUtil.getColumnIndexOrThrow(_cursor, "sec_title");
      final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
      final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "img1");
      final int _cursorIndexOfImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img2");
      final int _cursorIndexOfImg3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img3");
      final int _cursorIndexOfBid1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bid1");
      final int _cursorIndexOfBid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bid2");
      final int _cursorIndexOfBid3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bid3");
      final int _cursorIndexOfBname1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bname1");
      final int _cursorIndexOfBname2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bname2");
      final int _cursorIndexOfBname3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bname3");
      final int _cursorIndexOfBvip1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bvip1");
      final int _cursorIndexOfBvip2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bvip2");
      final int _cursorIndexOfBvip3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bvip3");
      final int _cursorIndexOfBcolor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bcolor1");
      final int _cursorIndexOfBcolor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bcolor2");
      final int _cursorIndexOfBcolor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bcolor3");
      final int _cursorIndexOfIsPlay1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isplay1");
      final int _cursorIndexOfIsPlay2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isplay2");
      final int _cursorIndexOfIsPlay3 = CursorUtil.getColumnIndexOrThrow(_cursor, "isplay3");
      final int _cursorIndexOfVolume1 = CursorUtil.getColumnIndexOrThrow(_cursor, "volume1");
      final int _cursorIndexOfVolume2 = CursorUtil.getColumnIndexOrThrow(_cursor, "volume2");
      final int _cursorIndexOfVolume3 = CursorUtil.getColumnIndexOrThrow(_cursor, "volume3");
      final int _cursorIndexOfPitch1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch1");
      final int _cursorIndexOfPitch2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch2");
      final int _cursorIndexOfPitch3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch3");
      final int _cursorIndexOfRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate1");
      final int _cursorIndexOfRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate2");
      final int _cursorIndexOfRate3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate3");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "price1");
      final int _cursorIndexOfPrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "price2");
      final int _cursorIndexOfPrice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "price3");
      final int _cursorIndexOfPriceOrgin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "price_orgin1");
      final int _cursorIndexOfPriceOrgin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "price_orgin2");
      final int _cursorIndexOfPriceOrgin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "price_orgin3");
      final int _cursorIndexOfUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "unique");
      final PlayHistoryModel _result;
      // With LIMIT 1, moveToFirst either lands on the only row or returns false for an empty
      // result.
      if(_cursor.moveToFirst()) {
        _result = new PlayHistoryModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSec_tltle;
        _tmpSec_tltle = _cursor.getString(_cursorIndexOfSecTltle);
        _result.setSec_tltle(_tmpSec_tltle);
        final int _tmpFunc_type;
        _tmpFunc_type = _cursor.getInt(_cursorIndexOfFuncType);
        _result.setFunc_type(_tmpFunc_type);
        final int _tmpFunc_id;
        _tmpFunc_id = _cursor.getInt(_cursorIndexOfFuncId);
        _result.setFunc_id(_tmpFunc_id);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _result.setCover(_tmpCover);
        final String _tmpImg1;
        _tmpImg1 = _cursor.getString(_cursorIndexOfImg1);
        _result.setImg1(_tmpImg1);
        final String _tmpImg2;
        _tmpImg2 = _cursor.getString(_cursorIndexOfImg2);
        _result.setImg2(_tmpImg2);
        final String _tmpImg3;
        _tmpImg3 = _cursor.getString(_cursorIndexOfImg3);
        _result.setImg3(_tmpImg3);
        final int _tmpBid1;
        _tmpBid1 = _cursor.getInt(_cursorIndexOfBid1);
        _result.setBid1(_tmpBid1);
        final int _tmpBid2;
        _tmpBid2 = _cursor.getInt(_cursorIndexOfBid2);
        _result.setBid2(_tmpBid2);
        final int _tmpBid3;
        _tmpBid3 = _cursor.getInt(_cursorIndexOfBid3);
        _result.setBid3(_tmpBid3);
        final String _tmpBname1;
        _tmpBname1 = _cursor.getString(_cursorIndexOfBname1);
        _result.setBname1(_tmpBname1);
        final String _tmpBname2;
        _tmpBname2 = _cursor.getString(_cursorIndexOfBname2);
        _result.setBname2(_tmpBname2);
        final String _tmpBname3;
        _tmpBname3 = _cursor.getString(_cursorIndexOfBname3);
        _result.setBname3(_tmpBname3);
        final boolean _tmpBvip1;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBvip1);
        _tmpBvip1 = _tmp != 0;
        _result.setBvip1(_tmpBvip1);
        final boolean _tmpBvip2;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBvip2);
        _tmpBvip2 = _tmp_1 != 0;
        _result.setBvip2(_tmpBvip2);
        final boolean _tmpBvip3;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBvip3);
        _tmpBvip3 = _tmp_2 != 0;
        _result.setBvip3(_tmpBvip3);
        final String _tmpBcolor1;
        _tmpBcolor1 = _cursor.getString(_cursorIndexOfBcolor1);
        _result.setBcolor1(_tmpBcolor1);
        final String _tmpBcolor2;
        _tmpBcolor2 = _cursor.getString(_cursorIndexOfBcolor2);
        _result.setBcolor2(_tmpBcolor2);
        final String _tmpBcolor3;
        _tmpBcolor3 = _cursor.getString(_cursorIndexOfBcolor3);
        _result.setBcolor3(_tmpBcolor3);
        final int _tmpIsPlay1;
        _tmpIsPlay1 = _cursor.getInt(_cursorIndexOfIsPlay1);
        _result.setIsPlay1(_tmpIsPlay1);
        final int _tmpIsPlay2;
        _tmpIsPlay2 = _cursor.getInt(_cursorIndexOfIsPlay2);
        _result.setIsPlay2(_tmpIsPlay2);
        final int _tmpIsPlay3;
        _tmpIsPlay3 = _cursor.getInt(_cursorIndexOfIsPlay3);
        _result.setIsPlay3(_tmpIsPlay3);
        final float _tmpVolume1;
        _tmpVolume1 = _cursor.getFloat(_cursorIndexOfVolume1);
        _result.setVolume1(_tmpVolume1);
        final float _tmpVolume2;
        _tmpVolume2 = _cursor.getFloat(_cursorIndexOfVolume2);
        _result.setVolume2(_tmpVolume2);
        final float _tmpVolume3;
        _tmpVolume3 = _cursor.getFloat(_cursorIndexOfVolume3);
        _result.setVolume3(_tmpVolume3);
        final float _tmpPitch1;
        _tmpPitch1 = _cursor.getFloat(_cursorIndexOfPitch1);
        _result.setPitch1(_tmpPitch1);
        final float _tmpPitch2;
        _tmpPitch2 = _cursor.getFloat(_cursorIndexOfPitch2);
        _result.setPitch2(_tmpPitch2);
        final float _tmpPitch3;
        _tmpPitch3 = _cursor.getFloat(_cursorIndexOfPitch3);
        _result.setPitch3(_tmpPitch3);
        final float _tmpRate1;
        _tmpRate1 = _cursor.getFloat(_cursorIndexOfRate1);
        _result.setRate1(_tmpRate1);
        final float _tmpRate2;
        _tmpRate2 = _cursor.getFloat(_cursorIndexOfRate2);
        _result.setRate2(_tmpRate2);
        final float _tmpRate3;
        _tmpRate3 = _cursor.getFloat(_cursorIndexOfRate3);
        _result.setRate3(_tmpRate3);
        final long _tmpUserId;
        // The user_id read back always equals the userId argument, since the WHERE clause required
        // it.
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final float _tmpPrice1;
        _tmpPrice1 = _cursor.getFloat(_cursorIndexOfPrice1);
        _result.setPrice1(_tmpPrice1);
        final float _tmpPrice2;
        _tmpPrice2 = _cursor.getFloat(_cursorIndexOfPrice2);
        _result.setPrice2(_tmpPrice2);
        final float _tmpPrice3;
        _tmpPrice3 = _cursor.getFloat(_cursorIndexOfPrice3);
        _result.setPrice3(_tmpPrice3);
        final float _tmpPrice_orgin1;
        _tmpPrice_orgin1 = _cursor.getFloat(_cursorIndexOfPriceOrgin1);
        _result.setPrice_orgin1(_tmpPrice_orgin1);
        final float _tmpPrice_orgin2;
        _tmpPrice_orgin2 = _cursor.getFloat(_cursorIndexOfPriceOrgin2);
        _result.setPrice_orgin2(_tmpPrice_orgin2);
        final float _tmpPrice_orgin3;
        _tmpPrice_orgin3 = _cursor.getFloat(_cursorIndexOfPriceOrgin3);
        _result.setPrice_orgin3(_tmpPrice_orgin3);
        final String _tmpUnique;
        _tmpUnique = _cursor.getString(_cursorIndexOfUnique);
        _result.setUnique(_tmpUnique);
      } else {
        // A user with no history yields null here rather than an empty model.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one user's row by its unique text, or null when none matches.
  @Override
  public PlayHistoryModel queryUnique(String unique, long userId) {
    // unique is wrapped in backticks because UNIQUE is an SQL keyword; left bare, the WHERE clause
    // would not parse.
    final String _sql = "SELECT * FROM playhistory WHERE `unique` = ? AND user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL; since unique = NULL is never true in SQL, such a call
    // matches no row and returns null, even when rows with a NULL unique exist.
    if (unique == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unique);
    }
    _argIndex = 2;
    // userId fills the second placeholder, limiting the match to that user's rows.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSecTltle = CursorUtil.getColumnIndexOrThrow(_cursor, "sec_title");
      final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
      final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "img1");
      final int _cursorIndexOfImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img2");
      final int _cursorIndexOfImg3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img3");
      final int _cursorIndexOfBid1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bid1");
      final int _cursorIndexOfBid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bid2");
      final int _cursorIndexOfBid3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bid3");
      final int _cursorIndexOfBname1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bname1");
      final int _cursorIndexOfBname2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bname2");
      final int _cursorIndexOfBname3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bname3");
      final int _cursorIndexOfBvip1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bvip1");
      final int _cursorIndexOfBvip2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bvip2");
      final int _cursorIndexOfBvip3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bvip3");
      final int _cursorIndexOfBcolor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bcolor1");
      final int _cursorIndexOfBcolor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bcolor2");
      final int _cursorIndexOfBcolor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bcolor3");
      final int _cursorIndexOfIsPlay1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isplay1");
      final int _cursorIndexOfIsPlay2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isplay2");
      final int _cursorIndexOfIsPlay3 = CursorUtil.getColumnIndexOrThrow(_cursor, "isplay3");
      final int _cursorIndexOfVolume1 = CursorUtil.getColumnIndexOrThrow(_cursor, "volume1");
      final int _cursorIndexOfVolume2 = CursorUtil.getColumnIndexOrThrow(_cursor, "volume2");
      final int _cursorIndexOfVolume3 = CursorUtil.getColumnIndexOrThrow(_cursor, "volume3");
      final int _cursorIndexOfPitch1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch1");
      final int _cursorIndexOfPitch2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch2");
      final int _cursorIndexOfPitch3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch3");
      final int _cursorIndexOfRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate1");
      final int _cursorIndexOfRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate2");
      final int _cursorIndexOfRate3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate3");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "price1");
      final int _cursorIndexOfPrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "price2");
      final int _cursorIndexOfPrice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "price3");
      final int _cursorIndexOfPriceOrgin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "price_orgin1");
      final int _cursorIndexOfPriceOrgin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "price_orgin2");
      final int _cursorIndexOfPriceOrgin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "price_orgin3");
      final int _cursorIndexOfUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "unique");
      final PlayHistoryModel _result;
      // No ORDER BY here either, so if one user held two rows with the same unique, which one is
      // copied depends on SQLite.
      if(_cursor.moveToFirst()) {
        _result = new PlayHistoryModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSec_tltle;
        _tmpSec_tltle = _cursor.getString(_cursorIndexOfSecTltle);
        _result.setSec_tltle(_tmpSec_tltle);
        final int _tmpFunc_type;
        _tmpFunc_type = _cursor.getInt(_cursorIndexOfFuncType);
        _result.setFunc_type(_tmpFunc_type);
        final int _tmpFunc_id;
        _tmpFunc_id = _cursor.getInt(_cursorIndexOfFuncId);
        _result.setFunc_id(_tmpFunc_id);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _result.setCover(_tmpCover);
        final String _tmpImg1;
        _tmpImg1 = _cursor.getString(_cursorIndexOfImg1);
        _result.setImg1(_tmpImg1);
        final String _tmpImg2;
        _tmpImg2 = _cursor.getString(_cursorIndexOfImg2);
        _result.setImg2(_tmpImg2);
        final String _tmpImg3;
        _tmpImg3 = _cursor.getString(_cursorIndexOfImg3);
        _result.setImg3(_tmpImg3);
        final int _tmpBid1;
        _tmpBid1 = _cursor.getInt(_cursorIndexOfBid1);
        _result.setBid1(_tmpBid1);
        final int _tmpBid2;
        _tmpBid2 = _cursor.getInt(_cursorIndexOfBid2);
        _result.setBid2(_tmpBid2);
        final int _tmpBid3;
        _tmpBid3 = _cursor.getInt(_cursorIndexOfBid3);
        _result.setBid3(_tmpBid3);
        final String _tmpBname1;
        _tmpBname1 = _cursor.getString(_cursorIndexOfBname1);
        _result.setBname1(_tmpBname1);
        final String _tmpBname2;
        _tmpBname2 = _cursor.getString(_cursorIndexOfBname2);
        _result.setBname2(_tmpBname2);
        final String _tmpBname3;
        _tmpBname3 = _cursor.getString(_cursorIndexOfBname3);
        _result.setBname3(_tmpBname3);
        final boolean _tmpBvip1;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBvip1);
        _tmpBvip1 = _tmp != 0;
        _result.setBvip1(_tmpBvip1);
        final boolean _tmpBvip2;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBvip2);
        _tmpBvip2 = _tmp_1 != 0;
        _result.setBvip2(_tmpBvip2);
        final boolean _tmpBvip3;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBvip3);
        _tmpBvip3 = _tmp_2 != 0;
        _result.setBvip3(_tmpBvip3);
        final String _tmpBcolor1;
        _tmpBcolor1 = _cursor.getString(_cursorIndexOfBcolor1);
        _result.setBcolor1(_tmpBcolor1);
        final String _tmpBcolor2;
        _tmpBcolor2 = _cursor.getString(_cursorIndexOfBcolor2);
        _result.setBcolor2(_tmpBcolor2);
        final String _tmpBcolor3;
        _tmpBcolor3 = _cursor.getString(_cursorIndexOfBcolor3);
        _result.setBcolor3(_tmpBcolor3);
        final int _tmpIsPlay1;
        _tmpIsPlay1 = _cursor.getInt(_cursorIndexOfIsPlay1);
        _result.setIsPlay1(_tmpIsPlay1);
        final int _tmpIsPlay2;
        _tmpIsPlay2 = _cursor.getInt(_cursorIndexOfIsPlay2);
        _result.setIsPlay2(_tmpIsPlay2);
        final int _tmpIsPlay3;
        _tmpIsPlay3 = _cursor.getInt(_cursorIndexOfIsPlay3);
        _result.setIsPlay3(_tmpIsPlay3);
        final float _tmpVolume1;
        _tmpVolume1 = _cursor.getFloat(_cursorIndexOfVolume1);
        _result.setVolume1(_tmpVolume1);
        final float _tmpVolume2;
        _tmpVolume2 = _cursor.getFloat(_cursorIndexOfVolume2);
        _result.setVolume2(_tmpVolume2);
        final float _tmpVolume3;
        _tmpVolume3 = _cursor.getFloat(_cursorIndexOfVolume3);
        _result.setVolume3(_tmpVolume3);
        final float _tmpPitch1;
        _tmpPitch1 = _cursor.getFloat(_cursorIndexOfPitch1);
        _result.setPitch1(_tmpPitch1);
        final float _tmpPitch2;
        _tmpPitch2 = _cursor.getFloat(_cursorIndexOfPitch2);
        _result.setPitch2(_tmpPitch2);
        final float _tmpPitch3;
        _tmpPitch3 = _cursor.getFloat(_cursorIndexOfPitch3);
        _result.setPitch3(_tmpPitch3);
        final float _tmpRate1;
        _tmpRate1 = _cursor.getFloat(_cursorIndexOfRate1);
        _result.setRate1(_tmpRate1);
        final float _tmpRate2;
        _tmpRate2 = _cursor.getFloat(_cursorIndexOfRate2);
        _result.setRate2(_tmpRate2);
        final float _tmpRate3;
        _tmpRate3 = _cursor.getFloat(_cursorIndexOfRate3);
        _result.setRate3(_tmpRate3);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final float _tmpPrice1;
        _tmpPrice1 = _cursor.getFloat(_cursorIndexOfPrice1);
        _result.setPrice1(_tmpPrice1);
        final float _tmpPrice2;
        _tmpPrice2 = _cursor.getFloat(_cursorIndexOfPrice2);
        _result.setPrice2(_tmpPrice2);
        final float _tmpPrice3;
        _tmpPrice3 = _cursor.getFloat(_cursorIndexOfPrice3);
        _result.setPrice3(_tmpPrice3);
        final float _tmpPrice_orgin1;
        _tmpPrice_orgin1 = _cursor.getFloat(_cursorIndexOfPriceOrgin1);
        _result.setPrice_orgin1(_tmpPrice_orgin1);
        final float _tmpPrice_orgin2;
        _tmpPrice_orgin2 = _cursor.getFloat(_cursorIndexOfPriceOrgin2);
        _result.setPrice_orgin2(_tmpPrice_orgin2);
        final float _tmpPrice_orgin3;
        _tmpPrice_orgin3 = _cursor.getFloat(_cursorIndexOfPriceOrgin3);
        _result.setPrice_orgin3(_tmpPrice_orgin3);
        final String _tmpUnique;
        _tmpUnique = _cursor.getString(_cursorIndexOfUnique);
        _result.setUnique(_tmpUnique);
      } else {
        // Null when this user has no row with the given unique.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed, then the query released, on every path including a thrown exception.
      _cursor.close();
      _statement.release();
    }
  }
}
