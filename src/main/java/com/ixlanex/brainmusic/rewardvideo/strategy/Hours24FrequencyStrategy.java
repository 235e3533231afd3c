/*
 * Limits reward video views to a count per 24-hour window, tracked separately for each slot id,
 * scene name and boolean flag. isCanWatchRewardVideo reads the last watch time. Once 24 hours have
 * passed, it zeroes the count and allows a view; otherwise it compares the stored count with the
 * limit. consumeRewardVideoCount is meant to run after each view: it stamps the current time and
 * adds one to the count. All values live in the reward_video_config SharedPreferences file.
 */
package com.ixlanex.brainmusic.rewardvideo.strategy;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenroren.commonlib.ad.rewardvideo.RewardVideoSceneType;

/**
 * <p>24小时内的观看频次限制</p>
 *
 */
public class Hours24FrequencyStrategy implements IRewardVideoFrequencyStrategy {
    /**
     * Window length in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000. This is computed in int
     * arithmetic and fits below Integer.MAX_VALUE.
     */
    private static final long HOURS_24 = 24 * 60 * 60 * 1000;

    private final DataStore mDataStore = new DataStore();


    @Override
    public boolean isCanWatchRewardVideo(Context context, String matchSlotId, boolean isTriggerCallback, RewardVideoSceneType sceneType, int maxWatchCount) {
        long currentTime = System.currentTimeMillis();
        // Reads 0 when this slot has never been consumed, so diff is the whole epoch time and the
        // first check passes.
        long lastWatchTime = mDataStore.getLastWatchTime(context, matchSlotId, isTriggerCallback, sceneType);
        long diff = currentTime - lastWatchTime;
        // Consume rewrites the last watch time, so the window restarts after every view. With a
        // limit of 3 and views at 0h, 1h and 2h, the slot stays blocked until 26h.
        if (diff >= HOURS_24) {
            //距离上次观看时间已经超过24小时，重置次数，可以观看
            mDataStore.resetRewardVideoCount(context, matchSlotId, isTriggerCallback, sceneType);
            return true;
        } else {
            int count = mDataStore.getRewardVideoCount(context, matchSlotId, isTriggerCallback, sceneType);
            // With maxWatchCount zero or below this is false, yet the branch above still returns
            // true once 24 hours have passed.
            return count < maxWatchCount;
        }
    }

    @Override
    public void consumeRewardVideoCount(Context context, String matchSlotId, boolean isTriggerCallback, RewardVideoSceneType sceneType) {
        mDataStore.consumeRewardVideoCount(context, matchSlotId, isTriggerCallback, sceneType);
    }


    /**
     * Reads and writes counts and timestamps. The boolean flag picks one of two prefix families,
     * so the two flag values keep separate counts and times for the same slot and scene.
     */
    private static final class DataStore {
        /**
         * 激励广告：最后一次播放的时间
         */
        private static final String KEY_REWARD_VIDEO_HOURS24_LAST_WATCH_TIME_PREFIX = "key_reward_video_hours24_last_watch_time_";

        /**
         * 激励广告：最后一次播放的时间（with prepare expired）
         */
        private static final String KEY_REWARD_VIDEO_HOURS24_LAST_WATCH_TIME_WITH_PREPARE_EXPIRED_PREFIX = "key_reward_video_hours24_last_watch_time_with_prepare_expired_";


        /**
         * 激励广告：观看次数
         */
        private static final String KEY_REWARD_VIDEO_HOURS24_WATCH_COUNT_PREFIX = "key_reward_video_hours24_watch_count_";

        /**
         * 激励广告：观看次数（with prepare expired）
         */
        private static final String KEY_REWARD_VIDEO_HOURS24_WATCH_COUNT_WITH_PREPARE_EXPIRED_PREFIX = "key_reward_video_hours24_watch_count_with_prepare_expired_";

