/*
 * Turns JSON text produced elsewhere into small summary values for a sleep-detection record, using
 * fastjson to parse arrays of preparation items and music play records. Each private helper takes
 * one JSON string and returns either a 0/1 flag or a total in whole minutes. Null or empty text,
 * and arrays that parse to no items, both give 0.
 */
package com.ixlanex.brainmusic.sleep;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.model.SleepDetectStopData;
import com.ixlanex.brainmusic.model.SleepMusicRecord;
import com.ixlanex.brainmusic.model.SleepStatusItem;
import com.ixlanex.brainmusic.model.VoiceAnalyzeItem;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;

import java.util.List;

public class SleepDetectDatabaseHelper {

    private Context context;

    public SleepDetectDatabaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns 1 as soon as the text parses to at least one preparation item, whatever its type.
     */
    private int getHasSleepPrepare(String sleepPrepareDetail) {
        if (TextUtils.isEmpty(sleepPrepareDetail)) {
            return 0;
        }
        List<SleepPrepareItem> list = JSON.parseArray(sleepPrepareDetail, SleepPrepareItem.class);
        if (ListUtils.isEmpty(list)) {
            return 0;
        }
        return 1;
    }

    /**
     * Returns 1 only when some preparation item has type 1; a list made only of other types gives
     * 0.
     */
    private int getHasBreath(String sleepPrepareDetail) {
        if (TextUtils.isEmpty(sleepPrepareDetail)) {
            return 0;
        }
        List<SleepPrepareItem> list = JSON.parseArray(sleepPrepareDetail, SleepPrepareItem.class);
        if (ListUtils.isEmpty(list)) {
            return 0;
        }
        for (SleepPrepareItem item : list) {
            if (item.getPrepareType() == 1) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Adds up the end-minus-start span of each record, skipping spans of zero or less, then
     * truncates milliseconds to whole minutes. For example, 90,000 + 30,000 ms = 120,000 ms gives
     * 2, and 119,999 ms gives 1.
     */
    private int getPlayTime(String musicListCache) {
        if (TextUtils.isEmpty(musicListCache)) {
            return 0;
        }

        List<SleepMusicRecord> records = JSON.parseArray(musicListCache, SleepMusicRecord.class);
        if (ListUtils.isEmpty(records))
            return 0;

        long time = 0;
        for (SleepMusicRecord record : records) {
            if (record.getPlayMusicEndTime() - record.getPlayMusicStartTime() > 0) {
                time += record.getPlayMusicEndTime() - record.getPlayMusicStartTime();
            }
        }

        return (int) (time / (1000 * 60));
    }

    private void saveSleepStopRecord(List<SleepStatusItem> sleepStatusItems, List<VoiceItem> voiceItems,
                                     VoiceAnalyzeItem voiceAnalyzeItem, List<SleepDetectStopData> sensorData,
                                     String musicListCache, boolean isAutoStop, String sleepPrepareDetail,
                                     String deviceInfo) {
    }


}
