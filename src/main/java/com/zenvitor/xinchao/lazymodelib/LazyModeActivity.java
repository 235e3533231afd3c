/*
 * Runs a full-screen page with two dials of nine slots each, one for scenes and one for timers,
 * placed in a horizontal strip that slides 260dp between them. The activity implements
 * LazyModeView, and LazyModePresenter is built in initView from the "scene.type" extra. The
 * presenter pushes slot data, icons, the loading spin and countdown state into the views through
 * the overridden methods. Listeners send dial clicks, button taps and lifecycle events back to the
 * presenter. On creation, music already playing through CoMusicServiceConnection is paused. While
 * one gesture (dial rotation or vertical drag) is active, the competing gestures are disabled.
 */
package com.zenvitor.xinchao.lazymodelib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.commonlib.view.CoSwipeMenuLayout;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.VerticalDragLayout;
import com.fenroren.commonlib.view.lazymode.LazyModeEntryHelper;
import com.fenroren.commonlib.view.lazymode.LazyModeEntryView;
import com.zenvitor.xinchao.lazymodelib.cointerface.LazyModeView;
import com.zenvitor.xinchao.lazymodelib.model.LazyScene;
import com.zenvitor.xinchao.lazymodelib.view.RadioCircleView;
import com.zenvitor.xinchao.lazymodelib.view.RadioRotateLayout;
import com.zenvitor.xinchao.lazymodelib.view.RotateTextView;
import com.jaeger.library.StatusBarUtil;
import com.zentador.libcomusic.common.CoMusicServiceConnection;

import java.util.ArrayList;
import java.util.List;

public class LazyModeActivity extends BaseActivity implements LazyModeView {

    //场景滚动layout
    private RadioRotateLayout mRadioRotateLayout;
    //播放按钮
    private ImageView mPlayButtonView;
    //定时播放按钮
    private ImageView mTimingPlayButtonView;
    //旋转动画
    private RotateAnimation mRotateAnimation;

    //定时滚动layout
    private RadioRotateLayout mTimingRadioRotateLayout;

    /**
     * Refresh button; startLoading spins this same view while the presenter works.
     */
    private ImageView mLoadingView;

    /**
     * Tapping this asks the presenter to change between scene and timing mode.
     */
    private ImageView mTimingView;

    /**
     * Shows the remaining-time text passed to refreshCountDownText.
     */
    private TextView mCountDownView;

    //布局
    private LinearLayout lattice;

    //旋转文字
    private List<RotateTextView> mSceneRotateTextViewList;
    /**
     * Nine timer slots in dial order; each slot's fid is the value handed to setCountDownTime.
     */
    private List<RotateTextView> mTimingRotateTextViewList;

    /**
     * Holds the most recent slide animator from moveLayout, so onDestroy can cancel it; each
     * moveLayout call replaces it.
     */
    private ValueAnimator valueAnimator;

    private VerticalDragLayout mVerticalDragLayout;
    private LinearLayout mSceneLinearLayout;
    private LinearLayout mTimingLinearLayout;
    private CoSwipeMenuLayout mMenuLayout;

    private View mTimingLayout;
    private View mPointLayout;
    private RoundCornerRelativeLayout mPointRoundCornerRelativeLayout;

    //返回按钮
    private RoundCornerRelativeLayout mBackRoundCornerRelativeLayout;
    //进入log
    private LazyModeEntryView mLazyModeEntryView;
    private View mTriView;
    private RoundCornerRelativeLayout mRadioRoundCornerRelativeLayout;
    private View mBackGroundView;
    /**
     * Set just before finish() when the menu swipe opens the player, so finish() keeps the
     * player's slide transition instead of the fade-out.
     */
    private boolean isSwipeFinish = false;
    //中间过渡Presenter
    private LazyModePresenter mLazyModePresenter;

    @Override
    protected int initTheme() {
        return R.style.FenroRenThemeLight_LazyMode;
    }

