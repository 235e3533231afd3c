/*
 * Shows a countdown to a target time read from the "digital_config" preferences, as four digit
 * images plus a separator and a background from the dark or light set. refreshTime redraws and
 * then reposts itself through a Handler on the constructing thread's looper. It shows HH:MM once a
 * minute while an hour or more remains and MM:SS once a second under an hour; once the target has
 * passed, it notifies the finish listeners and schedules nothing more. Construction draws and
 * starts ticking at once. startCountdown restarts the loop with the current theme, stopCountdown
 * and detaching cancel it, and detaching also drops every listener.
 */
package com.zenvitor.xinchao.globallandscape.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.zenvitor.xinchao.zenmode.R;

import java.util.concurrent.CopyOnWriteArrayList;

public class MyDigitalClock extends FrameLayout {
    /**
     * Used while dark mode is on. Entry i is the image for digit i, so an index must stay within
     * 0–9.
     */
    private int[] mDarkDigitals = {
            R.mipmap.ic_light_num_zero,
            R.mipmap.ic_light_num_one,
            R.mipmap.ic_light_num_two,
            R.mipmap.ic_light_num_three,
            R.mipmap.ic_light_num_four,
            R.mipmap.ic_light_num_five,
            R.mipmap.ic_light_num_six,
            R.mipmap.ic_light_num_seven,
            R.mipmap.ic_light_num_eight,
            R.mipmap.ic_light_num_nine,
    };

    private int[] mLightDigitals = {
            R.mipmap.ic_dark_num_zero,
            R.mipmap.ic_dark_num_one,
            R.mipmap.ic_dark_num_two,
            R.mipmap.ic_dark_num_three,
            R.mipmap.ic_dark_num_four,
            R.mipmap.ic_dark_num_five,
            R.mipmap.ic_dark_num_six,
            R.mipmap.ic_dark_num_seven,
            R.mipmap.ic_dark_num_eight,
            R.mipmap.ic_dark_num_nine,
    };

    /**
     * Set only by updateDarkMode and read on every refresh, so a theme change shows only after the
     * next startCountdown.
     */
    private boolean isDark;

    private ImageView mImageView1;
    private ImageView mImageView2;
    private ImageView mImageView3;
    private ImageView mImageView4;

    private ImageView mImageViewDot;

    private ImageView mImageViewBg;

    /**
     * Each message, whatever its what value, triggers one refreshTime, and that call posts the
     * next message itself.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            refreshTime();
        }
    };

    private SPHelper mCountDownSpHelper = new SPHelper("digital_config");

    private CopyOnWriteArrayList<CountDownFinishListener> mCountDownFinishListeners = new CopyOnWriteArrayList<>();

    public MyDigitalClock(@NonNull Context context) {
        this(context, null);
    }

    public MyDigitalClock(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDigitalClock(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout(context, attrs, defStyleAttr);
    }

    private void initLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_digital_layout, null, false);
        mImageView1 = view.findViewById(R.id.iv_1);
        mImageView2 = view.findViewById(R.id.iv_2);
        mImageView3 = view.findViewById(R.id.iv_3);
        mImageView4 = view.findViewById(R.id.iv_4);
        mImageViewDot = view.findViewById(R.id.iv_dot);
        mImageViewBg = view.findViewById(R.id.iv_bg);
        // updateDarkMode must run before refreshTime because the first draw reads isDark. This
        // first refresh also schedules the next tick, so the view counts down even without
        // startCountdown.
        updateDarkMode();
        refreshTime();
        addView(view);
    }

    private void updateDarkMode() {
        isDark = DarkThemeUtils.isDark();
        mImageViewDot.setBackgroundResource(isDark ? R.mipmap.ic_light_num_dot : R.mipmap.ic_dark_num_dot);
        mImageViewBg.setBackgroundResource(isDark ? R.drawable.shape_timer_bg_dark : R.drawable.shape_timer_bg_light);
    }

    private void refreshTime() {
        long targetTime = mCountDownSpHelper.getLong("digital.countdown.target.timestamp");
        //获得分钟
        int minutes = (int) ((targetTime - System.currentTimeMillis()) / (1000 * 60));

        if (minutes >= 60) {
            int hour = minutes / 60;
            int minute = minutes % 60;

            // The tens digit of the hour, wrapped into 0–5. For 125 minutes, hour 2 and minute 5
            // are drawn as 0 2 0 5.
            int hourSuffixInt = (hour / 10) % 6;

            mImageView1.setBackgroundResource(isDark ? mDarkDigitals[hourSuffixInt] : mLightDigitals[hourSuffixInt]);
            mImageView2.setBackgroundResource(isDark ? mDarkDigitals[hour % 10] : mLightDigitals[hour % 10]);
            mImageView3.setBackgroundResource(isDark ? mDarkDigitals[minute / 10] : mLightDigitals[minute / 10]);
            mImageView4.setBackgroundResource(isDark ? mDarkDigitals[minute % 10] : mLightDigitals[minute % 10]);

            // With an hour or more left, only minutes change on screen, so the next refresh comes
            // a minute later.
            mHandler.sendEmptyMessageDelayed(1, 1000 * 60);
        } else {//分钟小于60
            // The remainder keeps the sign of the difference, so 30 s past the target gives -30
            // and ends the countdown even though minutes is 0. For example, 462,000 ms left gives
            // 7 minutes and 42 seconds, drawn as 0 7 4 2.
            int second = (int) ((targetTime - System.currentTimeMillis()) % (1000 * 60) / 1000);
            if (second < 0 || minutes < 0) {//秒小于0 或者 分钟小于0
                // No new message is posted here, so the loop stays stopped until startCountdown is
                // called again.
                for (CountDownFinishListener listener : mCountDownFinishListeners) {
                    listener.finishCountDown();
                }
            } else {
                mImageView1.setBackgroundResource(isDark ? mDarkDigitals[(minutes / 10) % 6] : mLightDigitals[(minutes / 10) % 6]);
                mImageView2.setBackgroundResource(isDark ? mDarkDigitals[minutes % 10] : mLightDigitals[minutes % 10]);
                mImageView3.setBackgroundResource(isDark ? mDarkDigitals[second / 10] : mLightDigitals[second / 10]);
                mImageView4.setBackgroundResource(isDark ? mDarkDigitals[second % 10] : mLightDigitals[second % 10]);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    public void addCountDownFinishListener(CountDownFinishListener listener) {
        mCountDownFinishListeners.add(listener);
    }

    public void removeCountDownFinishListener(CountDownFinishListener listener) {
        mCountDownFinishListeners.remove(listener);
    }

    public void startCountdown() {
        updateDarkMode();
        if (mHandler != null) {
            // Pending ticks are removed first, so a restart never runs two refresh loops at once.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessage(1);
        }
    }

    public void stopCountdown() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Listeners are dropped on detach, so a view that is attached again needs them added anew.
        mCountDownFinishListeners.clear();
    }

    public interface CountDownFinishListener {
        void finishCountDown();
    }
}
