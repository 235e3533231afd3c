/*
 * Foreground service that runs one monitoring session. SleepMonitor sends it an int command in
 * EXTRA_CMD, and onStartCommand dispatches that command to the MonitorControlCenter built in
 * onCreate. When a start or recovery finishes, afterStart records the mode, registers screen and
 * battery receivers and moves the service to the foreground with an ongoing notification. Stop and
 * report commands end through callBack, which broadcasts ACTION_MONITOR, leaves the foreground and
 * stops the service. onDestroy then unregisters the receivers and closes the alarm helper and the
 * log.
 */
package com.fenroren.sleepmonitor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.fenroren.sleepmonitor.monitor.IMonitor;
import com.fenroren.sleepmonitor.monitor.MonitorConfig;
import com.fenroren.sleepmonitor.monitor.MonitorControlCenter;
import com.fenroren.sleepmonitor.util.AlarmHelper;
import com.fenroren.sleepmonitor.util.MonitorLog;

public class MonitorService extends Service {

    /**
     * Intent extra keys shared with SleepMonitor, which builds the command intents with these same
     * constants.
     */
    static final String EXTRA_CMD = "COMMAND";
    static final String EXTRA_MODE = "MODE";
    static final String EXTRA_ALARM = "ALARM";
    static final String EXTRA_SENSOR = "SERSOR";

    /**
     * Command codes read from EXTRA_CMD; SleepMonitor sends START, STOP, RECOVER, GENREPORT,
     * ISPLAY, ALARM and SENSOR, while codes 6 to 8 are also handled below.
     */
    static final int START = 1;
    static final int STOP = 2;
    static final int RECOVER = 3;
    static final int GENREPORT = 4;
    static final int ISPLAY = 5;
    static final int ALARM = 9;
    static final int SENSOR = 10;
    private AlarmHelper alarmHelper;
    private MonitorControlCenter monitorControlCenter;
    private BroadcastReceiver screenReceiver;
    private BroadcastReceiver batteryReceiver;
    /**
     * Starts true and is changed only by the screen receiver, which exists only after afterStart
     * has run.
     */
    private boolean mIsScreenOn = true;

    /**
     * Stays 0 until afterStart runs; 0 is not MODE_ROLL, so SENSOR commands are ignored until a
     * start or recovery has finished.
     */
    private int mMode;
    static final int TEST_STOPRED = 6;
    static final int TEST_STARRED = 7;
    static final int TEST_RESET = 8;
    /**
     * Used both as the foreground notification id and as the PendingIntent request code.
     */
    static final int NID = 385;

