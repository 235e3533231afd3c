/*
 * Limits reward video views per calendar day by building the current local date into each storage
 * key. A new day starts on a fresh key whose count reads zero, instead of resetting anything.
 * Checking compares the stored count with the limit, and consuming adds one. Keys differ by slot
 * id, scene name and the boolean flag, and are stored in the reward_video_config preferences file.
 */
package com.ixlanex.brainmusic.rewardvideo.strategy;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenroren.commonlib.ad.rewardvideo.RewardVideoSceneType;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>自然日的观看频次限制</p>
 *
 */
public class NaturalDayFrequencyStrategy implements IRewardVideoFrequencyStrategy {

    private final DataStore mDataStore = new DataStore();

    @Override
    public boolean isCanWatchRewardVideo(Context context, String matchSlotId, boolean isTriggerCallback, RewardVideoSceneType sceneType, int maxWatchCount) {
        // A limit of zero or less always blocks, since counts start at 0.
        return mDataStore.getRewardVideoCount(context, matchSlotId, isTriggerCallback, sceneType) < maxWatchCount;
    }

    @Override
    public void consumeRewardVideoCount(Context context, String matchSlotId, boolean isTriggerCallback, RewardVideoSceneType sceneType) {
        mDataStore.consumeRewardVideoCount(context, matchSlotId, isTriggerCallback, sceneType);
    }

    private static final class DataStore {
        private static final String KEY_REWARD_VIDEO_NATURAL_DAY_EXISTING_COUNT_PREFIX = "key_reward_video_natural_day_existing_count_";
        private static final String KEY_REWARD_VIDEO_NATURAL_DAY_EXISTING_COUNT_WITH_PREPARE_EXPIRED_PREFIX = "key_reward_video_natural_day_existing_count_prepare_expired_";


        public void consumeRewardVideoCount(Context context, String matchSlotId, boolean isTriggerCallback, RewardVideoSceneType sceneType) {
            SharedPreferences sharedPreferences = getSharedPreferences(context);
            String key = getKey(matchSlotId, isTriggerCallback, sceneType);
            // Reads today's key. A missing key reads as 0, so the first view of a day stores 1.
            int hours24WatchCount = sharedPreferences.getInt(key, 0);
            hours24WatchCount++;
            sharedPreferences.edit().putInt(key, hours24WatchCount).commit();
        }

        /**
         * 获取当天的观看次数
         */
        public int getRewardVideoCount(Context context, String matchSlotId, boolean isTriggerCallback, RewardVideoSceneType sceneType) {
            SharedPreferences sharedPreferences = getSharedPreferences(context);
            String key = getKey(matchSlotId, isTriggerCallback, sceneType);
            int existingCount = sharedPreferences.getInt(key, 0);
            return existingCount;
        }

        private static String getKey(String slotId, boolean withPrepareExpired, RewardVideoSceneType sceneType) {
            // The clock is read on every call, so a check just before midnight and a consume just
            // after it use different keys.
            long timeYearMonthDay = getTimeYearMonthDay(System.currentTimeMillis());
            String prefix = withPrepareExpired ? KEY_REWARD_VIDEO_NATURAL_DAY_EXISTING_COUNT_WITH_PREPARE_EXPIRED_PREFIX : KEY_REWARD_VIDEO_NATURAL_DAY_EXISTING_COUNT_PREFIX;
            // With slot "abc", flag false and scene "home", this gives
            // key_reward_video_natural_day_existing_count_abc_home_ followed by the millisecond
            // value of that day's local midnight.
            return prefix + slotId + "_" + sceneType.getSceneName() + "_" + timeYearMonthDay;
        }

        private static long getTimeYearMonthDay(long timeInMillis) {
            // Formatting to a date string and parsing it back in the default time zone truncates
            // the instant to local midnight. Any two times on the same local date, such as 2 pm
            // and 9 pm, map to the same number.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = simpleDateFormat.format(timeInMillis);
            try {
                Date date = simpleDateFormat.parse(dateString);
                // When parsing yields null or throws, the day value is -1, so every such call
                // shares one key.
                if (date == null) {
                    return -1;
                } else {
                    return date.getTime();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return -1;
        }

        private static SharedPreferences getSharedPreferences(Context context) {
            // Same file name as Hours24FrequencyStrategy. The different key prefixes keep the two
            // strategies' entries apart.
            return context.getApplicationContext()
                    .getSharedPreferences("reward_video_config", Context.MODE_PRIVATE);
        }
    }
}
