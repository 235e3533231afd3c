/*
 * Runs the app's alarm work in a bound service: a nap countdown timer, the wake alarms stored in
 * Realm, and playback of alarm and test music. Clients drive it through the AIDL stub and through
 * start intents handled in onStartCommand, while NAP_TASK and SELECT_NAP events from OttoBus can
 * start, snooze or end a nap, and the service reports nap status back as NAP_TASK messages. A
 * countdown runs through setTimer and TimerCountDown, whose finish starts LittleSleepRingService,
 * plays the saved timer music and arms a ten-minute timeout through AlarmManager; completeTimer or
 * cancelTimer end it and store a short-sleep record when it lasted over ten minutes. Wake alarms
 * are armed one at a time by armNextAlarm, rung by ringWakeAlarm on ACTION_FENROREN_ALARM_COMPLETE
 * and cleared by completeWakeAlarm. Three ExoPlayers carry alarm music and a fourth carries timer
 * background music, and checkWakeLock re-evaluates the partial wake lock whenever a timer starts
 * or ends.
 */
package com.ixlanex.brainmusic.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenroren.sleepmonitor.util.ServiceUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.zenvitor.xinchao.oppowearlibrary.OppoWearMessager;
import com.zenvitor.xinchao.oppowearlibrary.model.NapModel;
import com.zenvitor.xinchao.oppowearlibrary.model.OppoMessager;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.priteza.fenroren.library.utils.CountDownTimer2;
import com.priteza.fenroren.library.utils.ExoPlayerUtils;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.broadcast.AlarmReceiver;
import com.ixlanex.brainmusic.dao.AlarmMusicDao;
import com.ixlanex.brainmusic.dao.AlarmTimerMusicDao;
import com.ixlanex.brainmusic.dao.BaseDao;
import com.ixlanex.brainmusic.dao.SleepReportDao;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.AlarmRealm;
import com.ixlanex.brainmusic.model.AlarmTimerConfigModel;
import com.ixlanex.brainmusic.model.AlarmTimerMusicModel;
import com.ixlanex.brainmusic.model.PlayCountStatics;
import com.ixlanex.brainmusic.model.SleepPrepareNoticeMusicRealm;
import com.ixlanex.brainmusic.model.resttalk.RestTalkNapType;
import com.ixlanex.brainmusic.model.sleep.alarm.AlarmMusicBean;
import com.ixlanex.brainmusic.music.controller.MusicController;
import com.ixlanex.brainmusic.sleep.AlarmHelper;
import com.ixlanex.brainmusic.utils.LogUtils;
import com.squareup.otto.Subscribe;

import io.realm.Realm;

import java.util.List;

import rx.Observer;

public class AlarmService extends Service {
    private static final int NOTIFICATION_ID = 921;
    private static final String CHANNEL_ID_ALARM_UNLOCK = "FenroRen.Alarm.Unlock";
    private static final String CHANNEL_ID_ALARM_TIME_OUT = "FenroRen.Alarm.Time.Out";
    private static final String CHANNEL_ID_ALARM_TIMER_UNLOCK = "FenroRen.AlarmTimer.Unlock";
    private static final String CHANNEL_ID = "FenroRen.Alarm";
    private static final String CHANNEL_NAME = "FenroRen.Alarm.Service";
    public static final String ACTION_PLAY_MUSIC = "action.play.music";
    public static final String ACTION_STOP_PLAY_MUSIC = "action.stop.play.music";
    public static final String ACTION_STOP_ALL_PLAY_MUSIC = "action.stop.all.play.music";

    /**
     * Background music player for the nap timer, kept apart from the three alarm players;
     * pauseTimerMusic and isTimerPlaying build it on demand if it is still null.
     */
    private SimpleExoPlayer timerMusic;

    /**
     * Set only by the binder setVolume; each later playTestAlarmMusic call overwrites the players'
     * volume with its own argument.
     */
    private float alarmVolume;
    private PowerManager powerManager;
    /**
     * Replaced with a fresh partial lock on each checkWakeLock that finds a timer active;
     * cancelWakeLock releases it but keeps the object.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * While true, stopAll, pauseAll and the toggle-off branches of playTestAlarmMusic restart
     * timerMusic after silencing the alarm players. playTimerMusic sets it; cancelTimer,
     * cancelTimerTimeOut (and so every setTimer) and the binder pauseTimerMusic clear it.
     */
    private boolean timerMusicMode = false;

