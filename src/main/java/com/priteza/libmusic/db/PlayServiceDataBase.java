/*
 * Declares the Room database that holds the single PlayListCache table at schema version 1, and
 * supplies one shared instance built on the application context.
 */
package com.priteza.libmusic.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fenroren.commonlib.utils.ContextUtils;
import com.priteza.libmusic.dao.PlayListCacheDao;
import com.priteza.libmusic.model.db.PlayListCache;

@Database(entities = {PlayListCache.class}, version = 1, exportSchema = true)
public abstract class PlayServiceDataBase extends RoomDatabase {
    static final String DB_NAME = "music_db";
    private static volatile PlayServiceDataBase sInstance;

    // Double-checked locking on the volatile field builds the database only once; later calls skip
    // the lock and return the same object.
    public static PlayServiceDataBase getInstance() {
        if (sInstance == null) {
            synchronized (PlayServiceDataBase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(ContextUtils.getApp(), PlayServiceDataBase.class, DB_NAME).build();
                }
            }
        }
        return sInstance;
    }

    public abstract PlayListCacheDao apiCacheDao();

}
