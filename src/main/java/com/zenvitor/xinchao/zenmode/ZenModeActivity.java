/*
 * Runs a full-screen immersive scene screen. It reads a scene id and entry source from the
 * launching intent and builds the views. It then hands business logic to a main presenter and
 * scene content to a content presenter; both call back through the view interface this activity
 * implements. Immersion state lives as an integer tag on the control buttons: entering shrinks and
 * hides them, leaving grows them back, and the back button's tag is read as the current state.
 * Switching scenes records and releases the old content presenter and keeps portrait until the new
 * scene finishes loading. finish and onDestroy both run release.
 */
package com.zenvitor.xinchao.zenmode;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.ButtonFloatAD;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ButtonFloatADUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DialogUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.ProgressLineView;
import com.fenroren.commonlib.view.TextTipAlertDialog;
import com.example.listentogethermodule.utils.ListenTogetherManager;
import com.zenvitor.xinchao.zenmode.bean.ZenModeItem;
import com.zenvitor.xinchao.zenmode.dialog.SelectSceneFragment;
import com.zenvitor.xinchao.zenmode.presenter.ZenModeContentViewPresenter;
import com.zenvitor.xinchao.zenmode.presenter.ZenModeSimplePresenter;
import com.zenvitor.xinchao.zenmode.view.CountDownRoundView;
import com.zenvitor.xinchao.zenmode.view.ZenClockView;
import com.zenvitor.xinchao.zenmode.zeninterface.ZenModeAView;
import com.jaeger.library.StatusBarUtil;
import com.zentador.libcomusic.common.CoMusicServiceConnection;

/**
 * Most interface methods here only forward to a view or to one of the two presenters; the real
 * sequencing lives in the animation helpers, scene switching and release.
 */
public class ZenModeActivity extends BaseActivity implements ZenModeAView {

    /********************************* 状态 **********************************/
    public static final int IN_IMMERSE_STATUS = 30011;//已进入沉浸态
    /**
     * This and IN_IMMERSE_STATUS are stored as view tags. scaleSmall and scaleBig compare against
     * these tags to skip repeat animations and to decide whether a finished shrink may hide its
     * view.
     */
    public static final int OUT_IMMERSE_STATUS = 30012;//已离开沉浸态

    /**
     * Stays false until the first finishLoadScene. That first call shows the countdown; later
     * calls only reapply the running countdown time to the new scene.
     */
    private boolean hasLoadScene = false;

    /**
     * A snapshot taken in onCreate. onResume compares it with the live value to catch a membership
     * gained while the screen was in the background.
     */
    private boolean isVip = false;

    /********************************* 页面参数 **********************************/
    private int jid = -1;// 当前场景id

    /**
     * Intent extra key for the entry source. A missing extra falls back to REFERER_IMMERSE_OTHER,
     * and the value is passed to the presenter's referer tracking.
     */
    public static final String REFERER_IMMERSE_TYPE = "referer.immerse.type";
    public static final int REFERER_IMMERSE_LIST = 4001;
    public static final int REFERER_IMMERSE_QUICK = 4002;
    public static final int REFERER_IMMERSE_OTHER = 4003;
    private int referer_type = REFERER_IMMERSE_OTHER;

    /**
     * Request code that onActivityResult matches. Together with RESULT_OK it triggers a reload of
     * the scene list.
     */
    public static final int REQUEST_JOIN_VIP = 1009;

    /********************************* 页面容器 **********************************/
    private View mJoinVipView;//开通会员容器
    private View mJoinVipButtonView;//开通会员按钮容器
    private View mLoadView;//loading容器
    private TextView mDateTextView;//时间文案

