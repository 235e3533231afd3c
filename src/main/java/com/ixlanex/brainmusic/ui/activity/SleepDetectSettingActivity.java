/*
 * Settings screen for sleep detection: four switches persist their state as booleans in the app's
 * shared preferences, while the headphone-mode switch and a no-pain wake time picker edit the
 * first AlarmRealm record in the Realm database. onCreate picks the day or dark theme, inflates
 * the layout, binds views and reads the alarm record; initView and setListener then fill in switch
 * states, build the picker's options and attach listeners. The vibration and hard-mode switches
 * turn each other off. The activity binds to AlarmService from onResume to onStop so headphone
 * changes can also be pushed to the running service, and it writes the chosen wake time to Realm
 * only when back is pressed.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.AlarmNoPainModel;
import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.FlingBackRelativeLayout;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.AlarmRealm;
import com.ixlanex.brainmusic.service.AlarmService;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SleepDetectSettingActivity extends BaseHandlerActivity {
    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_close)
    LinearLayout tvTitleClose;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.img_title_right_button)
    MyImageView imgTitleRightButton;
    @Bind(R.id.tv_webview_share)
    LinearLayout tvWebviewShare;
    @Bind(R.id.tv_title_right_text)
    TextView tvTitleRightText;
    @Bind(R.id.layout_add_shortcut_alarm)
    LinearLayout layoutAddShortcutAlarm;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.switch_alert_ring)
    SwitchCompat switchAlertRing;
    @Bind(R.id.switch_back_off_phone_vibration)
    SwitchCompat switchBackOffPhoneVibration;
    @Bind(R.id.switch_dream_audio_record)
    SwitchCompat switchDreamAudioRecord;
    @Bind(R.id.switch_back_off_hard_mode)
    SwitchCompat switchHardMode;
    @Bind(R.id.parent_scrollView)
    ScrollView parentScrollView;
    @Bind(R.id.root)
    FlingBackRelativeLayout root;
    @Bind(R.id.layout_disable_hard_mode)
    LinearLayout layoutDisableHardMode;
    @Bind(R.id.layout_vibration)
    LinearLayout layoutViration;
    @Bind(R.id.switch_alarm_head_phone_mode)
    SwitchCompat switchAlarmHeadPhoneMode;
    @Bind(R.id.tv_alarm_no_pain_wake)
    TextView tvAlarmNoPainWake;
    /**
     * Read once in onCreate from "AppDarkMode"; it both chooses the theme and, negated, sets light
     * status-bar icons in initView.
     */
    private boolean darkMode;

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_hard_mode_go_permission)
    public void onClickGoPermission() {
        startActivity(new Intent(this, BackPermissionActivity.class));
    }

    /**
     * First AlarmRealm in the database, loaded by loadAlarmData; its id is what the headphone
     * toggle and the back-press save query by.
     */
    private AlarmRealm alarmRealm;
    private OptionsPickerView pvNoPainWakeOptions;
    /**
     * Picker options in display order, filled in initView with the values 0, 1, 5 and 10; the
     * picker index chosen by the user is used directly as an index into this list.
     */
    private List<AlarmNoPainModel> noPain = new ArrayList<>();

    /**
     * Wake time picked in this session and waiting to be saved; it starts at 0 and is set either
     * from the stored record in loadAlarmData or by a picker selection.
     */
    private int currentNoPainWakeTime;

    @Override
    public void onBackPressed() {
        // With no alarm record there is nothing to save, so the screen closes at once.
        if (alarmRealm == null) {
            super.onBackPressed();
            return;
        }
        final long id = alarmRealm.getId();
        // The record is found again by id inside the transaction because Realm objects belong to
        // the thread that loaded them, and the async block runs on a worker thread.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                AlarmRealm alarmRealm = realm.where(AlarmRealm.class)
                        .equalTo("id", id)
                        .findFirst();
                // Leaving the screen saves the picked no-pain wake time; the alarm's days and
                // switch stay as they are.
                alarmRealm.setNoPainWakeTime(currentNoPainWakeTime);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                SleepDetectSettingActivity.super.onBackPressed();
            }
        }, new Realm.Transaction.OnError() {
            // Both outcomes call the superclass back handling, so the screen closes whether or not
            // the save went through, and on error the chosen time is simply not stored.
            @Override
            public void onError(Throwable error) {
                SleepDetectSettingActivity.super.onBackPressed();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView, or the inflated views would take the
        // default theme's styles.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_sleep_detect_setting);
        ButterKnife.bind(this);
        // Runs right after binding, so it needs the view fields but reads the database through the
        // base class's realm field.
        loadAlarmData();
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void initView() {
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);
        // A caller passes "showSwitchHardMode" as false to hide both the hard-mode and vibration
        // rows; when the extra is absent the rows stay visible.
        if (!getIntent().getBooleanExtra("showSwitchHardMode", true)) {
            layoutDisableHardMode.setVisibility(View.GONE);
            layoutViration.setVisibility(View.GONE);
        }
        switchDreamAudioRecord.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("sleep.record.snoring", true));
        switchBackOffPhoneVibration.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("sleep.detect.vibration.enable", true));
        switchAlertRing.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("sleep.detect.alert.ring.enable", true));
        // "sleep.hard.mode" stores the opposite of the switch, so the switch is shown negated;
        // when the key is unset the default is true below Android P, which leaves the switch off,
        // and false on P or later, which turns it on.
        switchHardMode.setChecked(!BaseApplicationLike.getInstance().sp.getBoolean("sleep.hard.mode", Build.VERSION.SDK_INT < Build.VERSION_CODES.P));
        tvTitleTitle.setText(R.string.str_sleep_detect_setting_title);
        // The numbers passed to AlarmNoPainModel are the option values that getTime is matched
        // against in loadAlarmData.
        noPain.add(new AlarmNoPainModel(this, 0));
        noPain.add(new AlarmNoPainModel(this, 1));
        noPain.add(new AlarmNoPainModel(this, 5));
        noPain.add(new AlarmNoPainModel(this, 10));
    }

    /**
     * Set once the service binds and used by the headphone toggle; it stays null until
     * onServiceConnected runs.
     */
    public AIDL_ALARM serviceAlarm;

    private void loadAlarmData() {
        alarmRealm = realm.where(AlarmRealm.class).findFirst();
        // The headphone switch is inverted as well: it is shown on when the record has headphone
        // mode disabled.
        switchAlarmHeadPhoneMode.setChecked(!realm.where(AlarmRealm.class).equalTo("id", alarmRealm.getId()).findFirst().isHeadPhoneEnable());
        // Finds the picker entry whose time equals the stored one and makes it the current
        // selection; if none matches, the loop ends without a break and currentNoPainWakeTime
        // keeps its prior value.
        for (int i = 0; i < noPain.size(); i++) {
            if (noPain.get(i).getTime() == alarmRealm.getNoPainWakeTime()) {
                pvNoPainWakeOptions.setSelectOptions(i);
                currentNoPainWakeTime = noPain.get(i).getTime();
                break;
            }
        }
        // The label is built from the stored time through Utils, not from the matched picker
        // entry, so it shows even when no option matched.
        tvAlarmNoPainWake.setText(Utils.getNoPainWakeTime(this, alarmRealm.getNoPainWakeTime()));
    }


    @OnClick(R.id.layout_alarm_no_pain_wake)
    public void onClickNoPainWakeSelect() {
        pvNoPainWakeOptions.show();
    }

    @Override
    protected void setListener() {
        switchAlarmHeadPhoneMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // The id is captured on the UI thread so the async transaction can look the record
                // up again by id instead of touching the UI-thread object.
                final int alarmId = alarmRealm.getId();
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // A checked switch stores false for headphone enable, matching the
                        // inverted reading in loadAlarmData.
                        realm
                                .where(AlarmRealm.class)
                                .equalTo("id", alarmId)
                                .findFirst()
                                .setHeadPhoneEnable(!isChecked);
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // The service is told only after the database write succeeds; any
                        // exception from the service call, including while it is not yet bound, is
                        // printed and ignored so the toast still appears.
                        try {
                            serviceAlarm.setAlarmHeadPhoneMode(!isChecked, alarmId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The toast text follows the stored value, so checking the switch shows
                        // the "disable" message.
                        Utils.showToast(SleepDetectSettingActivity.this, getStringRes(!isChecked ? R.string.str_alarm_headphone_toggle_enable_tips : R.string.str_alarm_headphone_toggle_disable_tips));
                    }
                });
            }
        });
        // The picker only updates the label and the pending time; nothing is written until
        // onBackPressed.
        pvNoPainWakeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvAlarmNoPainWake.setText(noPain.get(options1).getPickerViewText());
                currentNoPainWakeTime = noPain.get(options1).getTime();
            }
        }).build();
        // The picker takes the same list object, so an entry's position in noPain is the index
        // reported back to onOptionsSelect.
        pvNoPainWakeOptions.setPicker(noPain);
        switchAlertRing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.detect.alert.ring.enable", isChecked).apply();
            }
        });
        switchBackOffPhoneVibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.detect.vibration.enable", isChecked).apply();
                // Turning vibration on forces hard mode off: the switch is unchecked and the
                // preference, stored inverted, is set to true. The setChecked call fires the
                // hard-mode listener with false, which writes that same true again.
                if (isChecked) {
                    switchHardMode.setChecked(false);
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.hard.mode", true).apply();
                }
            }
        });
        // Saves the snoring-record choice, read back with a default of true in initView.
        switchDreamAudioRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.record.snoring", isChecked).apply();
            }
        });
        // This second listener replaces the one just set on the same switch; both write the same
        // key, so the result does not change.
        switchDreamAudioRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.record.snoring", isChecked).apply();
            }
        });
        switchHardMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved negated to keep the inverted "sleep.hard.mode" value, for example checking
                // the switch stores false.
                BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.hard.mode", !isChecked).apply();
                // Turning hard mode on turns vibration off in both the preference and the switch;
                // the switch change re-enters the vibration listener with false, which only
                // rewrites false.
                if (isChecked) {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.detect.vibration.enable", false).apply();
                    switchBackOffPhoneVibration.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting the service as well as binding keeps it running after onStop unbinds, while
        // BIND_AUTO_CREATE covers the case where it has not started yet.
        Intent intent = new Intent(this, AlarmService.class);
        startService(intent);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unbindService throws if this connection is not currently bound, so the exception is
        // swallowed to let onStop finish in that case.
        try {
            unbindService(connection);
        } catch (Exception unbindException) {

        }
    }

    ServiceConnection connection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className, IBinder service) {
            System.out.println("ServiceConnection绑定成功");
            // The raw binder is wrapped in the AIDL proxy, then a "ServiceConnectionSuccess"
            // string is posted on the Otto bus for any subscriber waiting for the service.
            serviceAlarm = AIDL_ALARM.Stub.asInterface(service);
            OttoBus.getInstance().post("ServiceConnectionSuccess");
        }

        public void onServiceDisconnected(ComponentName className) {

        }
    };

}
