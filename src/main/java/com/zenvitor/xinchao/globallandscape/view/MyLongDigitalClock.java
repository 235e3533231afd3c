/*
 * Shows a countdown to the target time stored in the "digital_config" preferences, always as hours
 * and minutes drawn with digit images from the dark or light set. refreshTime redraws and reposts
 * itself once a second through a Handler on the constructing thread's looper. Once the target has
 * passed, it notifies the finish listeners and schedules nothing more. Construction draws and
 * starts ticking at once; startCountdown re-reads the theme and restarts the loop, while
 * stopCountdown and detaching cancel it, and detaching also drops every listener.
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

public class MyLongDigitalClock extends FrameLayout {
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
     * Set only by updateDarkMode, so a theme change appears only after the next startCountdown.
     */
    private boolean isDark;

    private ImageView mImageView1;
    private ImageView mImageView2;
    private ImageView mImageView3;
    private ImageView mImageView4;

    private ImageView mImageViewDot;

    private ImageView mImageViewBg;

    /**
     * Each message runs one refreshTime, which queues the following message.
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

    public MyLongDigitalClock(@NonNull Context context) {
        this(context, null);
    }

    public MyLongDigitalClock(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLongDigitalClock(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout(context, attrs, defStyleAttr);
    }

    private void initLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_long_digital_layout, null, false);
        mImageView1 = view.findViewById(R.id.iv_1);
        mImageView2 = view.findViewById(R.id.iv_2);
        mImageView3 = view.findViewById(R.id.iv_3);
        mImageView4 = view.findViewById(R.id.iv_4);
        mImageViewDot = view.findViewById(R.id.iv_dot);
        mImageViewBg = view.findViewById(R.id.iv_bg);
        // isDark must be set before the first draw reads it. That first refresh also queues the
        // next tick, so counting starts without startCountdown.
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

        int second = (int) ((targetTime - System.currentTimeMillis()) % (1000 * 60) / 1000);
        // Splitting 125 minutes gives hour 2 and minutes 5, drawn as 0 2 0 5. Seconds are never
        // displayed and only feed the sign check.
        int hour = minutes / 60;
        minutes = minutes % 60;

        // The sign checks catch a passed target, including 30 s past, where minutes is 0 but
        // seconds is -30. No tick is scheduled after notifying.
        if (second < 0 || minutes < 0 || hour < 0) {//秒小于0 或者 分钟小于0
            for (CountDownFinishListener listener : mCountDownFinishListeners) {
                listener.finishCountDown();
            }
        } else {
            // The hour's tens digit, wrapped into 0–5 so the index stays inside the image array.
            mImageView1.setBackgroundResource(isDark ? mDarkDigitals[(hour / 10) % 6] : mLightDigitals[(hour / 10) % 6]);
            mImageView2.setBackgroundResource(isDark ? mDarkDigitals[hour % 10] : mLightDigitals[hour % 10]);
            mImageView3.setBackgroundResource(isDark ? mDarkDigitals[minutes / 10] : mLightDigitals[minutes / 10]);
            mImageView4.setBackgroundResource(isDark ? mDarkDigitals[minutes % 10] : mLightDigitals[minutes % 10]);
            // The digits change only once a minute but are refreshed every second, so the minute
            // change and the finish notice each come within about a second of their time.
            mHandler.sendEmptyMessageDelayed(1, 1000);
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
            // Pending ticks are cleared first, so a restart never runs two refresh loops at once.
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
        // Listeners are dropped on detach and must be added again if the view is reattached.
        mCountDownFinishListeners.clear();
    }

    public interface CountDownFinishListener {
        void finishCountDown();
    }
}
