/*
 * Lets the user view and change sleep-tracking and alarm settings. On create, it picks a dark or
 * light theme from the "foreDark" extra or the app's dark mode. initView reads stored values from
 * AlarmHelper, SleepSettingHelper and the app preferences into the switches and labels.
 * setListener then writes back each toggle as it happens. The delay time and gentle-wake time are
 * edited in dialog activities started for a result, and their labels are refreshed on RESULT_OK.
 * The music picker is started without a result, so its label is refreshed in onResume instead.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.sleep.AlarmHelper;
import com.ixlanex.brainmusic.sleep.SleepSettingHelper;

public class SleepSettingActivity extends BaseHandlerActivity {

    /**
     * The view binder fills these fields and clears them in unbind, so they are package-private
     * and not private.
     */
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    TextView tvTitleRightText;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    SwitchCompat switchDreamAudioRecord;
    SwitchCompat switchVibration;
    SwitchCompat switchHardMode;
    SwitchCompat switchAlarm;
    TextView tvAlarmMusic;
    RelativeLayout layoutAlarmMusic;
    SwitchCompat switchAlarmVibration;
    TextView tvAlarmNoPainWake;
    RelativeLayout layoutAlarmNoPainWake;
    TextView tvAlarmDelayTime;
    RelativeLayout layoutAlarmDelayTime;
    SwitchCompat switchAlarmRingInSpeaker;
    RelativeLayout layoutDetectMode;
    RelativeLayout layoutVibration;


    /**
     * Request codes that let onActivityResult tell the two dialog results apart.
     */
    private static final int REQUEST_SET_DELAY_TIME = 765;
    private static final int REQUEST_SET_NO_PAIN_WAKE_TIME = 797;


    /**
     * Written by the ARouter injector from the extra of the same name. It forces the dark theme
     * and is passed on to both dialogs so they match.
     */
    public boolean foreDark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because foreDark is read on the next line. setTheme comes
        // before setContentView so that the layout inflates with the chosen theme.
        ARouter.getInstance().inject(this);
        if (foreDark) {
            setTheme(R.style.FenroRenThemeDark);
        } else if (DarkThemeUtils.isDark()) {
            setTheme(R.style.FenroRenThemeDark);
        } else {
            setTheme(R.style.FenroRenThemeLight);
        }
        setContentView(R.layout.activity_sleep_run_setting);
        // Binding needs the views that setContentView has just inflated.
        ButterKnife.bind(this);
    }

    /**
     * Empty: this screen handles no messages.
     */
    @Override
    protected void handler(int msgWhat) {

    }


    @Override
    protected void initView() {
        // Dark status-bar icons are requested only when neither the forced nor the app-wide dark
        // mode applies.
        StatusBarUtils.statusBarLightMode(this, !(foreDark || DarkThemeUtils.isDark()));
        StatusBarUtil.setTranslucent(this, 0);
        tvTitleTitle.setText("睡眠设置");
        tvWebviewShare.setVisibility(View.INVISIBLE);
        layoutDetectMode.setVisibility(getIntent().getBooleanExtra("isStart", false) ? View.GONE : View.VISIBLE);
        // The vibration row is hidden only when "isStart" is true and hard mode is off. For
        // example, isStart=true with isHardMode()=false gives GONE; any other combination gives
        // VISIBLE.
        layoutVibration.setVisibility(getIntent().getBooleanExtra("isStart", false) && !SleepSettingHelper.isHardMode() ? View.GONE : View.VISIBLE);
        switchAlarmVibration.setChecked(AlarmHelper.isAlarmVibration());
        switchAlarm.setChecked(AlarmHelper.isAlarmEnable());
        // When the snoring key has never been saved, recording counts as on.
        switchDreamAudioRecord.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("sleep.record.snoring", true));
        switchVibration.setChecked(SleepSettingHelper.isDetectVibration());
        switchAlarmRingInSpeaker.setChecked(AlarmHelper.isStreamAlarmMode());
        // The switch shows the inverse of the stored hard-mode flag: checked means isHardMode() is
        // false.
        switchHardMode.setChecked(!SleepSettingHelper.isHardMode());
        int delayTime = AlarmHelper.getAlarmDelayTime();
        // A stored delay of 10 is shown as "10分钟".
        tvAlarmDelayTime.setText(delayTime + "分钟");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the name chosen in the music picker appears on return even
        // though that picker returns no result.
        checkAlarmMusic();
    }

    private void checkAlarmMusic() {
        tvAlarmMusic.setText(AlarmHelper.getAlarmRingMusic().getName());
    }

    @Override
    protected void setListener() {
        switchAlarmVibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AlarmHelper.setAlarmVibration(isChecked);
            }
        });
        switchAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AlarmHelper.setAlarmEnable(isChecked);
            }

        });
        // Fills the gentle-wake label once during setup. After that, only a RESULT_OK from the
        // gentle-wake dialog updates it.
        checkNoPainWake();
        switchAlarmRingInSpeaker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AlarmHelper.setStreamAlarmModeEnable(isChecked);
            }
        });

        switchVibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SleepSettingHelper.setDetectVibration(isChecked);
                // Turning vibration on also unchecks the hard-mode switch. If that switch was
                // checked, its own listener runs with false. It stores hardMode=true and
                // detectVibration=switchVibration.isChecked(), which is true here. So the two
                // switches are never left checked together.
                if (isChecked){
                    switchHardMode.setChecked(false);
                    SleepSettingHelper.setHardMode(true);
                }
            }
        });
        switchDreamAudioRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply stores the value asynchronously and does not report failure.
                BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.record.snoring", isChecked).apply();

            }
        });

        switchHardMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored flag is the inverse of the switch. When the switch is checked,
                // vibration detection is turned off in storage and on screen. The unchecking of
                // switchVibration fires its listener with false, which only stores false again.
                SleepSettingHelper.setHardMode(!isChecked);
                if (isChecked){
                    SleepSettingHelper.setDetectVibration(false);
                    switchVibration.setChecked(false);
                }else {
                    SleepSettingHelper.setDetectVibration(switchVibration.isChecked());
                }
            }
        });
    }

    public void onClickSetDelayTime() {
        // Expects the dialog to store the new delay itself; onActivityResult rereads it from
        // AlarmHelper rather than from the returned Intent.
        startActivityForResult(new Intent(this, SettingSleepAlarmDelayTimeDialogActivity.class)
                .putExtra("foreDark", foreDark), REQUEST_SET_DELAY_TIME);
    }


    public void onClickSetAlarmMusic() {
        startActivity(new Intent(this, NewAlarmSelectMusicActivity.class));

    }

    public void onClickBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog (any code other than RESULT_OK) leaves both labels unchanged. Request
        // codes not listed here are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SET_DELAY_TIME:
                    int delayTime = AlarmHelper.getAlarmDelayTime();
                    tvAlarmDelayTime.setText(delayTime + "分钟");
                    break;
                case REQUEST_SET_NO_PAIN_WAKE_TIME:
                    checkNoPainWake();
                    break;
            }
        }

    }

    private void checkNoPainWake() {
        // Utils turns the stored gentle-wake time into display text using this activity as
        // context.
        tvAlarmNoPainWake.setText(Utils.getNoPainWakeTime(this, AlarmHelper.getNoPainWakeTime()));
    }

    public void onClickNoPainWake() {
        startActivityForResult(new Intent(this, SleepNoPainWakeSettingDialogActivity.class)
                .putExtra("foreDark", foreDark), REQUEST_SET_NO_PAIN_WAKE_TIME);
    }

    @Override
    public void finish() {
        // The result is set before super.finish(), so a caller that started this screen for a
        // result receives RESULT_OK on every path through finish, including onClickBack.
        setResult(RESULT_OK);
        super.finish();
    }
}