    /**
     * Binder returned from onBind. setTimer and setAlarm post their work to the main looper, so
     * calls that use them return before the countdown or the alarm is actually set.
     */
    AIDL_ALARM.Stub mBinder = new AIDL_ALARM.Stub() {
        @Override
        public void startTimer() throws RemoteException {
        }

        @Override
        public void pauseTimer() throws RemoteException {
        }

        @Override
        public void resumeTimer() throws RemoteException {
        }

        @Override
        public void cancelTimer() throws RemoteException {
            // Timer music is paused first; cancelTimer then clears timerMusicMode, pauses it
            // again, saves the nap if it ran over ten minutes and updates the wake lock.
            pauseTimerMusic();
            //Cancel Timer
            AlarmService.this.cancelTimer();
        }

        @Override
        public void setCountDownTimer(int id) throws RemoteException {
            // The asset is read and parsed on every call. An empty list returns before
            // checkWakeLock; a list without the requested id starts no timer but still runs
            // checkWakeLock.
            String timerConfigJson = FileUtils.readFromAssets(AlarmService.this,"alarmTimerConfig.json");
            List<AlarmTimerConfigModel> timerConfigModels = JSON.parseArray(timerConfigJson, AlarmTimerConfigModel.class);
            if (ListUtils.isEmpty(timerConfigModels)) return;
            for (AlarmTimerConfigModel timerConfigModel : timerConfigModels) {
                if (timerConfigModel.getId()==id){
                    AlarmService.this.timerConfigModel = timerConfigModel;
                    // The long literal keeps the product in long arithmetic. Example: a config
                    // time of 20 gives 20 * 60000 = 1,200,000 ms.
                    long duration = AlarmService.this.timerConfigModel.getTime() * 60000L;
                    setTimer(duration);

                    // Reports the start: status 103 with current and total time both equal to the
                    // full duration, sent with forceMessage under the NAP_TASK key.
                    NapModel napModel = OppoWearMessager.getInstance(AlarmService.this).getNapModel();
                    napModel.setStatus(103);
                    napModel.setCurrentTime(duration);
                    napModel.setSumTime(duration);
                    OppoWearMessager.getInstance(AlarmService.this).forceMessage("NAP_TASK", napModel.toBytes());

                    // Start time read by saveSleepData when the nap is later completed or
                    // cancelled.
                    timerStartAt = System.currentTimeMillis();
                    OttoBus.getInstance().postAtMainThread("showAlarmNotification");
                    break;
                }
            }
            checkWakeLock();
        }

        @Override
        public void setCountDownTimerMinute(int minute) throws RemoteException {
            // Same as setCountDownTimer without the config lookup and without posting
            // showAlarmNotification. timerConfigModel is left as it was, so getTimerConfigId
            // reports -2 only if no config was set before. Example: 15 minutes gives 900,000 ms.
            long duration = minute * 60000L;
            setTimer(duration);
            timerStartAt = System.currentTimeMillis();

            NapModel napModel = OppoWearMessager.getInstance(AlarmService.this).getNapModel();
            napModel.setStatus(103);
            napModel.setCurrentTime(duration);
            napModel.setSumTime(duration);
            OppoWearMessager.getInstance(AlarmService.this).forceMessage("NAP_TASK", napModel.toBytes());

            checkWakeLock();
        }

        @Override
        public boolean isTimerRunning() throws RemoteException {
            return AlarmService.this.isTimerRunning();
        }

        @Override
        public long getTimerDuration() throws RemoteException {
            // Set to the full length by setTimer and the TimerCountDown constructor; zeroed by
            // cancelTimer and resetTimer.
            return timerDuration;
        }

        @Override
        public long getTimerProgress() throws RemoteException {
            // Remaining milliseconds, written by each onTick of the countdown.
            return timerProgress;
        }

        @Override
        public void testAlarmMusic(int funcType, int musicId, float volume) throws RemoteException {
            // Uses the timer's headphone mode, not a wake alarm's own setting.
            playTestAlarmMusic(timerPhoneMode,funcType,musicId,volume);
        }

        @Override
        public void stopAll() throws RemoteException {
            AlarmService.this.stopAll();
        }

        @Override
        public void setVolume(float volume) throws RemoteException {
            alarmVolume = volume;
            if(player1 != null) player1.setVolume(alarmVolume);
            if(player2 != null) player2.setVolume(alarmVolume);
            if(player3 != null) player3.setVolume(alarmVolume);
            LogUtils.v(getClass(),"volume:" + volume);
        }

        @Override
        public int getTimerConfigId() throws RemoteException {
            // Three outcomes: -1 when no config is set and no countdown runs, -2 when a countdown
            // runs without a config (a minute or nap-type timer), otherwise the config id.
            if (timerConfigModel == null) {
                if (timerCountDown != null && timerCountDown.isRunning()) {
                    return -2;
                } else {
                    return -1;
                }
            } else {
                return timerConfigModel.getId();
            }
        }

        @Override
        public void completeTimer() throws RemoteException {
            AlarmService.this.completeTimer();
        }

        @Override
        public void delayTimer(int minute) throws RemoteException {
            // Snooze from the timer ring: alarm music stops, timer music pauses, and a fresh
            // countdown of minute * 60000 ms replaces the old one, e.g. 5 minutes gives 300,000
            // ms. timerStartAt is kept, so a record saved later spans from the first start.
            stopAll();//Stop Play Music
            pauseTimerMusic();
            AlarmService.this.setTimer(minute * 60000L);//Set Timer
            OttoBus.getInstance().postAtMainThread("showAlarmNotification");//Show Alarm Notification
            checkWakeLock();//Update Wake Lock

            // Sends the same restart broadcast that completeTimer sends.
            sendBroadcast(new Intent().setAction("ACTION_FENROREN_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT"));
        }

        @Override
        public void resetTimer() throws RemoteException {
            // Only the reported values are cleared; a running countdown keeps going and its next
            // tick sets timerProgress again.
            AlarmService.this.timerDuration = 0;
            timerProgress = 0;
        }

        @Override
        public void setTimerHeadPhoneMode(boolean headPhone) throws RemoteException {
            // Read by testAlarmMusic and by TimerCountDown.onFinish when it plays the timer ring.
            timerPhoneMode = headPhone;
        }

        @Override
        public boolean isTimerPlaying() throws RemoteException {
            // Builds the player on first use and reports not playing in that case.
            if(timerMusic == null) {
                initPlayerTimer();
                return false;
            }
            return ExoPlayerUtils.isPlay(timerMusic);
        }

        @Override
        public void playTimerMusic(int id,String localPath) throws RemoteException {
            // Setting timerMusicMode makes stopAll and pauseAll resume this music after alarm
            // sounds stop; other app music is paused through MusicController.
            timerPlayingId = id;
            timerMusicMode = true;
            ExoPlayerUtils.playFile(AlarmService.this,timerMusic,
                    localPath, true,"");
            MusicController.pauseAll(AlarmService.this);
        }

        @Override
        public void pauseTimerMusic() throws RemoteException {
            // Clearing the mode first keeps later stopAll calls from starting the music again.
            timerMusicMode = false;
            AlarmService.this.pauseTimerMusic();
        }

        @Override
        public boolean isMusicPlaying() throws RemoteException {
            return ExoPlayerUtils.isPlay(timerMusic);
        }

        @Override
        public int getTimerPlayingId() throws RemoteException {
            return timerPlayingId;
        }

        @Override
        public void setAlarm(long delay) throws RemoteException {
            // Removing any pending run first collapses repeated calls into one arming after the
            // latest delay; armNextAlarm then runs on the main looper.
            alarmHandler.removeCallbacks(armAlarmRunnable);
            alarmHandler.postDelayed(armAlarmRunnable, delay);
        }

        @Override
        public void checkAlarm() throws RemoteException {
            // Re-arms with no delay.
            setAlarm(0);
        }

        @Override
        public void completeAlarm(int id) throws RemoteException {
            // Runs on the calling thread, unlike setAlarm, which posts to the handler.
            completeWakeAlarm(id);
        }

        @Override
        public void setAlarmEnable(boolean enable) throws RemoteException {
            // Re-arming at once drops or restores the SLEEP_ALARM_ID alarm in the next
            // armNextAlarm scan.
            sleepAlarmEnable = enable;
            setAlarm(0);
        }

        @Override
        public void setAlarmHeadPhoneMode(boolean headPhone, int id) throws RemoteException {
            // Held only in memory, keyed by alarm id; ringWakeAlarm prefers it over the stored
            // head-phone flag, and the map starts empty again whenever the service is recreated.
            alarmHeadPhoneModes.put(id, headPhone);
        }
    };

