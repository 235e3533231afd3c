/*
 * Plays up to three looping audio tracks for the sleep alarm, driven by action strings sent to
 * onStartCommand. The monitor-play action resets a fade counter and posts runnableVolume. Every 50
 * ms that runnable scales each player's volume by totalVolume, the track volume and the elapsed
 * fraction, and it starts vibration once the fade ends. playMusic replaces the players track by
 * track from an AlarmMusicBean. stopAndRelease cancels vibration, releases all three players and
 * stops the service. The players, volumes and timing fields are shared between onStartCommand and
 * the runnable, both on the thread that built the Handler.
 */
package com.ixlanex.brainmusic.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.fenroren.sleepmonitor.SleepMonitor;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.priteza.fenroren.library.utils.ExoPlayerUtils;
import com.ixlanex.brainmusic.model.sleep.alarm.AlarmMusicBean;
import com.ixlanex.brainmusic.sleep.AlarmHelper;

/**
 * 睡眠监听播放闹钟音乐
 */
public class AlarmMusicService extends Service {

    /**
     * Alarm volume from AlarmHelper, multiplied into every track during the fade; only the
     * monitor-play action sets it.
     */
    private float totalVolume;//总体音量
    /**
     * Per-track volumes are copied from the bean in playMusic, so the fade does not read the bean
     * again.
     */
    private float volume1;//音轨1音量
    private float volume2;//音轨2音量
    private float volume3;//音轨3音量
    /**
     * Each player is null until playMusic creates it and becomes null again in its release method,
     * which is why each fade update is wrapped in a try block.
     */
    private SimpleExoPlayer player1, player2,player3;//三个音轨的播放器
    private Vibrator vibrator;//设备震动对象
    private Handler handler = new Handler();

    /**
     * Fade length in ms; the monitor-play action overwrites it with the no-pain wake minutes times
     * 60000.
     */
    private long targetTime = 1 * 60 * 1000;//音量渐变总时长，默认1分钟
    /**
     * Fade time elapsed in ms, advanced by 50 per tick and reset to 0 before each alarm.
     */
    private long currentTime;//当前时间

