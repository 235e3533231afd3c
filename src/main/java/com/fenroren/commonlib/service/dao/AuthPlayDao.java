/*
 * Room DAO for the sound table, whose rows are identified by id and type together for delete and
 * lookup. Insert and update use REPLACE, so a conflicting row is replaced instead of the statement
 * aborting.
 */
package com.fenroren.commonlib.service.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fenroren.commonlib.bean.db.AuthPlayModel;

@Dao
public interface AuthPlayDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(AuthPlayModel authPlayModel);

  @Update(onConflict = OnConflictStrategy.REPLACE)
  void update(AuthPlayModel authPlayModel);

  @Query("DELETE from sound WHERE id =:id and type=:soundType")
  void deleteById(long id, int soundType);

  @Query("select * from sound where id=:id and type=:soundType")
  AuthPlayModel query (long id, int soundType);
}
