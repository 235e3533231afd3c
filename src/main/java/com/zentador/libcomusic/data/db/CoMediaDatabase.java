/*
 * Defines the process-wide SQLite database CoMedia.db and exposes one DAO per table through
 * abstract accessors. getInstance builds it lazily once and registers migrations from version 1 to
 * 2 and from 2 to 3, so an older file is upgraded step by step. Multi-instance invalidation lets
 * changes made through another instance of the same file notify observers here.
 */
package com.zentador.libcomusic.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zentador.libcomusic.data.dao.AnchorRecordDao;
import com.zentador.libcomusic.data.dao.CurrentPlayListDao;
import com.zentador.libcomusic.data.dao.HistoryPlayListDao;
import com.zentador.libcomusic.data.dao.LatelyPlayListDao;
import com.zentador.libcomusic.data.dao.MusicPlayInfoDao;
import com.zentador.libcomusic.data.dao.QualityDao;
import com.zentador.libcomusic.data.dao.QueueEntityDao;
import com.zentador.libcomusic.data.dao.RecentWhitenoisesDao;

public abstract class CoMediaDatabase extends RoomDatabase {
    /**
     * volatile makes a fully built instance visible to threads that pass the unlocked null check.
     */
    private static volatile CoMediaDatabase INSTANCE = null;

    public static CoMediaDatabase getInstance(Context context) {
        if(INSTANCE == null) {
            synchronized(CoMediaDatabase.class) {
                if(INSTANCE == null) {
                    // The second null check inside the lock stops two racing threads from each
                    // building a database. The application context keeps the singleton from
                    // holding a shorter-lived context.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            CoMediaDatabase.class, "CoMedia.db")
                            .addMigrations(MIGRATION_1_2)
                            .addMigrations(MIGRATION_2_3)
                            .enableMultiInstanceInvalidation()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract MusicPlayInfoDao musicPlayInfoDao();

    public abstract QualityDao qualityDao();

    public abstract AnchorRecordDao anchorRecordDao();

    public abstract QueueEntityDao queueEntityDao();

    public abstract CurrentPlayListDao currentPlayListDao();

    public abstract HistoryPlayListDao historyPlayListDao();

    public abstract LatelyPlayListDao latelyPlayListDao();

    public abstract RecentWhitenoisesDao recentWhitenoisesDao();

    /**
     * Adds a nullable extra column to queueInfo, and existing rows get NULL.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE queueInfo ADD COLUMN extra TEXT");
        }
    };

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Creates the two new tables with every numeric column defaulting to 0. Their
            // definitions must match what Room expects for these entities, or opening the upgraded
            // database fails.
            database.execSQL("CREATE TABLE qualityinfo (id INTEGER PRIMARY KEY NOT NULL," +
                    "funcId INTEGER NOT NULL DEFAULT 0," +
                    "type INTEGER NOT NULL DEFAULT 0," +
                    "hq INTEGER NOT NULL DEFAULT 0," +
                    "sq INTEGER NOT NULL DEFAULT 0," +
                    "hires INTEGER NOT NULL DEFAULT 0)");
            database.execSQL("CREATE TABLE anchorrecord (id INTEGER PRIMARY KEY NOT NULL," +
                    "funcId INTEGER NOT NULL DEFAULT 0," +
                    "type INTEGER NOT NULL DEFAULT 0," +
                    "aiId INTEGER NOT NULL DEFAULT 0)");
            // SQLite needs a non-null default when adding a NOT NULL column, so existing rows get
            // 0.
            database.execSQL("ALTER TABLE musicplayinfo ADD COLUMN quality_type INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE musicplayinfo ADD COLUMN ai_id INTEGER NOT NULL DEFAULT 0");
        }
    };
}
