/*
 * Implements the ad module service by forwarding flow-ad requests to AdvertisingManager and
 * running reward-video flows for three scenes: audition, code jump and sleep challenge. Each flow
 * builds a RewardMaterialModel of dialog and toast texts. goRewardVideo then registers a one-time
 * broadcast receiver and opens the reward video screen through ARouter, passing the ad id, scene,
 * material and replay flag as extras. The outcome comes back by broadcast and is turned into a
 * ResultCallback call. init must run first, because the audition checks read the stored context.
 */
package com.ixlanex.brainmusic.moduleservice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.ad.ADBannerListener;
import com.fenroren.commonlib.ad.flowad.FlowADDataCallback;
import com.fenroren.commonlib.ad.flowad.FlowAdParams;
import com.fenroren.commonlib.ad.flowad.model.FlowAdData;
import com.fenroren.commonlib.ad.flowad.util.ThirdPartyAdEnableUtil;
import com.fenroren.commonlib.ad.flowad.widget.IFlowAdItemView;
import com.fenroren.commonlib.ad.rewardvideo.RewardVideoSceneType;
import com.fenroren.commonlib.muduleservice.AdModuleService;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.AppBroadcastManager;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.RandomUtil;
import com.ixlanex.brainmusic.advertising.AdvertisingManager;
import com.ixlanex.brainmusic.rewardvideo.enums.RewardResult;
import com.ixlanex.brainmusic.rewardvideo.util.RewardVideoController;
import com.ixlanex.brainmusic.rewardvideo.util.RewardVideoIdentityRecordUtil;
import com.ixlanex.brainmusic.rewardvideo.util.RewardVideoSpUtil;
import com.ixlanex.brainmusic.view.ClearAdDialog;

public class AdModuleServiceImpl implements AdModuleService {

    /**
     * Set only by init. The audition eligibility check, the ad switch, the probability lookup and
     * the identity record all read it, so they need init to have run.
     */
    private Context context;

    /**
     * One controller per service instance; it decides whether the audition scene may still show a
     * reward video to a user.
     */
    private final RewardVideoController mRewardVideoController = new RewardVideoController();

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Flow-ad loading, display and weight-based platform and slot choice are passed straight to
     * AdvertisingManager; this class adds no checks.
     */
    @Override
    public void fetchFlowADDataList(Activity activity, FlowAdParams flowAdParams, int platformType, FlowADDataCallback callback) {
        AdvertisingManager.fetchFlowADDataList(activity, flowAdParams, platformType, callback);
    }

    @Override
    public void showFlowAd(Activity activity, IFlowAdItemView iFlowAdItemView, FlowAdData data, ADBannerListener adBannerListener) {
        AdvertisingManager.showFlowAd(activity, iFlowAdItemView, data, adBannerListener);
    }