    /********************************* 页面View **********************************/
    private View mCountDownLogoView;//计时器icon
    private ProgressLineView progressLineView;//loading进度条
    private ImageView mDefaultImageView;//默认封面
    private ZenClockView mZenClockView;//时钟view
    private RelativeLayout timeView;//计时器按钮
    private RelativeLayout landscape_timeView;//横屏计时器按钮
    private CountDownRoundView mCountDownRoundView;//计时器进度view
    private CountDownRoundView mLandscapeCountDownRoundView;//横屏计时器进度view
    private RelativeLayout mTopBarRelativeLayout;//toolbar容器
    private View mGuideView;//引导图容器
    private View mGuideImageView;//引导圈
    private View mGoView;//呼吸view
    private View mGoInView;//“点击进入沉浸”文字
    private IconTextView volumeView;//音量view
    private IconTextView sceneView;//场景view
    private IconTextView playView;//播放view
    private IconTextView backView;//返回
    private View mContentCoverView;//横屏兜底view
    private RelativeLayout mContentRelativeLayout;//场景内容容器
    private TextView mCountDownTextView;//计时器进度
    private View mLandscapeView;//横屏容器
    private TextView mLoadTextView;//loading文案

    /********************************* Presenter **********************************/
    private ZenModeSimplePresenter mZenModePresenter;//主业务
    private ZenModeContentViewPresenter zenModeContentViewPresenter;//场景内容业务

    /**
     * Kept so a screen rotation can dismiss the exit confirmation dialog and drop the reference.
     */
    private TextTipAlertDialog mTextTipAlertDialog;

    /**
     * The only handle to the infinite breathing animator. Without it, the animator could not be
     * stopped before it is replaced or when the screen is released.
     */
    private ValueAnimator mIntroCircleAnimator;//呼吸动画

