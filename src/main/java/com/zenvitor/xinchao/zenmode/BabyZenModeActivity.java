/*
 * Runs a full-screen baby scene player and hands most of the work to two presenters:
 * ZenModeBabyPresenter handles play state, countdown, scene dialogs, VIP flow and usage reports,
 * and ZenModeBabyContentViewPresenter draws the current scene into rl_content and owns its volume
 * dialog. onCreate pauses the shared music controller, lets the window draw under the cutout and
 * system bars, reads the scene id and entry source from the Intent, binds views, builds both
 * presenters and then wires click listeners. Immersive state lives in each control view's tag as
 * IN_IMMERSE_STATUS or OUT_IMMERSE_STATUS, and the fade methods check and flip that tag before
 * animating. An optional guide animation with music from assets runs first and, when it ends, asks
 * the presenter to load the scene. release() runs from both finish() and onDestroy(), and
 * isReleased keeps the usage report to one.
 */
package com.zenvitor.xinchao.zenmode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.ButtonFloatAD;
import com.fenroren.commonlib.muduleservice.BabyZoneModuleService;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.ProgressLineView;
import com.example.listentogethermodule.utils.ListenTogetherManager;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.zenvitor.xinchao.zenmode.bean.ZenModeItem;
import com.zenvitor.xinchao.zenmode.dialog.SelectBabySceneFragment;
import com.zenvitor.xinchao.zenmode.presenter.ZenModeBabyContentViewPresenter;
import com.zenvitor.xinchao.zenmode.presenter.ZenModeBabyPresenter;
import com.zenvitor.xinchao.zenmode.view.CountDownRoundView;
import com.zenvitor.xinchao.zenmode.zeninterface.ZenModeAView;
import com.jaeger.library.StatusBarUtil;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.priteza.utils.ExoPlayerUtils;

import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * 宝宝闲情模式
 */
public class BabyZenModeActivity extends BaseActivity implements ZenModeAView {

    /**
     * Created in onCreate with jid; the click listeners, countdown callbacks and release() all
     * call into it, so it must exist before any of them fire.
     */
    private ZenModeBabyPresenter zenModeBabyPresenter;
    /**
     * First built with a null scene; selectScene releases it and replaces it with a new instance
     * for each chosen scene, so callers must always read the field fresh.
     */
    private ZenModeBabyContentViewPresenter zenModeContentViewPresenter;

    /**
     * Scene id from the Intent extra "id", -1 when there is no Intent or no extra; reused by
     * goScene and by the reload after the membership flow.
     */
    private int jid = -1;
    /**
     * Request code matched in onActivityResult to restore landscape and refresh scene data when
     * the membership screen returns.
     */
    public static final int REQUEST_JOIN_VIP = 1009;

    private IconTextView mPlayIconTextView;
    private IconTextView mBackIconTextView;
    private IconTextView mSceneIconTextView;
    private IconTextView mVolumeIconTextView;
    private RelativeLayout mContentRelativeLayout;
    private LinearLayout mCountDownLinearLayout;
    /**
     * Stubs for the lock and loading overlays, inflated only on first use; a ViewStub cannot be
     * inflated twice, so the inflated views are cached below.
     */
    private ViewStub mLockViewStub, mLoadViewStub;
    /**
     * Null until their stub is inflated; the null check on mLockView and mLoadView doubles as the
     * "already inflated" flag.
     */
    private View mLockView, mJoinVipButtonView, mLoadView;
    private TextView mCountDownTextView, mLoadTextView;
    private CountDownRoundView mCountDownRoundView;
    private ImageView mDefaultImageView;
    private View mContentCoverView;
    private PAGView mGuidePagView;
    /**
     * Stays null until the loading overlay is inflated, which is why setLoadingProgress,
     * setLoadingText and getLoadingProgress guard against null.
     */
    private ProgressLineView progressLineView;

