/*
 * Runs one sleep-recording session. A sound-analysis service streams decibel frames and clip names
 * into a Monitor, while comma-joined files per user on external storage log operation codes, voice
 * events and stats, so that a broken session can be resumed or turned into a report. Detection
 * starts and pauses from the gravity sensor in hard mode, or from screen-off and unlock events in
 * click mode. The session ends on a long press, an unlock broadcast or a very low battery:
 * stopRecord leads to showDetailData, then DETECT_FINISH, then recoverData on a worker thread, and
 * saveSleepStopRecord writes a SleepRecordRealm row. A bound music service is polled every 500 ms
 * to draw the now-playing badge.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.service.IVoiceAnalyzeCallBack;
import com.priteza.fenroren.library.service.IVoiceAnalyzeInterface;
import com.priteza.fenroren.library.utils.ColorUtils;
import com.priteza.fenroren.library.utils.GlideCircleTransform;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.FenrorenAlertDialog;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.PickerView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.sectorprogressview.ColorfulRingProgressView;
import com.priteza.fenroren.library.view.snow.SnowView;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.listener.ScreenListener;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.AlarmRealm;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.SleepDetectStopData;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.SleepStatusItem;
import com.ixlanex.brainmusic.model.VoiceAnalyzeItem;
import com.ixlanex.brainmusic.service.AlarmService;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.service.SleepAlertService;
import com.ixlanex.brainmusic.service.ToolsService;
import com.ixlanex.brainmusic.service.VoiceAnalyzeService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.utils.Monitor;
import com.ixlanex.brainmusic.utils.PointTaskHelper;
import com.ixlanex.brainmusic.utils.SleepLogUtils;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;
import com.ixlanex.vocalrecognitionlibrary.util.Constants;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.realm.Realm;
import io.realm.Sort;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.wasabeef.blurry.Blurry;

import org.apache.commons.io.FileUtils;

import rx.Observer;
import rx.Subscriber;

/**
 * Main-thread handlers, sensor and screen callbacks, and service callbacks share mutable state
 * here. isStart turns true on the first successful doDetect and gates every operation-file write.
 * isPause tracks whether detection is paused. sleepBeginTime is stamped once per activity
 * instance.
 */
public class SleepRunActivity extends BaseHandlerActivity {

    /**
     * Passed to addDataToFile to pick the recovery file. Each type except TYPE_VOICE_STAT appends
     * a comma-separated fragment; TYPE_VOICE_STAT replaces its file's whole content.
     */
    public static final int TYPE_VOICE = 80001;
    public static final int TYPE_OPERATION = 80002;
    public static final int TYPE_VOICES = 80003;
    public static final int TYPE_VOICE_STAT = 80004;
    public static final int TYPE_VOICE_INDEX = 80005;

    /**
     * Values of the "recoverMode" intent extra. initView reads them only when the last session
     * left ISEXIT false and the operation file still has content.
     */
    public static final int SLEEP_RECOVER_MODE_NONE = 0;// 无需恢复数据
    public static final int SLEEP_RECOVER_MODE_CONTINUE = 1;// 恢复数据后继续记录
    public static final int SLEEP_RECOVER_MODE_FINISH = 2;// 恢复数据后结束记录并生成睡眠报告

    /**
     * Message what that showDetailData posts to mHandler, which answers by calling recoverData
     * with addLastVoiceTimeStamp false, so the end time written is the current time.
     */
    private static final int DETECT_FINISH = 4;
    /**
     * initView chooses the mode from the "sleep.hard.mode" preference. Hard mode relies on the
     * gravity sensor plus a proximity wake lock; click mode relies on ScreenListener screen
     * events.
     */
    private static final int DETECT_MODE_HARD = 0;//手机放在某处检测，需要长时间保持唤醒锁
    private static final int DETECT_MODE_CLICK = 1;//用户点击屏幕开始检测，不需要长时间保持唤醒锁

    private static final int MUSIC_TYPE_BRAIN = 0;
    private static final int MUSIC_TYPE_BRAIN_COLLECT = 1;
    private static final int MUSIC_TYPE_HUMAN = 2;
    private static final int MUSIC_TYPE_ALARM = 3;

    @Bind(R.id.layout_sleep_prepare_switch)
    RelativeLayout layoutSleepPrepareSwitch;
    @Bind(R.id.snow_view)
    SnowView snowView;
    @Bind(R.id.bt_stop_record)
    Button btStopRecord;
    @Bind(R.id.blurring_view)
    ImageView mBlurringView;
    @Bind(R.id.root)
    RelativeLayout root;
    @Bind(R.id.layout_sleep_root)
    RelativeLayout layoutSleepRoot;
    @Bind(R.id.layout_sleep)
    LinearLayout layoutSleep;
    @Bind(R.id.layout_menu_item)
    LinearLayout layoutMenuItem;
    @Bind(R.id.tv_webview_share)
    LinearLayout tvWebviewShare;

    /**
     * Holds the TYPE_GRAVITY sensor despite its name. The listener is registered on it in onResume
     * and removed in onStop, in hard mode only.
     */
    private SensorManager mSensorManager = null;
    private Sensor mSensorGyroScope = null;
    /**
     * Last face-down state acted on by the polling runnable. Comparing it against phoneBackOff
     * means doDetect or doPauseDetect fires once per flip rather than on every 500 ms tick.
     */
    private boolean isBlackScreen = false;
    private boolean mustShow = false;
    private Intent batteryStatus;
    private boolean darkMode;
    private Vibrator vibrator;


    private List<SleepDetectStopData> detectDataList = new ArrayList<>();//中断数据
    private int detectMode = DETECT_MODE_HARD;

    private Member member;
    private ScreenListener listener;


    /**
     * Starts true so that no low-battery action can fire before the first battery reading replaces
     * it.
     */
    private boolean isCharging = true;
    /**
     * Latch for the low-battery pause: code 5 is written and the monitor interrupted once on
     * entering the 5–15% band, and code 6 with a continue once on leaving it.
     */
    private boolean monitorInterupted = false;

    /**
     * Cleared by onTrimMemory in click mode when the UI is hidden, and set back in onResume.
     */
    private boolean isForeground = true;//当前activity是否处于前台
    private boolean isNeedRecoverDetect = false;

    /**
     * Reposts itself every 60 s. It is first posted from the RECORD_AUDIO grant callback, right
     * after initSnoringRecording has created voiceMonitor, which getBatteryPercent relies on;
     * onDestroy removes it.
     */
    private Runnable runnableCheckBattery = new Runnable() {
        @Override
        public void run() {
            getBatteryPercent();
            handler.postDelayed(runnableCheckBattery, 60 * 1000);
        }
    };

    /**
     * 获取电池状态
     */
    private void getBatteryPercent() {
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns the
        // last battery intent without keeping any receiver registered.
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryStatus = registerReceiver(null, ifilter);

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Fraction of charge. For example, level 12 with scale 100 gives 0.12: below 0.40 it shows
        // the low-power label, and at or under 0.15 (but above 0.05) while started and not
        // charging it pauses monitoring.
        float batteryPct = level / (float) scale;
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Status values 2 and 5 are BatteryManager's charging and full states; any other status
        // counts as on battery.
        isCharging = status == 2 || status == 5;

        tvLowPower.setVisibility(batteryPct < 0.40 && !isCharging ? View.VISIBLE : View.GONE);

        if (batteryPct <= 0.15f && !isCharging && isStart) {
            // At 5% or less the session is ended through unlockRunnable. Removing before posting
            // keeps a second queued copy from piling up when this check repeats.
            if (batteryPct <= 0.05f) {
                handler.removeCallbacks(unlockRunnable);
                handler.post(unlockRunnable);
            } else {
                if (!monitorInterupted) {
                    voiceMonitor.SetMonitorInterupt();
                    monitorInterupted = true;
                    addDataToFile((System.currentTimeMillis() / 1000) + ",5", TYPE_OPERATION);
                }
            }
        } else {
            // Once charge rises above 15% or charging resumes, a paused monitor is continued and
            // code 6 is written, so each 5 in the file is followed by at most one 6.
            if (isStart && monitorInterupted) {
                monitorInterupted = false;
                voiceMonitor.SetMonitorContinue();
                addDataToFile((System.currentTimeMillis() / 1000) + ",6", TYPE_OPERATION);
            }
        }
    }

    private AudioManager audioManager;

