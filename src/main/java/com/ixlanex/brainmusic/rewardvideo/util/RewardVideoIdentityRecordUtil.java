/*
 * Stores a per-user boolean flag in the "reward_video_config" preferences under the key prefix
 * plus the user id as text. Because a long id is turned into its decimal string, the long-based
 * read and remove methods and the String-based save method reach the same key when the digits
 * match.
 */
package com.ixlanex.brainmusic.rewardvideo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenroren.commonlib.utils.ContextUtils;

/**
 * 标记用户身份，该身份将影响激励视频的相关逻辑，比如：白名单的领取音乐逻辑。
 */
public class RewardVideoIdentityRecordUtil {
    private static final String KEY_REWARD_VIDEO_GET_SOUND_CARD = "key_reward_video_get_sound_card_";

    public static boolean isRewardVideoWhiteGetUserIdentityUser(Context context, long userId) {
        return getSharedPreferences(context).getBoolean(getKey(userId), false);
    }

    public static void saveRewardVideoWhiteGetUserIdentity(Context context, String userId) {
        getSharedPreferences(context).edit().putBoolean(getKey(userId), true).commit();
    }

    public static void removeRewardVideoWhiteGetUserIdentity(Context context, long userId) {
        // A flag that is absent or already false is not written again. Removal stores false rather
        // than deleting the key, which reads the same as absent.
        if (!isRewardVideoWhiteGetUserIdentityUser(context, userId)) {
            return;
        }
        getSharedPreferences(context).edit().putBoolean(getKey(userId), false).commit();
    }


    private static String getKey(long userId) {
        return getKey(userId + "");
    }

    private static String getKey(String userId) {
        return KEY_REWARD_VIDEO_GET_SOUND_CARD + userId;
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        // A null context falls back to ContextUtils.getApp(); otherwise the application context is
        // used, so no Activity is held for the preferences lookup.
        Context appContext = null == context ? ContextUtils.getApp() : context.getApplicationContext();
        return appContext.getSharedPreferences("reward_video_config", Context.MODE_PRIVATE);
    }
}