    /**
     * 页面加载
     *
     * @param savedInstanceState 记录
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so routed fields are filled before the base class
        // starts its own setup.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setTheme(darkTheme());
        // From Android P onward, content is allowed to draw into the display cutout on the short
        // edges, so the full-screen scene is not letterboxed around a notch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // The status bar is first given a solid color, then made translucent. The top bar is
        // passed as the view to offset, so it sits below the status bar while the scene draws
        // behind it.
        StatusBarUtil.setColor(ZenModeActivity.this, Color.parseColor("#31ABF1"), 0);

        // Looked up before initView because the translucent status bar call needs it now; initView
        // looks it up again.
        mTopBarRelativeLayout = findViewById(R.id.rl_top_bar);
        StatusBarUtil.setTranslucentForImageView(ZenModeActivity.this, 0, mTopBarRelativeLayout);
        // Layout is laid out as if the status and navigation bars were absent, and the navigation
        // bar is made translucent next, so the scene fills the whole window.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (getIntent() != null) {
            // A missing id gives -1. This is passed to the main presenter as the scene to open.
            jid = getIntent().getIntExtra("id", -1);
            referer_type = getIntent().getIntExtra(REFERER_IMMERSE_TYPE, REFERER_IMMERSE_OTHER);
        }

        isVip = UserInfoRepository.instance().isVip();

        // Views must be bound first: the content presenter receives the content container, and
        // setListener attaches to these fields.
        initView();
        mZenModePresenter = new ZenModeSimplePresenter(this, jid);
        // Records where the user entered from, using the value read from the intent or the OTHER
        // default.
        mZenModePresenter.buriedZenReferer(referer_type);
        // The first content presenter gets no scene item; selectScene later replaces it with one
        // built for a chosen scene.
        zenModeContentViewPresenter = new ZenModeContentViewPresenter(mContentRelativeLayout, null, this);
        setListener();
        // Runs last, so any shared listening session is stopped once the screen is fully set up.
        checkIsListenTogether();
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_zenmode;
    }

    @Override
    protected int darkTheme() {
        return com.fenroren.commonlib.R.style.FenroRenThemeDark_Z;
    }

    @Override
    protected boolean customTheme() {
        return false;
    }

    @Override
    public CoLifeCycle getCoLifeCycle() {
        return this;
    }

    /**
     * 初始化页面View
     */
    private void initView() {
        backView = findViewById(R.id.iv_back);
        mJoinVipView = findViewById(R.id.rl_lock);
        mJoinVipButtonView = findViewById(R.id.rl_lock_button);
        mLoadView = findViewById(R.id.rl_loading);
        mCountDownLogoView = findViewById(R.id.iv_countdown_logo);
        progressLineView = findViewById(R.id.plv);
        mDefaultImageView = findViewById(R.id.iv_default);
        timeView = findViewById(R.id.rl_countdown);
        landscape_timeView = findViewById(R.id.rl_landscape_countdown);
        volumeView = findViewById(R.id.iv_volume);
        sceneView = findViewById(R.id.iv_scene);
        playView = findViewById(R.id.iv_play);
        mCountDownRoundView = findViewById(R.id.cdrv);
        mLandscapeCountDownRoundView = findViewById(R.id.cdrv_landscape);
        mTopBarRelativeLayout = findViewById(R.id.rl_top_bar);
        mGuideView = findViewById(R.id.rl_guide);
        mGuideImageView = findViewById(R.id.iv_guide);
        mGoView = findViewById(R.id.intro_circle);
        mGoInView = findViewById(R.id.ll_go_in);
        mContentCoverView = findViewById(R.id.v_content_cover);
        mCountDownTextView = findViewById(R.id.tv_countdown);
        mContentRelativeLayout = findViewById(R.id.rl_content);
        mLandscapeView = findViewById(R.id.rl_landscape);
        mDateTextView = findViewById(R.id.tv_date);
        mLoadTextView = findViewById(R.id.tv_load_text);
        mZenClockView = findViewById(R.id.clockView);

        // Seeds the immersion tags: scaleSmall and scaleBig cast the tag to int, and a missing tag
        // would throw on every call. The landscape timer view gets no tag here.
        backView.setTag(OUT_IMMERSE_STATUS);
        timeView.setTag(OUT_IMMERSE_STATUS);
        volumeView.setTag(OUT_IMMERSE_STATUS);
        sceneView.setTag(OUT_IMMERSE_STATUS);
        playView.setTag(OUT_IMMERSE_STATUS);

        // The loading bar starts empty and white. The presenter later drives it through
        // setLoadingProgress.
        progressLineView.setProgress(0);
        progressLineView.setProgressColor(Color.WHITE);

        // The join button is positioned in code: bottom-centered, 158dp above the parent's bottom
        // edge.
        RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.bottomMargin = ConverUtils.dp2px(158);
        mJoinVipButtonView.setLayoutParams(relativeLayout);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        // Taps on the root, the scene content and the landscape cover all toggle immersion through
        // the presenter.
        findViewById(R.id.rl_root).setOnClickListener(v -> {
            mZenModePresenter.changeImmerseStatus();
        });

        // An empty listener still makes the landscape container clickable, so taps on it are
        // consumed and never reach the root's immersion toggle.
        mLandscapeView.setOnClickListener(v -> {
        });

        // This default action is replaced when setButtonFloatAD supplies an ad-driven one.
        mJoinVipButtonView.setOnClickListener(v -> {
            mZenModePresenter.joinVip(ZenModeActivity.this, "开通会员", 1);
        });

        // Tapping the breathing circle dismisses the guide. The scene starts only when that
        // dismiss animation ends.
        mGoView.setOnClickListener(v -> {
            goOutGuideView();
        });
        backView.setOnClickListener(view -> {
            finish();
        });
        timeView.setOnClickListener(view -> {
            mZenModePresenter.showSetCountDownDialog();
        });
        landscape_timeView.setOnClickListener(view -> {
            mZenModePresenter.showSetCountDownDialog();
        });
        playView.setOnClickListener(view -> {
            mZenModePresenter.changePlayStatus();
        });
        sceneView.setOnClickListener(view -> {
            mZenModePresenter.showSceneDialog();
        });
        // The main presenter is told first, then the content presenter opens the volume dialog.
        volumeView.setOnClickListener(v -> {
            mZenModePresenter.doSthWhenShowVolumeDialog();
            zenModeContentViewPresenter.showVolumeDialog();
        });
        mContentRelativeLayout.setOnClickListener(view -> {
            mZenModePresenter.changeImmerseStatus();
        });
        mContentCoverView.setOnClickListener(view -> {
            mZenModePresenter.changeImmerseStatus();
        });
    }

