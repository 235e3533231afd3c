/*
 * Shows a bottom-sheet detail card for one music item and lets the user apply it, open a share
 * dialog, or go through a membership or ad route when the item is locked. setArguments copies the
 * Bundle values into fields, then initView renders them and pauses the music service, remembering
 * whether it was playing, and setListener wires the buttons. The host drives the rest through
 * setPlayStatus, requestFloatAD and the OprCallBack. isLock is the shared state between the use
 * button, requestFloatAD and onResume. onDestroy resumes playback if it was paused here and stops
 * the cover zoom.
 */
package com.zenvitor.xinchao.selectmusicmodule.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.bean.ButtonFloatAD;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ButtonFloatADUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.view.ClipRoundCornerView;
import com.fenroren.commonlib.view.ExpandableTextView;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.WrapSlidingDrawer;
import com.fenroren.commonlib.view.tag.LocalTagUtils;
import com.fenroren.commonlib.view.tag.TagInfo;
import com.fenroren.commonlib.view.tag.TagTextView;
import com.fenroren.commonlib.view.tag.TagUtils;
import com.zenvitor.xinchao.selectmusicmodule.R;
import com.zenvitor.xinchao.selectmusicmodule.dialog.IdolShareDialog;
import com.zenvitor.xinchao.selectmusicmodule.model.AlarmStarMusicShareModel;
import com.kris520.apngdrawable.ApngDrawable;
import com.kris520.apngdrawable.ApngImageLoadingListener;
import com.kris520.apngdrawable.ApngLoader;
import com.kris520.apngdrawable.ApngPlayListener;
import com.zentador.libcomusic.common.CoMusicServiceConnection;

/**
 * @Description:音乐描述窗口
 */
public class MusicDetailBottomDialog extends CoBaseDialog {

    private String img, name, desc, label, useNum, idolJson, labelColor, tagInfoJson;
    private int img_res, module;
    private boolean isSelect, needcoin, showAllText, mCanExpandable, darkMode;
    /**
     * isLock is not read from the arguments; only requestFloatAD sets it and only onResume clears
     * it, once the user is a member. isRestorePlay holds the playback state captured in initView,
     * so onDestroy can resume the music.
     */
    private boolean isLock, isRestorePlay;//用来标记是否是试用音乐
    private WrapSlidingDrawer slidingDrawer;
    private TextView nameTextView, useNumTextView, introTextView, labelTextView,
            sureTextView;
    private ExpandableTextView expandableTextView;
    private IconTextView lockIconTextView;
    private TagTextView iconTextView;
    private ImageView imageView, mOprImageView;
    private LottieAnimationView lottieAnimationView;
    private ClipRoundCornerView clipRoundCornerView;
    /**
     * Created lazily by startMove and reused on later calls; cancelled in onDestroy.
     */
    private ValueAnimator moveValueAnimator;
    //拖拽视图
    private RoundCornerRelativeLayout dragRoundCornerRelativeLayout, useRoundCornerRelativeLayout,
            labelRoundCornerRelativeLayout, shareRoundCornerRelativeLayout;
    private TagInfo tagInfo;
    private OprCallBack oprCallBack;

    @Override
    public void setArguments(Bundle args) {
        // The super call runs first, so the base dialog keeps the Bundle; a null Bundle leaves
        // every field at its Java default (null, 0, false).
        super.setArguments(args);
        if (args == null) {
            return;
        }
        img = args.getString(MD_IMG);
        name = args.getString(MD_NAME);
        desc = args.getString(MD_DESC);
        label = args.getString(MD_LABEL);
        useNum = args.getString(MD_USE_NUM);
        tagInfoJson = args.getString(MD_TAG_INFO);

        // Missing int and boolean keys read as 0 and false, so an item with no MD_IS_SELECT is
        // treated as not in use.
        img_res = args.getInt(MD_IMG_RES);
        module = args.getInt(MD_MODULE);
        isSelect = args.getBoolean(MD_IS_SELECT);
        needcoin = args.getBoolean(MD_NEED_COIN);
        showAllText = args.getBoolean(MD_IDOL_SHOW_ALL_TEXT);
        mCanExpandable = args.getBoolean(MD_IDOL_CAN_EXPANDABLE);
        labelColor = args.getString(MD_LABEL_COLOR);
        idolJson = args.getString(MD_IDOL_JSON);
        darkMode = args.getBoolean(MD_IS_DARK);
    }