    @Override public void onCreate() {
        super.onCreate();

        alarmHelper = new AlarmHelper(this);
        MonitorConfig monitorConfig = new MonitorConfig(getApplicationContext());
        // The log is set up from the config's log files before the control center exists, and
        // MonitorLog.stop in onDestroy ends it.
        MonitorLog.init(monitorConfig.getLogfiles());
        monitorControlCenter = new MonitorControlCenter(monitorConfig, getApplicationContext());
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (null != intent) {
            // A missing command reads as -1, which matches no case, so such an intent does
            // nothing.
            switch (intent.getIntExtra(EXTRA_CMD, -1)) {
                case START:
                    // The mode is applied and the alarm is set only after the monitor reports that
                    // creation has finished; the final intent is captured so its extras can be
                    // read then.
                    monitorControlCenter.createMonitor(new IMonitor.CallBack() {
                        @Override public void finish() {
                            afterStart(intent.getIntExtra(EXTRA_MODE, IUserInfoHelper.MODE_NORMAL));
                            // SleepMonitor omits EXTRA_ALARM when its value is not positive, so
                            // this falls back to 0.
                            alarmHelper.alarm(intent.getLongExtra(EXTRA_ALARM, 0));
                        }
                    });
                    break;
                case STOP:
                    monitorControlCenter.finishMonitor(callBack);
                    break;
                case RECOVER:
                    recoverSleepMonitor(intent.getLongExtra(EXTRA_ALARM, 0),
                            intent.getIntExtra(EXTRA_MODE, IUserInfoHelper.MODE_NORMAL));
                    break;
                case GENREPORT:
                    monitorControlCenter.onlyReport(callBack);
                    break;
                case ISPLAY:
                    monitorControlCenter.isPlay();
                    break;
                case ALARM:
                    alarmHelper.alarm(intent.getLongExtra(EXTRA_ALARM, 0));
                    break;
                case SENSOR:
                    // Sensor commands act only in roll mode while the screen is on; the extra
                    // defaults to true, which continues the monitor, while false interrupts it.
                    if (mIsScreenOn && IUserInfoHelper.MODE_ROLL == mMode) {
                        boolean turnOff = intent.getBooleanExtra(EXTRA_SENSOR, true);
                        if (turnOff) {
                            monitorControlCenter.contin();
                        } else {
                            monitorControlCenter.interupt();
                        }
                    }
                    break;
                case TEST_STOPRED:
                    monitorControlCenter.pauseMonitor();
                    break;
                case TEST_STARRED:
                    monitorControlCenter.resumeMonitor();
                    break;
                case TEST_RESET:
                    // Accepted, but does nothing.
                    break;
            }
        } else {
            // The original extras are lost here, so recovery runs with no alarm and in normal
            // mode.
            recoverSleepMonitor(0, IUserInfoHelper.MODE_NORMAL);// 系统重启动会收到null的intent
        }
        // The default Service return value asks the system to restart a killed service, and that
        // restart is what delivers the null intent handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Shared by STOP and GENREPORT; the ACTION_MONITOR broadcast is what SleepMonitor's receiver
     * waits for before it builds the report.
     */
    IMonitor.CallBack callBack = new IMonitor.CallBack() {
        @Override public void finish() {
            sendBroadcast(new Intent(SleepMonitor.ACTION_MONITOR));
            stopForeground(true);
            stopSelf();
        }
    };

    @Override public void onDestroy() {
        // The receivers stay null unless afterStart ran, so a service stopped before any start
        // finished skips unregistering.
        if (null != screenReceiver) {
            unregisterReceiver(screenReceiver);
        }
        if (null != batteryReceiver) {
            unregisterReceiver(batteryReceiver);
        }
        alarmHelper.close();
        // Once this is null, the battery receiver's null checks stop it from pausing or resuming a
        // destroyed session.
        monitorControlCenter = null;
        MonitorLog.stop();
        super.onDestroy();
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    private void recoverSleepMonitor(long alarmClock, final int mode) {
        // Unlike START, recovery sets the alarm before the monitor is restored rather than in the
        // finish callback.
        alarmHelper.alarm(alarmClock);
        monitorControlCenter.recoveryMonitor(new IMonitor.CallBack() {
            @Override public void finish() {
                afterStart(mode);
            }
        });
    }

    private void updateNotification() {
        Intent notificationIntent = new Intent("com.fenroren.monitor.view");
        // FLAG_IMMUTABLE is used only from API 23, where it exists; older versions get no flags.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent pendingIntent = PendingIntent.getActivity(MonitorService.this, NID, notificationIntent, flags);

        String channelID = "monitor";
        String contentText = "睡眠记录中";

        Notification notification = new NotificationCompat.Builder(MonitorService.this, channelID).setSmallIcon(
                R.drawable.stat_notify_alarm)
                .setShowWhen(false)
                .setContentTitle("小睡眠")
                .setContentText(contentText)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setTicker("小睡眠")
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From API 26 a notification needs its channel to exist before it is posted; creating a
        // channel that already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(channelID, "小睡眠", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        startForeground(NID, notification);
    }

    private void afterStart(int mode) {
        // Stored for the SENSOR command, which acts only in roll mode.
        mMode = mode;
        if (IUserInfoHelper.MODE_NORMAL == mode) {
            MonitorLog.bothLog("监测模式:普通");
        } else if (IUserInfoHelper.MODE_ROLL == mode) {
            MonitorLog.bothLog("监测模式:倒扣");
        }
        registerScreenListener();
        registerBatteryListener();
        updateNotification();
    }

    private void registerBatteryListener() {
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryReceiver = new BroadcastReceiver() {
            // 0 until the first broadcast, then -1 for low and 1 for normal, so the first
            // broadcast always causes one transition and later ones act only when the state flips.
            int batteryStatus;

            @Override public void onReceive(Context context, Intent intent) {
                if (null != intent) {
                    int batteryLevel = intent.getIntExtra("level", -1);//电池剩余量从0开始，到“scale”的值结束
                    int scale = intent.getIntExtra("scale", -1);//scale是总电量
                    int status = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);//状态

                    // Example: level 14 with scale 100 gives 0.14, then 14 percent, which counts
                    // as low unless the status is charging.
                    float batteryPct = batteryLevel * 1.0f / scale;
                    int percentage = (int) (batteryPct * 100);
                    // Charging counts as normal at any level, so plugging in at 10 percent resumes
                    // a paused monitor.
                    if (percentage <= 15 && BatteryManager.BATTERY_STATUS_CHARGING != status) {
                        if (batteryStatus < 0) {
                            return;
                        }
                        batteryStatus = -1;
                        if (null != monitorControlCenter) {
                            MonitorLog.w("低电量状态");
                            monitorControlCenter.pauseMonitor();
                        }
                    } else {
                        // Normal state is already set, so repeated broadcasts at a normal level do
                        // not call resumeMonitor again.
                        if (batteryStatus > 0) {
                            return;
                        }
                        batteryStatus = 1;
                        if (null != monitorControlCenter) {
                            MonitorLog.w("正常电量状态");
                            monitorControlCenter.resumeMonitor();
                        }
                    }
                }
            }
        };
        registerReceiver(batteryReceiver, batteryFilter);
    }

    private void registerScreenListener() {
        screenReceiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                if (null != intent) {
                    // Screen on interrupts the monitor and screen off continues it;
                    // ACTION_USER_PRESENT is in the filter but matches neither branch, so it is
                    // ignored.
                    if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                        mIsScreenOn = true;
                        monitorControlCenter.interupt();
                    } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                        mIsScreenOn = false;
                        monitorControlCenter.contin();
                    }
                }
            }
        };
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, screenFilter);
    }
}
