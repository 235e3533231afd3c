/*
 * Stores and reads FavouriteModel rows in the SQLite table favourites through Room, copying all
 * ten columns between the table and the model's getters and setters. Each write (insert, update
 * and the four fixed delete and update statements) runs in its own transaction on the shared
 * RoomDatabase, so a failure rolls back only that call. The fixed statements are compiled once and
 * reused through acquire and release. Reads bind their arguments into a pooled RoomSQLiteQuery,
 * walk a cursor into fresh FavouriteModel objects, then close the cursor and release the query in
 * finally. Filters on status and need_sync pick subsets, and the `index` column orders the list
 * results.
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

import com.fenroren.commonlib.bean.db.FavouriteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements FavouriteDao against a single RoomDatabase. It keeps no row data of its own, only the
 * statement wrappers built in the constructor, so every result comes straight from the table at
 * call time.
 */
public final class FavouriteDao_Impl implements FavouriteDao {
    /**
     * Database that every statement, transaction and cursor here runs against. The adapters and
     * shared statements built in the constructor are all bound to this same instance, so their
     * transactions are the ones opened by the DAO methods.
     */
    private final RoomDatabase __db;

    /**
     * Inserts one FavouriteModel as a new row. The column list and the order of the ? slots come
     * from createQuery below, and bind must fill those slots in exactly that order.
     */
    private final EntityInsertionAdapter<FavouriteModel> __insertionAdapterOfFavouriteModel;

    /**
     * Rewrites every column of the row whose id equals the model's id. The update method drives it
     * through handle.
     */
    private final EntityDeletionOrUpdateAdapter<FavouriteModel> __updateAdapterOfFavouriteModel;