    @Override
    protected void initView() {
        imageView = bindID(R.id.iv_bg);
        mOprImageView = bindID(R.id.iv_operation);
        nameTextView = bindID(R.id.tv_name);
        useNumTextView = bindID(R.id.tv_use_num);
        slidingDrawer = bindID(R.id.slidingdrawer);
        expandableTextView = bindID(R.id.tv_intro);
        lottieAnimationView = bindID(R.id.lav);
        clipRoundCornerView = bindID(R.id.crcv);
        dragRoundCornerRelativeLayout = bindID(R.id.rcrl_drag);
        useRoundCornerRelativeLayout = bindID(R.id.rcrl_use);
        labelRoundCornerRelativeLayout = bindID(R.id.rcrl_label);
        shareRoundCornerRelativeLayout = bindID(R.id.rcrl_share);
        labelTextView = bindID(R.id.tv_label);
        sureTextView = bindID(R.id.tv_sure);
        iconTextView = bindID(R.id.itv_tag);
        lockIconTextView = bindID(R.id.itv_lock);
        introTextView = bindID(R.id.tv_intro2);
        // Two intro modes: a collapsing ExpandableTextView limited to three lines, or a plain
        // TextView with the full text that opens the intro link on tap.
        if (!showAllText) {
            introTextView.setVisibility(View.GONE);
            expandableTextView.setMaxLines(3);
            // The width is the screen width minus 48dp, presumably the card's horizontal padding;
            // it has to be set before setOriginalText so the three-line cut can be measured.
            expandableTextView.initWidth(ScreenUtils.getScreenWidth() - ConverUtils.dp2px(48));
            expandableTextView.setOpenSuffix("查看更多");
            expandableTextView.setOpenSuffixColor(Color.parseColor("#6D79FE"));
            expandableTextView.setCloseSuffix("");
            expandableTextView.setCanExpandable(mCanExpandable);
            if (!TextUtils.isEmpty(desc)) {
                expandableTextView.setOriginalText(desc);
            }
        } else {
            expandableTextView.setVisibility(View.GONE);
            introTextView.setText(desc);
            introTextView.setOnClickListener(v -> {
                // The share JSON is parsed again on each tap; a null model or an empty intro link
                // makes the tap do nothing.
                AlarmStarMusicShareModel shareModel = JsonConvert.parseJson(idolJson, AlarmStarMusicShareModel.class);
                if (shareModel != null && !TextUtils.isEmpty(shareModel.getIntro_link())) {
                    ARouter.getInstance().build("/web/webview")
                            .withString("webViewUrl", shareModel.getIntro_link())
                            .navigation();
                }
            });
        }
        // Dark mode halves the drag handle's opacity, from 0.2 to 0.1.
        dragRoundCornerRelativeLayout.setAlpha(darkMode ? 0.1f : 0.2f);
        // The drawer is opened programmatically here; closing it by dragging dismisses the dialog
        // through the listener in setListener.
        slidingDrawer.open();
        // A remote image URL takes priority, and the drawable resource id is used only when img is
        // null or empty.
        if (!TextUtils.isEmpty(img)) {
            ImgUtils.load(getContext(), imageView, img);
        } else {
            ImgUtils.load(getContext(), imageView, img_res);
        }
        clipRoundCornerView.setCornerRadius(12);
        clipRoundCornerView.setDrawColor(Color.parseColor(darkMode ? "#262527" : "#FFFFFF"));
        imageView.setAlpha(darkMode ? 0.9f : 1.0f);
        nameTextView.setText(name);
        useNumTextView.setText(useNum);
        if (!TextUtils.isEmpty(label)) {
            labelTextView.setVisibility(View.VISIBLE);
            labelTextView.setText(label);
            labelRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
            try {
                // Color.parseColor throws on a null or malformed labelColor; the catch keeps the
                // layout's default background while the label text still shows.
                labelRoundCornerRelativeLayout.setBgColor(Color.parseColor(labelColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            labelRoundCornerRelativeLayout.setVisibility(View.GONE);
            labelTextView.setVisibility(View.GONE);
        }
        try {
            // Any exception from parsing or from the tag setup calls is caught and only printed,
            // leaving both tag views as the layout defines them.
            tagInfo = JsonConvert.parseJson(tagInfoJson, TagInfo.class);
            // Types 9 and above go to the lock icon view through LocalTagUtils; lower types are
            // drawn from the server TagInfo with fixed styling (4 radius, 10 text size, 6 padding
            // each side).
            if (tagInfo.getType() >= 9) {//vip tag或者 限时免费tag
                lockIconTextView.setVisibility(View.VISIBLE);
                LocalTagUtils.setTagView(lockIconTextView, tagInfo.getType(), 2);
            } else {
                tagInfo.setBorder_radius(4);
                tagInfo.setTextSize(10);
                tagInfo.setLeftTextPadding(6);
                tagInfo.setRightTextPadding(6);
                TagUtils.initTagView(iconTextView, tagInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the tag block, so for a coin item viewed by a member, tag 10 overwrites
        // whatever the lock icon showed before.
        if (needcoin && UserInfoRepository.instance().isVip()) {//vip免费音乐
            lockIconTextView.setVisibility(View.VISIBLE);
            LocalTagUtils.setTagView(lockIconTextView, 10, 2);
        }
        // The button colour is the same in both states; only the text and the opacity differ. An
        // item already in use is dimmed to 0.4 (0.5 in dark mode), and the click handler ignores
        // taps on it.
        if (!isSelect) {
            sureTextView.setText("立即使用");
            useRoundCornerRelativeLayout.setBgColor(Color.parseColor("#6D79FE"));
            sureTextView.setAlpha(darkMode ? 0.9f : 1.0f);
            useRoundCornerRelativeLayout.setAlpha(darkMode ? 0.9f : 1.0f);
        } else {
            sureTextView.setText("正在使用");
            useRoundCornerRelativeLayout.setBgColor(Color.parseColor("#6D79FE"));
            sureTextView.setAlpha(darkMode ? 0.5f : 0.4f);
            useRoundCornerRelativeLayout.setAlpha(darkMode ? 0.5f : 0.4f);
        }

        // The share button and the intro link listener both depend on a non-empty idolJson;
        // without it the expandable intro has no click action.
        boolean canShare = !TextUtils.isEmpty(idolJson);
        shareRoundCornerRelativeLayout.setVisibility(canShare ? View.VISIBLE : View.GONE);
        if (canShare) {
            expandableTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AlarmStarMusicShareModel shareModel = JsonConvert.parseJson(idolJson, AlarmStarMusicShareModel.class);
                        if (shareModel != null && !TextUtils.isEmpty(shareModel.getIntro_link())) {
                            ARouter.getInstance().build("/web/webview")
                                    .withString("webViewUrl", shareModel.getIntro_link())
                                    .navigation();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // The playing state must be read before pause(), otherwise it would always read as paused
        // and onDestroy would never resume the music.
        isRestorePlay = CoMusicServiceConnection.getInstance().getPlaybackState().isPlaying();
        CoMusicServiceConnection.getInstance().getController().pause();
    }

    @Override
    protected void setListener() {
        // Every drawer close, including the drag-down gesture, ends the dialog, so the drawer and
        // the dialog never outlive each other.
        slidingDrawer.setOnDrawerCloseListener(() -> MusicDetailBottomDialog.this.dismiss());
        useRoundCornerRelativeLayout.setOnClickListener(v -> {
            if (isSelect) {
                return;
            }
            // A locked item opens the full pay screen, using GO_VIP as the request code, and keeps
            // the dialog open; onResume checks membership again when the user returns.
            if (isLock) {
                ARouter.getInstance().build("/pay/fullPayActivity").withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim).navigation((Activity) getContext(), GO_VIP);
                return;
            }
            // The dialog is dismissed before the callback, so sure() runs after the dismiss
            // request has been issued.
            MusicDetailBottomDialog.this.dismiss();
            if (oprCallBack != null) {
                oprCallBack.sure();
            }
        });
        shareRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looking up the tag first stops repeated taps from stacking several share dialogs
                // in the child fragment manager.
                if (getChildFragmentManager().findFragmentByTag(MD_IDOL_DIALOG) == null) {
                    IdolShareDialog idolShareDialog = new IdolShareDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString(MD_IMG, img);
                    bundle.putString(MD_NAME, name);
                    // The raw share JSON goes under the literal key "idol.json", not under
                    // MD_IDOL_JSON.
                    bundle.putString("idol.json", idolJson);
                    idolShareDialog.setArguments(bundle);
                    idolShareDialog.show(getChildFragmentManager(), MD_IDOL_DIALOG);
                }
            }
        });

        // Tapping outside the content closes the dialog; the empty listener below absorbs taps
        // inside the content.
        bindID(R.id.rl_root).setOnClickListener(v -> MusicDetailBottomDialog.this.dismiss());
        // 拦截内容区域点击，避免触发根布局关闭
        bindID(R.id.ll_content).setOnClickListener(v -> {

        });
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_music_detail;
    }

    /**
     * 设置动画显示
     *
     * @param status
     */
    public void setPlayStatus(int status) {
        // Status 2 hides the indicator, 0 loops the loading animation, and any other value loops
        // the playing animation and starts the cover zoom. The method touches views directly, so
        // it needs initView to have run first.
        if (status == 2) {
            lottieAnimationView.setVisibility(View.GONE);
        } else {
            lottieAnimationView.setVisibility(View.VISIBLE);
            if (status == 0) {
                lottieAnimationView.setAnimation("loading.json");
            } else {
                lottieAnimationView.setAnimation("playing.json");
                startMove();
            }
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.playAnimation();
        }
    }

    /**
     * Holds one callback; a later call replaces it, and null disables both actions.
     */
    public void setOprCallBack(OprCallBack oprCallBack) {
        this.oprCallBack = oprCallBack;
    }

    /**
     * sure() fires when the user confirms an unselected, unlocked item, after the dismiss request;
     * play() fires only from onResume, when a locked item becomes usable because the user is now a
     * member.
     */
    public interface OprCallBack {
        void sure();

        void play();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reached after returning from the pay screen or from an ad jump. The check runs only
        // while isLock is set, and clearing it first makes the unlock happen once.
        if (isLock && UserInfoRepository.instance().isVip()) {//用户已经vip了
            isLock = false;
            if (needcoin) {
                LocalTagUtils.setTagView(lockIconTextView, 10, 2);
            }
            if (oprCallBack != null) {
                oprCallBack.play();
            }
            if (!isSelect) {
                sureTextView.setText("立即使用");
                useRoundCornerRelativeLayout.setBgColor(Color.parseColor("#6D79FE"));
                sureTextView.setAlpha(darkMode ? 0.9f : 1.0f);
                useRoundCornerRelativeLayout.setAlpha(darkMode ? 0.9f : 1.0f);
            } else {
                sureTextView.setText("正在使用");
                useRoundCornerRelativeLayout.setBgColor(Color.parseColor("#6D79FE"));
                sureTextView.setAlpha(darkMode ? 0.5f : 0.4f);
                useRoundCornerRelativeLayout.setAlpha(darkMode ? 0.5f : 0.4f);
            }
            // Replaces any pay or ad listener that requestFloatAD or its ad response attached, so
            // the button now only applies the item.
            useRoundCornerRelativeLayout.setOnClickListener(v -> {
                if (isSelect) {
                    return;
                }
                MusicDetailBottomDialog.this.dismiss();
                if (oprCallBack != null) {
                    oprCallBack.sure();
                }
            });
        }
    }

    /**
     * Needs initView to have run. It locks the item, shows the gold membership button and fetches
     * an ad for the scene id in module; if the ad arrives, its listener takes over the use button.
     */
    public void requestFloatAD() {//处理vip音乐和普通用户音乐
        isLock = true;
        sureTextView.setText("开通会员可使用");
        useRoundCornerRelativeLayout.setBgColor(Color.parseColor("#E8B969"));
        sureTextView.setAlpha(darkMode ? 0.9f : 1.0f);
        useRoundCornerRelativeLayout.setAlpha(darkMode ? 0.9f : 1.0f);
        if (needcoin) {
            lockIconTextView.setVisibility(View.VISIBLE);
            LocalTagUtils.setTagView(lockIconTextView, 9, 2);
        }
        requestButtonFloatAD(module);
    }

    /**
     * The shared callback field receives the result, so each call reuses the same handlers.
     */
    private void requestButtonFloatAD(int module) {//场景位id
        //场景位ad接口
        CoHttp.api(CommonApi.class).getFloatButtonAd(module).call(callBack);
    }

    /**
     * onStart, onComplete and onCache do nothing; only a successful response changes the UI.
     */
    private CoCallBack<ButtonFloatAD> callBack = new CoCallBack<ButtonFloatAD>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(final ButtonFloatAD data) {
            // Skips the update when the response arrives before initView has bound the views,
            // or after the dialog has been detached.
            if (mOprImageView == null || getContext() == null) {
                return;
            }
            // The floating image is made visible before its image loads, with a click handler that
            // runs the same ad jump as the use button.
            mOprImageView.setVisibility(View.VISIBLE);
            mOprImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOprImageView.setVisibility(View.INVISIBLE);
                    ButtonFloatADUtils.jumpByButtonFloatAD(getContext(), data);
                    MusicDetailBottomDialog.this.dismiss();
                }
            });
            if (!TextUtils.isEmpty(data.getButton_float())) {
                // A URL ending in "png" is loaded as an animated PNG, with the listener below for
                // sizing and fallback; any other URL goes straight to Glide.
                if (data.getButton_float().endsWith("png")) {
                    ApngLoader.loadImage(data.getButton_float(), mOprImageView, apngImageLoadingListener);
                } else {
                    Glide.with(getContext()).load(data.getButton_float()).into(mOprImageView);
                }
            }
            // Replaces the pay-screen listener from setListener, so while the ad is shown a locked
            // item opens the ad target instead. onResume can still replace this listener if the
            // user becomes a member.
            useRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOprImageView.setVisibility(View.INVISIBLE);
                    ButtonFloatADUtils.jumpByButtonFloatAD(getContext(), data);
                    MusicDetailBottomDialog.this.dismiss();
                }
            });
            // Server button text wins; when it is empty, the membership prompt from requestFloatAD
            // stays.
            if (!TextUtils.isEmpty(data.getButton_text())) {
                sureTextView.setText(data.getButton_text());
            } else {
                sureTextView.setText("开通会员可使用");
            }
        }

        @Override
        public void onError(CoApiError e) {
            // On failure the button keeps the locked state and the pay-screen route from
            // setListener.
            Log.e("TAG", "onError: " + e.comsg);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onCache(ButtonFloatAD data) {
        }
    };

    private ApngImageLoadingListener apngImageLoadingListener = new ApngImageLoadingListener(new ApngPlayListener() {
        @Override
        public void onAnimationStart(ApngDrawable apngDrawable) {
            // Scales the image to a fixed 34dp height and keeps its aspect ratio. Example: at
            // density 3, 34dp is 102px; a 120x51 frame gives factor 2.0, so the view becomes
            // 240x102.
            float h = 34;
            float factor = ConverUtils.dp2px(h) * 1.0f / apngDrawable.getBaseHeight();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mOprImageView.getLayoutParams();
            lp.width = (int) (apngDrawable.getBaseWidth() * factor);
            lp.height = ConverUtils.dp2px(h);
            mOprImageView.setLayoutParams(lp);
        }

        @Override
        public void onAnimationEnd(ApngDrawable apngDrawable) {

        }

        @Override
        public void onAnimationRepeat(ApngDrawable apngDrawable) {

        }
    }) {
        @Override
        public void onLoadFailed(String imageUri, ImageView view) {
            // If APNG decoding fails, the same URI is retried with Glide, unless the dialog is
            // detached or its activity is finishing or destroyed.
            super.onLoadFailed(imageUri, view);
            if (getContext() == null) {
                return;
            }
            try {
                // The cast assumes the host context is an Activity; any ClassCastException lands
                // in the catch.
                Activity activity = (Activity) getContext();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                Glide.with(MusicDetailBottomDialog.this.getContext()).load(imageUri).into(mOprImageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void startMove() {
        if (moveValueAnimator == null) {
            // The value goes 1.0 to 2.5 and back over 10 seconds and maps to scale 1 + (f - 1) *
            // 0.05. At the peak f = 2.5, the cover grows to 1.075 times its size.
            moveValueAnimator = ValueAnimator.ofFloat(1.0f, 2.5f, 1.0f);
            moveValueAnimator.setDuration(10000);
            moveValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator value) {
                    float f = (float) value.getAnimatedValue();
                    imageView.setScaleX(1 + (f - 1) * 0.05f);
                    imageView.setScaleY(1 + (f - 1) * 0.05f);
                }
            });
            // Together with REVERSE, this makes the zoom run until cancelled in onDestroy.
            moveValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            moveValueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        }
        // Calling start() again on a running animator restarts it from the beginning instead of
        // creating a second one.
        moveValueAnimator.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resumes only if music was playing when initView paused it.
        if (isRestorePlay) {
            CoMusicServiceConnection.getInstance().getController().play();
        }
        if (moveValueAnimator != null) {
            moveValueAnimator.cancel();
        }
    }

    /**
     * Bundle keys read by setArguments; callers fill them to configure the dialog.
     */
    public static final String MD_IMG = "md.img";
    public static final String MD_NAME = "md.name";
    public static final String MD_DESC = "md.desc";
    public static final String MD_LABEL = "md.label";
    public static final String MD_USE_NUM = "md.use.num";

    public static final String MD_IMG_RES = "md.img.res";
    public static final String MD_MODULE = "md.module";
    public static final String MD_IS_SELECT = "md.is.select";
    public static final String MD_NEED_COIN = "md.need.coin";//是否需要猫饼开通vip免费音乐
    public static final String MD_LABEL_COLOR = "md.label.color";
    public static final String MD_IS_DARK = "md.is.dark";

    /**
     * Fragment tag for the share dialog, used to tell whether one is already showing.
     */
    public static final String MD_IDOL_DIALOG = "md.idol.dialog";
    public static final String MD_IDOL_SHOW_ALL_TEXT = "md.idol.show.all.text";
    public static final String MD_IDOL_CAN_EXPANDABLE = "md.idol.can.expandable";// 是否可展开
    public static final String MD_IDOL_JSON = "md.idol.json";
    public static final String MD_TAG_INFO = "md.tag.info";

    /**
     * Request code passed to the pay screen's navigation from the locked use button.
     */
    public static final int GO_VIP = 6609;

}