    //进入沉浸的来源
    public static final String REFERER_IMMERSE_TYPE = "referer.immerse.type";
    //列表 其他
    private int referer_type = REFERER_IMMERSE_OTHER;
    /**
     * Entry-source codes read from the REFERER_IMMERSE_TYPE extra and passed to buriedZenReferer;
     * OTHER is the fallback when the extra is absent.
     */
    public static final int REFERER_IMMERSE_LIST = 4001;
    public static final int REFERER_IMMERSE_QUICK = 4002;
    public static final int REFERER_IMMERSE_OTHER = 4003;
    //进入沉浸
    public static final int IN_IMMERSE_STATUS = 30011;
    //离开沉浸
    public static final int OUT_IMMERSE_STATUS = IN_IMMERSE_STATUS + 1;

    @Override
    protected int darkTheme() {
        return com.fenroren.commonlib.R.style.FenroRenThemeDark_Z;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setTheme(darkTheme());

        // Pauses the app-wide music controller so its audio does not play over this screen's scene
        // sound.
        CoMusicServiceConnection.getInstance().getController().pause();

        // Short-edges cutout mode exists from API 28; it lets the layout extend into the display
        // cutout area along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        }

        // Sets a status bar color and then makes the bar translucent, and the layout flags below
        // let content draw behind both the status and navigation bars.
        StatusBarUtil.setColor(this, Color.parseColor("#31ABF1"), 0);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        if (getIntent() != null) {
            jid = getIntent().getIntExtra("id", -1);
            referer_type = getIntent().getIntExtra(REFERER_IMMERSE_TYPE, REFERER_IMMERSE_OTHER);
        }

        // initView must come before the presenters, because they receive mContentRelativeLayout
        // and the bottom controls as arguments.
        initView();

        zenModeBabyPresenter = new ZenModeBabyPresenter(this, jid);
        zenModeBabyPresenter.buriedZenReferer(referer_type);
        zenModeContentViewPresenter = new ZenModeBabyContentViewPresenter(mContentRelativeLayout, null, this);
        // The presenter positions the volume, play and countdown controls; it needs the views
        // already bound by initView.
        zenModeBabyPresenter.calcBottomLayoutMargin(mVolumeIconTextView, mPlayIconTextView, mCountDownLinearLayout);

        setListener();

        //关闭一起听
        ListenTogetherManager.getInstance().stopSocketTogetherByScene();
    }

    private void setListener() {
        NavigationBarUtils.isNavigationBarExist(this, (isExist, height) -> {
        });
        mGuidePagView.setOnClickListener(v -> {
        });

        // A tap anywhere on the root toggles between immersive (controls hidden) and normal state.
        findViewById(R.id.rl_root).setOnClickListener(v -> {
            zenModeBabyPresenter.changeImmerseStatus();
        });
        mBackIconTextView.setOnClickListener(v -> {
            finish();
        });
        mSceneIconTextView.setOnClickListener(v -> {
            zenModeBabyPresenter.showSceneDialog();
        });
        mPlayIconTextView.setOnClickListener(v -> {
            zenModeBabyPresenter.changePlayStatus();
        });
        mVolumeIconTextView.setOnClickListener(v -> {
            zenModeBabyPresenter.doSthWhenShowVolumeDialog();
            zenModeContentViewPresenter.showVolumeDialog();
        });
        mCountDownLinearLayout.setOnClickListener(v -> {
            // Passes the current scene's background color so the countdown dialog can match it;
            // until a scene is chosen it is the default in mCurrentSceneColor.
            zenModeBabyPresenter.showSetCountDownDialog(mCurrentSceneColor);
        });
    }

