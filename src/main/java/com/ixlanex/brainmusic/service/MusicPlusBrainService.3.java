package com.ixlanex.brainmusic.service;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.gvr.GvrAudioProcessor;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.model.HumanPlayModel;
import com.ixlanex.brainmusic.model.MusicBrainPlayModel;
import com.ixlanex.brainmusic.model.SleepMusicRecord;
import com.ixlanex.brainmusic.utils.Base;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import rx.Observer;

public class MusicPlusBrainService extends Service {

    MusicBrainPlayModel model1;
    MusicBrainPlayModel model2;
    MusicBrainPlayModel model3;
    HumanPlayModel model4;


    private float randomOffset2;
    private float randomOffset3;

    private SimpleExoPlayer player4;
    private SimpleExoPlayer playerSuccess;
    private SimpleExoPlayer coaxPlayer;

    private AudioManager am;


    /**
     * 音频效果
     */
    private GvrAudioProcessor gvrAudioProcessor1;
    private GvrAudioProcessor gvrAudioProcessor2;
    private GvrAudioProcessor gvrAudioProcessor3;

    private float x , y;
    private ValueAnimator mSurroundAnimator1;
    private boolean reverbEnable;
    private short reverbLevel;
    private long lastSurroundTime1;

    private String coaxName;
    private String radioName;
    private boolean isCollect;
    boolean isShowNotify;
    private long lastCoaxStateChange;
    private int playType;

    /**
     * 0 is the default mode until onCreate reads the saved one.
     */
    private int currentRadioPlayMode = 0;
    private int currentCoaxPlayMode = 0;
    /**
     * -1 means no coax track is playing.
     */
    private int playingCoaxId = -1;