        /**
         * 激励广告：消费一个激励广告次数
         */
        public void consumeRewardVideoCount(Context context, String matchSlotId, boolean isTriggerCallback, RewardVideoSceneType sceneType) {
            // The time is stamped first, then the count is read and incremented. Both writes use
            // commit, which writes synchronously.
            updateLastWatchTime(context, matchSlotId, isTriggerCallback, sceneType, System.currentTimeMillis());

            SharedPreferences sharedPreferences = getSharedPreferences(context);
            String key = getCountKey(matchSlotId, isTriggerCallback, sceneType);
            // A missing key reads as 0, so the first consume stores 1.
            int hours24WatchCount = sharedPreferences.getInt(key, 0);
            hours24WatchCount++;
            sharedPreferences.edit().putInt(key, hours24WatchCount).commit();
        }

        /**
         * 记录最后观看的时间点
         */
        private void updateLastWatchTime(Context context, String matchSlotId, boolean isTriggerCallback, RewardVideoSceneType sceneType, long timeInMills) {
            SharedPreferences sharedPreferences = getSharedPreferences(context);
            String key = getLastWatchTimeKey(matchSlotId, isTriggerCallback, sceneType);
            sharedPreferences.edit().putLong(key, timeInMills).commit();
        }

        private long getLastWatchTime(Context context, String matchSlotId, boolean isTriggerCallback, RewardVideoSceneType sceneType) {
            SharedPreferences sharedPreferences = getSharedPreferences(context);
            String key = getLastWatchTimeKey(matchSlotId, isTriggerCallback, sceneType);
            // 0 is the default for a slot that was never watched.
            long timeInMills = sharedPreferences.getLong(key, 0);
            return timeInMills;
        }

        /**
         * 获取观看次数
         */
        public int getRewardVideoCount(Context context, String matchSlotId, boolean isTriggerCallback, RewardVideoSceneType sceneType) {
            SharedPreferences sharedPreferences = getSharedPreferences(context);
            String key = getCountKey(matchSlotId, isTriggerCallback, sceneType);
            int hours24WatchCount = sharedPreferences.getInt(key, 0);
            return hours24WatchCount;
        }


        /**
         * 重置观看次数
         */
        public void resetRewardVideoCount(Context context, String matchSlotId, boolean isTriggerCallback, RewardVideoSceneType sceneType) {
            SharedPreferences sharedPreferences = getSharedPreferences(context);
            String key = getCountKey(matchSlotId, isTriggerCallback, sceneType);
            sharedPreferences.edit().putInt(key, 0).commit();
        }


        private static String getLastWatchTimeKey(String slotId, boolean withPrepareExpired, RewardVideoSceneType sceneType) {
            String prefix = withPrepareExpired ? KEY_REWARD_VIDEO_HOURS24_LAST_WATCH_TIME_WITH_PREPARE_EXPIRED_PREFIX : KEY_REWARD_VIDEO_HOURS24_LAST_WATCH_TIME_PREFIX;
            // With slot "abc", flag false and scene name "home", this gives
            // key_reward_video_hours24_last_watch_time_abc_home. A null sceneType throws
            // NullPointerException here.
            return prefix + slotId + "_" + sceneType.getSceneName();
        }

        private static String getCountKey(String slotId, boolean withPrepareExpired, RewardVideoSceneType sceneType) {
            String prefix = withPrepareExpired ? KEY_REWARD_VIDEO_HOURS24_WATCH_COUNT_WITH_PREPARE_EXPIRED_PREFIX : KEY_REWARD_VIDEO_HOURS24_WATCH_COUNT_PREFIX;
            return prefix + slotId + "_" + sceneType.getSceneName();
        }

        /**
         * The application context is used, and the file name matches the one
         * NaturalDayFrequencyStrategy opens, so both strategies share one file and are kept apart
         * by their key prefixes.
         */
        private static SharedPreferences getSharedPreferences(Context context) {
            return context.getApplicationContext()
                    .getSharedPreferences("reward_video_config", Context.MODE_PRIVATE);
        }
    }
}
