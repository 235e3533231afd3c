/*
 * Full-screen ring screen shown over the lock screen for either an alarm or a nap timer; ringType,
 * read from the launch intent, picks which branch each action takes. The user either drags to
 * unlock (stop) or taps the delay area (snooze). Both paths talk to AlarmService through the AIDL
 * binding in serviceAlarm, and fall back to a one-shot binding when it is not yet connected. Other
 * ways of closing (unlock intents, timeout broadcasts, onResume finding nothing ringing) go
 * through finish, which runs the stop cleanup only while userHasAction is still false. The clock
 * follows system time broadcasts, and a NAP_TASK bus message closes the screen.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.sleepmonitor.SleepMonitor;
import com.zenvitor.xinchao.oppowearlibrary.OppoWearMessager;
import com.zenvitor.xinchao.oppowearlibrary.model.NapModel;
import com.zenvitor.xinchao.oppowearlibrary.model.OppoMessager;
import com.zenvitor.xinchao.umenglibrary.EventBuilder;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.DragUnlockView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.model.AlarmDelayEvent;
import com.ixlanex.brainmusic.service.AlarmRingService;
import com.ixlanex.brainmusic.service.AlarmService;
import com.ixlanex.brainmusic.service.LittleSleepRingService;
import com.ixlanex.brainmusic.sleep.AlarmHelper;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.view.CircleDiffusionView;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AlarmShowActivity extends BaseHandlerActivity {
    TextView tvRespect;
    TextView tvAlarmTag;
    DragUnlockView dragUnlockView;
    RelativeLayout layoutDelay;
    RelativeLayout root;
    TextView tvTime;
    TextView tvDelayTime;
    View viewGradient;
    CircleDiffusionView diffuseView;
    /**
     * 24-hour clock text; for example, 7:05 pm renders as 19:05.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
    private Runnable runnableTime = new Runnable() {
        @Override
        public void run() {
            // Posted once from onResume with a one-second delay, so this runnable refreshes the
            // clock text once per resume.
            tvTime.setText(simpleDateFormat.format(System.currentTimeMillis()));
        }
    };
    private Handler handler = new Handler();
    /**
     * ringType defaults to typeTimer (0), so a missing or unrecognized showAlarmRingType extra
     * treats the screen as a timer.
     */
    private final static int typeTimer = 0;
    private final static int typeAlarm = 1;
    private int ringType;

    /**
     * The stop, snooze and bus paths set this to true just before calling finish, so finish skips
     * its own cleanup and the service is not told to stop a second time.
     */
    private boolean userHasAction = false;
    /**
     * Filled in by connection once AlarmService binds in onResume and null until then. Each caller
     * therefore checks it and otherwise uses callAlarmServiceWhenBound.
     */
    public AIDL_ALARM serviceAlarm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These flags let the window appear above the keyguard, dismiss it, turn the screen on and
        // keep it on while ringing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // Broadcasts the close action for the alarm main activity before this screen's content is
        // set up.
        sendBroadcast(new Intent().setAction("ACTION_CLOSE_ALARM_MAIN_ACTIVITY"));

        // Only the two known action strings change ringType; any other value leaves the timer
        // default.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("showAlarmRingType"))) {
            String type = getIntent().getStringExtra("showAlarmRingType");
            switch (type) {
                case "ACTION_FENROREN_TIMER_COMPLETE":
                    ringType = typeTimer;
                    break;
                case "ACTION_FENROREN_ALARM_COMPLETE":
                    ringType = typeAlarm;
                    break;
            }
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setContentView(R.layout.activity_alarm_show);
        ButterKnife.bind(this);
        OttoBus.getInstance().register(this);

    }

    private boolean isAlarm() {
        return ringType == typeAlarm;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Either unlock action delivered to the running instance closes it, and finish then
            // runs its cleanup unless a user action already happened.
            if ("ACTION_ALARM_UNLOCK".equals(intent.getAction())) {
                finish();
            }
            if ("ACTION_TIMER_UNLOCK".equals(intent.getAction())) {
                finish();
            }
        }
    }

    @Override
    protected void initView() {
        Utils.setStatusBarColor(AlarmShowActivity.this, Color.parseColor("#043D5C"));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        // Minute ticks plus time and time-zone changes rerun runnableTime, keeping tvTime current;
        // the receiver is unregistered in onDestroy.
        registerReceiver(timeReceiver, intentFilter);

        tvDelayTime.setText("再睡" + AlarmHelper.getAlarmDelayTime() + "分钟");
        tvTime.setText(simpleDateFormat.format(System.currentTimeMillis()));
        Calendar calendar = Calendar.getInstance();
        // The current hour picks the night or day background and gradient. Both are evaluated only
        // when initView runs, so they do not change while the screen stays open.
        root.setBackgroundResource(FenroRenUtils.isBlackTime(calendar.get(Calendar.HOUR_OF_DAY)) ? R.mipmap.fenroren_silence_bg_night_no_star : R.mipmap.fenroren_silence_bg_day);
        viewGradient.setBackgroundResource(FenroRenUtils.isBlackTime(calendar.get(Calendar.HOUR_OF_DAY)) ? R.color.transparent : R.drawable.drawable_gradient_noise_detect_bg2);
        tvRespect.setText(FenroRenUtils.getRespectText(calendar.get(Calendar.HOUR_OF_DAY)));

        // 注册本地监听
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_CLOSE_ALARM_SHOW_WHEN_TIME_OUT");
        filter.addAction("ACTION_CLOSE_ALARM_TIMER_SHOW_WHEN_TIME_OUT");
        // The permission argument limits delivery to senders that hold that permission.
        registerReceiver(localReceiver, filter, "com.ixlanex.brainmusic.permission.receiver", null);
        // The launch intent is checked too, which covers a start that already carries an unlock
        // action rather than one arriving through onNewIntent.
        if (getIntent() != null) {
            if ("ACTION_ALARM_UNLOCK".equals(getIntent().getAction())) {
                finish();
            }
            if ("ACTION_TIMER_UNLOCK".equals(getIntent().getAction())) {
                finish();
            }
        }
    }

    @Override
    public void finish() {
        // Cleanup runs only for closes the user did not start. It sends the close broadcasts,
        // shows the finished toast, completes the timer in the timer case, stops everything in the
        // service, and then asks AlarmService to close the show. Remote calls sit in a try so that
        // a failed call still lets the activity finish.
        if (!userHasAction) {
            try {
                if (isAlarm()) {
                    System.out.println("onUnlockAlarm");
                    sendBroadcast(new Intent().setAction("ACTION_CLOSE_ALARM_MAIN_ACTIVITY"));
                    sendBroadcast(new Intent().setAction("ACTION_CLOSE_ALARM_SHOW"));
                    Utils.showToast(AlarmShowActivity.this, R.string.str_alarm_has_finished_tips);
                } else {
                    System.out.println("onUnlockTimer");
                    sendBroadcast(new Intent().setAction("ACTION_CLOSE_ALARM_MAIN_ACTIVITY"));
                    sendBroadcast(new Intent().setAction("ACTION_CLOSE_ALARM_SHOW"));
                    Utils.showToast(AlarmShowActivity.this, R.string.str_alarm_has_finished_tips);
                    if (serviceAlarm != null) {
                        serviceAlarm.completeTimer();
                    }
                }
                if (serviceAlarm != null) {
                    serviceAlarm.stopAll();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent outside the try, so this runs even if a remote call threw.
            startService(new Intent(AlarmShowActivity.this, AlarmService.class)
                    .setAction("ACTION_CLOSE_ALARM_SHOW"));
        }
        super.finish();
    }

    @Override
    protected void setListener() {
        dragUnlockView.setEventListener(new DragUnlockView.EventListener() {
            @Override
            public void onUnlock() {
                try {
                    if (isAlarm()) {
                        UMFactory.staticsEventBuilder(AlarmShowActivity.this, "sleep_wake_up_actions").append("wake_up_actions", "停止闹钟").commit();

                        startService(new Intent(AlarmShowActivity.this, AlarmRingService.class).setAction("com.fenroren.action.alarmservice.stop"));
                        if (MyActivityManager.getInstance().isSleepRunActivityCurrent()) {
                            OttoBus.getInstance().post("ALARM_FINISH_AND_COMPLETE_DETECT");
                        } else {
                            startActivity(new Intent(AlarmShowActivity.this, NewSleepRunActivity.class)
                                    .setAction("ALARM_FINISH_AND_COMPLETE_DETECT"));
                        }
                    } else {
                        System.out.println("onUnlockTimer");
                        sendBroadcast(new Intent().setAction("ACTION_CLOSE_ALARM_MAIN_ACTIVITY"));
                        sendBroadcast(new Intent().setAction("ACTION_CLOSE_ALARM_SHOW"));
                        sendBroadcast(new Intent().setAction("ACTION_TIMER_FLING_UNLOCK"));
                        Utils.showToast(AlarmShowActivity.this, R.string.str_alarm_has_finished_tips);
                        LittleSleepRingService.stopRing(AlarmShowActivity.this);
                        if (serviceAlarm != null) {
                            serviceAlarm.completeTimer();
                        } else {
                            // With no binding yet, passing 0 makes the one-shot binding call
                            // completeTimer and then stopAll.
                            callAlarmServiceWhenBound(0);
                        }
                        NapModel model = OppoWearMessager.getInstance(AlarmShowActivity.this).getNapModel();
                        // This path sends status 101 with both times zeroed, while the snooze path
                        // sends 103 with 300000 ms.
                        model.setStatus(101);
                        model.setCurrentTime(0L);
                        model.setSumTime(0L);
                        OppoWearMessager.getInstance(AlarmShowActivity.this).forceMessage("NAP_TASK",model.toBytes());
                    }
                    if (serviceAlarm != null) {
                        serviceAlarm.stopAll();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startService(new Intent(AlarmShowActivity.this, AlarmService.class)
                        .setAction("ACTION_CLOSE_ALARM_SHOW"));
                // Marked before finish so that finish does not repeat the stop cleanup.
                userHasAction = true;
                finish();
            }
        });
    }

    public void delayShow() {
        try {
            if (isAlarm()) {
                new EventBuilder(this, "sleep_wake_up_actions").append("wake_up_actions", "再睡一会").commit();

                //触发全局定时器
                long delayTime = System.currentTimeMillis() + AlarmHelper.getAlarmDelayTime() * 60 * 1000L;
                // Posts the new time on the bus, hands it to SleepMonitor, and then stops the
                // current ring. The alarm branch never touches serviceAlarm.
                OttoBus.getInstance().post(new AlarmDelayEvent(delayTime));
                SleepMonitor.getInstance().updateAlarmClock(delayTime);
                startService(new Intent(this, AlarmRingService.class).setAction("com.fenroren.action.alarmservice.stop"));
            } else {
                System.out.println("delayTimer");
                sendBroadcast(new Intent().setAction("ACTION_CLOSE_ALARM_SHOW"));
                // The timer snooze is fixed at 5 minutes, matching delayTimer(5) and the 300000 ms
                // (5 * 60 * 1000) sent to the wearable.
                Utils.showToast(this, getResources().getString(R.string.str_alarm_delay_minute, String.valueOf(5)));
                LittleSleepRingService.stopRing(AlarmShowActivity.this);
                if (serviceAlarm != null) {
                    serviceAlarm.delayTimer(5);
                } else {
                    callAlarmServiceWhenBound(5);
                }
                NapModel model = OppoWearMessager.getInstance(this).getNapModel();
                model.setStatus(103);
                model.setSumTime(300000L);
                model.setCurrentTime(300000L);
                OppoWearMessager.getInstance(this).forceMessage("NAP_TASK",model.toBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The close request to AlarmService is sent here only when an exception is thrown.
            // Afterwards userHasAction still makes finish skip its cleanup.
            startService(new Intent(AlarmShowActivity.this, AlarmService.class)
                    .setAction("ACTION_CLOSE_ALARM_SHOW"));
        }
        userHasAction = true;
        finish();
    }

    /**
     * Binds AlarmService once and runs the timer call there. delayMinutes above 0 delays the
     * timer; 0 completes it and stops all.
     */
    private void callAlarmServiceWhenBound(final int delayMinutes) {
        // Binding through the application context lets the connection outlive this activity, which
        // finishes right after calling this method.
        final Context app = getApplicationContext();
        app.bindService(new Intent(app, AlarmService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                AIDL_ALARM alarm = AIDL_ALARM.Stub.asInterface(service);
                try {
                    if (delayMinutes > 0) {
                        alarm.delayTimer(delayMinutes);
                    } else {
                        alarm.completeTimer();
                        alarm.stopAll();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unbinds as soon as the single call returns, so the binding is held for just that
                // one call.
                app.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, BIND_AUTO_CREATE);
    }

    @Override
    protected void handler(int i) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the whole task to the background instead of finishing, so pressing back
            // never stops or snoozes the ring.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            runnableTime.run();
        }
    };

    private final BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both timeout actions simply close the screen, and finish's cleanup then runs unless
            // the user already acted.
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                switch (intent.getAction()) {
                    case "ACTION_CLOSE_ALARM_SHOW_WHEN_TIME_OUT":
                        finish();
                        break;
                    case "ACTION_CLOSE_ALARM_TIMER_SHOW_WHEN_TIME_OUT":
                        finish();
                        break;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registrations: both receivers in initView and the bus in onCreate.
        unregisterReceiver(localReceiver);
        unregisterReceiver(timeReceiver);
        OttoBus.getInstance().unregister(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The diffusion animation runs only while the window has focus.
            diffuseView.start();
        } else {
            diffuseView.stop();
        }
    }

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("ServiceConnection绑定成功");
            // serviceAlarm becomes usable from here, and the bus post announces the connection to
            // any subscriber.
            serviceAlarm = AIDL_ALARM.Stub.asInterface(service);
            OttoBus.getInstance().post("ServiceConnectionSuccess");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // If neither check reports a ring, the screen closes before starting or binding the
        // service.
        if (!isAlarmRunning() && !isLittleSleepRunning()) {
            finish();
            return;
        }
        Intent intent = new Intent(this, AlarmService.class);
        // The service is started as well as bound, so it keeps running after onStop unbinds.
        startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);

        handler.postDelayed(runnableTime, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(runnableTime);
        try {
            // unbindService throws when nothing is bound, as after the early return in onResume,
            // and that exception is ignored.
            unbindService(connection);
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void cancelOrDelay(OppoMessager message) {
        if(message.getValueName().equals("NAP_TASK")){
            userHasAction = true;
            finish();
        }
    }
}
