/*
 * Callbacks that a reward video ad reports through: load success or failure, show, click, play
 * completion, whether a reward was triggered, and hide.
 */
package com.zenvitor.xinchao.libad;

public interface ADRewardVideoListener {
    void onADRewardVideoShow(boolean onlyEncourageVideo);//激励视频展示回调
    void onADRewardVideoClicked();//激励视频点击回调
    void onADRewardVideoPlayComplete();//激励视频播放完成回调
    void onTriggerReward(boolean hasTriggerReward);//激励视频奖励回调
    void onADRewardVideoHide();  //关闭激励视频广告回调
    void onLoadADRewardVideoFailed(int code,String error);//广告加载失败回调
    void onADRewardVideoLoadSuccess();//广告加载成功回调
}
