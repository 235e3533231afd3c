/*
 * Drives an audio course detail screen: an abstract presenter that fills a DetailViewInterface
 * from a CourseBean, decides between paid and unpaid controls, offers audition and reward-video
 * entries, mirrors playback state with a spinning loading icon and builds the media list handed to
 * the player. Subclasses implement requestGoodSleepDetail and playMusic; the shared callBack
 * stores the loaded bean in mCourseBean and then runs checkPay. checkPay, checkAuth and
 * getCoMediaItems read mCourseBean without a null check, so they need a successful load first.
 */
package com.fenroren.guidegoodsleep.bean;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.bean.AuditionBean;
import com.fenroren.commonlib.bean.AuditionConfig;
import com.fenroren.commonlib.bean.MessageMetaData;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.muduleservice.AdModuleService;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.AppChannelAuditUtil;
import com.fenroren.commonlib.utils.AppCodeJumpUtils;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.AuditionHelper;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.JsonUtils;
import com.fenroren.commonlib.utils.LinkMetaHelper;
import com.fenroren.commonlib.utils.ListAdapterUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.view.tag.TagInfo;
import com.fenroren.guidegoodsleep.R;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.media.PlaybackState;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDetailBeanPresenter {
    /**
     * Intent extra key whose JSON media list is read in the constructor and parsed lazily by
     * getCoMediaItems.
     */
    private static final String LIST_JSON = "list_json";

    protected CourseBean mCourseBean;
    protected DetailViewInterface mDetailViewInterface;
    /**
     * Detail-response handler: onSuccess stores the bean and populates every section of the view,
     * and onError swaps the content for the error layout.
     */
    protected CoCallBack<CourseBean> callBack = new CoCallBack<CourseBean>() {

        @Override
        public void onStart() {
        }

        @Override
        public void onCache(CourseBean cacheData) {
        }

        @Override
        public void onSuccess(CourseBean dataBean) {
            mCourseBean = dataBean;
            // Falls back to an empty string when the bean or its category info is null; the same
            // value feeds the like-state setup and the name text.
            String category_name = mCourseBean != null && mCourseBean.getCategory_info() != null ?
                    mCourseBean.getCategory_info().getCategory_name() : "";
            // The like-state view is initialised only on the first successful load, so later
            // reloads refresh the content but not this state; nothing in this class resets the
            // flag.
            if (!isInitLikeStateView) {
                isInitLikeStateView = true;
                mDetailViewInterface.initLikeStateViewState(mCourseBean.getFunc_type(),
                        mCourseBean.getFunc_id(), mCourseBean.getMusicdesc(), category_name,
                        mCourseBean.getNeedvip(), mCourseBean.getPrice(), mCourseBean.getPrice_origin(),
                        mCourseBean.getResurl());
            }
            mDetailViewInterface.loadTopImageView(dataBean.getBg_detail());
            mDetailViewInterface.setIntroText(dataBean.getResdesc());
            if (!ListUtils.isEmpty(dataBean.getAdvice())) {
                mDetailViewInterface.setRecommendsAdapterData(dataBean.getAdvice());
            }
            mDetailViewInterface.setPayNoteText(dataBean.getBuy_notice());
            mDetailViewInterface.setTopTitleText(dataBean.getMusicdesc());
            mDetailViewInterface.setTitleText(dataBean.getMusicdesc());
            mDetailViewInterface.setNameText(category_name);
            mDetailViewInterface.setTimeText(TimeUtils.wrapDurationMinute(dataBean.getMusiclength()));
            mDetailViewInterface.setSaveImg(mCourseBean.getSave_img());
            // An is_meditation_item of 0 shows the online listener count; any other value shows
            // the learned count instead. Both are formatted through warpCount.
            if (dataBean.getIs_meditation_item() == 0) {
                mDetailViewInterface.setOnLineListenText(mDetailViewInterface.getActivity().getString(R.string.co_course_online_listen,
                        ListAdapterUtils.warpCount(dataBean.getOnline_listen())));
            } else {
                mDetailViewInterface.setOnLineListenText(mDetailViewInterface.getActivity().getString(R.string.co_course_learned,
                        ListAdapterUtils.warpCount(dataBean.getLearned())));
            }
            // Server online tags come first, then each keyword becomes a type-1 TagInfo in its
            // original order. The list is passed even when empty, so earlier tags are replaced.
            List<TagInfo> tagInfos = new ArrayList<>();
            if (ListUtils.isNotEmpty(dataBean.getOnline_tag())) {
                tagInfos.addAll(dataBean.getOnline_tag());
            }
            if (!ListUtils.isEmpty(dataBean.getKeywords())) {
                for (CourseBean.KeyWord keyWord : dataBean.getKeywords()) {
                    TagInfo tagInfo = new TagInfo();
                    tagInfo.setText_color(keyWord.getText_color());
                    tagInfo.setText(keyWord.getText());
                    tagInfo.setType(1);
                    tagInfos.add(tagInfo);
                }
            }
            mDetailViewInterface.setTagsAdapterData(tagInfos);

            // A blank buy notice hides the pay note with INVISIBLE, which keeps its space; an
            // empty advice list uses GONE, which collapses it.
            mDetailViewInterface.setPayNoteLinearLayoutVisibility(TextUtils.isEmpty(dataBean.getBuy_notice()) ? View.INVISIBLE : View.VISIBLE);
            mDetailViewInterface.setLeanAdviceLinearLayoutVisibility(ListUtils.isEmpty(dataBean.getAdvice()) ? View.GONE : View.VISIBLE);
            // The support section is touched only when match_meta exists, so without it the
            // section keeps whatever visibility it had.
            if (mCourseBean.getMatch_meta() != null) {
                mDetailViewInterface.setSupportingledgeRoundCornerRelativeLayoutVisibility(TextUtils.isEmpty(dataBean.getMatch_meta().getTitle()) ? View.GONE : View.VISIBLE);
                mDetailViewInterface.setSupportText(mCourseBean.getMatch_meta().getTitle());

                // Loads the remote icon when a URL is present; otherwise it falls back to the
                // bundled knowledge icon.
                if (!TextUtils.isEmpty(mCourseBean.getMatch_meta().getIcon())) {
                    mDetailViewInterface.loadSupportImageView(mCourseBean.getMatch_meta().getIcon());
                } else {
                    mDetailViewInterface.setSupportImageView(R.mipmap.ic_knowledge);
                }
            }
            // Re-runs the payment check on every successful load; func_id is turned into a string
            // for the audition lookup.
            checkPay(dataBean.getFunc_type(), String.valueOf(dataBean.getFunc_id()));
            // Mirror of onError: hides the error layouts and shows the bottom bar and refresh
            // content.
            mDetailViewInterface.setErrorLinearLayoutVisibility(View.GONE);
            mDetailViewInterface.setErrorRoundCornerRelativeLayoutVisibility(View.GONE);
            mDetailViewInterface.setBottomRelativeLayoutVisibility(View.VISIBLE);
            mDetailViewInterface.setBaseRefreshLayoutVisibility(View.VISIBLE);
            mDetailViewInterface.setVoiceTypeText(dataBean.getSex_label());
            // These two calls come last, so they see a fully populated view and bean.
            mDetailViewInterface.checkShowPlay();
            mDetailViewInterface.subData(mCourseBean);
        }

        @Override
        public void onError(CoApiError e) {
            // Only layouts change here; mCourseBean keeps any bean from an earlier successful
            // load.
            mDetailViewInterface.setErrorLinearLayoutVisibility(View.VISIBLE);
            mDetailViewInterface.setErrorRoundCornerRelativeLayoutVisibility(View.VISIBLE);
            mDetailViewInterface.setBottomRelativeLayoutVisibility(View.GONE);
            mDetailViewInterface.setBaseRefreshLayoutVisibility(View.GONE);
        }

        @Override
        public void onComplete() {

        }
    };
    /**
     * Activity request codes: REQUEST_JOIN_VIP is used by goJoinVip and SHOW_DIALOG by goAudition.
     */
    public static final int REQUEST_JOIN_VIP = 10001;
    public static final int SHOW_DIALOG = 10002;
    private boolean isInitLikeStateView = false;

    /**
     * Rotation of the play-status icon while loading; setPlayStatus creates a new animator only
     * when none is running.
     */
    private ObjectAnimator animator;
    private SharedPreferences sp;
    private String mListJson;

    /**
     * Captures the optional media-list JSON from the launching intent; mCourseBean stays null
     * until callBack succeeds.
     */
    public BaseDetailBeanPresenter(Intent intent, DetailViewInterface detailViewInterface) {
        mDetailViewInterface = detailViewInterface;
        sp = ContextUtils.getApp().getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE);
        mListJson = intent.getStringExtra(LIST_JSON);
    }

    public abstract void requestGoodSleepDetail();

    /**
     * Does nothing until a course with match metadata has loaded.
     */
    public void jumpSupportingledgeTarget() {
        if (mCourseBean != null && mCourseBean.getMatch_meta() != null) {
            LinkMetaHelper.jumpByLink(mCourseBean.getMatch_meta().getLink_meta(), mCourseBean.getMatch_meta().getLink());
        }
    }

    /**
     * Builds a MessageMetaData from the category jump link and the course's category id and hands
     * it to AppCodeJumpUtils. It is a no-op before the course loads or when the course has no jump
     * link.
     */
    public void jumpChapterTarget() {
        if (mCourseBean != null && mCourseBean.getCategory_jump_link() != null) {
            MessageMetaData metaData = new MessageMetaData();
            metaData.setActivity_link(mCourseBean.getCategory_jump_link().getLink());
            metaData.setCode(mCourseBean.getCategory_jump_link().getLink_meta().getCode());
            metaData.setCategory_id(mCourseBean.getCategory_id());
            AppCodeJumpUtils.jump(metaData, false);
        }
    }

    /**
     * Opens the audition route for the loaded course. A one-element PayProduct array with volume
     * 1.0 and the getModule code (8 by default) is serialised to JSON and sent along with the
     * display fields. The same func_id fills both func_id and func_ids.
     */
    public void goAudition(String text) {
        if (mCourseBean == null) {
            return;
        }
        PayProduct[] products = {
                new PayProduct(mCourseBean.getMusicdesc(), mCourseBean.getFunc_type(), mCourseBean.getFunc_id(), mCourseBean.getPrice(), mCourseBean.getPrice_origin())
        };
        products[0].setMusic_volume(1.0f);
        products[0].setModule(getModule());
        ARouter.getInstance().build("/pay/audition")
                .withString("title", mCourseBean.getMusicdesc())
                .withString("price", mCourseBean.getPrice())
                .withString("icon", mCourseBean.getResurl())
                .withString("color", "")
                .withString("sub_title", text)
                .withString("origin_price", mCourseBean.getPrice_origin())
                .withString("func_type", mCourseBean.getFunc_type() + "")
                .withString("func_id", mCourseBean.getFunc_id() + "")
                .withString("func_ids", mCourseBean.getFunc_id() + "")
                .withString("payProducts", JsonUtils.toJsonStr(products))
                .withBoolean("showAD", true)
                .navigation(mDetailViewInterface.getActivity(), SHOW_DIALOG);
    }

    public CourseBean getCourseBean() {
        return mCourseBean;
    }

    /**
     * A resultCode above 0 counts as paid: the play status shows and the pay, audition and opr
     * image views hide. Otherwise the pay bar shows, audition availability is checked, and a
     * floating ad is requested only if the opr image is currently visible. The PayProduct is built
     * from mCourseBean, while the parameters are used only for the audition check.
     */
    public void checkPay(final int func_type, final String string) {
        AudioAuthHelper.Listener listener = (resultCode, resultMessage, expireTimeList) -> {
            if (resultCode > 0) {
                //已付费
                mDetailViewInterface.setPlayStatusRoundCornerRelativeLayoutVisibility(View.VISIBLE);
                mDetailViewInterface.setPayLinearLayoutVisibility(View.GONE);
                mDetailViewInterface.setAuditionRoundCornerRelativeLayoutVisibility(View.GONE);
                mDetailViewInterface.setOprImageViewVisibility(View.INVISIBLE);
            } else {//未付费

                mDetailViewInterface.setPlayStatusRoundCornerRelativeLayoutVisibility(View.GONE);
                mDetailViewInterface.setPayLinearLayoutVisibility(View.VISIBLE);
                checkShowAuditionButton(func_type, string);
                if (mDetailViewInterface.getOprImageViewVisibility() == View.VISIBLE) {
                    mDetailViewInterface.requestButtonFloatAD(getADModule());
                }
            }
        };
        PayProduct product = new PayProduct(mCourseBean.getMusicdesc(), mCourseBean.getFunc_type(), mCourseBean.getFunc_id(), mCourseBean.getPrice(), mCourseBean.getPrice_origin());
        product.setMusic_volume(1.0f);
        AudioAuthHelper.auth(listener, product);
    }

    /**
     * Builds the same PayProduct as checkPay but leaves interpreting the result to the caller's
     * listener.
     */
    public void checkAuth(AudioAuthHelper.Listener listener) {
        PayProduct product = new PayProduct(mCourseBean.getMusicdesc(), mCourseBean.getFunc_type(), mCourseBean.getFunc_id(), mCourseBean.getPrice(), mCourseBean.getPrice_origin());
        product.setMusic_volume(1.0f);
        AudioAuthHelper.auth(listener, product);
    }

    /**
     * Runs two independent checks. The audition-audio lookup toggles the audition button and stops
     * both lottie animations when no audition exists. Separately, for any func_type other than 41,
     * the audition config (argument 2) is fetched when the ad module allows reward videos by
     * audition.
     */
    private void checkShowAuditionButton(int func_type, String string) {
        AuditionHelper.hasAuditionAudio(mDetailViewInterface.getCoLifeCycle(), func_type, string, aBoolean -> {
            mDetailViewInterface.setAuditionRoundCornerRelativeLayoutVisibility(aBoolean ? View.VISIBLE : View.GONE);
            if (!aBoolean) {
                mDetailViewInterface.cancelMusicLottieAnimation();
                mDetailViewInterface.cancelMusicIconLottieAnimation();
            }
        });
        if (mCourseBean.getFunc_type() != 41) {
            AdModuleService adModuleService = (AdModuleService) ARouter.getInstance().build("/ad/module").navigation();
            if (adModuleService.isCanWatchRewardVideoByAudition()) {
                CoHttp.api(CommonApi.class).getAuditionConfig(2)
                        .call(mDetailViewInterface.getCoLifeCycle(), new CoCallBack<AuditionConfig>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onCache(AuditionConfig cacheData) {

                            }

                            @Override
                            public void onSuccess(AuditionConfig dataBean) {
                                // Kept for goRewardVideo; it stays null until this config request
                                // succeeds.
                                ad = dataBean.getAd();
                                // On the Huawei channel, an audit state hides the try entry even
                                // when try text is present.
                                boolean hideTry = ChannelHelper.isHuawei() ? AppChannelAuditUtil.isAudit(mDetailViewInterface.getActivity()) : false;
                                if (TextUtils.isEmpty(dataBean.getTry_text()) || hideTry) {
                                    mDetailViewInterface.setMoreInfoViewVisibility(View.GONE);
                                } else {
                                    mDetailViewInterface.setMoreInfoViewVisibility(View.VISIBLE);
                                    mDetailViewInterface.setAuditionText(dataBean.getTry_text());
                                    // A positive lottie duration means the animation already
                                    // exists, so it is resumed rather than started again.
                                    if (mDetailViewInterface.getMusicLottieAnimationViewDuration() > 0) {
                                        mDetailViewInterface.resumeLottieViewStatus();
                                    } else {
                                        mDetailViewInterface.playLottieViewAnim();
                                    }
                                }
                            }

                            @Override
                            public void onError(CoApiError e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }

    /**
     * Reward-video ad from the last audition config; it is null until a config request succeeds.
     */
    private AuditionBean.Ad ad;

    /**
     * Module code used for the floating ad request; the default is 7 and subclasses may override
     * it.
     */
    public int getADModule() {
        return 7;
    }

    /**
     * A no-op unless the ad module resolves and an ad has been loaded from the audition config.
     */
    public void goRewardVideo() {
        AdModuleService adModuleService = (AdModuleService) ARouter.getInstance().build("/ad/module").navigation();
        if (adModuleService != null && ad != null) {
            adModuleService.goRewardVideoByAudition(ad.getSlot_id());
        }
    }

    public void goJoinVip() {
        ARouter.getInstance().build("/pay/fullPayActivity")
                .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                .navigation(mDetailViewInterface.getActivity(), REQUEST_JOIN_VIP);
    }

    /**
     * Converts a 1-based number string to a 0-based index: "3" gives 2. Unparsable or null input
     * falls back to 0, so the result is -1.
     */
    public int getJumpIndex(String string) {
        int i;
        try {
            i = Integer.parseInt(string);
        } catch (Exception e) {
            i = 0;
            e.printStackTrace();
        }
        i--;
        return i;
    }

    public String getJoinVipDefaultText() {
        return "开通会员可免费听";
    }

    /**
     * Applies only when a course is loaded and both func_id (via getMusicId) and func_type match.
     * State 3 shows loading, state 1 shows playing, and any other state shows the idle "tap to
     * play" look.
     */
    public void setPlayStatus(PlaybackState state, int func_id, int func_type) {
        if (getCourseBean() != null && func_id == getMusicId() && getCourseBean().getFunc_type() == func_type) {
            switch (state.getState()) {
                case 3:
                    // Returns early so repeated loading events do not restart the spin or reset
                    // the loading look.
                    if (animator != null && animator.isRunning()) {
                        return;
                    }
                    mDetailViewInterface.setPlayStatusRoundCornerRelativeLayoutAlpha(0.4f);
                    mDetailViewInterface.setPlayStatusImageView(R.mipmap.ic_music_loading);
                    mDetailViewInterface.setPlayStatusText("加载中...");

                    // 360 × 60 degrees over 60000 ms is one full turn per second; the linear
                    // interpolator and infinite restart keep the speed even.
                    animator = ObjectAnimator.ofFloat(mDetailViewInterface.getPlayStatusImageView(), "rotation", 0f, 360f * 60);
                    animator.setDuration(60000);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.setRepeatCount(ObjectAnimator.INFINITE);
                    animator.setRepeatMode(ObjectAnimator.RESTART);
                    animator.start();
                    break;
                // Playing state: resets the rotation to 0 and cancels any spin, so the stop icon
                // shows upright.
                case 1:
                    mDetailViewInterface.setPlayStatusRoundCornerRelativeLayoutAlpha(1f);
                    mDetailViewInterface.setPlayStatusImageView(R.mipmap.ic_music_stop);
                    mDetailViewInterface.setPlayStatusText("正在播放");
                    mDetailViewInterface.setPlayStatusImageViewRotation(0);
                    if (animator != null && animator.isRunning()) {
                        animator.cancel();
                    }
                    break;
                default:
                    mDetailViewInterface.setPlayStatusRoundCornerRelativeLayoutAlpha(1f);
                    mDetailViewInterface.setPlayStatusImageView(R.mipmap.ic_music_play);
                    mDetailViewInterface.setPlayStatusText("点击播放");
                    mDetailViewInterface.setPlayStatusImageViewRotation(0);
                    if (animator != null && animator.isRunning()) {
                        animator.cancel();
                    }
                    break;
            }
        } else {
            // Another item, or no course loaded: shows the idle look and stops any spin.
            mDetailViewInterface.setPlayStatusRoundCornerRelativeLayoutAlpha(1f);
            mDetailViewInterface.setPlayStatusImageView(R.mipmap.ic_music_play);
            mDetailViewInterface.setPlayStatusText("点击播放");
            mDetailViewInterface.setPlayStatusImageViewRotation(0);
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
        }
    }

    /**
     * Pausing keeps the current angle, so resumeAnim continues from it instead of restarting.
     */
    public void pauseAnim() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resumeAnim() {
        if (animator != null) {
            animator.resume();
        }
    }

    public abstract void playMusic(PlaybackState state, int func_id, int func_type);

    /**
     * The default of 0 means setPlayStatus matches only func_id 0 unless a subclass overrides
     * this.
     */
    public int getMusicId() {
        return 0;
    }

    /**
     * Cancels the animator but keeps the reference; a later loading state creates a new one.
     */
    public void release() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Module code stamped on the audition PayProduct; the default is 8.
     */
    public int getModule() {
        return 8;
    }

    public int getBottomPadding() {
        return 0;
    }

    private ArrayList<CoMediaItem> mediaItems;

    /**
     * Returns the cached list once it is non-empty. Without list JSON, it builds one item from the
     * loaded course with a single child cell, marked VIP when needvip equals 1. Otherwise it
     * parses the JSON. An empty result is rebuilt on the next call.
     */
    public ArrayList<CoMediaItem> getCoMediaItems() {
        if (!ListUtils.isEmpty(mediaItems)) {
            return mediaItems;
        }
        mediaItems = new ArrayList<>();
        if (TextUtils.isEmpty(mListJson)) {
            CoMediaItem.Builder mediaItem = new CoMediaItem.Builder();
            mediaItem.mediaId(String.valueOf(mCourseBean.getFunc_id()));
            mediaItem.funcType(mCourseBean.getFunc_type());
            mediaItem.title(mCourseBean.getMusicdesc());
            if (mCourseBean.getCategory_info() != null) {
                mediaItem.subTitle(mCourseBean.getCategory_info().getCategory_name());
            }
            mediaItem.cover(mCourseBean.getCover_bigcard());
            CellMediaItem.Builder childMedia = new CellMediaItem.Builder();
            childMedia.setId(mCourseBean.getFunc_id());
            childMedia.setType(mCourseBean.getFunc_type());
            childMedia.setTitle(mCourseBean.getMusicdesc());
            childMedia.setImg(mCourseBean.getCover_bigcard());
            childMedia.setVip(mCourseBean.getNeedvip() == 1);
            childMedia.setVolume(1.0f);
            mediaItem.addItem(childMedia.build());
            mediaItems.add(mediaItem.build());
        } else {
            mediaItems = (ArrayList<CoMediaItem>) JsonConvert.parseJsonArray(mListJson, CoMediaItem.class);
        }
        return mediaItems;
    }

    /**
     * Returns null by default; subclasses may override it.
     */
    public CoMediaItem getCoMediaItem() {
        return null;
    }
}
