package com.ixlanex.brainmusic.rewardvideo.enums;

/**
 * <p><strong>激励广告的观看结果</strong></p>
 *
 */
public enum RewardResult {
    // 激励广告：触发奖励
    TRIGGER_REWARD,

    // 激励广告：触发奖励并且再播放一次
    TRIGGER_REWARD_PLAY_AGAIN
}
