/*
 * Runs as a started service that schedules one bedtime alarm with AlarmManager and plays the sleep
 * and sleep-preparation sound cues, with every request arriving as an Intent action handled in
 * onStartCommand. setSleepTime works out the alarm time and sleepType. The alarm fires a broadcast
 * built by getPendingIntent with the action "ACTION_SLEEP_ALERT_SHOW", which is the same action
 * onStartCommand answers with showAlert. showAlert hands the ringing to SleepAlertRingService
 * along with sleepType, and in hard mode it re-arms the same alarm ten minutes ahead until a clear
 * or complete action cancels it. Two ExoPlayer instances are built on first use and released in
 * onDestroy.
 */
package com.ixlanex.brainmusic.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.priteza.fenroren.library.utils.ExoPlayerUtils;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.broadcast.SleepAlertReceiver;
import com.ixlanex.brainmusic.sleep.SleepPrepareHelper;

import java.util.Calendar;

public class SleepAlertService extends Service {

    //这里是用于保存闹钟时间
    public static final String SET_SLEEP_TIME_HOUR = "set.sleep.time.hour";
    public static final String SET_SLEEP_TIME_MINUTE = "set.sleep.time.minute";
    public static final String SET_SLEEP_PREPARE_ENABLE = "set.sleep.prepare.enable";
    public static final String SET_SLEEP_HARD_MODE = "set.sleep.setting.hard.mode";

    /**
     * These are the actions accepted by onStartCommand. The alarm action "ACTION_SLEEP_ALERT_SHOW"
     * and the completion action "action.sleep.alert.complete" are matched there as literals rather
     * than through constants.
     */
    public static final String ACTION_SET_SLEEP_TIME = "action.set.sleep.time";
    public static final String ACTION_PLAY_PREPARE_BREATHE_START_MUSIC = "action.play.prepare.start.music";
    public static final String ACTION_PLAY_PREPARE_NEXT_STEP_MUSIC = "action.play.prepare.next.step.music";
    public static final String ACTION_PLAY_PREPARE_FINISH_MUSIC = "action.play.prepare.finish.music";
    public static final String ACTION_BREATHE_STOP = "action.breathe.stop";
    public static final String ACTION_SLEEP_BACK_OFF = "action.sleep.back.off";
    public static final String ACTION_PLAY_BREATHE_MUSIC = "action.play.breathe.music";
    public static final String ACTION_STOP_ALERT_MUSIC = "action.stop.alert.music";
    public static final String ACTION_CLEAR_HARD_MODE_DELAY = "action.clear.hard.mode.delay";

    private AlarmManager alarmManager;
    private SimpleExoPlayer playerAlert;

    /**
     * Request code and "id" extra of the alarm PendingIntent. Because it never changes, every
     * schedule replaces the one pending alarm and every cancel removes it.
     */
    private static final int id = 655;
    /**
     * hardMode comes from the last ACTION_SET_SLEEP_TIME intent, and hasDelay is true only while a
     * hard-mode ten-minute repeat is pending.
     */
    private boolean hardMode = false;
    private boolean hasDelay = false;
    /**
     * Shared by both players, on ExoPlayer's 0 to 1 volume scale.
     */
    private float volume = 0.8F;

    /**
     * sleepType is chosen in setSleepTime and passed to SleepAlertRingService as the "type" extra
     * when the alarm rings.
     */
    private static final int TYPE_SLEEP = 0;
    private static final int TYPE_SLEEP_PREPARE = 1;
    private int sleepType = TYPE_SLEEP;

