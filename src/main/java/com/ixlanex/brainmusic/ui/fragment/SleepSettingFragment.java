/*
 * Drives the sleep-setup screen. It shows the stored alarm time in two pickers and lets the user
 * switch the alarm on, pick a wake-up sound or open the recording settings; on start it saves the
 * time and launches the running-sleep screen. Alarm state lives in two places: flags in the app's
 * shared preferences, and the first AlarmRealm row, read through the fragment's own Realm.
 * onResume reloads that row into alarmRealm, collect or musicRealm and the hour and minute fields,
 * starts and binds AlarmService, and picks a tip; onPause unbinds. Picker choices only change hour
 * and minute in memory until onViewClickedStart writes them in an async transaction and asks the
 * bound service to set the alarm.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.BubbleLayout;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.PickerView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.AlarmRealm;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.service.AlarmService;
import com.ixlanex.brainmusic.ui.activity.AlarmSelectMusicActivity;
import com.ixlanex.brainmusic.ui.activity.BackPermissionActivity;
import com.ixlanex.brainmusic.ui.activity.SleepDetectSettingActivity;
import com.ixlanex.brainmusic.ui.activity.SleepRunActivity;
import com.ixlanex.brainmusic.view.GeneralImageDialog;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SleepSettingFragment extends BaseHandlerFragment {

    /**
     * Request code for the music picker started in onViewClicked; onActivityResult handles only
     * results that carry this code together with RESULT_OK.
     */
    private static final int REQUEST_SELECT_MUSIC = 0X126;
    /**
     * Wake sound when it is a collection. loadAlarmData and onActivityResult keep at most one of
     * collect and musicRealm non-null, and loadAlarmMusicText checks collect first.
     */
    private BrainMusicCollect   collect;
    /**
     * Current dark-mode flag, read from preferences in initView and replaced by each DarkMode
     * event.
     */
    private boolean             darkMode;
    @Bind(R.id.layout_root)
    RelativeLayout              layoutRoot;
    @Bind(R.id.layout_menu_share)
    LinearLayout                layoutMenuShare;
    @Bind(R.id.tv_alarm_setting_title)
    TextView                    tvAlarmSettingTitle;
    @Bind(R.id.tv_bubble_sleep_config_tips)
    TextView                    tvBubbleSleepConfigTips;
    @Bind(R.id.img_menu_left)
    MyImageView                 imgMenuLeft;
    @Bind(R.id.layout_img_menu)
    LinearLayout                layoutImgMenu;
    @Bind(R.id.layout_start_sleep_record)
    RoundCornerRelativeLayout   layoutStartSleepRecord;
    @Bind(R.id.img_alarm_more)
    IconTextView                imgAlarmMore;
    @Bind(R.id.loginView)
    View                        loginView;
    @Bind(R.id.main_wv)
    PickerView                  mainWv;
    @Bind(R.id.main_wv2)
    PickerView                  mainWv2;
    @Bind(R.id.icon_alarm_enable)
    IconTextView                iconAlarmEnable;
    @Bind(R.id.icon_alarm_wake_music_head)
    IconTextView                iconAlarmWakeMusicHead;
    @Bind(R.id.tv_alarm_wake_music_head)
    TextView                    tvAlarmWakeMusicHead;
    @Bind(R.id.icon_alarm_wake_music_arrow)
    IconTextView                iconAlarmWakeMusicArrow;
    @Bind(R.id.icon_edit_setting_head)
    IconTextView                iconEditSettingHead;
    @Bind(R.id.tv_edit_setting_head)
    TextView                    tvEditSettingHead;
    @Bind(R.id.tv_edit_setting)
    TextView                    tvEditSetting;
    @Bind(R.id.icon_edit_setting_arrow)
    IconTextView                iconEditSettingArrow;
    @Bind(R.id.layout_bubble_brain_noise_detect)
    BubbleLayout                layoutBubbleBrainNoiseDetect;
    @Bind(R.id.layout_sleep_prepare_switch)
    RoundCornerRelativeLayout   layoutSleepPrepareSwitch;
    @Bind(R.id.layout_edit_music)
    RelativeLayout              layoutEditMusic;
    @Bind(R.id.layout_edit_setting)
    RelativeLayout              layoutEditSetting;
    @Bind(R.id.layout_setting_alarm_time)
    RelativeLayout              layoutSettingAlarmTime;
    @Bind(R.id.tv_colon)
    TextView                    tvColon;
    @Bind(R.id.tv_alarm_wake_music)
    TextView                    tvAlarmWakeMusic;
    @Bind(R.id.layout_main_wv)
    RelativeLayout              layoutMainWv;
    @Bind(R.id.layout_alarm_disable_tips)
    LinearLayout                layoutAmlarmTips;

    /**
     * Opened when the fragment is constructed and used for every main-thread query here. onDestroy
     * closes it, so objects read through it, such as alarmRealm, collect and musicRealm, must not
     * be used after that.
     */
    private Realm               realm        = Realm.getDefaultInstance();

    /**
     * Highest-priority tips, each tied by index to one condition in checkTips: 0 for background
     * permission pages not both visited, 1 for the alarm switched off, 2 for low battery while not
     * charging.
     */
    private String[]            tips1        =
            new String[]{"设置后台权限，完美记录睡眠喔~", "点击右上角设置唤醒",
                    "电量低，快充点电吧～"};
    /**
     * Second-tier tips, used only when no tips1 condition holds: 0 when the snoring-recording
     * preference is false, 1 when the first AlarmRealm's getNoPainWakeTime() is 0.
     */
    private String[] tips2 = new String[]{"咦，今晚会说梦话吗", "开启无痛唤醒，避免起床气"};
    /**
     * Fallback pool; when no tier-one or tier-two condition applies, checkTips picks any one of
     * these at random.
     */
    private String[] tips3 = new String[]{"爱豆闹铃，叫你起床", "早睡早起身体好～",
                                          "睡眠报告在【我的】查看", "记录睡眠，请长期坚持哦", "翻扣成功，会自动熄屏哦"};
    private Random              random       = new Random();

    private AlarmMusicRealm     musicRealm;
    /**
     * Hour labels "00" to "23". Each label's index equals its value, which lets initTime pass the
     * stored hour straight to setSelected as a position.
     */
    private ArrayList<String>   listItemHour = new ArrayList<String>();
    /**
     * Minute labels "00" to "59", with index equal to value, as for the hours.
     */
    private ArrayList<String>   listItemMinute = new ArrayList<String>();
    /**
     * First AlarmRealm row as loaded in loadAlarmData. It is null when no row exists, and then
     * starting a session or choosing music does nothing.
     */
    private AlarmRealm          alarmRealm;

    /**
     * Last sticky battery broadcast, as read by chargingNeedTips.
     */
    private Intent              batteryStatus;

    /**
     * Null until onServiceConnected first runs after the bindService call in onResume.
     */
    public AIDL_ALARM serviceAlarm;

    /**
     * Receives AlarmService's binder after the bindService call in onResume and wraps it in the
     * AIDL_ALARM proxy through Stub.asInterface.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("ServiceConnection绑定成功");
            serviceAlarm = AIDL_ALARM.Stub.asInterface(service);
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public static SleepSettingFragment newInstance() {
        SleepSettingFragment fragment = new SleepSettingFragment();
        return fragment;
    }

    @Override
    protected void handler(int msgId) {

    }

    @Override
    public void onDestroy() {
        // The Realm was opened when the fragment was constructed and is shared by every query
        // here; it is closed only if it is still open.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {

        // A missing key counts as light mode. Both pickers get white text in dark mode and #333333
        // otherwise.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        mainWv2.setTextColor(darkMode ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
        mainWv.setTextColor(darkMode ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
    }

    /**
     * Otto event handler. It applies the new flag to the pickers the same way initView does, then
     * recolors the other views from the activity's current theme through toggleThemeSetting.
     */
    @Subscribe
    public void subDarkMode(DarkMode darKMode) {
        darkMode = darKMode.isDarkMode();
        mainWv2.setTextColor(darkMode ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
        mainWv.setTextColor(darkMode ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
        toggleThemeSetting();
    }

    /**
     * Chooses one bubble tip in three tiers. If any setup condition holds, it picks at random
     * among those tips; otherwise, if recording is off or the first alarm's wake time is zero, it
     * picks among those; otherwise it picks from all of tips3. Example: both permission flags
     * true, alarm on, battery at 30% and unplugged gives tips = [tips1[2]], so that tip is shown.
     */
    private void checkTips() {
        List<String> tips = new ArrayList<>();
        // True unless both permission-jump flags are stored as true; visiting only one page still
        // shows the tip.
        boolean isBackPermissionNeedTips = !(BaseApplicationLike.getInstance().sp.getBoolean
                ("already.click.permission.jump.type.1", false) && BaseApplicationLike.getInstance().sp.getBoolean("already.click.permission.jump.type.2", false));
        boolean isALarmEnableNeedTips = !BaseApplicationLike.getInstance().sp.getBoolean("sleep.alarm.is.enable", false);
        boolean chargingNeedTips = chargingNeedTips();
        if (isBackPermissionNeedTips || isALarmEnableNeedTips || chargingNeedTips) {
            if (isBackPermissionNeedTips)
                tips.add(tips1[0]);
            if (isALarmEnableNeedTips)
                tips.add(tips1[1]);
            if (chargingNeedTips)
                tips.add(tips1[2]);
            // The list is non-empty here because at least one condition was true, so nextInt gets
            // a positive bound.
            if (!ListUtils.isEmpty(tips))
                tvBubbleSleepConfigTips.setText(tips.get(random.nextInt(tips.size())));
        } else {
            // Recording defaults to on, so this tip appears only after the preference has been
            // stored as false.
            boolean isRecordVoiceNeedTips = !BaseApplicationLike.getInstance().sp.getBoolean
                    ("sleep.record.snoring", true);
            boolean isNoPainWakeNeedTips;
            // With no AlarmRealm rows there is no wake-time tip; otherwise only the first row is
            // checked.
            if (realm.where(AlarmRealm.class).findAll().size() != 0)
                isNoPainWakeNeedTips = ((AlarmRealm) realm.where(AlarmRealm.class).findFirst()).getNoPainWakeTime() == 0;
            else isNoPainWakeNeedTips = false;

            if (isRecordVoiceNeedTips || isNoPainWakeNeedTips) {
                if (isRecordVoiceNeedTips)
                    tips.add(tips2[0]);
                if (isNoPainWakeNeedTips)
                    tips.add(tips2[1]);
                if (!ListUtils.isEmpty(tips))
                    tvBubbleSleepConfigTips.setText(tips.get(random.nextInt(tips.size())));
            } else {
                for (String str : tips3)
                    tips.add(str);
                if (!ListUtils.isEmpty(tips))
                    tvBubbleSleepConfigTips.setText(tips.get(random.nextInt(tips.size())));
            }

        }

    }

    /**
     * Registering a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
     * keeping a registration. Example: level 30 and scale 100 give 0.3, which is below 0.4, so the
     * tip is needed unless status is CHARGING or FULL; at level 50 it is not needed at all.
     */
    private boolean chargingNeedTips() {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryStatus = getContext().registerReceiver(null, ifilter);
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        float batteryPct = level / (float) scale;
        // Are we charging / charged?
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        return batteryPct < 0.4 && !isCharging;
    }

    /**
     * Rebuilds both label lists from scratch, so repeated calls from onResume don't append
     * duplicates. It then selects the stored time when alarmRealm is set and otherwise keeps the
     * current hour and minute. Example: a stored 7:05 selects index 7, labelled "07", and index 5,
     * labelled "05".
     */
    private void initTime() {
        listItemHour.clear();
        listItemMinute.clear();
        for (int i = 0; i <= 23; i++) {
            String tempStr = i>=10?String.valueOf(i):"0"+String.valueOf(i);
            if (i == 0)
                tempStr = "00";
            listItemHour.add("" + tempStr);
        }
        for (int i = 0; i <= 59; i++) {
            String tempStr = i>=10?String.valueOf(i):"0"+String.valueOf(i);
            listItemMinute.add("" + tempStr);
        }
        mainWv.setData(listItemHour);
        if (alarmRealm != null){
            hour = alarmRealm.getAlarmHour();
            System.out.println("获取到的hour是"+hour);
        }
        mainWv.setSelected(hour);
        mainWv2.setData(listItemMinute);
        if (alarmRealm != null){
            minute = alarmRealm.getAlarmMinute();
            System.out.println("获取到的minute是"+minute);
        }
        mainWv2.setSelected(minute);
    }

    /**
     * Time shown in the pickers, both starting at 0. initTime sets them from the stored alarm,
     * each picker selection updates them, and onViewClickedStart writes them to the alarm.
     */
    int hour;
    int minute;
    @Override
    protected void setListener() {
        // The picker callbacks receive the label, not the index; parsing "07" gives 7, which
        // matches the index layout of listItemHour.
        mainWv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                hour = Integer.parseInt(text);
                System.out.println("hour position:" + hour);
            }
        });
        mainWv2.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                minute = Integer.parseInt(text);
                System.out.println("minute position:" + minute);
            }
        });
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_sleep_setting;
    }

    /**
     * Shows the background-run instructions dialog, whose confirm button opens
     * BackPermissionActivity and closes the dialog. Opening the dialog also stores
     * "is.first.open.alarm" as false.
     */
    @OnClick(R.id.layout_menu_share)
    public void onClickMenu() {
        GeneralImageDialog imageDialog = new GeneralImageDialog(getContext(), "使用须知",
                "为了确保闹钟能够正常响起，需要保持小睡眠持续运行，请在耗电白名单中添加运行权限，或者应用任务中锁定小睡眠。",
                "马上设置", null, true, new GeneralImageDialog.OnClickListener() {
            @Override
            public void onClickCommit(Object o, GeneralImageDialog generalImageDialog) {
                startActivity(new Intent(getContext(), BackPermissionActivity.class));
                generalImageDialog.dismiss();
            }

            @Override
            public void onClickDismiss(Object o) {

            }
        });
        imageDialog.show();
        BaseApplicationLike.getInstance().sp.edit().putBoolean("is.first.open.alarm", false).apply();
    }

    /**
     * Tapping the disabled-alarm tips row only switches the alarm on, never off, and then
     * refreshes the picker and tip visibility.
     */
    @OnClick(R.id.layout_alarm_disable_tips)
    public void onClickAlarmEnable() {
        BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.alarm.is.enable", true).apply();
        checkAlarmEnable();
    }

    /**
     * Flips the stored enable flag and refreshes the views through checkAlarmEnable. A missing key
     * counts as off, so the first tap turns the alarm on.
     */
    @OnClick(R.id.icon_alarm_enable)
    public void onClickAlarmSwitch() {
        BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.alarm.is.enable",
                !BaseApplicationLike.getInstance().sp.getBoolean
                ("sleep.alarm.is.enable", false)).apply();
        checkAlarmEnable();
    }

    /**
     * Resolves theme attributes from the activity's current theme and applies them. Only
     * resourceId is read, so each attribute must reference a color resource rather than hold a
     * literal color. The fragment must be attached, because getActivity and getContext are
     * dereferenced.
     */
    private void toggleThemeSetting() {
        TypedValue tableBg = new TypedValue();
        TypedValue colorSettingText = new TypedValue();
        TypedValue colorMenuBg2 = new TypedValue();
        TypedValue colorSecondary = new TypedValue();
        TypedValue colorBubbleBg = new TypedValue();
        TypedValue colorBlueButtonBg = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.color_menu_bg2, colorMenuBg2, true);
        theme.resolveAttribute(R.attr.article_list_top_color, tableBg, true);
        theme.resolveAttribute(R.attr.color_setting_text, colorSettingText, true);
        theme.resolveAttribute(R.attr.textSecondary, colorSecondary, true);
        theme.resolveAttribute(R.attr.color_bubble_bg, colorBubbleBg, true);
        theme.resolveAttribute(R.attr.color_blue_button_bg, colorBlueButtonBg, true);
        // The start button takes a resource id, while the other views take resolved color ints.
        layoutStartSleepRecord.setBgColorRes(colorBlueButtonBg.resourceId);
        layoutSleepPrepareSwitch.setBgColor(ContextCompat.getColor(getContext(), tableBg
                .resourceId));
        tvBubbleSleepConfigTips.setTextColor(ContextCompat.getColor(getContext(), colorSecondary.resourceId));
        layoutBubbleBrainNoiseDetect.setBubbleBackgroundColor(ContextCompat.getColor(getContext(), colorBubbleBg.resourceId));

        tvColon.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        tvAlarmWakeMusic.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        iconAlarmWakeMusicHead.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        tvAlarmWakeMusicHead.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        iconAlarmWakeMusicArrow.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        iconEditSettingHead.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        tvEditSettingHead.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        tvEditSetting.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        iconEditSettingArrow.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));

        tvAlarmSettingTitle.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        iconAlarmEnable.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
    }

    /**
     * Alarm on shows the time pickers and hides the tips row; alarm off does the reverse, so
     * exactly one of the two is visible. The icon glyph changes with the state.
     */
    private void checkAlarmEnable() {
        if (BaseApplicationLike.getInstance().sp.getBoolean("sleep.alarm.is.enable", false)) {
            iconAlarmEnable.setIconText("&#xe688;");
            layoutMainWv.setVisibility(View.VISIBLE);
            layoutAmlarmTips.setVisibility(View.GONE);
        } else {
            iconAlarmEnable.setIconText("&#xe69c;");
            layoutMainWv.setVisibility(View.GONE);
            layoutAmlarmTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes the recording label from preferences, then loads the first AlarmRealm. With no
     * row, the pickers, switch icon and music label keep their previous state. If the row has both
     * a collection and a music entry, the second check wins and musicRealm is kept.
     */
    private void loadAlarmData() {
        tvEditSetting.setText((BaseApplicationLike.getInstance().sp.getBoolean(
                "sleep.record.snoring", true) ? "开启" : "关闭") + "梦话与鼾声录制");
        alarmRealm = realm.where(AlarmRealm.class).findFirst();
        if (alarmRealm != null){
            checkAlarmEnable();
            if (alarmRealm.getMusicCollect() != null){
                collect = alarmRealm.getMusicCollect();
                musicRealm = null;
            }
            if (alarmRealm.getMusicRealm() != null){
                musicRealm = alarmRealm.getMusicRealm();
                collect = null;
            }
            initTime();
            loadAlarmMusicText();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAlarmData();
        Intent intent =new Intent(getContext(),AlarmService.class);
        getContext().startService(intent);
        getContext().bindService(intent,connection, Context.BIND_AUTO_CREATE);

        checkTips();
    }

    @Override
    public void onPause() {
        // Pairs with the bindService call in onResume, so each resume and pause cycle binds once
        // and unbinds once.
        getContext().unbindService(connection);
        super.onPause();
    }

    /**
     * Binds the annotated fields and click handlers to the view returned by the base class,
     * through SleepSettingFragment$$ViewBinder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Clears the bound view fields; nothing may touch them again until the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Does nothing when no alarm is loaded. Otherwise it saves the picked time as an enabled alarm
     * with all seven day flags cleared. Then, whether the write succeeds or fails, it asks the
     * service to set the alarm and requests microphone access, opening SleepRunActivity only if
     * access is granted.
     */
    @OnClick(R.id.layout_start_sleep_record)
    public void onViewClickedStart() {
        if (alarmRealm == null)
            return;
        // Only the id passes into the async transaction: Realm objects are confined to the thread
        // that loaded them, so the background Realm r looks the row up again by id.
        final long id = alarmRealm.getId();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                AlarmRealm alarmRealm = r.where(AlarmRealm.class).equalTo("id", id).findFirst();
                alarmRealm.setDay1Enable(false);
                alarmRealm.setDay2Enable(false);
                alarmRealm.setDay3Enable(false);
                alarmRealm.setDay4Enable(false);
                alarmRealm.setDay5Enable(false);
                alarmRealm.setDay6Enable(false);
                alarmRealm.setDay7Enable(false);
                alarmRealm.setAlarmHour(hour);
                alarmRealm.setAlarmMinute(minute);
                alarmRealm.setEnable(true);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                try {
                    // Requires onServiceConnected to have run, since serviceAlarm is set only
                    // there.
                    serviceAlarm.setAlarm(1000L);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                new RxPermissions(getActivity()).requestEach(Manifest.permission.RECORD_AUDIO)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                startActivity(new Intent(getContext(), SleepRunActivity.class));
                            } else if (permission.shouldShowRequestPermissionRationale) {

                            }
                        });
            }
        }, new Realm.Transaction.OnError() {
            // The error path repeats the success path, so the session starts even when the alarm
            // row could not be updated.
            @Override
            public void onError(Throwable error) {
                try {
                    serviceAlarm.setAlarm(1000L);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                new RxPermissions(getActivity()).requestEach(Manifest.permission.RECORD_AUDIO)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                startActivity(new Intent(getContext(), SleepRunActivity.class));
                            } else if (permission.shouldShowRequestPermissionRationale) {

                            }
                        });
            }
        });
    }

    /**
     * Handles only a successful return from the music picker. Type 0 loads an AlarmMusicRealm and
     * type 1 a BrainMusicCollect by the returned id, on the UI Realm, for the label. The same
     * lookup is repeated inside the async transaction because those objects can't be used on its
     * thread. Any other type leaves the fields unchanged here but stores neither sound on the
     * alarm.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_SELECT_MUSIC:
                    // -1 is used when an extra is absent; a type of -1 matches neither case.
                    int musicId = data.getIntExtra("resultSelectAlarmMusicId",-1);
                    int musicType = data.getIntExtra("resultSelectAlarmMusicType",-1);
                    switch (musicType){
                        case 0:
                            musicRealm = realm.where(AlarmMusicRealm.class).equalTo("id", musicId).findFirst();
                            collect = null;
                            break;
                        case 1:
                            collect = realm.where(BrainMusicCollect.class).equalTo("id", musicId).findFirst();
                            musicRealm = null;
                            break;
                    }
                    final int musicType2 = musicType;
                    final int musicId2 = musicId;
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm r) {
                            BrainMusicCollect collect = null;
                            AlarmMusicRealm musicRealm = null;
                            switch (musicType2){
                                case 0:
                                    musicRealm = r.where(AlarmMusicRealm.class).equalTo("id", musicId2).findFirst();
                                    collect = null;
                                    break;
                                case 1:
                                    collect = r.where(BrainMusicCollect.class).equalTo("id", musicId2).findFirst();
                                    musicRealm = null;
                                    break;
                            }
                            // Writes to the first AlarmRealm, the same row that loadAlarmData
                            // reads, storing the chosen sound and clearing the other one.
                            AlarmRealm alarmRealm = r.where(AlarmRealm.class).findFirst();
                            alarmRealm.setMusicCollect(collect);
                            alarmRealm.setMusicRealm(musicRealm);
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        // On either outcome the label is refreshed from the fields set before the
                        // transaction.
                        @Override
                        public void onSuccess() {
                            loadAlarmMusicText();
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            loadAlarmMusicText();
                        }
                    });
                    break;
            }
        }

    }

    /**
     * A collection takes precedence, and an empty description falls back to the default title
     * string. With neither set, the text stays unchanged.
     */
    private void loadAlarmMusicText() {
        if (collect != null)
            tvAlarmWakeMusic.setText(TextUtils.isEmpty(collect.getCollectDesc()) ? getResources().getString(R.string.str_hint_collect_default_title) : collect.getCollectDesc());
        else if (musicRealm != null)
            tvAlarmWakeMusic.setText(musicRealm.getMusicdesc());
    }
    /**
     * Shared handler for two rows, dispatched on the view id. The music row opens the picker for
     * the current alarm id in mode 0, only when an alarm is loaded, and its result returns in
     * onActivityResult under REQUEST_SELECT_MUSIC. The settings row always opens
     * SleepDetectSettingActivity.
     */
    @OnClick({R.id.layout_edit_music, R.id.layout_edit_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_edit_music:
                if (alarmRealm == null)
                    break;
                startActivityForResult(new Intent(getContext(),
                        AlarmSelectMusicActivity.class).putExtra("alarmId", alarmRealm
                        .getId()).putExtra("selectAlarmMusicMode", 0), REQUEST_SELECT_MUSIC);
                break;
            case R.id.layout_edit_setting:
                startActivity(new Intent(getContext(), SleepDetectSettingActivity.class));
                break;
        }
    }
}
