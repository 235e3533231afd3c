/*
 * Keeps one row per native event id describing a recorded clip, in the "voice" table of an SQLite
 * database opened once in the constructor. add records a clip, and take hands a clip out once and
 * forgets it. clear deletes every clip still held, together with its file. All three share the
 * object's lock, so the listen thread's adds and the tasks' takes and clears run one at a time.
 */
package com.zentador.android.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zentador.android.bean.VoiceInfo;

import java.io.File;

/**
 * The sound clips of the session (WAV files) in a small database, by the native monitor's event id.
 */
public class MonitorStore {

    public final SQLiteDatabase connection;

    public MonitorStore(Context context) {
        // At version 1 with an empty onUpgrade, the table is created only when the database file
        // is new.
        connection = new SQLiteOpenHelper(context, "xcmonitor.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE voice (voice_id INTEGER PRIMARY KEY, start_time INTEGER, "
                        + "voice_type INTEGER, duration INTEGER, path TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public synchronized void add(int voiceId, VoiceInfo info) {
        ContentValues values = new ContentValues();
        values.put("voice_id", voiceId);
        values.put("start_time", info.voice_start_time);
        values.put("voice_type", info.voice_type);
        values.put("duration", info.voice_duration);
        values.put("path", info.voice_filepath);
        // A second clip with the same id replaces the first row.
        connection.insertWithOnConflict("voice", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The clip of this event, taken out of the store (null when there is none).
     */
    public synchronized VoiceInfo take(int voiceId) {
        String[] args = {String.valueOf(voiceId)};
        // The column order matches the VoiceInfo constructor: start, type, path, duration.
        try (Cursor c = connection.query("voice", new String[]{"start_time", "voice_type", "path", "duration"},
                "voice_id = ?", args, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            VoiceInfo info = new VoiceInfo(c.getLong(0), c.getInt(1), c.getString(2), c.getInt(3));
            // The row is deleted in the same locked call, so a clip is returned once and a second
            // take of the id gives null.
            connection.delete("voice", "voice_id = ?", args);
            return info;
        }
    }

    /**
     * Deletes every clip left (those the report did not keep) and its file.
     */
    public synchronized void clear() {
        try (Cursor c = connection.query("voice", new String[]{"path"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                String path = c.getString(0);
                if (path != null) {
                    // Rows without a path lose only their row.
                    new File(path).delete();
                }
            }
        }
        connection.delete("voice", null, null);
    }
}