    /**
     * The sleep screen's own alarm (its fixed id); it rings only while setAlarmEnable allows it.
     */
    private static final int SLEEP_ALARM_ID = 1;
    /**
     * When false, armNextAlarm skips the alarm with id SLEEP_ALARM_ID even if Realm marks it
     * enabled.
     */
    private boolean sleepAlarmEnable = true;
    private final java.util.Map<Integer, Boolean> alarmHeadPhoneModes = new java.util.HashMap<>();
    /**
     * Main-looper handler for armAlarmRunnable; a single runnable instance lets setAlarm remove a
     * pending arming before posting a new one.
     */
    private final Handler alarmHandler = new Handler(Looper.getMainLooper());
    private final Runnable armAlarmRunnable = new Runnable() {
        @Override
        public void run() {
            armNextAlarm();
        }
    };

    /**
     * Arms the AlarmManager for the earliest enabled alarm still to come (the receiver opens the
     * ring screen and sends ACTION_FENROREN_ALARM_COMPLETE back here); with none, the pending one
     * is cancelled.
     */
    private void armNextAlarm() {
        // The scan keeps the smallest future time over all enabled alarms; on a tie the first
        // alarm found wins. nextId stays -1 when no alarm qualifies or every candidate time is
        // Long.MAX_VALUE.
        long now = System.currentTimeMillis();
        long nextTime = Long.MAX_VALUE;
        int nextId = -1;
        Realm realm = Realm.getDefaultInstance();
        for (AlarmRealm alarm : realm.where(AlarmRealm.class).equalTo("enable", true).findAll()) {
            if (alarm.getId() == SLEEP_ALARM_ID && !sleepAlarmEnable) {
                continue;
            }
            long time = nextAlarmTime(alarm, now);
            if (time < nextTime) {
                nextTime = time;
                nextId = alarm.getId();
            }
        }
        // The Realm is closed before arming; only the chosen id and time are carried forward.
        realm.close();
        if (alarmManagerAlarmTimeOut == null) {
            alarmManagerAlarmTimeOut = (AlarmManager) getSystemService(ALARM_SERVICE);
        }
        // Any earlier arming is cancelled before the new one, so at most one wake alarm from this
        // service is pending, and none remains when no alarm qualifies.
        if (alarmDelayPendingIntent != null) {
            alarmManagerAlarmTimeOut.cancel(alarmDelayPendingIntent);
            alarmDelayPendingIntent = null;
        }
        if (nextId == -1) {
            return;
        }
        // The extra carries the chosen alarm id. Request code 1 and this action keep it apart from
        // the timer timeout, which uses request code 0.
        Intent intent = new Intent(this, AlarmReceiver.class).setAction("ACTION_FENROREN_ALARM_COMPLETE").putExtra("id", nextId);
        alarmDelayPendingIntent = PendingIntent.getBroadcast(this, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // From API 23 setExactAndAllowWhileIdle lets the alarm fire while the device idles; older
        // versions use setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManagerAlarmTimeOut.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextTime, alarmDelayPendingIntent);
        } else {
            alarmManagerAlarmTimeOut.setExact(AlarmManager.RTC_WAKEUP, nextTime, alarmDelayPendingIntent);
        }
    }

    /**
     * The next time after now at the alarm's hour and minute: on one of its week days, or (no day
     * chosen) the next such time at all.
     */
    private static long nextAlarmTime(AlarmRealm alarm, long now) {
        // With no week day enabled the alarm is treated as one-off and any later day matches.
        boolean repeat = alarm.isDay1Enable() || alarm.isDay2Enable() || alarm.isDay3Enable() || alarm.isDay4Enable()
                || alarm.isDay5Enable() || alarm.isDay6Enable() || alarm.isDay7Enable();
        // The first candidate is today at the alarm's hour and minute with seconds and
        // milliseconds cleared.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, alarm.getAlarmHour());
        calendar.set(java.util.Calendar.MINUTE, alarm.getAlarmMinute());
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        // Eight candidates, today plus seven more days, cover both a time later today and the same
        // week day next week. Example: now Monday 08:00, alarm 07:30 enabled only for Monday:
        // today's 07:30 is past, Tuesday to Sunday are not enabled, and day 7 gives next Monday
        // 07:30. The same alarm with no days returns Tuesday 07:30.
        for (int day = 0; day <= 7; day++) {
            if (calendar.getTimeInMillis() > now && (!repeat || alarm.isDayEnable(calendar))) {
                return calendar.getTimeInMillis();
            }
            calendar.add(java.util.Calendar.DATE, 1);
        }
        // Reached only when no candidate's week day is enabled; armNextAlarm never selects this
        // value.
        return Long.MAX_VALUE;
    }