    /**
     * 退出沉浸式
     */
    @Override
    public void goOutImmerse() {
        // Back, play, volume and scene buttons always change together, which keeps their tags in
        // step. The timer view is handled separately.
        scaleBig(backView);
        scaleBig(playView);
        scaleBig(volumeView);
        scaleBig(sceneView);
    }

    /**
     * 进入沉浸式
     */
    @Override
    public void goInImmerse() {
        scaleSmall(backView);
        scaleSmall(playView);
        scaleSmall(volumeView);
        scaleSmall(sceneView);
    }

    @Override
    public int getImmerseStatus() {
        // The back button stands in for the whole button group because goInImmerse and
        // goOutImmerse tag all four together. The result is IN_IMMERSE_STATUS or
        // OUT_IMMERSE_STATUS.
        return (int) backView.getTag();
    }

    @Override
    public FragmentManager getZenSupportFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void showToastTip(String content) {
        ToastUtils.showCenterMsg(content);
    }

    @Override
    public void onlyPlayAnim() {
        
    }

    @Override
    public void onlyPauseAnim() {
        
    }

    /**
     * 开始启动引导view运动动画
     */
    @Override
    public void startFloatAnim() {
        startIntroCircleFloatAnimator();
    }

    /**
     * 开始渐显引导动画
     */
    @Override
    public void startGuideViewAnim() {
        // The container shows at once while its ring and text fade in on staggered timers. The
        // ring fades from 300ms to 800ms and the "go in" text from 700ms to 1200ms, both using the
        // raw animated fraction as alpha.
        mGuideView.setVisibility(View.VISIBLE);
        ValueAnimator showGuideImageAnim = ValueAnimator.ofFloat(0, 1f);
        showGuideImageAnim.addUpdateListener(animation -> {
            float v = animation.getAnimatedFraction();
            mGuideImageView.setAlpha(v);
        });
        showGuideImageAnim.setDuration(500);
        showGuideImageAnim.setStartDelay(300);
        showGuideImageAnim.start();

        ValueAnimator showGoInAnim = ValueAnimator.ofFloat(0, 1f);
        showGoInAnim.addUpdateListener(animation -> {
            float v = animation.getAnimatedFraction();
            mGoInView.setAlpha(v);
        });
        showGoInAnim.setDuration(500);
        showGoInAnim.setStartDelay(700);
        showGoInAnim.start();
    }

    /**
     * 离开引导view
     */
    @Override
    public void goOutGuideView() {
        // The guide fades out while growing to 1.5 times its size, all three properties over the
        // same 500ms.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mGuideView, "alpha", 1f, 0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mGuideView, "scaleX", 1f, 1.5f);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(mGuideView, "scaleY", 1f, 1.5f);

        animatorSet.setDuration(500);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleanup happens only after the exit animation. The guide is hidden, the
                // presenter marks the first visit as done, the breathing animator and any view
                // animations are stopped, and then the scene starts playing.
                mGuideView.setVisibility(View.GONE);
                mZenModePresenter.updateNoFirstCome();
                cancelViewAnim(mGoView);
                cancelIntroCircleAnimator();
                cancelViewAnim(mGuideView);
                zenModeContentViewPresenter.startScene();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.playTogether(anim1, anim2, anim3);
        animatorSet.start();
    }

    @Override
    public void setCountDownProgress(float progress) {
        // Portrait and landscape timer rings always receive the same progress, so either layout is
        // current after rotation.
        mCountDownRoundView.setProgress(progress);
        mLandscapeCountDownRoundView.setProgress(progress);
    }