    private void initView() {
        mPlayIconTextView = findViewById(R.id.itv_play);
        mBackIconTextView = findViewById(R.id.itv_back);
        mSceneIconTextView = findViewById(R.id.itv_scene);
        mVolumeIconTextView = findViewById(R.id.itv_volume);
        mContentRelativeLayout = findViewById(R.id.rl_content);
        mCountDownLinearLayout = findViewById(R.id.ll_count_down);
        mLockViewStub = (ViewStub) findViewById(R.id.vs);
        mLoadViewStub = (ViewStub) findViewById(R.id.vs_load);
        mGuidePagView = findViewById(R.id.pag_guide);
        mGuidePagView.setScaleMode(3);
        mCountDownRoundView = findViewById(R.id.cdrv);
        mDefaultImageView = findViewById(R.id.iv_default);
        mCountDownTextView = findViewById(R.id.tv_countdown);
        mContentCoverView = findViewById(R.id.v_content_cover);

        //设置按钮tag
        mBackIconTextView.setTag(OUT_IMMERSE_STATUS);
        // Every control starts tagged OUT_IMMERSE_STATUS; without a tag, getTag() returns null and
        // the (int) casts in getImmerseStatus and the tag helpers would throw
        // NullPointerException.
        mPlayIconTextView.setTag(OUT_IMMERSE_STATUS);
        mSceneIconTextView.setTag(OUT_IMMERSE_STATUS);
        mVolumeIconTextView.setTag(OUT_IMMERSE_STATUS);
        mCountDownLinearLayout.setTag(OUT_IMMERSE_STATUS);
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_baby_zenmode;
    }

    @Override
    public void reloadZenModeList() {

    }

    @Override
    public void finishLoadScene() {

    }

    @Override
    public void goOutGuideView() {

    }

    @Override
    public boolean isShowGuideView() {
        return false;
    }

    @Override
    public void goOutImmerse(boolean autoHide) {
        // Lets the presenter decide when to show the controls, with autoHide passed through
        // unchanged.
        zenModeBabyPresenter.goOutImmerse(autoHide);
    }