    /**
     * Reusable DELETE for a single id. deleteById acquires it, binds slot 1 and releases it when
     * done.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Reusable DELETE with no WHERE clause, so it empties the favourites table. deleteAll is its
     * only user.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Reusable UPDATE that changes status and raises need_sync for rows keyed by func_id and
     * func_type. updateStatus binds its three slots.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    /**
     * Reusable DELETE for rows whose status is exactly 0. Rows with a negative status are not
     * matched and stay in the table.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByStatus0;

    /**
     * Only creates the statement wrappers. Each SQL string is compiled when its wrapper is first
     * acquired, so a malformed query would fail on first use rather than here.
     */
    public FavouriteDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavouriteModel = new EntityInsertionAdapter<FavouriteModel>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as an id that already exists, fail
                // the statement with an exception and leave the table unchanged. nullif(?, 0)
                // turns an id of 0 into NULL, which lets SQLite choose the key for an integer
                // primary key. Example: id 0 is stored under a new rowid, while id 5 is kept as 5
                // and aborts if row 5 already exists.
                return "INSERT OR ABORT INTO `favourites` (`id`,`favourite_id`,`func_type`,`func_id`,`status`,`need_sync`,`index`,`w_noise_infos`,`item_json_txt`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavouriteModel model) {
                stmt.bindLong(1, model.getId());
                stmt.bindLong(2, model.getFavourite_id());
                stmt.bindLong(3, model.getFunc_type());
                stmt.bindLong(4, model.getFunc_id());
                stmt.bindLong(5, model.getStatus());
                stmt.bindLong(6, model.getNeedSync());
                // index is bound with bindDouble, so the model's float is widened to a double
                // before it is stored. queryAllByIndex and the other ordered queries compare these
                // stored values.
                stmt.bindDouble(7, model.getIndex());
                // The framework's bindString rejects a null value, so each nullable string takes
                // this explicit branch and is stored as SQL NULL instead.
                if (model.getW_noise_infos() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, model.getW_noise_infos());
                }
                // item_json_txt follows the same null rule as w_noise_infos. A null in the model
                // becomes a NULL column, and the read methods then give null back through
                // getString.
                if (model.getItem_json_txt() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, model.getItem_json_txt());
                }
                // user_id fills the last column slot. The insert SQL has exactly ten placeholders,
                // so this is the final bind.
                stmt.bindLong(10, model.getUser_id());
            }
        };
        this.__updateAdapterOfFavouriteModel = new EntityDeletionOrUpdateAdapter<FavouriteModel>(__db) {
            @Override
            public String createQuery() {
                // Sets every column, including id itself, on the row matched by the WHERE id. If
                // no row has that id, nothing changes and no error is raised. OR ABORT still
                // raises on constraint conflicts.
                return "UPDATE OR ABORT `favourites` SET `id` = ?,`favourite_id` = ?,`func_type` = ?,`func_id` = ?,`status` = ?,`need_sync` = ?,`index` = ?,`w_noise_infos` = ?,`item_json_txt` = ?,`user_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavouriteModel model) {
                // Slots 1 to 10 feed the SET list in the same order as the insert binding. Unlike
                // insert, an id of 0 is bound as 0 here and not turned into NULL.
                stmt.bindLong(1, model.getId());
                stmt.bindLong(2, model.getFavourite_id());
                stmt.bindLong(3, model.getFunc_type());
                stmt.bindLong(4, model.getFunc_id());
                stmt.bindLong(5, model.getStatus());
                stmt.bindLong(6, model.getNeedSync());
                // Same float to double widening as in insert. Updating a row therefore keeps its
                // ordering value consistent with newly inserted rows.
                stmt.bindDouble(7, model.getIndex());
                if (model.getW_noise_infos() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, model.getW_noise_infos());
                }
                if (model.getItem_json_txt() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, model.getItem_json_txt());
                }
                stmt.bindLong(10, model.getUser_id());
                // Slot 11 is the WHERE id. It takes the same id as slot 1, so the row keeps its
                // key and the update can never move a row to a different id.
                stmt.bindLong(11, model.getId());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on the primary id column, not on favourite_id or func_id. An id that
                // does not exist deletes nothing.
                final String _query = "DELETE FROM favourites WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause this removes every row, whatever its status or need_sync
                // value.
                final String _query = "DELETE FROM favourites";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // need_sync is forced to 1 whatever status is written, so every row touched here
                // is picked up by querySyncList. All rows sharing the func_id and func_type pair
                // are changed, not just the first.
                final String _query = "UPDATE favourites SET status = ? , need_sync = 1 WHERE func_id = ? AND func_type = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByStatus0 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only status 0 is removed. Rows with status 1 or above, and rows with a negative
                // status, are kept.
                final String _query = "DELETE FROM favourites WHERE status = 0";
                return _query;
            }
        };
    }

    /**
     * Inserts one row inside its own transaction. If the insertion adapter throws, for example on
     * an OR ABORT conflict, setTransactionSuccessful is skipped and endTransaction rolls the work
     * back before the exception reaches the caller.
     */
    @Override
    public void insert(FavouriteModel favouriteModel) {
        // Each DAO method begins with this check. It stops the blocking call from running while a
        // suspending Room transaction is in progress.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavouriteModel.insert(favouriteModel);
            // Marks the transaction to commit. It must follow the write and must not be reached on
            // failure, or a partial change would be kept.
            __db.setTransactionSuccessful();
        } finally {
            // Commits or rolls back depending on whether setTransactionSuccessful ran. It sits in
            // finally so the transaction is always closed, even when the insert throws.
            __db.endTransaction();
        }
    }

    /**
     * Writes the model over the row with the same id. handle returns the number of rows changed,
     * but that count is dropped here, so the caller cannot tell a missing id from a successful
     * update.
     */
    @Override
    public void update(FavouriteModel favouriteModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFavouriteModel.handle(favouriteModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the row whose primary id equals the argument. Deleting an id that is not present
     * commits an empty change and does not raise.
     */
    @Override
    public void deleteById(long id) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the compiled shared statement. Every acquire must be paired with the
        // release in finally, or the statement stays checked out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction opens. The bound value only takes effect when
        // executeUpdateDelete runs inside the transaction below.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // The count of deleted rows returned here is discarded, as in the other write methods.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released only after endTransaction. This returns it for reuse once
            // the transaction that used it is closed.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Clears the whole table in one transaction. A failure part-way rolls back, leaving all rows
     * in place.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * typeId is bound to func_id and funcType to func_type. Example: updateStatus(12, 3, 0) sets
     * status 0 and need_sync 1 on every row with func_id 12 and func_type 3. A later
     * deleteByStatus0 would then remove those rows.
     */
    @Override
    public void updateStatus(int typeId, int funcType, int status) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        // Slot order follows the SQL text: status first, then func_id, then func_type. This
        // differs from the method's parameter order, so these binds must not be reordered to match
        // the signature.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, typeId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, funcType);
        __db.beginTransaction();
        try {
            // When no row matches the func_id and func_type pair, nothing is updated and the
            // method returns normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    /**
     * Removes only rows whose status is exactly 0. A row with status 0 and need_sync above 0 is
     * deleted too, so it will no longer appear in querySyncList.
     */
    @Override
    public void deleteByStatus0() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStatus0.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByStatus0.release(_stmt);
        }
    }

    /**
     * Returns every row with need_sync above 0, whatever its status, in ascending `index` order.
     * Example: flagged rows with index 1.5, 3.0 and 2.0 come back as 1.5, 2.0, 3.0. An empty list,
     * never null, means nothing is flagged.
     */
    @Override
    public List<FavouriteModel> querySyncList() {
        // `index` is quoted with backticks because INDEX is an SQL keyword, and an unquoted column
        // name would not parse.
        final String _sql = "SELECT * FROM favourites WHERE need_sync > 0 ORDER BY `index` ASC";
        // The second argument is the number of bind slots. This query has none, so the pooled
        // query object is taken with 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first. Rows are read from SQLite as the
        // loop advances, and the null argument means the read cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once before the loop. getColumnIndexOrThrow throws if
            // a column is missing from the result, so a renamed column fails here rather than
            // reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_id");
            final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
            final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfWNoiseInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "w_noise_infos");
            final int _cursorIndexOfItemJsonTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "item_json_txt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            // The list is sized to the row count up front, so adding the rows never has to grow
            // it.
            final List<FavouriteModel> _result = new ArrayList<FavouriteModel>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext both advances and ends the
            // loop. An empty result skips the body and returns the empty list.
            while (_cursor.moveToNext()) {
                final FavouriteModel _item;
                _item = new FavouriteModel();
                final long _tmpId;
                // On Android's SQLite cursor a NULL in a numeric column reads as 0. Numeric fields
                // therefore never come back as null and show 0 instead.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpFavourite_id;
                _tmpFavourite_id = _cursor.getLong(_cursorIndexOfFavouriteId);
                _item.setFavourite_id(_tmpFavourite_id);
                final int _tmpFunc_type;
                _tmpFunc_type = _cursor.getInt(_cursorIndexOfFuncType);
                _item.setFunc_type(_tmpFunc_type);
                final long _tmpFunc_id;
                _tmpFunc_id = _cursor.getLong(_cursorIndexOfFuncId);
                _item.setFunc_id(_tmpFunc_id);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final int _tmpNeedSync;
                _tmpNeedSync = _cursor.getInt(_cursorIndexOfNeedSync);
                _item.setNeedSync(_tmpNeedSync);
                final float _tmpIndex;
                // getFloat narrows the stored double back to a float. A value written from a
                // float, such as 0.1f, therefore reads back as the same float.
                _tmpIndex = _cursor.getFloat(_cursorIndexOfIndex);
                _item.setIndex(_tmpIndex);
                final String _tmpW_noise_infos;
                // getString returns null for a NULL column. This matches the explicit NULL binding
                // used on insert and update.
                _tmpW_noise_infos = _cursor.getString(_cursorIndexOfWNoiseInfos);
                _item.setW_noise_infos(_tmpW_noise_infos);
                final String _tmpItem_json_txt;
                _tmpItem_json_txt = _cursor.getString(_cursorIndexOfItemJsonTxt);
                _item.setItem_json_txt(_tmpItem_json_txt);
                final long _tmpUser_id;
                _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                _item.setUser_id(_tmpUser_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping a row throws. After
            // release the pooled RoomSQLiteQuery may be reused, so it must not be touched again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows with func_type equal to 26 and status above 0, highest `index` first. Rows with
     * status 0 or below are left out, and no matches give an empty list.
     */
    @Override
    public List<FavouriteModel> queryNoises() {
        // The == comparison is SQLite's synonym for =. The ordering is the reverse of
        // querySyncList.
        final String _sql = "SELECT * FROM favourites WHERE func_type == 26 AND status > 0 ORDER BY `index` DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_id");
            final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
            final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfWNoiseInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "w_noise_infos");
            final int _cursorIndexOfItemJsonTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "item_json_txt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final List<FavouriteModel> _result = new ArrayList<FavouriteModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FavouriteModel _item;
                _item = new FavouriteModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpFavourite_id;
                _tmpFavourite_id = _cursor.getLong(_cursorIndexOfFavouriteId);
                _item.setFavourite_id(_tmpFavourite_id);
                final int _tmpFunc_type;
                _tmpFunc_type = _cursor.getInt(_cursorIndexOfFuncType);
                _item.setFunc_type(_tmpFunc_type);
                final long _tmpFunc_id;
                _tmpFunc_id = _cursor.getLong(_cursorIndexOfFuncId);
                _item.setFunc_id(_tmpFunc_id);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final int _tmpNeedSync;
                _tmpNeedSync = _cursor.getInt(_cursorIndexOfNeedSync);
                _item.setNeedSync(_tmpNeedSync);
                final float _tmpIndex;
                _tmpIndex = _cursor.getFloat(_cursorIndexOfIndex);
                _item.setIndex(_tmpIndex);
                final String _tmpW_noise_infos;
                _tmpW_noise_infos = _cursor.getString(_cursorIndexOfWNoiseInfos);
                _item.setW_noise_infos(_tmpW_noise_infos);
                final String _tmpItem_json_txt;
                _tmpItem_json_txt = _cursor.getString(_cursorIndexOfItemJsonTxt);
                _item.setItem_json_txt(_tmpItem_json_txt);
                final long _tmpUser_id;
                _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                _item.setUser_id(_tmpUser_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose favourite_id matches and whose func_type is 26 with status above
     * 0. It returns null when no such row exists.
     */
    @Override
    public FavouriteModel queryNoisesByFavouriteId(long favouriteId) {
        final String _sql = "SELECT * FROM favourites WHERE favourite_id = ? AND func_type = 26 AND status > 0";
        // One bind slot is reserved for favourite_id, filled at position 1 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, favouriteId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_id");
            final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
            final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfWNoiseInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "w_noise_infos");
            final int _cursorIndexOfItemJsonTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "item_json_txt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final FavouriteModel _result;
            // Only the first row is read. With no ORDER BY, SQLite does not define which row comes
            // first when several match, so duplicate favourite_id values give no fixed choice.
            if(_cursor.moveToFirst()) {
                _result = new FavouriteModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpFavourite_id;
                _tmpFavourite_id = _cursor.getLong(_cursorIndexOfFavouriteId);
                _result.setFavourite_id(_tmpFavourite_id);
                final int _tmpFunc_type;
                _tmpFunc_type = _cursor.getInt(_cursorIndexOfFuncType);
                _result.setFunc_type(_tmpFunc_type);
                final long _tmpFunc_id;
                _tmpFunc_id = _cursor.getLong(_cursorIndexOfFuncId);
                _result.setFunc_id(_tmpFunc_id);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpNeedSync;
                _tmpNeedSync = _cursor.getInt(_cursorIndexOfNeedSync);
                _result.setNeedSync(_tmpNeedSync);
                final float _tmpIndex;
                _tmpIndex = _cursor.getFloat(_cursorIndexOfIndex);
                _result.setIndex(_tmpIndex);
                final String _tmpW_noise_infos;
                _tmpW_noise_infos = _cursor.getString(_cursorIndexOfWNoiseInfos);
                _result.setW_noise_infos(_tmpW_noise_infos);
                final String _tmpItem_json_txt;
                _tmpItem_json_txt = _cursor.getString(_cursorIndexOfItemJsonTxt);
                _result.setItem_json_txt(_tmpItem_json_txt);
                final long _tmpUser_id;
                _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                _result.setUser_id(_tmpUser_id);
            } else {
                // The null result means no row matched. Callers must check for it before using the
                // model.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a row by favourite_id with no status or func_type filter, so status 0 rows can be
     * returned. The int argument is widened to long for binding.
     */
    @Override
    public FavouriteModel queryByFavouriteId(int favouriteId) {
        final String _sql = "SELECT * FROM favourites WHERE favourite_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The widening keeps the value exactly. A favourite_id stored above the int range can
        // still never be reached through this int parameter.
        _statement.bindLong(_argIndex, favouriteId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_id");
            final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
            final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfWNoiseInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "w_noise_infos");
            final int _cursorIndexOfItemJsonTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "item_json_txt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final FavouriteModel _result;
            // Returns the first matching row, or null below when none matches. The choice among
            // several rows with the same favourite_id is not ordered.
            if(_cursor.moveToFirst()) {
                _result = new FavouriteModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpFavourite_id;
                _tmpFavourite_id = _cursor.getLong(_cursorIndexOfFavouriteId);
                _result.setFavourite_id(_tmpFavourite_id);
                final int _tmpFunc_type;
                _tmpFunc_type = _cursor.getInt(_cursorIndexOfFuncType);
                _result.setFunc_type(_tmpFunc_type);
                final long _tmpFunc_id;
                _tmpFunc_id = _cursor.getLong(_cursorIndexOfFuncId);
                _result.setFunc_id(_tmpFunc_id);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpNeedSync;
                _tmpNeedSync = _cursor.getInt(_cursorIndexOfNeedSync);
                _result.setNeedSync(_tmpNeedSync);
                final float _tmpIndex;
                _tmpIndex = _cursor.getFloat(_cursorIndexOfIndex);
                _result.setIndex(_tmpIndex);
                final String _tmpW_noise_infos;
                _tmpW_noise_infos = _cursor.getString(_cursorIndexOfWNoiseInfos);
                _result.setW_noise_infos(_tmpW_noise_infos);
                final String _tmpItem_json_txt;
                _tmpItem_json_txt = _cursor.getString(_cursorIndexOfItemJsonTxt);
                _result.setItem_json_txt(_tmpItem_json_txt);
                final long _tmpUser_id;
                _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                _result.setUser_id(_tmpUser_id);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up the row by its primary id. This is the same key that update and deleteById match
     * on. It returns null when no row has that id.
     */
    @Override
    public FavouriteModel queryByDbId(long id) {
        final String _sql = "SELECT * FROM favourites WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding a long keeps the full range of ids, unlike queryByFavouriteId, which takes an
        // int.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_id");
            final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
            final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfWNoiseInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "w_noise_infos");
            final int _cursorIndexOfItemJsonTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "item_json_txt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final FavouriteModel _result;
            if(_cursor.moveToFirst()) {
                _result = new FavouriteModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpFavourite_id;
                _tmpFavourite_id = _cursor.getLong(_cursorIndexOfFavouriteId);
                _result.setFavourite_id(_tmpFavourite_id);
                final int _tmpFunc_type;
                _tmpFunc_type = _cursor.getInt(_cursorIndexOfFuncType);
                _result.setFunc_type(_tmpFunc_type);
                final long _tmpFunc_id;
                _tmpFunc_id = _cursor.getLong(_cursorIndexOfFuncId);
                _result.setFunc_id(_tmpFunc_id);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpNeedSync;
                _tmpNeedSync = _cursor.getInt(_cursorIndexOfNeedSync);
                _result.setNeedSync(_tmpNeedSync);
                final float _tmpIndex;
                _tmpIndex = _cursor.getFloat(_cursorIndexOfIndex);
                _result.setIndex(_tmpIndex);
                final String _tmpW_noise_infos;
                _tmpW_noise_infos = _cursor.getString(_cursorIndexOfWNoiseInfos);
                _result.setW_noise_infos(_tmpW_noise_infos);
                final String _tmpItem_json_txt;
                _tmpItem_json_txt = _cursor.getString(_cursorIndexOfItemJsonTxt);
                _result.setItem_json_txt(_tmpItem_json_txt);
                final long _tmpUser_id;
                _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                _result.setUser_id(_tmpUser_id);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the whole row with the largest `index` across all statuses, or null when the table
     * is empty. Ties on the top value return one of the tied rows, and which one is not ordered.
     */
    @Override
    public FavouriteModel maxIndex() {
        // LIMIT 1 after the descending sort keeps only the top row, so the cursor holds at most
        // one result.
        final String _sql = "SELECT * FROM favourites ORDER BY `index` DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_id");
            final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
            final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfWNoiseInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "w_noise_infos");
            final int _cursorIndexOfItemJsonTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "item_json_txt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final FavouriteModel _result;
            if(_cursor.moveToFirst()) {
                _result = new FavouriteModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpFavourite_id;
                _tmpFavourite_id = _cursor.getLong(_cursorIndexOfFavouriteId);
                _result.setFavourite_id(_tmpFavourite_id);
                final int _tmpFunc_type;
                _tmpFunc_type = _cursor.getInt(_cursorIndexOfFuncType);
                _result.setFunc_type(_tmpFunc_type);
                final long _tmpFunc_id;
                _tmpFunc_id = _cursor.getLong(_cursorIndexOfFuncId);
                _result.setFunc_id(_tmpFunc_id);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpNeedSync;
                _tmpNeedSync = _cursor.getInt(_cursorIndexOfNeedSync);
                _result.setNeedSync(_tmpNeedSync);
                final float _tmpIndex;
                _tmpIndex = _cursor.getFloat(_cursorIndexOfIndex);
                _result.setIndex(_tmpIndex);
                final String _tmpW_noise_infos;
                _tmpW_noise_infos = _cursor.getString(_cursorIndexOfWNoiseInfos);
                _result.setW_noise_infos(_tmpW_noise_infos);
                final String _tmpItem_json_txt;
                _tmpItem_json_txt = _cursor.getString(_cursorIndexOfItemJsonTxt);
                _result.setItem_json_txt(_tmpItem_json_txt);
                final long _tmpUser_id;
                _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                _result.setUser_id(_tmpUser_id);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row with status above 0, highest `index` first. Example: active rows with
     * index 1.5, 3.0 and 2.0 come back as 3.0, 2.0, 1.5.
     */
    @Override
    public List<FavouriteModel> queryAllByIndex() {
        // Only status above 0 is returned here, while count matches status exactly 1. A row with
        // status 2 is listed here but not counted.
        final String _sql = "SELECT * FROM favourites WHERE status > 0 ORDER BY `index` DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_id");
            final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
            final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfWNoiseInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "w_noise_infos");
            final int _cursorIndexOfItemJsonTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "item_json_txt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final List<FavouriteModel> _result = new ArrayList<FavouriteModel>(_cursor.getCount());
            // Each row becomes a new FavouriteModel. Changing a returned object does not touch the
            // table until it is passed to update.
            while (_cursor.moveToNext()) {
                final FavouriteModel _item;
                _item = new FavouriteModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpFavourite_id;
                _tmpFavourite_id = _cursor.getLong(_cursorIndexOfFavouriteId);
                _item.setFavourite_id(_tmpFavourite_id);
                final int _tmpFunc_type;
                _tmpFunc_type = _cursor.getInt(_cursorIndexOfFuncType);
                _item.setFunc_type(_tmpFunc_type);
                final long _tmpFunc_id;
                _tmpFunc_id = _cursor.getLong(_cursorIndexOfFuncId);
                _item.setFunc_id(_tmpFunc_id);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final int _tmpNeedSync;
                _tmpNeedSync = _cursor.getInt(_cursorIndexOfNeedSync);
                _item.setNeedSync(_tmpNeedSync);
                final float _tmpIndex;
                _tmpIndex = _cursor.getFloat(_cursorIndexOfIndex);
                _item.setIndex(_tmpIndex);
                final String _tmpW_noise_infos;
                _tmpW_noise_infos = _cursor.getString(_cursorIndexOfWNoiseInfos);
                _item.setW_noise_infos(_tmpW_noise_infos);
                final String _tmpItem_json_txt;
                _tmpItem_json_txt = _cursor.getString(_cursorIndexOfItemJsonTxt);
                _item.setItem_json_txt(_tmpItem_json_txt);
                final long _tmpUser_id;
                _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                _item.setUser_id(_tmpUser_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the first row matching both func_id and func_type with status above 0, or returns
     * null. It takes the same key pair that updateStatus writes.
     */
    @Override
    public FavouriteModel queryByFuncIdActive(int typeId, int funcType) {
        final String _sql = "SELECT * FROM favourites WHERE func_id=? AND func_type=? AND status > 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // typeId fills slot 1, the func_id placeholder, and funcType fills slot 2, the func_type
        // placeholder.
        _statement.bindLong(_argIndex, typeId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, funcType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_id");
            final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
            final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfWNoiseInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "w_noise_infos");
            final int _cursorIndexOfItemJsonTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "item_json_txt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final FavouriteModel _result;
            // A pair that exists only with status 0 or below is treated as absent and yields null.
            if(_cursor.moveToFirst()) {
                _result = new FavouriteModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpFavourite_id;
                _tmpFavourite_id = _cursor.getLong(_cursorIndexOfFavouriteId);
                _result.setFavourite_id(_tmpFavourite_id);
                final int _tmpFunc_type;
                _tmpFunc_type = _cursor.getInt(_cursorIndexOfFuncType);
                _result.setFunc_type(_tmpFunc_type);
                final long _tmpFunc_id;
                _tmpFunc_id = _cursor.getLong(_cursorIndexOfFuncId);
                _result.setFunc_id(_tmpFunc_id);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpNeedSync;
                _tmpNeedSync = _cursor.getInt(_cursorIndexOfNeedSync);
                _result.setNeedSync(_tmpNeedSync);
                final float _tmpIndex;
                _tmpIndex = _cursor.getFloat(_cursorIndexOfIndex);
                _result.setIndex(_tmpIndex);
                final String _tmpW_noise_infos;
                _tmpW_noise_infos = _cursor.getString(_cursorIndexOfWNoiseInfos);
                _result.setW_noise_infos(_tmpW_noise_infos);
                final String _tmpItem_json_txt;
                _tmpItem_json_txt = _cursor.getString(_cursorIndexOfItemJsonTxt);
                _result.setItem_json_txt(_tmpItem_json_txt);
                final long _tmpUser_id;
                _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                _result.setUser_id(_tmpUser_id);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the first row whose w_noise_infos equals the argument and whose status is above 0, or
     * returns null.
     */
    @Override
    public FavouriteModel queryByUniqueInfosAtActive(String wNoiseInfos) {
        final String _sql = "SELECT * FROM favourites WHERE w_noise_infos = ? AND status > 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. Since `= NULL` is never true in SQL, a null input
        // always ends in a null result, even for rows stored with a NULL w_noise_infos.
        if (wNoiseInfos == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, wNoiseInfos);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_id");
            final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
            final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfWNoiseInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "w_noise_infos");
            final int _cursorIndexOfItemJsonTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "item_json_txt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final FavouriteModel _result;
            if(_cursor.moveToFirst()) {
                _result = new FavouriteModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpFavourite_id;
                _tmpFavourite_id = _cursor.getLong(_cursorIndexOfFavouriteId);
                _result.setFavourite_id(_tmpFavourite_id);
                final int _tmpFunc_type;
                _tmpFunc_type = _cursor.getInt(_cursorIndexOfFuncType);
                _result.setFunc_type(_tmpFunc_type);
                final long _tmpFunc_id;
                _tmpFunc_id = _cursor.getLong(_cursorIndexOfFuncId);
                _result.setFunc_id(_tmpFunc_id);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpNeedSync;
                _tmpNeedSync = _cursor.getInt(_cursorIndexOfNeedSync);
                _result.setNeedSync(_tmpNeedSync);
                final float _tmpIndex;
                _tmpIndex = _cursor.getFloat(_cursorIndexOfIndex);
                _result.setIndex(_tmpIndex);
                final String _tmpW_noise_infos;
                _tmpW_noise_infos = _cursor.getString(_cursorIndexOfWNoiseInfos);
                _result.setW_noise_infos(_tmpW_noise_infos);
                final String _tmpItem_json_txt;
                _tmpItem_json_txt = _cursor.getString(_cursorIndexOfItemJsonTxt);
                _result.setItem_json_txt(_tmpItem_json_txt);
                final long _tmpUser_id;
                _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                _result.setUser_id(_tmpUser_id);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same key pair as queryByFuncIdActive but without the status filter, so rows with status 0 or
     * below can be returned. It returns null when the pair does not exist.
     */
    @Override
    public FavouriteModel queryById(int typeId, int funcType) {
        final String _sql = "SELECT * FROM favourites WHERE func_id=? AND func_type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // typeId again feeds the func_id slot. The argument order matches queryByFuncIdActive, so
        // the two methods can be swapped without reordering.
        _statement.bindLong(_argIndex, typeId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, funcType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_id");
            final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
            final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfWNoiseInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "w_noise_infos");
            final int _cursorIndexOfItemJsonTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "item_json_txt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final FavouriteModel _result;
            if(_cursor.moveToFirst()) {
                _result = new FavouriteModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpFavourite_id;
                _tmpFavourite_id = _cursor.getLong(_cursorIndexOfFavouriteId);
                _result.setFavourite_id(_tmpFavourite_id);
                final int _tmpFunc_type;
                _tmpFunc_type = _cursor.getInt(_cursorIndexOfFuncType);
                _result.setFunc_type(_tmpFunc_type);
                final long _tmpFunc_id;
                _tmpFunc_id = _cursor.getLong(_cursorIndexOfFuncId);
                _result.setFunc_id(_tmpFunc_id);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpNeedSync;
                _tmpNeedSync = _cursor.getInt(_cursorIndexOfNeedSync);
                _result.setNeedSync(_tmpNeedSync);
                final float _tmpIndex;
                _tmpIndex = _cursor.getFloat(_cursorIndexOfIndex);
                _result.setIndex(_tmpIndex);
                final String _tmpW_noise_infos;
                _tmpW_noise_infos = _cursor.getString(_cursorIndexOfWNoiseInfos);
                _result.setW_noise_infos(_tmpW_noise_infos);
                final String _tmpItem_json_txt;
                _tmpItem_json_txt = _cursor.getString(_cursorIndexOfItemJsonTxt);
                _result.setItem_json_txt(_tmpItem_json_txt);
                final long _tmpUser_id;
                _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                _result.setUser_id(_tmpUser_id);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows whose status is exactly 1. Rows with other positive statuses are excluded,
     * unlike the status above 0 lists.
     */
    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM favourites WHERE status=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields one row, so the fallback to 0 only applies if the cursor
            // unexpectedly comes back empty. An empty table reads 0 from the row itself.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the first row whose w_noise_infos equals the argument, with no status filter, or
     * returns null when none matches.
     */
    @Override
    public FavouriteModel queryByWhiteNoseInfos(String whiteNoiseInfo) {
        final String _sql = "SELECT * FROM favourites WHERE w_noise_infos=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in queryByUniqueInfosAtActive, a null argument binds SQL NULL. The equality test then
        // matches no row, so the method returns null.
        if (whiteNoiseInfo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, whiteNoiseInfo);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_id");
            final int _cursorIndexOfFuncType = CursorUtil.getColumnIndexOrThrow(_cursor, "func_type");
            final int _cursorIndexOfFuncId = CursorUtil.getColumnIndexOrThrow(_cursor, "func_id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "need_sync");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfWNoiseInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "w_noise_infos");
            final int _cursorIndexOfItemJsonTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "item_json_txt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final FavouriteModel _result;
            // With no ORDER BY and no status filter, several rows sharing one w_noise_infos give
            // no fixed choice of which is returned.
            if(_cursor.moveToFirst()) {
                _result = new FavouriteModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpFavourite_id;
                _tmpFavourite_id = _cursor.getLong(_cursorIndexOfFavouriteId);
                _result.setFavourite_id(_tmpFavourite_id);
                final int _tmpFunc_type;
                _tmpFunc_type = _cursor.getInt(_cursorIndexOfFuncType);
                _result.setFunc_type(_tmpFunc_type);
                final long _tmpFunc_id;
                _tmpFunc_id = _cursor.getLong(_cursorIndexOfFuncId);
                _result.setFunc_id(_tmpFunc_id);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpNeedSync;
                _tmpNeedSync = _cursor.getInt(_cursorIndexOfNeedSync);
                _result.setNeedSync(_tmpNeedSync);
                final float _tmpIndex;
                _tmpIndex = _cursor.getFloat(_cursorIndexOfIndex);
                _result.setIndex(_tmpIndex);
                final String _tmpW_noise_infos;
                _tmpW_noise_infos = _cursor.getString(_cursorIndexOfWNoiseInfos);
                _result.setW_noise_infos(_tmpW_noise_infos);
                final String _tmpItem_json_txt;
                _tmpItem_json_txt = _cursor.getString(_cursorIndexOfItemJsonTxt);
                _result.setItem_json_txt(_tmpItem_json_txt);
                final long _tmpUser_id;
                _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                _result.setUser_id(_tmpUser_id);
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
