/*
 * Pass-through layer with no state of its own: each method forwards its arguments unchanged to the
 * matching static RewardVideoRepository call, so results reach the caller only through the
 * callback it passed in.
 */
package com.ixlanex.brainmusic.rewardvideo.presenter;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.ResultCallback;
import com.ixlanex.brainmusic.rewardvideo.repository.RewardVideoRepository;

public class RewardVideoPresenter {

    /**
     * 获取激励视频列表
     */
    public void getRewardVideoList(CoLifeCycle coLifeCycle, RewardVideoRepository.OnRewardVideoListCallback callback) {
        RewardVideoRepository.getRewardVideoList(coLifeCycle, callback);
    }

    /**
     * 观看激励广告获取奖励
     */
    public void initiativeGetReward(CoLifeCycle coLifeCycle, String slotID, ResultCallback<Boolean> resultCallbackCallback) {
        RewardVideoRepository.initiativeGetReward(coLifeCycle, slotID, resultCallbackCallback);
    }

}
