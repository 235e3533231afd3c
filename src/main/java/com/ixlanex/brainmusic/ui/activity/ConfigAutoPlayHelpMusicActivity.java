/*
 * Shows a transparent, full-window panel that configures auto-played help music for either nap or
 * sleep, depending on the "request.type" extra. A HelpMusicRequestTypeInterface strategy holds the
 * settings: SleepRequestType for 3012, NapRequestType for anything else. The activity reads from
 * it to fill the switch, music name and stop-timing text, and writes changes back through
 * toggleAutoPlayMusic, setTimingSecond and resetValue. Disabled rows are dimmed to alpha 0.5, and
 * each row's click handler checks for alpha 1, so alpha also acts as the enabled flag. Music is
 * picked through selectHelpMusic with request code 281 and returned as JSON in onActivityResult;
 * the stop time is picked in a StopTimingFragmentDialog.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.zenvitor.xinchao.selectmusicmodule.alarm.SelectMusicResult;
import com.jaeger.library.StatusBarUtil;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.coInterface.HelpMusicRequestTypeInterface;
import com.ixlanex.brainmusic.coInterface.NapRequestType;
import com.ixlanex.brainmusic.coInterface.SleepRequestType;
import com.ixlanex.brainmusic.dialog.StopTimingFragmentDialog;

public class ConfigAutoPlayHelpMusicActivity extends BaseActivity {

    private SwitchCompat mAutoPlayMusicSwitchCompat;
    private View mHelpSleepMusic, mStopTimingMusic;
    private TextView mStopTimingTextView, mTimingMusicTextView;


    /**
     * Passed to selectHelpMusic and matched in onActivityResult to recognise the picked music.
     */
    private static final int REQUEST_SELECT_HELP_SLEEP_MUSIC = 281;

    /**
     * Used when the "request.type" extra is missing, so nap is the default.
     */
    private static final int NAP_REQUEST_TYPE = 3011;
    public static final int SLEEP_REQUEST_TYPE = 3012;

    /**
     * Intent extra key read in initView to choose between the nap and sleep strategies.
     */
    public static final String REQUEST_TYPE = "request.type";
    @Override
    protected boolean customTheme() {
        return false;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_config_auto_play_help_music;
    }

    private boolean isDark = false;

    /**
     * Extra key whose boolean value decides the theme; without it, DarkThemeUtils.isDark() is
     * used.
     */
    public static final String IS_DARK_MODE = "select.music.title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // Window features and theme are set before super.onCreate, because requestFeature must run
        // before the content view exists and setTheme only affects views inflated after it.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the screen underneath show around the panel.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        isDark = getIntent().getBooleanExtra(IS_DARK_MODE, DarkThemeUtils.isDark());
        if (isDark) {
            setTheme(darkTheme());
        }else {
            setTheme(initTheme());
        }
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);

        initView();

        setListener();
    }

    private HelpMusicRequestTypeInterface mHelpMusicRequestTypeInterface;

    private int requestType;

    private void initView() {
        // Dark status bar icons are used on the light theme, light icons on the dark theme.
        StatusBarUtils.statusBarLightMode(this, !isDark);
        StatusBarUtil.setTranslucent(this, 0);

        requestType = getIntent().getIntExtra(REQUEST_TYPE, NAP_REQUEST_TYPE);

        // Must run before the views below read their initial state from
        // mHelpMusicRequestTypeInterface.
        initRequestTypeClass(requestType);

        mAutoPlayMusicSwitchCompat = findViewById(R.id.switch_auto_play_music);
        mHelpSleepMusic = findViewById(R.id.rl_help_sleep_music);
        mStopTimingMusic = findViewById(R.id.rl_stop_timing_music);

        mStopTimingTextView = findViewById(R.id.tv_stop_timing);
        mTimingMusicTextView = findViewById(R.id.tv_timing_music);


        mAutoPlayMusicSwitchCompat.setChecked(mHelpMusicRequestTypeInterface.isAutoPlayMusic());

        // The music row is enabled whenever auto play is on; the timing row also needs
        // isCanSetTimingSecond().
        mHelpSleepMusic.setAlpha(mHelpMusicRequestTypeInterface.isAutoPlayMusic() ? 1 : 0.5f);
        mStopTimingMusic.setAlpha(mHelpMusicRequestTypeInterface.isAutoPlayMusic() && mHelpMusicRequestTypeInterface.isCanSetTimingSecond() ? 1 : 0.5f);


        mHelpSleepMusic.setAlpha(mHelpMusicRequestTypeInterface.isAutoPlayMusic() ? 1 : 0.5f);
        mStopTimingMusic.setAlpha(mHelpMusicRequestTypeInterface.isAutoPlayMusic() && mHelpMusicRequestTypeInterface.isCanSetTimingSecond() ? 1 : 0.5f);


        int timingSecond = mHelpMusicRequestTypeInterface.getTimingSecond();
        // The strategy stores seconds but formatTime takes milliseconds; multiplying by 1000L in
        // long arithmetic avoids int overflow.
        mStopTimingTextView.setText(formatTime(timingSecond * 1000L));
        mTimingMusicTextView.setText(mHelpMusicRequestTypeInterface.getHelpSleepMusicName());
    }


    private void setListener() {
        mAutoPlayMusicSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves the new switch state through the strategy, then recomputes both row alphas
                // with the same rules as initView.
                mHelpMusicRequestTypeInterface.toggleAutoPlayMusic(ConfigAutoPlayHelpMusicActivity.this, isChecked);
                mHelpSleepMusic.setAlpha(isChecked ? 1 : 0.5f);
                mStopTimingMusic.setAlpha(isChecked && mHelpMusicRequestTypeInterface.isCanSetTimingSecond() ? 1 : 0.5f);
            }
        });

        // Tapping the area outside the panel closes it.
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // swallow clicks on the content so they don't reach the root
        findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mHelpSleepMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dimmed row ignores clicks.
                if (mHelpSleepMusic.getAlpha() != 1) {
                    return;
                }

                mHelpMusicRequestTypeInterface.selectHelpMusic(ConfigAutoPlayHelpMusicActivity.this, REQUEST_SELECT_HELP_SLEEP_MUSIC, isDark);
            }
        });

        mStopTimingMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStopTimingMusic.getAlpha() != 1) {
                    return;
                }
                // The tag lookup stops a quick second tap from stacking another dialog while one
                // is already showing.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("stop_timing_play");
                if (fragment == null) {
                    StopTimingFragmentDialog stopTimingFragmentDialog = new StopTimingFragmentDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("dark.mode", isDark);
                    // The dialog opens on the current stop time, in seconds.
                    bundle.putInt("current.time", mHelpMusicRequestTypeInterface.getTimingSecond());
                    stopTimingFragmentDialog.setArguments(bundle);
                    stopTimingFragmentDialog.setSelectTimeListener(new StopTimingFragmentDialog.SelectTimeListener() {
                        @Override
                        public void selectTime(int time) {

                            // The chosen time, in seconds, is saved through the strategy before
                            // the label is refreshed.
                            mHelpMusicRequestTypeInterface.setTimingSecond(ConfigAutoPlayHelpMusicActivity.this, time);

                            mStopTimingTextView.setText(formatTime(time * 1000L));
                        }

                        @Override
                        public void toggleChange(boolean isCurrent) {

                        }
                    });
                    stopTimingFragmentDialog.show(getSupportFragmentManager(), "stop_timing_play");
                }

            }
        });
    }

    /**
     * Formats without seconds, e.g. 45000 ms gives " 0分钟".
     */
    public static String formatTime(long time) {
        return formatTime(time, false);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, each padded to two characters by %2d.
     * For example, 5400000 ms gives 1 h 30 min, so " 1小时30分钟". 3600000 ms gives 1 h and 0 min, so
     * the minutes are dropped: " 1小时". With showSeconds, 45000 ms gives " 0分钟45秒", and zero
     * seconds are never shown.
     */
    public static String formatTime(long time, boolean showSeconds) {
        StringBuilder timeBuilder = new StringBuilder();
        int timeHour = (int) (time / (1000 * 60 * 60));
        int timeMin = (int) (time % (1000 * 60 * 60) / (1000 * 60));
        int timeSecond = (int) (time % (1000 * 60 * 60) % (1000 * 60) / 1000);
        if (timeHour > 0) {
            timeBuilder.append(String.format("%2d", timeHour));
            timeBuilder.append("小时");
            if (timeMin > 0) {
                timeBuilder.append(String.format("%2d", timeMin));
                timeBuilder.append("分钟");
            }
        } else {
            timeBuilder.append(String.format("%2d", timeMin));
            timeBuilder.append("分钟");
        }
        if (showSeconds) {
            if (timeSecond > 0) {
                timeBuilder.append(String.format("%2d", timeSecond));
                timeBuilder.append("秒");
            }
        }
        return timeBuilder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored, whatever the result code.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_HELP_SLEEP_MUSIC) {

                String json = data.getStringExtra("resultSelectAlarmMusicJsonStr");
                try {


                    // Empty JSON is skipped. Any exception in this block is caught and dropped, so
                    // the steps after the failing one do not run.
                    if (!TextUtils.isEmpty(json)) {
                        SelectMusicResult result = JSON.parseObject(json, SelectMusicResult.class);
                        mTimingMusicTextView.setText(result.getName());

                        // The timing row is enabled only when auto play is on and the result holds
                        // exactly three selected music models.
                        mStopTimingMusic.setAlpha(mHelpMusicRequestTypeInterface.isAutoPlayMusic()
                                && result.getSelectMusicModels().size() == 3 ? 1 : 0.5f);

                        // The strategy receives the whole parsed result after the label and alpha
                        // are updated.
                        mHelpMusicRequestTypeInterface.resetValue(this, result);
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    private void initRequestTypeClass(int type) {
        // Unknown types share the nap branch through default.
        switch (type) {
            case SLEEP_REQUEST_TYPE:
                mHelpMusicRequestTypeInterface = new SleepRequestType();
                break;
            case NAP_REQUEST_TYPE:
            default:
                mHelpMusicRequestTypeInterface = new NapRequestType();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2);
    }
}