    @Override
    protected int darkTheme() {
        return R.style.FenroRenThemeDark_LazyMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        // On API 28 and up, the window may draw into the display cutout on the short edges, so the
        // background also covers the notch area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        StatusBarUtil.setColor(this, Color.parseColor("#31ABF1"), 0);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // The layout flags let content draw behind the status and navigation bars; setListener
        // offsets the bottom controls to make up for the navigation bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // Light-mode status bar icons are used only when the theme is not dark.
        StatusBarUtils.statusBarLightMode(this, !DarkThemeUtils.isDark());

        // initView must run before setListener, because the listeners dereference views and the
        // presenter that initView assigns.
        initView();

        setListener();
        // Playback is paused only when something is loaded and its state is playing.
        if(!CoMusicServiceConnection.getInstance().getNowPlaying().isNothing()
                && CoMusicServiceConnection.getInstance().getPlaybackState().isPlaying()) {
            CoMusicServiceConnection.getInstance().getController().pause();
        }
    }

    private void initView() {
        mPlayButtonView = findViewById(R.id.iv_play_status);
        mTimingPlayButtonView = findViewById(R.id.iv_timing_play_status);
        mRadioRotateLayout = this.findViewById(R.id.main_circle_layout);
        mTimingRadioRotateLayout = this.findViewById(R.id.main_timing_circle_layout);
        mMenuLayout = findViewById(R.id.menu_layout);
        mLazyModeEntryView = findViewById(R.id.lazy_mode_entry_view);
        mBackRoundCornerRelativeLayout = findViewById(R.id.rcrl_back);
        mPointRoundCornerRelativeLayout = findViewById(R.id.rcrl_c2);
        mCountDownView = findViewById(R.id.tv_timing);
        mLoadingView = findViewById(R.id.iv_loading);
        mTimingView = findViewById(R.id.iv_timing);
        lattice = findViewById(R.id.ll_lattice);
        mSceneLinearLayout = findViewById(R.id.ll_scene);
        mTimingLinearLayout = findViewById(R.id.ll_timing);
        mVerticalDragLayout = findViewById(R.id.tll);
        mTimingLayout = findViewById(R.id.layout_timing);
        mPointLayout = findViewById(R.id.ll_point);
        mTriView = findViewById(R.id.v_tri);
        mRadioRoundCornerRelativeLayout = findViewById(R.id.rcrl_radio);
        mBackGroundView = findViewById(R.id.v_bg);
        mRadioRoundCornerRelativeLayout.setClip(true);
        // The triangle is drawn at half opacity in the dark theme.
        mTriView.setAlpha(DarkThemeUtils.isDark() ? 0.5f : 1f);

        // Posting defers building the dot grid until after layout, when getWidth and getHeight
        // return real sizes instead of 0.
        lattice.post(() -> initLattice());


        //初始化滚动字体
        initRotateTextViewList();
        // Both slot lists start with empty names and fid 0; empty-named slots are ignored by the
        // click listeners until the presenter fills them.
        initTimingRotateTextViewList();
        //默认打开右滑
        mMenuLayout.setSwipeEnable(true);

        //设置log
        mLazyModeEntryView.bindData(LazyModeEntryHelper.getEntryDataModelByType(LazyModeEntryHelper.Type.ENTER_2_CUSTOM));

        // The presenter is created after both slot lists exist, since the view callbacks it drives
        // index into them; a missing extra gives a scene type of -1.
        mLazyModePresenter = new LazyModePresenter(this, this, getIntent().getIntExtra("scene.type", -1));
        mLazyModePresenter.connect();
    }

