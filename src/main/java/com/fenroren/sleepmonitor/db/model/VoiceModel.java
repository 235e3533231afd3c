package com.fenroren.sleepmonitor.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "voiceinfo")
public class VoiceModel {
    /**
     * The shown insert returns nothing and never writes back to the object, so a model inserted
     * with id 0 keeps id 0; read the row back to learn its assigned id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "start_time")
    public long startTime;
    @ColumnInfo(name = "voice_type")
    public int voiceType;
    @ColumnInfo(name = "c_value")
    public int cValue;
    @ColumnInfo(name = "voice_id")
    public int voiceId;
    /**
     * This is the only column that may hold NULL.
     */
    @ColumnInfo(name = "file_path")
    public String filePath;
    @ColumnInfo(name = "voice_len")
    public int voiceLen;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    public int getcValue() {
        return cValue;
    }

    public void setcValue(int cValue) {
        this.cValue = cValue;
    }

    public int getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getVoiceLen() {
        return voiceLen;
    }

    public void setVoiceLen(int voiceLen) {
        this.voiceLen = voiceLen;
    }
}
