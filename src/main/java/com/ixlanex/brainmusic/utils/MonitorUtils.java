/*
 * Turns a JSON array of SleepMusicRecord entries into analytics events through UMFactory. It
 * commits one sleep_played_content event for each category found among the records, then a final
 * event whose is_play says whether any category was found.
 */
package com.ixlanex.brainmusic.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.ixlanex.brainmusic.model.SleepMusicRecord;

import java.util.List;

public class MonitorUtils {
    /**
     * An empty or null src returns before any event is sent. Malformed JSON fails at parse time,
     * so nothing is sent, and the exception is swallowed.
     */
    public static void staticsMusic(Context context, String src) {
        if (TextUtils.isEmpty(src)) {
            return;
        }
        try {
            List<SleepMusicRecord> records = JSON.parseArray(src, SleepMusicRecord.class);
            boolean whiteNoise = false;
            boolean sleepGuide = false;
            boolean goodNight = false;
            boolean idol = false;

            for (SleepMusicRecord record : records) {
                // Types 0 and 1 both count as white noise, and other values such as 3 set no flag.
                // A flag is a boolean, so repeated records still report each category at most once
                // per call.
                switch (record.getMusicType()) {
                    case 0:
                    case 1:
                        whiteNoise = true;
                        break;
                    case 2:
                        sleepGuide = true;
                        break;
                    case 4:
                        goodNight = true;
                        break;
                    case 5:
                        idol = true;
                        break;
                }
            }
            if (whiteNoise) {
                UMFactory.staticsEventBuilder(context, "sleep_played_content").append("content_type", "白噪音").commit();
            }
            if (sleepGuide) {
                UMFactory.staticsEventBuilder(context, "sleep_played_content").append("content_type", "助眠引导").commit();
            }
            if (goodNight) {
                UMFactory.staticsEventBuilder(context, "sleep_played_content").append("content_type", "晚安电台").commit();
            }
            if (idol) {
                UMFactory.staticsEventBuilder(context, "sleep_played_content").append("content_type", "爱豆哄睡").commit();
            }

            // Stays 是 (yes) unless none of the four flags was set. For example, an empty array or
            // records of type 3 only give 否 (no).
            String isPlay = "是";
            if (!whiteNoise && !idol && !sleepGuide && !goodNight) {
                isPlay = "否";
            }

            UMFactory.staticsEventBuilder(context, "sleep_played_content")
                    .append("is_play", isPlay)
                    .commit();
        } catch (Exception e) {
        }
    }
}