    private BroadcastReceiver mNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // HEADSET_PLUG is sent on both plug and unplug, so pausing happens only when no wired
            // headset is reported.
            if (!am.isWiredHeadsetOn()) {
                pauseAll();
            }
        }
    };

    private final BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("MusicPlusBrainService", "onReceive" + intent.toURI());
            handleCommandIntent(intent);
        }
    };

    private final BroadcastReceiver mLocalIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("MusicPlusBrainService", "onReceive" + intent.toURI());
            handleCommandIntent(intent);
        }
    };

    private Base base = new Base();
    long[] mHits = new long[3];

    /**
     * Maps playType 1, 2 and 3 to toggle, next and last. Any other value does nothing.
     */
    private Runnable runnableToggle = new Runnable() {
        @Override
        public void run() {
            switch (playType) {
                case 1:
                    handleCommandIntent(new Intent().setAction("com.ixlanex.brainmusic.ACTION.PLAY_TOGGLE"));
                    break;
                case 2:
                    handleCommandIntent(new Intent().setAction("com.ixlanex.brainmusic.ACTION.PLAY_NEXT"));
                    break;
                case 3:
                    handleCommandIntent(new Intent().setAction("com.ixlanex.brainmusic.ACTION.PLAY_LAST"));
                    break;
            }
        }
    };

    private boolean isClickHeadestHook = false;

    private Runnable runnableUpdatePlayHistory = new Runnable() {
        @Override
        public void run() {
            // History is written only when all three models are set. The name joins them with "+",
            // for example "A+B+C".
            if (model1 != null && model2 != null && model3 != null) {
                addPlayHistory(model1.getMusicName() + "+" + model2.getMusicName() + "+" + model3.getMusicName(),
                        2, 0, model1.getId(), model2.getId(), model3.getId());
            }
        }
    };

    private int currentHeartId = 0;
    private boolean isPlayingHumanVoice = false;
    String GROUP_KEY = "com.ixlanex.brainmusic.MUSIC_SERVICE";
    private float lastVolume = 0f;
    private float lastVolume2 = 0f;
    private float lastVolume3 = 0f;
    int lastChangePlayer = 2;
    private String loopState = "HumanLoopDisable";

    ExoPlayer.EventListener listener = new ExoPlayer.EventListener() {
        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            System.out.println("playbackState:" + playbackState);
            // Only track end is handled. Any loopState not listed below, including the initial
            // "HumanLoopDisable", saves history, rewinds and pauses.
            if (playbackState == ExoPlayer.STATE_ENDED) {
                switch (loopState) {
                    // Rewinding without pausing restarts the track, because playWhenReady stays
                    // set.
                    case "HumanLoopSingle":
                        saveHumanPlayHistory();
                        player4.seekTo(0);
                        break;
                    case "HumanLoopList":
                        nextMusic(true);
                        break;
                    case "HumanRandom":
                        loadHumanRandomNext();
                        break;
                    default:
                        saveHumanPlayHistory();
                        player4.seekTo(0);
                        pause4();
                        break;
                }
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }

        @Override
        public void onPositionDiscontinuity() {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }
    };

    boolean isLastPlay1 = true;
    boolean isLastPlay2 = true;
    boolean isLastPlay3 = true;
    /**
     * Realm instances are confined to the thread that opens them. This one opens when the service
     * object is constructed.
     */
    private Realm realm = Realm.getDefaultInstance();
    private long collectTimeDuration = 0;
    int nowSetTimer = 0;
    private Timer mTimer = new Timer();
    private boolean isPlayListMode = false;
    String listItemName = "";
    private List<Integer> playListMinute = new ArrayList<>();
    private int playingListPosition = -1;
    private List<RadioPlayList> radioPlayList = new ArrayList<>();
    private List<CoaxPlayList> coaxPlayList = new ArrayList<>();
    private int radioPlayingId = -1;
    private boolean isPlayingRadio = false;
    private boolean isPlayingCoax = false;


    /**
     * Does nothing outside sleep mode. Each call closes the segment that started at
     * lastPlayTimeStamp and opens a new one at the end. Only one source is recorded per call, in
     * this priority: human voice, radio, coax, then the three-track mix.
     */
    private void checkSleepModeMusic(){
        if (sleepMode){
            if (isPlayingHumanVoice && isPlay4()){
                if (model4 != null){
                    // On the first call lastPlayTimeStamp is 0, so nothing is recorded and only
                    // the start time is set.
                    if (lastPlayTimeStamp > 0){
                        if (System.currentTimeMillis() - lastPlayTimeStamp > 5000){
                            sleepMusicRecords.add(new SleepMusicRecord(model4.getMusicName(), String.valueOf(model4.getId()),2,System.currentTimeMillis(),lastPlayTimeStamp));
                        }
                    }
                }
            }else if (isPlayingRadio && isPlayRadio()){
                if (!TextUtils.isEmpty(radioName)){
                    if (lastPlayTimeStamp > 0){
                        if (System.currentTimeMillis() - lastPlayTimeStamp > 5000){
                            sleepMusicRecords.add(new SleepMusicRecord(radioName, String.valueOf(radioPlayingId),4,System.currentTimeMillis(),lastPlayTimeStamp));
                        }
                    }
                }
            }else if (isPlayingCoax && isPlayCoax()){
                if (!TextUtils.isEmpty(coaxName)){
                    if (lastPlayTimeStamp > 0){
                        if (System.currentTimeMillis() - lastPlayTimeStamp > 5000){
                            sleepMusicRecords.add(new SleepMusicRecord(coaxName, String.valueOf(playingCoaxId),5,System.currentTimeMillis(),lastPlayTimeStamp));
                        }
                    }
                }
            }else {
                if (model1 != null && model2 != null && model3 != null){
                    // The mix is recorded only while something is playing, and only when all three
                    // models are set.
                    if (lastPlayTimeStamp > 0 && isAnyPlay()){
                        if (System.currentTimeMillis() - lastPlayTimeStamp > 5000){
                            addSleepMusicRecord(model1.getId(), model2.getId(), model3.getId(), lastPlayTimeStamp, System.currentTimeMillis(), isCollect);
                        }
                    }
                }
            }
            lastPlayTimeStamp = System.currentTimeMillis();
        }
    }

    private List<SleepMusicRecord> sleepMusicRecords = new ArrayList<>();


    private boolean sleepMode = false;
    private long lastPlayTimeStamp = 0;


    /**
     * Every processor is null-checked because any of them may not have been created.
     */
    private void closeSurround(){
        if (gvrAudioProcessor1 != null){
            gvrAudioProcessor1.updateOrientation(0f, 0, 0, 0f);
        }
        if (gvrAudioProcessor2 != null){
            gvrAudioProcessor2.updateOrientation(0f, 0, 0, 0f);
        }
        if (gvrAudioProcessor3 != null){
            gvrAudioProcessor3.updateOrientation(0f, 0, 0, 0f);
        }
    }

    /**
     * Builds an infinite, linear 0-to-360 animation of "angle" lasting 30 s, so the sound goes
     * round once every 30 s (12 degrees per second). The animator is created inside the delayLoad
     * callback, not directly here.
     */
    private void animSurround() {
        Utils.delayLoad(0, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                PropertyValuesHolder
                        mPropertyValuesHolderScaleX = PropertyValuesHolder.ofFloat(
                        "angle", 0, 360);

                mSurroundAnimator1 = ValueAnimator.ofPropertyValuesHolder(mPropertyValuesHolderScaleX);
                mSurroundAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // While reverb is off, every frame resets all three orientations, so a
                        // later change to reverbEnable takes effect within one frame.
                        if (!reverbEnable){
                            closeSurround();
                        }else {
                            float value1 = (float) animation.getAnimatedValue("angle");
                            // Converts degrees to radians. x = sin and y = -cos, so at 0 degrees
                            // (x, y) = (0, -1) and at 90 degrees (1, 0).
                            float value = (float) (value1 * (Math.PI / 180f));
                            float x1 = (float) (1 * Math.sin(value));
                            float y1 = -(float) (1 * Math.cos(value));

                            // An offset of 0 means "not drawn yet". nextInt(270) + 45 gives
                            // 45..314 degrees, never 0, so each offset is drawn once and then
                            // kept.
                            if (randomOffset2 == 0){
                                randomOffset2 = random.nextInt(270) + 45;
                            }
                            if (randomOffset3 == 0){
                                randomOffset3 = random.nextInt(270) + 45;
                            }

                            float value2 = (float) ((value1 + randomOffset2) * (Math.PI / 180f));

                            float x2 = (float) (1 * Math.sin(value2));
                            float y2 = -(float) (1 * Math.cos(value2));


                            // The third source is offset by both offsets added together, so it
                            // lies 90..628 degrees past the first one. For example, offsets of 100
                            // and 200 put it 300 degrees ahead.
                            float value3 = (float) ((value1 + randomOffset2 + randomOffset3) * (Math.PI / 180f));

                            float x3 = (float) (1 * Math.sin(value3));
                            float y3 = -(float) (1 * Math.cos(value3));

                            // Level 4 moves only the x term, so sources swing from side to side.
                            // Level 5 moves both terms around a full circle. Level 6 jumps to
                            // random points at most every 5 s. Any other level leaves the last
                            // orientation unchanged.
                            switch (reverbLevel){
                                case 4:

                                    if (gvrAudioProcessor1 != null){
                                        gvrAudioProcessor1.updateOrientation(1.0f, 0, x1, 0f);
                                    }

                                    if (gvrAudioProcessor2 != null){
                                        gvrAudioProcessor2.updateOrientation(1.0f, 0, x2, 0f);
                                    }

                                    if (gvrAudioProcessor3 != null){
                                        gvrAudioProcessor3.updateOrientation(1.0f, 0, x3, 0f);
                                    }
                                    break;
                                case 5:
                                    if (gvrAudioProcessor1 != null){
                                        gvrAudioProcessor1.updateOrientation(1.0f, y1, x1, 0f);
                                    }

                                    if (gvrAudioProcessor2 != null){
                                        gvrAudioProcessor2.updateOrientation(1.0f, y2, x2, 0f);
                                    }

                                    if (gvrAudioProcessor3 != null){
                                        gvrAudioProcessor3.updateOrientation(1.0f, y3, x3, 0f);
                                    }
                                    break;
                                case 6:
                                    if (System.currentTimeMillis() - lastSurroundTime1 > 5 * 1000){
                                        lastSurroundTime1 = System.currentTimeMillis();

                                        randomPoint();
                                    }

                                    break;
                            }
                        }
                    }

                });
                mSurroundAnimator1.setDuration(30 * 1000);
                mSurroundAnimator1.setRepeatCount(ValueAnimator.INFINITE);
                mSurroundAnimator1.setInterpolator(new LinearInterpolator());

                mSurroundAnimator1.setTarget(this);
                mSurroundAnimator1.start();
            }
        });

    }

    /**
     * Each coordinate is 1 - nextFloat() * 2, which lies in (-1, 1]. Each processor gets its own
     * independent pair.
     */
    private void randomPoint(){
        if (gvrAudioProcessor1 != null){
            gvrAudioProcessor1.updateOrientation(1.0f, 1 - random.nextFloat() * 2
                    , 1 - random.nextFloat() * 2 , 0f);
        }

        if (gvrAudioProcessor2 != null){
            gvrAudioProcessor2.updateOrientation(1.0f, 1 - random.nextFloat() * 2, 1 - random.nextFloat() * 2, 0f);
        }

        if (gvrAudioProcessor3 != null){
            gvrAudioProcessor3.updateOrientation(1.0f, 1 - random.nextFloat() * 2, 1 - random.nextFloat() * 2, 0f);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Only senders that hold this permission are delivered. HEADSET_PLUG is sticky, so the current
     * state may be delivered right after registering.
     */
    private void initNoisyReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(mNoisyReceiver, filter, "com.ixlanex.brainmusic.permission.receiver", null);
    }

    private void initCoaxPlayer() {
        // 1. Create a default TrackSelector
        // 2. Create the player
        TrackSelector trackSelector = new DefaultTrackSelector();

        LoadControl loadControl = new DefaultLoadControl();

        coaxPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
        // Full volume. The end-of-track handler below drives what plays next according to
        // currentCoaxPlayMode.
        coaxPlayer.setVolume(1f);
        coaxPlayer.addListener(new ExoPlayer.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState){
                    case ExoPlayer.STATE_ENDED:
                        // STATE_ENDED reports within 200 ms of the last handled one are ignored,
                        // so one track end triggers only one advance.
                        if (System.currentTimeMillis() - lastCoaxStateChange >= 200){
                            lastCoaxStateChange = System.currentTimeMillis();

                            switch (currentCoaxPlayMode){
                                case 0:
                                    //停止当前
                                    pauseCoax();

                                    coaxPlayer.seekTo(0);
                                    break;
                                case 1:
                                    //单曲循环
                                    coaxPlayer.seekTo(0);
                                    playCoax();
                                    break;
                                case 2:
                                    //顺序播放
                                    pauseCoax();

                                    coaxPlayer.seekTo(0);
                                    coaxNextOrPrevious(true);
                                    break;
                                // Random mode picks a new position only when the list has more
                                // than one entry, and it may pick the current one again. An empty
                                // or single-item list falls through and replays the current track.
                                case 3:
                                    //随机播放
                                    if (!ListUtils.isEmpty(coaxPlayList)){
                                        if (coaxPlayList.size() > 1){
                                            pauseCoax();

                                            coaxPlayer.seekTo(0);
                                            playCoaxPosition(random.nextInt(coaxPlayList.size()));
                                            // This break leaves the outer switch, so the replay
                                            // lines below are skipped.
                                            break;
                                        }
                                    }
                                    coaxPlayer.seekTo(0);
                                    playCoax();
                                    break;
                            }
                        }
                        break;
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity() {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }
        });
    }

    private Random random = new Random();

    private Handler handler;


    @Override
    public void onCreate() {
        super.onCreate();
        // Receivers registered below deliver on the main thread, which cannot run them until
        // onCreate returns. This is why am can be assigned by initAudioManager after
        // initNoisyReceiver.
        handler = new Handler(Looper.getMainLooper());
        isShowNotify = BaseApplicationLike.getInstance().sp.getBoolean("OPEN_NOTIFY_CONTROL", true);
        // Players are created before any receiver is registered, because the handlers call into
        // them.
        initPlayer1();
        initPlayer2();
        initPlayer3();
        initPlayer4();
        initCoaxPlayer();
        initProgress();
        initBus();
        initNoisyReceiver();
        initAudioManager();
        initPlayerPlaySuccess();
        // The play modes default to 0, which for coax means stop and rewind at track end.
        currentRadioPlayMode = BaseApplicationLike.getInstance().sp.getInt("radio.play.list.mode", 0);
        currentCoaxPlayMode = BaseApplicationLike.getInstance().sp.getInt("coax.play.list.mode", 0);

        initRadioPlayer();

        //注册广播
        IntentFilter commandFilter = new IntentFilter();
        commandFilter.addAction("com.ixlanex.brainmusic.ACTION.PLAY_LAST");
        commandFilter.addAction("com.ixlanex.brainmusic.ACTION.PLAY_NEXT");
        commandFilter.addAction("com.ixlanex.brainmusic.ACTION.PLAY_TOGGLE");
        commandFilter.addAction("com.ixlanex.brainmusic.ACTION.STOP.EMPTY");
        commandFilter.addAction("com.ixlanex.brainmusic.ACTION.STOP_RANDOM");
        commandFilter.addAction("com.ixlanex.brainmusic.ACTION.STOP_SERVICE");
        commandFilter.addAction("ACTION_CLOSE_ALARM_SHOW");
        // This receiver is registered without a permission. The one below requires the app
        // permission. Both route to handleCommandIntent.
        registerReceiver(mIntentReceiver, commandFilter);

        IntentFilter commandFilter1 = new IntentFilter();
        commandFilter1.addAction("ACTION_FENROREN_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT");
        commandFilter1.addAction("ACTION_FENROREN_MUSIC_PAUSE_BY_ALARM_MUSIC_SELECT");
        registerReceiver(mLocalIntentReceiver, commandFilter1, "com.ixlanex.brainmusic.permission.receiver", null);
    }

    private void initPlayerPlaySuccess() {
        // 1. Create a default TrackSelector
        // 2. Create the player
        TrackSelector trackSelector = new DefaultTrackSelector();

        LoadControl loadControl = new DefaultLoadControl();

        playerSuccess = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
        // Fixed at 0.6, independent of the other players.
        playerSuccess.setVolume(0.6f);
        playerSuccess.addListener(new ExoPlayer.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState){
                    case ExoPlayer.STATE_ENDED:
                        // The app is closed only when auto shut down is enabled and no page is
                        // open. Each finish call has its own try, so a failure in the first does
                        // not skip the second.
                        if (BaseApplicationLike.getInstance().sp.getBoolean("PLAY.FINISH.AUTO.SHUT.DOWN",false)){
                            //如果所有的页面都关闭了,结束程序
                            if (BaseApplicationLike.getInstance().getAppCount() == 0){
                                try {
                                    MyActivityManager.getInstance().finishAll();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    MyActivityManager.getInstance().getMainActivity().finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity() {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }
        });
    }
}
