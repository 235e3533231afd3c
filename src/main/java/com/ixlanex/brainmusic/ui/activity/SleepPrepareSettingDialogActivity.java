/*
 * A transparent, full-screen dialog for the bedtime alarm, with an on/off switch, time and music
 * rows, and a hard-mode switch. Its panel slides in from below by animating the up_margin
 * property, which setUp_margin turns into a negative bottom margin. Tapping the root slides the
 * panel back down and then finishes. Switch changes are saved at once through SleepPrepareHelper
 * or shared preferences, and changing the alarm switch or the alarm time resets the alarm service.
 * finish always reports RESULT_OK to the caller.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.sleep.alarm.AlarmMusicBean;
import com.ixlanex.brainmusic.sleep.AlarmHelper;
import com.ixlanex.brainmusic.sleep.SleepPrepareHelper;

public class SleepPrepareSettingDialogActivity extends BaseHandlerActivity {
    SwitchCompat switchAlarm;
    TextView tvAlarmTime;
    RelativeLayout layoutAlarmTime;
    TextView tvAlarmMusic;
    RelativeLayout layoutAlarmMusic;
    SwitchCompat switchAlarmHardMode;
    RelativeLayout layoutHardMode;
    RoundCornerRelativeLayout mRoundCornerRelativeLayout;
    /**
     * Request code for the alert-time picker, matched in onActivityResult.
     */
    private static final int REQUEST_SET_ALERT_TIME = 125;
    private ObjectAnimator mUpObjectAnimator;
    private ObjectAnimator mDownObjectAnimator;
    /**
     * Current downward offset of the panel in pixels. At 0 the panel sits in its resting place;
     * larger values push it further down.
     */
    private int up_margin = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true, so callers that pass nothing get the dark theme; only false lets
        // DarkThemeUtils decide.
        boolean forceDark = getIntent().getBooleanExtra("needForceDark",true);
        if (forceDark) {
            setTheme(R.style.FenroRenThemeDark_Transparent);
        } else {
            if (DarkThemeUtils.isDark()) {
                setTheme(R.style.FenroRenThemeDark_Transparent);
            } else {
                setTheme(R.style.FenroRenThemeLight_Transparent);
            }
        }
        // Window features must be requested before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_sleep_run_setting_alarm_dialog);
        Utils.setStatusBarColor(this, Color.parseColor("#00000000"));
        ButterKnife.bind(this);
        // The window background is made transparent and the window is stretched to full size, so
        // the dialog covers the screen with no opaque backdrop.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void handler(int what) {
        // The value of what is ignored. Cancelling first keeps two slide-up animators from
        // competing over up_margin.
        if(mUpObjectAnimator != null){
            mUpObjectAnimator.cancel();
        }
        // Runs from the panel's height down to 0 over 300 ms; with a 600 px panel, the bottom
        // margin goes from -600 to 0. The panel is made visible right after the animation starts.
        mUpObjectAnimator = ObjectAnimator.ofInt(this, "up_margin",mRoundCornerRelativeLayout.getHeight(), 0);
        mUpObjectAnimator.setDuration(300);
        mUpObjectAnimator.start();
        mRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        switchAlarm.setChecked(SleepPrepareHelper.isSleepAlertEnable());
        switchAlarmHardMode.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("sleep.alert.hard.mode",false));
        tvAlarmTime.setText(SleepPrepareHelper.getAlertTimeString());
        // The rows are enabled or dimmed to match the stored switch state.
        setPrepareAlertEnable(switchAlarm.isChecked());
        // Passes 1 and 200 to the base class's handle; handler in this class reacts to any what by
        // sliding the panel up.
        handle(1,200);
    }

    @Override
    protected void setListener() {
        switchAlarm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Logs the new state as an analytics event, then saves it and resets the alarm service
            // through the helper.
            UMFactory.staticsEventBuilder(this, "is_bedtime_clock_set").append("is_bedtime_clock_set", isChecked ? "是" : "否").commit();
            setPrepareAlertEnable(isChecked);
            SleepPrepareHelper.setSleepAlertEnable(isChecked);
            SleepPrepareHelper.setSleepPrepareAlarmService(this);
        });
        switchAlarmHardMode.setOnCheckedChangeListener((compoundButton, b) ->{
            // Saved under the same key that initView reads, with the same default of false.
            BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.alert.hard.mode",b).apply();
        });
    }

    @Override
    public void finish() {
        // Setting the result here means every finish path, including the end of the slide-down,
        // returns RESULT_OK.
        setResult(RESULT_OK);
        super.finish();
    }

    public void onClickAlarmTime() {
        startActivityForResult(new Intent(this, SleepPrepareAlertTimeDialogActivity.class), REQUEST_SET_ALERT_TIME);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is not read. The new time is taken from SleepPrepareHelper, and the alarm service
        // is reset.
        if (requestCode == REQUEST_SET_ALERT_TIME && resultCode == RESULT_OK) {
            tvAlarmTime.setText(SleepPrepareHelper.getAlertTimeString());
            SleepPrepareHelper.setSleepPrepareAlarmService(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume because the music picker is started without a result, so coming
        // back from it is what refreshes the name.
        AlarmMusicBean alarmMusic = AlarmHelper.getSleepPrepareRingMusic();
        tvAlarmMusic.setText(alarmMusic.getName());
    }

    public void onClickSelectMusic() {
        startActivity(new Intent(this, SleepPrepareAlertMusicActivity.class).putExtra("forceDark",true));
    }
    private void setPrepareAlertEnable(boolean enable) {
        layoutAlarmTime.setEnabled(enable);
        layoutAlarmMusic.setEnabled(enable);
        // The hard-mode switch itself is disabled, while its row, layoutHardMode, is what gets
        // dimmed.
        switchAlarmHardMode.setEnabled(enable);
        if (enable) {
            layoutAlarmTime.setAlpha(1f);
            layoutAlarmMusic.setAlpha(1f);
            layoutHardMode.setAlpha(1f);
        } else {
            // An alpha of 0.21 marks the rows as unavailable while the alarm is off.
            layoutAlarmTime.setAlpha(0.21f);
            layoutAlarmMusic.setAlpha(0.21f);
            layoutHardMode.setAlpha(0.21f);
        }
    }

    public void onViewClicked() {
        // A second tap during the slide-down is ignored, so a second slide-down and finish are not
        // started.
        if(mDownObjectAnimator != null && mDownObjectAnimator.isRunning()){
            return;
        }
        if(mUpObjectAnimator != null){
            mUpObjectAnimator.cancel();
        }
        // The reverse of the slide-up: 0 to the panel's height in 300 ms, with finish called when
        // the animation ends.
        mDownObjectAnimator = ObjectAnimator.ofInt(this, "up_margin", 0,mRoundCornerRelativeLayout.getHeight());
        mDownObjectAnimator.setDuration(300);
        mDownObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mDownObjectAnimator.start();
    }

    /**
     * Getter paired with setUp_margin so ObjectAnimator can treat up_margin as a property. Both
     * animators here pass start and end values, so they write through the setter.
     */
    public int getUp_margin() {
        return up_margin;
    }

    // Animated through the "up_margin" property; slides the content panel by shifting its bottom margin.
    public void setUp_margin(int up_margin) {
        this.up_margin = up_margin;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRoundCornerRelativeLayout.getLayoutParams();
        // Negated so that a larger up_margin moves the panel further down; for example, 300 gives
        // a bottomMargin of -300.
        params.bottomMargin = -up_margin;
        mRoundCornerRelativeLayout.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running animation so it stops changing the panel's layout after the activity
        // is destroyed.
        if(mUpObjectAnimator != null){
            mUpObjectAnimator.cancel();
        }
        if(mDownObjectAnimator != null){
            mDownObjectAnimator.cancel();
        }
    }
}