    private void setListener() {
        //处理Notch&虚拟按键问题
        NavigationBarUtils.isNavigationBarExist(this, (isNavigationBarExist, navigationBarHeight) -> {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mTimingLayout.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mLoadingView.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mPointLayout.getLayoutParams();
            if (layoutParams1 != null) {
                if (isNavigationBarExist) {
                    layoutParams1.bottomMargin = navigationBarHeight;
                    layoutParams3.bottomMargin = navigationBarHeight;
                    layoutParams2.bottomMargin = navigationBarHeight + ConverUtils.dp2px(14);
                } else {
                    layoutParams1.bottomMargin = ConverUtils.dp2px(18);
                    layoutParams3.bottomMargin = ConverUtils.dp2px(18);
                    layoutParams2.bottomMargin = ConverUtils.dp2px(32);
                }
                mTimingLayout.setLayoutParams(layoutParams1);
                mLoadingView.setLayoutParams(layoutParams2);
                mPointLayout.setLayoutParams(layoutParams3);
            }

        });
        // While the page is dragged vertically, menu swipe is off and the background is hidden;
        // dragging all the way to the bottom closes the page.
        mVerticalDragLayout.setOnDragStateChangeListener(new VerticalDragLayout.OnDragStateChangeListener() {
            @Override
            public void onStartDrag() {
                mMenuLayout.setSwipeEnable(false);
                mBackGroundView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStopDrag() {
                mMenuLayout.setSwipeEnable(true);
                mBackGroundView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDragToBottom() {
                finish();
            }
        });

        // A click on a named scene slot makes it visible and plays it with the last argument false
        // (the play buttons pass true). With nine slots, a click at position 8 (the last) is
        // reported as the fixed label instead of its name.
        mRadioRotateLayout.setOnItemClickListener((view, position, angle, itemName) -> {
            if (!TextUtils.isEmpty(itemName)) {
                mSceneRotateTextViewList.get(position).setVisibility(View.VISIBLE);
                mLazyModePresenter.loadingOrPlayMusic(mSceneRotateTextViewList.get(position).getFid(),
                        mSceneRotateTextViewList.get(position).getName(), false);
                if (position == mSceneRotateTextViewList.size() - 1) {
                    mLazyModePresenter.buriedPoint_scene("彩蛋");
                    return;
                }
                mLazyModePresenter.buriedPoint_scene(itemName);
            }
        });

        // The timer slot's fid is both the countdown value and the value reported for analytics.
        mTimingRadioRotateLayout.setOnItemClickListener((view, position, angle, itemName) -> {
            if (!TextUtils.isEmpty(itemName)) {
                mLazyModePresenter.setCountDownTime(mTimingRotateTextViewList.get(position).getFid());
                mLazyModePresenter.buriedPoint_CountDown(mTimingRotateTextViewList.get(position).getFid());
            }
        });
        // Selection changes play the calibration sound only when the listener reports
        // reachDistance.
        mRadioRotateLayout.setOnItemSelectedListener((view, position, angle, itemName, reachDistance) -> {
            if (!TextUtils.isEmpty(itemName)) {
                if(reachDistance) {
                    mLazyModePresenter.playCalibrationMusic();
                }
            }
        });
        mTimingRadioRotateLayout.setOnItemSelectedListener((view, position, angle, itemName, reachDistance) -> {
            if (!TextUtils.isEmpty(itemName)) {
                if (reachDistance) {
                    mLazyModePresenter.playCalibrationMusic();
                }
            }
        });

        // While a dial rotates, menu swipe is disabled and the vertical drag is shielded; both are
        // restored on stop, so one finger motion cannot trigger several gestures.
        mRadioRotateLayout.setOnDragStateChangeListener(new RadioRotateLayout.OnDragStateChangeListener() {
            @Override
            public void onStartDrag() {
                mMenuLayout.setSwipeEnable(false);
                mVerticalDragLayout.setShield(true);
            }

            @Override
            public void onStopDrag() {
                mMenuLayout.setSwipeEnable(true);
                mVerticalDragLayout.setShield(false);
            }
        });
        mTimingRadioRotateLayout.setOnDragStateChangeListener(new RadioRotateLayout.OnDragStateChangeListener() {
            @Override
            public void onStartDrag() {
                mMenuLayout.setSwipeEnable(false);
                mVerticalDragLayout.setShield(true);
            }

            @Override
            public void onStopDrag() {
                mMenuLayout.setSwipeEnable(true);
                mVerticalDragLayout.setShield(false);
            }
        });
        // Plays whatever slot the scene dial currently has selected; getSelected must be within
        // the nine slots.
        mPlayButtonView.setOnClickListener(v -> {
            mLazyModePresenter.loadingOrPlayMusic(mSceneRotateTextViewList.get(mRadioRotateLayout.getSelected()).getFid(),
                    mSceneRotateTextViewList.get(mRadioRotateLayout.getSelected()).getName(), true);
        });
        // The timing play button also acts on the scene dial's selection, not the timer dial's.
        mTimingPlayButtonView.setOnClickListener(v -> {
            mLazyModePresenter.loadingOrPlayMusic(mSceneRotateTextViewList.get(mRadioRotateLayout.getSelected()).getFid(),
                    mSceneRotateTextViewList.get(mRadioRotateLayout.getSelected()).getName(), true);
        });

        mBackRoundCornerRelativeLayout.setOnClickListener(v -> finish());
        mTimingView.setOnClickListener(v -> {
            mLazyModePresenter.changeMode();
        });
        // Refresh plays its sound and logs the selected scene name, then asks the presenter to
        // refresh music for that scene's fid.
        mLoadingView.setOnClickListener(v -> {
            mLazyModePresenter.playRefreshMusic();
            mLazyModePresenter.buriedPoint_Refresh(mSceneRotateTextViewList.get(mRadioRotateLayout.getSelected()).getName());
            mLazyModePresenter.refreshSceneMusic(mSceneRotateTextViewList.get(mRadioRotateLayout.getSelected()).getFid());
        });
        // Opening the swipe menu navigates to the player with slide animations, then closes this
        // page; isSwipeFinish stops finish() from replacing those animations.
        mMenuLayout.setOnMenuExpandListener(layout -> {
            ARouter.getInstance().build(ARouterPaths.PLAYER_MAIN).withTransition(R.anim.in_from_left, R.anim.out_to_right).navigation(LazyModeActivity.this);
            isSwipeFinish = true;
            finish();
        });
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_lazy_mode;
    }


    /**
     * Both play buttons always show the same state icon.
     */
    @Override
    public void setStatusIcon(int resource) {
        mPlayButtonView.setBackgroundResource(resource);
        mTimingPlayButtonView.setBackgroundResource(resource);

    }

    @Override
    public void setLoadingIcon(int resource) {
        mLoadingView.setBackgroundResource(resource);
    }

    @Override
    public void setTimingIcon(int resource) {
        mTimingView.setBackgroundResource(resource);
    }

    @Override
    public void setBackIconColor(int color) {
        mBackRoundCornerRelativeLayout.setBgColor(color);
    }

    @Override
    public void setTimingTextColor(int color) {
        mCountDownView.setTextColor(color);
    }

    @Override
    public void setPointIconAlpha(float alpha) {
        mPointRoundCornerRelativeLayout.setAlpha(alpha);
    }

    /**
     * Regular scenes fill slots from index 0 in input order, and a type-2 scene fills the last
     * slot. Only the first nine input entries are read. For example, input [A, B(type 2), C] gives
     * slot 0 = A, slot 1 = C, slot 8 = B.
     */
    @Override
    public void setRadioSceneData(List<LazyScene> radioSceneData) {
        int realIndex = 0;
        for (int i = 0; i < radioSceneData.size(); i++) {
            if (i < mSceneRotateTextViewList.size()) {
                // type 2 always goes to the last slot
                if (radioSceneData.get(i).getType() != 2) {
                    mSceneRotateTextViewList.get(realIndex).setName(radioSceneData.get(i).getName());
                    mSceneRotateTextViewList.get(realIndex).setFid(radioSceneData.get(i).getId());
                    realIndex++;
                } else {
                    mSceneRotateTextViewList.get(mSceneRotateTextViewList.size() - 1).setName(radioSceneData.get(i).getName());
                    mSceneRotateTextViewList.get(mSceneRotateTextViewList.size() - 1).setFid(radioSceneData.get(i).getId());
                }
            }
        }
    }

    @Override
    public void startLoading() {

        // The animation is built once: one counter-clockwise turn about the view centre per
        // second, linear, repeating forever. Later calls cancel and restart the same instance.
        if (mRotateAnimation == null) {
            mRotateAnimation = new RotateAnimation(0f, -360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            mRotateAnimation.setInterpolator(new LinearInterpolator());
            mRotateAnimation.setRepeatMode(Animation.RESTART);
            mRotateAnimation.setRepeatCount(Animation.INFINITE);
        } else {
            mRotateAnimation.cancel();
        }
        mRotateAnimation.setDuration(1000);

        mLoadingView.startAnimation(mRotateAnimation);
    }

    @Override
    public void finishLoading() {
        // Cancelling stops the spin; the animation object is kept for reuse.
        if (mRotateAnimation != null) {
            mRotateAnimation.cancel();
        }
    }

    @Override
    public void setCountDownData(List<LazyScene> radioSceneData) {
        // Copies entries to timer slots by position; entries past the ninth are ignored. The dial
        // is refreshed once after all slots are set.
        for (int i = 0; i < radioSceneData.size(); i++) {
            if (i < mTimingRotateTextViewList.size()) {
                mTimingRotateTextViewList.get(i).setName(radioSceneData.get(i).getName());
                mTimingRotateTextViewList.get(i).setFid(radioSceneData.get(i).getId());
            }
        }
        mTimingRadioRotateLayout.refreshDownCountUI();
    }

    @Override
    public void startCountDown(int mTotalCountMillis) {
        mTimingRadioRotateLayout.setDownCount(mTotalCountMillis);
    }

    @Override
    public void finishCountDown() {
        mTimingRadioRotateLayout.cancelDownCount();
    }

    @Override
    public void refreshCountDownText(String mRemainCountTime) {
        mCountDownView.setText(mRemainCountTime);
    }

    @Override
    public boolean isCountMode() {
        return mTimingRadioRotateLayout.isCountDownMode();
    }

    @Override
    public boolean isCounting() {
        return mTimingRadioRotateLayout.isCounting();
    }

    /**
     * Cancels any running countdown and clears the counting flag, so isCounting returns false
     * afterward.
     */
    @Override
    public void setNoCounting() {
        mTimingRadioRotateLayout.cancelDownCount();
        mTimingRadioRotateLayout.setCounting(false);
    }

    @Override
    public void setCountMode(boolean isCountMode) {
        mTimingRadioRotateLayout.setCountDownMode(isCountMode);
    }

    /**
     * A positive offset slides the strip right to show the scene dial; see moveLayout.
     */
    @Override
    public void change2SceneMode() {
        moveLayout(ConverUtils.dp2px(260));
    }

    @Override
    public void change2TimingMode() {
        moveLayout(-ConverUtils.dp2px(260));
    }

    @Override
    public void setCurrentRotateAngle(long currentRotateAngle) {
        mTimingRadioRotateLayout.setCurrentRotateAngle(currentRotateAngle);
    }

    /**
     * The target slot is made visible before the dial selects it; pos outside 0..8 throws from
     * get().
     */
    @Override
    public void setSelectPos(int pos, boolean shouldCheckSelectPos) {
        mSceneRotateTextViewList.get(pos).setVisibility(View.VISIBLE);
        mRadioRotateLayout.selectPos(pos, shouldCheckSelectPos);
    }

    @Override
    public void setTimingLayoutPos(int pos) {
        mTimingRadioRotateLayout.selectPos(pos, false);
    }

    /**
     * Fades the point layout from opacity 1 to 0 linearly over 600 ms, then sets it GONE so it no
     * longer takes space or touches.
     */
    @Override
    public void hidePointLayout() {
        ValueAnimator hideAnimator = ValueAnimator.ofFloat(1f, 0f);
        hideAnimator.addUpdateListener(animation -> {
            Float alpha = (Float) hideAnimator.getAnimatedValue();
            mPointLayout.setAlpha(alpha);
        });
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mPointLayout.setVisibility(View.GONE);
            }
        });
        hideAnimator.setInterpolator(new LinearInterpolator());
        hideAnimator.setDuration(600);
        hideAnimator.start();
    }

