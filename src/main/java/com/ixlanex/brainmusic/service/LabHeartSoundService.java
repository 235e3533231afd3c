/*
 * Plays a looping heartbeat sample whose speed follows heart-rate values, controlled mainly
 * through an AIDL binder. startHeartSound picks an asset by sex, and setHbr maps beats per minute
 * to playback speed. setPlayHeartMessage loads a JSON list of rates, which a main-looper runnable
 * cycles through once per second, and a 30-minute timer later pauses playback. Binder calls and
 * handler callbacks share the player, speed list, position and timer. onDestroy clears pending
 * callbacks, the timer and the player.
 */
package com.ixlanex.brainmusic.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.priteza.fenroren.library.service.AIDL_MUSIC_LAB;
import com.priteza.fenroren.library.utils.CountDownTimer2;
import com.priteza.fenroren.library.utils.ExoPlayerUtils;
import com.priteza.fenroren.library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class LabHeartSoundService extends Service {
    public LabHeartSoundService() {
    }


    private SimpleExoPlayer player;
    /**
     * Starts at 0, so a first startHeartSound(0) takes the resume branch and sets playWhenReady on
     * a player with no sample loaded.
     */
    private int currentSex = 0;
    private int currentHeartId;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private AIDL_MUSIC_LAB.Stub mBinder = new AIDL_MUSIC_LAB.Stub() {
        @Override
        public void startHeartSound(int sex) throws RemoteException {
            if (sex != currentSex) {
                currentSex = sex;
                playHeartSound(sex);
            } else {
                if (player == null) {
                    initPlayer();
                }
                if (!ExoPlayerUtils.isPlay(player)) {
                    player.setPlayWhenReady(true);
                }
            }
        }

        @Override
        public void pause() throws RemoteException {
            if (player == null) {
                initPlayer();
            }
            if (ExoPlayerUtils.isPlay(player)) {
                player.setPlayWhenReady(false);
            }
        }

        @Override
        public void setHbr(int hbr) throws RemoteException {
            setSpeedByHbr(hbr);
        }

        @Override
        public void setStep(int step) throws RemoteException {
            if (player != null) {
                // Step 1 plays at full volume; any other step halves it.
                player.setVolume(step == 1 ? 1 : 0.5f);
            }
        }

        @Override
        public boolean isPlay() throws RemoteException {
            if (player == null) {
                initPlayer();
                return false;
            }
            // Reports playWhenReady, so a player paused by the timer reads false.
            return player.getPlayWhenReady();
        }

        @Override
        public int getCurrentHeartId() throws RemoteException {
            return currentHeartId;
        }

        @Override
        public void setPlayHeartMessage(int heartId, String json, int sex) throws RemoteException {
            currentSex = sex;
            // json must be a JSON integer array such as [60,72,90]. currentSex is updated even
            // when an empty list returns early.
            final List<Integer> speedList = JSON.parseArray(json, Integer.class);
            if (ListUtils.isEmpty(speedList)) {
                return;
            }
            // Binder calls arrive on binder threads, so the sound and timer are set up on the
            // main-looper handler; each new message cancels the previous timer.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setPlayHeartSound(heartId, speedList, sex);
                    if (playerTimer != null) {
                        playerTimer.cancel();
                    }
                    // 30 means minutes, since PlayerTimer multiplies by 60000; playback pauses
                    // 1,800,000 ms after the latest message.
                    playerTimer = new PlayerTimer(30);
                    playerTimer.start();
                }
            });
        }
    };
    private int minuteUnit = 60 * 1000;
    private int secondUnit = 1000;
    private void playHeartSound(int sex){
        if (player == null) {
            initPlayer();
        }
        // Sex 1 selects heart_sound2.mp3 and any other value selects the female asset; either one
        // loops.
        ExoPlayerUtils.playAssetsLoop(this,player,sex==1?"heart_sound2.mp3":"heart_sound_female.mp3",true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initPlayer();
    }

    @Override
    public void onDestroy() {
        // Removes both the rate runnable and any queued setup post before the player is released.
        handler.removeCallbacksAndMessages(null);
        if (playerTimer != null) {
            playerTimer.cancel();
            playerTimer = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent==null || TextUtils.isEmpty(intent.getAction())){
            return super.onStartCommand(intent, flags, startId);
        }
        switch (intent.getAction()){
            case "closeService":
                // stopSelf does not destroy the service while clients are still bound.
                ExoPlayerUtils.pause(player);
                stopSelf();
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 根据心率设置播放速率
     */
    private void setSpeedByHbr(int hbr) {
        // Speed is rate over 60 with pitch 1; for example, 90 gives 1.5 and 45 gives 0.75. player
        // must be non-null.
        player.setPlaybackParameters(new PlaybackParameters(hbr / 60f, 1f));
    }

    private void initPlayer() {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        // Replaces the field outright; apart from onCreate, every caller first checks that player
        // is null.
        player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this)).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        player.setVolume(1f);
        player.setPlayWhenReady(false);
    }

    private int currentPosition = 0;
    private List<Integer> speedList = new ArrayList<>();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (ListUtils.isEmpty(speedList)) {
                return;
            }
            // Wraps to the start after the last value; for [60,90] the speeds go 1.0, 1.5, 1.0,
            // one per second.
            if (currentPosition == speedList.size()) {
                currentPosition = 0;
            }
            setSpeedByHbr(speedList.get(currentPosition));
            currentPosition++;
            // Re-posts itself each second until setPlayHeartSound or onDestroy removes it.
            handler.postDelayed(runnable, 1000);
        }
    };

    private void setPlayHeartSound(int heartId, List<Integer> speedList, int sex) {
        if (ListUtils.isEmpty(speedList)) {
            return;
        }
        // Removing the old runnable first keeps a single one-second loop after repeated messages.
        handler.removeCallbacks(runnable);
        playHeartSound(sex);
        this.speedList.clear();
        this.speedList.addAll(speedList);
        this.currentPosition = 0;
        this.currentHeartId = heartId;
        // Rate playback runs at half volume, the same level setStep uses for steps other than 1.
        player.setVolume(0.5f);
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Main looper, so the rate runnable and timer setup run on the main thread whichever binder
     * thread posted them.
     */
    private Handler handler=new Handler(Looper.getMainLooper());


    private PlayerTimer playerTimer;

    /**
     * Counts down totalTime minutes in one-second ticks; only the finish acts.
     */
    public class PlayerTimer extends CountDownTimer2{

        public PlayerTimer(int totalTime){
            super(totalTime*minuteUnit,secondUnit);
        }
        @Override
        public void onTick(long millisUntilFinished) {
        }

        /**
         * Only pauses, so the speed runnable keeps running and the next start resumes the same
         * sample.
         */
        @Override
        public void onFinish() {
            //当按了暂停等同于点击暂停按钮，下次点击播放直接接着播放
            ExoPlayerUtils.pause(player);
        }
    }
}