    @Override
    public void showClearAdDialog(Activity activity) {
        // A dialog attached to a finishing or destroyed Activity has no window to show in, so the
        // call is dropped quietly.
        if (null == activity || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new ClearAdDialog(activity).show();
    }

    @Override
    public boolean isCanWatchRewardVideoByAudition() {
        // The user id is passed as a string, and prepareExpired is fixed to false, matching the
        // defaults of the one-argument goRewardVideoByAudition.
        String userId = String.valueOf(UserInfoRepository.instance().getUserId());
        return mRewardVideoController.isCanWatchRewardVideo(context, userId, false, RewardVideoSceneType.AUDITION);
    }

    @Override
    public void goRewardVideoByAudition(String adId) {
        // Defaults: show the confirm dialog, pass true as the VIP-or-sound-user watch limit,
        // prepareExpired false, and no result callback.
        goRewardVideoByAudition(adId, true, true, false, null);
    }

    /**
     * Shows the audition reward video only after three gates pass: the third-party ad switch, the
     * controller's watch limit, and a random draw against the stored show probability. If any gate
     * fails, the method returns without calling pResultCallback, so callers must not wait on it.
     */
    @Override
    public void goRewardVideoByAudition(String adId, boolean pShowConfirmDialog, boolean pSoundNotWatch, boolean pPrepareExpired, ResultCallback<Boolean> pResultCallback) {
        final String userId = String.valueOf(UserInfoRepository.instance().getUserId());
        final RewardVideoSceneType sceneType = RewardVideoSceneType.AUDITION;
        if (!ThirdPartyAdEnableUtil.isThirdPartyAdEnable(context)) {//第三方广告入口总开关
            return;
        }

        if (!mRewardVideoController.isCanWatchRewardVideo(context, userId, pPrepareExpired, sceneType)) {
            CoLogger.d("激励视频 => 试听，观看次数已达到上限，不需要弹窗");
            return;
        }
        // An empty id falls back to the same fixed slot id that goRewardVideo uses as its default.
        if (TextUtils.isEmpty(adId)) {
            adId = "949450127";
        }
        boolean isAuditionShow = false;
        // The probability is a percentage. At 100 the video is shown with no draw; otherwise a
        // draw from 1 to 100 shows it when the draw is at most the stored value, so at 30 a draw
        // of 17 shows it and 42 skips it.
        int showProbability = RewardVideoSpUtil.getRewardVideoAuditionShowProbability(context);
        if (showProbability == 100) {
            isAuditionShow = true;
        } else {
            int randomInt = RandomUtil.getRandomInt(1, 100);
            if (randomInt <= showProbability) {
                isAuditionShow = true;
            }
        }
        if (isAuditionShow) {
            // Of the three callers, only audition allows replay after a finished watch. The
            // chained setters carry the caller's three flags into the material model.
            goRewardVideo(adId, sceneType, new RewardMaterialModel("恭喜你，可以免费畅听360分钟！",
                    "恭喜你，获得720分钟声音卡权益！", "观看完广告，才可免费畅听360分钟哦",
                    "观看视频过于频繁，请稍后再试",
                    "免费获声音卡",
                    "观看30秒广告，免费畅听360分钟！", "免费观看", "放弃")
                    .setLimitVipOrSoundUserNotWatch(pSoundNotWatch)
                    .setNeedShowConfirmDialog(pShowConfirmDialog)
                    .setPrepareExpired(pPrepareExpired), true, new ResultCallback<Boolean>() {
                @Override
                public void onResult(boolean pIsSuccess, Boolean pReward) {
                    // The identity is saved only on success and before the caller hears the
                    // result, so it is already stored when pResultCallback runs.
                    if (pIsSuccess) {
                        RewardVideoIdentityRecordUtil.saveRewardVideoWhiteGetUserIdentity(context, userId);
                    }
                    if (null != pResultCallback) {
                        pResultCallback.onResult(pIsSuccess, pReward);
                    }
                }
            });
        }
    }

    @Override
    public void goRewardVideoByCodeJump(String adId) {
        goRewardVideoByCodeJump(adId, true, null);
    }

    @Override
    public void goRewardVideoByCodeJump(String adId, boolean pShowConfirmDialog, ResultCallback<Boolean> pResultCallback) {
        // Unlike audition, no ad switch, watch limit or probability gate runs here. The watch
        // limit flag and replay are off, and an empty adId is resolved to the default inside
        // goRewardVideo.
        goRewardVideo(adId, RewardVideoSceneType.CODE_JUMP, new RewardMaterialModel("恭喜你，可以免费畅听360分钟！",
                "", "观看完广告，才可免费畅听360分钟哦",
                "观看视频过于频繁，请稍后再试",
                "免费获声音卡",
                "观看30秒广告，免费畅听360分钟！", "免费观看", "放弃")
                .setLimitVipOrSoundUserNotWatch(false), false, pResultCallback);
    }

    @Override
    public void goRewardVideoBySleepChallenge(String adId, String pTitle, String pDescription, ResultCallback<Boolean> pResultCallback) {
        // An empty adId gets this scene's own default slot id rather than the audition one; the
        // title and description come from the caller through the four-text constructor.
        goRewardVideo(TextUtils.isEmpty(adId) ? "949665472" : adId,
                RewardVideoSceneType.SLEEP_CHALLENGE, new RewardMaterialModel(pTitle, "",
                        pDescription, "观看过于频繁，请更换解除方式")
                        .setLimitVipOrSoundUserNotWatch(false), false, pResultCallback);
    }

    @Override
    public int getFlowAdPlatformTypeByWeight(int pPlatformTypeWeight) {
        return AdvertisingManager.getFlowAdPlatformTypeByWeight(pPlatformTypeWeight);
    }

    @Override
    public String getFlowAdSlotIdByWeight(int platformType, int pFlowAdWeight) {
        return AdvertisingManager.getFlowAdSlotIdByWeight(platformType, pFlowAdWeight);
    }

    /**
     * 观看激励视频
     *
     * @param adId                 广告id
     * @param sceneType            激励视频使用场景
     * @param rewardMaterialModel  激励视频奖励相关内容素材，包括对话框文字、toast文字
     * @param watchFinishCanPlayAgain 完成播放后是否仍可再播放
     * @param pResultCallback       激励视频观看结果回调
     */
    private void goRewardVideo(String adId, RewardVideoSceneType sceneType, RewardMaterialModel rewardMaterialModel, boolean watchFinishCanPlayAgain, ResultCallback<Boolean> pResultCallback) {
        // A null scene ends the call before any receiver is registered, so the callback is never
        // invoked.
        if (null == sceneType) {
            return;
        }
        final String rewardVideoAdId = TextUtils.isEmpty(adId) ? "949450127" : adId;
        // The receiver is registered before navigation, so it is already listening when the reward
        // screen sends its result.
        AppBroadcastManager.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregistering first makes the receiver one-shot: each goRewardVideo call reacts
                // to a single broadcast, and no receiver is left behind for later ones.
                AppBroadcastManager.unregister(this);
                if (null != intent) {
                    RewardResult result = (RewardResult) intent.getSerializableExtra("key_reward_video_watch_result");
                    boolean success = intent.getBooleanExtra("key_reward_video_watch_complete", false);
                    // Either reward trigger (first or replay) or the completion flag counts as
                    // success. For example, a missing result with the complete flag true still
                    // reports (true, true).
                    boolean isReward = RewardResult.TRIGGER_REWARD == result || RewardResult.TRIGGER_REWARD_PLAY_AGAIN == result;
                    if (isReward || success) {
                        if (null != pResultCallback) {
                            pResultCallback.onResult(true, true);
                        }
                    } else {
                        if (null != pResultCallback) {
                            pResultCallback.onResult(false, false);
                        }
                    }
                } else {
                    // A null intent is reported as failure.
                    if (null != pResultCallback) {
                        pResultCallback.onResult(false, false);
                    }
                }
            }
        }, "action_reward_video_watch_complete");
        // These extra keys must match what the reward video screen reads; the scene and the
        // material travel as Serializable values.
        ARouter.getInstance()
                .build("/video/reward_video")
                .withString("key_reward_video_ad_id", rewardVideoAdId)
                .withSerializable("key_reward_video_scene_type", sceneType)
                .withSerializable("key_reward_material_model", rewardMaterialModel)
                .withBoolean("key_reward_is_can_play_again", watchFinishCanPlayAgain)
                .navigation();
    }
}