    /**
     * The last scene slot's visibility is what onPause saves through saveCDStatus.
     */
    @Override
    public void showCDLayout() {
        mSceneRotateTextViewList.get(mSceneRotateTextViewList.size() - 1).setVisibility(View.VISIBLE);
    }

    /**
     * The list is built once, in rtv_1 to rtv_9 order, so list index equals the dial position the
     * click listeners receive. Every call clears all names and fids.
     */
    private void initRotateTextViewList() {
        if (mSceneRotateTextViewList == null) {
            mSceneRotateTextViewList = new ArrayList<>();
            mSceneRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_1));
            mSceneRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_2));
            mSceneRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_3));
            mSceneRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_4));
            mSceneRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_5));
            mSceneRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_6));
            mSceneRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_7));
            mSceneRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_8));
            mSceneRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_9));
        }
        for (int i = 0; i < mSceneRotateTextViewList.size(); i++) {
            mSceneRotateTextViewList.get(i).setName("");
            mSceneRotateTextViewList.get(i).setFid(0);
        }
    }


    /**
     * Same as the scene list: built once in rtv_timing_1 to rtv_timing_9 order, with names and
     * fids cleared on every call.
     */
    private void initTimingRotateTextViewList() {
        if (mTimingRotateTextViewList == null) {
            mTimingRotateTextViewList = new ArrayList<>();
            mTimingRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_timing_1));
            mTimingRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_timing_2));
            mTimingRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_timing_3));
            mTimingRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_timing_4));
            mTimingRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_timing_5));
            mTimingRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_timing_6));
            mTimingRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_timing_7));
            mTimingRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_timing_8));
            mTimingRotateTextViewList.add((RotateTextView) findViewById(R.id.rtv_timing_9));
        }
        for (int i = 0; i < mTimingRotateTextViewList.size(); i++) {
            mTimingRotateTextViewList.get(i).setName("");
            mTimingRotateTextViewList.get(i).setFid(0);
        }
    }

    /**
     * Closing uses the fade-out transition unless the menu swipe already supplied the player's
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        if (!isSwipeFinish) {
            overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2);
        }
    }

    /**
     * Fills the lattice with 12dp dots on a 28dp pitch (dot plus 16dp gap). The count is (size −
     * 12dp) / 28dp + 1 in integer pixels. Where dp2px is the identity, a 340 px width gives (340 −
     * 12) / 28 + 1 = 12 dots per row; the height gives the number of rows the same way.
     */
    private void initLattice() {

        int rowCount = (lattice.getWidth() - ConverUtils.dp2px(12)) / ConverUtils.dp2px(28) + 1;
        int columnCount = (lattice.getHeight() - ConverUtils.dp2px(12)) / ConverUtils.dp2px(28) + 1;

        for (int i = 0; i < columnCount; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int j = 0; j < rowCount; j++) {
                RadioCircleView radioCircle = new RadioCircleView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConverUtils.dp2px(12), ConverUtils.dp2px(12));
                // The last dot of each row gets no margins, so the row ends exactly on a dot.
                if (j != rowCount - 1) {
                    layoutParams.bottomMargin = ConverUtils.dp2px(16);
                    layoutParams.rightMargin = ConverUtils.dp2px(16);
                }
                linearLayout.addView(radioCircle, layoutParams);
            }
            // Each row is 28dp high except the last, which is 12dp, matching the dot height.
            LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConverUtils.dp2px(i == columnCount - 1 ? 12 : 28));
            lattice.addView(linearLayout, linearLayoutLayoutParams);
        }
    }


    /**
     * Pauses the countdown and saves whether the last scene slot is visible, so that state can be
     * restored later.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mTimingRadioRotateLayout.pauseCountDown();
        mLazyModePresenter.saveCDStatus(mSceneRotateTextViewList.get(mSceneRotateTextViewList.size() - 1).getVisibility() == View.VISIBLE);
    }

    /**
     * Resumes the paused countdown, then lets the presenter check whether a countdown is active.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mTimingRadioRotateLayout.resumeCountDown();
        mLazyModePresenter.checkHasCountDown();
    }

    /**
     * Stops the spin and slide animations and releases the presenter so no callbacks reach this
     * destroyed page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRotateAnimation != null) {
            mRotateAnimation.cancel();
        }
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        if(mLazyModePresenter != null) {
            mLazyModePresenter.release();
        }

        if (mPointLayout.getAnimation() != null) {
            mPointLayout.getAnimation().cancel();
        }
    }

    /**
     * direction is a pixel offset of ±260dp. For scene mode (positive), the scene strip moves from
     * −260dp to 0 and the timing strip from 0 to 260dp. For timing mode (negative), they move from
     * 0 to −260dp and from 260dp to 0. Updates are dropped once the activity is finishing.
     */
    private void moveLayout(int direction) {
        float sceneOriginX = -ConverUtils.dp2px(direction > 0 ? 260 : 0);
        float timingOriginX = ConverUtils.dp2px(direction > 0 ? 0 : 260);
        valueAnimator = ValueAnimator.ofFloat(0f, direction);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            if(isFinishing()) {
                return;
            }
            float value = (float) animation.getAnimatedValue();
            mSceneLinearLayout.setX(sceneOriginX + value);
            mTimingLinearLayout.setX(timingOriginX + value);

        });
        valueAnimator.start();
    }
}