    /***
     * 判断振动与否，启动振动
     */
    public void doVibrator() {
        if (AlarmHelper.isAlarmVibration()) {
            if (vibrator != null) {
                //等待与振动时长交替，从下标0开始循环重复
               long[] pattern = { 100,  2000, 1000, 1000, 3000  };
                // One cycle lasts 100+2000+1000+1000+3000 = 7100 ms and keeps looping until
                // stopAndRelease calls cancel().
                vibrator.vibrate(pattern, 0);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
    }

    /***
     * 音量渐变至正常
     */
    private Runnable runnableVolume = new Runnable() {
        @Override
        public void run() {
            // Percent is taken before currentTime advances, so the first tick sets volume 0. With
            // a 1-minute target, the tick at currentTime 30000 gives percent 0.5, so player1 gets
            // totalVolume * volume1 * 0.5.
            if (currentTime < targetTime) {
                float percent = (float) currentTime / (float) targetTime;
                currentTime = currentTime + 50;

                Log.e("FenroRenAlarm", "volume percent:" + percent);

                // Each track is updated in its own try block, so an absent player does not stop
                // the other tracks from being updated.
                try {
                    player1.setVolume((totalVolume) * volume1 * percent);
                } catch (Exception e) {

                }

                try {
                    player2.setVolume((totalVolume) * volume2 * percent);
                } catch (Exception e) {

                }
                try {
                    player3.setVolume((totalVolume) * volume3 * percent);
                } catch (Exception e) {

                }

                // Re-posts itself every 50 ms until targetTime is reached; stopMySelf removes the
                // pending tick if the alarm is stopped early.
                handler.postDelayed(runnableVolume, 50);
            } else {
                // 时间到达设定数值，启动震动
                doVibrator();
            }
        }
    };


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Null or action-less intents only get the default return value.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return super.onStartCommand(intent, flags, startId);
        }
        switch (intent.getAction()) {
            case "com.fenroren.sleep.prepare.action.play"://播放开始睡眠设置的音频
                // No fade is posted here, so the tracks keep the bean volumes that playMusic sets
                // and totalVolume is not applied.
                playMusic(AlarmHelper.getSleepPrepareRingMusic());
                break;
            case "com.fenroren.monitor.action.play"://播放闹钟设置的音频
                // Converts minutes to ms as a long; for example, 3 minutes gives 180000. Resetting
                // currentTime restarts the ramp from silence.
                targetTime = AlarmHelper.getNoPainWakeTime() * 60 * 1000L;//无痛渐起时间
                currentTime = 0;
                totalVolume = AlarmHelper.getAlarmMusicVolume();//获取设置的参数数值
                // playMusic sets the bean volumes first; the first ramp tick then drops every
                // track to 0 before fading up.
                playMusic(AlarmHelper.getAlarmRingMusic());
                // With a wake time of 0 no ramp runs, so doVibrator is never called for this
                // alarm.
                if (targetTime > 0) {
                    // Removing any pending tick first keeps only one ramp loop running if this
                    // action arrives twice.
                    handler.removeCallbacks(runnableVolume);
                    handler.post(runnableVolume);
                }
                break;
            case "com.fenroren.action.alarmservice.test.music"://播放测试的音频
                // A test intent without the extra stops the preview by releasing all three
                // players, but the service keeps running.
                if (intent.getSerializableExtra("SLEEP_ALARM_RING_MUSIC_TRY") != null) {
                    playMusic((AlarmMusicBean) intent.getSerializableExtra("SLEEP_ALARM_RING_MUSIC_TRY"));
                } else {
                    release1();
                    release2();
                    release3();
                }
                break;
            case "com.fenroren.action.alarmservice.stop"://停止播放
                stopAndRelease();
                break;
            default:
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /***
     * 停止播放并且释放播放器资源
     */
    private void stopAndRelease() {
        if (vibrator != null) {
            // Stops the looping pattern started by doVibrator, which repeats until cancelled.
            vibrator.cancel();
        }
        release1();
        release2();
        release3();
        stopMySelf();
    }

    /***
     * 停止音量渐变并结束服务
     */
    private void stopMySelf() {
        // Removing the ramp callbacks before stopSelf keeps the handler from calling into the
        // players after the service ends.
        handler.removeCallbacks(runnableVolume);
        stopSelf();
    }

    /***
     * 释放播放器资源
     */
    private void release1() {
        if (player1 != null) {
            // The player is paused before release, then the field is nulled so later release and
            // fade calls see the track as absent.
            ExoPlayerUtils.pause(player1);
            player1.release();
            player1 = null;
        }
    }

    private void release2() {
        if (player2 != null) {
            ExoPlayerUtils.pause(player2);
            player2.release();
            player2 = null;
        }
    }

    private void release3() {
        if (player3 != null) {
            ExoPlayerUtils.pause(player3);
            player3.release();
            player3 = null;
        }
    }

    private void playMusic(AlarmMusicBean bean) {
        if (SleepMonitor.getInstance().isRuning()) {
            SleepMonitor.getInstance().isPlay();
        }

        // A track with an empty path releases any player left from an earlier call, so each call
        // fully replaces the previous set of tracks.
        if (!TextUtils.isEmpty(bean.getPath1())) {
            release1();

            volume1 = bean.getVolume1();//获取设置闹钟音乐音量

            // The player is created at volume 0. It uses STREAM_ALARM only when the alarm-stream
            // setting is on, otherwise STREAM_MUSIC.
            player1 = ExoPlayerUtils.initPlayer(this, 0f, playListener);//初始化播放器0音量
            ExoPlayerUtils.playFileOrAssets(this, player1, bean.getPath1(), true, true, bean.isReadRaw1(), !AlarmHelper.isStreamAlarmMode()?AudioManager.STREAM_MUSIC:AudioManager.STREAM_ALARM, bean.getSecret1());
            player1.setVolume(bean.getVolume1());//播放获音量设置
        } else {
            release1();
        }

        if (!TextUtils.isEmpty(bean.getPath2())) {
            release2();

            volume2 = bean.getVolume2();//音量

            player2 = ExoPlayerUtils.initPlayer(this, 0f, playListener);
            // Tracks 2 and 3 get a player even when their play flag is false, but nothing is
            // loaded into it.
            if (bean.isPlay2()) {
                ExoPlayerUtils.playFileOrAssets(this, player2, bean.getPath2(), true, true, bean.isReadRaw2(), !AlarmHelper.isStreamAlarmMode()?AudioManager.STREAM_MUSIC:AudioManager.STREAM_ALARM, bean.getSecret2());
                player2.setVolume(bean.getVolume2());
            }
        } else {
            release2();
        }
        if (!TextUtils.isEmpty(bean.getPath3())) {
            volume3 = bean.getVolume3();//音量

            release3();

            player3 = ExoPlayerUtils.initPlayer(this, 0f, playListener);
            if (bean.isPlay3()) {
                ExoPlayerUtils.playFileOrAssets(this, player3, bean.getPath3(), true, true, bean.isReadRaw3(), !AlarmHelper.isStreamAlarmMode()?AudioManager.STREAM_MUSIC:AudioManager.STREAM_ALARM, bean.getSecret3());
                player3.setVolume(bean.getVolume3());
            }
        } else {
            release3();
        }
    }

    /***
     * 播放监听器（空实现）
     */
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

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns null, so this service is driven only by action intents.
        return null;
    }
}
