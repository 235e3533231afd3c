/*
 * Runs a started background service that plays one audio file at a time and is driven by messages:
 * string commands toggle playback and set the loop mode, while event objects choose a track, seek,
 * change volume or start a sleep countdown. A TimerTask samples position and duration every second
 * into a shared HumanProgress while a track is playing. The player listener applies the loop mode
 * when a track ends, which may step through the Realm list ordered by index. Audio-focus changes
 * and headset broadcasts pause or duck playback. Every play and pause path ends in checkPause so
 * the countdown follows playback.
 */
package com.ixlanex.brainmusic.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.g;
import com.ixlanex.brainmusic.base.h;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.HumanProgress;
import com.ixlanex.brainmusic.model.j;
import com.ixlanex.brainmusic.model.k;
import com.ixlanex.brainmusic.model.l;
import com.ixlanex.brainmusic.model.m;
import com.ixlanex.brainmusic.model.n;
import com.ixlanex.brainmusic.model.o;
import com.ixlanex.brainmusic.model.p;
import com.ixlanex.brainmusic.model.q;
import com.ixlanex.brainmusic.utils.e;
import com.ixlanex.brainmusic.utils.i;
import com.squareup.otto.Subscribe;

import io.realm.t;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HumanVoiceService extends Service {
    /**
     * Assigned to the running service in onCreate.
     */
    public static HumanVoiceService instance = null;

    private SimpleExoPlayer player;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //注册广播
        h.getInstance().register(this);
        // The player is built before the bus, focus and headset hooks are set up, so their
        // callbacks find it already created.
        initPlayer1();
        initBus();
        initNoisyReceiver();
        initAudioManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册广播
        h.getInstance().unregister(this);
        // The listener only exists once initAudioManager has run, so this check covers a destroy
        // before that point.
        if (afChangeListener != null) {
            am.abandonAudioFocus(afChangeListener);
        }
    }


    /**
     * 字符串通知方式
     *
     * @param str
     */
    @Subscribe
    public void subString(String str) {
        // Any string not matched here is ignored; the three loop values are read later in
        // onPlayerStateChanged.
        switch (str) {
            case "HumanPlayOrPause":
                if (isPlay()) {
                    pause();
                } else {
                    play();
                }
                break;
            case "HumanPause":
                pause();
                break;
            case "HumanPlay":
                play();
                break;
            case "HumanLoopSingle":
                loopState = "HumanLoopSingle";
                break;
            case "HumanLoopList":
                loopState = "HumanLoopList";
                break;
            case "HumanLoopDisable":
                loopState = "HumanLoopDisable";
                break;
        }
    }

    /**
     * 进度条拖动消息接收
     *
     * @param event
     */
    @Subscribe
    public void subscribeSeek(n event) {
        // This is the duration last sampled by the progress timer, which stays -1 until a track
        // has played, so seeks are dropped until then; with duration 180000, a seek to 200000 is
        // ignored.
        long duration = this.duration;
        long seekTime = event.getSeekTo();
        if (player != null) {
            if (duration >= seekTime) {
                player.seekTo(event.getSeekTo());
            }
        }
    }

    /**
     * Remembered on focus loss so a later AUDIOFOCUS_GAIN knows whether to resume playback or
     * restore volume.
     */
    private float lastFocusVolume;
    int lastAudioFoucs;
    boolean lastFocusIsPlay;
    private AudioManager am;
    private AudioManager.OnAudioFocusChangeListener afChangeListener;

    public void initAudioManager() {
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            public void onAudioFocusChange(int focusChange) {
                // Full and transient loss are handled the same way: remember whether audio was
                // playing, then pause.
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    lastFocusIsPlay = isPlay();
                    pause();
                    lastAudioFoucs = focusChange;
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    lastFocusIsPlay = isPlay();
                    pause();
                    lastAudioFoucs = focusChange;
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                    //与其他音频混音，调小自己音量
                    lastFocusVolume = getVolume();
                    // Ducking keeps playing at 10% volume instead of pausing.
                    setVolume(0.1f);
                    lastAudioFoucs = focusChange;
                } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    // Playback resumes only if it was running when focus was lost; after ducking,
                    // only the saved volume is restored.
                    if (lastAudioFoucs == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || lastAudioFoucs == AudioManager.AUDIOFOCUS_LOSS) {
                        if (lastFocusIsPlay) {
                            play();
                        }
                    } else if (lastAudioFoucs == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                        setVolume(lastFocusVolume);
                    }
                }
            }
        };

