/*
 * Service contract for the ad module, looked up through ARouter as an IProvider. It covers playing
 * reward videos in several scenes, and fetching, choosing and showing flow ads. The nested Key
 * class holds string keys for reward-video parameters. RewardMaterialModel bundles the tip texts
 * and the confirm-dialog texts used around a reward video. Because it implements Serializable, it
 * can be put into an Intent or a Bundle.
 */
package com.fenroren.commonlib.muduleservice;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenroren.commonlib.ad.ADBannerListener;
import com.fenroren.commonlib.ad.flowad.FlowADDataCallback;
import com.fenroren.commonlib.ad.flowad.FlowAdParams;
import com.fenroren.commonlib.ad.flowad.model.FlowAdData;
import com.fenroren.commonlib.ad.flowad.widget.IFlowAdItemView;
import com.fenroren.commonlib.service.ResultCallback;

import java.io.Serializable;

/**
 * 类描述：广告模块服务接口
 *
 */
public interface AdModuleService extends IProvider {

    /**
     * Constant keys for reward-video parameters; code that reads the values must use the same
     * constants, since a mismatched key finds no value.
     */
    class Key {

        public static final String KEY_REWARD_VIDEO_AD_ID = "key_reward_video_ad_id";
        public static final String KEY_REWARD_VIDEO_SCENE_TYPE = "key_reward_video_scene_type";
        public static final String KEY_REWARD_IS_CAN_PLAY_AGAIN = "key_reward_is_can_play_again";
        public static final String KEY_REWARD_MATERIAL_MODEL = "key_reward_material_model";

    }

    /**
     * 激励视频文案展示model
     */
    class RewardMaterialModel implements Serializable {
        /**
         * A fixed serialVersionUID keeps serialized instances compatible across field changes;
         * change it only when compatibility should be broken.
         */
        private static final long serialVersionUID = 7634306232104426602L;
        /**
         * These four tip texts are the only texts the short constructor sets.
         */
        public String rewardTriggerTip;
        public String rewardTriggerPlayAgainTip;
        public String noWatchCompleteTip;
        public String noAdReturnTip;

        /**
         * Set by the constructors according to the overload used: false for the four-text form and
         * true for the eight-text form. It can be changed afterwards through
         * setNeedShowConfirmDialog.
         */
        public boolean isNeedShowConfirmDialog;
        public String confirmDialogTitle;
        public String confirmDialogContent;
        public String sureBtnText;
        public String cancelBtnText;

        /**
         * Both flags start false, since no constructor sets them; they change only through their
         * chained setters.
         */
        public boolean isLimitVipOrSoundUserNotWatch;
        public boolean isPrepareExpired;

        /**
         * Builds a model without dialog texts; the title, content and button texts stay null.
         */
        public RewardMaterialModel(String rewardTriggerTip, String rewardTriggerPlayAgainTip, String noWatchCompleteTip, String noAdReturnTip) {
            this.rewardTriggerTip = rewardTriggerTip;
            this.rewardTriggerPlayAgainTip = rewardTriggerPlayAgainTip;
            this.noWatchCompleteTip = noWatchCompleteTip;
            this.noAdReturnTip = noAdReturnTip;
            // Written out although false is the field default, so it is plain that this overload
            // never asks for the dialog.
            this.isNeedShowConfirmDialog = false;
        }

        /**
         * Builds a model with confirm-dialog texts and turns the dialog on; the two other flags
         * stay false.
         */
        public RewardMaterialModel(String rewardTriggerTip,
                                   String rewardTriggerPlayAgainTip,
                                   String noWatchCompleteTip,
                                   String noAdReturnTip,
                                   String confirmDialogTitle,
                                   String confirmDialogContent,
                                   String sureBtnText,
                                   String cancelBtnText) {
            this.rewardTriggerTip = rewardTriggerTip;
            this.rewardTriggerPlayAgainTip = rewardTriggerPlayAgainTip;
            this.noWatchCompleteTip = noWatchCompleteTip;
            this.noAdReturnTip = noAdReturnTip;
            this.confirmDialogTitle = confirmDialogTitle;
            this.confirmDialogContent = confirmDialogContent;
            this.sureBtnText = sureBtnText;
            this.cancelBtnText = cancelBtnText;
            this.isNeedShowConfirmDialog = true;
        }

