/*
 * Saves and reads an integer audition show probability in the same "reward_video_config"
 * preferences file that the compensation and identity utilities use, under a key of its own.
 */
package com.ixlanex.brainmusic.rewardvideo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * reward video 相关的sp工具类
 */
public class RewardVideoSpUtil {
    private static final String KEY_REWARD_VIDEO_AUDITION_SHOW_PROBABILITY = "key_reward_video_audition_show_probability";

    public static void saveRewardVideoAuditionShowProbability(Context context, int probability) {
        SharedPreferences sp = getSharedPreferences(context);
        sp.edit().putInt(KEY_REWARD_VIDEO_AUDITION_SHOW_PROBABILITY, probability).commit();
    }

    public static int getRewardVideoAuditionShowProbability(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        // Returns 50 until a value has been saved; saved values are returned as stored, with no
        // range check.
        return sp.getInt(KEY_REWARD_VIDEO_AUDITION_SHOW_PROBABILITY, 50);
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        Context appContext = context.getApplicationContext();
        return appContext.getSharedPreferences("reward_video_config", Context.MODE_PRIVATE);
    }
}
