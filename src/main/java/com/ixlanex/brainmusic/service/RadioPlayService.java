/*
 * Plays a radio playlist in a bound service through one ExoPlayer, with a play mode that persists
 * and a sleep timer that steps through preset lengths. Clients fill the list through the binder
 * with clear and add calls, and start a track with a PLAY_RADIO start intent or with next and
 * previous. When a track ends, the listener picks what plays next by reading the current mode. Any
 * call that changes the play state should be followed by checkPauseRadio, so the countdown keeps
 * pace with the player.
 */
package com.ixlanex.brainmusic.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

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
import com.priteza.fenroren.library.service.AIDLSleepRadioMusic;
import com.priteza.fenroren.library.utils.CountDownTimer2;
import com.priteza.fenroren.library.utils.ExoPlayerUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RadioPlayService extends Service {

    public static final int RADIO_MODE_SINGLE_PLAY = 0;
    public static final int RADIO_MODE_SINGLE_LOOP = 1;
    public static final int RADIO_MODE_LIST_CYCLE = 2;
    public static final int RADIO_MODE_RANDOM = 3;

    public static final String PLAY_RADIO = "RadioPlayService.play.radio";

    private SimpleExoPlayer playerRadio;

    /**
     * The player gets this level once, when it is created in initRadioPlayer.
     */
    private float volume = 0.8F;

    /**
     * Binder handed to bound clients. Each method reads or changes the service fields declared
     * below it, and the fields are initialised before any client can bind.
     */
    AIDLSleepRadioMusic.Stub mBinder = new AIDLSleepRadioMusic.Stub() {
        @Override
        public boolean isRadioPlay() throws RemoteException {
            return ExoPlayerUtils.isPlay(playerRadio);
        }

        @Override
        public void radioPlayOrPause() throws RemoteException {
            // After toggling, the timer is brought into line with the new player state.
            if (ExoPlayerUtils.isPlay(playerRadio)) {
                ExoPlayerUtils.pause(playerRadio);
            } else {
                ExoPlayerUtils.play(playerRadio);
            }
            checkPauseRadio();
        }

        @Override
        public int getRadioPlayingId() throws RemoteException {
            return playingId;
        }

        @Override
        public long[] getRadioProgress() throws RemoteException {
            // The player is null only after onDestroy, so late callers get zeros and no exception.
            if (playerRadio == null) {
                return new long[]{0, 0, 0};
            }
            // The order is position, duration, buffered position, all from the player.
            return new long[]{playerRadio.getCurrentPosition(), playerRadio.getDuration(), playerRadio.getBufferedPosition()};
        }

        @Override
        public void nextRadioMusic() throws RemoteException {
            nextOrPrevious(true);
        }

        @Override
        public void previousRadioMusic() throws RemoteException {
            nextOrPrevious(false);
        }

        @Override
        public void clearRadioPlayList() throws RemoteException {
            // playingId is kept, so next and previous do nothing until a track from the new list
            // is played.
            playList.clear();
        }

        @Override
        public void addRadioPlayList(int id, String url) throws RemoteException {
            playList.add(new RadioPlayList(id, url));
        }

        @Override
        public void radioPause() throws RemoteException {
            ExoPlayerUtils.pause(playerRadio);
            checkPauseRadio();
        }

        @Override
        public void radioPlay() throws RemoteException {
            ExoPlayerUtils.play(playerRadio);
            checkPauseRadio();
        }

        @Override
        public void radioSeekTo(int progress) throws RemoteException {
            // The progress is in seconds and the player expects milliseconds, so 90 becomes 90000.
            if (playerRadio != null)
                playerRadio.seekTo(progress * 1000);
        }

        @Override
        public void setRadioTimer(int time) throws RemoteException {
            // Each call moves the timer to the next preset, the same way toggleRadioPlayMode moves
            // the mode.
            RadioPlayService.this.setRadioTimer();
        }

        @Override
        public long[] getRadioCurrentTime() throws RemoteException {
            // Gives the preset in minutes (-1 when off) and the milliseconds left, as last stored
            // by onTick.
            return new long[]{radioTimerSet, currentTimerTime};
        }

        @Override
        public void toggleRadioPlayMode() throws RemoteException {
            RadioPlayService.this.toggleRadioPlayMode();
        }

        @Override
        public int getCurrentRadioPlayMode() throws RemoteException {
            return currentRadioPlayMode;
        }
    };

    private int currentRadioPlayMode = RADIO_MODE_SINGLE_PLAY;
    private PlayerTimer radioPlayerTimer;
    /**
     * This is -1 when no timer is running, or else 30, 60 or 120 minutes.
     */
    private int radioTimerSet = -1;
    private int minuteUnit = 60 * 1000;
    private int secondUnit = 1000;
    /**
     * Set on each timer tick and reset to 0 when the timer finishes.
     */
    private long currentTimerTime = 0;
    private Random random = new Random();
    private List<RadioPlayList> playList = new ArrayList<>();
    /**
     * Id of the track last passed to playUrl. nextOrPrevious uses it to find the current list
     * index.
     */
    private int playingId = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Restores the mode that toggleRadioPlayMode saved under the same key.
        currentRadioPlayMode = BaseApplicationLike.getInstance().sp.getInt("radio.play.list.mode", RADIO_MODE_SINGLE_PLAY);
        initRadioPlayer();
    }

    @Override
    public void onDestroy() {
        if (radioPlayerTimer != null)
            radioPlayerTimer.cancel();
        if (playerRadio != null) {
            // Releasing frees the player's resources. Nulling it makes the null checks in the
            // binder take effect.
            playerRadio.release();
            playerRadio = null;
        }
        super.onDestroy();
    }

    private void toggleRadioPlayMode() {
        // Cycles single play, single loop, list cycle, random, then back to single play.
        switch (currentRadioPlayMode) {
            case RADIO_MODE_SINGLE_PLAY:
                currentRadioPlayMode = RADIO_MODE_SINGLE_LOOP;
                break;
            case RADIO_MODE_SINGLE_LOOP:
                currentRadioPlayMode = RADIO_MODE_LIST_CYCLE;
                break;
            case RADIO_MODE_LIST_CYCLE:
                currentRadioPlayMode = RADIO_MODE_RANDOM;
                break;
            case RADIO_MODE_RANDOM:
                currentRadioPlayMode = RADIO_MODE_SINGLE_PLAY;
                break;
        }
        // Saved with apply(), so it persists without blocking this thread.
        BaseApplicationLike.getInstance().sp.edit().putInt("radio.play.list.mode", currentRadioPlayMode).apply();
    }

    private void setRadioTimer() {
        // Any running countdown is stopped first, so only one timer is active at a time.
        if (radioPlayerTimer != null)
            radioPlayerTimer.cancel();
        // Each call moves to the next preset: off to 30, 30 to 60, 60 to 120, and 120 back to off.
        // Going back to off starts no new timer.
        switch (radioTimerSet) {
            case -1:
                radioTimerSet = 30;
                radioPlayerTimer = new PlayerTimer(30);
                radioPlayerTimer.start();
                break;
            case 30:
                radioTimerSet = 60;
                radioPlayerTimer = new PlayerTimer(60);
                radioPlayerTimer.start();
                break;
            case 60:
                radioTimerSet = 120;
                radioPlayerTimer = new PlayerTimer(120);
                radioPlayerTimer.start();
                break;
            case 120:
                radioTimerSet = -1;
                break;
        }
    }

    // keeps the sleep timer in step with the player: state 1 pauses with it, state 3 resumes with it
    private void checkPauseRadio() {
        if (radioPlayerTimer != null)
            switch (radioPlayerTimer.getCurrentState()) {
                case 1:
                    if (!ExoPlayerUtils.isPlay(playerRadio))
                        radioPlayerTimer.pause();
                    break;
                case 3:
                    if (ExoPlayerUtils.isPlay(playerRadio))
                        radioPlayerTimer.resume();
                    break;
            }
    }

    private void nextOrPrevious(boolean isNext) {
        // A list of one always restarts its only track.
        if (playList.size() == 1) {
            playPosition(0);
        }
        // The list is searched by id. If the playing id is missing, or the list is empty, nothing
        // plays.
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).getId() == playingId) {
                if (isNext) {
                    // Going forward from the last index wraps to 0. With three tracks, index 2
                    // goes to 0.
                    if (i == playList.size() - 1) {
                        playPosition(0);
                    } else {
                        playPosition(i + 1);
                    }
                } else {
                    // Going back from index 0 wraps to the last index.
                    if (i == 0) {
                        playPosition(playList.size() - 1);
                    } else
                        playPosition(i - 1);
                }
                break;
            }
        }
    }

    private void playPosition(int position) {
        // Passing true makes the chosen track start at once.
        playUrl(playList.get(position).getUrl(), playList.get(position).getId(), true);
    }

    private void initRadioPlayer() {
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(this);

        DefaultLoadControl loadControl = new DefaultLoadControl();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        // The default track selector, load control and renderers are combined into the single
        // player that all radio playback uses.
        playerRadio = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        playerRadio.setVolume(volume);
        playerRadio.addListener(new Player.Listener() {

            public void onTimelineChanged(Timeline timeline, Object manifest) {

            }

            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only the end of a track is handled. The other callbacks are left empty.
                if (playbackState == Player.STATE_ENDED) {
                    switch (currentRadioPlayMode) {
                        case RADIO_MODE_SINGLE_PLAY:
                            // Single play stops on the first frame, so a later play starts from
                            // the beginning.
                            playerRadio.setPlayWhenReady(false);
                            playerRadio.seekTo(0);
                            break;
                        case RADIO_MODE_SINGLE_LOOP:
                            playerRadio.seekTo(0);
                            playerRadio.setPlayWhenReady(true);
                            break;
                        case RADIO_MODE_LIST_CYCLE:
                            nextOrPrevious(true);
                            break;
                        case RADIO_MODE_RANDOM:
                            // With one track or none, random repeats the current track. Otherwise
                            // it picks any index, and that can be the same track again.
                            if (ListUtils.isEmpty(playList) || playList.size() <= 1) {
                                playerRadio.seekTo(0);
                                playerRadio.setPlayWhenReady(true);
                            } else {
                                playPosition(random.nextInt(playList.size()));
                            }
                            break;
                    }
                }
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
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents with no action are ignored, and the default return value is kept.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            switch (intent.getAction()) {
                case PLAY_RADIO:
                    // If the extras are missing, the id is 0 and playback is only prepared, not
                    // started.
                    int id = intent.getIntExtra("id", 0);
                    String url = intent.getStringExtra("url");
                    boolean isPlay = intent.getBooleanExtra("isPlay", false);
                    playUrl(url, id, isPlay);
                    // The call may have started or stopped playback, so the timer is synced
                    // afterwards.
                    checkPauseRadio();
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void playUrl(String url, int id, boolean isPlay) {
        // The id is stored before loading, so nextOrPrevious can find the new track even if
        // loading fails.
        playingId = id;
        ExoPlayerUtils.playUrl(this, playerRadio, url, isPlay);
    }

    private class PlayerTimer extends CountDownTimer2 {

        PlayerTimer(int minute) {
            // The length is in milliseconds, with ticks every second. For example, 30 minutes is
            // 1,800,000 ms.
            super(minute * minuteUnit, secondUnit);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            currentTimerTime = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            currentTimerTime = 0;
            // Resetting to -1 means the next setRadioTimer call starts again at 30 minutes.
            radioTimerSet = -1;
            ExoPlayerUtils.pause(playerRadio);
        }
    }

    /**
     * Pairs a track id with its stream URL. The id is what nextOrPrevious matches against
     * playingId.
     */
    private class RadioPlayList {
        private int id;
        private String url;

        public RadioPlayList(int id, String url) {
            this.id = id;
            this.url = url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
