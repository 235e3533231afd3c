/*
 * Runs a timed breathing exercise screen and acts as the passive view for
 * BreatheExercisePresenter. It binds the widgets, exposes setters and getters for them to the
 * presenter, and forwards back, settings, start clicks and activity results to it. On creation it
 * pauses music playback and stops the listen-together session before any exercise runs. When the
 * presenter reports the end, showFinishDialog inflates a summary overlay from a ViewStub, and
 * reset returns every control to its idle state. onDestroy releases the presenter, pending handler
 * callbacks, the dialog animation and the particle view.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.view.EasyPickerView;
import com.fenroren.commonlib.view.IconTextView;
import com.example.listentogethermodule.utils.ListenTogetherManager;
import com.jaeger.library.StatusBarUtil;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.CycleProgressBar;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.presenter.breathe.BreatheExercisePresenter;
import com.ixlanex.brainmusic.presenter.breathe.BreatheSleepPrepareView;
import com.ixlanex.brainmusic.view.CoBreathParticlesView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BreatheExerciseActivity extends BaseActivity implements BreatheSleepPrepareView {

    CoBreathParticlesView coBreathParticlesView;
    IconTextView backIconTextView;
    IconTextView setIconTextView;
    TextView tvTitle;
    TextView tvTip;
    TextView tvExercise;
    TextView tvTimeDown;
    TextView tvNext;
    TextSwitcher tvContentTip;
    LottieAnimationView lottieAnimationView;
    ImageView nextImageView;
    View nextLinearLayout;
    IconTextView startNumIconTextView;
    EasyPickerView easyPickerView;
    TextView tvMinute;
    CycleProgressBar cycleProgressBar;
    /**
     * Minute labels for the picker, filled in initEasyPickerView with "1" to "90", so index i
     * shows minute i + 1.
     */
    private final ArrayList<String> listItemMinute = new ArrayList<>();
    private BreatheExercisePresenter basePreparePresenter;
    ViewStub viewStub;
    /**
     * Created lazily in showPreFinishToast; removeHandler and onDestroy drop its pending
     * callbacks, such as the delayed banner hide.
     */
    private Handler handler;
    /**
     * Stays null until the first showFinishDialog inflates the ViewStub; a ViewStub can be
     * inflated only once, so later calls reuse this view.
     */
    View dialogView;
    View topTipView;
    View exerciseLinearLayout;
    View animContainerRelativeLayout;
    View tipRelativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.statusBarLightMode(this, false);
        // Alpha 0 makes the status bar fully transparent so the exercise background draws beneath
        // it.
        StatusBarUtil.setTranslucent(this, 0);

        // initView creates the presenter, which the click handlers registered in setListener call.
        initView();
        setListener();

        //关闭音乐
        CoMusicServiceConnection.getInstance().getController().pause();

        //关闭连听
        ListenTogetherManager.getInstance().stopSocketTogetherByScene();


    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_breathe_exercise;
    }

    private void initView() {
        backIconTextView = (IconTextView) findViewById(R.id.itv_back);
        coBreathParticlesView = (CoBreathParticlesView) findViewById(R.id.cbpv);
        setIconTextView = (IconTextView) findViewById(R.id.itv_set);
        startNumIconTextView = (IconTextView) findViewById(R.id.itv_start_num);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        tvTimeDown = (TextView) findViewById(R.id.tv_timedown);
        tvNext = (TextView) findViewById(R.id.tv_next);
        tvExercise = (TextView) findViewById(R.id.tv_exercise);
        tvContentTip = (TextSwitcher) findViewById(R.id.tv_content_tip);
        lottieAnimationView = (LottieAnimationView) findViewById(R.id.lav);
        nextImageView = (ImageView) findViewById(R.id.iv_next);

        nextLinearLayout = findViewById(R.id.ll_next);

        easyPickerView = (EasyPickerView) findViewById(R.id.epv_minute);

        tvMinute = (TextView) findViewById(R.id.tv_minute);

        cycleProgressBar = (CycleProgressBar) findViewById(R.id.crpv_start);

        viewStub = (ViewStub) findViewById(R.id.vs);
        topTipView = findViewById(R.id.rcrl_finish_tip);

        exerciseLinearLayout = findViewById(R.id.ll_exercise);

        animContainerRelativeLayout = findViewById(R.id.rl_anim_container);
        tipRelativeLayout = findViewById(R.id.rl_tip);
        initTextSwitcher();

        // Built last, after every widget is bound and the text switcher is set up, so view calls
        // made through this activity find non-null fields.
        basePreparePresenter = new BreatheExercisePresenter(getIntent(), BreatheExerciseActivity.this);
    }


    private void setListener() {
        findViewById(R.id.itv_back).setOnClickListener(v -> onBackPressed());

        findViewById(R.id.itv_set).setOnClickListener(v -> basePreparePresenter.doSet());

        // The start button hides the finish banner before the presenter starts, so a banner left
        // from an earlier run does not overlap the new one.
        findViewById(R.id.crpv_start).setOnClickListener(v -> {
            topTipView.setVisibility(View.GONE);
            basePreparePresenter.start();
        });
    }


    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        // Pauses the running exercise before the screen closes.
        if (basePreparePresenter != null) {
            basePreparePresenter.pause();
        }
        super.onBackPressed();
    }


    /**
     * 初始化TextSwitcher的动画
     */
    private void initTextSwitcher() {
        // New tip text slides in from the top and the old text slides out at the bottom.
        Animation in = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        Animation out = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        // The factory supplies the two TextViews that the switcher alternates between, each 18sp,
        // centered and white.
        tvContentTip.setFactory(() -> {
            TextView textView = new TextView(BreatheExerciseActivity.this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);

            return textView;
        });
        tvContentTip.setInAnimation(in);
        tvContentTip.setOutAnimation(out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter first, then clears pending handler work, so a delayed banner hide
        // cannot run after the screen is gone.
        if (basePreparePresenter != null)
            basePreparePresenter.release();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Cancels a summary slide animation that may still be running.
        if (dialogView != null && dialogView.getAnimation() != null) {
            dialogView.getAnimation().cancel();
        }
        if (coBreathParticlesView != null) {
            coBreathParticlesView.release();
        }
    }


    /**
     * 设置左上角返回按钮IconText
     */
    @Override
    public void setBackIconText(String text) {
        backIconTextView.setIconText(text);
    }


    /**
     * 设置左上角返回按钮View的透明度
     */
    @Override
    public void setBackIconTextViewAlpha(float alpha) {
        backIconTextView.setAlpha(alpha);
    }


    @Override
    public View getBackIconTextView() {
        return backIconTextView;
    }


    /**
     * 获取主标题View
     */
    @Override
    public View getTitleTextView() {
        return tvTitle;
    }


    /**
     * 设置右上角设置按钮IconText
     */
    @Override
    public void setSetIconText(String text) {
        setIconTextView.setIconText(text);
    }


    /**
     * 设置"开始练习"、"暂停练习"、"停止练习"的提示
     */
    @Override
    public void setExerciseText(String text) {
        tvExercise.setText(text);
    }


    /**
     * 设置"开始练习"、"暂停练习"、"停止练习"的透明度
     */
    @Override
    public void setExerciseAlpha(float alpha) {
        tvExercise.setAlpha(alpha);
    }


    /**
     * 设置右上角设置按钮的透明度
     */
    @Override
    public void setSetIconTextViewAlpha(float alpha) {
        setIconTextView.setAlpha(alpha);
    }


    /**
     * 设置输入练习时长的显示隐藏
     */
    @Override
    public void setMinuteViewVisibility(int visibility) {
        tvMinute.setVisibility(visibility);
    }


    /**
     * 设置输入练习时长滚动View的显示隐藏
     */
    @Override
    public void setEasyPickerViewVisibility(int visibility) {
        easyPickerView.setVisibility(visibility);
    }


    /**
     * 设置圆形Progress的显示隐藏
     */
    @Override
    public void setCycleProgressBarVisibility(int visibility) {
        cycleProgressBar.setVisibility(visibility);
    }


    /**
     * 设置圆形Progress的百分比
     */
    @Override
    public void setCycleProgressBarProgress(float progress) {
        // Inverts the fraction into remaining percent on the 0–100 scale set by
        // initCycleProgressBar. For example, 0.25 gives (1 − 0.25) × 100 = 75, and 1/3 gives
        // 66.67, truncated to 66 by the cast.
        cycleProgressBar.setV2Progress((long) ((1 - progress) * 100));
    }


    @Override
    public void initCycleProgressBar() {
        // The maximum of 100 matches the percent values produced by setCycleProgressBarProgress.
        cycleProgressBar.setMax(100L);
        cycleProgressBar.setIsBackCycle(true);
    }


    /**
     * 初始化输入练习时长的Picker
     */
    @Override
    public void initEasyPickerView(int minutePosition) {
        // minutePosition is a 1-based minute; the picker is indexed from 0, hence
        // moveTo(minutePosition - 1) at the end. Each finished scroll recomputes the minute,
        // breath count and exercise duration in the presenter.
        easyPickerView.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {

            }

            @Override
            public void onScrollFinished(int currentItem) {
                // Maps a picker index to a minute from 1 to 90. Index 89 gives 90, and an index of
                // 90 from a wrapping picker gives 1.
                int selectMinute = currentItem % 90 + 1;
                basePreparePresenter.setBreatheMinute(selectMinute);

                // Counts the whole breaths that fit in the chosen minutes, using a once-breathe
                // time measured in seconds. For 1 minute with a 7 s breath, floor(60 / 7) = 8
                // breaths.
                long breatheNum = (int) Math.floor(selectMinute * 60f / basePreparePresenter.getOnceBreatheTime());
                basePreparePresenter.setBreatheNum(breatheNum);
                // The duration is rebuilt from whole breaths in milliseconds, so it can be shorter
                // than the chosen minutes: 8 × 7 × 1000 = 56000 ms rather than 60000.
                basePreparePresenter.setExerciseTime(breatheNum * basePreparePresenter.getOnceBreatheTime() * 1000L);
                // The tip shows the breath count followed by the word for breaths.
                tvTip.setText(breatheNum + "次呼吸");
            }
        });
        for (int i = 1; i <= 90; i++) {
            String data = String.valueOf(i);
            listItemMinute.add(data);
        }
        easyPickerView.setDataList(listItemMinute);
        easyPickerView.moveTo(minutePosition - 1);
    }


    /**
     * 返回下一页的ImageView设置显示隐藏
     */
    @Override
    public void setNextImageViewVisibility(int visibility) {
        nextImageView.setVisibility(visibility);
    }


    /**
     * 设置技巧提示Text的显示隐藏
     */
    @Override
    public void setContentTipVisibility(int visibility) {
        tvContentTip.setVisibility(visibility);
    }


    /**
     * 获取返回下一页的ImageView
     */
    @Override
    public ImageView getNextImageView() {
        return nextImageView;
    }


    /**
     * 设置主标题文本
     */
    @Override
    public void setTitleText(String text) {
        tvTitle.setText(text);
    }


    /**
     * 设置返回下一页的"下一步"提示
     */
    @Override
    public void setNextText(String text) {
        tvNext.setText(text);
    }


    @Override
    public TextView getNextText() {
        return tvNext;
    }


    /**
     * 设置倒计时
     */
    @Override
    public void setCountDownText(String text) {
        tvTimeDown.setText(text);
    }


    /**
     * 设置技巧提示的文本
     */
    @Override
    public void setContentTipText(String text) {
        tvContentTip.setText(text);
    }


    @Override
    public TextView getCountDownText() {
        return tvTimeDown;
    }


    /**
     * 返回下一页的"下一步"
     */
    @Override
    public View getNextLinearLayout() {
        return nextLinearLayout;
    }


    /**
     * 获取圆形Progress
     */
    @Override
    public View getCycleProgressBar() {
        return cycleProgressBar;
    }


    @Override
    public View getExerciseLinearLayout() {
        return exerciseLinearLayout;
    }


    @Override
    public View getTipRelativeLayout() {
        return tipRelativeLayout;
    }


    @Override
    public View getAnimContainerRelativeLayout() {
        return animContainerRelativeLayout;
    }


    @Override
    public void setTipText(String text) {
        tvTip.setText(text);
    }


    /**
     * 获取呼吸过程中上方的Tip
     */
    @Override
    public TextView getTipTextView() {
        return tvTip;
    }


    /**
     * 设置"倒计时中"、"正在准备中"的显示隐藏
     */
    @Override
    public void setCountDownTextViewVisibility(int visibility) {
        tvTimeDown.setVisibility(visibility);
    }


    /**
     * 设置显示使用技巧提示的显示隐藏
     */
    @Override
    public void setTipRelativeLayoutVisibility(int visibility) {
        tipRelativeLayout.setVisibility(visibility);
    }


    /**
     * 呼吸中的粒子动画显示隐藏
     */
    @Override
    public void setCoBreathParticlesViewVisibility(int visibility) {
        coBreathParticlesView.setVisibility(visibility);
    }


    /**
     * 呼吸中的Lottie动画显示隐藏
     */
    @Override
    public void setLottieAnimationViewVisibility(int visibility) {
        lottieAnimationView.setVisibility(visibility);
    }


    /**
     * 显示总结弹窗
     */
    @Override
    public void showFinishDialog() {
        // Inflates and sizes the summary only once; later finishes just show the same view again.
        if (dialogView == null) {
            dialogView = viewStub.inflate();
            // MATCH_PARENT in both directions makes the summary cover the whole screen.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialogView.setLayoutParams(layoutParams);
        }

        Animation animation = android.view.animation.AnimationUtils.loadAnimation(
                BreatheExerciseActivity.this, R.anim.login_push_up_in);
        // Made visible before the slide-up animation starts, so the animation is seen.
        dialogView.setVisibility(View.VISIBLE);
        dialogView.startAnimation(animation);
        // The click listener is set again on each show, replacing the previous one. It opens the
        // routed activity with scene.type 1, resets this screen and hides the summary at once,
        // without an exit animation.
        dialogView.findViewById(R.id.rcrl_go_noisy).setOnClickListener(v -> {
            ARouter.getInstance().build("/lazymode/LazyModeActivity")
                    .withInt("scene.type", 1)
                    .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                    .navigation(BreatheExerciseActivity.this);
            reset();
            dialogView.setVisibility(View.GONE);
        });

        ((TextView) dialogView.findViewById(R.id.tv_time_duration)).setText(getTimeDuration());
        ((TextView) dialogView.findViewById(R.id.tv_time)).setText(getTimeFormat());
        ((TextView) dialogView.findViewById(R.id.tv_minute)).setText(String.valueOf(basePreparePresenter.getBreatheMinute()));
        ((TextView) dialogView.findViewById(R.id.tv_breathe_name)).setText(tvTitle.getText());
        ((TextView) dialogView.findViewById(R.id.tv_play_time)).setText(String.valueOf(basePreparePresenter.getBreatheNum()));
        // Resets the UI first, then slides the summary down. The view is hidden only in
        // onAnimationEnd, so it stays visible for the whole exit animation.
        dialogView.findViewById(R.id.itv_dialog_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                Animation animation = android.view.animation.AnimationUtils.loadAnimation(
                        BreatheExerciseActivity.this, R.anim.login_slide_down_out);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        dialogView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                dialogView.startAnimation(animation);
            }
        });
    }


    /**
     * 根据当前时间返回问候语
     */
    private String getTimeDuration() {
        // Converts the current time to fractional hours. 10:30 becomes 10.5, a morning greeting;
        // 12:59 becomes about 12.98, a noon greeting; 18:00 and anything before 6:00 fall to the
        // evening greeting.
        Date date = new Date(System.currentTimeMillis());
        float time = date.getHours() + date.getMinutes() / 60f;
        if (6 <= time && time < 11) {
            return "上午好";
        } else if (11 <= time && time < 13) {
            return "中午好";
        } else if (13 <= time && time < 18) {
            return "下午好";
        } else {
            return "晚上好";
        }
    }


    /**
     * 获取当前时间
     */
    private String getTimeFormat() {
        // The pattern gives year, month and day with Chinese unit characters, followed by the full
        // weekday name in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 EEEE");
        return format.format(new Date(System.currentTimeMillis()));
    }


    /**
     * 获取开始按钮的IconTextView
     */
    @Override
    public IconTextView getStartNumIconTextView() {
        return startNumIconTextView;
    }


    /**
     * 重置所有UI
     */
    @Override
    public void reset() {
        // Returns the screen to its pre-start state. The presenter's exercise is cancelled or
        // paused after the particles are hidden and before the controls are restored. The tip is
        // recomputed from the presenter's current breath count.
        coBreathParticlesView.setVisibility(View.INVISIBLE);
        backIconTextView.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        setIconTextView.setAlpha(0.6f);

        basePreparePresenter.cancelOrPause();

        cycleProgressBar.setAlpha(1);
        // Zero clears the ring, so the start button shows no leftover progress.
        cycleProgressBar.setV2Progress(0);
        easyPickerView.setVisibility(View.VISIBLE);
        tvMinute.setVisibility(View.VISIBLE);
        tipRelativeLayout.setVisibility(View.VISIBLE);
        tipRelativeLayout.setAlpha(1);
        tvTip.setText(basePreparePresenter.getBreatheNum() + "次呼吸");
        startNumIconTextView.setScaleX(1);
        startNumIconTextView.setScaleY(1);
        // Restores the start icon glyph from the icon font, replacing whatever icon the running
        // exercise set.
        startNumIconTextView.setIconText("&#xe6b3;");
        tvExercise.setText("开始练习");
        tvContentTip.setText("");
        tvContentTip.setVisibility(View.INVISIBLE);
        animContainerRelativeLayout.setScaleX(1);
        animContainerRelativeLayout.setScaleY(1);

        // Restarts the presenter's floating animation on the start ring once the idle layout is in
        // place.
        basePreparePresenter.startFloatAnim(cycleProgressBar);
    }


    /**
     * 准备完成显示提示
     */
    @Override
    public void showPreFinishToast() {
        // Shows the banner, lets the presenter fade it in with 0.4f, and, once that animation
        // completes, posts a hide that runs 2000 ms later. removeHandler or onDestroy can drop
        // that pending hide.
        topTipView.setVisibility(View.VISIBLE);
        basePreparePresenter.showViews(new BreatheExercisePresenter.AnimEndCallBack() {
            @Override
            public void complete() {
                if (handler == null) {
                    handler = new Handler();
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        basePreparePresenter.hideViews(null, 0.4f, topTipView);

                    }

                }, 2000);
            }
        }, 0.4f, topTipView);
    }


    /**
     * 播放呼吸动画
     */
    @Override
    public void playLottieAnimation(String filePath) {
        lottieAnimationView.setAnimation(filePath);
        // Loops the Lottie breathing animation indefinitely until it is hidden or replaced.
        lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        lottieAnimationView.playAnimation();
    }


    /**
     * 获取SupportFragmentManager
     */
    @Override
    public FragmentManager getAFragmentManager() {
        return getSupportFragmentManager();
    }


    /**
     * 开始小球动画
     */
    @Override
    public void startByAction(float showTime, int breatheState) {
        // Passes the phase duration and breathing state straight through to the particle view.
        coBreathParticlesView.startByAction(showTime, breatheState);
    }


    @Override
    public void removeHandler() {
        // Cancels the delayed banner hide, and anything else posted on the handler, without
        // destroying the handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter handles results, such as the settings screen it may open from doSet, after
        // the base activity has processed them.
        if (basePreparePresenter != null)
            basePreparePresenter.doActivityResult(requestCode, resultCode, data);
    }


    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public boolean canShowListenTogetherDialog() {
        // Returning false keeps this screen from showing the listen-together dialog, in line with
        // the session being stopped in onCreate.
        return false;
    }


    @Override
    public CoLifeCycle getCoLifeCycle() {
        // The activity itself is handed to the presenter as its lifecycle owner.
        return this;
    }
}
