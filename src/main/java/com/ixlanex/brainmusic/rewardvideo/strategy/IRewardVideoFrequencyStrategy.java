package com.ixlanex.brainmusic.rewardvideo.strategy;

import android.content.Context;

import com.fenroren.commonlib.ad.rewardvideo.RewardVideoSceneType;

/**
 * <p><strong>激励广告的频次策略</strong></p>
 *
 */
public interface IRewardVideoFrequencyStrategy {

    /**
     * 当前激励广告是否可以观看
     *
     * @param context    上下文
     * @param sceneType  场景类型
     * @param maxMaxWatchCount 最多能观看的次数
     * @return 结果
     */
    boolean isCanWatchRewardVideo(Context context, String matchSlotId, boolean isTriggerCallback, RewardVideoSceneType sceneType, int maxMaxWatchCount);

    /**
     * 播放激励广告，可以消费一次次数
     *
     * @param context   上下文
     * @param matchSlotId 广告位id
     */
    void consumeRewardVideoCount(Context context, String matchSlotId, boolean isTriggerCallback, RewardVideoSceneType sceneType);
}
