/*
 * Runs a full-screen landscape clock that counts down to a stored target time while it lies in the
 * future and shows the date clock otherwise. onCreate chooses the theme from system dark mode or a
 * forceDark extra, then initView styles the views and starts one mode, and setListener wires the
 * taps. A Handler hides the close button five seconds after start and after each reappearance,
 * while one shared ValueAnimator runs the fades. The countdown settings screen returns a result
 * that either finishes this screen or restarts the clock from preferences, and turning to portrait
 * while resumed finishes it.
 */
package com.zenvitor.xinchao.globallandscape;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.zenvitor.xinchao.zenmode.R;
import com.zenvitor.xinchao.zenmode.view.CountDownRoundView;
import com.zenvitor.xinchao.zenmode.view.ZenClockView;
import com.jaeger.library.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GlobalLandscapeActivity extends BaseActivity {
    private ZenClockView mZenClockView;
    private ImageView mCountDownLogoView;
    private RoundCornerRelativeLayout mCloseRoundCornerRelativeLayout;
    private TextView mDateTextView;
    private IconTextView mCloseView;
    private IconTextView mCountDownBgView;
    private CountDownRoundView mLandscapeCountDownRoundView;
    private View mCountDownView;
    /**
     * Request code for the countdown settings screen, matched in onActivityResult.
     */
    private final static int REQUEST_SET_COUNT_DOWN_TIMER = 1009;
    /**
     * Result code from that screen that closes this activity instead of refreshing the clock.
     */
    private final static int FINISH_GLOBAL_LANDSCAPE = 1022;
    /**
     * Message what value whose delivery fades out the close button.
     */
    private static final int HIDE_CLOSE_BTN = 7001;
    private boolean forceDark;
    /**
     * Preferences read for the countdown target timestamp and its total duration; nothing here
     * writes them.
     */
    private final SPHelper mCountDownSpHelper = new SPHelper("digital_config");
    /**
     * Bound to the looper of the thread that constructs the activity; it reacts only to
     * HIDE_CLOSE_BTN, and all pending messages are dropped in onDestroy.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HIDE_CLOSE_BTN) {
                hideCloseBtn();
            }
        }
    };

    @Override
    protected boolean customTheme() {
        return false;
    }

    @Override
    protected int initTheme() {
        return R.style.FenroRenThemeLight_CountTime;
    }

    @Override
    protected int darkTheme() {
        return R.style.FenroRenThemeDark_CountTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        forceDark = getIntent().getBooleanExtra("forceDark", false);
        // Set before super.onCreate so the theme is in place before views are inflated; the dark
        // theme wins if either the system is dark or the extra asks for it.
        setTheme(DarkThemeUtils.isDark() || forceDark ? darkTheme() : initTheme());
        super.onCreate(savedInstanceState);
        // On API 28 and above the window may draw into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        StatusBarUtil.setColor(this, Color.parseColor("#31ABF1"), 0);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // These layout flags let content extend under the navigation and status bars without
        // hiding the bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        initView();
        setListener();
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_global_landscape;
    }

    private void initView() {
        mCloseView = findViewById(R.id.itv_close);
        mCountDownBgView = findViewById(R.id.itv_bg);
        mDateTextView = findViewById(R.id.tv_date);
        mZenClockView = findViewById(R.id.clockView);
        mCountDownLogoView = findViewById(R.id.iv_countdown_logo);
        mCloseRoundCornerRelativeLayout = findViewById(R.id.rcrl_close);
        mLandscapeCountDownRoundView = findViewById(R.id.cdrv_landscape);
        mCountDownView = findViewById(R.id.rl_landscape_countdown);
        mDateTextView.setText(getDateStr());
        // Deferred with post so the clock's margin is read after it has been laid out, then copied
        // to the logo's left margin.
        mZenClockView.post(() -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCountDownLogoView.getLayoutParams();
            layoutParams.leftMargin = mZenClockView.getMargin();
            mCountDownLogoView.setLayoutParams(layoutParams);
        });
        // The light variant applies only when neither system dark mode nor forceDark is on,
        // matching the theme choice in onCreate.
        mCountDownBgView.setBackgroundResource(!DarkThemeUtils.isDark() && !forceDark ? R.drawable.shape_zen_icon_light : R.drawable.shape_zen_icon);
        mCloseView.setTextColor(Color.parseColor(!DarkThemeUtils.isDark() && !forceDark ? "#FFFFFF" : "#88FFFFFF"));
        mCountDownLogoView.setColorFilter(Color.parseColor(!DarkThemeUtils.isDark() && !forceDark ? "#bb161731" : "#99FFFFFF"));
        mDateTextView.setTextColor(Color.parseColor(!DarkThemeUtils.isDark() && !forceDark ? "#33161731" : "#66FFFFFF"));
        mCloseRoundCornerRelativeLayout.setBgColor(Color.parseColor(!DarkThemeUtils.isDark() && !forceDark ? "#DCE1ED" : "#33000000"));
        // First automatic hide of the close button, five seconds after the screen opens.
        handler.sendEmptyMessageDelayed(HIDE_CLOSE_BTN, 5000);
        // A target later than now selects countdown mode with the remaining milliseconds; a target
        // 300000 ms ahead counts down 300000 ms. A target at or before now falls back to the date
        // clock.
        if (mCountDownSpHelper.getLong("digital.countdown.target.timestamp") >
                System.currentTimeMillis()) {
            mZenClockView.setDownCountTime(mCountDownSpHelper.getLong("digital.countdown.target.timestamp")
                    - System.currentTimeMillis());
            mZenClockView.startDownCountTimer();
            // Each buriedPoint call sends its own event, so opening the screen records three
            // events under the same key: mode, hour slot and VIP state.
            buriedPoint("use_horizon_clock", "clock_type", "倒计时");
        } else {
            mZenClockView.startDateCountTimer();
            buriedPoint("use_horizon_clock", "clock_type", "时钟");
        }
        buriedPoint("use_horizon_clock", "time_slot", getUseTimeDuring());
        buriedPoint("use_horizon_clock", "is_vip", UserInfoRepository.instance().isVip() ? "是" : "否");
    }

    private void setListener() {
        NavigationBarUtils.isNavigationBarExist(this, new NavigationBarUtils.OnNavigationListener() {
            @Override
            public void onNavigationState(boolean isShow, int orientation) {

            }
        });
        // Any tap on the root brings back the close button.
        findViewById(R.id.rl_landscape).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCloseBtn();
            }
        });
        mCountDownView.setOnClickListener(v -> {
            // Opened for a result so onActivityResult can react to a changed or cleared countdown.
            ARouter.getInstance()
                    .build("/activity/GlobalCountDownActivity")
                    .withBoolean("is.listen.portrait", true)
                    .navigation(this, REQUEST_SET_COUNT_DOWN_TIMER);
        });
        mCloseView.setOnClickListener(v -> {
            finish();
        });
        mZenClockView.setDownCountTimerListener(new ZenClockView.DownCountTimerListener() {
            @Override
            public void stopDownCountTimer() {
                mLandscapeCountDownRoundView.setProgress(0);
            }

            @Override
            public void onTick(long duration, long millisUntilFinished) {
                // Progress is the remaining share of the stored total duration: 150000 ms left of
                // 300000 ms gives 0.5.
                mLandscapeCountDownRoundView.setProgress((millisUntilFinished * 1.0f) /
                        (float) mCountDownSpHelper.getLong("digital.countdown.duration"));
            }
        });
    }

    private String getDateStr() {
        // Formats month, day and weekday name in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日 EEEE");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    private void buriedPoint(String key, String name, String value) {
        UMFactory.staticsEventBuilder(getApplication(), key)
                .append(name, value)
                .commit();
    }

    private String getUseTimeDuring() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Formats the current hour as a one-hour slot, zero-padding single digits: hour 7 gives
        // "07:00-07:59", hour 14 gives "14:00-14:59".
        return hour > 9 ? (hour + ":00-" + hour + ":59") : ("0" + hour + ":00-0" + hour + ":59");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the countdown settings screen are handled.
        if (requestCode == REQUEST_SET_COUNT_DOWN_TIMER) {
            if (resultCode == FINISH_GLOBAL_LANDSCAPE) {
                finish();
            } else {
                // The target is read again because the settings screen may have changed or cleared
                // it; a past target stops the countdown, returns to the date clock and empties the
                // progress ring.
                if (mCountDownSpHelper.getLong("digital.countdown.target.timestamp") > System.currentTimeMillis()) {
                    mZenClockView.setDownCountTime(mCountDownSpHelper.getLong("digital.countdown.target.timestamp") - System.currentTimeMillis());
                    mZenClockView.startDownCountTimer();
                } else {
                    mZenClockView.pauseDownCountTimer();
                    mZenClockView.startDateCountTimer();
                    mLandscapeCountDownRoundView.setProgress(0);
                    buriedPoint("use_horizon_clock", "clock_type", "时钟");
                }
            }
        }
    }

    /**
     * The one animator shared by show and hide; each starts by cancelling the other's run.
     */
    private ValueAnimator valueAnimator;

    private void hideCloseBtn() {
        // Already hidden means there is nothing to fade.
        if (mCloseRoundCornerRelativeLayout.getVisibility() == View.GONE) {
            return;
        }
        // Listeners are removed before cancel, because cancel reports the end to listeners;
        // otherwise a cancelled fade-out could still set GONE after a fade-in began.
        cancelValueAnimator();
        valueAnimator = ValueAnimator.ofFloat(1f, 0);
        valueAnimator.setDuration(500);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mCloseRoundCornerRelativeLayout.setVisibility(View.GONE);
            }
        });
        valueAnimator.addUpdateListener(animation -> {
            float alpha = (float) animation.getAnimatedValue();
            mCloseRoundCornerRelativeLayout.setAlpha(alpha);
        });
        valueAnimator.start();
    }

    private void showCloseBtn() {
        if (mCloseRoundCornerRelativeLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        cancelValueAnimator();
        // Made visible first so the fade from alpha 0 to 1 can be seen.
        mCloseRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
        valueAnimator = ValueAnimator.ofFloat(0, 1f);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                mCloseRoundCornerRelativeLayout.setAlpha(alpha);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Pending hides are cleared so only the newly scheduled one, five seconds after
                // the fade-in ends, remains.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(HIDE_CLOSE_BTN, 5000);
            }
        });
        valueAnimator.start();
    }

    private void cancelValueAnimator() {
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
    }

    @Override
    protected boolean showEasyFloat() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The orientation listener is registered only between onResume and onPause, so a portrait
        // change closes the screen only while it is in the foreground.
        LifecycleEventManager.getInstance().removeLandscapeOrPortraitListener(landscapeOrPortraitListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the fade and any pending hide so neither touches views after destruction.
        cancelValueAnimator();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private LifecycleEventManager.LandscapeOrPortraitListener landscapeOrPortraitListener = new LifecycleEventManager.LandscapeOrPortraitListener() {
        @Override
        public void onLandscape() {

        }

        @Override
        public void onPortrait() {
            // Turning to portrait closes the landscape clock.
            finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        LifecycleEventManager.getInstance().addLandscapeOrPortraitListener(landscapeOrPortraitListener);
    }

    @Override
    public boolean canShowLandscapeClock() {
        return false;
    }
}
