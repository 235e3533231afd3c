/*
 * Runs the rewarded-video flow in one screen. setData reads the scene type and reward material
 * model from the launching Intent, checks eligibility through RewardVideoController, then either
 * shows a confirm dialog or runs the play action directly. goRewardVideo builds ad params and
 * passes them to handleRewardVideoData, whose ad listener writes the shared fields mRewardResult,
 * isWatchRewardVideoComplete and currentIsShowPlayAgain. It then forwards events to a Callback
 * that hides or reshows dialogs, consumes watch counts and tries compensation. Every close goes
 * through finish(), which broadcasts the result and completion flag. A login receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.ixlanex.brainmusic.rewardvideo.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.ad.rewardvideo.RewardVideoAdParams;
import com.fenroren.commonlib.ad.rewardvideo.RewardVideoSceneType;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.muduleservice.AdModuleService;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.AppBroadcastManager;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.LoginPresenter;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.zenvitor.xinchao.libad.EncourageType;
import com.zenvitor.xinchao.libad.SimpleADRewardVideoListener;
import com.zenvitor.xinchao.libad.util.RewardVideoAdBuriedPointUtil;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.advertising.AdvertisingManager;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.rewardvideo.enums.RewardResult;
import com.ixlanex.brainmusic.rewardvideo.presenter.RewardVideoPresenter;
import com.ixlanex.brainmusic.rewardvideo.ui.dialog.RewardVideoConfirmDialog;
import com.ixlanex.brainmusic.rewardvideo.util.RewardVideoController;

import java.util.HashMap;

/**
 * Description: 激励视频界面
 * 负责 <<确认弹窗>> + <<播放激励视频>> + <<处理观看结果及补偿逻辑>>
 */
public class RewardVideoActivity extends BaseActivity {

    /**
     * Root view of the layout; bindView makes a click on it close the screen.
     */
    private View vRoot;

    /**
     * Each dialog is created on its first show, reused on later shows, and dismissed and set to
     * null in onDestroy.
     */
    private RewardVideoConfirmDialog mRewardVideoConfirmDialog;
    private RewardVideoConfirmDialog mRewardReachLimitDialog;
    private RewardVideoConfirmDialog mGuideUserPaySoundCardDialog;

    /**
     * Set only by the ad listener's onTriggerReward. It stays null when no reward fires, and
     * finish() broadcasts it as it is, so listeners receive null for "no reward".
     */
    private RewardResult mRewardResult;

    /**
     * Set to true by the play-complete event and never reset in this class. It is passed to
     * onFinish as isWatchComplete and sent again in the finish broadcast.
     */
    private boolean isWatchRewardVideoComplete;
    /**
     * Play-again flag reported when the ad is shown. It is handed to onFinish as isPlayAgain when
     * the ad is closed.
     */
    private boolean currentIsShowPlayAgain;

    /**
     * Queried and updated with the activity, the user id string and the scene type, for watch
     * allowance, count consumption and compensation.
     */
    private final RewardVideoController mRewardVideoController = new RewardVideoController();

    private final RewardVideoPresenter mRewardVideoPresenter = new RewardVideoPresenter();

    @Override
    protected boolean customTheme() {
        return false;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_reward_video;
    }

    @Override
    public boolean canShowLandscapeClock() {
        return false;
    }