    /**
     * The alarm has rung and was dismissed: its music stops, a one-off alarm (no week day) is
     * switched off, and the next alarm is armed.
     */
    private void completeWakeAlarm(final int id) {
        // Alarm music stops first; stopAll resumes timer music if timerMusicMode is set.
        stopAll();
        Realm realm = Realm.getDefaultInstance();
        AlarmRealm alarm = realm.where(AlarmRealm.class).equalTo("id", id).findFirst();
        // An alarm with no week day enabled is switched off so it does not ring again; repeating
        // alarms stay enabled and re-arm for their next day. An unknown id skips straight to
        // re-arming.
        if (alarm != null && !(alarm.isDay1Enable() || alarm.isDay2Enable() || alarm.isDay3Enable() || alarm.isDay4Enable()
                || alarm.isDay5Enable() || alarm.isDay6Enable() || alarm.isDay7Enable())) {
            realm.beginTransaction();
            alarm.setEnable(false);
            realm.insertOrUpdate(alarm);
            realm.commitTransaction();
        }
        realm.close();
        // Re-arms directly here, not through the handler.
        armNextAlarm();
    }

    /**
     * Plays the ringing alarm's music, on the headphones if its head-phone mode is set.
     */
    private void ringWakeAlarm(int id) {
        Realm realm = Realm.getDefaultInstance();
        AlarmRealm alarm = realm.where(AlarmRealm.class).equalTo("id", id).findFirst();
        // Nothing plays when the alarm is missing or has no music.
        if (alarm != null && alarm.getMusicRealm() != null) {
            Boolean headPhone = alarmHeadPhoneModes.get(id);
            // Type 0 plays the alarm music by id on player1. If that same music is still playing
            // from an earlier request, type 0 toggles it off instead.
            playTestAlarmMusic(headPhone != null ? headPhone : alarm.isHeadPhoneEnable(), 0,
                    alarm.getMusicRealm().getId(), alarm.getVolume());
        }
        realm.close();
    }

    private void stopAll() {
        // Players are paused and then stopped, ending playback rather than only pausing; all three
        // must exist, which onCreate ensures.
        ExoPlayerUtils.pause(player1);
        ExoPlayerUtils.pause(player2);
        ExoPlayerUtils.pause(player3);
        player1.stop();
        player2.stop();
        player3.stop();
        // Clearing the last-request ids makes the next playTestAlarmMusic call start music even
        // for the same id.
        currentTestType = -1;
        currentTestId = -1;
        if(timerMusicMode) {
            ExoPlayerUtils.play(timerMusic);
        }
    }
    private void completeTimer() {
        // Order matters for the wake lock: timerConfigModel is cleared before checkWakeLock, whose
        // deferred check then releases the lock when no countdown runs.
        stopAll();//Stop Music Test
        pauseTimerMusic();//Stop Timer Music
        timerConfigModel = null;//Reset Timer Config
        // Cancels the ten-minute timeout armed by onFinish; this also clears timerMusicMode.
        cancelTimerTimeOut();//Finish Alarm TimeOut
        checkWakeLock();//Update Wake Lock
        sendBroadcast(new Intent().setAction("ACTION_FENROREN_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT"));//Resume Play Music
        // Records the nap from timerStartAt before it is reset, so a second completion saves
        // nothing.
        saveSleepData(timerStartAt);
        timerStartAt = 0;
    }

