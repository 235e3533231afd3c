/*
 * Holds one Room database named monitor_db for the whole process and exposes its voice DAO.
 */
package com.fenroren.sleepmonitor.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fenroren.sleepmonitor.db.dao.VoiceDao;

public abstract class MonitorDataBase extends RoomDatabase {

    private static volatile MonitorDataBase sInstance;

    private final static String DB_NAME = "monitor_db";

    public static MonitorDataBase getInstance(Context context){
        // Double-checked locking on a volatile field builds the database once; the context of the
        // first caller is used and contexts from later callers are ignored.
        if(sInstance==null){
            synchronized (MonitorDataBase.class){
                if(sInstance==null){
                    sInstance=Room.databaseBuilder(context,MonitorDataBase.class,DB_NAME).build();
                }
            }
        }

        return sInstance;
    }

    public abstract VoiceDao voiceDao();

}
