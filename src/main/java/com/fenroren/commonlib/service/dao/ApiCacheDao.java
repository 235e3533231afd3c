/*
 * Room DAO for the apicache table of cached API bodies, with plain insert, delete and update by
 * entity and a lookup by the cache_key column.
 */
package com.fenroren.commonlib.service.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.fenroren.commonlib.bean.db.ApiCacheModel;

@Dao
public interface ApiCacheDao {
  @Insert
  void insert(ApiCacheModel apiCacheModel);

  @Delete
  void delete(ApiCacheModel apiCacheModel);

  @Update
  void update(ApiCacheModel apiCacheModel);

  @Query("SELECT * FROM apicache WHERE cache_key= :cacheKey")
  ApiCacheModel findByKey(String cacheKey);
}
