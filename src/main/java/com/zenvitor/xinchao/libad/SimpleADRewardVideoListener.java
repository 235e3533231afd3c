/*
 * No-op implementation of every ADRewardVideoListener callback. Callers can subclass it and
 * override only the events they need, instead of implementing all seven.
 */
package com.zenvitor.xinchao.libad;

public class SimpleADRewardVideoListener implements ADRewardVideoListener {
    @Override
    public void onADRewardVideoShow(boolean onlyEncourageVideo) {

    }

    @Override
    public void onADRewardVideoClicked() {

    }

    @Override
    public void onADRewardVideoPlayComplete() {

    }

    @Override
    public void onTriggerReward(boolean hasTriggerReward) {

    }

    @Override
    public void onADRewardVideoHide() {

    }

    @Override
    public void onLoadADRewardVideoFailed(int code, String error) {

    }

    @Override
    public void onADRewardVideoLoadSuccess() {

    }
}
