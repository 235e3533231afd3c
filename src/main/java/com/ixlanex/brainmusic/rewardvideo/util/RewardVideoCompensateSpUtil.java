/*
 * Counts compensation uses per user, scene and calendar day, stored in the "reward_video_config"
 * preferences. Each key ends with the local-midnight timestamp of the current day, so the count
 * starts from zero on a new day, and keys from earlier days stay in the file. isCanUseCompensate
 * allows a use while today's count is below 1, and markRewardVideoCompensate adds one.
 */
package com.ixlanex.brainmusic.rewardvideo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenroren.commonlib.ad.rewardvideo.RewardVideoSceneType;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 正反馈，快速获取声音卡的补偿机制，一天只能用一次
 */
public class RewardVideoCompensateSpUtil {
    private static final String KEY_REWARD_VIDEO_COMPENSATE_PREFIX = "key_reward_video_compensate_";
    private static final int MAX_COMPENSATE_COUNT = 1;

    private RewardVideoCompensateSpUtil() {

    }

    public static void markRewardVideoCompensate(Context context, String psyUserId, RewardVideoSceneType sceneType) {
        SharedPreferences sp = getSharedPreferences(context);
        String key = getKey(psyUserId, sceneType);
        // A missing key reads as 0, so the first mark stores 1, which already makes
        // isCanUseCompensate return false for the rest of the day.
        int count = sp.getInt(key, 0) + 1;
        sp.edit().putInt(key, count).commit();
    }

    public static boolean isCanUseCompensate(Context context, String psyUserId, RewardVideoSceneType sceneType) {
        return getCompensateCount(context, psyUserId, sceneType) < MAX_COMPENSATE_COUNT;
    }

    private static int getCompensateCount(Context context, String psyUserId, RewardVideoSceneType sceneType) {
        SharedPreferences sp = getSharedPreferences(context);
        String key = getKey(psyUserId, sceneType);
        return sp.getInt(key, 0);
    }

    private static String getKey(String psyUserId, RewardVideoSceneType sceneType) {
        long time = getTimeYearMonthDay(System.currentTimeMillis());
        // Example key: prefix + "42" + "_" + scene name + "_" + midnight millis. If the date
        // cannot be computed, time is -1 and all days share one key.
        return KEY_REWARD_VIDEO_COMPENSATE_PREFIX + psyUserId + "_" + sceneType.getSceneName() + "_" + time;
    }

    private static long getTimeYearMonthDay(long time) {
        // Formatting to "yyyy-MM-dd" and parsing it back in the default time zone truncates the
        // time to local midnight; for example, 15:30 today becomes 00:00 of the same day, in
        // milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String string = simpleDateFormat.format(time);
        try {
            Date date = simpleDateFormat.parse(string);
            if (date == null) {
                return -1;
            }
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        Context appContext = context.getApplicationContext();
        return appContext.getSharedPreferences("reward_video_config", Context.MODE_PRIVATE);
    }
}