    @Override
    public void goOutImmerse() {
        // The && chain short-circuits: if the back icon is already OUT, no other view is checked
        // or retagged and nothing animates, so the back icon's tag gates the whole group.
        if (setViewBigTag(mBackIconTextView) && setViewBigTag(mPlayIconTextView) &&
                setViewBigTag(mVolumeIconTextView) && setViewBigTag(mSceneIconTextView)) {


            // No duration is set, so the ValueAnimator default applies; the fade runs from alpha 0
            // to 1.
            ValueAnimator va = ValueAnimator.ofFloat(0, 1);
            // The play group is dimmed by setPlayGroupAlpha(0.4f), giving 0.4 * 10 = 4, so
            // showPlay is false and the dimmed play and volume icons keep their alpha instead of
            // fading to full.
            boolean showPlay = mPlayIconTextView.getAlpha() * 10 != 4;
            va.addUpdateListener((animation) -> {
                Float value = (Float) animation.getAnimatedValue();

                mBackIconTextView.setAlpha(value);
                mSceneIconTextView.setAlpha(value);
                if (showPlay) {
                    mPlayIconTextView.setAlpha(value);
                    mVolumeIconTextView.setAlpha(value);
                }
            });
            va.start();

            mBackIconTextView.setVisibility(View.VISIBLE);
            mPlayIconTextView.setVisibility(View.VISIBLE);
            mSceneIconTextView.setVisibility(View.VISIBLE);
            mVolumeIconTextView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void startFloatAnim() {

    }

    @Override
    public void onlyPlayAnim() {

    }

    @Override
    public void onlyPauseAnim() {

    }

    @Override
    public void goInImmerse() {
        // Same short-circuit as goOutImmerse: if the back icon is already IN, no view changes
        // state and no fade starts.
        if (setViewSmallTag(mBackIconTextView) && setViewSmallTag(mPlayIconTextView) &&
                setViewSmallTag(mVolumeIconTextView) && setViewSmallTag(mSceneIconTextView)) {
            // Reads the dim state before the fade starts; once play alpha is animating, the 0.4
            // check would no longer match.
            boolean showPlay = mPlayIconTextView.getAlpha() * 10 != 4;
            ValueAnimator va = ValueAnimator.ofFloat(1, 0);
            va.addUpdateListener((animation) -> {
                Float value = (Float) animation.getAnimatedValue();
                mBackIconTextView.setAlpha(value);
                mSceneIconTextView.setAlpha(value);
                if (showPlay) {
                    mPlayIconTextView.setAlpha(value);
                    mVolumeIconTextView.setAlpha(value);
                }
            });
            va.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // goOutImmerse may have run during the fade and retagged the views OUT; in
                    // that case they stay visible instead of being hidden at the end.
                    if (getImmerseStatus() != IN_IMMERSE_STATUS) {
                        return;
                    }
                    mBackIconTextView.setVisibility(View.GONE);
                    mPlayIconTextView.setVisibility(View.GONE);
                    mSceneIconTextView.setVisibility(View.GONE);
                    mVolumeIconTextView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            va.start();
        }
    }

    @Override
    public int getImmerseStatus() {
        // Uses the back icon's tag as the state for the whole control group, since goInImmerse and
        // goOutImmerse retag it first.
        return (int) mBackIconTextView.getTag();
    }

    @Override
    public FragmentManager getZenSupportFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Default tint for the countdown dialog until selectScene replaces it with the scene's
     * background color.
     */
    private String mCurrentSceneColor = "#66B9B9B9";

    @Override
    public void selectScene(ZenModeItem data) {
        mCurrentSceneColor = data.getColor_bg();
        // Reports usage time and theme name for the outgoing scene before its presenter is
        // released, because the new presenter starts from zero.
        if (zenModeContentViewPresenter != null) {
            zenModeBabyPresenter.buriedUseZenTheme(zenModeContentViewPresenter.getUseMinute(),
                    zenModeContentViewPresenter.getThemeName());
            zenModeContentViewPresenter.release();
        }

        setDefaultBg(data.getBg_img());
        // Hides the content area while the new scene presenter is built; the background image
        // loaded above shows in its place.
        changeContentViewStatus(View.INVISIBLE);
        zenModeContentViewPresenter = new ZenModeBabyContentViewPresenter(mContentRelativeLayout, data, this);
        // Starts the new scene in play state without the transition animation.
        change2Play(false);
        zenModeBabyPresenter.saveSelectSceneData(data.getName(), data.getId());
        zenModeBabyPresenter.buriedZenThemeFeature("切换场景");

        // Looks up an optional module service by its route; when it is null the header update is
        // skipped, otherwise it is told the new scene id.
        BabyZoneModuleService service = (BabyZoneModuleService) ARouter.getInstance()
                .build("/baby_zone/module").navigation();
        if (service != null) {
            service.callBabyZoneHeaderZenModeInfoUpdate(data.getId());
        }
    }

    @Override
    public void startDateCountDown() {

    }

    @Override
    public void closeCountDown() {

    }

    @Override
    public void startCountDownTimer(long countDownTime) {

    }

    @Override
    public void showToastTip(String text) {
        ToastUtils.showCenterMsg(text);
    }

    @Override
    public void hideGuideView() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mGuidePagView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        alphaAnimation.setDuration(1000);
        mGuidePagView.startAnimation(alphaAnimation);

        // Stops and releases the guide music together with the fade-out; release() later checks
        // only for null before releasing again.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.stop();
            simpleExoPlayer.release();
        }
    }

    @Override
    public CoLifeCycle getCoLifeCycle() {
        return this;
    }

    @Override
    public void startGuideViewAnim() {
        playGuideMusic();
        // On the guide's end the view is hidden, the presenter loads scene jid, and hideGuideView
        // stops the guide music.
        mGuidePagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView pagView) {

            }

            @Override
            public void onAnimationEnd(PAGView pagView) {
                if (pagView == null) {
                    return;
                }
                mGuidePagView.setVisibility(View.GONE);
                zenModeBabyPresenter.goScene(jid);
                hideGuideView();
            }

            @Override
            public void onAnimationCancel(PAGView pagView) {

            }

