/*
 * Routes reward-video frequency checks and count consumption to a per-scene strategy taken from a
 * static registry, with three scenes mapped to natural-day strategies. A null context or type, or
 * a scene with no registered strategy, makes the check return false and consumption do nothing.
 * Compensation is passed to RewardVideoCompensateSpUtil only for the AUDITION scene. For every
 * other scene it is neither recorded nor limited.
 */
package com.ixlanex.brainmusic.rewardvideo.util;

import android.content.Context;

import com.fenroren.commonlib.ad.rewardvideo.RewardVideoSceneType;
import com.ixlanex.brainmusic.rewardvideo.strategy.IRewardVideoFrequencyStrategy;
import com.ixlanex.brainmusic.rewardvideo.strategy.NaturalDayFrequencyStrategy;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoController {
    /**
     * Static and filled once at class load, so all controller instances share it; each of the
     * three scenes gets its own strategy instance, and a scene not put here can never watch.
     */
    private static final Map<RewardVideoSceneType, IRewardVideoFrequencyStrategy> mStrategyRegistry = new HashMap<>();

    static {
        mStrategyRegistry.put(RewardVideoSceneType.AUDITION, new NaturalDayFrequencyStrategy());
        mStrategyRegistry.put(RewardVideoSceneType.CODE_JUMP, new NaturalDayFrequencyStrategy());
        mStrategyRegistry.put(RewardVideoSceneType.SLEEP_CHALLENGE, new NaturalDayFrequencyStrategy());
    }


    public boolean isCanWatchRewardVideo(Context context, String psyUserId, boolean hasEnoughRewardVideoVideo, RewardVideoSceneType type) {
        if (context == null || type == null) {
            return false;
        }
        IRewardVideoFrequencyStrategy strategy = mStrategyRegistry.get(type);
        if (strategy == null) {
            return false;
        }
        // The limit depends on whether enough videos are available: getPrepareExpiredMaxCount when
        // true, otherwise getMaxCount. The flag itself is also passed on to the strategy.
        return strategy.isCanWatchRewardVideo(context, psyUserId, hasEnoughRewardVideoVideo, type, hasEnoughRewardVideoVideo ? type.getPrepareExpiredMaxCount() : type.getMaxCount());
    }

    public void consumeRewardVideoCount(Context context, String psyUserId, boolean hasEnoughRewardVideoVideo, RewardVideoSceneType type) {
        if (context == null || type == null) {
            return;
        }
        IRewardVideoFrequencyStrategy strategy = mStrategyRegistry.get(type);
        if (strategy == null) {
            return;
        }
        // The same availability flag is passed here without a limit, so the strategy decides on
        // its own how this use is counted.
        strategy.consumeRewardVideoCount(context, psyUserId, hasEnoughRewardVideoVideo, type);
    }


    /**
     * 标记使用一次reward video的补偿策略
     *
     * @param context
     * @param psyUserId
     * @param sceneType 补偿策略属于某个场景，目前只有试听场景有补偿策略
     */
    public void markRewardVideoCompensate(Context context, String psyUserId, RewardVideoSceneType sceneType) {
        // Marks for any other scene are dropped, which is consistent with isCanUseCompensate
        // returning true for those scenes.
        if (RewardVideoSceneType.AUDITION == sceneType) {
            RewardVideoCompensateSpUtil.markRewardVideoCompensate(context, psyUserId, sceneType);
        }
    }

    /**
     * 是否可以使用补偿策略
     *
     * @param context
     * @param psyUserId
     * @param sceneType
     * @return
     */
    public boolean isCanUseCompensate(Context context, String psyUserId, RewardVideoSceneType sceneType) {
        if (RewardVideoSceneType.AUDITION == sceneType) {
            return RewardVideoCompensateSpUtil.isCanUseCompensate(context, psyUserId, sceneType);
        } else {
            // Scenes without a compensation record have no cap, so compensation is always allowed.
            return true;
        }
    }
}