// Request audio focus for playback
        int result = am.requestAudioFocus(afChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
        }
    }

    private float volume = 1f;

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        // The value is stored even while player is null, so initPlayer1 picks it up and getVolume
        // reports it without asking the player.
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * 检测耳机插拔状态
     */
    private void initNoisyReceiver() {
        // Both plug and unplug broadcasts pause playback; because this broadcast is sticky,
        // registering usually delivers the last one at once.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                pause();
            }
        }, intentFilter);
    }


    /**
     * 参数初始化
     */
    private long currentPosition = -1;
    private long duration = -1;
    /**
     * Set by playModel; the progress timer reports nothing while it is null.
     */
    private l currentModel;
    private HumanProgress progress;
    /**
     * Starts as no looping: a finished track rewinds and pauses.
     */
    private String loopState = "HumanLoopDisable";
    ExoPlayer.Listener listener = new ExoPlayer.Listener() {
        public void onTimelineChanged(Timeline timeline, Object manifest) {

        }

        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            System.out.println("playbackState:" + playbackState);
            // With single looping, rewinding is enough because the player is still set to play;
            // list looping hands off to nextMusic.
            if (playbackState == ExoPlayer.STATE_ENDED) {
                switch (loopState) {
                    case "HumanLoopSingle":
                        player.seekTo(0);
                        break;
                    case "HumanLoopList":
                        nextMusic();
                        break;
                    default:
                        player.seekTo(0);
                        pause();
                        break;
                }
            }
        }

        public void onPlayerError(ExoPlaybackException error) {

        }

        public void onPositionDiscontinuity() {

        }
    };

    /**
     * 实例化Player1
     */
    private void initPlayer1() {
        progress = new HumanProgress();
        // Built once per service; the listener below drives the loop handling.
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector(this)).setLoadControl(new DefaultLoadControl()).build();
        player.setVolume(volume);
        player.addListener(listener);
        initProgress();
    }

    /**
     * 初始化进度条
     */
    private void initProgress() {
        // This replaces the Timer created by the field initializer. The task runs on the timer's
        // own thread every 1000 ms from the start and reuses the same HumanProgress object on each
        // tick.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (e.isPlay(player) && currentModel != null) {
                    currentPosition = player.getCurrentPosition();
                    duration = player.getDuration();
                    progress.setPlayerCurrentPosition(currentPosition);
                    progress.setPlayerDuration(duration);
                    progress.setFilePath(currentModel.getPath());
                    h.getInstance().postAtMainThread(progress);
                }
            }
        }, 0, 1000);
    }


    /**
     * 返回当前是否播放
     *
     * @return
     */
    public boolean isPlay() {
        return e.isPlay(player);
    }


    /**
     * 暂停
     */
    public void pause() {
        // The play-state event is posted before the player changes; checkPause then brings the
        // countdown in line with the new state.
        h.getInstance().post(new j(false));
        e.pause(player);
        checkPause();
    }

    /**
     * 播放
     */
    public void play() {
        h.getInstance().post(new j(true));
        e.play(player);
        checkPause();
    }


    /**
     * 事件接收初始化
     */
    private void initBus() {
        // A separate message channel. Only "stopHumanService" is acted on: it releases the player,
        // clears the field and stops the service.
        com.ixlanex.brainmusic.base.j.getDefault().toObserverable(String.class)
                .subscribe(s -> {
                    if ("stopHumanService".equals(s)) {
                        releasePlayer(player);
                        player = null;
                        stopSelf();
                    }
                });
    }

    private void releasePlayer(SimpleExoPlayer... players) {
        for (SimpleExoPlayer player : players) {
            if (player != null) {
                try {
                    // Errors thrown by release are swallowed, so a failing player does not stop
                    // shutdown.
                    player.release();
                } catch (Exception e) {

                }
            }
        }
    }


    private Timer mTimer = new Timer();
    private PlayerTimer playerTimer;

    /**
     * 设置定时器
     *
     * @param time
     */
    private void setTimer(int time) {
        // Any running countdown is cancelled first, so only one PlayerTimer is active at a time.
        cancelTimer();
        nowSetTimer = time;
        playerTimer = new PlayerTimer(nowSetTimer);
        playerTimer.start();
    }

    int nowSetTimer = 0;

    private int minuteUnit = 60 * 1000;
    private int secondUnit = 1000;

    /**
     * 接收定时器状态
     *
     * @param event
     */
    @Subscribe
    public void subscribeTimer(o event) {
        // A negative minute value cancels the countdown; zero or more starts a new one.
        if (event != null) {
            if (event.getMinute() < 0) {
                cancelTimer();
            } else {
                setTimer(event.getMinute());
            }
        }
    }


    /**
     * 取消倒计时
     */
    private void cancelTimer() {
        if (playerTimer != null) {
            playerTimer.cancel();
        }
    }

    public int getNowSetTimer() {
        return nowSetTimer;
    }


    /**
     * 定时器倒计时实现
     */
    private class PlayerTimer extends com.ixlanex.brainmusic.utils.d {

        PlayerTimer(int minute) {
            // Passes the total length in ms and a 1000 ms step; for 30 minutes that is 1,800,000
            // and 1000.
            super(minuteUnit * minute, secondUnit);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds up to whole minutes: 61,000 ms left gives 2, and 60,000 ms gives 1.
            int minuteLast = (int) Math.ceil((float) millisUntilFinished / minuteUnit);
            h.getInstance().post(new k(minuteLast, millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // -1 marks the countdown as finished before playback is paused and the stored setting
            // is cleared.
            h.getInstance().post(new k(-1));
            pause();
            nowSetTimer = 0;
        }
    }


    /**
     * 选择音乐播放
     *
     * @param data
     */
    @Subscribe
    public void playModel(l data) {
        currentModel = data;
        // The id is saved under LAST_HUMAN_PLAY_ID before playback starts.
        BaseApplicationLike.getInstance().sp.edit().putInt("LAST_HUMAN_PLAY_ID", data.getId()).apply();
        h.getInstance().post(new j(data.isPlay()));
        e.playFile(this, player, data.getPath(), data.isPlay());
        checkPause();
        try {
            // A failure while sending the play count is only printed, so track selection still
            // completes.
            updatePlayCount(data.getId(), data.getFunc_type());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 接收音量变换消息
     *
     * @param event
     */
    @Subscribe
    public void initPlayControlBus(p event) {
        setVolume(event.getVolume());
    }


    /**
     * 当前播放状态
     *
     * @return
     */
    public m getHumanPlayingId() {
        // Returns null when no track has been chosen yet.
        return currentModel == null ? null : new m(currentModel.getId(), isPlay());
    }


    /**
     * Loads every list item sorted by index and keeps only those whose isExist is true. With zero
     * or one such item, the current track is just rewound. Otherwise it plays the item after the
     * current id and wraps to the first: for ids [3, 5, 8] with 8 playing, i + 1 = 3 reaches the
     * size, so 3 plays. If the current id is not in the list, nothing changes.
     */
    private void nextMusic() {
        io.realm.j realm = io.realm.j.getDefaultInstance();
        t<HumanListModel> humanList = realm.where(HumanListModel.class).findAllSorted("index");
        if (!i.isEmpty(humanList)) {
            io.realm.o<HumanListModel> existList = new io.realm.o<>();
            for (HumanListModel item : humanList) {
                if (item.isExist()) {
                    existList.add(item);
                }
            }
            if (existList.isEmpty() || existList.size() == 1) {
                player.seekTo(0);
                return;
            }
            for (int i = 0; i < existList.size(); i++) {
                if (existList.get(i).getId() == currentModel.getId()) {
                    if (i + 1 >= existList.size()) {
                        // The list item is posted as well as played, so other listeners learn
                        // which entry became current.
                        h.getInstance().post(existList.get(0));
                        playModel(new l(existList.get(0).getId(), existList.get(0).getRealPath(), existList.get(0).getFunc_type(), existList.get(0).getMusicdesc()));
                        return;
                    } else {
                        h.getInstance().post(existList.get(i + 1));
                        playModel(new l(existList.get(i + 1).getId(), existList.get(i + 1).getRealPath(), existList.get(i + 1).getFunc_type(), existList.get(i + 1).getMusicdesc()));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Sends musicId and func_type as form fields, with header ver=1, to the release server's
     * play-count path; the response is ignored.
     */
    private synchronized void updatePlayCount(int musicId, int musicType) throws Exception {
        String updatePlayCountUrl = com.ixlanex.brainmusic.a.a_2.getReleaseServer() + "migrate/stress/updateMusicPlayCount";
        Map<String, String> map = new HashMap<>();
        Map<String, String> head = new HashMap<>();
        map.put("musicId", String.valueOf(musicId));
        map.put("func_type", String.valueOf(musicType));
        head.put("ver", "1");
        com.ixlanex.brainmusic.utils.g.postFormDataAndSig(this, updatePlayCountUrl, map, head, new g<q>(this) {
            @Override
            public void onNext(q updatePlayCountBean) {
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 修复倒计时
     */
    private void checkPause() {
        if (playerTimer != null) {
            // Per the comments, state 1 is counting and state 3 is paused. The countdown pauses
            // when playback has stopped and resumes when it plays again; other states are left
            // alone.
            switch (playerTimer.getCurrentState()) {
                // 计时中
                case 1:
                    if (!isPlay()) {
                        playerTimer.pause();
                    }
                    break;
                // 已暂停
                case 3:
                    if (isPlay()) {
                        playerTimer.resume();
                    }
                    break;
            }
        }
    }
}