            @Override
            public void onAnimationRepeat(PAGView pagView) {

            }
        });

        // If the asset fails to load, the method returns before play(), so onAnimationEnd does not
        // fire and goScene is not called from here, while the music started above keeps playing.
        PAGFile pagFile = PAGFile.Load(getAssets(), "pag_baby_guide.pag");
        if (pagFile == null) {
            return;
        }
        mGuidePagView.setComposition(pagFile);
        mGuidePagView.play();
    }

    @Override
    public void setButtonFloatAD(ButtonFloatAD buttonFloatAD) {

    }

    @Override
    public void setCountDownProgress(float progress) {
        mCountDownRoundView.setProgress(progress);
    }

    @Override
    public void setCountDownText(String text) {
        mCountDownTextView.setText(text);
    }

    @Override
    public void moveTimeView2Right() {


        // Animates from 1 to 0 over 400 ms, moving the countdown view toward the right edge.
        ValueAnimator va = ValueAnimator.ofFloat(1, 0);
        va.addUpdateListener((animation) -> {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mCountDownLinearLayout.getLayoutParams();

            float value = (Float) animation.getAnimatedValue();
            // rightMargin = 36dp + (M - 36dp) * value; with 36dp = 108 px and M = 300 px, value 1
            // gives 300, 0.5 gives 204 and 0 gives 108.
            lp.rightMargin = (int) (ConverUtils.dp2px(36f) + (zenModeBabyPresenter.getCountDownViewRightMargin() - ConverUtils.dp2px(36f)) * value);
            mCountDownLinearLayout.setLayoutParams(lp);
        });
        va.setDuration(400);
        va.start();
    }

    @Override
    public void moveTimeView2Left() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mCountDownLinearLayout.getLayoutParams();

        // Already at the full margin M, so there is nothing to animate; otherwise the same formula
        // runs from value 0 to 1, taking the margin from 36dp back to M.
        if (lp.rightMargin == zenModeBabyPresenter.getCountDownViewRightMargin()) {
            return;
        }

        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.addUpdateListener((animation) -> {
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) mCountDownLinearLayout.getLayoutParams();

            float value = (Float) animation.getAnimatedValue();
            lp2.rightMargin = (int) (ConverUtils.dp2px(36f) + (zenModeBabyPresenter.getCountDownViewRightMargin() - ConverUtils.dp2px(36f)) * value);
            mCountDownLinearLayout.setLayoutParams(lp2);
        });
        va.setDuration(400);
        va.start();
    }

    @Override
    public void setCountDownTime(long ms) {
    }

    @Override
    public void setCountDownLogoMargin() {
    }

    @Override
    public void scaleTimeView2Small() {
        // Fades alpha from 1 to 0 rather than scaling, and does so only when the view actually
        // changes from OUT to IN.
        if (setViewSmallTag(mCountDownLinearLayout)) {
            ValueAnimator va = ValueAnimator.ofFloat(1, 0);
            va.addUpdateListener((animation) -> {
                float value = (Float) animation.getAnimatedValue();
                mCountDownLinearLayout.setAlpha(value);
            });
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Rechecks the tag at the end so that a scaleTimeView2Big call during the fade
                    // keeps the view visible.
                    if ((int) mCountDownLinearLayout.getTag() == IN_IMMERSE_STATUS) {
                        mCountDownLinearLayout.setVisibility(View.GONE);
                    }
                }
            });
            va.start();
        }
    }

    @Override
    public void scaleTimeView2Big() {
        if (setViewBigTag(mCountDownLinearLayout)) {
            ValueAnimator va = ValueAnimator.ofFloat(0, 1);
            va.addUpdateListener((animation) -> {
                float value = (Float) animation.getAnimatedValue();
                mCountDownLinearLayout.setAlpha(value);
            });
            va.start();
            // The view is already VISIBLE from setViewBigTag; alpha starts at 0 from the animator,
            // so the fade-in is what is seen.
            mCountDownLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 将视图标记为进入沉浸状态，已处于该状态时返回 false
     */
    private boolean setViewSmallTag(View countDownView) {
        // Returns true only on a real OUT to IN change, which lets callers start one fade per
        // change; a view with no tag would throw on the cast.
        if (countDownView == null) {
            return false;
        }
        if ((int) countDownView.getTag() == IN_IMMERSE_STATUS) {
            return false;
        }

        // Cancels only a view Animation such as an AlphaAnimation; ValueAnimators started in this
        // class are not attached to the view and keep running, which is why their end listeners
        // recheck the tag.
        cancelViewAnim(countDownView);
        countDownView.setTag(IN_IMMERSE_STATUS);
        return true;
    }


    /**
     * 将视图显示并标记为离开沉浸状态，已处于该状态时返回 false
     */
    private boolean setViewBigTag(View countDownView) {
        if (countDownView == null) {
            return false;
        }

        // Mirror of setViewSmallTag: returns true only on an IN to OUT change, and makes the view
        // visible before the fade-in starts.
        if ((int) countDownView.getTag() == OUT_IMMERSE_STATUS) {
            return false;
        }

        cancelViewAnim(countDownView);
        countDownView.setVisibility(View.VISIBLE);
        countDownView.setTag(OUT_IMMERSE_STATUS);
        return true;
    }

    private void cancelViewAnim(View countDownView) {
        if (countDownView.getAnimation() != null) {
            countDownView.getAnimation().cancel();
        }
    }

    @Override
    public String getPlayStatus() {
        // The play button's icon text doubles as the play or pause state that the presenter reads
        // back.
        return mPlayIconTextView.getText().toString();
    }

    @Override
    public void setPlayStatus(String text) {
        mPlayIconTextView.setIconText(text);
    }

    @Override
    public void setContentCoverStatus(int visibility) {
        mContentCoverView.setVisibility(visibility);
    }

    @Override
    public void play() {
        zenModeContentViewPresenter.play();
    }

    @Override
    public void pause() {
        zenModeContentViewPresenter.pause();
    }

    @Override
    public void setPlayGroupAlpha(float alpha) {
        mPlayIconTextView.setAlpha(alpha);
        mVolumeIconTextView.setAlpha(alpha);
    }

    @Override
    public int getPlayGroupAlpha() {
        // Returns alpha scaled by 10 and truncated, so full alpha gives 10 and the dimmed 0.4
        // gives 4.
        return (int) (mPlayIconTextView.getAlpha() * 10);
    }

    @Override
    public void countDownFinish() {
        // When the countdown ends, the time view returns to its full margin; if the controls are
        // hidden (immersed) it also fades out, and then playback pauses.
        moveTimeView2Left();
        if (mPlayIconTextView.getVisibility() == View.GONE) {
            scaleTimeView2Small();
        }
        zenModeBabyPresenter.chang2Pause();
    }

    @Override
    public boolean canShowLandscapeClock() {
        return false;
    }

    @Override
    public void change2DateCountDown() {

    }

    @Override
    public void releaseCountDownView() {

    }

    @Override
    public void setDateStr(String dateStr) {

    }

    @Override
    public void changeLandscapeCountDownViewStatus(int visibility) {

    }

    @Override
    public void changeJoinVipViewStatus(int visibility) {
        // Inflated once; the join button is centered and its click forces portrait before starting
        // the membership flow, and onActivityResult switches back to landscape.
        if (mLockView == null) {
            mLockView = mLockViewStub.inflate();
            mJoinVipButtonView = mLockView.findViewById(R.id.rl_lock_button);
            ((TextView) (mLockView.findViewById(R.id.tv_join_title))).setText("开会员免费解锁动画");
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mJoinVipButtonView.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            mJoinVipButtonView.setLayoutParams(lp);
            mJoinVipButtonView.setOnClickListener((v) -> {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                zenModeBabyPresenter.joinVip(this, "开通会员卡", 1);
            });
        }
        mLockView.setVisibility(visibility);
    }

    @Override
    public boolean canShowListenTogetherDialog() {
        return false;
    }

    @Override
    public void changeLoadingViewStatus(int visibility) {
        if (mLoadView == null) {
            mLoadView = mLoadViewStub.inflate();
            mLoadTextView = mLoadView.findViewById(R.id.tv_load_text);
            progressLineView = mLoadView.findViewById(R.id.plv);
            progressLineView.setProgress(0);
            progressLineView.setProgressColor(Color.parseColor("#ffffff"));
        }
        // hideLoadingView only fades alpha to 0 without changing visibility, so alpha is reset
        // here or a shown overlay could stay invisible.
        mLoadView.setAlpha(1);
        mLoadView.setVisibility(visibility);
    }

    @Override
    public void changeContentViewStatus(int visibility) {
        mContentRelativeLayout.setVisibility(visibility);
    }

    @Override
    public void setLoadingProgress(float progress) {
        if (progressLineView != null) {
            progressLineView.setProgress(progress);
        }
    }

    @Override
    public void setLoadingText(String text) {
        if (mLoadTextView != null) {
            mLoadTextView.setText(text);
        }
    }

    @Override
    public float getLoadingProgress() {
        if (progressLineView == null) {
            return 0;
        }
        return progressLineView.getProgress();
    }

    @Override
    public void setDefaultBg(String bgImgUrl) {
        // Glide rejects loads for a destroyed activity, so the load is skipped once the activity
        // is gone.
        if (isDestroyed()) {
            return;
        }
        RequestBuilder<Drawable> builder = Glide.with(BabyZenModeActivity.this)
                .load(bgImgUrl)
                .centerCrop();
        builder.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                mDefaultImageView.setImageDrawable(resource);
                // Refreshes the scene picker if it is showing, found by its fragment tag, so it
                // reflects the new background.
                SelectBabySceneFragment selectBabySceneFragment =
                        (SelectBabySceneFragment) getSupportFragmentManager().findFragmentByTag("select.baby.scene");
                if (selectBabySceneFragment != null) {
                    selectBabySceneFragment.update();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    public void change2Play(boolean hasAnim) {
        zenModeBabyPresenter.change2Play(hasAnim);
    }

    @Override
    public void change2Pause() {
        zenModeBabyPresenter.change2Pause();
    }

    @Override
    public void pauseCountDownTimer() {
        zenModeBabyPresenter.pauseBabyCountDown();
    }

    @Override
    public void resumeCountDownTimer() {
        zenModeBabyPresenter.resumeBabyCountDown();
    }

    @Override
    public void hideLoadingView() {
        if (mLoadView == null) {
            return;
        }
        // Fades the overlay out over 300 ms but leaves it VISIBLE; the next
        // changeLoadingViewStatus restores alpha.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mLoadView, "alpha", 1.0f, 0.0f);
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public void dismissAllDialog() {
        zenModeContentViewPresenter.dismissAllDialog();
        zenModeBabyPresenter.dismissAllDialog();
    }

    @Override
    public Window getZenWindow() {
        return getWindow();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_JOIN_VIP) {
            //刷新开放列表
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (UserInfoRepository.instance().getIsBaby() || UserInfoRepository.instance().isVip()) {
                zenModeBabyPresenter.getBabySceneData(jid, 0);
            }
        }
    }

    @Override
    public void setLandscapeLayoutStatus(int visibility) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // finish() has usually called release() already; this second call skips the usage report
        // because isReleased is set.
        release();
    }

    @Override
    public int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    private boolean isReleased;

    /**
     * Can run twice, from finish and from onDestroy; only the usage report is guarded, while
     * animation cancels and presenter and player releases run both times.
     */
    private void release() {
        cancelViewAnim(mPlayIconTextView);
        cancelViewAnim(mVolumeIconTextView);
        cancelViewAnim(mSceneIconTextView);
        cancelViewAnim(mBackIconTextView);

        if (zenModeBabyPresenter != null) {
            if (!isReleased) {
                zenModeBabyPresenter.buriedUseZenTheme(zenModeContentViewPresenter.getUseMinute(),
                        zenModeContentViewPresenter.getThemeName());
            }
            zenModeBabyPresenter.release();
        }
        if (zenModeContentViewPresenter != null) {
            zenModeContentViewPresenter.release();
        }

        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
        }
        isReleased = true;
    }

    private ExoPlayer simpleExoPlayer;

    private void playGuideMusic() {
        simpleExoPlayer = ExoPlayerUtils.initPlayer(this, 1, null);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, ""), bandwidthMeter);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).
                createMediaSource(MediaItem.fromUri("asset:///music_baby_guide.m4a"));
        simpleExoPlayer.prepare(mediaSource);
        simpleExoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void finish() {
        // Every exit through finish, including the back icon and back press, releases the
        // presenters and player before onDestroy runs.
        super.finish();
        release();
    }
}
