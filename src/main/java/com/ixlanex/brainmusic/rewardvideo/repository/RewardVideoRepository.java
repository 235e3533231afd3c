/*
 * Runs the two reward video requests through CoHttp, binding each one to the caller's CoLifeCycle,
 * and turns the network callbacks into the caller's own callback shape. The list call hands either
 * the model or the CoApiError to an OnRewardVideoListCallback. The reward call reduces the outcome
 * to a Boolean ResultCallback. Each SimpleCallBack first calls its super method and then skips the
 * caller when the callback is null.
 */
package com.ixlanex.brainmusic.rewardvideo.repository;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.ixlanex.brainmusic.rewardvideo.api.RewardVideoApi;
import com.ixlanex.brainmusic.rewardvideo.api.RewardVideoModel;

public class RewardVideoRepository {


    public static void getRewardVideoList(CoLifeCycle coLifeCycle, final OnRewardVideoListCallback callback) {
        CoHttp.api(RewardVideoApi.class)
                .getRewardVideoList()
                .call(coLifeCycle, new SimpleCallBack<RewardVideoModel>() {
                    @Override
                    public void onSuccess(RewardVideoModel model) {
                        super.onSuccess(model);
                        if (callback != null) {
                            callback.onSuccess(model);
                        }
                    }

                    @Override
                    public void onError(CoApiError error) {
                        super.onError(error);
                        if (callback != null) {
                            callback.onFail(error);
                        }
                    }
                });

    }

    /**
     * 观看激励广告获取奖励
     */
    public static void initiativeGetReward(CoLifeCycle coLifeCycle, final String slotID, final ResultCallback<Boolean> resultCallbackCallback) {
        CoHttp.api(RewardVideoApi.class)
                .initiativeGetReward(slotID)
                .call(coLifeCycle, new SimpleCallBack<CoInfo>() {
                    @Override
                    public void onSuccess(CoInfo data) {
                        super.onSuccess(data);
                        if (resultCallbackCallback != null) {
                            // Success does not depend on the CoInfo body, and both arguments are
                            // true.
                            resultCallbackCallback.onResult(true, true);
                        }
                    }

                    @Override
                    public void onError(CoApiError apiError) {
                        super.onError(apiError);
                        if (resultCallbackCallback != null) {
                            // Failure passes false twice, and the CoApiError is not passed on, so
                            // the callback cannot tell why the claim failed.
                            resultCallbackCallback.onResult(false, false);
                        }
                    }
                });
    }

    /**
     * Both methods are empty, so a subclass can override just the one it needs.
     */
    public static class SimpleOnRewardVideoListCallback implements OnRewardVideoListCallback{

        @Override
        public void onSuccess(RewardVideoModel rewardVideoListModel) {

        }

        @Override
        public void onFail(CoApiError error) {

        }
    }

    /**
     * Result of getRewardVideoList: onSuccess gets the parsed model and onFail the CoApiError, and
     * neither is called when the callback passed in is null.
     */
    public interface OnRewardVideoListCallback {

        void onSuccess(RewardVideoModel rewardVideoListModel);

        void onFail(CoApiError error);
    }

}
