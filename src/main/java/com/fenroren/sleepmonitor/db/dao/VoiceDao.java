package com.fenroren.sleepmonitor.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.fenroren.sleepmonitor.db.model.VoiceModel;

import java.util.List;

/**
 * Room generates VoiceDao_Impl from these annotations. Each method blocks the calling thread until
 * SQLite returns.
 */
@Dao
public interface VoiceDao {

    /**
     * insert voice info
     */
    @Insert
    void insert(VoiceModel info);

    /**
     * delete voice info
     */
    @Delete
    int delete(VoiceModel info);

    /**
     * delete all the voice info
     */
    @Query("DELETE FROM voiceinfo")
    int deleteAll();

    /**
     * get voice info
     */
    @Query("SELECT * FROM voiceinfo WHERE voice_id = :voiceId")
    VoiceModel query(int voiceId);

    /**
     * get all the voice info
     */
    @Query("SELECT * FROM voiceinfo")
    List<VoiceModel> queryAll();

}