    @Override
    public void setCountDownText(String time) {
        mCountDownTextView.setText(time);
        // Each text update also brings the timer view back if it is hidden. scaleBig returns early
        // when the view's tag already says it is out.
        if (timeView.getVisibility() != View.VISIBLE) {
            scaleBig(timeView);
        }
    }

    @Override
    public void moveTimeView2Right() {
        // Slides the timer view right over 200ms by shrinking its right margin from 64dp to 38dp.
        // For example, at fraction 0.5 the margin is 64 - 13 = 51dp, converted to pixels each
        // frame.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            float fraction = valueAnimator1.getAnimatedFraction();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) timeView.getLayoutParams();
            layoutParams.rightMargin = ConverUtils.dp2px(64 - 26 * fraction);
            timeView.setLayoutParams(layoutParams);
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    @Override
    public void moveTimeView2Left() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) timeView.getLayoutParams();
        // Skips the animation when the margin already equals 64dp in pixels, so a timer that never
        // moved right is not animated. Otherwise the margin grows from 38dp back to 64dp.
        if (layoutParams.rightMargin == ConverUtils.dp2px(64)) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            float fraction = valueAnimator1.getAnimatedFraction();
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) timeView.getLayoutParams();
            layoutParams1.rightMargin = ConverUtils.dp2px(38 + 26 * fraction);
            timeView.setLayoutParams(layoutParams1);
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    @Override
    public void scaleTimeView2Small() {
        scaleSmall(timeView);
    }

    @Override
    public void scaleTimeView2Big() {
        scaleBig(timeView);
    }

    @Override
    public String getPlayStatus() {
        // The play button's current icon text doubles as the play state, so getPlayStatus returns
        // whatever setPlayStatus last set.
        return playView.getText().toString();
    }

    @Override
    public void setPlayStatus(String status) {
        playView.setIconText(status);
    }


    /**
     * 缩小
     */
    private void scaleSmall(View view) {
        // A null view is ignored. A view without an int tag throws in the cast; the exception is
        // printed and the shrink still runs.
        if (null == view) {
            return;
        }
        try {
            // An already-immersed view is left alone, so repeated calls do not restart the shrink.
            if ((int) view.getTag() == IN_IMMERSE_STATUS) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any running grow is cancelled before tagging. The view then shrinks from full size to
        // zero around its center in 200ms.
        cancelViewAnim(view);
        view.setTag(IN_IMMERSE_STATUS);
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is hidden only if it is still tagged immersed when the shrink ends. A
                // scaleBig in between re-tags it, so the view stays visible.
                if ((int) view.getTag() == IN_IMMERSE_STATUS) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * 放大
     */
    private void scaleBig(View view) {
        if (null == view) {
            return;
        }
        // Visibility is set before the tag check. A view already tagged out but hidden still
        // becomes visible, just without animation.
        view.setVisibility(View.VISIBLE);
        try {
            if ((int) view.getTag() == OUT_IMMERSE_STATUS) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tagged before a running shrink is cancelled: cancelling runs the shrink's end callback,
        // which then leaves the view shown.
        view.setTag(OUT_IMMERSE_STATUS);
        cancelViewAnim(view);
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        // Fill-after keeps the view at full scale once the 200ms grow ends, rather than snapping
        // back to the pre-animation transform.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Cancels only the view animation attached to the view. Property animators such as the
     * breathing one are stopped separately.
     */
    private void cancelViewAnim(View view) {
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the membership request reloads the scene list; cancel or
        // other request codes are ignored.
        if (requestCode == REQUEST_JOIN_VIP && Activity.RESULT_OK == resultCode) {
            mZenModePresenter.getZenModeList(0, -1, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly. It asks for confirmation, and only the confirm button
        // calls finish. The dialog is stored so rotation can dismiss it.
        mTextTipAlertDialog = DialogUtils.INSTANCE.showTextTipAlertDialog(ZenModeActivity.this, "要退出沉浸时刻吗？", "取消", "退出", new TextTipAlertDialog.OnCancelOrSureListener() {
            @Override
            public void sure() {
                finish();
            }

            @Override
            public void cancel() {

            }
        }, null);
    }

    @Override
    public void finish() {
        // release runs here and again from onDestroy, so everything it calls must tolerate being
        // run twice.
        super.finish();
        release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }

    /**
     * Set by the first release. It makes the usage record happen once even though finish and
     * onDestroy both release.
     */
    private boolean isReleased;

    private void release() {
        // Every animation that may still be running is stopped first, so no callback touches views
        // after the presenters are released.
        cancelViewAnim(playView);
        cancelViewAnim(volumeView);
        cancelViewAnim(sceneView);
        cancelViewAnim(backView);
        cancelViewAnim(timeView);
        cancelViewAnim(mGoView);
        cancelIntroCircleAnimator();
        cancelViewAnim(mGuideImageView);
        cancelViewAnim(mGoInView);
        if (null != mZenModePresenter) {
            if (!isReleased) {
                // Records the minutes spent and the theme name of the current scene, only on the
                // first release.
                mZenModePresenter.buriedUseZenTheme(zenModeContentViewPresenter.getUseMinute(), zenModeContentViewPresenter.getThemeName());
            }
            mZenModePresenter.release();
        }
        if (null != zenModeContentViewPresenter) {
            zenModeContentViewPresenter.release();
        }
        isReleased = true;
    }

    //开始呼吸动画
    private void startIntroCircleFloatAnimator() {
        // Breathing motion: translationY goes from 10dp to 0 and back, 2s each way.
        ValueAnimator animator = ValueAnimator.ofFloat(ConverUtils.dp2px(10), 0);
        animator.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            mGoView.setTranslationY(value);
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(2000);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Any previous breathing animator is cancelled before the new one is stored, so repeated
        // starts never leave an untracked infinite animator running.
        cancelIntroCircleAnimator();
        mIntroCircleAnimator = animator;
        animator.start();
    }

    private void cancelIntroCircleAnimator() {
        if (null != mIntroCircleAnimator) {
            mIntroCircleAnimator.cancel();
            mIntroCircleAnimator = null;
        }
    }

    /**
     * 隐藏引导view
     */
    @Override
    public void hideGuideView() {
        mGuideView.setVisibility(View.GONE);
    }

    /**
     * 选择切换场景
     */
    @Override
    public void selectScene(ZenModeItem zenModeItem) {
        if (null != zenModeContentViewPresenter) {
            // The outgoing scene's usage is recorded and its presenter released before a new one
            // takes over the same container.
            mZenModePresenter.buriedUseZenTheme(zenModeContentViewPresenter.getUseMinute(), zenModeContentViewPresenter.getThemeName());
            zenModeContentViewPresenter.release();
        }
        setDefaultBg(zenModeItem.getBg_img());
        // The content is hidden and the screen locked to portrait while the new scene loads.
        // finishLoadScene lifts the lock on non-foldable devices.
        changeContentViewStatus(View.INVISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The countdown is paused during the switch; play resumes it.
        pauseCountDownTimer();
        zenModeContentViewPresenter = new ZenModeContentViewPresenter(mContentRelativeLayout, zenModeItem, this);
        // Starts the new scene in playing state through the main presenter. The false argument is
        // passed as the isCountDown flag.
        change2Play(false);
        mZenModePresenter.saveSelectSceneData(zenModeItem.getName(), zenModeItem.getId());

        mZenModePresenter.buriedZenThemeFeature("切换场景");
    }

    /**
     * 开始播放，刷新按钮及动画
     */
    @Override
    public void play() {
        // Content and countdown always start and stop together, so the timer only runs while the
        // scene plays.
        zenModeContentViewPresenter.play();
        resumeCountDownTimer();
    }

    /**
     * 暂停播放，刷新按钮及动画
     */
    @Override
    public void pause() {
        zenModeContentViewPresenter.pause();
        pauseCountDownTimer();
    }

    /**
     * 监听旋转事件
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The presenter adapts the layout to the new orientation. Any open exit dialog is
        // dismissed rather than carried across the rotation.
        mZenModePresenter.changeOrientation();
        if (null != mTextTipAlertDialog) {
            mTextTipAlertDialog.dismiss();
            mTextTipAlertDialog = null;
        }
    }

    @Override
    public int getScreenOrientation() {
        return getResources().getConfiguration().orientation;
    }

    @Override
    public void startDateCountDown() {
        mZenClockView.startDateCountTimer();
    }

    @Override
    public void setLandscapeLayoutStatus(int status) {
        mLandscapeView.setVisibility(status);
    }

    @Override
    public void setDateStr(String dateStr) {
        mDateTextView.setText(dateStr);
    }

    @Override
    public void setContentCoverStatus(int status) {
        mContentCoverView.setVisibility(status);
    }

    @Override
    public void goOutImmerse(boolean isGoOut) {
        mZenModePresenter.goOutImmerse(isGoOut);
    }

    @Override
    public void setPlayGroupAlpha(float value) {
        playView.setAlpha(value);
        volumeView.setAlpha(value);
    }

    @Override
    public int getPlayGroupAlpha() {
        // Scales alpha to an integer in tenths, truncating. For example, an alpha of 0.55 gives 5
        // and full opacity gives 10.
        return (int) (playView.getAlpha() * 10);
    }

    @Override
    public void countDownFinish() {
        // When the countdown ends, its time is zeroed on the scene, the timer view slides back to
        // 64dp, and playback switches to paused.
        zenModeContentViewPresenter.setCountDownTime(0);
        moveTimeView2Left();
        onlyPlayAnim();
        change2Pause();
    }

    @Override
    public void startCountDownTimer(long time) {
        mZenClockView.setDownCountTime(time);
        mZenClockView.startDownCountTimer();
    }

    @Override
    public void finishLoadScene() {
        // Lifts the portrait lock set by selectScene, except on foldable devices, which keep the
        // requested orientation.
        if (!ExtensionCommon.isFoldDevice(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        if (!hasLoadScene) {
            hasLoadScene = true;
            // The first load starts the countdown. Later loads hand the presenter's current
            // remaining time to the newly created content presenter, so the timer survives a scene
            // switch.
            mZenModePresenter.showCountDown();
        } else {
            setCountDownTime(mZenModePresenter.getCurrentCountDownTime());
        }
    }

    @Override
    public void releaseCountDownView() {
        mZenClockView.release();
    }

    @Override
    public void setDefaultBg(String url) {
        // The scene background loads center-cropped into a custom target. Once it is ready, an
        // open scene picker found by its tag is refreshed.
        Glide.with(this).load(url).centerCrop().into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull final Drawable resource, @Nullable final Transition<? super Drawable> transition) {
                mDefaultImageView.setImageDrawable(resource);
                SelectSceneFragment fragment = (SelectSceneFragment) getSupportFragmentManager().findFragmentByTag(ZenModeSimplePresenter.Companion.getSTR_SELECT_SCENE());
                if (null != fragment) {
                    fragment.update();
                }
            }

            @Override
            public void onLoadCleared(@Nullable final Drawable placeholder) {
            }
        });
    }

    @Override
    public void changeJoinVipViewStatus(int status) {
        mJoinVipView.setVisibility(status);
    }

    @Override
    public void changeLoadingViewStatus(int status) {
        // Alpha is reset because hideLoadingView fades the view to transparent without changing
        // its visibility; without the reset, showing it again would stay invisible.
        mLoadView.setAlpha(1);
        mLoadView.setVisibility(status);
    }

    @Override
    public void setLoadingProgress(float progress) {
        progressLineView.setProgress(progress);
    }

    @Override
    public float getLoadingProgress() {
        return progressLineView.getProgress();
    }

    @Override
    public void changeContentViewStatus(int status) {
        mContentRelativeLayout.setVisibility(status);
    }

    @Override
    public boolean isShowGuideView() {
        // The guide counts as shown purely by its visibility, which goOutGuideView and
        // hideGuideView set to GONE.
        return mGuideView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setCountDownLogoMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCountDownLogoView.getLayoutParams();
        // Lines the countdown icon's left edge up with the margin the clock view reports.
        layoutParams.leftMargin = mZenClockView.getMargin();
        mCountDownLogoView.setLayoutParams(layoutParams);
    }

    @Override
    public void change2Play(boolean isCountDown) {
        mZenModePresenter.change2Play(isCountDown);
    }

    @Override
    public void change2Pause() {
        mZenModePresenter.change2Pause();
    }

    @Override
    public void setLoadingText(String text) {
        mLoadTextView.setText(text);
    }

    @Override
    public void dismissAllDialog() {
        zenModeContentViewPresenter.dismissAllDialog();
        mZenModePresenter.dismissAllDialog();
    }

    @Override
    public void changeLandscapeCountDownViewStatus(int status) {
        landscape_timeView.setVisibility(status);
    }

    @Override
    public Window getZenWindow() {
        return getWindow();
    }

    @Override
    public void change2DateCountDown() {
        mZenModePresenter.change2DateCountDown();
    }

    @Override
    public void hideLoadingView() {
        // Fades the loading layer out over 300ms but leaves it VISIBLE at zero alpha.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mLoadView, "alpha", 1, 0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    @Override
    public boolean canShowListenTogetherDialog() {
        return false;
    }

    @Override
    public void reloadZenModeList() {
        mZenModePresenter.getZenModeList(0, -1, false);
    }

    private void checkIsListenTogether(){
        // If a shared listening session is running or waiting, playback is paused, the session is
        // stopped and the user is told with a top toast.
        if (ListenTogetherManager.getInstance().isListenTogethering() || ListenTogetherManager.getInstance().isWaiting()) {
            CoMusicServiceConnection.getInstance().getController().pause();
            ListenTogetherManager.getInstance().stopSocketTogetherByScene();
            ToastUtils.showTopMsg("使用该功能，将结束一起听");
        }
    }

    @Override
    public boolean canShowLandscapeClock() {
        return false;
    }

    @Override
    public void setButtonFloatAD(ButtonFloatAD data) {
        TextView textView = mJoinVipButtonView.findViewById(R.id.tv_join_title);
        // An empty or missing button text falls back to a fixed membership prompt.
        if (!TextUtils.isEmpty(data.getButton_text())) {
            textView.setText(data.getButton_text());
        } else {
            textView.setText("开通会员可免费用");
        }
        // Replaces the default join action, so taps follow the ad data instead of the presenter's
        // membership flow.
        mJoinVipButtonView.setOnClickListener(view -> {
            ButtonFloatADUtils.jumpByButtonFloatAD(this, data);
        });
    }

    @Override
    public void setCountDownTime(long time) {
        zenModeContentViewPresenter.setCountDownTime(time);
    }

    @Override
    public void closeCountDown() {
        // Closing the countdown is expressed as a countdown time of zero on the content presenter.
        zenModeContentViewPresenter.setCountDownTime(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only on a change from non-member to member since onCreate. It reloads the list,
        // shows the countdown and updates the snapshot, so this happens once.
        if (!isVip && UserInfoRepository.instance().isVip()) {
            isVip = true;
            mZenModePresenter.getZenModeList(0, -1, false);
            mZenModePresenter.showCountDown();
        }
    }

    @Override
    public void pauseCountDownTimer() {
        mZenModePresenter.pauseTimeCountDown();
    }

    @Override
    public void resumeCountDownTimer() {
        mZenModePresenter.resumeTimeCountDown();
    }
}
