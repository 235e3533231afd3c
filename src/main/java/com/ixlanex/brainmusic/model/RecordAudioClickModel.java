package com.ixlanex.brainmusic.model;

/**
 * Bus message posted when a recorded night sound (snore or sleep talk) is tapped in a report: its
 * file, its type (1 snoring, else sleep talk), when it started and its loudness in dB.
 */
public class RecordAudioClickModel {
    private String path;
    private int type;
    private long startTime;
    private int db;

    public RecordAudioClickModel(String path, int type, long startTime, int db) {
        this.path = path;
        this.type = type;
        this.startTime = startTime;
        this.db = db;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getDb() {
        return db;
    }
}