    /**
     * Wall-clock start of the current nap, or 0 when none is recorded; set wherever a countdown
     * starts from a config, a minute count or a nap type, and left unchanged by delayTimer and the
     * 104 snooze.
     */
    private long timerStartAt = 0;
    private void saveSleepData(final long timerStart) {
        // The finish time is taken before the deferred work, so the record ends at the call.
        // Example: a start 25 minutes ago gives 1,500,000 ms, above the 600,000 ms threshold, so a
        // record is inserted; 9 minutes gives 540,000 ms and nothing is stored.
        final long finishTime = System.currentTimeMillis();
        if(timerStart > 0) {
            if ((finishTime - timerStart)>(10*60*1000)){//大于10分钟才存记录
                Utils.delayLoad(0, new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        Member member = null;
                        try {
                            member = BaseApplicationLike.getInstance().getMember();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // No member, or a lookup that throws, means no record; otherwise the
                        // member id becomes the record's uid.
                        if(member == null) return;

                        int uid = member.getId();
                        sleepReportDao.insertLittleSleepRecordByObject(uid, timerStart, finishTime, new BaseDao.TransactionListener() {
                            @Override
                            public void onSuccess(Object data) {

                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }
                        });
                    }
                });
            }
        }
    }

    private void pauseTimerMusic() {

        // Building the player when needed keeps the call from touching a null player; pausing only
        // when it plays leaves an idle player untouched.
        if (timerMusic == null) {
            initPlayerTimer();
        }
        if (ExoPlayerUtils.isPlay(timerMusic)) {
            timerMusic.setPlayWhenReady(false);
        }
    }

    /**
     * Each call builds a new player and assigns the field; it starts at volume 0.85 with
     * playWhenReady false, so nothing sounds until playTimerMusic loads a file.
     */
    private void initPlayerTimer() {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        timerMusic = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        timerMusic.setVolume(0.85f);
        timerMusic.setPlayWhenReady(false);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private boolean timerPhoneMode = false;
    private int timerPlayingId = 0;

    @Override
    public void onCreate() {
        // The DAOs must exist before any binder call or start intent uses them; OttoBus
        // registration lets oppoMessageListener receive events until onDestroy unregisters it. The
        // three alarm players share playListener, whose callbacks all do nothing.
        super.onCreate();
        sleepReportDao = new SleepReportDao(this);
        alarmMusicDao = new AlarmMusicDao(this);
        sleepPrepareNoticeMusicDao = new SleepPrepareNoticeMusicDao(this);
        alarmTimerMusicDao = new AlarmTimerMusicDao(this);
        initPlayerTimer();
        OttoBus.getInstance().register(this);
        player1 = ExoPlayerUtils.initPlayer(this,1, playListener);
        player2 = ExoPlayerUtils.initPlayer(this,1, playListener);
        player3 = ExoPlayerUtils.initPlayer(this,1, playListener);
    }

    //Media Player Start
    private SimpleExoPlayer player1;
    private SimpleExoPlayer player2;
    private SimpleExoPlayer player3;
    private Player.Listener playListener = new Player.Listener() {
        public void onTimelineChanged(Timeline timeline, Object manifest) {

        }

        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        public void onPlayerError(ExoPlaybackException error) {

        }

        public void onPositionDiscontinuity() {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }
    };
    //Media Player End

    private AlarmManager alarmManagerAlarmTimeOut;
    /**
     * Pending broadcast for the armed wake alarm; armNextAlarm keeps it so it can cancel it before
     * arming another.
     */
    private PendingIntent alarmDelayPendingIntent;

    private void cancelTimerTimeOut() {
        try {
            // alarmManagerTimerTimeOut is null until startTimerTimeOut first runs; the empty catch
            // absorbs the resulting exception, so cancelling when no timeout was ever armed has no
            // effect.
            alarmManagerTimerTimeOut.cancel(alarmTimerDelayPendingIntent);
        } catch (Exception e) {
        }
        // Also clears timerMusicMode, so every caller, including setTimer and completeTimer, stops
        // timer music from being resumed later.
        timerMusicMode = false;
    }

    /**
     * Full length in ms of the current countdown, reported by getTimerDuration.
     */
    private long timerDuration = 0;
    /**
     * Remaining ms, reported by getTimerProgress.
     */
    private long timerProgress = 0;
    /**
     * Set by setTimer and each tick, cleared by onFinish and cancelTimer; isTimerRunning also
     * needs timerCountDown to exist.
     */
    private boolean isRunning = false;

    private boolean isTimerRunning() {
        return timerCountDown != null && isRunning;
    }

    /**
     * The single current countdown; setTimer cancels it before creating the next one.
     */
    private TimerCountDown timerCountDown;

    private void cancelTimer() {
        // Ends the countdown without ringing. Unlike completeTimer it does not cancel the timeout
        // alarm or send the restart broadcast, and it posts cancelNotification; a nap over ten
        // minutes is still recorded.
        if (timerCountDown != null) {
            timerCountDown.cancel();
        }
        timerMusicMode = false;//Reset Timer Music Mode
        pauseTimerMusic();//Stop Timer Music
        timerDuration = 0;//Reset Timer Duration
        timerProgress = 0;//Reset Timer Progress
        isRunning = false;//Reset Timer Status
        timerConfigModel = null;//Reset Timer Config
        OttoBus.getInstance().postAtMainThread("cancelNotification");//Cancel Alarm Notification

        checkWakeLock();//Update Wake Lock
        saveSleepData(timerStartAt);
        timerStartAt = 0;
    }

    private void setTimer(final long duration) {
        // Posted to the main looper so the countdown is always created and started there; the
        // duration fields change only when the post runs.
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        timerDuration = duration;
                        timerProgress = duration;
                        isRunning = true;
                        if (timerCountDown != null) {
                            timerCountDown.cancel();
                        }
                        timerCountDown = new TimerCountDown(duration, 1000);
                        timerCountDown.start();
                        // A new countdown clears any ten-minute timeout of an earlier ring, along
                        // with timerMusicMode.
                        cancelTimerTimeOut();//Cancel Alarm TimeOut
                    }
                });
    }

    /**
     * Countdown that mirrors its remaining time into timerProgress and the NapModel on each tick
     * and starts the ring on finish.
     */
    private class TimerCountDown extends CountDownTimer2 {
        public TimerCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Setting timerDuration here keeps it equal to the length passed in.
            timerDuration = millisInFuture;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isRunning = true;
            timerProgress = millisUntilFinished;
            // Only the NapModel fields change per tick; nothing is sent until a later
            // forceMessage.
            OppoWearMessager.getInstance(AlarmService.this).getNapModel().setSumTime(timerDuration);
            OppoWearMessager.getInstance(AlarmService.this).getNapModel().setCurrentTime(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // Finish sequence: ring service started, timer music stopped, saved ring music played
            // in deferred work, ten-minute timeout armed, running flag cleared, and status 102
            // with zero times sent.
            LittleSleepRingService.startRing(AlarmService.this);
            timerMusicMode = false;//Reset Timer Music Mode
            pauseTimerMusic();//Stop Timer Music

            Utils.delayLoad(0, new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    // With a saved timer music row, its own music plays as type 0 at its stored
                    // volume; without music in the row but with a collect entry or an AlarmHelper
                    // ring, the three-layer ring (type 1, the default branch) plays at volume 1.
                    // With no rows at all nothing plays and other music is not paused.
                    if (!alarmTimerMusicDao.queryAll().isEmpty()) {
                        musicModel = alarmTimerMusicDao.queryFirst();
                        //音源按照数据库保存的存储
                        if (musicModel.getMusicRealm() != null) {
                            playTestAlarmMusic(timerPhoneMode,0, musicModel.getMusicRealm().getId(), musicModel.getVolume());
                        } else if (musicModel.getCollect() != null || AlarmHelper.getAlarmRingMusic() != null) {
                            playTestAlarmMusic(timerPhoneMode,1, 0, 1f);
                        }
                        MusicController.pauseAllForMoment(AlarmService.this);
                    }
                    if (timerCountDown != null) {
                        timerCountDown.cancel();
                    }
                }
            });
            startTimerTimeOut();//Start Alarm TimeOut
            isRunning = false;//Set Timer Status

            NapModel napModel = OppoWearMessager.getInstance(AlarmService.this).getNapModel();
            napModel.setStatus(102);
            napModel.setCurrentTime(0);
            napModel.setSumTime(0);
            OppoWearMessager.getInstance(AlarmService.this).forceMessage("NAP_TASK", napModel.toBytes());
        }
    }

    private void checkWakeLock() {
        // The decision runs in deferred work and reads the state at that moment. Example: after
        // completeTimer the config is null and a finished countdown is not running, so the lock is
        // released; after setCountDownTimer the config is set, so a lock is held.
        Utils.delayLoad(0, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                if ((timerConfigModel == null && (timerCountDown == null || (!timerCountDown.isRunning())))) {
                    cancelWakeLock();
                } else {
                    // The old lock is released before a new one is made, so repeated calls keep at
                    // most one lock from this field held. The acquire has no timeout, so the lock
                    // stays until cancelWakeLock or the next check releases it.
                    if (wakeLock != null && wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                    powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "FenroRenTimerWakeLock");
                    wakeLock.acquire();
                    System.out.println("Alarm Wake Lock");
                }
            }
        });
    }

    private PendingIntent alarmTimerDelayPendingIntent;
    private AlarmManager alarmManagerTimerTimeOut;

    private void startTimerTimeOut(){
        // Arms a broadcast to AlarmReceiver 10 * 60 * 1000 = 600,000 ms after the ring starts,
        // carrying the start time; FLAG_UPDATE_CURRENT with the same action and request code 0
        // makes a later timeout replace an earlier one.
        Intent iA2 = new Intent(this, AlarmReceiver.class);
        iA2.setAction("ACTION_FENROREN_ALARM_TIMER_TIME_OUT");
        iA2.putExtra("AlarmTimerTimeOutTime", System.currentTimeMillis());
        int requestCode = 0;
        alarmTimerDelayPendingIntent = PendingIntent.getBroadcast(this, requestCode, iA2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManagerTimerTimeOut = (AlarmManager) getSystemService(ALARM_SERVICE);
        //TimeOut Is Set 10 Mins
        long timeOutAlarmTime = System.currentTimeMillis() + 10 * 60 * 1000;
        // The alarm call is chosen by API level: while-idle exact from 23, exact from 19, plain
        // set below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManagerTimerTimeOut.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeOutAlarmTime, alarmTimerDelayPendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManagerTimerTimeOut.setExact(AlarmManager.RTC_WAKEUP, timeOutAlarmTime, alarmTimerDelayPendingIntent);
        } else {
            alarmManagerTimerTimeOut.set(AlarmManager.RTC_WAKEUP, timeOutAlarmTime, alarmTimerDelayPendingIntent);
        }
    }

    private void cancelWakeLock() {
        // The lock object is kept; the next checkWakeLock that finds a timer active replaces it.
        System.out.println("Cancel Wake Lock");
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without an action, and actions with no matching case, do nothing;
        // START_NOT_STICKY means the system does not restart the service merely to deliver a null
        // intent after killing it.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            switch (intent.getAction()) {
                case ACTION_STOP_PLAY_MUSIC:
                case "ACTION_ALARM_PAUSE_MUSIC":
                    stopAll();
                    break;
                case "ACTION_FENROREN_ALARM_TIMER_TIME_OUT":
                    break;
                case "ACTION_CLOSE_ALARM_SHOW":
                    stopAll();
                    break;
                case ACTION_PLAY_MUSIC:
                    // Plays music chosen by the type and id extras, in headphone mode at volume
                    // 0.8.
                    playTestAlarmMusic(true, intent.getIntExtra("type", 0), intent.getIntExtra("id", 0), 0.8f);
                    break;
                case "ACTION_TIMER_UNLOCK":
                    completeTimer();
                    break;
                case "ACTION.TIMER.BG.MUSIC.PAUSE.ALL":
                    pauseTimerMusic();
                    break;
                case ACTION_STOP_ALL_PLAY_MUSIC:
                    stopAll();
                    pauseTimerMusic();
                    break;
                case "ACTION_FENROREN_ALARM_COMPLETE":
                    // Rings the wake alarm whose id the armed broadcast carried; a missing extra
                    // falls back to SLEEP_ALARM_ID.
                    ringWakeAlarm(intent.getIntExtra("id", SLEEP_ALARM_ID));
                    break;
            }
        }
        return START_NOT_STICKY;
    }

    private AlarmMusicDao alarmMusicDao;
    private SleepPrepareNoticeMusicDao sleepPrepareNoticeMusicDao;
    private AlarmTimerMusicDao alarmTimerMusicDao;

    private SleepReportDao sleepReportDao;//For insert alarm data.

    /**
     * Type and id of the last playTestAlarmMusic request, -1 after stopAll or pauseAll; together
     * with the player state they decide whether a repeated request starts or stops music.
     */
    private int currentTestType = -1;
    private int currentTestId = -1;

    /**
     * Types: 0 plays alarm music by id from alarmMusicDao on player1, 2 plays sleep-prepare notice
     * music from its own DAO on player1, and any other value plays the three-layer AlarmHelper
     * ring on all three players. Type 2 reaches case 2 directly even though default is written
     * before it.
     */
    private void playTestAlarmMusic(final boolean isHeadPhoneMode, final int type, final int id, final float volume) {
        Utils.delayLoad(0, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                switch (type) {
                    case 0:
                        // Starts when anything differs from the last request or player1 is idle,
                        // and only if the id exists. Example: two calls for id 5: the first plays;
                        // the second finds type 0, id 5 and player1 playing, so the else branch
                        // pauses it; a third starts it again because player1 is idle.
                        if ((currentTestType != type || currentTestId != id || !ExoPlayerUtils.isPlay(player1)) && alarmMusicDao.isIdExist(id)) {
                            ExoPlayerUtils.pause(player1);
                            ExoPlayerUtils.pause(player2);
                            ExoPlayerUtils.pause(player3);
                            AlarmMusicRealm alarmMusicRealm = alarmMusicDao.queryById(id);
                            // Headphone mode passes 3, otherwise 4; the read-raw flag and secret
                            // come from the stored music row.
                            ExoPlayerUtils.playFileOrAssets(AlarmService.this,player1, alarmMusicRealm.getRealPath(), true, true, alarmMusicRealm.isReadRaw(), isHeadPhoneMode?3:4, alarmMusicRealm.getMusic_secret());
                            // A failing count update is logged and does not stop playback.
                            try {
                                updatePlayCount(alarmMusicRealm.getId(), alarmMusicRealm.getFunc_type());
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Timer music pauses while alarm music plays, but its mode is kept so
                            // stopAll can resume it.
                            pauseTimerMusic();
                        } else if (currentTestId == id) {
                            ExoPlayerUtils.pause(player2);
                            ExoPlayerUtils.pause(player3);
                            if (ExoPlayerUtils.isPlay(player1)) {
                                ExoPlayerUtils.pause(player1);
                            }
                            if (timerMusicMode) {
                                ExoPlayerUtils.play(timerMusic);
                            }
                        }
                        break;
                    default:
                        // No toggle here: each call restarts the three layers when AlarmHelper has
                        // a ring, and does nothing when it returns null.
                        AlarmMusicBean alarmMusicBean = AlarmHelper.getAlarmRingMusic();
                        if (alarmMusicBean != null) {
                            pauseTimerMusic();
                            ExoPlayerUtils.pause(player1);
                            ExoPlayerUtils.pause(player2);
                            ExoPlayerUtils.pause(player3);
                            ExoPlayerUtils.playFileOrAssets(AlarmService.this,player1, alarmMusicBean.getPath1(), true, true, false, isHeadPhoneMode?3:4, alarmMusicBean.getSecret1());
                            ExoPlayerUtils.playFileOrAssets(AlarmService.this,player2, alarmMusicBean.getPath2(), true, true, false, isHeadPhoneMode?3:4, alarmMusicBean.getSecret2());
                            ExoPlayerUtils.playFileOrAssets(AlarmService.this,player3, alarmMusicBean.getPath3(), true, true, false, isHeadPhoneMode?3:4, alarmMusicBean.getSecret3());
                        }
                        break;
                    case 2:
                        if ((currentTestType != type || currentTestId != id || !ExoPlayerUtils.isPlay(player1)) && sleepPrepareNoticeMusicDao.isIdExist(id)) {
                            ExoPlayerUtils.pause(player1);
                            ExoPlayerUtils.pause(player2);
                            ExoPlayerUtils.pause(player3);
                            SleepPrepareNoticeMusicRealm noticeMusicRealm = sleepPrepareNoticeMusicDao.queryById(id);
                            ExoPlayerUtils.playFileOrAssets(AlarmService.this,player1, noticeMusicRealm.getRealPath(), true, true, noticeMusicRealm.isReadRaw(), isHeadPhoneMode?3:4, noticeMusicRealm.getMusic_secret());
                            try {
                                updatePlayCount(noticeMusicRealm.getId(), noticeMusicRealm.getFunc_type());
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            pauseTimerMusic();
                        } else if (currentTestId == id ) {
                            ExoPlayerUtils.pause(player2);
                            ExoPlayerUtils.pause(player3);
                            if(ExoPlayerUtils.isPlay(player1)) {
                                ExoPlayerUtils.pause(player1);
                            }
                            if(timerMusicMode) {
                                ExoPlayerUtils.play(timerMusic);
                            }
                        }
                        break;
                }
                // Volume and last-request ids are set after every branch, even when nothing
                // started.
                if(player1 != null) player1.setVolume(volume);
                if(player2 != null) player2.setVolume(volume);
                if(player3 != null) player3.setVolume(volume);
                currentTestType = type;
                currentTestId = id;
            }
        });

    }

    /**
     * Counts plays per music id and function type in an async Realm transaction: the first play
     * creates a row with count 1, later ones add 1 to the first matching row. The outer Realm
     * stays open until the success or error callback closes it; synchronized covers only the
     * scheduling, not the transaction.
     */
    private synchronized void updatePlayCount(final int id, final int func_type) throws Exception{
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int count = realm.where(PlayCountStatics.class).equalTo("music_id", id).equalTo("func_type", func_type).findAll().size();
                if (count == 0) {
                    PlayCountStatics alarmMusicHistoryRealm = realm.createObject(PlayCountStatics.class);
                    alarmMusicHistoryRealm.setFunc_type(func_type);
                    alarmMusicHistoryRealm.setMusic_id(id);
                    alarmMusicHistoryRealm.setMusic_count(1);
                } else {
                    PlayCountStatics alarmMusicHistoryRealm = realm.where(PlayCountStatics.class).equalTo("music_id", id).equalTo("func_type", func_type).findFirst();
                    alarmMusicHistoryRealm.setMusic_count(alarmMusicHistoryRealm.getMusic_count() + 1);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
            }
        });
    }

    /**
     * Like stopAll but only pauses, so the players keep their loaded media.
     */
    private void pauseAll() {
        ExoPlayerUtils.pause(player1);
        ExoPlayerUtils.pause(player2);
        ExoPlayerUtils.pause(player3);
        currentTestType = -1;
        currentTestId = -1;
        if(timerMusicMode) {
            ExoPlayerUtils.play(timerMusic);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown, releases the wake lock and all four players; unregistering from
        // OttoBus stops further events from reaching a destroyed service.
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
        if (timerCountDown != null) {
            timerCountDown.cancel();
        }
        cancelWakeLock();
        if (player1 != null) player1.release();
        if (player2 != null) player2.release();
        if (player3 != null) player3.release();
        if (timerMusic != null) timerMusic.release();
    }

    /**
     * Last timer music row read in onFinish.
     */
    private AlarmTimerMusicModel musicModel;
    /**
     * Config picked by id from alarmTimerConfig.json; null while no config-based countdown is set.
     * getTimerConfigId and checkWakeLock read it.
     */
    private AlarmTimerConfigModel timerConfigModel;

    /**
     * Otto subscriber for messager events; for both keys handled the key must be an Integer, since
     * the cast throws otherwise.
     */
    @Subscribe
    public void oppoMessageListener(OppoMessager oppoMessager) {
        if(oppoMessager.getValueName().equals("NAP_TASK")) {
            int value = (Integer) oppoMessager.getKey();
            switch (value) {
                case 101:
                    // Value 101 while the ring service runs: three close broadcasts, a toast, the
                    // ring stopped, the timer completed, and ACTION_CLOSE_ALARM_SHOW sent to this
                    // service, which runs stopAll once more. Without the ring service it cancels
                    // the countdown instead.
                    if (isLittleSleepRunning())
                    {
                        sendBroadcast(new Intent().setAction("ACTION_CLOSE_ALARM_MAIN_ACTIVITY"));//关闭闹钟启动则关闭APP
                        sendBroadcast(new Intent().setAction("ACTION_CLOSE_ALARM_SHOW"));//关闭小睡启动响铃
                        sendBroadcast(new Intent().setAction("ACTION_TIMER_FLING_UNLOCK"));//关闭闹钟启动响铃
                        Utils.showToast(this, R.string.str_alarm_has_finished_tips);
                        LittleSleepRingService.stopRing(this);
                        completeTimer();
                        stopAll();
                        getApplication().startService(new Intent(getApplication(), AlarmService.class)
                                .setAction("ACTION_CLOSE_ALARM_SHOW"));//Service Finish
                    }
                    else
                        cancelTimer();
                    break;

                // Value 104 snoozes for 5 * 60 * 1000 = 300,000 ms as delayTimer does for five
                // minutes, then reports status 103 with that time, as at a countdown start.
                case 104:
                    stopAll();//Stop Play Music
                    pauseTimerMusic();
                    AlarmService.this.setTimer(5 * 60 * 1000);//Set Timer
                    OttoBus.getInstance().postAtMainThread("showAlarmNotification");//Show Alarm Notification
                    checkWakeLock();//Update Wake Lock
                    sendBroadcast(new Intent().setAction("ACTION_FENROREN_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT"));

                    NapModel napModel = OppoWearMessager.getInstance(AlarmService.this).getNapModel();
                    napModel.setStatus(103);
                    napModel.setSumTime(5 * 60 * 1000);
                    napModel.setCurrentTime(5 * 60 * 1000);
                    OppoWearMessager.getInstance(AlarmService.this).forceMessage("NAP_TASK", napModel.toBytes());
                    break;

                case 105:
                    // Value 105 only echoes status 105 back; any other value is ignored.
                    NapModel napModel1 = OppoWearMessager.getInstance(AlarmService.this).getNapModel();
                    napModel1.setStatus(105);
                    OppoWearMessager.getInstance(AlarmService.this).forceMessage("NAP_TASK", napModel1.toBytes());
                    break;
            }
        } else if (oppoMessager.getValueName().equals("SELECT_NAP")) {
            int integer = (Integer) oppoMessager.getKey();
            // Positive keys are config ids, handled like setCountDownTimer but without sending a
            // NAP_TASK message.
            if (integer > 0) {
                String timerConfigJson = FileUtils.readFromAssets(AlarmService.this,"alarmTimerConfig.json");

                List<AlarmTimerConfigModel> timerConfigModels = JSON.parseArray(timerConfigJson, AlarmTimerConfigModel.class);
                if (ListUtils.isEmpty(timerConfigModels)) return;

                for (AlarmTimerConfigModel timerConfigModel : timerConfigModels) {
                    if (timerConfigModel.getId() == integer){
                        AlarmService.this.timerConfigModel = timerConfigModel;
                        setTimer(timerConfigModel.getTime() * 60000L);
                        timerStartAt = System.currentTimeMillis();
                        OttoBus.getInstance().postAtMainThread("showAlarmNotification");
                        break;
                    }
                }
                checkWakeLock();
            } else {
                // Zero or negative keys select the RestTalkNapType whose mNapType is key + 1, e.g.
                // key 0 gives nap type 1 and key -2 gives -1; its nap time in minutes becomes
                // milliseconds. timerConfigModel is not set here, so getTimerConfigId reports -2
                // while this countdown runs unless an older config remains.
                Realm realm = Realm.getDefaultInstance();
                RestTalkNapType restTalkNapType = realm.where(RestTalkNapType.class).equalTo("mNapType", (integer + 1)).findFirst();
                if (restTalkNapType != null) {
                    // copyFromRealm returns a detached copy whose values stay readable after
                    // realm.close().
                    RestTalkNapType restTalkNapType1 = realm.copyFromRealm(realm.where(RestTalkNapType.class).equalTo("mNapType", (integer + 1)).findFirst());
                    setTimer(restTalkNapType1.getNapTime() * 60000L);
                    timerStartAt = System.currentTimeMillis();
                    checkWakeLock();
                }
                realm.close();
            }
        }
    }

    /**
     * True while LittleSleepRingService, which onFinish starts, is running according to
     * ServiceUtils.
     */
    public boolean isLittleSleepRunning()
    {
        return ServiceUtils.isServiceRunning(LittleSleepRingService.class.getName(), BaseApplicationLike.getInstance().getApplication());
    }
}