    /**
     * Counts 30 000 ms from each start in startAlertMusic, and its onFinish sends the stop action,
     * so an unanswered alert rings for about 30 s per firing. The 1 s ticks do nothing.
     */
    private MyTimer myTimer = new MyTimer(30 * 1000, 1000);
    private class MyTimer extends CountDownTimer{

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            stopAlllAlertMusic();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Releases both players so their decoders and audio resources do not outlive the service.
        if (playerAlert != null) {
            playerAlert.release();
            playerAlert = null;
        }
        if (playerBreathe != null) {
            playerBreathe.release();
            playerBreathe = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no action to handle, so the method returns early.
        if (intent == null){
            return super.onStartCommand(intent, flags, startId);
        }
        // Each action is checked with its own if, but an intent carries a single action, so at
        // most one branch runs.
        if (ACTION_SET_SLEEP_TIME.equals(intent.getAction())){
            // A missing hour or minute defaults to -1, which turns the request into cancelling the
            // pending alarm. hardMode is stored from the intent in either case.
            int hour = intent.getIntExtra(SET_SLEEP_TIME_HOUR, -1);
            int minute = intent.getIntExtra(SET_SLEEP_TIME_MINUTE, -1);
            hardMode = intent.getBooleanExtra(SET_SLEEP_HARD_MODE, false);
            if (hour != -1 && minute != -1){
                boolean e = intent.getBooleanExtra(SET_SLEEP_PREPARE_ENABLE, false);
                setSleepTime(hour, minute, e);
            }else{
                cancelDelay();
            }
        }
        if ("action.sleep.alert.complete".equals(intent.getAction())){
            cancelDelay();
            stopAlllAlertMusic();
        }
        if (ACTION_PLAY_BREATHE_MUSIC.equals(intent.getAction())){
            // An empty or missing "path" plays nothing.
            if(!TextUtils.isEmpty(intent.getStringExtra("path"))){
                playBreatheMusic(intent.getStringExtra("path"));
            }
        }
        if (ACTION_PLAY_PREPARE_BREATHE_START_MUSIC.equals(intent.getAction())){
            playSleepPrepareBreatheStartMusic();
        }
        if (ACTION_PLAY_PREPARE_NEXT_STEP_MUSIC.equals(intent.getAction())){
            playSleepPrepareNextStepMusic();
        }
        if (ACTION_PLAY_PREPARE_FINISH_MUSIC.equals(intent.getAction())){
            playSleepPrepareFinish();
        }
        if (ACTION_BREATHE_STOP.equals(intent.getAction())){
            ExoPlayerUtils.pause(playerBreathe);
        }
        if (ACTION_SLEEP_BACK_OFF.equals(intent.getAction())){
            playSleepBackOffEffect();
        }

        // This is the same action string that getPendingIntent puts on the alarm broadcast.
        if("ACTION_SLEEP_ALERT_SHOW".equals(intent.getAction())){
            showAlert();
        }
        if(ACTION_STOP_ALERT_MUSIC.equals(intent.getAction())){
            pauseAlert();
        }
        // Acts only while a hard-mode repeat is pending and alarmManager already exists.
        // cancelDelay then removes the one pending alarm, whichever schedule set it.
        if(ACTION_CLEAR_HARD_MODE_DELAY.equals(intent.getAction()) && hasDelay){
            if (alarmManager!=null){
                cancelDelay();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 通过alarmManager来延时唤醒
     */
    private void setSleepTime(int hour, int minute, boolean prepare) {
        // Starts from today's date at hour:minute:00.000 in the device's time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // With preparation on, the alarm goes 45 minutes early as TYPE_SLEEP_PREPARE. For a 23:00
        // target set at 21:00, it rings at 22:15 today as a preparation alarm. Set at 22:30, the
        // 22:15 slot has passed but 23:00 has not, so the 45 minutes are added back and it rings
        // at 23:00 as TYPE_SLEEP. Set at 23:30, both have passed, so it rings at 22:15 tomorrow as
        // a preparation alarm.
        if (prepare) {
            long orignalTime = calendar.getTimeInMillis();
            calendar.add(Calendar.MINUTE, -45);
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                if(orignalTime > System.currentTimeMillis()){
                    calendar.add(Calendar.MINUTE, 45);
                    sleepType = TYPE_SLEEP;
                }else{
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    sleepType = TYPE_SLEEP_PREPARE;
                }
            } else {
                sleepType = TYPE_SLEEP_PREPARE;
            }
        } else {
            // Without preparation, a time that has already passed today moves to tomorrow; for
            // example, 07:00 set at 08:00 rings at 07:00 the next day.
            sleepType = TYPE_SLEEP;
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        if (alarmManager == null) {
            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        }
        // API 23 and above uses setExactAndAllowWhileIdle so the alarm still fires on time in
        // Doze. API 19 to 22 needs setExact because set is inexact there, and older versions use
        // set, which is exact on them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), getPendingIntent());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), getPendingIntent());
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), getPendingIntent());
            }
        }
    }

    private PendingIntent getPendingIntent() {
        // Every call builds an equal Intent with the same request code, so FLAG_UPDATE_CURRENT
        // yields a PendingIntent matching the scheduled one. That match is what lets a new
        // schedule replace the alarm and cancel remove it.
        Intent intent = new Intent(SleepAlertService.this, SleepAlertReceiver.class);
        intent.setAction("ACTION_SLEEP_ALERT_SHOW");
        intent.putExtra("id", id);
        return PendingIntent.getBroadcast(SleepAlertService.this, id, intent, PendingIntent
                .FLAG_UPDATE_CURRENT);
    }

