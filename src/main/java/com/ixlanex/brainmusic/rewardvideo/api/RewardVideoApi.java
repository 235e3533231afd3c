/*
 * Declares the Retrofit endpoints for reward videos: a GET that loads one RewardVideoModel, and a
 * form-encoded POST that sends a slot_id field to claim a reward.
 */
package com.ixlanex.brainmusic.rewardvideo.api;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RewardVideoApi {
    /**
     * 获取激励视频列表
     */
    @GET("newborn/popups/encourage-video")
    CoCall<RewardVideoModel> getRewardVideoList();

    /**
     * 观看激励广告获取奖励
     */
    @FormUrlEncoded
    @POST("newborn/initiative/encourage-video")
    CoCall<CoInfo> initiativeGetReward(@Field("slot_id") String slot_id);
}