    /**
     * The order matters: the root view must be found before bindView attaches its click listener.
     * setData may already call finish() or open a dialog. The login receiver is registered even
     * when setData has finished the screen, and onDestroy unregisters it in both cases.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView(findViewById(android.R.id.content));
        bindView();
        setData();

        LoginPresenter.registerOnLoginSuccess(getActivity(), mLoginReceiver);
    }

    @Override
    protected void onDestroy() {
        // Any dialog still showing is dismissed so its window does not outlive the activity. The
        // reference is then dropped so a later show would create a new one.
        super.onDestroy();
        // 防止内存泄漏
        if (mRewardVideoConfirmDialog != null) {
            if (mRewardVideoConfirmDialog.isShowing()) {
                mRewardVideoConfirmDialog.dismiss();
            }
            mRewardVideoConfirmDialog = null;
        }
        if (mRewardReachLimitDialog != null) {
            if (mRewardReachLimitDialog.isShowing()) {
                mRewardReachLimitDialog.dismiss();
            }
            mRewardReachLimitDialog = null;
        }
        if (mGuideUserPaySoundCardDialog != null) {
            if (mGuideUserPaySoundCardDialog.isShowing()) {
                mGuideUserPaySoundCardDialog.dismiss();
            }
            mGuideUserPaySoundCardDialog = null;
        }

        LoginPresenter.unRegisterOnLoginSuccess(getActivity(), mLoginReceiver);
    }

    @Override
    public void finish() {
        // Every exit path (root click, dialog cancel, button, ad finish) passes through here, so
        // the result broadcast is sent before the activity closes.
        sendRewardVideoWatch(mRewardResult);
        super.finish();
    }

    private void findView(View contentView) {
        vRoot = contentView.findViewById(R.id.root);
    }

    private void bindView() {
        // 点击空白区域，即关闭
        vRoot.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
        NavigationBarUtils.isNavigationBarExist(getActivity(), null);
    }

    /**
     * Checks run in a fixed order: missing scene type, then restricted member, then the
     * controller's watch allowance. The first check that fails ends setup before any dialog or ad
     * starts, except the last one, which opens the pay-guide dialog instead.
     */
    private void setData() {
        final RewardVideoSceneType sceneType = getRewardVideoSceneType();
        if (sceneType == null) {
            finish();
            return;
        }

        // 受限的VIP或声音卡用户不能观看，直接关闭
        if (isNotCanWatch()) {
            finish();
            return;
        }

        // 不能观看激励视频时，引导开通声音卡
        if (!mRewardVideoController.isCanWatchRewardVideo(getActivity(), getUserId_2(), isPrepareExpired(), sceneType)) {
            showGuideUserPaySoundCardDialog(getActivity());
            return;
        }

        // 激励视频执行函数
        RunnableWithDialog action = new RunnableWithDialog() {
            @Override
            public void run(final Dialog dialog) {
                // 点击播放按钮之前需要校验登录状态
                if (!UserInfoRepository.instance().isLogin()) {
                    // Returns without closing, so the screen and any dialog stay up while the
                    // login screen opens. After a successful login, mLoginReceiver closes this
                    // screen only for restricted members.
                    goLogin();
                    return;
                }
                // 点击播放按钮之前需要校验是否真的允许进入激励视频
                if (isNotCanWatch()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    finish();
                    return;
                }
                // Compensation eligibility is checked before the watch allowance. If either check
                // fails, the confirm dialog is dismissed and the pay-guide dialog takes its place.
                if (!mRewardVideoController.isCanUseCompensate(getActivity(), getUserId_2(), sceneType)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    showGuideUserPaySoundCardDialog(getActivity());
                    return;
                }
                if (!mRewardVideoController.isCanWatchRewardVideo(getActivity(), getUserId_2(), isPrepareExpired(), sceneType)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    showGuideUserPaySoundCardDialog(getActivity());
                    return;
                }
                goRewardVideo(new Callback() {
                    @Override
                    public void onStart() {
                        RewardVideoAdBuriedPointUtil.goRewardVideoByUser(getApplicationContext());
                        showLoadingDialog();
                        if (dialog != null) {
                            // Hidden rather than dismissed, so onVideoLoadFailed can show the same
                            // dialog again for a retry.
                            dialog.hide();
                        }
                    }

                    @Override
                    public void onVideoLoadSuccess() {
                        RewardVideoAdBuriedPointUtil.rewardVideoLoadSuccess(getApplicationContext());
                        dismissLoadingDialog();
                        if (dialog != null) {
                            dialog.hide();
                        }
                    }

                    @Override
                    public void onVideoLoadFailed(String errorMsg) {
                        RewardVideoAdBuriedPointUtil.rewardVideoLoadFail(getApplicationContext(), errorMsg);
                        dismissLoadingDialog();
                        ToastUtils.show(errorMsg);
                        if (dialog != null) {
                            // Reshows the hidden confirm dialog so the user can press play again.
                            // Without a dialog only the toast appears, and the screen stays open.
                            dialog.show();
                        }
                    }

                    @Override
                    public void onNoSupportAdPlatform() {
                        ToastUtils.show("暂不支持该功能，请升级到最新版");
                        dismissLoadingDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Unsupported ad type ends the flow completely: loading is cleared, the
                        // dialog is dismissed and the screen closes.
                        finish();
                    }

                    @Override
                    public void onTriggerReward(boolean isPlayAgain) {
                        RewardVideoAdBuriedPointUtil.rewardVideoTriggerReward(getApplicationContext(), isPlayAgain);
                        if (dialog != null) {
                            // Dismissed instead of hidden, because after a reward the confirm
                            // dialog is never shown again.
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFinish(final boolean isPlayAgain, final boolean isTriggerReward, boolean isWatchComplete) {
                        // 埋点记录
                        if (isWatchComplete) {
                            RewardVideoAdBuriedPointUtil.rewardVideoPlayComplete(getApplicationContext(), isTriggerReward, isPlayAgain);
                        }
                        CoLogger.d("激励视频 => 激励视频，是否获取到奖励：" + isTriggerReward);
                        // 只有触发了奖励且非连播时才消耗1次观看次数
                        if (isTriggerReward && !isPlayAgain) {
                            mRewardVideoController.consumeRewardVideoCount(getActivity(), getUserId_2(), isPrepareExpired(), sceneType);
                            CoLogger.d("激励视频 => 消耗一次观看次数");
                        }
                        // 观看结束后，决定是否关闭界面
                        final Runnable finishAction = new Runnable() {
                            @Override
                            public void run() {
                                // 如果可以连播
                                if (isCanRewardVideoPlayAgain()) {
                                    if (isPlayAgain) {
                                        finish();
                                    } else if (isTriggerReward) {
                                        finish();
                                    }
                                } else {
                                    finish();
                                }
                            }
                        };
                        // 触发了奖励后直接关闭激励视频
                        if (isTriggerReward) {
                            // When a reward was triggered, finishAction always closes the screen,
                            // whatever the play-again flags are, so the tip is shown just before
                            // closing.
                            showTriggerRewardTip(isPlayAgain);
                            finishAction.run();
                        } else {
                            // 看完广告但没领取到奖励时，试听场景进入补偿方式
                            if (isWatchComplete) {
                                // Only the AUDITION scene gets compensation for a full watch
                                // without a reward. Other scenes get the daily-limit toast and
                                // then the finishAction rule.
                                if (RewardVideoSceneType.AUDITION == sceneType) {
                                    if (!mRewardVideoController.isCanUseCompensate(getActivity(), getUserId_2(), sceneType)) {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        showGuideUserPaySoundCardDialog(getActivity());
                                    } else {
                                        String adId = getRewardVideoAdId();
                                        // Asks the presenter to grant the reward for this ad id.
                                        // On success the controller marks compensation as used for
                                        // this user and scene, and the screen closes. On failure
                                        // the pay-guide dialog is shown instead and the screen
                                        // stays open.
                                        mRewardVideoPresenter.initiativeGetReward(RewardVideoActivity.this, adId, new ResultCallback<Boolean>() {
                                            @Override
                                            public void onResult(boolean success, Boolean isCompensate) {
                                                CoLogger.d("激励视频 => 看完广告，但没有奖励，补偿是否成功：" + success);
                                                if (success) {
                                                    // 成功后，扣除补偿资格
                                                    mRewardVideoController.markRewardVideoCompensate(getActivity(), getUserId_2(), sceneType);
                                                    // 给出提示
                                                    showTriggerRewardTip(isPlayAgain);
                                                    finish();
                                                } else {
                                                    showGuideUserPaySoundCardDialog(getActivity());
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    ToastUtils.show("今天的观看次数已达上限，明天再来喔");
                                    finishAction.run();
                                }
                            } else {
                                // Ad closed before it finished: shows the material's not-finished
                                // tip when a material model was passed, then applies the
                                // finishAction rule.
                                AdModuleService.RewardMaterialModel model = getRewardVideoRewardMaterial();
                                if (model != null) {
                                    ToastUtils.show(model.noWatchCompleteTip);
                                }
                                finishAction.run();
                            }
                        }
                    }
                });
            }
        };

        // 所有状态符合，可以开始观看激励视频
        if (isNeedShowConfirmDialog()) {
            showRewardVideoConfirmDialog(this, new RewardVideoConfirmDialog.OnCancelOrSureListener() {
                @Override
                public void cancel(Dialog dialog) {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void sure(Dialog dialog) {
                    // The dialog stays open here; the action decides whether to hide, dismiss or
                    // keep it.
                    action.run(dialog);
                }
            });
        } else {
            action.run(null);
        }
    }

    /**
     * - 触发奖励后给出提示，连播与非连播文案不同
     */
    private void showTriggerRewardTip(boolean isPlayAgain) {
        // Picks the play-again tip or the normal tip from the material model and shows it as a top
        // message styled for the current dark-theme state. With no material model, no tip is
        // shown.
        final AdModuleService.RewardMaterialModel model = getRewardVideoRewardMaterial();
        if (isPlayAgain) {
            if (model != null) {
                ToastUtils.showDTopMsg(model.rewardTriggerPlayAgainTip, DarkThemeUtils.isDark());
            }
        } else {
            if (model != null) {
                ToastUtils.showDTopMsg(model.rewardTriggerTip, DarkThemeUtils.isDark());
            }
        }
    }

    /**
     * - 激励视频
     *
     * @param callback -
     */
    private void goRewardVideo(final Callback callback) {
        // A null or empty ad id fails through onVideoLoadFailed before onStart, so no loading
        // dialog appears and any confirm dialog is reshown. Ad type is fixed to 1, the only type
        // handleRewardVideoData accepts, and play-again follows the Intent extra.
        String adId = getRewardVideoAdId();
        if (TextUtils.isEmpty(adId)) {
            if (callback != null) {
                callback.onVideoLoadFailed("参数非法");
            }
            return;
        }
        handleRewardVideoData(new RewardVideoAdParams.Builder()
                .setUserId(getUserId_2())
                .setAdType(1)
                .setAdId(adId)
                .setEncourageId("1")
                .setEncourageType(EncourageType.SOUND_CARD.getType())
                .setIsCanPlayAgain(isCanRewardVideoPlayAgain())
                .build(), callback);
    }

    /**
     * onStart is always called before the ad is requested. onNoSupportAdPlatform and the early
     * onVideoLoadFailed calls from parameter checks come in its place. The remaining events are
     * relayed from the ad listener.
     */
    private interface Callback {
        /**
         * - 开始执行加载
         */
        void onStart();

        /**
         * - 激励视频加载成功，开始展示视频
         */
        void onVideoLoadSuccess();

        /**
         * - 视频数据加载失败，可以给出失败的提示，然后重试
         *
         * @param errorMsg -
         */
        void onVideoLoadFailed(String errorMsg);

        /**
         * - 不支持的广告平台，意味着版本需要更新
         */
        void onNoSupportAdPlatform();

        /**
         * - 激励视频触发奖励
         *
         * @param isPlayAgain -是否连播
         */
        void onTriggerReward(boolean isPlayAgain);

        /**
         * - 广告执行完毕
         *
         * @param isPlayAgain     - 是否连播
         * @param isTriggerReward - 是否触发奖励
         * @param isWatchComplete - 是否观看完毕
         */
        void onFinish(boolean isPlayAgain, boolean isTriggerReward, boolean isWatchComplete);
    }

    /**
     * 激励视频处理逻辑
     *
     * @param mAdParams 激励视频数据模型
     */
    private void handleRewardVideoData(RewardVideoAdParams mAdParams, final Callback callback) {
        // A null params object fails through onVideoLoadFailed before anything else, so audio
        // keeps playing in that case.
        if (mAdParams == null) {
            if (callback != null) {
                callback.onVideoLoadFailed("暂无数据，请重试");
            }
            return;
        }

        final int adType = mAdParams.getAdType();
        // 播放广告之前暂停音乐播放
        XinChaoMusicHelper.pauseAudio();

        // 校验广告平台类型是否匹配
        boolean isSupportAdPlatform = false;
        switch (adType) {
            case 1:
                isSupportAdPlatform = true;
                break;
            default:
                isSupportAdPlatform = false;
                break;
        }
        if (!isSupportAdPlatform) {
            if (callback != null) {
                callback.onNoSupportAdPlatform();
            }
            return;
        }

        // 到这里才是真正的合法广告数据
        if (callback != null) {
            callback.onStart();
        }

        // These callbacks write the activity fields that onFinish and finish() read later, so each
        // one calls super first and then records state before notifying the callback.
        SimpleADRewardVideoListener advertisingListener = new SimpleADRewardVideoListener() {
            @Override
            public void onADRewardVideoShow(boolean mIsCanPlayAgain) {
                super.onADRewardVideoShow(mIsCanPlayAgain);
                currentIsShowPlayAgain = mIsCanPlayAgain;
            }

            @Override
            public void onADRewardVideoLoadSuccess() {
                super.onADRewardVideoLoadSuccess();
                CoLogger.d("激励视频 => 激励广告加载成功");
                if (callback != null) {
                    callback.onVideoLoadSuccess();
                }
            }

            @Override
            public void onLoadADRewardVideoFailed(int errorCode, String errorMsg) {
                super.onLoadADRewardVideoFailed(errorCode, errorMsg);
                CoLogger.d("激励视频 => 激励广告加载失败，广告平台类型：" + adType + "，errorCode：" + errorCode + " errorMsg：" + errorMsg);
                AdModuleService.RewardMaterialModel model = getRewardVideoRewardMaterial();
                String finalErrorMsg;
                // Error code 10112 gets a fixed message asking the user to retry claiming the
                // reward. Otherwise the material's no-ad tip is used when it is non-empty, and a
                // generic load-failure message when it is not.
                if (errorCode == 10112) {
                    finalErrorMsg = "奖励领取失败，请重试";
                } else if (model != null && !TextUtils.isEmpty(model.noAdReturnTip)) {
                    finalErrorMsg = model.noAdReturnTip;
                } else {
                    finalErrorMsg = "视频加载失败，请重试";
                }
                if (callback != null) {
                    callback.onVideoLoadFailed(finalErrorMsg);
                }
            }

            @Override
            public void onADRewardVideoPlayComplete() {
                super.onADRewardVideoPlayComplete();
                CoLogger.d("激励视频 => 激励广告播放完毕");
                isWatchRewardVideoComplete = true;
            }

            @Override
            public void onTriggerReward(boolean isPlayAgain) {
                super.onTriggerReward(isPlayAgain);
                CoLogger.d("激励视频 => 激励广告触发奖励，isPlayAgain => " + isPlayAgain);
                // Records which reward variant fired, so onADRewardVideoHide and the finish
                // broadcast can tell play-again rewards from normal ones. Member data is reloaded
                // right away.
                if (isPlayAgain) {
                    mRewardResult = RewardResult.TRIGGER_REWARD_PLAY_AGAIN;
                } else {
                    mRewardResult = RewardResult.TRIGGER_REWARD;
                }
                reloadUserInfo();
                if (callback != null) {
                    callback.onTriggerReward(isPlayAgain);
                }
            }

            @Override
            public void onADRewardVideoHide() {
                super.onADRewardVideoHide();
                CoLogger.d("激励视频 => 激励广告被关闭");
                // Builds the onFinish arguments from the other callbacks' state: the play-again
                // flag from the show event, the reward from mRewardResult, and completion from the
                // play-complete event.
                boolean isTriggerReward = RewardResult.TRIGGER_REWARD == mRewardResult
                        || RewardResult.TRIGGER_REWARD_PLAY_AGAIN == mRewardResult;
                if (callback != null) {
                    callback.onFinish(currentIsShowPlayAgain, isTriggerReward, isWatchRewardVideoComplete);
                }
            }
        };

        // 根据是否连播，选择不同的展示方式
        if (mAdParams.isCanPlayAgain()) {
            AdvertisingManager.showRewardVideoAD(getActivity(), mAdParams, advertisingListener);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", getUserId_2());
            map.put("adId", mAdParams.getAdId());
            map.put("encourage_id", mAdParams.getEncourageId());
            map.put("encourage_type", EncourageType.SOUND_CARD.getType());
            AdvertisingManager.showRewardVideoAD(adType, getActivity(), map, advertisingListener);
        }
    }

    /**
     * @Description: 重新请求用户信息
     */
    public void reloadUserInfo() {
        // Reads the VIP and sound-card flags before saving the new member and again after, so the
        // music quality config switches from the old state to the new one. Exceptions while saving
        // or switching are only printed, and a reload failure is ignored.
        PayCheckLoader.reloadMemberData(getActivity(), new PayCheckLoader.ReloadMemberListener() {
            @Override
            public void reloadSuccess(Member user) {
                boolean isVipOld = UserInfoRepository.instance().isVip();
                boolean isSoundOld = UserInfoRepository.instance().getIsSound();
                try {
                    BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", user);
                    //切换音乐质量配置
                    MusicConfigUtils.updateMusicQualityConfig(isVipOld, isSoundOld
                            , UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void reloadFail() {
            }
        });
    }

    /**
     * - 观看激励视频确认弹窗
     *
     * @param activity 当前上下文
     */
    private void showRewardVideoConfirmDialog(Activity activity, RewardVideoConfirmDialog.OnCancelOrSureListener listener) {
        // Returns without showing anything when the activity is null, destroyed or finishing, or
        // when no material model was passed. The screen then stays open with no dialog.
        if (activity == null) {
            return;
        }
        if (isActivityDestroyed(activity)) {
            return;
        }
        final AdModuleService.RewardMaterialModel model = getRewardVideoRewardMaterial();
        if (model == null) {
            return;
        }
        if (mRewardVideoConfirmDialog == null) {
            mRewardVideoConfirmDialog = new RewardVideoConfirmDialog(activity);
        }
        mRewardVideoConfirmDialog.setCanceledOnTouchOutside(true);
        mRewardVideoConfirmDialog.setCancelable(true);
        mRewardVideoConfirmDialog.bindDataAndListener(model.confirmDialogTitle,
                model.confirmDialogContent, model.sureBtnText,
                model.cancelBtnText, listener);
        // 用户取消弹窗时，不执行观看动作，直接关闭界面
        mRewardVideoConfirmDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        mRewardVideoConfirmDialog.show();
    }

    /**
     * - 观看次数已达上限弹窗
     *
     * @param activity 当前上下文
     */
    private void showRewardReachLimitDialog(Activity activity, RewardVideoConfirmDialog.OnCancelOrSureListener listener) {
        // Fixed-text limit dialog with a single acknowledge button. Cancelling it by touch-outside
        // or back closes the screen.
        if (activity == null) {
            return;
        }
        if (isActivityDestroyed(activity)) {
            return;
        }
        if (mRewardReachLimitDialog == null) {
            mRewardReachLimitDialog = new RewardVideoConfirmDialog(activity);
        }
        mRewardReachLimitDialog.setCanceledOnTouchOutside(true);
        mRewardReachLimitDialog.setCancelable(true);
        mRewardReachLimitDialog.bindDataAndListener("", "你今天的观看次数已达上限哦", "我知道了", "", listener);
        // 用户取消弹窗时，直接关闭界面
        mRewardReachLimitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        mRewardReachLimitDialog.show();
    }

    private void showGuideUserPaySoundCardDialog(Activity activity) {
        // Both buttons close the screen. The confirm button first opens the VIP route before
        // finishing.
        RewardVideoConfirmDialog.OnCancelOrSureListener listener = new RewardVideoConfirmDialog.OnCancelOrSureListener() {
            @Override
            public void cancel(Dialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void sure(Dialog dialog) {
                dialog.dismiss();
                goVipCenterAndSelectSoundTab();
                finish();
            }
        };
        showGuideUserPaySoundCardDialog(activity, listener);
    }

    /**
     * - 引导开通声音卡弹窗
     *
     * @param activity 当前上下文
     */
    private void showGuideUserPaySoundCardDialog(Activity activity, RewardVideoConfirmDialog.OnCancelOrSureListener listener) {
        // Skips showing when the activity is null, destroyed or finishing. One dialog instance is
        // reused, and its text and listener are bound again on each call.
        if (activity == null) {
            return;
        }
        if (isActivityDestroyed(activity)) {
            return;
        }
        if (mGuideUserPaySoundCardDialog == null) {
            mGuideUserPaySoundCardDialog = new RewardVideoConfirmDialog(activity);
        }
        mGuideUserPaySoundCardDialog.setCanceledOnTouchOutside(true);
        mGuideUserPaySoundCardDialog.setCancelable(true);
        mGuideUserPaySoundCardDialog.bindDataAndListener("",
                "你今天的观看次数已达上限哦，可前往开通声音卡，畅听海量助眠内容！", "特惠开通", "退出", listener);
        // 用户取消弹窗时，直接关闭界面
        mGuideUserPaySoundCardDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        mGuideUserPaySoundCardDialog.show();
    }

    private interface RunnableWithDialog {
        /**
         * - 使用弹窗执行逻辑
         *
         * @param dialog -不一定存在，根据情况而定
         */
        void run(Dialog dialog);
    }

    /**
     * - 登录，登录成功广播接收者
     */
    private final BroadcastReceiver mLoginReceiver = new BroadcastReceiver() {
        // Closes the screen only for restricted members. Otherwise any open confirm dialog stays
        // up, waiting for the user to press play again.
        @Override
        public void onReceive(Context context, Intent intent) {
            // 登录成功后，若不允许观看则关闭界面
            if (isNotCanWatch()) {
                finish();
            }
        }
    };

    /**
     * - 跳转路由：登录界面
     */
    private void goLogin() {
        ARouter.getInstance().build("/activity/QuickLoginActivity").navigation(getActivity());
    }

    /**
     * - 跳转路由：开通VIP，声音卡界面
     */
    private void goVipCenterAndSelectSoundTab() {
        // Opens the VIP route with tab extra 1 and this activity as the navigation context.
        ARouter.getInstance().build("/vip/main").withInt("vip.index.tab", 1).navigation(this);
    }

    /**
     * - 发送激励视频观看事件
     *
     * @param rewardResult
     */
    private void sendRewardVideoWatch(RewardResult rewardResult) {
        // Sent through the app broadcast manager. Receivers get the RewardResult, which is null
        // when no reward fired, and the completion flag.
        Intent intent = new Intent("action_reward_video_watch_complete");
        intent.putExtra("key_reward_video_watch_result", rewardResult);
        intent.putExtra("key_reward_video_watch_complete", isWatchRewardVideoComplete);
        AppBroadcastManager.sendBroadcast(intent);
    }

    /**
     * - 是否不允许观看激励视频（受限的VIP或声音卡用户）
     *
     * @return true -不允许，false-允许
     */
    private boolean isNotCanWatch() {
        // True only when the material forbids members from watching and the user is VIP or holds a
        // sound card. With no material model it is false, so everyone may watch.
        return isLimitVipOrSoundUserNotWatch()
                && (UserInfoRepository.instance().isVip() || UserInfoRepository.instance().getIsSound());
    }

    /**
     * - 激励视频场景类型
     *
     * @return -
     */
    private RewardVideoSceneType getRewardVideoSceneType() {
        // Null when the extra is missing, which makes setData close the screen immediately.
        return (RewardVideoSceneType) getIntent().getSerializableExtra("key_reward_video_scene_type");
    }

    /**
     * - 是否支持激励连播功能
     *
     * @return true -支持，false -不支持
     */
    private boolean isCanRewardVideoPlayAgain() {
        // Defaults to false when the extra is absent. The value decides both the ad-show path and
        // the finishAction close rule.
        return getIntent().getBooleanExtra("key_reward_is_can_play_again", false);
    }

    /**
     * - 预加载数据是否过期
     *
     * @return true -过期，false -未过期
     */
    private boolean isPrepareExpired() {
        // A missing material model counts as not expired.
        AdModuleService.RewardMaterialModel model = getRewardVideoRewardMaterial();
        if (model == null) {
            return false;
        }
        return model.isPrepareExpired;
    }

    /**
     * - 当前广告文案及逻辑数据模型
     *
     * @return
     */
    private AdModuleService.RewardMaterialModel getRewardVideoRewardMaterial() {
        // Every material-driven check goes through this method. A missing Intent or extra returns
        // null, and each caller falls back to its own default.
        final Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        return (AdModuleService.RewardMaterialModel) intent.getSerializableExtra("key_reward_material_model");
    }

    /**
     * - 是否是VIP或声音卡用户不能观看
     *
     * @return
     */
    private boolean isLimitVipOrSoundUserNotWatch() {
        AdModuleService.RewardMaterialModel model = getRewardVideoRewardMaterial();
        if (model == null) {
            return false;
        }
        return model.isLimitVipOrSoundUserNotWatch;
    }

    /**
     * - 当前激励视频入口文案数据决定，是否需要激励视频开始观看前显示弹窗
     */
    private boolean isNeedShowConfirmDialog() {
        AdModuleService.RewardMaterialModel model = getRewardVideoRewardMaterial();
        if (model == null) {
            return false;
        }
        return model.isNeedShowConfirmDialog;
    }

    /**
     * - 激励视频 adId
     *
     * @return
     */
    private String getRewardVideoAdId() {
        // Returns an empty string without an Intent, or null without the extra; goRewardVideo
        // rejects both.
        final Intent intent = getIntent();
        if (intent == null) {
            return "";
        }
        return intent.getStringExtra("key_reward_video_ad_id");
    }

    /**
     * - Activity 是否已经销毁
     *
     * @param activity Activity
     * @return true -已经
     */
    private boolean isActivityDestroyed(Activity activity) {
        if (activity == null) {
            return true;
        }
        // A finishing activity counts as destroyed, so no dialog is shown once finish() has
        // started.
        return activity.isDestroyed() || activity.isFinishing();
    }

    private String getUserId_2() {
        // Converts the repository's user id to a string. It is passed to every controller call, to
        // the ad params and to the ad map.
        return String.valueOf(UserInfoRepository.instance().getUserId());
    }

    private Activity getActivity() {
        return this;
    }
}