    /**
     * Clears hasDelay and cancels whatever alarm is pending, including a normal bedtime alarm, not
     * only a hard-mode repeat.
     */
    private void cancelDelay(){
        hasDelay = false;
        if (alarmManager == null) {
            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        }
        if (alarmManager!=null){
            alarmManager.cancel(getPendingIntent());
        }
    }

    private void showAlert(){
        //如果当前在放睡眠音乐(无论是在睡眠页还是在睡眠准备页) 那么不要播闹钟提醒音乐
        if(MyActivityManager.getInstance().isSleepRunActivityCurrent() || MyActivityManager.getInstance().isSleepPrepareRunActivityCurrent()){
            return;
        }
        //这边看下锁屏时间总开关有没有开 如果没开 就不响闹钟提醒
        if (!SleepPrepareHelper.isSleepAlertEnable()){
            return;
        }
        // Ringing starts before the repeat is decided, so hard and normal modes both sound once
        // per firing.
        startAlertMusic();
        // Hard mode re-arms the same PendingIntent ten minutes from now. Each firing repeats this,
        // so the alert returns every ten minutes until cancelDelay runs through the complete or
        // clear action.
        if (hardMode){
            hasDelay = true;
            Calendar calendar = Calendar.getInstance();

            calendar.add(Calendar.MINUTE, 10);
            if (alarmManager == null) {
                alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), getPendingIntent());
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), getPendingIntent());
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), getPendingIntent());
                }
            }
        }else{
            // In normal mode, any pending alarm is cancelled here.
            cancelDelay();
        }
    }

    /**
     * Builds playerAlert with default renderers, track selection and buffering. Callers build it
     * only when it is null.
     */
    private void initPlayer(){
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        playerAlert = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this)).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        playerAlert.setVolume(volume);
    }

    private void pauseAlert(){
        ExoPlayerUtils.pause(playerAlert);
    }

    /**
     * Kept separate from playerAlert so the stop() calls in the cue methods never interrupt the
     * breathing track.
     */
    private SimpleExoPlayer playerBreathe;
    private void initBreathePlayer(){
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        playerBreathe = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this)).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        playerBreathe.setVolume(volume);
    }

    /**
     * Plays the start cue on playerAlert without the stop() call that the following cue methods
     * make first.
     */
    private void playSleepPrepareBreatheStartMusic(){
        if (playerAlert == null){
            initPlayer();
        }
        ExoPlayerUtils.playAssets(this, playerAlert, "sleep_prepare_breathe_start.mp3", true);
    }

    private void playSleepPrepareNextStepMusic(){
        if (playerAlert == null){
            initPlayer();
        }
        // Stops whatever cue playerAlert is playing before the next asset is handed to
        // ExoPlayerUtils.playAssets.
        playerAlert.stop();
        ExoPlayerUtils.playAssets(this, playerAlert, "sleep_prepare_next_step.mp3", true);
    }

    private void playSleepPrepareFinish(){
        if (playerAlert == null){
            initPlayer();
        }
        playerAlert.stop();
        ExoPlayerUtils.playAssets(this, playerAlert, "sleep_prepare_finish.mp3", true);
    }

    private void playSleepPrepareAlert(){
        if (playerAlert == null){
            initPlayer();
        }
        playerAlert.stop();
        ExoPlayerUtils.playAssets(this, playerAlert, "sleep_prepare_alert.mp3", true);
    }

    private void playSleepBackOffEffect(){
        if (playerAlert == null){
            initPlayer();
        }
        playerAlert.stop();
        ExoPlayerUtils.playAssets(this, playerAlert, "sleep_back_off_effect.mp3", true);
    }

    private void playBreatheMusic(String musicFilePath){
        if (playerBreathe == null){
            initBreathePlayer();
        }
        // Stops the current breathing track before ExoPlayerUtils.playFile is given the new path.
        playerBreathe.stop();
        ExoPlayerUtils.playFile(this, playerBreathe, musicFilePath, true, "");
    }

    private void startAlertMusic(){
        // The ringing is delegated to SleepAlertRingService together with the sleepType chosen in
        // setSleepTime, and myTimer then limits it to 30 s.
        Intent intent = new Intent(this, SleepAlertRingService.class);
        intent.setAction("com.fenroren.sleep.prepare.action.show");
        intent.putExtra("type", sleepType);
        startService(intent);
        myTimer.start();
    }

    private void stopAlllAlertMusic(){
        // The finally block sends the stop action to SleepAlertRingService even if cancelling the
        // timer throws.
        try {
            myTimer.cancel();
        }finally {
            Intent intent = new Intent(SleepAlertService.this, SleepAlertRingService.class);
            intent.setAction("com.fenroren.sleep.prepare.action.stop");
            startService(intent);
        }
    }
}
