/*
 * Declares the database access for the serviceplaylistcache table: one insert that overwrites on
 * conflict, and three reads that each fetch the row with a fixed id of 1, 2 or 3.
 */
package com.priteza.libmusic.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.priteza.libmusic.model.db.PlayListCache;

@Dao
public interface PlayListCacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PlayListCache entity);

    @Query("SELECT * FROM serviceplaylistcache WHERE id = 1")
    PlayListCache getCurrentCache();

    @Query("SELECT * FROM serviceplaylistcache WHERE id = 2")
    PlayListCache getLastBrain();

    @Query("SELECT * FROM serviceplaylistcache WHERE id = 3")
    PlayListCache getDefaultBrain();

}