        /**
         * Each setter returns this, so calls chain, e.g. new RewardMaterialModel(a, b, c,
         * d).setPrepareExpired(true).setLimitVipOrSoundUserNotWatch(true).
         */
        public RewardMaterialModel setLimitVipOrSoundUserNotWatch(boolean limitVipOrSoundUserNotWatch) {
            isLimitVipOrSoundUserNotWatch = limitVipOrSoundUserNotWatch;
            return this;
        }

        /**
         * This setter can turn the dialog on for a model built with the four-text constructor,
         * whose title, content and button texts are still null.
         */
        public RewardMaterialModel setNeedShowConfirmDialog(boolean needShowConfirmDialog) {
            isNeedShowConfirmDialog = needShowConfirmDialog;
            return this;
        }

        public RewardMaterialModel setPrepareExpired(boolean prepareExpired) {
            isPrepareExpired = prepareExpired;
            return this;
        }

    }

    /**
     * 试听场景下播放激励视频
     *
     * @param sceneType 场景文案类型
     */
    void goRewardVideoByAudition(String sceneType);

    /**
     * 是否可以播放激励视频获取试听
     *
     * @return true：可以播放激励视频获取试听 false：不可以播放激励视频获取试听
     */
    boolean isCanWatchRewardVideoByAudition();

    /**
     * 试听场景下播放激励视频
     *
     * @param sceneType     场景文案类型
     * @param canPlayAgain  是否可以重复看广告
     * @param isPlayPause   是否需要暂停功能的试听广告
     * @param limitOrNoUser 是否是无音频或限免听触发
     * @param callback      回调
     */
    void goRewardVideoByAudition(String sceneType,
                                 boolean canPlayAgain,
                                 boolean isPlayPause,
                                 boolean limitOrNoUser,
                                 ResultCallback<Boolean> callback);

    /**
     * 跳转码场景下播放激励视频
     *
     * @param sceneType 场景文案类型
     */
    void goRewardVideoByCodeJump(String sceneType);

    /**
     * 跳转码场景下播放激励视频
     *
     * @param sceneType    场景文案类型
     * @param canPlayAgain 是否可以重复看广告
     * @param callback     回调
     */
    void goRewardVideoByCodeJump(String sceneType,
                                 boolean canPlayAgain,
                                 ResultCallback<Boolean> callback);

    /**
     * 睡眠挑战场景下播放激励视频
     *
     * @param sceneType  场景文案类型
     * @param actionType 行为类型
     * @param tip        提示语
     * @param callback   回调
     */
    void goRewardVideoBySleepChallenge(String sceneType,
                                       String actionType,
                                       String tip,
                                       ResultCallback<Boolean> callback);

    /**
     * 播放流量广告
     *
     * @param activity  上下文
     * @param viewGroup 父布局
     * @param data      数据
     * @param listener  回调
     */
    void showFlowAd(Activity activity,
                    IFlowAdItemView viewGroup,
                    FlowAdData data,
                    ADBannerListener listener);

    /**
     * 获取需要的流量广告播放的广告位id
     *
     * @param adDataType 数量 类型 {@link com.fenroren.commonlib.ad.flowad.model.FlowAdData.FLOW_ADD_TYPE}
     * @return 广告位id
     */
    String getFlowAdSlotIdByWeight(@FlowAdData.FLOW_ADD_TYPE int adDataType, int adPlatformType);

    /**
     * 根据权重获取需要的流量广告sdk类型
     *
     * @param scheme
     * @return
     */
    int getFlowAdPlatformTypeByWeight(int scheme);

    /**
     * 获取流量广告数据列表
     *
     * @param activity
     * @param pars
     * @param flowAdDataType
     */
    void fetchFlowADDataList(final Activity activity, final
    FlowAdParams pars, @FlowAdData.FLOW_ADD_TYPE int flowAdDataType, FlowADDataCallback callback);

    /**
     * 展示清除广告弹框
     *
     * @param activity
     */
    void showClearAdDialog(Activity activity);

}
