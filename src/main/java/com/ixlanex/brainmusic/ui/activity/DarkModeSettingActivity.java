/*
 * Builds a settings screen whose controls read and write app preferences: night auto mode with
 * start and end times picked on four wheels, several playback and notification switches, a default
 * play length and an alarm delay picked in seek-bar dialogs, and the app language picked in a
 * picker. Most settings are written to the shared preferences held by BaseApplicationLike as soon
 * as they change. The four wheel times are kept in fields instead, and saveTime writes them only
 * when the title back button or the back key is used. The language is stored in the default shared
 * preferences, where attachBaseContext reads it back. Other screens are told about some changes
 * through string events posted on OttoBus.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.AppLanguageUtils;
import com.priteza.fenroren.library.utils.GlideCacheUtil;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.FlingBackRelativeLayout;
import com.priteza.fenroren.library.view.WheelView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.LanguageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * View fields are filled by the generated binder when onCreate calls ButterKnife.bind. They are
 * package-visible so the binder can assign them, and they are null before that call and after
 * unbind.
 */
public class DarkModeSettingActivity extends BaseHandlerActivity {
    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_close)
    LinearLayout tvTitleClose;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.tv_webview_share)
    LinearLayout tvWebviewShare;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;

    @Bind(R.id.main_wv)
    WheelView wva;
    @Bind(R.id.main_wv2)
    WheelView wva2;
    @Bind(R.id.main_wv3)
    WheelView wva3;
    @Bind(R.id.main_wv4)
    WheelView wva4;
    @Bind(R.id.switch_no_wifi_download)
    SwitchCompat swNoWifi;
    @Bind(R.id.switch_notify)
    SwitchCompat swNotify;
    @Bind(R.id.root)
    FlingBackRelativeLayout root;
    @Bind(R.id.switch_warning_tone)
    SwitchCompat switchWarning;
    @Bind(R.id.switch_play_success_shutdown)
    SwitchCompat switchAutoShutDown;
    @Bind(R.id.tv_alarm_delay_time)
    TextView tvAlarmDelayTime;
    @Bind(R.id.switch_dark_mode)
    SwitchCompat swDark;
    @Bind(R.id.layout_dark_mode_time)
    LinearLayout layoutDarkModeTime;
    @Bind(R.id.switch_guide_index)
    SwitchCompat swGuide;
    @Bind(R.id.tv_set_language)
    TextView tvLanguage;
    @Bind(R.id.parent_scrollView)
    ScrollView svParent;
    @Bind(R.id.tv_default_time)
    TextView tvDefaultTime;
    /**
     * Read once in onCreate from "AppDarkMode". It picks the theme and the status bar icon mode.
     * No switch on this screen changes it.
     */
    boolean darkMode;
    /**
     * Filled on the first language click. Its order is the order shown in the picker, so the
     * picker's options1 index selects an entry here.
     */
    private List<LanguageModel> languageModels = new ArrayList<>();
    private OptionsPickerView pvLanguage;

    /**
     * listItem holds the 24 zero-padded hours and listItem2 the 60 zero-padded minutes. Both are
     * filled in initView and shared by the start and end wheels.
     */
    private List<String> listItem = new ArrayList<>();
    private List<String> listItem2 = new ArrayList<>();

    /**
     * initTime runs from initView and again on every swDark toggle. This flag makes sure the
     * wheels are configured only once.
     */
    boolean alreadySetWheel = false;
    /**
     * These hold the current wheel selection. initView loads them from preferences, the wheel
     * listeners update them, and saveTime persists them.
     */
    int startMinute, endHour, endMinute, startHour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView, because views inflated earlier would
        // keep the previous theme.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            this.setTheme(R.style.AppTheme_Dark);
        } else {
            this.setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_dark_mode_setting);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.layout_sleep_setting)
    public void onClickSleepSetting() {
        startActivity(new Intent(this, SleepDetectSettingActivity.class));
    }

    @Override
    protected void handler(int what) {

    }

    @OnClick(R.id.layout_set_push)
    public void onClickSetPush() {
        startActivity(new Intent(this, PushSettingActivity.class));
    }

    @OnClick(R.id.layout_set_language)
    public void onCLickSetLanguage() {
        // Filled only when the list is empty, so opening the picker again does not add duplicate
        // entries.
        if (ListUtils.isEmpty(languageModels)) {
            languageModels.add(new LanguageModel("system.auto"));
            languageModels.add(new LanguageModel("zh"));
            languageModels.add(new LanguageModel("zh-hant"));
            languageModels.add(new LanguageModel("en"));
        }

        pvLanguage = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        Locale currentLocale;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            currentLocale = LocaleList.getDefault().get(0);
                        } else {
                            currentLocale = Locale.getDefault();
                        }

                        // Each stored language string is mapped to a switchLanguage code:
                        // system.auto→0, en→1, zh→2, zh-hant→3. The entry at options1 matches
                        // exactly one branch.
                        if ("system.auto".equals(languageModels.get(options1).getLanguage())) {
                            switchLanguage(0);
                        }
                        if ("zh".equals(languageModels.get(options1).getLanguage())) {
                            switchLanguage(2);
                        }
                        if ("zh-hant".equals(languageModels.get(options1).getLanguage())) {
                            switchLanguage(3);
                        }
                        if ("en".equals(languageModels.get(options1).getLanguage())) {
                            switchLanguage(1);
                        }
                        // After the switch, the Glide image cache is cleared, two reload events
                        // are posted, and the screen closes. The next time the screen is created,
                        // attachBaseContext applies the new language.
                        GlideCacheUtil.getInstance().clearImageAllCache(DarkModeSettingActivity.this);
                        OttoBus.getInstance().post("reloadBrainList");
                        OttoBus.getInstance().post("reloadHumanList");
                        finish();
                    }
                }).build();
        // Posted each time the picker opens, before any choice is made and whether or not a
        // language is then picked.
        OttoBus.getInstance().post("recreateByDarkMode");
        pvLanguage.setPicker(languageModels);//添加数据
        pvLanguage.show();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate and reads the same key that switchLanguage writes, defaulting to
        // "system.auto", so resources load in the chosen language.
        String language = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getString(R.string.app_language_pref_key), "system.auto");
        super.attachBaseContext(AppLanguageUtils.attachBaseContext(newBase, language));
    }

    /**
     * Turns a code back into a language string. Each ternary replaces the value only on its own
     * match, so code 0 or any other code keeps "system.auto". Example: code 3 gives "zh-hant". The
     * value is saved with apply and then applied to both this activity and the application
     * context.
     */
    private void switchLanguage(int languageCode) {
        String language = "system.auto";
        language = (languageCode == 2) ? "zh" : language;
        language = (languageCode == 3) ? "zh-hant" : language;
        language = (languageCode == 1) ? "en" : language;
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putString(getString(R.string.app_language_pref_key), language)
                .apply();
        AppLanguageUtils.changeAppLanguage(this, language);
        AppLanguageUtils.changeAppLanguage(BaseApplicationLike.getInstance().getApplication(), language);
    }

    @Override
    protected void initView() {
        // Dark status bar icons are requested only in the day theme. The status bar is made fully
        // translucent with alpha 0.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);
        tvTitleTitle.setText(getStringRes(R.string.str_setting));
        String language = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getString(R.string.app_language_pref_key), "system.auto");
        // Maps the stored value to its display label. The default branch covers "system.auto" and
        // any value it does not recognise.
        switch (language) {
            case "zh":
                tvLanguage.setText("简体中文");
                break;
            case "zh-hant":
                tvLanguage.setText("繁体中文");
                break;
            case "en":
                tvLanguage.setText("English");
                break;
            default:
                tvLanguage.setText("系统选择");
                break;
        }
        // Builds 24 entries "00" to "23". Values below 10 get a leading zero, so 7 becomes "07".
        for (int i = 0; i <= 23; i++) {
            listItem.add(i >= 10 ? String.valueOf(i) : "0" + String.valueOf(i));
        }
        for (int i = 0; i <= 59; i++) {

            listItem2.add(i >= 10 ? String.valueOf(i) : "0" + String.valueOf(i));
        }

        // When nothing is stored, the night window defaults to 22:00 to 06:00.
        startHour = BaseApplicationLike.getInstance().sp.getInt("nightModeStartHour", 22);
        startMinute = BaseApplicationLike.getInstance().sp.getInt("nightModeStartMinute", 0);
        endHour = BaseApplicationLike.getInstance().sp.getInt("nightModeEndHour", 6);
        endMinute = BaseApplicationLike.getInstance().sp.getInt("nightModeEndMinute", 0);
        // Auto mode defaults to on. The time row is shown, and the wheels are set up, only when it
        // is on. Otherwise initTime waits until swDark is first turned on.
        swDark.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("APP_NIGHT_AUTO_MODE", true));
        layoutDarkModeTime.setVisibility(BaseApplicationLike.getInstance().sp.getBoolean("APP_NIGHT_AUTO_MODE", true) ? View.VISIBLE : View.GONE);
        if (BaseApplicationLike.getInstance().sp.getBoolean("APP_NIGHT_AUTO_MODE", true)) {
            initTime();
        }
        switchWarning.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("playFinishTone", false));
        swNotify.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("OPEN_NOTIFY_CONTROL", true));
        swNoWifi.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false));
        swGuide.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("GUIDE_INDEX", false));

        // The key is spelled with dots and must match wherever else this setting is read.
        switchAutoShutDown.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("PLAY.FINISH.AUTO.SHUT.DOWN", false));
        loadDefaultTime();
        loadAlarmDelayTime();
    }

    @Override
    protected void setListener() {

        // A fling on the root layout finishes the screen directly, without calling saveTime.
        root.setFlingEdgeListener(new FlingBackRelativeLayout.FlingBackListener() {
            @Override
            public void onFling() {
                finish();
            }
        });

        switchAutoShutDown.setOnCheckedChangeListener((buttonView, isChecked) -> {
            BaseApplicationLike.getInstance().sp.edit().putBoolean("PLAY.FINISH.AUTO.SHUT.DOWN", isChecked).apply();
        });

        switchWarning.setOnCheckedChangeListener((buttonView, isChecked) -> {
            BaseApplicationLike.getInstance().sp.edit().putBoolean("playFinishTone", isChecked).apply();
        });

        // Stores the new state, then reads it back to show or hide the time row. initTime sets up
        // the wheels on the first switch-on if they were skipped at start, and does nothing on
        // later toggles.
        swDark.setOnCheckedChangeListener((buttonView, isChecked) -> {
            BaseApplicationLike.getInstance().sp.edit().putBoolean("APP_NIGHT_AUTO_MODE", isChecked).apply();
            layoutDarkModeTime.setVisibility(BaseApplicationLike.getInstance().sp.getBoolean("APP_NIGHT_AUTO_MODE", true) ? View.VISIBLE : View.GONE);
            initTime();
        });
        swNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("OPEN_NOTIFY_CONTROL", isChecked).apply();
                // Besides storing the value, this posts an on or off event so other components can
                // react right away.
                OttoBus.getInstance().post(isChecked ? "OPEN_NOTIFY_CONTROL_ON" : "OPEN_NOTIFY_CONTROL_OFF");

            }
        });
        swNoWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", isChecked).apply();
            }
        });
        swGuide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("GUIDE_INDEX", isChecked).apply();
            }
        });

    }

    /**
     * Gives each wheel its item list, a listener that updates one time field, its initial
     * selection from that field, and the enclosing ScrollView. Start and end hours share listItem,
     * and start and end minutes share listItem2.
     */
    private void initTime() {
        if (!alreadySetWheel) {
            alreadySetWheel = true;
            wva.setOffset(1);
            wva.setItems(listItem);
            wva.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    // The stored hour is the reported index minus one. For example, index 23
                    // stores 22. The other three wheels use the same conversion.
                    startHour = selectedIndex - 1;
                }
            });
            wva.setSeletion(startHour);
            wva.setParentScrollView(svParent);
            wva2.setOffset(1);
            wva2.setItems(listItem2);
            wva2.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    startMinute = selectedIndex - 1;
                }
            });
            wva2.setSeletion(startMinute);
            wva2.setParentScrollView(svParent);
            wva3.setOffset(1);
            wva3.setItems(listItem);
            wva3.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    endHour = selectedIndex - 1;
                }
            });
            wva3.setSeletion(endHour);
            wva3.setParentScrollView(svParent);
            wva4.setOffset(1);
            wva4.setItems(listItem2);
            wva4.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    endMinute = selectedIndex - 1;
                }
            });
            wva4.setSeletion(endMinute);
            wva4.setParentScrollView(svParent);
        }
    }

    /**
     * Saves the wheel times first, so they are written before the activity finishes.
     */
    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        saveTime();
        finish();
    }

    @OnClick(R.id.tv_setting_notification_tips)
    public void onClickNotificationTips() {
        // Opens the web view screen with a fixed page address passed in the "webViewUrl" extra.
        startActivity(new Intent(this, WebViewActivity.class).putExtra("webViewUrl", "http://mp.weixin.qq.com/s/es9Z0LzIVc0MmX-oKgzvFw"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The times are saved on the back key, and returning the parent's result keeps the
            // normal back handling that closes the screen.
            saveTime();
        }
        return super.onKeyDown(keyCode, event);//继续执行父类其他点击事件
    }

    /**
     * Writes only while auto mode is checked. If it is switched off, times changed on the wheels
     * are not stored. Each putInt is applied on the same editor, and all four values end up
     * written.
     */
    private void saveTime() {
        if (swDark.isChecked()) {
            SharedPreferences.Editor editor = BaseApplicationLike.getInstance().sp.edit();
            editor.putInt("nightModeStartHour", startHour).apply();
            editor.putInt("nightModeStartMinute", startMinute).apply();
            editor.putInt("nightModeEndHour", endHour).apply();
            editor.putInt("nightModeEndMinute", endMinute).apply();
        }
    }

    @OnClick(R.id.layout_default_play_time)
    public void onClickSetDefaultTime() {
        openAddShortCutTips();
    }

    /**
     * Builds a centered, transparent-background dialog for the default play length. Nothing is
     * stored unless commit is pressed.
     */
    private void openAddShortCutTips() {
        View v = View.inflate(this, R.layout.dialog_set_default_play_time, null);
        final Dialog loadingDialog = new Dialog(this, R.style.loading_dialog);
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        loadingDialog.setContentView(v,
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));
        final AppCompatSeekBar seekBar = (AppCompatSeekBar) v.findViewById(R.id.seek_default_time);
        final TextView tvTime = (TextView) v.findViewById(R.id.tv_default_time);

        int minute = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
        // The progress is the minute count minus one. For example, 30 gives progress 29 and 90
        // gives progress 89.
        seekBar.setProgress(minute - 1);
        // The maximum is checked first, so the infinite sign takes precedence over the minute
        // text.
        if (seekBar.getProgress() == seekBar.getMax()) {
            tvTime.setText("∞");
        } else if (minute < 60) {
            tvTime.setText(getStringRes(R.string.str_play_default_time_minute, minute));
        } else {
            // Lengths of 60 minutes or more are split into hours and minutes. For example, 90
            // gives 1 and 30.
            tvTime.setText(getStringRes(R.string.str_play_default_time_hour, minute / 60, minute % 60));
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == seekBar.getMax()) {
                    tvTime.setText("∞");
                } else {
                    // Reverses the offset: progress 59 is shown as 60 minutes, which means 1 hour
                    // and 0 minutes.
                    int minute = progress + 1;
                    if (minute < 60) {
                        tvTime.setText(getStringRes(R.string.str_play_default_time_minute, minute));
                    } else {
                        tvTime.setText(getStringRes(R.string.str_play_default_time_hour, minute / 60, minute % 60));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });

        v.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores progress + 1, so a bar at its maximum stores the maximum plus one.
                // loadDefaultTime then shows the infinite text only for the stored value 121.
                BaseApplicationLike.getInstance().sp.edit().putInt("brainDefaultPlayTime", seekBar.getProgress() + 1).apply();
                loadingDialog.dismiss();
                loadDefaultTime();
            }
        });

        // Touching outside does not close the dialog. Only cancel or commit dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    @OnClick(R.id.layout_alarm_delay_time)
    public void onClickSetAlarmDelayTime() {
        View v = View.inflate(this, R.layout.dialog_set_default_play_time, null);
        final Dialog loadingDialog = new Dialog(this, R.style.loading_dialog);
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        loadingDialog.setContentView(v,
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));
        final AppCompatSeekBar seekBar = (AppCompatSeekBar) v.findViewById(R.id.seek_default_time);
        final TextView tvTime = (TextView) v.findViewById(R.id.tv_default_time);

        int minute = BaseApplicationLike.getInstance().sp.getInt("alarm.delay.time", 5);
        // A maximum of 9 limits the delay to 1–10 minutes. The default of 5 puts the bar at
        // progress 4.
        seekBar.setMax(9);
        seekBar.setProgress(minute - 1);
        tvTime.setText(getStringRes(R.string.str_play_default_time_minute, minute));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int minute = progress + 1;
                tvTime.setText(getStringRes(R.string.str_play_default_time_minute, minute));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });

        v.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores progress + 1, in the same 1–10 range, and then refreshes the row label.
                BaseApplicationLike.getInstance().sp.edit().putInt("alarm.delay.time", seekBar.getProgress() + 1).apply();
                loadingDialog.dismiss();
                loadAlarmDelayTime();
            }
        });

        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Refreshes the row label from the stored value. 121 shows the infinite text, values below 60
     * show minutes, and anything else shows hours and minutes.
     */
    private void loadDefaultTime() {
        int minute = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
        if (minute == 121) {
            tvDefaultTime.setText(R.string.str_night_mode_time_infinite);
        } else if (minute < 60) {
            tvDefaultTime.setText(getStringRes(R.string.str_play_default_time_minute, minute));
        } else {
            tvDefaultTime.setText(getStringRes(R.string.str_play_default_time_hour, minute / 60, minute % 60));
        }
    }

    /**
     * Shows the stored alarm delay, 5 minutes if unset, in the minute format.
     */
    private void loadAlarmDelayTime() {
        int minute = BaseApplicationLike.getInstance().sp.getInt("alarm.delay.time", 5);
        tvAlarmDelayTime.setText(getStringRes(R.string.str_play_default_time_minute, minute));
    }
}
