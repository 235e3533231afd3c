/*
 * Drives an alarm-setting clock screen. A two-handle circular seekbar and two scrolling pickers
 * are kept in step with each other: the seekbar listener turns handle progress into `hour` and
 * `minute`, moves the pickers to match, and schedules a countdown label, while picker scrolls push
 * their indices back into the seekbar. One `Handler` runs both the one-shot countdown update and a
 * self-repeating second-hand rotation. The shared `animator`/`animator2` fields drive the scale
 * animations that swap the clock between its time-setting look and its detection look.
 * `setInitTime` stores the handle progress that `initIndicatorAnimator` later replays, so it has
 * to run first; before that the replay animates from 0 to 0.
 */
package com.ixlanex.brainmusic.sleep;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.commonlib.view.EasyPickerView;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.ClockIndicator;
import com.ixlanex.brainmusic.view.ClockView;
import com.ixlanex.brainmusic.view.TwoTouchableCircleSeekbar;

import java.util.ArrayList;
import java.util.Calendar;

public class SleepAlarmHelper {

    private int hour;
    private int minute;

    private Handler handler = new Handler();
    /**
     * Shows how long remains until the next hour:minute alarm. The calendar starts from now, so
     * seconds and milliseconds carry over. If that time today has already passed, it rolls to
     * tomorrow: at 23:30 with an alarm of 07:00, today's 07:00 is past, so one day is added and
     * 7.5 hours remain. It does not re-post itself; it runs once per post from the seekbar
     * listener.
     */
    private Runnable runnableCheckAlarmTime = new Runnable() {
        @Override
        public void run() {
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);

            if (calendar.getTimeInMillis() < System.currentTimeMillis())
                calendar.add(Calendar.DAY_OF_YEAR, 1);

            long alarmTime = calendar.getTimeInMillis() - System.currentTimeMillis();
            tvAlarmTimeUntilTarget.setText(Utils.getDurationTextCHN(alarmTime) + "后唤醒你");
        }
    };

    private int currentRotation = 0;
    /**
     * Turns the second hand one degree per tick, with ticks 166 ms apart, so a full 360-degree
     * turn takes 360 × 166 = 59,760 ms, about one minute. The angle wraps from 359 back to 0, and
     * the runnable re-posts itself until `resetSecondPointer` removes it.
     */
    private Runnable runnableCheckSecond = new Runnable() {
        @Override
        public void run() {
            imgRunSecond.setRotation(currentRotation);
            if (currentRotation == 359) {
                currentRotation = 0;
            } else {
                currentRotation = currentRotation + 1;
            }
            handler.postDelayed(this, 166);
        }
    };

    /**
     * A single instance reused by the countdown runnable on each run instead of allocating a new
     * one.
     */
    private Calendar calendar = Calendar.getInstance();
    private SleepDetectSensor sensor;

    private RelativeLayout layoutSettingTime;
    private TwoTouchableCircleSeekbar twoTouchableCircleSeekbar;
    private EasyPickerView hourEasyPickerView;
    private EasyPickerView minuteEasyPickerView;
    private TextView tvAlarmTimeUntilTarget;
    private ClockView clockView;
    private View viewClockBg;
    private LinearLayout layoutAlarmDisableTips;
    private LinearLayout layoutAlarmTimeShow;
    private ImageView imgRunSecond;
    private ClockIndicator layoutIndicatorHour;
    private ClockIndicator layoutIndicatorMinute;

    /**
     * Only stores the views, and fixes the two indicators to hour and minute mode; no listeners
     * are attached until `setInitTime`.
     */
    public SleepAlarmHelper(RelativeLayout layoutSetTime, TwoTouchableCircleSeekbar twoTouchableCircleSeekbar, EasyPickerView hourEasyPickerView, EasyPickerView minuteEasyPickerView, TextView tvAlarmTimeUntilTarget, ClockView clockView, View viewClockBg, LinearLayout layoutDisableTips,
                             LinearLayout templateAlarmTimeShow, ImageView imgRunSecond, ClockIndicator layoutIndicatorHour, ClockIndicator layoutIndicatorMinute) {

        this.hourEasyPickerView = hourEasyPickerView;
        this.minuteEasyPickerView = minuteEasyPickerView;
        this.layoutSettingTime = layoutSetTime;
        this.twoTouchableCircleSeekbar = twoTouchableCircleSeekbar;
        this.tvAlarmTimeUntilTarget = tvAlarmTimeUntilTarget;
        this.clockView = clockView;
        this.viewClockBg = viewClockBg;
        this.layoutAlarmDisableTips = layoutDisableTips;
        this.layoutAlarmTimeShow = templateAlarmTimeShow;
        this.imgRunSecond = imgRunSecond;
        this.layoutIndicatorHour = layoutIndicatorHour;
        this.layoutIndicatorMinute = layoutIndicatorMinute;
        layoutIndicatorHour.setMode(ClockIndicator.MODE.HOUR);
        layoutIndicatorMinute.setMode(ClockIndicator.MODE.MINUTE);
    }

    public void setSensor(SleepDetectSensor sensor) {
        this.sensor = sensor;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * The sensor is optional, so the vibration is skipped until `setSensor` supplies one.
     */
    private void doVibration() {
        if (sensor != null)
            sensor.vibratorClockUpgrade();
    }

    /**
     * The listener is registered before the saved alarm time is applied to the seekbar. The
     * pickers are then filled and positioned at that same hour and minute.
     */
    public void setInitTime() {
        twoTouchableCircleSeekbar.setListener(new TwoTouchableCircleSeekbar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(float curStartProgress, float curEndProgress, boolean isAM, boolean isDrag) {
                Log.e("FenroRen Clock", "startProgress:" + curStartProgress + "   endProgress:" + curEndProgress);
                // Drops any pending countdown update, so a burst of changes ends in a single
                // update one second after the last one.
                handler.removeCallbacks(runnableCheckAlarmTime);
                // Progress runs 0–100 around the dial. An end progress of 25 gives round(15) = 15
                // minutes, and 100 gives 60, which the modulo wraps to 0. A start progress of 50
                // gives hour 6.
                int curMinute = Math.round(curEndProgress / 100 * 60);
                curMinute = curMinute % 60;
                int curHour2 = Math.round(curStartProgress / 100 * 12);
                curHour2 = curHour2 % 12;

                // Java's % keeps the sign, so a negative progress yields a negative minute, and
                // such an event is ignored entirely.
                if (curMinute < 0) {
                    return;
                }

                // In AM, a rounded 0 with progress above 10 means the handle is near the top of a
                // full turn. For example, 98 gives round(11.76) = 12, which wraps to 0, and is
                // then raised to 12. Progress 2 stays at hour 0.
                if (isAM) {
                    if (curHour2 == 0 && curStartProgress > 10) {
                        curHour2 += 12;
                    }
                } else {
                    if (curHour2 == 0 && curStartProgress > 90) {
                        curHour2 = 12;
                    }
                    curHour2 += 12;
                    if (curHour2 > 23)
                        curHour2 = 0;
                }

                // Vibrates only when the user is dragging and the value actually changed, so
                // programmatic updates and in-place jitter stay silent.
                if (isDrag && (hour != curHour2 || minute != curMinute))
                    doVibration();

                hour = curHour2;
                minute = curMinute;

                layoutIndicatorHour.setProgress(curStartProgress);
                layoutIndicatorMinute.setProgress(curEndProgress);


                // Kept so `initIndicatorAnimator` can replay the indicators up to the last known
                // handle positions.
                startProgress = curStartProgress;
                endprogress = curEndProgress;

                hourEasyPickerView.moveTo(hour);
                minuteEasyPickerView.moveTo(minute);

                handler.postDelayed(runnableCheckAlarmTime, 1000);
            }
        });
        // Index 0 is used as the hour and index 1 as the minute.
        int[] time = AlarmHelper.getAlarmTime();
        twoTouchableCircleSeekbar.setTime(time[0], time[1]);
        checkAlarmEnable();
        initPickView(time[0], time[1]);
    }

    /**
     * Both stay 0 until the seekbar listener first fires.
     */
    private float startProgress;
    private float endprogress;



    /**
     * Animates both indicators outward from 0 to the stored progress, as when they reappear in
     * `switchSetAlarmTimeUI`.
     */
    public void initIndicatorAnimator() {
        hourAnimator(0, startProgress);
        minuteAnimator(0, endprogress);
    }

    /**
     * A 500 ms eased animation that only moves the hour indicator; the minute version below
     * mirrors it.
     */
    private void hourAnimator(float start, float end) {

        final ValueAnimator animator = ValueAnimator.ofFloat(start, end).setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutIndicatorHour.setProgress((Float) animation.getAnimatedValue());
            }
        });
        animator.start();

    }

    private void minuteAnimator(float start, float end) {
        final ValueAnimator animator = ValueAnimator.ofFloat(start, end).setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutIndicatorMinute.setProgress((Float) animation.getAnimatedValue());
            }
        });
        animator.start();

    }

    /**
     * The list index equals the value (index 7 shows "07"), which is why the hour and minute can
     * be passed straight to `setCurIndex`, and why `getCurIndex` can be read back as the time.
     */
    private void initPickView(int hour2, int minute2) {
        ArrayList<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add(i > 9 ? String.valueOf(i) : "0" + i);
        }
        hourEasyPickerView.setDataList(hours);
        hourEasyPickerView.setCurIndex(hour2);
        hourEasyPickerView.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
                doVibration();
                // Pairs the scrolled hour with the minute picker's current index, so the seekbar
                // always receives a complete time.
                twoTouchableCircleSeekbar.setTime(curIndex, minuteEasyPickerView.getCurIndex());
            }

            @Override
            public void onScrollFinished(int curIndex) {
                twoTouchableCircleSeekbar.setTime(curIndex, minuteEasyPickerView.getCurIndex());
            }
        });

        ArrayList<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minutes.add(i > 9 ? String.valueOf(i) : "0" + i);
        }
        minuteEasyPickerView.setDataList(minutes);
        minuteEasyPickerView.setCurIndex(minute2);
        minuteEasyPickerView.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
                doVibration();
                // Pairs the scrolled minute with the hour picker's current index before updating
                // the seekbar.
                twoTouchableCircleSeekbar.setTime(hourEasyPickerView.getCurIndex(), curIndex);
            }

            @Override
            public void onScrollFinished(int curIndex) {
                twoTouchableCircleSeekbar.setTime(hourEasyPickerView.getCurIndex(), curIndex);
            }
        });
    }

    /**
     * Disabling makes the dial and its indicators non-interactive and swaps the countdown for the
     * disabled tips; enabling reverses both.
     */
    public void checkAlarmEnable() {
        boolean enable = AlarmHelper.isAlarmEnable();

        if (enable) {
            layoutIndicatorMinute.setEnabled(true);
            layoutIndicatorHour.setEnabled(true);
            twoTouchableCircleSeekbar.setEnabled(true);
            layoutAlarmTimeShow.setVisibility(View.VISIBLE);
            layoutAlarmDisableTips.setVisibility(View.GONE);
        } else {
            layoutIndicatorMinute.setEnabled(false);
            layoutIndicatorHour.setEnabled(false);
            twoTouchableCircleSeekbar.setEnabled(false);
            layoutAlarmTimeShow.setVisibility(View.GONE);
            layoutAlarmDisableTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stops the ticks; `currentRotation` is kept, so the next run resumes from the same
     * angle.
     */
    public void resetSecondPointer() {
        handler.removeCallbacks(runnableCheckSecond);
    }

    /**
     * Removing any pending tick first means repeated calls never run two ticking chains at once;
     * the first tick comes after 50 ms.
     */
    public void runSecondPointer() {
        handler.removeCallbacks(runnableCheckSecond);
        handler.postDelayed(runnableCheckSecond, 5 * 10);
    }

    /**
     * `animator` is shared by the shrink step and the return to setting mode, so starting either
     * cancels the other; `animator2` holds the expand step.
     */
    ValueAnimator animator;
    ValueAnimator animator2;

    // 缩小时钟，结束后切换为检测样式并放大
    private void shrinkView() {
        if (animator != null) {
            animator.cancel();
        }

        // Scales both the clock and the setting layout from full size down to 0 over 500 ms.
        animator = ValueAnimator.ofFloat(1f, 0f).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                clockView.setScaleX((Float) animation.getAnimatedValue());
                clockView.setScaleY((Float) animation.getAnimatedValue());
                layoutSettingTime.setScaleX((Float) animation.getAnimatedValue());
                layoutSettingTime.setScaleY((Float) animation.getAnimatedValue());
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the clock is invisibly small, it switches to the detection look (indicators
                // hidden, filled background, running pointer) and then grows back, so the change
                // is never seen mid-swap.
                layoutIndicatorHour.setVisibility(View.GONE);
                layoutIndicatorMinute.setVisibility(View.GONE);
                viewClockBg.setBackgroundResource(R.drawable.shape_fill_cycle_clock);
                clockView.showPointer();
                clockView.setAnimRun(true);
                expandView();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    // 放大时钟
    private void expandView() {
        if (animator != null) {
            animator.cancel();
        }
        if (animator2 != null) {
            animator2.cancel();
        }
        // The clock grows past its original size to 1.38333, while the setting layout stops at 1.
        // For example, an animated value of 1.2 gives the clock 1.2 and the layout 1.0.
        animator2 = ValueAnimator.ofFloat(0f, 1.38333f).setDuration(500);

        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                clockView.setScaleX((Float) animation.getAnimatedValue());
                clockView.setScaleY((Float) animation.getAnimatedValue());
                // 设置时间的布局最多放大到原始大小
                if ((Float) animation.getAnimatedValue() > 1f) {
                    layoutSettingTime.setScaleX(1f);
                    layoutSettingTime.setScaleY(1f);
                } else {
                    layoutSettingTime.setScaleX((Float) animation.getAnimatedValue());
                    layoutSettingTime.setScaleY((Float) animation.getAnimatedValue());
                }
            }
        });
        animator2.start();

    }


    /**
     * Starts the shrink-then-expand sequence and hides the disabled tips straight away rather than
     * after the animation.
     */
    public void switchDetectUI() {
        shrinkView();
        layoutAlarmDisableTips.setVisibility(View.GONE);
    }

    /**
     * Brings the clock from its enlarged 1.38333 scale back to 1 and restores the setting look at
     * once: indicators visible and replayed from 0, stroked background, and a hidden, stopped
     * pointer.
     */
    public void switchSetAlarmTimeUI() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(1.38333f, 1f).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                clockView.setScaleX((Float) animation.getAnimatedValue());
                clockView.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        animator.start();

        layoutIndicatorHour.setVisibility(View.VISIBLE);
        layoutIndicatorMinute.setVisibility(View.VISIBLE);
        initIndicatorAnimator();
        viewClockBg.setBackgroundResource(R.drawable.shape_stroke_cycle_clock);
        clockView.hidePointer();
        clockView.setAnimRun(false);
    }
}