    @Bind(R.id.tv_back_off_tips_start)
    TextView tvBackOffTipsStart;
    @Bind(R.id.img_phone)
    ImageView imgPhone;
    @Bind(R.id.layout_start_sleep_record)
    RoundCornerRelativeLayout layoutStartSleepRecord;
    @Bind(R.id.layout_mask)
    View layoutMask;
    @Bind(R.id.tv_now_time)
    TextView tvNowTime;
    @Bind(R.id.tv_sleep_step_title)
    TextView tvStepTitle;
    @Bind(R.id.img_back_off_tips_middle)
    ImageView imgBackOffTipsMiddle;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.tv_back_off_tips_middle)
    TextView tvBackOffTipsMiddle;
    @Bind(R.id.layout_center)
    RelativeLayout layoutBrainMusic;
    @Bind(R.id.tv_low_power)
    TextView tvLowPower;
    @Bind(R.id.layout_alarm_setting)
    LinearLayout layoutAlarmSetting;
    @Bind(R.id.tv_set_alarm)
    TextView tvSetAlarm;
    @Bind(R.id.tv_alarm_time)
    TextView tvAlarmTime;
    @Bind(R.id.tv_wake_time)
    TextView tvWakeTime;
    @Bind(R.id.icon_alarm_enable)
    IconTextView iconAlarmEnable;
    @Bind(R.id.tv_alarm_setting_title)
    TextView tvAlarmSettingTitle;

    private boolean isStart = false;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
    private long sleepBeginTime = 0;
    private long sleepFinishTime = 0;
    /**
     * Clip names in arrival order from addVoiceItem. A clip's index here travels as msg.arg1 to
     * deleteWavFile. A copy-on-write list is used because the callback may add from a different
     * thread than the main-thread reader.
     */
    private CopyOnWriteArrayList<String> tempVoices = new CopyOnWriteArrayList<>();
    private List<String> showVoices = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    private File operationFile;
    private File voiceTypeFile;
    private File voicesFile;
    private File voicesStatFile;
    private File voiceIndexFile;
    private String prepareRecordString;
    /**
     * Wall-clock ms of the first decibel frame in the current batch. addVoiceDb sends offsets from
     * it, so frames at 1000 and 1250 ms feed 0 and 250. calcData resets it to 0 so the next batch
     * starts again at 0.
     */
    private long firstFrameTime = 0;
    /**
     * Decremented on each retryHandler run. Once it reaches 0, doDetect stops waiting for the
     * analysis service and goes ahead even if the interface is still null.
     */
    private int retryCount = 10;//初始化录音服务重试次数

    /**
     * Posted 1200 ms after doDetect finds no analysis interface. It hides the loading dialog and
     * calls doDetect again, giving up to ten rebind attempts of about 1.2 s each.
     */
    private Runnable retryHandler = new Runnable() {
        @Override
        public void run() {
            dismissLoadingDialog();
            doDetect("retryHandler");
            retryCount--;
        }
    };

    /**
     * Starts true, so in click mode the first screen-off can start detection. doDetect clears it
     * and doPauseDetect sets it.
     */
    private boolean isPause = true;

    /**
     * Hard-mode face-down poller, scheduled from onResume every 500 ms and removed in onStop. A
     * flip to face down starts detection unless the wake lock is already held; a flip face up
     * pauses. Transitions are ignored while isAlarmRing is set.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isAlarmRing) {
                if (isBlackScreen != phoneBackOff) {
                    isBlackScreen = phoneBackOff;
                    if (isBlackScreen) {
                        if (!localWakeLock.isHeld()) {
                            doDetect("localWakeLock.isHeld()");
                        }
                    } else {
                        doPauseDetect();
                    }
                }
            }

            mHandler.postDelayed(runnable, 500);
        }
    };

    /**
     * Press duration in ms the unlock button must be held before unlockRunnable ends the session;
     * it also sets the progress animation length.
     */
    private long longClickTime = 3000;

    @Bind(R.id.img_nav_progress_shadow)
    ImageView imgProgressShadow;
    @Bind(R.id.progress_home_nav)
    ColorfulRingProgressView progressView;
    @Bind(R.id.img_home_triangle)
    ImageView imgTriangle;
    @Bind(R.id.img_home_triangle_human)
    ImageView imgTriangleHuman;
    @Bind(R.id.img_home_triangle_play_list)
    IconTextView imgTrianglePlayList;
    @Bind(R.id.layout_nav_brain_anim_bg)
    RoundCornerRelativeLayout layoutNavBrainAnimBg;
    @Bind(R.id.layout_jump_out)
    LinearLayout layoutJumpOut;

    @OnClick({R.id.layout_center})
    public void onClickJumpBrainMusic() {
        try {
            if (serviceMusic.getBrainPlayListId() == -1) {
                startActivity(new Intent(SleepRunActivity.this, BrainMusicActivity.class)
                        .putExtra("mode", 1)
                        .putExtra("jumpPage", serviceMusic.getPlayingMusicType())
                        .putExtra("category_id", serviceMusic.getCurrentHumanCategoryId()));
            } else {
                startActivity(
                        new Intent(SleepRunActivity.this, BrainPlayListActivity.class)
                                .putExtra("id", serviceMusic.getBrainPlayListId())
                );
            }
            overridePendingTransition(R.anim.anim_tag_list_activity_fade_in,R.anim.anim_activity_no_anim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        // The theme is applied before setContentView so the inflated layout picks up the dark or
        // day attributes.
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_sleep_run);
        ButterKnife.bind(this);
    }

    @Bind(R.id.img_title_right_button)
    MyImageView imgTitleRightButton;
    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.id_unlock_button_text)
    TextView tvUnlockButtonText;
    @Bind(R.id.layout_unlock_progress)
    LinearLayout layoutUnlockProgress;
    @Bind(R.id.progress_unlock)
    RoundCornerProgressBar progressUnlock;

    private ValueAnimator animatorLongClick;
    private ValueAnimator animatorReset;

    /**
     * Once true, a new press no longer schedules unlockRunnable and releasing the press leaves the
     * progress bar full.
     */
    private boolean unlockSuccess = false;
    /**
     * Cleared when recording starts and set by showDetailData. The 5 s timeout in unlockRunnable
     * reads it to decide whether it must call showDetailData itself.
     */
    private boolean isFinishRecord;
    /**
     * Ends the session. It clears the unfinished-session flag, closes a ringing alarm, stamps
     * sleepFinishTime and asks the analysis service to stopRecord. The service is expected to call
     * showDetailData, which posts DETECT_FINISH.
     */
    private Runnable unlockRunnable = new Runnable() {
        @Override
        public void run() {
            SleepLogUtils.insertLog(SleepRunActivity.this, voiceMonitor, "执行unlockRunnable逻辑");
            BaseApplicationLike.getInstance().sp.edit().putBoolean("last.sleep.detect.no.finish", false).apply();
            showLoadingDialog();

            if (isAlarmRing) {
                sendBroadcast(new Intent().setAction("ACTION_CLOSE_ALARM_SHOW"));
                Utils.showToast(SleepRunActivity.this, R.string.str_alarm_has_finished_tips);
                try {
                    serviceAlarm.completeAlarm(alarmId);
                    serviceAlarm.checkAlarm();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            unlockSuccess = true;
            sleepFinishTime = System.currentTimeMillis();
            try {
                // Fallback: if showDetailData has not run 5 s after stopRecord, it is called
                // directly so the report still gets built.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SleepLogUtils.insertLog(SleepRunActivity.this, voiceMonitor, "stopRecord超时5秒，强制执行showDetailData");
                            if (!isFinishRecord) {
                                mustShow = true;
                                iVoiceAnalyzeCallBack.showDetailData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 5000);
                SleepLogUtils.insertLog(SleepRunActivity.this, voiceMonitor, "执行stopRecord");
                iVoiceAnalyzeInterface.stopRecord();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private int sleepType = 0;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (BaseApplicationLike.getInstance().sp.getBoolean("is.first.run.sleep2", true)) {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("is.first.run.sleep2", false).apply();
                showTips();
            }
        }
    }

    private boolean isHardMode() {
        return detectMode == DETECT_MODE_HARD;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (!isHardMode()) {
            if (ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN == level) {
                if (isForeground) {
                    isForeground = false;
                }
            }
        }

    }

    public AIDL_ALARM serviceAlarm;

    /**
     * Alarm service binding. onResume binds it and onStop unbinds it, so this callback runs again
     * on each return. It pushes the enable state and headphone mode of the alarm row that onResume
     * already loaded.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceAlarm = AIDL_ALARM.Stub.asInterface(service);
            checkAlarmEnable();
            try {
                serviceAlarm.setAlarmHeadPhoneMode(alarmRealm.isHeadPhoneEnable(), alarmId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Reloads the single AlarmRealm row, reopening the default Realm if needed. The collect and
     * musicRealm links are kept mutually exclusive; when the row holds both, musicRealm wins
     * because it is checked last.
     */
    private void loadAlarmData() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        alarmRealm = realm.where(AlarmRealm.class).findFirst();
        checkAlarmEnable();

        if (alarmRealm.getMusicCollect() != null) {
            collect = alarmRealm.getMusicCollect();
            musicRealm = null;
        }

        if (alarmRealm.getMusicRealm() != null) {
            musicRealm = alarmRealm.getMusicRealm();
            collect = null;
        }

        loadAlarmMusicText();
    }

    private void checkAlarmEnable() {
        // Syncs the alarm section with the "sleep.alarm.is.enable" preference. A non-empty
        // delayTimeString (a snooze) keeps its time on the label instead of the stored alarm time.
        // The flag reaches the alarm service only once a session has started.
        if (BaseApplicationLike.getInstance().sp.getBoolean("sleep.alarm.is.enable", false)) {
            layoutSetTvSetAlarm.setVisibility(View.GONE);
            layoutTvAlarmTime.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(delayTimeString)) {
                tvAlarmTime.setText(alarmRealm.getTimeString2());
            }
            iconAlarmEnable.setIconText("&#xe688;");
            layoutMainWv.setVisibility(View.VISIBLE);
            layoutAlarmDisableTips.setVisibility(View.GONE);
        } else {
            layoutSetTvSetAlarm.setVisibility(View.VISIBLE);
            layoutTvAlarmTime.setVisibility(View.GONE);
            iconAlarmEnable.setIconText("&#xe69c;");
            layoutMainWv.setVisibility(View.INVISIBLE);
            layoutAlarmDisableTips.setVisibility(View.VISIBLE);
        }
        if (isStart) {
            try {
                serviceAlarm.setAlarmEnable(BaseApplicationLike.getInstance().sp.getBoolean("sleep.alarm.is.enable", false));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initView() {
        // The music service is started as a foreground service and then bound; connectionMusic
        // starts the play-state polling once it connects.
        Intent bindIntent = new Intent(SleepRunActivity.this, MusicPlusBrainService.class);
        ContextCompat.startForegroundService(this,bindIntent);
        bindService(bindIntent, connectionMusic, BIND_AUTO_CREATE);

        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_ALARM_FLING_UNLOCK");
            filter.addAction("ACTION_FENROREN_ALARM_SET_DELAY");
            registerReceiver(unlockReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        progressUnlock.setRadius(200);
        progressUnlock.setProgressBackgroundColor(Color.parseColor("#51FFFFFF"));
        progressUnlock.setProgressColor(Color.WHITE);


        // Without a stored preference, devices below Android P (API 28) get hard mode. For
        // example, API 26 gives hard mode and API 29 gives click mode.
        detectMode = BaseApplicationLike.getInstance().sp.getBoolean("sleep.hard.mode", Build.VERSION.SDK_INT < Build.VERSION_CODES.P) ? DETECT_MODE_HARD : DETECT_MODE_CLICK;

        if (!isHardMode()) {
            tvWebviewShare.setVisibility(View.INVISIBLE);
        } else {
            tvWebviewShare.setVisibility(View.VISIBLE);
        }

        try {
            // If the member lookup throws, the error is printed and userId keeps its previous
            // value, which then names the recovery directory.
            userId = String.valueOf(BaseApplicationLike.getInstance().getMember().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        initRecoverFile(userId);
        sharedPreferences = getSharedPreferences("COLSLEEP_" + userId, MODE_PRIVATE);
        // An unfinished session is detected when ISEXIT is still false and the operation file has
        // content. A clean shutdown goes through resetAllSaveData, which sets ISEXIT back to true
        // and deletes the files.
        if (!sharedPreferences.getBoolean("ISEXIT", true) && !TextUtils.isEmpty(readFromSD(userId + "/" + RECORD_OPERATION))) {
            switch (getIntent().getIntExtra("recoverMode", 0)) {
                case SLEEP_RECOVER_MODE_NONE:
                    // With no preset mode the user chooses. onCancel builds the report from the
                    // saved files and finishes. onCommit resumes, unless the first recorded stamp
                    // is over a day old, in which case it also builds the report.
                    AlertDialog dialog = new FenrorenAlertDialog(this, "记录睡眠中断",
                            "检测到你的记录睡眠发生了异常中断，选择继续记录将回到睡眠状态，选择结束则生成睡眠报告。",
                            "继续记录", "结束", new FenrorenAlertDialog.OnClickListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                            showLoadingDialog();
                            recoverData(userId, true, true);
                        }

                        @Override
                        public void onCommit(DialogInterface dialog) {
                            dialog.dismiss();
                            if (distanceStartMoreThanOneDay()) {
                                showLoadingDialog();
                                Utils.showToast(SleepRunActivity.this, "未保存的睡眠记录已超过一天，不能继续回到睡眠状态");
                                recoverData(userId, true, true);
                            } else {
                                // Makes the next doDetect restore the monitor from the saved stat
                                // file and append resume codes instead of starting a new session.
                                isNeedRecoverDetect = true;
                            }
                        }
                    }).create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                    break;
                // Same as the dialog's commit branch, taken without asking.
                case SLEEP_RECOVER_MODE_CONTINUE:
                    if (distanceStartMoreThanOneDay()) {
                        showLoadingDialog();
                        Utils.showToast(SleepRunActivity.this, "未保存的睡眠记录已超过一天，不能继续回到睡眠状态");
                        recoverData(userId, true, true);
                    } else {
                        isNeedRecoverDetect = true;
                    }
                    break;
                // The loading dialog is made non-cancelable so the user cannot back out while the
                // report is written.
                case SLEEP_RECOVER_MODE_FINISH:
                    setLoadingDialogCanCancel(false);
                    recoverData(userId, true, true);
                    break;
            }
        } else {
            // Not resuming, so leftover flags and files are cleared before a fresh session.
            resetAllSaveData();
        }

        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (member != null) {
            if (member.isVip()) {
                if (BaseApplicationLike.getInstance().isShowChristmas()) {
                    showSnow();
                }
            }
        } else {
            loginRequest();
        }

        startService(new Intent(this, AlarmService.class).setAction("ACTION_ALARM_PAUSE_MUSIC"));
        startService(new Intent(SleepRunActivity.this, ToolsService.class).setAction("ACTION_SYNC_USER_CANCEL_TIMER"));
        // A prepare record passed in the intent wins and is persisted, so a later recovery launch
        // without the extra reuses it. Without either, it falls back to an empty JSON array. The
        // value ends up in the saved SleepRecordRealm.
        prepareRecordString = getIntent().getStringExtra("user.sleep.prepare.record");
        if (TextUtils.isEmpty(prepareRecordString)) {
            if (!TextUtils.isEmpty(sharedPreferences.getString("USER_PREPARE_RECORD", ""))) {
                prepareRecordString = sharedPreferences.getString("USER_PREPARE_RECORD", "");
            } else {
                prepareRecordString = "[]";
            }
        } else {
            sharedPreferences.edit().putString("USER_PREPARE_RECORD", prepareRecordString).apply();
        }

        StatusBarUtils.statusBarLightMode(this, false);
        StatusBarUtil.setTranslucentForImageView(this, 0, layoutSleepRoot);

        mSensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
        mSensorGyroScope = mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        if (isHardMode()) {
            localPowerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // While this wake lock is held, the screen turns off when the proximity sensor is
            // covered, for example when the phone lies face down. It is created only in hard mode,
            // so it stays null in click mode.
            localWakeLock = localPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "Fenroren:MyPower");
        } else {
            tvUnlockButtonText.setText("点击开始");
            tvUnlockButtonText.setVisibility(View.VISIBLE);
            imgPhone.setVisibility(View.INVISIBLE);
            // Click mode: locking the screen starts detection if paused, and unlocking pauses it
            // if running.
            listener = new ScreenListener(this);
            tvBackOffTipsStart.setVisibility(View.GONE);
            listener.register(new ScreenListener.ScreenStateListener() {
                @Override
                public void onScreenOff() {
                    //锁屏启动睡眠策略
                    if (isPause) {
                        doDetect("onScreenOff");
                    }
                }

                @Override
                public void onUserPresent() {
                    //解锁关闭睡眠策略
                    if (!isPause) {
                        doPauseDetect();
                    }
                }
            });
        }

        // Recording setup and the battery loop start only after RECORD_AUDIO is granted. On a
        // denial neither starts, and a later doDetect tries initSnoringRecording again itself.
        new RxPermissions(this).requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(permission -> {
                    if (permission.granted) {
                        initSnoringRecording("permission.granted");
                        handler.post(runnableCheckBattery);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                    }
                });

        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("ACTION_CLOSE_ALARM_SHOW_WHEN_TIME_OUT");
        localIntentFilter.addAction("ACTION_CLOSE_ALARM_TIMER_SHOW_WHEN_TIME_OUT");

        // Requests the whole PERMISSIONS_STORAGE set whenever external write access is missing,
        // since the recovery files live on external storage.
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }

        showView(layoutMask, 2000);
    }

    private void loginRequest() {
        // Login flow through LoginUtils. After a reported success the member is reread, and the
        // activity closes if it is still null.
        LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {
            @Override
            public void needShowLoadingDialog() {
                showLoadingDialog();
            }

            @Override
            public void needDismissLoadingDialog() {
                dismissLoadingDialog();
            }

            @Override
            public void loginSuccess() {
                try {
                    member = BaseApplicationLike.getInstance().getMember();
                    if (member.isVip()) {
                        if (BaseApplicationLike.getInstance().isShowChristmas()) {
                            showSnow();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (member == null) {
                    SleepRunActivity.this.finish();
                }
            }

            @Override
            public void loginFail() {
                Utils.showToast(SleepRunActivity.this, "请先登录");
            }
        }, REQUEST_LOGIN);
    }

    /**
     * Must run before any addDataToFile or deleteRecoverFile, because both use these File fields.
     * All five files sit in one folder per user under MY_RECOVER_PATH.
     */
    private void initRecoverFile(String userId) {
        File file = new File(MY_RECOVER_PATH + "/" + userId);
        if (!file.exists()) {
            file.mkdirs();
        }
        operationFile = new File(MY_RECOVER_PATH + "/" + userId, RECORD_OPERATION);
        voiceTypeFile = new File(MY_RECOVER_PATH + "/" + userId, RECORD_VOICE_TYPE);
        voicesFile = new File(MY_RECOVER_PATH + "/" + userId, RECORD_VOICES);
        voicesStatFile = new File(MY_RECOVER_PATH + "/" + userId, RECORD_VOICE_STAT);
        voiceIndexFile = new File(MY_RECOVER_PATH + "/" + userId, RECORD_INDEX);
    }

    /**
     * Each file is deleted on its own, so an IOException on one does not stop the others from
     * being removed.
     */
    private void deleteRecoverFile() {
        if (operationFile.exists()) {
            try {
                FileUtils.forceDelete(operationFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (voiceTypeFile.exists()) {
            try {
                FileUtils.forceDelete(voiceTypeFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (voiceIndexFile.exists()) {
            try {
                FileUtils.forceDelete(voiceIndexFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (voicesFile.exists()) {
            try {
                FileUtils.forceDelete(voicesFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (voicesStatFile.exists()) {
            try {
                FileUtils.forceDelete(voicesStatFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.id_unlock_button_text)
    public void onClickUnlockOrStart() {
        if (!isHardMode()) {
            if (!isStart) {
                if (!FenroRenUtils.isLogin()) {
                    loginRequest();
                } else {
                    doDetect("onClickUnlockOrStart");
                }
            }
        }
    }

    private void doDetect(String debugText) {
        // Nothing happens unless logged in. ISEXIT is set false first, so a crash from here on
        // leaves a recoverable session.
        if (FenroRenUtils.isLogin()) {//只有登录了才能开始睡眠策略
            sharedPreferences.edit()
                    .putBoolean("ISEXIT", false)
                    .apply();
            // While the analysis interface is not yet bound, it rebinds and schedules
            // retryHandler, returning early with nothing started.
            if (iVoiceAnalyzeInterface == null && retryCount > 0) {
                showLoadingDialog();
                initSnoringRecording(debugText);
                handler.postDelayed(retryHandler, 1200);
                return;
            } else {
                isPause = false;
                BaseApplicationLike.getInstance().sp.edit().putBoolean("last.sleep.detect.no.finish", true).apply();
                if (isHardMode()) {
                    // Hard mode holds the proximity wake lock from here until doPauseDetect or
                    // onStop releases it.
                    localWakeLock.acquire();
                }
                snowView.flyEnable(false);
                snowView.setVisibility(View.GONE);
                if (vibrator != null && BaseApplicationLike.getInstance().sp.getBoolean("sleep.detect.vibration.enable", true)) {
                    if (isHardMode()) {
                        vibrator.vibrate(1000);
                    }
                }
                startService(new Intent(this, SleepAlertService.class).setAction("action.sleep.back.off"));
                // The badge poller stops during detection; doPauseDetect posts it again.
                handler.removeCallbacks(runnablePlayState);

                // First start of a session: it begins the once-a-minute speaker-playback sampling,
                // initializes the monitor and writes the opening operation codes.
                if (!isStart) {
                    handler.postDelayed(runnableCheckPlayState, 60000);
                    try {
                        voiceMonitor.Initial();
                        // Resume path: the monitor is seeded from the saved stat file. Code 1 is
                        // written only if the operation file is empty, then codes 3 and 4 mark the
                        // break and the restart.
                        if (isNeedRecoverDetect) {
                            String voiceStat = readFromSD(userId + "/" + RECORD_VOICE_STAT);
                            voiceMonitor.SetSleepRecover(voiceStat);
                            if(TextUtils.isEmpty(readFromSD(userId + "/" + RECORD_OPERATION))) {
                                addDataToFile((System.currentTimeMillis() / 1000) + ",1", TYPE_OPERATION);
                            }
                            addDataToFile((System.currentTimeMillis() / 1000) + ",3", TYPE_OPERATION);
                            addDataToFile((System.currentTimeMillis() / 1000) + ",4", TYPE_OPERATION);
                        } else {
                            voiceMonitor.SetSleepBegin();
                            addDataToFile((System.currentTimeMillis() / 1000) + ",1", TYPE_OPERATION);
                        }
                        if (iVoiceAnalyzeInterface != null) {
                            iVoiceAnalyzeInterface.startRecord();
                        }
                        isFinishRecord = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A later start after a pause writes code 4 and continues the monitor. A first
                // start skips this because isStart turns true only below.
                if (isStart) {
                    addDataToFile((System.currentTimeMillis() / 1000) + ",4", TYPE_OPERATION);
                    Log.e("TAG","SetSleepContinue");
                    voiceMonitor.SetSleepContinue();
                }

                isStart = true;

                switchDetectPauseUI();

                checkAlarmEnable();
                // sleepBeginTime is set only when still zero, so resumes within this activity keep
                // the first start time.
                if (sleepBeginTime == 0) {
                    recordStartData();
                }

                try {
                    serviceMusic.setSleepEnable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Pauses detection and writes code 3 when a session is running. In hard mode it acts only
     * while the wake lock is held and either no session has started or the phone is no longer face
     * down. Releasing with reference counting off drops the lock regardless of how many acquires
     * came before.
     */
    private void doPauseDetect() {
        isPause = true;
        if (isHardMode()) {
            if (localWakeLock.isHeld() && (!isStart || !phoneBackOff)) {
                if (isStart) {
                    addDataToFile((System.currentTimeMillis() / 1000) + ",3", TYPE_OPERATION);
                    voiceMonitor.SetSleepInterupt();
                    Log.e("TAG","SetSleepInterupt");
                }
                localWakeLock.setReferenceCounted(false);
                localWakeLock.release();
                if (vibrator != null && BaseApplicationLike.getInstance().sp.getBoolean("sleep.detect.vibration.enable", true)) {
                    if (isHardMode()) {
                        vibrator.vibrate(300);
                    }
                }
                // Restarts the badge poller that doDetect removed.
                handler.postDelayed(runnablePlayState, 50);
            }
        } else {
            if (isStart) {
                addDataToFile((System.currentTimeMillis() / 1000) + ",3", TYPE_OPERATION);
                Log.e("TAG","SetSleepInterupt");
                voiceMonitor.SetSleepInterupt();
            }
            // The inner hard-mode check is false on this branch, so a click-mode pause does not
            // vibrate.
            if (vibrator != null && BaseApplicationLike.getInstance().sp.getBoolean("sleep.detect.vibration.enable", true)) {
                if (isHardMode()) {
                    vibrator.vibrate(300);
                }
            }
        }
    }

    private void recordStartData() {
        sleepBeginTime = System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        if (isShowTips) {
            onClickTipsGotIt();
        } else {
            if (!isStart) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void setListener() {
        // Consumes touches only after the session has started. ACTION_DOWN schedules
        // unlockRunnable after longClickTime and animates the bar; ACTION_UP cancels it. Releasing
        // at 2 s of 3 s removes the pending runnable and rolls the bar back from about 0.67.
        tvUnlockButtonText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isStart) {
                    // 长按达到设定时长后结束睡眠记录
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && !unlockSuccess) {
                        mHandler.postDelayed(unlockRunnable, longClickTime);
                        longClickAnim(longClickTime);
                        layoutUnlockProgress.setVisibility(View.VISIBLE);
                    }
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        mHandler.removeCallbacks(unlockRunnable);
                        if (!unlockSuccess) {
                            resetAnim();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Cancels any running roll-back first so the two animators don't both write the progress bar,
     * then fills it from 0 to 1 over the hold time.
     */
    private void longClickAnim(long longClickTime) {
        if (animatorReset != null) {
            animatorReset.cancel();
        }
        progressUnlock.setMax(1f);
        animatorLongClick = ValueAnimator.ofFloat(0f, 1f);
        animatorLongClick.setDuration(longClickTime);
        animatorLongClick.addUpdateListener(animation -> progressUnlock.setProgress((Float) animation.getAnimatedValue()));
        animatorLongClick.start();
    }

    /**
     * Rolls the bar from its current value down to 0 in 500 ms. When done, the bar is hidden
     * unless an alarm is ringing.
     */
    private void resetAnim() {
        if (animatorLongClick != null) {
            animatorLongClick.cancel();
        }
        progressUnlock.setMax(1f);
        animatorReset = ValueAnimator.ofFloat(progressUnlock.getProgress(), 0f);
        animatorReset.setDuration(500);
        animatorReset.addUpdateListener(animation -> progressUnlock.setProgress((Float) animation.getAnimatedValue()));
        animatorReset.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isAlarmRing) {
                    layoutUnlockProgress.setVisibility(View.INVISIBLE);
                }
            }
        });
        animatorReset.start();
    }

    @Override
    public void finish() {
        try {
            serviceMusic.sleepFinishAndGetMusicList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            serviceAlarm.setAlarmEnable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissLoadingDialog();
        super.finish();
    }

    @Override
    protected void handler(int what) {

    }

    @OnClick(R.id.layout_main_wv)
    public void onClickSetAlarm() {
        if (!FenroRenUtils.isLogin()) {
            loginRequest();
        } else {
            layoutAlarmSetting.setVisibility(View.VISIBLE);
            initTime();
        }
    }

    @OnClick(R.id.tv_save)
    public void onClickSaveAlarm() {
        layoutAlarmSetting.setVisibility(View.INVISIBLE);
        delayTimeString = null;
        // Only the primitive id is captured, because the managed object belongs to the main-thread
        // Realm; the async transaction queries the row again on its own thread.
        long id = alarmRealm.getId();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                AlarmRealm alarmRealm = realm.where(AlarmRealm.class).equalTo("id", id).findFirst();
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
                    serviceAlarm.setAlarm(1000);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                loadAlarmData();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                try {
                    serviceAlarm.setAlarm(1000);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                loadAlarmData();
            }
        });
    }

    @Bind(R.id.main_wv)
    PickerView mainWv;
    @Bind(R.id.main_wv2)
    PickerView mainWv2;
    @Bind(R.id.layout_main_wv)
    RelativeLayout layoutMainWv;
    private ArrayList<String> listItemHour = new ArrayList<>();
    private ArrayList<String> listItemMinute = new ArrayList<>();
    /**
     * Current picker choice. initTime seeds it from the alarm row and the pickers' select
     * listeners update it.
     */
    int hour;
    int minute;

    /**
     * Builds "00".."23" and "00".."59", so a list index equals its numeric value and
     * setSelected(hour) can use the stored number directly. For example, hour 7 selects index 7,
     * "07".
     */
    private void initTime() {
        //设置属性
        mainWv.setTextColor(Color.WHITE);
        mainWv2.setTextColor(Color.WHITE);
        listItemHour.clear();
        listItemMinute.clear();
        for (int i = 0; i <= 23; i++) {

            //小于10的数字前面补0
            String item;
            if (i >= 10) {
                item = String.valueOf(i);
            } else {
                item = "0" + String.valueOf(i);
            }
            if (i == 0) {
                item = "00";
            }
            listItemHour.add("" + item);
        }
        for (int i = 0; i <= 59; i++) {
            //小于10的数字前面补0
            String item;
            if (i >= 10) {
                item = String.valueOf(i);
            } else {
                item = "0" + String.valueOf(i);
            }
            listItemMinute.add("" + item);
        }

        //加载数据
        mainWv.setData(listItemHour);
        if (alarmRealm != null) {
            hour = alarmRealm.getAlarmHour();
            System.out.println("获取到的hour是" + hour);
        }
        mainWv.setSelected(hour);
        mainWv2.setData(listItemMinute);
        if (alarmRealm != null) {
            minute = alarmRealm.getAlarmMinute();
            System.out.println("获取到的minute是" + minute);
        }
        mainWv2.setSelected(minute);

        mainWv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Parses the zero-padded label back to a number, so "07" gives 7.
                hour = Integer.parseInt(text);
            }
        });
        mainWv2.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                minute = Integer.parseInt(text);
            }
        });
    }

    @Bind(R.id.layout_edit_music)
    RelativeLayout layoutEditMusic;
    @Bind(R.id.layout_edit_setting)
    RelativeLayout layoutEditSetting;

    @OnClick({R.id.layout_edit_music, R.id.layout_edit_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_edit_music:
                startActivityForResult(new Intent(SleepRunActivity.this, AlarmSelectMusicActivity.class)
                        .putExtra("alarmId", alarmRealm.getId())
                        .putExtra("selectAlarmMusicMode", 0), REQUEST_SELECT_MUSIC);
                break;
            case R.id.layout_edit_setting:
                startActivity(new Intent(SleepRunActivity.this, SleepDetectSettingActivity.class).putExtra("showSwitchHardMode", false));
                break;
        }
    }


    @Bind(R.id.tv_alarm_wake_music)
    TextView tvAlarmWakeMusic;
    @Bind(R.id.layout_setting_alarm_time)
    RelativeLayout layoutSettingAlarmTime;
    @Bind(R.id.layout_tv_alarm_time)
    RelativeLayout layoutTvAlarmTime;
    @Bind(R.id.layout_set_tv_set_alarm)
    RelativeLayout layoutSetTvSetAlarm;
    @Bind(R.id.layout_alarm_disable_tips)
    LinearLayout layoutAlarmDisableTips;

    /**
     * At most one of these is non-null at a time. loadAlarmMusicText checks collect first.
     */
    private BrainMusicCollect collect;
    private AlarmMusicRealm musicRealm;

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_MUSIC:
                    final int musicId = data.getIntExtra("resultSelectAlarmMusicId", -1);
                    final int musicType = data.getIntExtra("resultSelectAlarmMusicType", -1);

                    // Type 0 picks an alarm music row and type 1 a collect row. Any other type
                    // leaves these fields as they were, while the transaction below writes null to
                    // both links.
                    switch (musicType) {
                        case 0:
                            musicRealm = realm.where(AlarmMusicRealm.class).equalTo("id", musicId).findFirst();
                            collect = null;
                            break;
                        case 1:
                            collect = realm.where(BrainMusicCollect.class).equalTo("id", musicId).findFirst();
                            musicRealm = null;
                            break;
                    }

                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            BrainMusicCollect collect = null;
                            AlarmMusicRealm musicRealm = null;
                            switch (musicType) {
                                case 0:
                                    musicRealm = realm.where(AlarmMusicRealm.class).equalTo("id", musicId).findFirst();
                                    collect = null;
                                    break;
                                case 1:
                                    collect = realm.where(BrainMusicCollect.class).equalTo("id", musicId).findFirst();
                                    musicRealm = null;
                                    break;
                            }
                            realm.where(AlarmRealm.class).findFirst().setMusicCollect(collect);
                            realm.where(AlarmRealm.class).findFirst().setMusicRealm(musicRealm);
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            try {
                                serviceAlarm.setAlarm(1000);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            loadAlarmMusicText();
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            try {
                                serviceAlarm.setAlarm(1000);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            loadAlarmMusicText();
                        }
                    });
                    break;
                // After a login result, the member is reread. A still-null member closes the
                // screen, and a VIP member may get the snow effect.
                case REQUEST_LOGIN:
                    try {
                        member = BaseApplicationLike.getInstance().getMember();
                        if (member.isVip()) {
                            if (BaseApplicationLike.getInstance().isShowChristmas()) {
                                showSnow();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (member == null) {
                        SleepRunActivity.this.finish();
                    }
                    break;
            }
        } else {
            switch (requestCode) {
                case REQUEST_LOGIN:
                    Utils.showToast(SleepRunActivity.this, "请先登录");
                    break;
            }
        }
    }

    @OnClick({R.id.icon_alarm_enable, R.id.layout_alarm_disable_tips})
    public void onClickAlarmEnable() {
        BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.alarm.is.enable", !BaseApplicationLike.getInstance().sp.getBoolean("sleep.alarm.is.enable", false)).apply();
        checkAlarmEnable();
    }

    private void loadAlarmMusicText() {
        if (collect != null) {
            // An empty collection description falls back to the default title string.
            tvAlarmWakeMusic.setText(TextUtils.isEmpty(collect.getCollectDesc()) ? getResources().getString(R.string.str_hint_collect_default_title) : collect.getCollectDesc());
        } else if (musicRealm != null) {
            tvAlarmWakeMusic.setText(musicRealm.getMusicdesc());
        }
    }

    @Bind(R.id.layout_sleep_tips_got_it)
    TextView layoutSleepTipsGotIt;

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        finish();
    }

    @Bind(R.id.layout_tips)
    LinearLayout layoutTips;

    @OnClick(R.id.tv_webview_share)
    public void onClickTips() {
        showTips();
    }

    private boolean isShowTips = false;

    private void showTips() {
        // Tips are shown only in hard mode, and isShowTips keeps a second call from stacking
        // another fade and blur.
        if (detectMode != DETECT_MODE_CLICK) {
            if (!isShowTips) {
                layoutTips.setVisibility(View.INVISIBLE);
                showView(layoutTips, 500);
                showBlur();
                isShowTips = true;
            }
        }
    }

    @OnClick(R.id.layout_sleep_tips_got_it)
    public void onClickTipsGotIt() {
        if (isShowTips) {
            hideView(layoutTips, 500);
            hideBlur();
            isShowTips = false;
        }
    }

    private void hideBlur() {
        // Fades the blur out over 500 ms and removes its click handling, so touches pass through
        // again.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mBlurringView, "alpha", 1f, 0f);
        alpha.setDuration(500);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.start();
        mBlurringView.setOnClickListener(null);
        mBlurringView.setClickable(false);
    }

    private void showBlur() {
        // Blurry captures the root view in the background and draws the blurred copy into the
        // overlay while it fades in over 500 ms.
        Blurry.with(this).radius(25).sampling(25).async().capture(root).into(mBlurringView);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mBlurringView, "alpha", 0f, 1f);
        alpha.setDuration(500);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.start();
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {//距离传感器
                float distance = event.values[0];

            } else if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {//重力传感器
                //z轴重力分量小于等于-8表示屏幕朝下放置
                int z = (int) (event.values[2]);
                phoneBackOff = z <= -8;
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {//精度改变时触发

        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        try {
            unbindService(connection);
        } catch (Exception e) {
        }
        if (isHardMode()) {
            mSensorManager.unregisterListener(mSensorEventListener, mSensorGyroScope);
            mHandler.removeCallbacks(runnable);
            if (localWakeLock != null) {
                localWakeLock.setReferenceCounted(false);
                localWakeLock.release();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAlarmData();
        Intent intent = new Intent(SleepRunActivity.this, AlarmService.class);
        startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);
        if (!isForeground) {
            isForeground = true;
        }
        if (isHardMode()) {
            mSensorManager.registerListener(mSensorEventListener, mSensorGyroScope, SensorManager.SENSOR_DELAY_NORMAL);
            mHandler.postDelayed(runnable, 500);
        }
    }

    @Override
    protected void onPause() {
        // During a session, each pause of the activity appends code 7 to the operation file.
        super.onPause();
        if (isStart) {
            addDataToFile((System.currentTimeMillis() / 1000) + ",7", TYPE_OPERATION);
        }
    }

    private void switchAlarmUI() {
        switchDetectPauseUI();

        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        tvStepTitle.setText(getGreetingText(hour));
        tvStepTitle.setVisibility(View.VISIBLE);

        tvNowTime.setVisibility(View.VISIBLE);

        tvBackOffTipsMiddle.setVisibility(View.GONE);
        imgBackOffTipsMiddle.setVisibility(View.GONE);
        layoutBrainMusic.setVisibility(View.GONE);
    }

    /**
     * Called by doDetect once detection runs. It shows the long-press label and the mode-specific
     * hint, and hides the phone image unless an alarm is ringing.
     */
    private void switchDetectPauseUI() {
        imgPhone.setVisibility(View.VISIBLE);
        layoutGeneralTitleBg.setVisibility(View.GONE);
        tvUnlockButtonText.setVisibility(View.VISIBLE);
        tvUnlockButtonText.setText("长按结束");
        tvBackOffTipsStart.setVisibility(View.GONE);
        layoutMask.setAlpha(1.0f);
        if (isHardMode()) {
            tvBackOffTipsMiddle.setVisibility(View.VISIBLE);
            imgBackOffTipsMiddle.setVisibility(View.VISIBLE);
            tvBackOffTipsMiddle.setText("屏幕朝下放置，继续睡眠");
        } else {
            imgBackOffTipsMiddle.setVisibility(View.VISIBLE);
            tvBackOffTipsMiddle.setVisibility(View.VISIBLE);
            tvBackOffTipsMiddle.setText("别看我，赶紧去睡觉 喵~");
        }
        tvNowTime.setVisibility(View.GONE);
        layoutBrainMusic.setVisibility(View.VISIBLE);
        if (!isAlarmRing) {
            imgPhone.setVisibility(View.INVISIBLE);
        } else {
            imgPhone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Snooze time set by the delay broadcast. While non-empty, checkAlarmEnable leaves it on the
     * label; saving an alarm clears it.
     */
    private String delayTimeString;
    private SimpleDateFormat dateFormatDelayTime = new SimpleDateFormat("HH:mm");

    private void addAlarmDelayTime() {
        // Shows now plus five minutes as HH:mm; at 23:58 it shows 00:03.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 5);
        delayTimeString = dateFormatDelayTime.format(calendar.getTime());
        tvAlarmTime.setText(delayTimeString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(retryHandler);
        handler.removeCallbacks(runnableCheckPlayState);
        try {
            iVoiceAnalyzeInterface.releaseRecord();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            unbindService(mServiceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            unregisterReceiver(timeChangedReceiver);
        } catch (Exception e) {
        }
        try {
            unregisterReceiver(unlockReceiver);
        } catch (Exception e) {
        }
        handler.removeCallbacks(runnablePlayState);
        handler.removeCallbacks(runnableCheckBattery);
        if (listener != null) {
            listener.unregister();
        }
        try {
            unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final BroadcastReceiver timeChangedReceiver = new BroadcastReceiver() {
        // Refreshes the on-screen clock on a manual time change, a time zone change or the
        // per-minute tick.
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case Intent.ACTION_TIME_CHANGED:
                    updateTime();
                    break;
                case Intent.ACTION_TIMEZONE_CHANGED:
                    updateTime();
                    break;
                case Intent.ACTION_TIME_TICK:
                    updateTime();
                    break;
            }
        }
    };

    private void updateTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.getTimeInMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        tvNowTime.setText(dateFormat.format(calendar.getTime()));
    }

    /**
     * The order matches the hour ranges in getGreetingText: index 0 for the earliest range through
     * index 7 for the evening and night.
     */
    private int[] greetingStrings = {
            R.string.str_good_morning1_alarm,
            R.string.str_good_morning2_alarm,
            R.string.str_good_morning_alarm,
            R.string.str_good_morning3_alarm,
            R.string.str_good_noon_alarm,
            R.string.str_good_afternoon_alarm,
            R.string.str_good_evening_alarm,
            R.string.str_good_night_alarm,
    };


    private String getGreetingText(int hour) {
        // Maps hours 1–4 to index 0, 0 and 5 to 1, 6–7 to 2, 8–10 to 3, 11–12 to 4, 13–16 to 5, 17
        // to 6 and 18–23 to 7. Hour 0 falls to index 1 because the first test needs hour > 0.
        return hour > 0 && hour < 5 ? getStringRes(greetingStrings[0]) :
                hour < 6 ? getStringRes(greetingStrings[1]) :
                        hour < 8 ? getStringRes(greetingStrings[2]) :
                                hour < 11 ? getStringRes(greetingStrings[3]) :
                                        hour < 13 ? getStringRes(greetingStrings[4]) :
                                                hour < 17 ? getStringRes(greetingStrings[5]) :
                                                        hour < 18 ? getStringRes(greetingStrings[6]) :
                                                                getStringRes(greetingStrings[7]);
    }


    /**
     * Requested together whenever external write access is missing at startup.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_PHONE_STATE"
    };

    private void showSnow() {
        snowView.flyEnable(true);
        snowView.setVisibility(View.VISIBLE);
    }

    /**
     * 是否是一天前开始的睡眠
     *
     * @return true 是
     */
    private boolean distanceStartMoreThanOneDay() {
        // An empty or missing operation file counts as older than a day, and a first field that
        // fails to parse counts as not older. Otherwise the first timestamp, in seconds, is
        // compared with now: 25 hours is 90,000,000 ms, which exceeds 86,400,000, so the result is
        // true.
        boolean result = true;
        String oprStr = readFromSD(userId + "/" + RECORD_OPERATION);
        if (!TextUtils.isEmpty(oprStr)) {
            if (oprStr.startsWith(",")) {
                oprStr = oprStr.replaceFirst(",", "");
            }
            String[] oprList = oprStr.split(",");
            if (oprList.length != 0) {
                try {
                    // The stamp is parsed as int seconds and multiplied by 1000L, so the product
                    // is computed as a long.
                    if (System.currentTimeMillis() - Integer.parseInt(oprList[0]) * 1000L > 86400000) {
                        return result;
                    }
                } catch (NumberFormatException e) {
                    return false;
                }
                result = false;
            }
        }
        return result;
    }

    /**
     * 往操作记录添加手动结束记录
     */
    private boolean addFakeFinishOperation() {
        // Finds the latest known time: the fourth-from-last field of the voice-type file (the
        // first field of its last four-field entry) and the second-to-last field of the operation
        // file (the stamp of its last pair). Over a day old gives false; otherwise it appends that
        // time plus 3 with code 2. With "100,1,500,3" and a voice stamp of 480, it writes "503,2".
        String voiceStr = readFromSD(userId + "/" + RECORD_VOICE_TYPE);
        String oprStr = readFromSD(userId + "/" + RECORD_OPERATION);
        int oprTime = 0;
        int voiceTime = 0;
        if (!TextUtils.isEmpty(voiceStr)) {
            String[] voiceTypeArray = voiceStr.split(",");
            if (voiceTypeArray.length >= 4) {
                try {
                    voiceTime = Integer.parseInt(voiceTypeArray[voiceTypeArray.length - 4]);
                } catch (NumberFormatException e) {
                }
            }
        }
        if (!TextUtils.isEmpty(oprStr)) {
            if (oprStr.startsWith(",")) {
                oprStr = oprStr.replaceFirst(",", "");
            }
            String[] oprList = oprStr.split(",");
            if (oprList.length >= 2) {
                try {
                    oprTime = Integer.parseInt(oprList[oprList.length - 2]);
                } catch (NumberFormatException e) {
                }
            }
        }
        if (voiceTime > oprTime) {
            oprTime = voiceTime;
        }
        if (System.currentTimeMillis() / 1000 - oprTime > 86400) {
            return false;
        } else {
            oprTime += 3;
            addDataToFile(oprTime + ",2", TYPE_OPERATION);
            return true;
        }
    }

    public void recoverData(String userId, boolean finishAfterSave, boolean addLastVoiceTimeStamp) {
        // A new Monitor is fed only from the saved files, so the report is rebuilt from disk no
        // matter what state the live monitor holds.
        Monitor voiceMonitor = new Monitor();
        new Thread(new Runnable() {
            @Override
            public void run() {
                CopyOnWriteArrayList<String> tempVoices = new CopyOnWriteArrayList<>();
                List<String> showVoices = new ArrayList<>();
                List<VoiceItem> voiceItems = new ArrayList<>();
                // A session ended live within a day gets the current time as its end stamp.
                // Recovery calls, or sessions over a day old, instead get an end stamp three
                // seconds after the last recorded event, and if that is also over a day old the
                // data is discarded and the screen closes.
                if (!distanceStartMoreThanOneDay() && !addLastVoiceTimeStamp) {
                    addDataToFile((System.currentTimeMillis() / 1000) + ",2", TYPE_OPERATION);
                } else {
                    if (!addFakeFinishOperation()) {
                        Utils.delayLoad(0, new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                resetAllSaveData();
                                SleepRunActivity.this.finish();
                                Utils.showToast(SleepRunActivity.this, "时间跨度太大，无法生成睡眠报告");
                            }
                        });
                        return;
                    }
                }

                String oprStr = readFromSD(userId + "/" + RECORD_OPERATION);
                String voiceStr = readFromSD(userId + "/" + RECORD_VOICE_TYPE);
                String voicesStr = readFromSD(userId + "/" + RECORD_VOICES);
                String voiceStat = readFromSD(userId + "/" + RECORD_VOICE_STAT);
                voiceMonitor.SetSleepData(oprStr, voiceStr, voiceStat);
                int[] drawDatas = voiceMonitor.GetSleepDetail();
                int[] sleepStat = voiceMonitor.GetSleepStat();
                int sleepQuality = voiceMonitor.GetSleepScore(0.5, 1, 4.5, sleepStat[3], 45, 10);
                final VoiceAnalyzeItem voiceAnalyzeItem = new VoiceAnalyzeItem(sleepStat, sleepQuality, voiceMonitor.GetStarNum(sleepQuality));
                List<SleepStatusItem> sleepStatusItems = FenroRenUtils.getSleepStatusItems(sleepStat[0], drawDatas);
                for (SleepStatusItem item : sleepStatusItems) {
                    android.util.Log.e("TAG", item.toString());
                }
                android.util.Log.e("TAG", "翻看手机次数: " + voiceMonitor.GetInteruptNum() + "/翻看手机的数据:" + Arrays.toString(voiceMonitor.GetInteruptDetail()));
                int[] interuptDetail = voiceMonitor.GetInteruptDetail();
                List<SleepDetectStopData> detectDataList = new ArrayList<>();
                // interuptDetail holds start-second and duration-second pairs. The pair [1000, 60]
                // becomes start 1,000,000 ms, end 1,060,000 ms and duration 60,000 ms.
                for (int i = 0; i < voiceMonitor.GetInteruptNum(); i++) {
                    String start = format.format(new Date(interuptDetail[i * 2] * 1000L));
                    String stayTime = String.valueOf(interuptDetail[i * 2 + 1]);
                    android.util.Log.e("TAG", start + "   " + stayTime + "s");
                    detectDataList.add(new SleepDetectStopData(interuptDetail[i * 2] * 1000L, interuptDetail[i * 2] * 1000L + interuptDetail[i * 2 + 1] * 1000L, interuptDetail[i * 2 + 1] * 1000L, 0));
                }


                if (!TextUtils.isEmpty(voicesStr)) {
                    String[] voiceArray = voicesStr.split(",");
                    Collections.addAll(tempVoices, voiceArray);

                    voiceMonitor.GetRemainVoiceNum();
                    int[] voiceIndexArray = voiceMonitor.GetRemainVoiceIndex();
                    for (int j = 0; j < tempVoices.size(); j++) {
                        String amrVoiceName = tempVoices.get(j);
                        // A clip name loses its four-character extension and splits on "_" into
                        // eight or more parts. Clips whose list index is among the monitor's
                        // remaining indices are kept for the report; the .amr of every other clip
                        // is deleted from a path rebuilt from parts 0–2 (folder) and 3–7 (file).
                        String[] name = amrVoiceName.substring(0, amrVoiceName.length() - 4).split("_");
                        boolean isAdd = false;
                        for (int i = 0; i < voiceIndexArray.length; i++) {
                            if (voiceIndexArray[i] == j) {
                                showVoices.add(amrVoiceName);
                                isAdd = true;
                                break;
                            }
                        }
                        if (!isAdd) {
                            File file = new File(VoiceItem.MY_MUSIC_PATH + "/" + name[0] + "_" + name[1] + "_" + name[2] + "/" + name[3] + "_" + name[4] + "_" + name[5] + "_" + name[6] + "_" + name[7] + ".amr");
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                    voiceItems = FenroRenUtils.toVoiceItems(showVoices);
                }
                // Log-only summary. voiceNum and snoreNum are the live counters from calcData, not
                // recounted from the files.
                String result = "入睡时间:" + format.format(new Date(voiceAnalyzeItem.getSleepTime() * 1000L))
                        + "/醒来时间:" + format.format(new Date(voiceAnalyzeItem.getWakeTime() * 1000L))
                        + "/睡眠时长:" + voiceAnalyzeItem.getSleepDuration() / 60 + "min | 梦/醒:" + voiceAnalyzeItem.getDreamDuration() / 60 + "min/浅睡:" + voiceAnalyzeItem.getLightSleepDuration() / 60 + "min/深睡:" + voiceAnalyzeItem.getDeepSleepDuration() / 60 + "min/" +
                        voiceNum + "段人声/" + snoreNum + "段鼾声/睡眠质量:" + voiceAnalyzeItem.getSleepScore() + "%";
                android.util.Log.e("SleepDetect", result);
                final List<VoiceItem> finalVoiceItems = voiceItems;
                Utils.delayLoad(0, new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        saveSleepStopRecord(sleepStatusItems, finalVoiceItems, voiceAnalyzeItem, detectDataList, userId, finishAfterSave);
                    }
                });
            }
        }).start();
    }

    /**
     * ISEXIT true plus deleted files means the next launch sees no unfinished session.
     */
    private void resetAllSaveData() {
        sharedPreferences.edit()
                .putBoolean("ISEXIT", true)
                .apply();
        sharedPreferences.edit()
                .putString("USER_PREPARE_RECORD", "")
                .apply();
        deleteRecoverFile();
    }

    private void saveSleepStopRecord(List<SleepStatusItem> sleepStatusItems, List<VoiceItem> voiceItems, VoiceAnalyzeItem voiceAnalyzeItem, List<SleepDetectStopData> detectDataList, String userId, boolean finishAfterSave) {
        long sleepBeginTime = voiceAnalyzeItem.getSleepTime() * 1000L;
        long sleepFinishTime = voiceAnalyzeItem.getWakeTime() * 1000L;
        long sleepDuration = voiceAnalyzeItem.getAllDuration() * 1000L;
        // Under ten minutes between sleep and wake, nothing is saved. For example, 480,000 ms
        // against the 600,000 ms limit discards the data and closes the screen.
        if (sleepFinishTime - sleepBeginTime < 600000) {
            resetAllSaveData();
            SleepRunActivity.this.finish();
            Utils.showToast(SleepRunActivity.this, "时间太短无法生成报告");
        } else {
            int id = 0;
            // The next localID is the current maximum plus one, or 1 when the table is empty.
            if (realm.where(SleepRecordRealm.class).findAllSorted("localID", Sort.DESCENDING).size() > 0) {
                id = realm.where(SleepRecordRealm.class).findAllSorted("localID", Sort.DESCENDING).first().getLocalID();
            }

            id++;

            final int finalId = id;
            String temp = "[]";
            try {
                temp = serviceMusic.sleepFinishAndGetMusicList();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String finalMusicList = temp;
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Records with a total duration over 90 minutes (5,400,000 ms) get type 0 and
                    // shorter ones type 1.
                    int sleepType;
                    if (sleepDuration > 90 * 60 * 1000) {
                        sleepType = 0;
                    } else {
                        sleepType = 1;
                    }
                    String voiceAnalyzeItemJSON = "{}";
                    if (voiceAnalyzeItem != null) {
                        voiceAnalyzeItemJSON = JSON.toJSONString(voiceAnalyzeItem);
                    }
                    SleepRecordRealm recordModel = null;
                    try {
                        // If building the record throws, nothing is written, but the transaction
                        // still completes and the success callback runs.
                        recordModel = new SleepRecordRealm(finalId, sleepBeginTime, sleepFinishTime, sleepDuration, sleepType, 0, "", "", 0, 0L, 0L, prepareRecordString, JSON.toJSONString(detectDataList), BaseApplicationLike.getInstance().getMember().getId(), finalMusicList, JSON.toJSONString(voiceItems), JSON.toJSONString(sleepStatusItems), voiceAnalyzeItemJSON);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (recordModel != null) {
                        realm.copyToRealmOrUpdate(recordModel);
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    resetAllSaveData();
                    isStart = false;
                    startService(new Intent(SleepRunActivity.this, ToolsService.class).setAction("ACTION_SYNC_USER_SLEEP_MANUAL"));
                    // With finishAfterSave the summary screen opens, and sessions over 90 minutes
                    // from sleep to wake also post a points task. Otherwise the screen stays open
                    // and the resume flag is cleared.
                    if (finishAfterSave) {
                        startActivity(new Intent(SleepRunActivity.this, SleepFinishActivity.class));
                        if (sleepFinishTime - sleepBeginTime > 90 * 60 * 1000) {
                            PointTaskHelper.postTask(SleepRunActivity.this, 1);
                        }
                        SleepRunActivity.this.finish();
                    } else {
                        isNeedRecoverDetect = false;
                    }
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    resetAllSaveData();
                    startService(new Intent(SleepRunActivity.this, ToolsService.class).setAction("ACTION_SYNC_USER_SLEEP_MANUAL"));
                    SleepRunActivity.this.finish();
                }
            });
        }
    }


    public String readFromSD(String filename) {
        // Takes a path relative to MY_RECOVER_PATH. It returns an empty string when the file is
        // absent, storage is not mounted or the read fails, and callers treat empty as "no data".
        File file = new File(MY_RECOVER_PATH + "/" + filename);
        StringBuilder sb = new StringBuilder("");
        if (file.exists() && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String s = MY_RECOVER_PATH + "/" + filename;

            FileInputStream input;
            try {
                input = new FileInputStream(s);
                // Reads in 1024-byte chunks, turning each chunk into a String with the default
                // charset.
                byte[] temp = new byte[1024];
                int len = 0;
                while ((len = input.read(temp)) > 0) {
                    sb.append(new String(temp, 0, len));
                }
                input.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    private boolean isWiredHeadsetOn() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        }
        return audioManager.isWiredHeadsetOn();
    }

    /**
     * Synchronized so two callers cannot both create the Monitor. The old binding is dropped
     * before rebinding, so retries don't stack connections. The flags set last are read in
     * onServiceConnected, which the system delivers on the main thread after this returns.
     */
    private synchronized void initSnoringRecording(String debugText) {
        if (voiceMonitor == null) {
            voiceMonitor = new Monitor();
            voiceMonitor.SetDebugOut(1,debugText);
            voiceMonitor.SetDebugMode(0);
        }
        try {
            unbindService(mServiceConnection);
        } catch (Exception e) {
        }
        intentSnoringRecording = new Intent(SleepRunActivity.this, VoiceAnalyzeService.class);
        ContextCompat.startForegroundService(this,intentSnoringRecording);
        bindService(intentSnoringRecording, mServiceConnection, BIND_AUTO_CREATE);
        boolean sleepRecordSnoring = BaseApplicationLike.getInstance().sp.getBoolean("sleep.record.snoring", true);
        isRecordSnore = sleepRecordSnoring;
        isRecordVoice = sleepRecordSnoring;
    }

    @OnClick(R.id.bt_stop_record)
    public void onClickStopRecord() {
    }

    private synchronized void addDataToFile(String data, int TYPE) {
        // Synchronized because it is reached from the main thread and from the analysis callbacks.
        // A comma goes before data only when the file already has content, giving one flat list:
        // an empty file plus "1700,1" and then "1760,3" reads "1700,1,1760,3".
        String temp;
        switch (TYPE) {
            case TYPE_OPERATION:
                temp = !TextUtils.isEmpty(readFromSD(userId + "/" + RECORD_OPERATION)) ? "," + data : data;
                try {
                    FileUtils.write(operationFile, temp, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case TYPE_VOICE:
                temp = !TextUtils.isEmpty(readFromSD(userId + "/" + RECORD_VOICE_TYPE)) ? "," + data : data;
                try {
                    FileUtils.write(voiceTypeFile, temp, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case TYPE_VOICES:
                temp = !TextUtils.isEmpty(readFromSD(userId + "/" + RECORD_VOICES)) ? "," + data : data;
                try {
                    FileUtils.write(voicesFile, temp, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case TYPE_VOICE_STAT:
                // The stat file holds only the latest snapshot: an empty snapshot is ignored and a
                // non-empty one replaces the file.
                if (!TextUtils.isEmpty(data)) {
                    if (voicesStatFile.exists()) {
                        voicesStatFile.delete();
                    }
                    try {
                        FileUtils.write(voicesStatFile, data, true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case TYPE_VOICE_INDEX:
                temp = !TextUtils.isEmpty(readFromSD(userId + "/" + RECORD_INDEX)) ? "," + data : data;
                try {
                    FileUtils.write(voiceIndexFile, temp, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private IVoiceAnalyzeInterface iVoiceAnalyzeInterface;
    private Intent intentSnoringRecording;
    private VoiceAnalyzeItem voiceAnalyzeItem;
    int snoreNum;
    int voiceNum;
    private boolean isRecordSnore = true;
    private boolean isRecordVoice = true;
    private List<VoiceItem> voiceItems = new ArrayList<>();
    /**
     * Callbacks from the analysis service may arrive off the main thread, which is why
     * addVoiceItem hands its work to mHandler.
     */
    private IVoiceAnalyzeCallBack iVoiceAnalyzeCallBack = new IVoiceAnalyzeCallBack.Stub() {

        @Override
        public void addVoiceDb(float db) throws RemoteException {
            long timeSeconds = System.currentTimeMillis();
            if (firstFrameTime == 0) {
                firstFrameTime = timeSeconds;
            }
            // The offset is in milliseconds from the batch's first frame, cast to int.
            voiceMonitor.InputData((int) (timeSeconds - firstFrameTime), db);
        }

        @Override
        public void refreshTime() throws RemoteException {
        }

        @Override
        public void restartService(boolean isStartRecord) throws RemoteException {

        }

        @Override
        public void addVoiceItem(String voice) {
            Log.e("TAG", "addVoiceItem: " + voice);
            tempVoices.add(voice);
            Message msg = mHandler.obtainMessage();
            msg.what = 6;
            msg.obj = voice;
            // The index of the new clip in tempVoices, used later to find its .wav for deletion.
            msg.arg1=tempVoices.size()-1;
            mHandler.sendMessage(msg);
        }

        @Override
        public void showDetailData() {
            isFinishRecord = true;
            try {
                voiceMonitor.SetSleepEnd();
                voiceMonitor.GetSleepNum();
                drawDatas = voiceMonitor.GetSleepDetail();
                sleepStat = voiceMonitor.GetSleepStat();
                mHandler.sendEmptyMessage(DETECT_FINISH);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void calcData() {
            voiceMonitor.CalcVoice();
            addDataToFile(voiceMonitor.GetVoiceStat(), TYPE_VOICE_STAT);
            try {
                int voiceTime = voiceMonitor.GetVoiceNum();
                int[] voiceDetailArray = voiceMonitor.GetVoiceDetail();
                for (int i = 0; i < voiceTime; i++) {
                    switch (voiceDetailArray[i * 4 + 2]) {
                        case 1://鼾声
                            if (isRecordSnore) {
                                snoreNum++;
                            }
                            break;
                        case 2://人声
                            if (isRecordVoice) {
                                voiceNum++;
                            }
                            break;
                    }
                }
                // The record count passed is the array length divided by four.
                iVoiceAnalyzeInterface.generateMp3(voiceDetailArray, voiceDetailArray.length / 4,userId);
                firstFrameTime = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            iVoiceAnalyzeInterface = IVoiceAnalyzeInterface.Stub.asInterface(service);
            try {
                iVoiceAnalyzeInterface.setVoiceCallBack(iVoiceAnalyzeCallBack);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                iVoiceAnalyzeInterface.setIsRecordSnore(isRecordSnore);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                iVoiceAnalyzeInterface.setIsRecordVoice(isRecordVoice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Written by the gravity listener and read by the face-down poller and doPauseDetect.
     */
    private boolean phoneBackOff = false;

    /**
     * Created only in hard mode, so every use sits behind an isHardMode check or a null check.
     */
    PowerManager.WakeLock localWakeLock;
    PowerManager localPowerManager;
    int[] drawDatas;
    int[] sleepStat;
    private AlarmRealm alarmRealm;

    /**
     * Plain handler for the battery, retry, badge and playback-sampling loops; mHandler handles
     * the numbered messages.
     */
    private Handler handler = new Handler();

    private final BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                switch (intent.getAction()) {
                    case "ACTION_ALARM_FLING_UNLOCK":
                        handler.post(unlockRunnable);
                        break;
                    case "ACTION_FENROREN_ALARM_SET_DELAY":
                        addAlarmDelayTime();
                        break;
                }
            }
        }
    };

    /**
     * Last seen playing id of each of six sources, in the order runnablePlayState passes them.
     * Starting at -1 means the first poll almost surely counts as a change.
     */
    private int nowPlayId1 = -1;
    private int nowPlayId2 = -1;
    private int nowPlayId3 = -1;
    private int nowPlayId4 = -1;
    private int nowPlayId5 = -1;
    private int nowPlayId6 = -1;//现在播放id

    private boolean isPlay1 = false;
    private boolean isPlay2 = false;
    private boolean isPlay3 = false;
    private boolean isPlay4 = false;
    private boolean isPlay5 = false;
    private boolean isPlay6 = false;

    /**
     * Makes the initial sleepFinishAndGetMusicList call happen once per activity, even if the
     * music service reconnects.
     */
    private boolean hasInitMusicService = false;
    private AIDL_MUSIC2 serviceMusic;
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            handler.postDelayed(runnablePlayState, 50);
            if (!hasInitMusicService) {
                hasInitMusicService = true;
                try {
                    serviceMusic.sleepFinishAndGetMusicList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat ymd = new SimpleDateFormat("yyyy_MM_dd");

    public boolean checkPlayChange(boolean... isPlays) {
        // Compares six flags with the stored snapshot, storing every differing one and returning
        // true if any changed. A null or wrong-length array changes nothing and returns false.
        boolean isChanged = false;
        if (isPlays != null && isPlays.length == 6) {
            if (isPlay1 != isPlays[0]) {
                isChanged = true;
                isPlay1 = isPlays[0];
            }
            if (isPlay2 != isPlays[1]) {
                isChanged = true;
                isPlay2 = isPlays[1];
            }
            if (isPlay3 != isPlays[2]) {
                isChanged = true;
                isPlay3 = isPlays[2];
            }
            if (isPlay4 != isPlays[3]) {
                isChanged = true;
                isPlay4 = isPlays[3];
            }
            if (isPlay5 != isPlays[4]) {
                isChanged = true;
                isPlay5 = isPlays[4];
            }
            if (isPlay6 != isPlays[5]) {
                isChanged = true;
                isPlay6 = isPlays[5];
            }
        }
        return isChanged;
    }

    public boolean checkNowPlayIdsChange(int... ids) {
        // Same snapshot update as checkPlayChange, applied to the six playing ids.
        boolean isChanged = false;
        if (ids != null && ids.length == 6) {
            if (nowPlayId1 != ids[0]) {
                isChanged = true;
                nowPlayId1 = ids[0];
            }
            if (nowPlayId2 != ids[1]) {
                isChanged = true;
                nowPlayId2 = ids[1];
            }
            if (nowPlayId3 != ids[2]) {
                isChanged = true;
                nowPlayId3 = ids[2];
            }
            if (nowPlayId4 != ids[3]) {
                isChanged = true;
                nowPlayId4 = ids[3];
            }
            if (nowPlayId5 != ids[4]) {
                isChanged = true;
                nowPlayId5 = ids[4];
            }
            if (nowPlayId6 != ids[5]) {
                isChanged = true;
                nowPlayId6 = ids[5];
            }
        }
        return isChanged;
    }

    private Runnable runnablePlayState = new Runnable() {
        @Override
        public void run() {
            try {
                // Redraws the badge only when something changed. Because || short-circuits, a tick
                // where play flags changed skips the id comparison, so new ids are recorded on a
                // later tick and may cause one extra redraw.
                if (checkPlayChange(serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3), serviceMusic.isPlay(4), serviceMusic.isRadioPlay(), serviceMusic.coaxIsPlay())
                        || checkNowPlayIdsChange(serviceMusic.playingId(1), serviceMusic.playingId(2), serviceMusic.playingId(3), serviceMusic.playingId(4), serviceMusic.getRadioPlayingId(), serviceMusic.getPlayingCoaxId())) {

                    // The ring and its shadow appear while any of the six sources is playing.
                    if (serviceMusic.isPlay(1) || serviceMusic.isPlay(2) || serviceMusic.isPlay(3) || serviceMusic.isPlay(4) || serviceMusic.isRadioPlay() || serviceMusic.coaxIsPlay()) {
                        imgProgressShadow.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.VISIBLE);
                    } else {
                        imgProgressShadow.setVisibility(View.GONE);
                        progressView.setVisibility(View.GONE);
                    }

                    // Badge choice in order: human voice with its stored image, music type 3 with
                    // the radio image, type 2 with the coax image, otherwise the brain mix tinted
                    // by ColorUtils from the three channel colors, play flags and volumes.
                    if (serviceMusic.isPlayingHumanVoice()) {
                        imgTriangle.setVisibility(View.GONE);
                        imgTriangleHuman.setVisibility(View.VISIBLE);
                        layoutNavBrainAnimBg.setVisibility(View.GONE);
                        HumanListModel mode1 = realm.where(HumanListModel.class).equalTo("id", serviceMusic.playingId(4)).findFirst();
                        Glide.with(SleepRunActivity.this).load(mode1.getResurl()).apply(new RequestOptions().transform(new GlideCircleTransform(SleepRunActivity.this))).into(imgTriangleHuman);
                        imgTriangleHuman.setAlpha(serviceMusic.isPlay(4) ? 1f : 0.4f);
                    } else if (serviceMusic.getPlayingMusicType() == 3) {
                        imgTriangle.setVisibility(View.GONE);
                        imgTriangleHuman.setVisibility(View.VISIBLE);
                        layoutNavBrainAnimBg.setVisibility(View.GONE);
                        Glide.with(SleepRunActivity.this)
                                .load(serviceMusic.getPlayingRadioImgUrl())
                                .apply(new RequestOptions().transform(new GlideCircleTransform(SleepRunActivity.this)))
                                .into(imgTriangleHuman);
                    } else if (serviceMusic.getPlayingMusicType() == 2) {
                        imgTriangle.setVisibility(View.GONE);
                        imgTriangleHuman.setVisibility(View.VISIBLE);
                        layoutNavBrainAnimBg.setVisibility(View.GONE);
                        Glide.with(SleepRunActivity.this)
                                .load(serviceMusic.getPlayingCoaxImgUrl())
                                .apply(new RequestOptions().transform(new GlideCircleTransform(SleepRunActivity.this)))
                                .into(imgTriangleHuman);
                    } else {
                        imgTriangle.setVisibility(View.VISIBLE);
                        imgTriangleHuman.setVisibility(View.GONE);
                        MusicPlusBrainListModel mode1 = realm.where(MusicPlusBrainListModel.class).equalTo("id", serviceMusic.playingId(1)).findFirst();
                        MusicPlusBrainListModel mode2 = realm.where(MusicPlusBrainListModel.class).equalTo("id", serviceMusic.playingId(2)).findFirst();
                        MusicPlusBrainListModel mode3 = realm.where(MusicPlusBrainListModel.class).equalTo("id", serviceMusic.playingId(3)).findFirst();
                        int color1 = Color.parseColor(mode1.getColor_music_plus());
                        int color2 = Color.parseColor(mode2.getColor_music_plus());
                        int color3 = Color.parseColor(mode3.getColor_music_plus());
                        int newColor = ColorUtils.countColor(color1, color2, color3, serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3)
                                , serviceMusic.getVolume(1), serviceMusic.getVolume(2), serviceMusic.getVolume(3));
                        imgTriangle.setColorFilter(newColor);
                        imgProgressShadow.setColorFilter(newColor);
                        progressView.setFgColorStart(newColor);
                        progressView.setFgColorEnd(newColor);
                        if (serviceMusic.isBrainAnyPlay()) {
                            layoutNavBrainAnimBg.setVisibility(View.VISIBLE);
                            layoutNavBrainAnimBg.setBgColor(newColor);
                            // A playlist id of -1 shows the triangle; any other id shows the
                            // playlist icon, dimmed to 0.1 alpha when nothing is playing.
                            if (serviceMusic.getBrainPlayListId() == -1) {
                                imgTriangle.setVisibility(View.VISIBLE);
                                imgTrianglePlayList.setVisibility(View.GONE);
                            } else {
                                imgTrianglePlayList.setVisibility(View.VISIBLE);
                                imgTriangle.setVisibility(View.GONE);
                            }
                        } else {
                            if (serviceMusic.getBrainPlayListId() == -1) {
                                layoutNavBrainAnimBg.setVisibility(View.GONE);
                                imgTriangle.setVisibility(View.VISIBLE);
                                imgTrianglePlayList.setVisibility(View.GONE);
                            } else {
                                layoutNavBrainAnimBg.setAlpha(0.1f);
                                layoutNavBrainAnimBg.setBgColor(Color.WHITE);
                                layoutNavBrainAnimBg.setVisibility(View.VISIBLE);
                                imgTriangle.setVisibility(View.GONE);
                                imgTrianglePlayList.setVisibility(View.VISIBLE);
                                imgTrianglePlayList.setAlpha(0.1f);
                            }
                        }
                    }
                }

                if (serviceMusic.isPlayingHumanVoice()) {
                    // Human voice, radio and coax show the remaining share: progress 30 of 120
                    // gives 100 − 25 = 75. A zero duration shows 0 instead of dividing. For the
                    // radio and coax arrays, element 0 is the total and element 1 the position.
                    progressView.setPercent(serviceMusic.getHumanMusicDuration() == 0 ? 0 : 100f - (float) serviceMusic.getHumanMusicProgress() / serviceMusic.getHumanMusicDuration() * 100);
                } else if (serviceMusic.getPlayingMusicType() == 3) {
                    progressView.setPercent(serviceMusic.getRadioCurrentTime()[0] == 0 ? 0 : 100f - (float) serviceMusic.getRadioCurrentTime()[1] / serviceMusic.getRadioCurrentTime()[0] * 100);
                } else if (serviceMusic.getPlayingMusicType() == 2) {
                    progressView.setPercent(serviceMusic.getCoaxPlayPosition()[0] == 0 ? 0 : 100f - (float) serviceMusic.getCoaxPlayPosition()[1] / serviceMusic.getCoaxPlayPosition()[0] * 100);
                } else {
                    // The brain timer and playlist show the elapsed share instead: 30 of 120 gives
                    // 25.
                    if (serviceMusic.getBrainPlayListId() == -1) {
                        progressView.setPercent(serviceMusic.getBrainTimerDuration() == 0 ? 0 : (float) serviceMusic.getBrainTimerProgress() / serviceMusic.getBrainTimerDuration() * 100);
                    } else {
                        progressView.setPercent(serviceMusic.getPlayListMax() == 0 ? 0 : (float) serviceMusic.getPlayListProgress() / serviceMusic.getPlayListMax() * 100);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reposts every 500 ms even after an exception, so one failed remote call doesn't stop
            // the loop.
            handler.postDelayed(this, 500);
        }
    };

    /**
     * While true, face-down polling is ignored, unlocking closes the alarm, and the phone image
     * and unlock bar stay visible.
     */
    boolean isAlarmRing = false;
    private int alarmId = 1;

    private static final int REQUEST_LOGIN = 0x1a1;
    private static final int REQUEST_SELECT_MUSIC = 0x7f;
    private static final int REQUEST_ALARM_EDIT = 0x203;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private Handler mHandler = new Handler() {
        // Message 6 classifies a new clip. The .wav path comes from part 7 of the clip name, and
        // IsVoice runs before deleteWavFile because it reads that file. The name goes to the
        // voices file, and a four-field entry (parts 3 and 6, the type, part 5) goes to the
        // voice-type file.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DETECT_FINISH:
                    recoverData(userId, true, false);
                    break;
                case 6:
                    String voice = (String) msg.obj;
                    String[] temp = voice.substring(0, voice.length() - 4).split("_");
                    android.util.Log.e("VoiceAnalyzeService", "handler: " + Constants.MY_WAV_MUSIC_PATH + temp[7] + ".wav" + "/index:" + msg.arg1);

                    int type = voiceMonitor.IsVoice(Constants.MY_WAV_MUSIC_PATH + temp[7] + ".wav", isMusicPlaying());

                    Log.e("TAG",String.valueOf(type));
                    deleteWavFile(msg.arg1);
                    addDataToFile(voice, TYPE_VOICES);
                    addDataToFile(temp[3] + "," + temp[6] + "," + type + "," + temp[5], TYPE_VOICE);
                    break;
            }
        }
    };

    // 最近几分钟内有外放音乐播放时返回1，否则返回0
    private int isMusicPlaying() {
        boolean isPlaying = false;
        for (boolean state : playStateMinuteList) {
            if (state) {
                isPlaying = true;
                break;
            }
        }
        return isPlaying ? 1 : 0;
    }

    private boolean[] playStateMinuteList = new boolean[6];

    private Runnable runnableCheckPlayState = new Runnable() {
        // Shifts the six samples left, dropping the oldest, and stores the newest at the end:
        // [F,F,F,F,F,T] becomes [F,F,F,F,T,new]. Playback through a wired headset counts as not
        // playing. If a remote call throws, the last slot keeps its previous value.
        @Override
        public void run() {
            System.arraycopy(playStateMinuteList, 1, playStateMinuteList, 0, playStateMinuteList.length - 1);
            try {
                boolean isPlaying = serviceMusic.isBrainAnyPlay() || serviceMusic.isPlay(4) || serviceMusic.isRadioPlay() || serviceMusic.coaxIsPlay();
                playStateMinuteList[playStateMinuteList.length - 1] = isPlaying && !isWiredHeadsetOn();
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.postDelayed(runnableCheckPlayState, 60 * 1000);
        }
    };

    private void deleteWavFile(int index) {
        // The .wav is deleted only when FenroRenConfig reports a release build; other builds keep
        // it on disk.
        if (FenroRenConfig.isRelease(SleepRunActivity.this)) {
            String voice = tempVoices.get(index);
            String[] temp = voice.substring(0, voice.length() - 4).split("_");
            File file = new File(Constants.MY_WAV_MUSIC_PATH + temp[7] +  ".wav");
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Created lazily in initSnoringRecording, which runs before the battery loop and before any
     * doDetect reaches the monitor.
     */
    private Monitor voiceMonitor;
    private String userId = "";

    /**
     * File names under MY_RECOVER_PATH/userId. readFromSD is given "userId/name", while
     * addDataToFile writes through the matching File fields set up by initRecoverFile.
     */
    public static final String RECORD_OPERATION = "sleep_operation";
    public static final String RECORD_VOICE_TYPE = "voice_type";
    public static final String RECORD_VOICES = "voices";
    public static final String RECORD_VOICE_STAT = "voice_stat";
    public static final String RECORD_INDEX = "voice_index";
    /**
     * Evaluated once when the class loads, from the external storage root at that moment.
     */
    public static final String MY_RECOVER_PATH = Environment.getExternalStorageDirectory().getPath() + "/FenroRen/SleepRecover";
    List<SleepStatusItem> sleepStatusItems = new ArrayList<>();
}
