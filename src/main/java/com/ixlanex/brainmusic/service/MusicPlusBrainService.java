/*
 * Runs an Android service that owns several ExoPlayer instances and exposes them through an AIDL
 * binder: three looping mix tracks with their own volume, speed, pitch and 3D position, a voice
 * track, a radio player, a coax player and a one-shot completion-tone player. Starting one group
 * (mix, voice, radio or coax) pauses the others, sends a pause-all action to AlarmService, and
 * sets the isPlaying* flags that the notification, media buttons and the PLAY_TOGGLE/NEXT/LAST
 * actions read to decide what to act on. Countdown timers stop each group at expiry, fading the
 * mix over its last minute; the check* methods pause or resume those timers to follow the players
 * and rebuild the foreground notification and media session after each change. Mixes, play lists,
 * history, play counts and radio statistics are read from and written to Realm, and missing audio
 * files are downloaded and, when a secret is given, decrypted with AES/CBC before playback.
 */
package com.ixlanex.brainmusic.service;

import android.animation.ValueAnimator;
import android.app.Service;
import android.content.ComponentName;
import android.media.AudioManager;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.RemoteViews;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.gvr.GvrAudioProcessor;
import com.priteza.fenroren.library.utils.CountDownTimer2;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListPosition;
import com.ixlanex.brainmusic.model.HumanPlayModel;
import com.ixlanex.brainmusic.model.MusicBrainPlayModel;
import com.ixlanex.brainmusic.model.SleepMusicRecord;
import io.realm.RealmList;
import java.util.ArrayList;
import java.util.List;
import android.os.RemoteException;
import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.ExoPlayerUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import io.realm.Realm;
import rx.Observer;
import rx.Subscription;
import android.animation.PropertyValuesHolder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.utils.Base;
import java.util.Random;
import java.util.Timer;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.ToastModelCollect;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.MainMenuAction;
import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.PlayHistory;
import io.realm.Sort;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.audio.AudioProcessor;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.priteza.fenroren.library.base.RxBus;
import com.priteza.fenroren.library.utils.OSUtils;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.model.PlayCountStatics;
import androidx.media.session.MediaButtonReceiver;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.TimerTask;
import com.google.android.exoplayer2.Player;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.SDUtils;
import com.ixlanex.brainmusic.model.RadioPlayStatics;
import com.umeng.analytics.MobclickAgent;

/**
 * Holds players addressed by number through the binder: 1 to 3 are the brain tracks, 4 the human
 * voice, 5 the radio. The coax player and the brain play list are driven by their own calls.
 *
 * Foreground playback service. It owns several players: three brain tracks (play/play2/play3), a
 * human-voice track (player4/model4), radio and coax. Playback is driven by intent actions handled
 * in handleCommandIntent.
 *
 * Plays up to three tracks at once on player, player2 and player3. Each has its own volume, speed
 * and pitch. A saved set of three can be played alone or as one entry of a play list.
 *
 * Background service that drives two ExoPlayer instances: playerRadio for the radio list and
 * coaxPlayer for the coax list. Starting either player pauses the pause()..pause4() players and
 * sends the pause-all action to AlarmService.
 */
public class MusicPlusBrainService extends Service {
    /**
     * Action name matched by handleCommandIntent to load a radio item from intent extras. The
     * receiver filters built in onCreate do not list it, so it reaches handleCommandIntent through
     * onStartCommand when the service is started with it.
     */
    public static final String PLAY_RADIO = "RadioPlayService.play.radio";
    /**
     * Values held in currentRadioPlayMode. toggleRadioPlayMode steps them 0, 1, 2, 3 and back to
     * 0, and the radio player's STATE_ENDED branch switches on the raw integers.
     */
    public static final int RADIO_MODE_SINGLE_PLAY = 0;
    public static final int RADIO_MODE_SINGLE_LOOP = 1;
    public static final int RADIO_MODE_LIST_CYCLE = 2;
    public static final int RADIO_MODE_RANDOM = 3;

    /**
     * Values held in currentCoaxPlayMode, stepped the same way by toggleCoaxPlayMode and read by
     * the coax player's STATE_ENDED branch in initCoaxPlayer.
     */
    public static final int COAX_MODE_SINGLE_PLAY = 0;
    public static final int COAX_MODE_SINGLE_LOOP = 1;
    public static final int COAX_MODE_LIST_CYCLE = 2;
    public static final int COAX_MODE_RANDOM = 3;

    public static final int PLAY_LIST_REPEAT_MODE_LIST_LOOP = 0;
    public static final int PLAY_LIST_REPEAT_MODE_LIST_RANDOM = 1;
    public static final int PLAY_LIST_REPEAT_MODE_SINGLE_ONCE = 2;
    public static final int PLAY_LIST_REPEAT_MODE_SINGLE_LOOP = 3;
    private static final int MUSIC_TYPE_BRAIN = 0;
    private static final int MUSIC_TYPE_BRAIN_COLLECT = 1;
    private static final int MUSIC_TYPE_HUMAN = 2;
    private static final int MUSIC_TYPE_ALARM = 3;
    private static final int MUSIC_TYPE_RADIO = 4;
    private static final int MUSIC_TYPE_COAX = 5;
    /**
     * showNotification builds its channel and notification from literal strings with these same
     * values, so a change here must be made there as well.
     */
    private static final String CHANNEL_ID = "FenroRen.Music";
    private static final String CHANNEL_NAME = "FenroRen.Music.Service";
    private static final int NOTIFICATION_ID = 0x1f3;
    /**
     * Each of these actions is attached to a notification button by setUpRemoteView and dispatched
     * by handleCommandIntent. STOP.EMPTY has no case there and falls to the default branch, so a
     * button wired to it does nothing when tapped.
     */
    private static final String ACTION_STOP_SERVICE = "com.ixlanex.brainmusic.ACTION.STOP_SERVICE";
    private static final String ACTION_STOP_EMPTY = "com.ixlanex.brainmusic.ACTION.STOP.EMPTY";
    private static final String ACTION_STOP_RANDOM = "com.ixlanex.brainmusic.ACTION.STOP_RANDOM";
    private static final String ACTION_PLAY_NEXT = "com.ixlanex.brainmusic.ACTION.PLAY_NEXT";
    private static final String ACTION_PLAY_LAST = "com.ixlanex.brainmusic.ACTION.PLAY_LAST";
    private static final String ACTION_PLAY_TOGGLE = "com.ixlanex.brainmusic.ACTION.PLAY_TOGGLE";

    private static final int REQ_STOP_SERVICE = 0x1f3; //停止服务
    private static final int REQ_STOP_EMPTY = 0x173;
    private static final int REQ_STOP_RANDOM = 0x128;
    private static final int REQ_PLAY_NEXT = 0x260; //下一首
    private static final int REQ_PLAY_LAST = 0x00b; //上一首
    private static final int REQ_PLAY_TOGGLE = 0x361; //播放/暂停
    /**
     * Replaced by setRadioTimer, which cancels the previous instance first; checkPauseRadio pauses
     * and resumes it to follow the radio player.
     */
    private RadioPlayerTimer radioRadioPlayerTimer; //定时播放关闭控制
    /**
     * Created by the binder's setCoaxTimer after cancelling the old one; checkPauseCoax keeps it
     * in step with the coax player.
     */
    private CoaxPlayerTimer coaxPlayerTimer; //定时播放关闭控制
    /**
     * Created by playList and reloadBrainPlayListTimer, and re-created by its own onFinish with
     * the stored default minutes, so once list mode starts a list timer normally exists.
     */
    private BrainPlayListTimer brainPlayListTimer; //音频列表定时播放控制
    /**
     * Set true on every PlayerTimer tick and false only when a timer outside list mode finishes.
     */
    private boolean timerRunning;
    private boolean brainPlayListTimerRunning;
    /**
     * Both in milliseconds and returned together by getBrainPlayListTimerProgress. Progress is -1
     * right after the list timer finishes and both are 0 when the list timer is turned off with a
     * non-positive minute.
     */
    private long brainPlayListTimerDuration;
    private long brainPlayListTimerProgress;
    /**
     * Milliseconds left on playerTimer. -1 means the timer ran out, and -2 is written by
     * setTimer(-1) to mean no time limit; the AUDIOFOCUS_GAIN branch resumes playback only for -2
     * or a still-running timer.
     */
    private long musicTimerProgress;
    private long musicTimerDuration;
    /**
     * getMusicStopTime returns the current time while the mix, voice or radio plays, and this
     * stored value otherwise; brainPlayOrPause, humanPlayOrPause, pauseAll and
     * PlayerTimer2.onFinish write it.
     */
    private long musicStopTime; // 暂停时的时间
    /**
     * reverbEnable gates the surround animator; reverbLevel selects what each frame does: 3
     * scatters the tracks once in setPresetReverbLevel, 4 sweeps one axis, 5 circles, 6 jumps to
     * random points every five seconds.
     */
    private boolean reverbEnable;
    private short reverbLevel;
    /**
     * Built in initAudioManager and passed to every requestAudioFocus call, so all focus callbacks
     * land in the same snapshot-and-pause logic; onDestroy abandons focus with it.
     */
    private AudioManager.OnAudioFocusChangeListener afChangeListener;

    /**
     * 音频效果
     */
    private GvrAudioProcessor gvrAudioProcessor1;
    /**
     * Assigned inside the renderers factories of player2 and player3 when ExoPlayer builds its
     * audio processors, and left null below KitKat, which is why every use checks for null.
     */
    private GvrAudioProcessor gvrAudioProcessor2;
    private GvrAudioProcessor gvrAudioProcessor3;

    /**
     * -1 means no radio timer is set; onFinish resets it to -1.
     *
     * -1 is reported by getRadioCurrentTime while no radio timer has been set.
     *
     * -1 means no radio timer is set.
     */
    private int radioTimerSet = -1;
    /**
     * Milliseconds left on the radio timer, written each tick and reset to 0 at the end; returned
     * with radioTimerSet by getRadioCurrentTime.
     */
    private long currentTimerTime = 0;

    /**
     * 0 is the default mode until onCreate reads the saved one.
     *
     * Radio end-of-track behaviour read in onPlayerStateChanged: 0 pauses at the end, 1 repeats
     * the track, 2 loops the list, 3 picks a random item.
     */
    private int currentRadioPlayMode = 0;
    /**
     * Coax end-of-track behaviour read in the coax listener: 0 pauses and rewinds, 1 repeats, 2
     * moves to the next list item, 3 picks a random item when the list holds more than one.
     * onCreate loads it from preferences and toggleCoaxPlayMode saves it.
     */
    private int currentCoaxPlayMode = 0;
    /**
     * coaxSetTimerMinute is the minute count the current coax timer was built with, 0 when none;
     * coaxCurrentTimerTime is the milliseconds left, both read by getCoaxTimerState.
     */
    private int coaxSetTimerMinute;
    private long coaxCurrentTimerTime;
    /**
     * Per-entry minutes and collect ids of the active play list, copied from
     * BrainPlayListRealmModel in onClickPlayListPosition and reloadPlayList. playCollectPlayList
     * looks up an entry's minutes here by collect id, and playList sums them into playListAllTime.
     */
    private RealmList<BrainPlayListPosition> brainPlayListPositions = new RealmList<>();
    /**
     * playListCurrentProgress is recomputed on every PlayerTimer tick; playListAllTime is the sum
     * of entry minutes times 60000, so entries of 10 and 20 minutes give 1,800,000 ms.
     */
    private long playListCurrentProgress; //当前进度
    private long playListAllTime; //总时间

    /**
     * Elapsed list time before the current entry, taken from getPlayListPositionBaseTime after
     * each playMusicSet; -1 when the playing set matches no entry, which makes the reported list
     * progress 0.
     */
    private long playListPositionBaseTime; //当前进度的基点
    private AudioManager am;
    /**
     * Image and name of the loaded coax item, set by playCoax and used by the media session art,
     * the notification text and sleep records.
     */
    private String coaxImgUrl;
    private String coaxName;
    private SimpleExoPlayer coaxPlayer;
    /**
     * Bound to the main looper; carries the media-button delay, the delayed history write and the
     * voice progress reads.
     */
    private Handler handler;
    /**
     * humanMinute is the minute count the voice timer was built with; humanTime is its
     * milliseconds left, set to -1 when it finishes and to 0 by resetHumanTimer or setTimerHuman
     * with a non-positive minute.
     */
    private long humanMinute;
    private long humanTime;
    /**
     * True while a saved set is playing (playCollect, playSet, playCollectPlayList or the caller's
     * flag in playMusicSet), false after single-track calls. Sleep records store it as type 1 or
     * 0.
     */
    private boolean isCollect;
    private boolean isHumanTimerRunning;

    /**
     * Snapshot of the mix taken the first time playList enters list mode, so exitBrainListMode can
     * load the same three tracks, volumes and play states back.
     */
    private boolean isPlay1BeforeListPlay;
    private boolean isPlay2BeforeListPlay;
    private boolean isPlay3BeforeListPlay;
    /**
     * Filled when the alarm-music picker pauses everything and read once when it closes, then
     * cleared; coax playback is not part of this snapshot.
     */
    private boolean isPlayBeforeAlarmSelect1;
    private boolean isPlayBeforeAlarmSelect2;
    private boolean isPlayBeforeAlarmSelect3;
    private boolean isPlayBeforeAlarmSelect4;
    private boolean isPlayBeforeAlarmSelectRadio;

    /**
     * 用来标记通知栏是否显示
     */
    boolean isShowNotify;
    /**
     * Last focus-loss code; written for AUDIOFOCUS_LOSS and AUDIOFOCUS_LOSS_TRANSIENT but not for
     * the duck case.
     */
    int lastAudioFoucs;
    /**
     * Time of the last handled coax STATE_ENDED; a second end report within 200 ms of it is
     * ignored.
     */
    private long lastCoaxStateChange;
    /**
     * Play state of player, player2, player3, the voice, the radio and coax captured on focus
     * loss. Loading new content clears all six so that regaining focus cannot restart an item the
     * user already replaced.
     */
    boolean lastFocusIsPlay;
    boolean lastFocusIsPlay2;
    boolean lastFocusIsPlay3;
    boolean lastFocusIsPlay4;
    boolean lastFocusIsPlay5;
    boolean lastFocusIsPlay6;

    /**
     * Time of the last handled radio STATE_ENDED, used the same way as lastCoaxStateChange.
     */
    private long lastRadioStateChange;
    /**
     * Surround level 6 moves the tracks to new random points only when more than 5000 ms have
     * passed since this time.
     */
    private long lastSurroundTime1;
    /**
     * Receiver used for media-button registration below Lollipop; unRegisterMediaButton uses it on
     * all versions.
     */
    private ComponentName mComponentName;
    /**
     * Notification layouts are created once by getSmallContentView and getBigContentView and
     * updated in place on every showNotification.
     */
    private RemoteViews mContentViewBig;
    private RemoteViews mContentViewSmall;
    private ValueAnimator mSurroundAnimator1;
    /**
     * Track loaded in slot 1 by playSingleMusic. Read by playingId, history, sleep records,
     * getPlayingName and the list-position matching, which expects all three models to be set in
     * list mode.
     */
    MusicBrainPlayModel model1;
    private MusicBrainPlayModel model1BeforeListPlay;
    MusicBrainPlayModel model2;
    private MusicBrainPlayModel model2BeforeListPlay;
    MusicBrainPlayModel model3;
    private MusicBrainPlayModel model3BeforeListPlay;
    /**
     * Voice track loaded by playHumanMusic; null until the first voice item is played, so callers
     * check it.
     */
    HumanPlayModel model4;
    /**
     * Raw pitch values as given; setMusicSpeedAndPitch turns them into an ExoPlayer pitch of
     * pitch/10 + 1, so 5 gives 1.5, 0 gives 1.0 and -5 gives 0.5.
     */
    float pitch1;
    float pitch2;
    float pitch3;
    /**
     * Collect ids added by addToPlayList in the same order as playListMinute entries; playList
     * resolves them to BrainMusicCollect rows.
     */
    private List<Integer> playListId;
    /**
     * Total list length reported by getPlayListMax; set to playListAllTime on each PlayerTimer
     * tick in list mode, 0 outside it.
     */
    private long playListMax;
    /**
     * Action picked by mediaButtonPlay and run by runnableToggle: 1 toggles, 2 goes to the next
     * item, 3 to the previous one.
     */
    private int playType;
    private SimpleExoPlayer player;
    private SimpleExoPlayer player2;
    private SimpleExoPlayer player3;
    private SimpleExoPlayer player4;
    /**
     * Created last in onCreate by initRadioPlayer and set to null, with players 1 to 4, when the
     * bus sends "stopMusicPlusService".
     */
    private SimpleExoPlayer playerRadio;
    private SimpleExoPlayer playerSuccess; //播放完成音乐

    /**
     * 播放倒计时
     */
    private PlayerTimer playerTimer;
    /**
     * Voice countdown, created by setTimer2 and kept in step with player4 by checkPause2.
     */
    private PlayerTimer2 playerTimer2;
    private String radioImgUrl;
    private String radioName;
    /**
     * Angular offsets in degrees for tracks 2 and 3 on the surround circle. Each is drawn once,
     * from 45 to 314, the first time an animator frame sees it at 0, and stays for the service's
     * lifetime.
     */
    private float randomOffset2;
    private float randomOffset3;
    /**
     * Created only on Lollipop and later, and only when the first focus request is granted;
     * otherwise it stays null and updateSession and onStartCommand skip it.
     */
    private MediaSessionCompat session;
    float speed1;
    float speed2;
    float speed3;

    /**
     * Radio listening statistics in epoch seconds (start and end) and in track seconds
     * (statics_music_start). playRadio and the load paths set the start values, pauseRadio reports
     * and clears them.
     */
    private int statics_end_time;

    private int statics_music_start;

    private int statics_start_time;
    float updateSpeed;
    int updateSpeedId;
    private float volume1BeforeListPlay;
    private float volume2BeforeListPlay;
    private float volume3BeforeListPlay;
    private float w;
    private float x;
    private float y;
    private float z;

    //播放器的音量
    private float volume = 1.0F;
    private float volume2 = 1.0F;
    private float volume3 = 1.0F;

    /**
     * Sampled from player4 on the main thread once per second by initProgress and read from binder
     * calls, hence volatile. Both stay -1 until the voice has played with a known duration.
     */
    private volatile long currentPosition = -1L;
    private volatile long duration = -1L;
    private float volume4 = 1.0F;
    private float volumeHeart = 1.0F;
    /**
     * Listening segments collected while sleepMode is on; sleepFinishAndGetMusicList returns them
     * as JSON and empties the list.
     */
    private List<SleepMusicRecord> sleepMusicRecords = new ArrayList<>();
    private boolean sleepMode = false;
    /**
     * Start of the current sleep-mode segment in epoch milliseconds; 0 means no segment has begun,
     * and checkSleepModeMusic records nothing then.
     */
    private long lastPlayTimeStamp = 0L;

    /**
     * Milliseconds per minute and per second, used to build the timers' total time and tick
     * interval.
     *
     * Milliseconds per minute, used by every minute-based timer here.
     */
    private int minuteUnit = 60000;
    private int secondUnit = 1000;

    /**
     * Id of the Realm play list loaded into brainPlayList, or -1 when none; a different id in
     * onClickPlayListPosition reloads the list from Realm.
     */
    private int currentBrainPlayListId = -1;
    /**
     * Collects of the active play list in play order; its indexes are the positions used by
     * playListPosition, the next/previous methods and getPlayListPosition.
     */
    private RealmList<BrainMusicCollect> brainPlayList = new RealmList<>();

    /**
     * -1 means no coax track is playing.
     *
     * Star id of the loaded coax item. At -1 no list entry matches, so next/previous does nothing
     * unless the list has a single item.
     */
    private int playingCoaxId = -1;
    /**
     * isPlayingHumanVoice, isPlayingRadio and isPlayingCoax mark which group last took over; the
     * play methods set one and clear the other two, and all false means the mix.
     */
    private boolean isPlayingHumanVoice = false;
    /**
     * One of the four strings accepted by setHumanLoopType; the voice listener switches on it at
     * the end of a track, and any value other than the three named cases rewinds and pauses.
     */
    private String loopState = "HumanLoopDisable";

    /**
     * These start as true and only the binder play and pause calls for players 1 to 3 change them.
     *
     * These record which mix players were playing at the last pause. They are read by
     * brainPlayOrPause to decide what to resume.
     */
    boolean isLastPlay1 = true;

    boolean isLastPlay2 = true;

    boolean isLastPlay3 = true;

    /**
     * Realm instances are confined to the thread that opens them. This one opens when the service
     * object is constructed.
     *
     * Obtained when the service instance is constructed. addRadioPlayStatics queues its async
     * writes through this instance.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Length in ms of the current list entry's own timer, for example 20 minutes giving 1,200,000;
     * returned by getSingleCollectPlayListDuration.
     */
    private long collectTimeDuration = 0L;
    /**
     * Minutes of the voice timer as set by setTimer2; 0 means none. PlayerTimer2.onFinish pauses
     * the voice only when this is non-zero, so resetHumanTimer lets a running countdown end
     * without stopping playback.
     */
    int nowSetTimer = 0;

    private boolean isPlayListMode = false; //是否列表播放模式
    /**
     * Minutes per list entry, kept index-aligned with brainPlayList; getPlayListPositionBaseTime
     * sums it for the entries before the playing one.
     */
    private List<Integer> playListMinute = new ArrayList<>();

    /**
     * Index in brainPlayList of the entry last played, -1 outside list mode; next and previous
     * start from it.
     */
    private int playingListPosition = -1;
    /**
     * Radio and coax queues filled one item at a time through the binder; next, previous and
     * random selection pick from them by index.
     */
    private List<RadioPlayList> radioPlayList = new ArrayList<>();
    private List<CoaxPlayList> coaxPlayList = new ArrayList<>();

    /**
     * Id of the loaded radio item, -1 before any is loaded; next and previous find the current
     * queue entry by comparing against it.
     */
    private int radioPlayingId = -1;
    private boolean isPlayingRadio = false;
    private boolean isPlayingCoax = false;

    /**
     * Binder handed out by onBind. Most methods forward to the service's private methods, while
     * several read fields directly; calls that switch content first leave list mode and close any
     * sleep-mode segment.
     */
    AIDL_MUSIC2.Stub mBinder = new AIDL_MUSIC2.Stub() {


        @Override
        public String sleepFinishAndGetMusicList() throws RemoteException {
            // The current segment is closed before serializing so the item playing right now is
            // included; the list and timestamp are cleared only afterwards.
            checkSleepModeMusic();
            String json = JSON.toJSONString(sleepMusicRecords);
            sleepMode = false;
            sleepMusicRecords.clear();
            lastPlayTimeStamp = 0;
            return json;
        }

        @Override
        public void setSleepEnable(boolean enable) throws RemoteException {
            // A segment is started only when something is already playing; otherwise the timestamp
            // keeps its value and the next checkSleepModeMusic starts one.
            sleepMode = enable;
            if (sleepMode && (isAnyPlay() || isPlay4() || isRadioPlay() || isPlayCoax())) {
                lastPlayTimeStamp = System.currentTimeMillis();
            }
        }

        @Override
        public boolean isBrainAnyPlay() throws RemoteException {
            return isAnyPlay();
        }

        @Override
        public boolean isBrainSinglePlay() throws RemoteException {
            return isSinglePlay();
        }

        @Override
        public void pauseAll() throws RemoteException {
            MusicPlusBrainService.this.pauseAll();
        }

        @Override
        public void humanPlayOrPause() throws RemoteException {
            MusicPlusBrainService.this.humanPlayOrPause();
        }

        @Override
        public void brainPlayOrPause() throws RemoteException {
            MusicPlusBrainService.this.brainPlayOrPause();
        }

        @Override
        public void playSingleMusic(int id, int playerType, String path, boolean defaultPlay, boolean isLastPlay, boolean isReadRaw, String musicName, int func_type, String secret) throws RemoteException {
            if (isPlayListMode) {
                exitBrainListMode();
                Utils.showToast(MusicPlusBrainService.this, "已退出列表播放模式");
            }
            checkSleepModeMusic();
            isCollect = false;
            MusicPlusBrainService.this.playSingleMusic(id, playerType, path, defaultPlay, isLastPlay, isReadRaw, musicName, func_type, secret);
        }

        @Override
        public void onlySinglePlay(int id, String path, boolean isReadRaw, String musicName, int func_type, String secret) throws RemoteException {
            if (isPlayListMode) {
                exitBrainListMode();
                Utils.showToast(MusicPlusBrainService.this, "已退出列表播放模式");
            }
            checkSleepModeMusic();
            isCollect = false;
            setOnlySinglePlay(id, path, isReadRaw, musicName, func_type, secret);
        }

        @Override
        public void playMusicSet(int model1Id, boolean isPlay1, float volume1,
                                 int model2Id, boolean isPlay2, float volume2,
                                 int model3Id, boolean isPlay3, float volume3, boolean isCollect) throws RemoteException {
            if (isPlayListMode) {
                exitBrainListMode();
                Utils.showToast(MusicPlusBrainService.this, "已退出列表播放模式");
            }
            checkSleepModeMusic();
            MusicPlusBrainService.this.isCollect = isCollect;
            MusicPlusBrainService.this.playMusicSet(model1Id, isPlay1, volume1,
                    model2Id, isPlay2, volume2,
                    model3Id, isPlay3, volume3);
        }

        @Override
        public void clearListId() throws RemoteException {
            if (playListId != null) {
                playListId.clear();
            }
        }

        @Override
        public void addToPlayList(int id, int minute) throws RemoteException {
            MusicPlusBrainService.this.addIdToList(id, minute);
        }

        @Override
        public void startPlayList(final boolean defaultPlay) throws RemoteException {
            Utils.delayLoad(0, new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    MusicPlusBrainService.this.playList(defaultPlay, false);
                }
            });
        }

        @Override
        public void setVolumeAndControlPlay(int player, float volume) throws RemoteException {
            MusicPlusBrainService.this.setVolume(player, volume, true);
        }

        @Override
        public void setVolume(int player, float volume) throws RemoteException {
            MusicPlusBrainService.this.setVolume(player, volume, false);
        }

        @Override
        public float getVolume(int player) throws RemoteException {
            switch (player) {
                case 1:
                    return volume;
                case 2:
                    return volume2;

                case 3:
                    return volume3;

                case 4:
                    return volume4;

            }
            return 0;
        }

        @Override
        public void play(int player) throws RemoteException {

            switch (player) {
                case 1:
                    MusicPlusBrainService.this.play();
                    isLastPlay1 = true;
                    break;

                case 2:
                    MusicPlusBrainService.this.play2();
                    isLastPlay2 = true;
                    break;
                case 3:
                    MusicPlusBrainService.this.play3();
                    isLastPlay3 = true;
                    break;
                case 4:
                    MusicPlusBrainService.this.play4();
                    break;
                case 5:
                    MusicPlusBrainService.this.playRadio();
                    break;
            }

        }

        @Override
        public void pause(int player) throws RemoteException {
            switch (player) {
                case 1:
                    MusicPlusBrainService.this.pause();
                    isLastPlay1 = false;
                    break;

                case 2:
                    MusicPlusBrainService.this.pause2();
                    isLastPlay2 = false;
                    break;
                case 3:
                    MusicPlusBrainService.this.pause3();
                    isLastPlay3 = false;
                    break;
                case 4:
                    MusicPlusBrainService.this.pause4();
                    break;
                case 5:
                    MusicPlusBrainService.this.pauseRadio();
                    break;
            }
        }

        @Override
        public boolean isPlay(int player) throws RemoteException {
            boolean result = false;
            switch (player) {
                case 1:
                    result = MusicPlusBrainService.this.isPlay();
                    break;

                case 2:
                    result = MusicPlusBrainService.this.isPlay2();
                    break;

                case 3:
                    result = MusicPlusBrainService.this.isPlay3();
                    break;

                case 4:
                    result = MusicPlusBrainService.this.isPlay4();
                    break;
                case 5:
                    result = MusicPlusBrainService.this.isPlayRadio();
                    break;
            }
            return result;
        }

        @Override
        public int playingId(int player) throws RemoteException {
            int result = -1;
            switch (player) {
                case 1:
                    if (model1 != null) {
                        result = model1.getId();
                    }
                    break;

                case 2:
                    if (model2 != null) {
                        result = model2.getId();
                    }
                    break;

                case 3:
                    if (model3 != null) {
                        result = model3.getId();
                    }
                    break;

                case 4:
                    if (model4 != null) {
                        result = model4.getId();
                    }
                    break;
                case 5:
                    result = radioPlayingId;
                    break;
            }

            return result;
        }

        @Override
        public void singlePlayOrPause(int player) throws RemoteException {
            MusicPlusBrainService.this.singlePlayOrPause(player);
        }

        @Override
        public void setHumanLoopType(String loopType) throws RemoteException {

            switch (loopType) {
                case "HumanLoopSingle":
                    loopState = "HumanLoopSingle";
                    break;

                case "HumanLoopList":
                    loopState = "HumanLoopList";
                    break;

                case "HumanLoopDisable":
                    loopState = "HumanLoopDisable";
                    break;

                case "HumanRandom":
                    loopState = "HumanRandom";
                    break;
            }

        }

        @Override
        public void humanSeek(long seekTo) throws RemoteException {
            final long total = duration;
            if (player4 != null && total >= seekTo) {
                player4.seekTo(seekTo);
                pause(1);
                pause(2);
                pause(3);
                pauseRadio();
                pauseCoax();
            }
        }

        @Override
        public void exitBrainListMode() throws RemoteException {
            MusicPlusBrainService.this.exitBrainListMode();
        }

        @Override
        public void setPlayListPosition(int position) throws RemoteException {
        }

        @Override
        public void playHumanMusic(int id, boolean isPlay) throws RemoteException {
            checkSleepModeMusic();
            MusicPlusBrainService.this.playHumanMusic(id, isPlay);
        }

        @Override
        public void setTimer(int minute) throws RemoteException {
            MusicPlusBrainService.this.setTimer(minute);
        }

        @Override
        public long getBrainTimerDuration() throws RemoteException {
            return musicTimerDuration;
        }

        @Override
        public long getSingleCollectPlayListDuration() throws RemoteException {
            return collectTimeDuration;
        }

        @Override
        public void setPlayListSingleTime(long time) throws RemoteException {
            cancelTimer();
            playerTimer = new PlayerTimer(time);
            playerTimer.start();
        }

        @Override
        public int getCurrentHumanCategoryId() throws RemoteException {

            // Returns category 1 when no voice item has been loaded.
            return model4!=null?model4.getCategory_id():1;
        }

        @Override
        public void coaxSeekTo(long positon) throws RemoteException {
            coaxPlayer.seekTo(positon);
        }

        @Override
        public boolean coaxIsPlay() throws RemoteException {
            return isPlayCoax();
        }

        @Override
        public String getPlayingCoaxImgUrl() throws RemoteException {
            return coaxImgUrl;
        }

        @Override
        public void playCoax(String musicUrl, int starId, String path, String decryptionPath, String secret, boolean play, String imgUrl, int func_type, String starName, String etag) throws RemoteException {
            MusicPlusBrainService.this.playCoax(musicUrl,starId,path,decryptionPath,secret,play,imgUrl,func_type, starName, etag);
        }

        @Override
        public void addCoaxPlayList(String musicUrl, int starId, String path, String decryptionPath, String secret, boolean play, String imgUrl, int func_type, String starName, String etag) throws RemoteException {
            coaxPlayList.add(new CoaxPlayList(musicUrl,starId,path,decryptionPath,secret,play,imgUrl,func_type,starName,etag));
        }

        @Override
        public void nextCoaxMusic() throws RemoteException {
            coaxNextOrPrevious(true);
        }

        @Override
        public void previousCoaxMusic() throws RemoteException {
            coaxNextOrPrevious(false);
        }

        @Override
        public void clearCoaxPlayList() throws RemoteException {
            coaxPlayList.clear();
        }

        @Override
        public int getPlayingCoaxId() throws RemoteException {
            return playingCoaxId;
        }

        @Override
        public long[] getCoaxPlayPosition() throws RemoteException {
            return new long[]{coaxPlayer.getCurrentPosition(), coaxPlayer.getDuration()};
        }

        @Override
        public void coaxPlayOrPause() throws RemoteException {
            MusicPlusBrainService.this.coaxPlayOrPause();
        }

        @Override
        public void coaxPlayOrPause2(boolean play) throws RemoteException {
            if (play) {
                MusicPlusBrainService.this.playCoax();
            } else {
                pauseCoax();
            }
        }

        @Override
        public long[] getCoaxTimerState() throws RemoteException {
            return new long[]{coaxSetTimerMinute, coaxCurrentTimerTime};
        }

        @Override
        public void setCoaxTimer(int minute) throws RemoteException {
            if (coaxPlayerTimer != null) {
                coaxPlayerTimer.cancel();
            }
            if (minute == 0) {
                coaxSetTimerMinute = 0;
            } else {
                coaxPlayerTimer = new CoaxPlayerTimer(minute);
                coaxPlayerTimer.start();
            }
        }

        @Override
        public void toggleCoaxPlayMode() throws RemoteException {
            MusicPlusBrainService.this.toggleCoaxPlayMode();
        }

        @Override
        public int getCurrentCoaxPlayMode() throws RemoteException {
            return currentCoaxPlayMode;
        }

        @Override
        public void onClickPlayListPosition(int playListId, int position) throws RemoteException {
            if (currentBrainPlayListId != playListId) {
                playingListPosition = position;
                pauseAll();
                currentBrainPlayListId = playListId;
                brainPlayList.clear();
                brainPlayListPositions.clear();
                BrainPlayListRealmModel temp = realm.where(BrainPlayListRealmModel.class).equalTo("id", playListId).findFirst();
                FenroRenUtils.processCollectPositionToRealmModel(realm, temp);
                brainPlayList.addAll(temp.getPlayList());
                brainPlayListPositions.addAll(temp.getPlayListPositions());
                playListMinute.clear();
                playListAllTime = 0;
                for (BrainPlayListPosition playlistItem : brainPlayListPositions) {
                    playListMinute.add(playlistItem.getMinute());
                    playListAllTime += playlistItem.getMinute() * 60000;
                }
                playListPosition(position, true);
            } else {
                if (playingListPosition == position) {
                    brainPlayOrPause();
                } else {
                    playListPosition(position, true);

                }
            }
        }

        @Override
        public void reloadPlayList() throws RemoteException {
            playingListPosition = 0;
            boolean isPlay = isAnyPlay();
            pauseAll();
            BrainPlayListRealmModel temp = realm.where(BrainPlayListRealmModel.class).equalTo("id", currentBrainPlayListId).findFirst();
            FenroRenUtils.processCollectPositionToRealmModel(realm, temp);
            brainPlayList.clear();
            brainPlayList.addAll(temp.getPlayList());
            brainPlayListPositions.clear();
            brainPlayListPositions.addAll(temp.getPlayListPositions());
            playListMinute.clear();
            playListAllTime = 0;
            for (BrainPlayListPosition playlistItem : brainPlayListPositions) {
                playListMinute.add(playlistItem.getMinute());
                playListAllTime += playlistItem.getMinute() * 60000;
            }
            if (brainPlayList.size() == 0) {
                Utils.showToast(MusicPlusBrainService.this, "已退出列表播放模式");
                exitBrainListMode();
            } else {
                playListPosition(0, isPlay);
            }
        }

        @Override
        public int getBrainPlayListId() throws RemoteException {
            return currentBrainPlayListId;
        }

        @Override
        public void playCollectId(int id) throws RemoteException {
            BrainMusicCollect collect = realm.where(BrainMusicCollect.class).equalTo("id", id).findFirst();
            if (collect != null) {
                playCollect(collect, true);
            }
        }

        @Override
        public long getBrainTimerProgress() throws RemoteException {
            return musicTimerProgress;
        }

        @Override
        public void setTimerHuman(int minute) throws RemoteException {
            if (minute <= 0) {
                cancelTimer2();
                nowSetTimer = 0;
                humanTime = 0;
                humanMinute = 0;
            } else {
                setTimer2(minute);
            }
        }

        @Override
        public void resetHumanTimer() throws RemoteException {
            humanMinute = 0;
            humanTime = 0;
            nowSetTimer = 0;
        }

        @Override
        public long getHumanTimerDuration() throws RemoteException {
            return humanMinute;
        }

        @Override
        public long getHumanTimerProgress() throws RemoteException {
            return humanTime;
        }

        @Override
        public long getHumanMusicDuration() throws RemoteException {
            return duration;
        }

        @Override
        public long getHumanMusicProgress() throws RemoteException {
            return currentPosition;
        }

        @Override
        public int getFreePlayer() throws RemoteException {
            return MusicPlusBrainService.this.getFreePlayer();
        }

        @Override
        public void setMusicSpeedAndPitch(int player, float speed, float pitch) throws RemoteException {
            MusicPlusBrainService.this.setMusicSpeedAndPitch(player, speed, pitch);
        }

        @Override
        public float getMusicSpeed(int player) throws RemoteException {
            switch (player) {
                case 1:
                    return speed1;
                case 2:
                    return speed2;
                case 3:
                    return speed3;
                default:
                    return 1;
            }
        }

        @Override
        public float getMusicPitch(int player) throws RemoteException {
            switch (player) {
                case 1:
                    return pitch1;
                case 2:
                    return pitch2;
                case 3:
                    return pitch3;
                default:
                    return 1;
            }
        }

        @Override
        public int getPlayListPosition() throws RemoteException {
            return playingListPosition;
        }

        @Override
        public long getPlayListMax() throws RemoteException {
            return playListMax;
        }

        @Override
        public long getPlayListProgress() throws RemoteException {
            return playListCurrentProgress;
        }

        @Override
        public void completeBrainTimer() throws RemoteException {
        }

        @Override
        public void closeApp() throws RemoteException {
            cancelBrainPlayListTimer();
            cancelTimer();
            cancelTimer2();
            pauseAll();
            stopForeground(true);
        }

        @Override
        public void setPresetReverbEnable(boolean enable) throws RemoteException {
            reverbEnable = enable;
            if (enable) {
                if (mSurroundAnimator1 == null || !mSurroundAnimator1.isRunning()) {

                    animSurround();
                }
            } else {
                if (mSurroundAnimator1 != null && mSurroundAnimator1.isRunning()) {
                    mSurroundAnimator1.cancel();
                    closeSurround();
                }
            }
        }

        @Override
        public void setPresetReverbLevel(int level) throws RemoteException {
            reverbLevel = (short) level;
            if (level == 3) {
                randomPoint();
            }
            System.out.println("level:" + (float) (level - 500) / 500);
        }

        @Override
        public boolean isPresetReverbEnable() throws RemoteException {
            return reverbEnable;
        }

        @Override
        public int getPresetReverbLevel() throws RemoteException {
            return reverbLevel;
        }

        @Override
        public void set3DOrientation(float x) throws RemoteException {

            if (gvrAudioProcessor1 != null) {
                gvrAudioProcessor1.updateOrientation(1, 0, x, 0);
            }
            if ( gvrAudioProcessor2 != null) {


                gvrAudioProcessor2.updateOrientation(1, 0, x, 0);
            }
            if ( gvrAudioProcessor3 != null) {


                gvrAudioProcessor3.updateOrientation(1, 0, x, 0);
            }

        }

        @Override
        public void nextMusic(boolean next, int type) throws RemoteException {

        }

        @Override
        public boolean isPlayListMode() throws RemoteException {
            return isPlayListMode;
        }

        @Override
        public boolean isPlayingHumanVoice() throws RemoteException {
            return MusicPlusBrainService.this.isPlayingHumanVoice();
        }

        @Override
        public String getPlayingName() throws RemoteException {
            return MusicPlusBrainService.this.getPlayingName();
        }

        @Override
        public boolean isCollect() throws RemoteException {
            return isCollect;
        }

        @Override
        public long getMusicStopTime() throws RemoteException {
            if (isAnyPlay() || isPlay(4) || isRadioPlay()) {
                return System.currentTimeMillis();
            }
            return musicStopTime;
        }

        @Override
        public void justClearPlayList() throws RemoteException {
            MusicPlusBrainService.this.justClearPlayList();
        }

        @Override
        public void commitPlayListEdit() throws RemoteException {
            MusicPlusBrainService.this.playList(false, isBrainAnyPlay());
        }

        @Override
        public boolean isRadioPlay() throws RemoteException {
            return ExoPlayerUtils.isPlay(playerRadio);
        }

        @Override
        public void radioPlayOrPause() throws RemoteException {
            MusicPlusBrainService.this.radioPlayOrPause();
        }

        @Override
        public int getRadioPlayingId() throws RemoteException {
            return radioPlayingId;
        }

        @Override
        public long[] getRadioProgress() throws RemoteException {
            if (playerRadio == null) return new long[]{0, 0, 0};
            return new long[]{playerRadio.getCurrentPosition(), playerRadio.getDuration(), playerRadio.getBufferedPosition()};
        }

        @Override
        public void nextRadioMusic() throws RemoteException {
            radioNextOrPrevious(true);
        }

        @Override
        public void previousRadioMusic() throws RemoteException {
            radioNextOrPrevious(false);
        }

        @Override
        public void clearRadioPlayList() throws RemoteException {
            radioPlayList.clear();
        }

        @Override
        public void addRadioPlayList(int id, String path, String name, String imgUrl, String realpath, String decryptionPath, String secret, String etag) throws RemoteException {
            radioPlayList.add(new RadioPlayList(id,path,name,imgUrl,realpath,decryptionPath,secret,etag));
        }

        @Override
        public void radioPause() throws RemoteException {
            pauseRadio();
            checkPauseRadio();
        }

        @Override
        public void radioPlay() throws RemoteException {
            MusicPlusBrainService.this.playRadio();
            checkPauseRadio();
        }

        @Override
        public void radioSeekTo(int progress) throws RemoteException {
            if (playerRadio != null) {
                playerRadio.seekTo(progress * 1000);
            }
        }

        @Override
        public void setRadioTimer(int minute) throws RemoteException {
            MusicPlusBrainService.this.setRadioTimer();
        }

        @Override
        public long[] getRadioCurrentTime() throws RemoteException {
            return new long[]{radioTimerSet, currentTimerTime};
        }

        @Override
        public void toggleRadioPlayMode() throws RemoteException {
            MusicPlusBrainService.this.toggleRadioPlayMode();
        }

        @Override
        public int getCurrentRadioPlayMode() throws RemoteException {
            return currentRadioPlayMode;
        }

        @Override
        public int getPlayingMusicType() throws RemoteException {
            return isPlayingHumanVoice ? 1 : (isPlayingRadio ? 3 : (isPlayingCoax ? 2 : 0));
        }

        @Override
        public String getPlayingRadioImgUrl() throws RemoteException {
            return radioImgUrl;
        }

        @Override
        public void brainPlayListNextOrPrevious(boolean next) throws RemoteException {
            if (isPlayListMode) {
                if (next) {
                    playListNextPosition();
                } else {
                    playListLastPosition();
                }
            }
        }

        @Override
        public long[] getBrainPlayListTimerProgress() throws RemoteException {
            return new long[]{brainPlayListTimerProgress, brainPlayListTimerDuration};
        }

        @Override
        public int getBrainPlayListSize() throws RemoteException {
            return ListUtils.isEmpty(playListId) ? 0 : playListId.size();
        }

        @Override
        public void reloadBrainPlayListTimer(int minute) throws RemoteException {
            if (isPlayListMode) {
                BaseApplicationLike.getInstance().sp.edit().putInt("play.list.default.timer.minute", minute).apply();
                cancelBrainPlayListTimer();
                if (minute > 0) {
                    brainPlayListTimer = new BrainPlayListTimer(minute);
                    brainPlayListTimer.start();
                } else {
                    brainPlayListTimerDuration = 0;
                    brainPlayListTimerProgress = 0;
                }
                checkPause();
            }
        }
    };
    /**
     * Registered in initNoisyReceiver for ACTION_HEADSET_PLUG.
     */
    private BroadcastReceiver mNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // HEADSET_PLUG is sent on both plug and unplug, so pausing happens only when no wired
            // headset is reported.
            // Playback continues only while a wired headset is still reported as connected.
            if (!am.isWiredHeadsetOn()) {
                pauseAll();
            }
        }
    };
    /**
     * Receives the notification and command actions listed in onCreate's first filter.
     */
    private final BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("MusicPlusBrainService", "onReceive" + intent.toURI());
            handleCommandIntent(intent);
        }
    };
    /**
     * Receives the alarm-picker pause and restart actions; registered with the app's receiver
     * permission, so only senders holding it are delivered.
     */
    private final BroadcastReceiver mLocalIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("MusicPlusBrainService", "onReceive" + intent.toURI());
            handleCommandIntent(intent);
        }
    };
    /**
     * Supplies the key and IV strings handed to decryptFile for each secret.
     */
    private Base base = new Base();
    /**
     * Uptime of the last three headset-hook presses, oldest first; mediaButtonPlay shifts it left
     * on each press.
     */
    long[] mHits = new long[3];

    /**
     * Posted by mediaButtonPlay; by the time it runs, playType holds the classification of the
     * last press in the burst.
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
    /**
     * True after a headset-hook key, false after a play/pause key; mediaButtonPlay waits for more
     * presses only in the hook case.
     */
    private boolean isClickHeadestHook = false;
    /**
     * Posted 5000 ms after each playSingleMusic with earlier posts removed, so loading three
     * tracks in a row records one history entry with all three names and ids.
     */
    private Runnable runnableUpdatePlayHistory = new Runnable() {
        @Override
        public void run() {
            if (model1 != null && model2 != null && model3 != null) {
                addPlayHistory(model1.getMusicName() + "+" + model2.getMusicName() + "+" + model3.getMusicName(),
                        2, 0, model1.getId(), model2.getId(), model3.getId());
            }
        }
    };
    private int currentHeartId = 0;
    String GROUP_KEY = "com.ixlanex.brainmusic.MUSIC_SERVICE";
    private float lastVolume = 0f;
    private float lastVolume2 = 0f;
    private float lastVolume3 = 0f;
    /**
     * Rotation state for getFreePlayer when all three mix players are busy; starts at 2.
     */
    int lastChangePlayer = 2;
    /**
     * Listener added to player4 only; it handles the end of a voice track according to loopState.
     */
    ExoPlayer.Listener listener = new ExoPlayer.Listener() {
        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            System.out.println("playbackState:" + playbackState);
            if (playbackState == ExoPlayer.STATE_ENDED) {
                switch (loopState) {
                    case "HumanLoopSingle":
                        saveHumanPlayHistory();
                        player4.seekTo(0);
                        break;
                    case "HumanLoopList":
                        // nextMusic wraps to the first item of the category; with fewer than two
                        // downloaded items it only rewinds.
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

        public void onTimelineChanged(Timeline timeline, Object manifest) {

        }

        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        public void onPlayerError(ExoPlaybackException error) {

        }

        public void onPositionDiscontinuity() {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }
    };
    /**
     * Timer whose task samples player4's progress; replaced by initProgress and cancelled in
     * onDestroy.
     */
    private Timer mTimer = new Timer();
    private Subscription busSubscription;
    /**
     * Description of the playing list entry, shown by getPlayingName in list mode in place of the
     * three track names.
     */
    String listItemName = "";
    private Random random = new Random();

    /**
     * Counts down a radio sleep timer, keeps the remaining time for display, and pauses the radio
     * when it runs out.
     *
     * Counts down the given minutes in milliseconds, for example 30 * 60000 = 1800000. It records
     * the time left so it can be shown, and pauses the radio at zero.
     *
     * On expiry, the remaining time and the set value are reset and the radio is paused.
     */
    private class RadioPlayerTimer extends CountDownTimer2 {
        RadioPlayerTimer(int minute) {
            super(minuteUnit * minute, secondUnit);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            currentTimerTime = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            currentTimerTime = 0;
            // Putting back -1, the same as the field's initial value, marks the radio as having no
            // timer again.
            // Resetting to -1 makes the next press of the timer start again at 30 minutes.
            // -1 means no radio timer is set, matching the field's initial value.
            radioTimerSet = -1;
            pauseRadio();
        }
    }

    /**
     * Counts down a coax sleep timer, keeps the remaining time, and pauses the coax player when it
     * runs out.
     *
     * Counts down the coax sleep timer. Constructing it records the minute right away, before
     * start is called.
     *
     * Counts down minute * 60,000 ms, then resets the coax timer fields and pauses that player.
     */
    private class CoaxPlayerTimer extends CountDownTimer2{
        CoaxPlayerTimer(int minute) {
            super(minuteUnit * minute, secondUnit);
            coaxSetTimerMinute=minute;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            coaxCurrentTimerTime = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            coaxCurrentTimerTime = 0;
            coaxSetTimerMinute=0;
            pauseCoax();
        }
    }

    /**
     * Closes the current sleep-mode segment and starts the next one. The group being played is
     * found in the order voice, radio, coax, mix; a record is kept only when the segment lasted
     * more than 5000 ms, with type 2 for voice, 4 for radio, 5 for coax, and the collect flag for
     * the mix. Called before anything changes what plays, so each segment belongs to one item.
     */
    private void checkSleepModeMusic(){
        if (sleepMode){
            if (isPlayingHumanVoice && isPlay4()){
                if (model4 != null){
                    if (lastPlayTimeStamp > 0){
                        // For example, a stamp of 1,000,000 and a current time of 1,004,000 give
                        // 4000 ms, too short to record, but the stamp still moves on below.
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
                // The mix is recorded only when all three slots hold a model and one of them is
                // playing.
                if (model1 != null && model2 != null && model3 != null){
                    if (lastPlayTimeStamp > 0 && isAnyPlay()){
                        if (System.currentTimeMillis() - lastPlayTimeStamp > 5000){
                            addSleepMusicRecord(model1.getId(), model2.getId(), model3.getId(), lastPlayTimeStamp, System.currentTimeMillis(), isCollect);
                        }
                    }
                }
            }
            // The stamp moves to now even when nothing was recorded, so idle time before the next
            // play is not counted.
            lastPlayTimeStamp = System.currentTimeMillis();
        }
    }

    /**
     * Sets all four orientation values of each processor to 0; this is the state used when
     * surround is switched off.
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
     * Builds an endless linear animation of an "angle" from 0 to 360 and, on each frame while
     * surround is on, moves the tracks' 3D positions according to reverbLevel. Track 1 sits at the
     * angle, track 2 at angle + randomOffset2 and track 3 at angle + randomOffset2 +
     * randomOffset3, so the three stay apart as they turn. At angle 90 with randomOffset2 of 100,
     * track 1 gets x = sin 90° = 1, y = 0, and track 2 gets x = sin 190° ≈ -0.17, y = -cos 190° ≈
     * 0.98.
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
                        // The animator keeps running after reverbEnable turns false by another
                        // path, so each frame checks it and holds the tracks at the zero
                        // orientation.
                        if (!reverbEnable){
                            closeSurround();
                        }else {
                            float value1 = (float) animation.getAnimatedValue("angle");
                            // Converts degrees to radians for sin and cos.
                            float value = (float) (value1 * (Math.PI / 180f));
                            float x1 = (float) (1 * Math.sin(value));
                            float y1 = -(float) (1 * Math.cos(value));

                            if (randomOffset2 == 0){
                                randomOffset2 = random.nextInt(270) + 45;
                            }
                            if (randomOffset3 == 0){
                                randomOffset3 = random.nextInt(270) + 45;
                            }

                            float value2 = (float) ((value1 + randomOffset2) * (Math.PI / 180f));

                            float x2 = (float) (1 * Math.sin(value2));
                            float y2 = -(float) (1 * Math.cos(value2));


                            float value3 = (float) ((value1 + randomOffset2 + randomOffset3) * (Math.PI / 180f));

                            float x3 = (float) (1 * Math.sin(value3));
                            float y3 = -(float) (1 * Math.cos(value3));

                            switch (reverbLevel){
                                // Level 4 moves each track only along one axis, the sine of its
                                // angle.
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
                                // Level 5 uses both sine and cosine, so each track travels a full
                                // circle.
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
                                // Level 6 ignores the angle and jumps to random points at most
                                // once per 5000 ms.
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
                // 30000 ms per turn means the tracks move 12 degrees per second.
                mSurroundAnimator1.setDuration(30 * 1000);
                mSurroundAnimator1.setRepeatCount(ValueAnimator.INFINITE);
                mSurroundAnimator1.setInterpolator(new LinearInterpolator());

                mSurroundAnimator1.setTarget(this);
                mSurroundAnimator1.start();
            }
        });

    }

    /**
     * Each coordinate is 1 - nextFloat() * 2, with nextFloat in [0, 1), so it falls in (-1, 1].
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
        // Every client gets the same binder instance.
        return mBinder;
    }

    private void initNoisyReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // Passing the permission means only broadcasters that hold it are delivered to this
        // receiver.
        registerReceiver(mNoisyReceiver, filter, "com.ixlanex.brainmusic.permission.receiver", null);
    }

    /**
     * Builds the coax player at full volume and attaches the listener that applies
     * currentCoaxPlayMode when a track ends.
     */
    private void initCoaxPlayer() {
        // 1. Create a default TrackSelector
        // 2. Create the player
        TrackSelector trackSelector = new DefaultTrackSelector(this);

        LoadControl loadControl = new DefaultLoadControl();

        coaxPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        coaxPlayer.setVolume(1f);
        coaxPlayer.addListener(new ExoPlayer.Listener() {
            public void onTimelineChanged(Timeline timeline, Object manifest) {

            }

            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState){
                    case ExoPlayer.STATE_ENDED:
                        // End reports within 200 ms of the last handled one are dropped so one
                        // track end is not acted on twice.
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
                                case 3:
                                    //随机播放
                                    if (!ListUtils.isEmpty(coaxPlayList)){
                                        // Random mode with an empty or single-item list falls
                                        // through to repeating the current track; with more items
                                        // the random pick can land on the same one.
                                        if (coaxPlayList.size() > 1){
                                            pauseCoax();

                                            coaxPlayer.seekTo(0);
                                            playCoaxPosition(random.nextInt(coaxPlayList.size()));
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
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
        // The notification is shown unless the preference is explicitly false; STOP_SERVICE is the
        // other writer.
        isShowNotify = BaseApplicationLike.getInstance().sp.getBoolean("OPEN_NOTIFY_CONTROL", true);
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
        // The first receiver takes the notification and command actions without a permission, the
        // second takes the alarm-picker actions with one.
        registerReceiver(mIntentReceiver, commandFilter);

        IntentFilter commandFilter1 = new IntentFilter();
        commandFilter1.addAction("ACTION_FENROREN_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT");
        commandFilter1.addAction("ACTION_FENROREN_MUSIC_PAUSE_BY_ALARM_MUSIC_SELECT");
        registerReceiver(mLocalIntentReceiver, commandFilter1, "com.ixlanex.brainmusic.permission.receiver", null);
    }

    /**
     * Builds the completion-tone player at 0.6 volume. When the tone ends and the auto shut-down
     * preference is on with no counted app screens, every activity is finished; each finish is
     * wrapped so one failure does not skip the other.
     */
    private void initPlayerPlaySuccess() {
        // 1. Create a default TrackSelector
        // 2. Create the player
        TrackSelector trackSelector = new DefaultTrackSelector(this);

        LoadControl loadControl = new DefaultLoadControl();

        playerSuccess = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        playerSuccess.setVolume(0.6f);
        playerSuccess.addListener(new ExoPlayer.Listener() {
            public void onTimelineChanged(Timeline timeline, Object manifest) {

            }

            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState){
                    case ExoPlayer.STATE_ENDED:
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

            public void onPlayerError(ExoPlaybackException error) {

            }

            public void onPositionDiscontinuity() {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }
        });
    }

    /**
     * 播放完成提示音；或按设置在应用处于后台时关闭所有界面
     */
    private void playSuccessMusic() {
        if (BaseApplicationLike.getInstance().sp.getBoolean("playFinishTone", false)) {
            ExoPlayerUtils.playAssets(this, playerSuccess, "Scene_jingxin.mp3", true);
        } else if (BaseApplicationLike.getInstance().sp.getBoolean("PLAY.FINISH.AUTO.SHUT.DOWN", false)) {
            if (BaseApplicationLike.getInstance().getAppCount() == 0) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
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
                });
            }
        }
    }

    /**
     * 执行action
     *
     * @param intent
     */
    private void handleCommandIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            /**
             * 1  选择闹钟音乐时记录播放状态并暂停
             */
            case "ACTION_FENROREN_MUSIC_PAUSE_BY_ALARM_MUSIC_SELECT":
                // Records what was playing before pausing so that the restart action can bring
                // back exactly those players.
                isPlayBeforeAlarmSelect1 = isPlay();
                isPlayBeforeAlarmSelect2 = isPlay2();
                isPlayBeforeAlarmSelect3 = isPlay3();
                isPlayBeforeAlarmSelect4 = isPlay4();
                isPlayBeforeAlarmSelectRadio = isPlayRadio();
                pauseAll();
                break;
            /**
             *  2 选择闹钟音乐结束后恢复之前的播放
             */
            case "ACTION_FENROREN_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT":
                // Voice is restored before radio and radio before the mix, so only one group comes
                // back; all flags are then cleared so a repeated restart does nothing.
                if (isPlayBeforeAlarmSelect4) {
                    play4();
                } else if (isPlayBeforeAlarmSelectRadio) {
                    playRadio();
                } else {
                    if (isPlayBeforeAlarmSelect1) {
                        play();
                    }
                    if (isPlayBeforeAlarmSelect2) {
                        play2();
                    }
                    if (isPlayBeforeAlarmSelect3) {
                        play3();
                    }
                }
                isPlayBeforeAlarmSelect1 = isPlayBeforeAlarmSelect2 = isPlayBeforeAlarmSelect3 = isPlayBeforeAlarmSelect4 = isPlayBeforeAlarmSelectRadio = false;
                break;
            /**
             * 3  通知播放、暂停
             */
            case "com.ixlanex.brainmusic.ACTION.PLAY_TOGGLE":
                // The toggle acts on the group that last took over. For the mix it first starts a
                // 30-minute timer if none is running, whether this press plays or pauses.
                if (isPlayingHumanVoice()) {
                    humanPlayOrPause();
                } else if (isPlayingRadio) {
                    radioPlayOrPause();
                } else if (isPlayingCoax) {
                    coaxPlayOrPause();
                } else {
                    if (playerTimer == null || !playerTimer.isRunning()) {
                        setTimer(30);
                    }
                    brainPlayOrPause();
                }
                break;
            /**
             * 4  通知栏删除
             */
            case "com.ixlanex.brainmusic.ACTION.STOP_SERVICE":
                // Hides the notification but keeps the service alive; with isShowNotify false,
                // later showNotification calls post nothing.
                isShowNotify = false;
                stopForeground(true);
                break;
            /**
             * 5  通知下一首
             */
            case "com.ixlanex.brainmusic.ACTION.PLAY_NEXT":
                // List mode takes priority; otherwise the current group moves on, and a plain mix
                // only posts MainMenuAction(1) on the bus. PLAY_LAST checks radio before voice,
                // the reverse of this order.
                if (isPlayListMode) {
                    playListNextPosition();
                } else if (isPlayingHumanVoice()) {
                    nextMusic(true);
                } else if (isPlayingRadio) {
                    radioNextOrPrevious(true);
                } else if (isPlayingCoax) {
                    coaxNextOrPrevious(true);
                } else {
                    OttoBus.getInstance().postAtMainThread(new MainMenuAction(1));
                }
                break;
            /**
             * 6 通知上一首
             */
            case "com.ixlanex.brainmusic.ACTION.PLAY_LAST":
                if (isPlayListMode) {
                    playListLastPosition();
                } else if (isPlayingRadio) {
                    radioNextOrPrevious(false);
                } else if (isPlayingHumanVoice()) {
                    nextMusic(false);
                } else if (isPlayingCoax) {
                    coaxNextOrPrevious(false);
                } else {
                    OttoBus.getInstance().postAtMainThread(new MainMenuAction(1));
                }
                break;
            /**
             * 7 暂停全部播放
             */
            case "ACTION.BRIAN.PAUSE.ALL":
                pauseAll();
                break;
            /**
             * 8 通知随机停止
             */
            case "com.ixlanex.brainmusic.ACTION.STOP_RANDOM":
                // Only shows a toast.
                Utils.showToast(MusicPlusBrainService.this, "随机");
                break;
            /**
             * 播放收音机
             */
            case "RadioPlayService.play.radio": {
                // A missing id extra defaults to 0 and a missing isPlay to false, which loads the
                // item without starting it.
                int playingId = intent.getIntExtra("id", 0);
                String url = intent.getStringExtra("url");
                boolean isPlay = intent.getBooleanExtra("isPlay", false);
                String radioName = intent.getStringExtra("name");
                String radioImgUrl = intent.getStringExtra("imgUrl");
                String path2 = intent.getStringExtra("path");
                String decryptionPath = intent.getStringExtra("decryptionPath");
                String musicSecret = intent.getStringExtra("secret");
                String musicEtag = intent.getStringExtra("etag");
                // Pausing first reports the previous radio item's listening statistics before
                // radioPlayUrl replaces radioPlayingId.
                pauseRadio();
                radioPlayUrl(url, playingId, isPlay, radioName, radioImgUrl, path2, decryptionPath, musicSecret, musicEtag);
                checkPauseRadio();
                break;
            }
            /**
             * 停止服务
             */
            case "closeService":
                // Unlike closeApp on the binder, this also stops the service after dropping the
                // foreground notification.
                cancelBrainPlayListTimer();
                cancelTimer();
                cancelTimer2();
                pauseAll();
                //停止前台服务--参数：表示是否移除之前的通知
                stopForeground(true);
                stopSelf();
                break;
            default:
                break;
        }
    }

    //解密
    public static void decryptFile(byte[] rawKey, byte[] ivByte, File fromEncryptFile, File decriptToFile) throws Exception {
        if (!fromEncryptFile.exists()) {
            throw new NullPointerException("文件不存在");
        }
        if (decriptToFile.exists()) {
            decriptToFile.delete();
        }
        //还原密钥
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        // 偏移
        IvParameterSpec iv = new IvParameterSpec(ivByte);
        //解密
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // 解密模式
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

        FileInputStream in = new FileInputStream(fromEncryptFile);
        FileOutputStream outputStream = new FileOutputStream(decriptToFile, true);

        byte[] buffer = new byte[524304];
        int len;

        CipherInputStream cipherInputStream = new CipherInputStream(in, cipher);
        try {
            // Each decrypted chunk is written and flushed before the next read.
            while ((len = cipherInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
                outputStream.flush();
            }
        } finally {
            try {
                outputStream.close();
            } finally {
                cipherInputStream.close();
            }
        }
    }

    /**
     * 下载人声和混和音乐
     * isDefaultPlay是否启动播放
     */
    private void downLoadHuman(final HumanListModel humanListModel, final boolean isDefaultPlay) {
        List<DownLoadModel> downLoadModels = new ArrayList<>();
        downLoadModels.add(new DownLoadModel(humanListModel.getMusicurl(), humanListModel.getRealPath(), humanListModel.getMusicurl_etag()));
        OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_wait_load_data)));
        XinChaoFileDownloadListener queueTarget = new XinChaoFileDownloadListener(this, downLoadModels) {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
            }

            @Override
            public void totalProgress(float i) {
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }

            @Override
            public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                // Plays only if the model now reports its file present.
                if (humanListModel.isExist()) {
                    OttoBus.getInstance().post(new ToastModelCollect(MusicPlusBrainService.this.getResources().getString(R.string.str_tips_load_success)));
                    playHumanMusic(humanListModel.getId(), isDefaultPlay);
                }
            }

            @Override
            public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(MusicPlusBrainService.this.getResources().getString(R.string.str_tips_download_fail)));
            }

            @Override
            public void checkEtagError(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(MusicPlusBrainService.this.getResources().getString(R.string.str_tips_download_file_etag_fail)));
            }
        };
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
        List<BaseDownloadTask> tasks = new ArrayList<>();
        BaseDownloadTask task;
        for (DownLoadModel model : downLoadModels) {
            task = FileDownloader.getImpl().create(model.getUrl());
            //设置下载文件的存放位置
            task.setPath(model.getFileName());
            tasks.add(task);
        }
        //下载失败重试次数
        queueSet.setAutoRetryTimes(1);
        // 并行下载任务
        queueSet.downloadTogether(tasks);
        // 开启队列
        queueSet.start();
    }

    /**
     * 播放人声和混和音乐
     * isDefaultPlay是否启动播放
     */
    private void playHumanMusic(final int id, final boolean isDefaultPlay) {
        if (isDefaultPlay) {
            isPlayingHumanVoice = true;
            isPlayingRadio = false;
            isPlayingCoax = false;
        }
        Utils.delayLoad(0L, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                // An id with no HumanListModel row does nothing.
                if (realm.where(HumanListModel.class).equalTo("id", id).findAll().size() != 0) {
                    HumanListModel humanListModel = realm.where(HumanListModel.class).equalTo("id", id).findFirst();
                    //判断是否存在，如果不存在重新下载
                    if (!humanListModel.isExist()) {
                        downLoadHuman(humanListModel, isDefaultPlay);
                    } else {
                        //添加至历史记录
                        addPlayHistory(humanListModel.getMusicdesc(), humanListModel.getFunc_type(),
                                humanListModel.getCategory_id(), humanListModel.getFunc_id(), 0, 0);
                        if (model4 != null) {
                            final int lastId = model4.getId();
                            // Progress is a fraction of the duration, for example 90000 / 180000 =
                            // 0.5.
                            final float lastPlayPercent = (float) player4.getCurrentPosition() / player4.getDuration();
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    HumanListModel m = realm.where(HumanListModel.class).equalTo("id", lastId).findFirst();
                                    m.setLastPlayTime(System.currentTimeMillis());
                                    // The stored percent only grows: a saved 0.5 stays when this
                                    // session reached 0.3.
                                    if (m.getLastPlayPercent() < lastPlayPercent) {
                                        m.setLastPlayPercent(lastPlayPercent);
                                    }
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    error.printStackTrace();
                                }
                            });
                        }
                        model4 = new HumanPlayModel(id, humanListModel.getDecryptionPath(), humanListModel.getFunc_type(), isDefaultPlay, humanListModel.getMusicdesc(),
                                humanListModel.getResurl(), humanListModel.getCategory_id());
                        // Saves the id so the voice item can be found again later through
                        // preferences.
                        BaseApplicationLike.getInstance().sp.edit().putInt("LAST_HUMAN_PLAY_ID", model4.getId()).apply();
                        lastFocusIsPlay = false;
                        lastFocusIsPlay2 = false;
                        lastFocusIsPlay3 = false;
                        lastFocusIsPlay4 = false;
                        lastFocusIsPlay5 = false;
                        lastFocusIsPlay6 = false;
                        if (!TextUtils.isEmpty(humanListModel.getMusic_secret())) {
                            String key = base.GetKey(humanListModel.getMusic_secret().getBytes());
                            String iv = base.Getiv(humanListModel.getMusic_secret().getBytes());
                            try {
                                decryptFile(key.getBytes(), iv.getBytes(), new File(humanListModel.getRealPath()), new File(model4.getPath()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        ExoPlayerUtils.playFile(MusicPlusBrainService.this, player4, model4.getPath(), model4.isPlay(), "");
                        if (isDefaultPlay) {
                            pause();
                            pause2();
                            pause3();
                            pauseRadio();
                            pauseCoax();
                        }
                        // Pauses or resumes the voice timer to match whether player4 now plays,
                        // and refreshes the notification.
                        checkPause2();
                        try {
                            updatePlayCount(model4.getId(), model4.getFunc_type());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Writes a history row asynchronously. When all three ids are positive the entry is a mix: the
     * default-set rows are replaced with the three current tracks, their stored volumes and play
     * states, as long as all three exist in Realm. A row matching title, type and all ids gets a
     * new update time; otherwise a row is created with id one above the current highest, or 0 for
     * an empty table.
     */
    private void addPlayHistory(final String title, final int func_type, final int tag_id,
                                final int func_id, final int func_id2, final int func_id3) {
        final boolean typeBrain = func_id > 0 && func_id2 > 0 && func_id3 > 0;
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (typeBrain) {
                    if (realm.where(MusicPlusBrainListModel.class).equalTo("id", func_id).findAll().size() > 0
                            && realm.where(MusicPlusBrainListModel.class).equalTo("id", func_id2).findAll().size() > 0
                            && realm.where(MusicPlusBrainListModel.class).equalTo("id", func_id3).findAll().size() > 0) {
                        realm.where(MusicPlusBrainDefaultModel.class).findAll().deleteAllFromRealm();
                        MusicPlusBrainListModel modelSuper = realm.where(MusicPlusBrainListModel.class).equalTo("id", func_id).findFirst();
                        MusicPlusBrainListModel modelBeat = realm.where(MusicPlusBrainListModel.class).equalTo("id", func_id2).findFirst();
                        MusicPlusBrainListModel modelVoice = realm.where(MusicPlusBrainListModel.class).equalTo("id", func_id3).findFirst();
                        MusicPlusBrainDefaultModel defaultModelSuper = new MusicPlusBrainDefaultModel(modelSuper.getId(),
                                modelSuper.getCurver(), 1, modelSuper.getMtype(), volume, modelSuper.getMusicdesc(),
                                modelSuper.getMusicurl(), modelSuper.getResurlTrue(), modelSuper.getNeedcoin(), modelSuper.getLastMusicurl(),
                                modelSuper.getLastCurver(), isPlay(), modelSuper.getMusicurl_etag(), modelSuper.getResurlRaw(),
                                modelSuper.getMusicurlRaw(), modelSuper.getCurverRaw(), modelSuper.getSpeed(), modelSuper.getPitch(), modelSuper.getMusicurl_try(),
                                modelSuper.getMusicurl_flac(), modelSuper.getMusic_secret(), modelSuper.getMusicurl_m4a(), modelSuper.getMusicurl_etag_m4a());
                        MusicPlusBrainDefaultModel defaultModelBeat = new MusicPlusBrainDefaultModel(modelBeat.getId(),
                                modelBeat.getCurver(), 2, modelBeat.getMtype(), volume2, modelBeat.getMusicdesc(),
                                modelBeat.getMusicurl(), modelBeat.getResurlTrue(), modelBeat.getNeedcoin(), modelBeat.getLastMusicurl(),
                                modelBeat.getLastCurver(), isPlay2(), modelBeat.getMusicurl_etag(), modelBeat.getResurlRaw(), modelBeat.getMusicurlRaw(), modelBeat.getCurverRaw(),
                                modelBeat.getSpeed(), modelBeat.getPitch(), modelBeat.getMusicurl_try(), modelBeat.getMusicurl_flac(), modelBeat.getMusic_secret(),
                                modelBeat.getMusicurl_m4a(), modelBeat.getMusicurl_etag_m4a());
                        MusicPlusBrainDefaultModel defaultModelVoice = new MusicPlusBrainDefaultModel(modelVoice.getId(),
                                modelVoice.getCurver(), 3, modelVoice.getMtype(), volume3, modelVoice.getMusicdesc(),
                                modelVoice.getMusicurl(), modelVoice.getResurlTrue(), modelVoice.getNeedcoin(), modelVoice.getLastMusicurl(),
                                modelVoice.getLastCurver(), isPlay3(), modelVoice.getMusicurl_etag(), modelVoice.getResurlRaw(),
                                modelVoice.getMusicurlRaw(), modelVoice.getCurverRaw(), modelVoice.getSpeed(), modelVoice.getPitch(), modelVoice.getMusicurl_try(),
                                modelVoice.getMusicurl_flac(), modelVoice.getMusic_secret(), modelVoice.getMusicurl_m4a(), modelVoice.getMusicurl_etag_m4a());
                        realm.insertOrUpdate(defaultModelSuper);
                        realm.insertOrUpdate(defaultModelBeat);
                        realm.insertOrUpdate(defaultModelVoice);
                    }
                }
                if (realm.where(PlayHistory.class).equalTo("title", title).equalTo("func_type", func_type)
                        .equalTo("func_id", func_id).equalTo("func_id2", func_id2).equalTo("func_id3", func_id3).findAll().size() > 0) {
                    // The existing row whose time is refreshed is found by title alone.
                    realm.where(PlayHistory.class).equalTo("title", title).findFirst().setUpdateTime(System.currentTimeMillis());
                } else {
                    long tempId = 0;
                    if (realm.where(PlayHistory.class).findAll().size() > 0) {
                        // With rows 0 to 4 present, the new row gets id 5.
                        tempId = realm.where(PlayHistory.class).findAllSorted("id", Sort.DESCENDING).first().getId() + 1;
                    }
                    PlayHistory m = realm.createObject(PlayHistory.class, tempId);
                    m.setTitle(title);
                    m.setFunc_type(func_type);
                    m.setTag_id(tag_id);
                    m.setFunc_id(func_id);
                    m.setFunc_id2(func_id2);
                    m.setFunc_id3(func_id3);
                    m.setUpdateTime(System.currentTimeMillis());
                    realm.insertOrUpdate(m);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Builds mix player 1 with a renderers factory that inserts a GVR audio processor, which gives
     * this track its 3D position; the player starts at the stored volume.
     */
    private void initPlayer1(){
        TrackSelector trackSelector = new DefaultTrackSelector(this);
        LoadControl loadControl = new DefaultLoadControl();

        RenderersFactory renderersFactory = new DefaultRenderersFactory(this) {
            protected AudioProcessor[] buildAudioProcessors() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    gvrAudioProcessor1 = new GvrAudioProcessor();
                    return new AudioProcessor[]{
                            gvrAudioProcessor1,
                    };
                } else {
                    return new AudioProcessor[0];
                }

            }
        };
        player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        player.setVolume(volume);

    }

    /**
     * Requests focus once at creation and registers for media buttons only if that request is
     * granted: a MediaSession on Lollipop and later, the legacy receiver below. Every later play
     * goes through requestPlayFocus with the same listener.
     */
    public void initAudioManager(){
        am = (AudioManager)getSystemService(AUDIO_SERVICE);
        mComponentName = new ComponentName(getPackageName(), MediaButtonIntentReceiver.class.getName());
        afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {

                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    //永久性丧失焦点
                    System.out.println("AUDIOFOCUS_LOSS");

                    // The play state of every group is captured before pausing so that
                    // AUDIOFOCUS_GAIN can restart the same players.
                    lastFocusIsPlay = isPlay();
                    lastFocusIsPlay2 = isPlay2();
                    lastFocusIsPlay3 = isPlay3();
                    lastFocusIsPlay4 = isPlay4();
                    lastFocusIsPlay5 = isPlayRadio();
                    lastFocusIsPlay6 = isPlayCoax();
                    pause();
                    pause2();
                    pause3();
                    pause4();
                    pauseRadio();
                    pauseCoax();
                    lastAudioFoucs = focusChange;

                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    //短暂性丧失焦点，在收到AUDIOFOCUS_GAIN回调 前不会再收到新的回调
                    System.out.println("AUDIOFOCUS_LOSS_TRANSIENT");
                    lastFocusIsPlay = isPlay();
                    lastFocusIsPlay2 = isPlay2();
                    lastFocusIsPlay3 = isPlay3();
                    lastFocusIsPlay4 = isPlay4();
                    lastFocusIsPlay5 = isPlayRadio();
                    lastFocusIsPlay6 = isPlayCoax();
                    pause();
                    pause2();
                    pause3();
                    pause4();
                    pauseRadio();
                    pauseCoax();
                    lastAudioFoucs = focusChange;

                }  else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                    //短暂性丧失焦点，但是可以安静的播放，这里同样暂停全部播放
                    System.out.println("AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    lastFocusIsPlay = isPlay();
                    lastFocusIsPlay2 = isPlay2();
                    lastFocusIsPlay3 = isPlay3();
                    lastFocusIsPlay4 = isPlay4();
                    lastFocusIsPlay5 = isPlayRadio();
                    lastFocusIsPlay6 = isPlayCoax();
                    pause();
                    pause2();
                    pause3();
                    pause4();
                    pauseRadio();
                    pauseCoax();
                }  else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    System.out.println("AUDIOFOCUS_GAIN");
                    //重新获得焦点时，只在定时未结束的情况下恢复之前的播放
                    if (musicTimerProgress == -2 || (playerTimer != null && playerTimer.isRunning() &&
                            musicTimerProgress!= -1)){
                        if (lastFocusIsPlay){
                            play();
                        }    if (lastFocusIsPlay2){
                            play2();
                        }
                        if (lastFocusIsPlay3){
                            play3();
                        }    if (lastFocusIsPlay4){
                            play4();
                        }
                        if (lastFocusIsPlay5){
                            playRadio();
                        }
                        if (lastFocusIsPlay6){
                            playCoax();
                        }

                    }

                }
            }
        };

        int result = am.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                setMediaButtonEvent();
            }else {
                am.registerMediaButtonEventReceiver(mComponentName);
            }
        }
    }

    /**
     * 点击了mediaBtn播放键，耳机线控键时按单击、双击、三连击区分
     */
    private void mediaButtonPlay(){
        if(!isClickHeadestHook){
            playType = 1;
            handler.removeCallbacks(runnableToggle);
            handler.postDelayed(runnableToggle,0);
        }else {
            //记录最近三次点击的时间，用于判断连击
            System.arraycopy(mHits,1,mHits,0,mHits.length-1);
            long currentMillis = SystemClock.uptimeMillis();
            mHits[mHits.length-1] = currentMillis;

            if(currentMillis-mHits[0]<800){
                //三连击
                playType = 3;
            }else if( currentMillis-mHits[1]<800){
                //双击
                playType = 2;
            }else {
                playType = 1;
            }
            handler.removeCallbacks(runnableToggle);
            handler.postDelayed(runnableToggle,800);
        }


    }

    /**
     * 点击了mediaBtn上键，切换下一首
     */
    private void mediaButtonUp(){
        handleCommandIntent(new Intent().setAction("com.ixlanex.brainmusic.ACTION.PLAY_NEXT"));
    }

    /**
     * 点击了mediaBtn下键，切换上一首
     */
    private void mediaButtonDown(){
        handleCommandIntent(new Intent().setAction("com.ixlanex.brainmusic.ACTION.PLAY_LAST"));
    }

    /**
     * Creates the media session. onMediaButtonEvent only notes whether the key was the headset
     * hook before the default handling turns the key into onPlay, onPause or a skip; play and
     * pause both reach mediaButtonPlay, so each acts as a toggle. The session starts paused with
     * only play/pause advertised; updatePlaybackState widens this later.
     */
    @TargetApi(21)
    private void setMediaButtonEvent() {
        session = new MediaSessionCompat(this, "tag");
        session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS);
        session.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onCommand(String command, Bundle extras, ResultReceiver cb) {
                super.onCommand(command, extras, cb);

            }

            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                if (Intent.ACTION_MEDIA_BUTTON.equals(mediaButtonEvent.getAction())) {
                    KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    // 有可能为空，触发事件非单个左右键，如多媒体键盘等
                    if(event != null){
                        int keycode = event.getKeyCode();
                        switch( keycode )
                        {
                            case KeyEvent.KEYCODE_HEADSETHOOK:// 按下键
                                isClickHeadestHook = true;
                                break;
                            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                                isClickHeadestHook = false;
                                break;
                            default:
                                break;

                        }
                    }

                }

                return super.onMediaButtonEvent(mediaButtonEvent);
            }

            @Override
            public void onPlay() {
                super.onPlay();
                mediaButtonPlay();

            }

            @Override
            public void onPause() {
                super.onPause();
                mediaButtonPlay();
            }

            @Override
            public void onSkipToNext() {
                super.onSkipToNext();
                mediaButtonUp();
            }

            @Override
            public void onSkipToPrevious() {
                super.onSkipToPrevious();
                mediaButtonDown();
            }
        });

        PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE)
                .setState(PlaybackStateCompat.STATE_PAUSED, 0, 0, 0)
                .build();

        session.setPlaybackState(state);
        //变成活动状态，处于活动状态才有效
        session.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                | MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS);
        session.setActive(true);

    }

    @TargetApi(21)
    private void unRegisterMediaButton(){
        if (am==null|mComponentName==null) return ;
        am.unregisterMediaButtonEventReceiver(mComponentName);
        if (session != null){
            session.setCallback(null);
            session.setActive(false);
            session.release();
        }
    }

    /**
     * Same construction as initPlayer1, giving player2 its own GVR processor.
     */
    private void initPlayer2(){
        TrackSelector trackSelector = new DefaultTrackSelector(this);
        LoadControl loadControl = new DefaultLoadControl();

        RenderersFactory renderersFactory = new DefaultRenderersFactory(this) {
            protected AudioProcessor[] buildAudioProcessors() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    gvrAudioProcessor2 = new GvrAudioProcessor();
                    return new AudioProcessor[]{
                            gvrAudioProcessor2,
                    };
                } else {
                    return new AudioProcessor[0];
                }

            }
        };
        player2 = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        player2.setVolume(volume2);

    }

    /**
     * Same construction as initPlayer1, giving player3 its own GVR processor.
     */
    private void initPlayer3(){
        TrackSelector trackSelector = new DefaultTrackSelector(this);
        LoadControl loadControl = new DefaultLoadControl();

        RenderersFactory renderersFactory = new DefaultRenderersFactory(this) {
            protected AudioProcessor[] buildAudioProcessors() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    gvrAudioProcessor3 = new GvrAudioProcessor();
                    return new AudioProcessor[]{
                            gvrAudioProcessor3,
                    };
                } else {
                    return new AudioProcessor[0];
                }

            }
        };
        player3 = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        player3.setVolume(volume3);

    }

    //播放声音，playerType : 播放器类型 path ： 声音路径 defaultPlay： 是否播放
    private void playSingleMusic(final int id,final int playerType, String path, boolean defaultPlay,boolean isLastPlay, boolean isReadRaw, String musicName, final int func_type, String secret){

        // Clearing the focus snapshot keeps a later focus gain from restarting a group that this
        // load replaced.
        lastFocusIsPlay = false;
        lastFocusIsPlay2 = false;
        lastFocusIsPlay3 = false;
        lastFocusIsPlay4 = false;
        lastFocusIsPlay5 = false;
        lastFocusIsPlay6 = false;

        isPlayingHumanVoice = false;
        isPlayingRadio = false;
        isPlayingCoax = false;

        MusicPlusBrainService.this.startService(new Intent(MusicPlusBrainService.this,AlarmService.class)
                .setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));

        Utils.delayLoad(0, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Long aLong) {
                // Without a Realm row the track keeps speed 1 and pitch 0, which maps to an
                // ExoPlayer pitch of 1.0.
                float speed = 1,pitch = 0;
                if(realm.where(MusicPlusBrainListModel.class).equalTo("id",id).findAll().size()>0){
                    speed = realm.where(MusicPlusBrainListModel.class).equalTo("id",id).findFirst().getSpeed();
                    pitch = realm.where(MusicPlusBrainListModel.class).equalTo("id",id).findFirst().getPitch();
                }
                try {
                    if (!BaseApplicationLike.getInstance().getMember().isVip()){
                        pitch = 0;
                    }
                } catch (Exception e) {
                    pitch = 0;
                }
                switch (playerType){
                    case 1:
                        System.out.println("setMusicSpeed1:"+speed);
                        MusicPlusBrainService.this.setMusicSpeedAndPitch(1,speed, pitch);
                        break;
                    case 2:
                        System.out.println("setMusicSpeed2:"+speed);
                        MusicPlusBrainService.this.setMusicSpeedAndPitch(2,speed, pitch);
                        break;
                    case 3:
                        System.out.println("setMusicSpeed3:"+speed);
                        MusicPlusBrainService.this.setMusicSpeedAndPitch(3,speed, pitch);
                        break;
                }
            }
        });

        // Slot numbers other than 1 to 3 build the model but load nothing.
        MusicBrainPlayModel model = new MusicBrainPlayModel(id,playerType,path,defaultPlay,isLastPlay,isReadRaw,musicName,func_type);
        switch (playerType){
            case 1:
                this.model1 = model;
                this.isLastPlay1 = model.isLastPlay();
                if (model.isReadRaw()){
                    ExoPlayerUtils.playAssetsLoop(this,player,model.getPath(),model.isDefaultPlay());
                }else{
                    ExoPlayerUtils.playFileLoop(this,player,model.getPath(),model.isDefaultPlay(),secret);

                }
                pause4();
                pauseRadio();
                pauseCoax();
                break;
            case 2:
                this.model2 = model;
                this.isLastPlay2 = model.isLastPlay();
                if (model.isReadRaw()){
                    ExoPlayerUtils.playAssetsLoop(this,player2,model.getPath(),model.isDefaultPlay());
                }else{
                    ExoPlayerUtils.playFileLoop(this,player2,model.getPath(),model.isDefaultPlay(),secret);
                }
                pause4();
                pauseRadio();
                pauseCoax();
                break;
            case 3:
                this.model3 = model;
                this.isLastPlay3 = model.isLastPlay();
                if (model.isReadRaw()){
                    ExoPlayerUtils.playAssetsLoop(this,player3,model.getPath(),model.isDefaultPlay());
                }else{
                    ExoPlayerUtils.playFileLoop(this,player3,model.getPath(),model.isDefaultPlay(),secret);
                }
                pause4();
                pauseRadio();
                pauseCoax();
                break;
        }
        handler.removeCallbacks( runnableUpdatePlayHistory);
        handler.postDelayed(runnableUpdatePlayHistory, 5000);
        //增加播放热度
        try {
            updatePlayCount(model.getId(), model.getFunc_type());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Refreshes the notification and lets the mix timer pause or resume according to whether
        // any mix player now plays.
        checkPause();

    }

    /**
     * Uses each track's play flag as its last-play flag too.
     */
    private void playMusicSet(int model1Id,boolean isPlay1, float volume1, int model2Id,boolean isPlay2, float volume2, int model3Id,boolean isPlay3, float volume3){
        playMusicSet( model1Id, isPlay1,isPlay1, volume1, model2Id, isPlay2,isPlay2, volume2, model3Id, isPlay3,isPlay3, volume3);
    }

    /**
     * Loads up to three stored tracks by id after a deferred hop, setting each slot's volume after
     * its track is loaded; ids without a Realm row leave that slot unchanged. Once all three are
     * loaded, the list base time is computed from the new state.
     */
    private void playMusicSet(final int model1Id, final boolean isPlay1, final boolean isLastPlay1, final float volume1, final int model2Id, final boolean isPlay2, final boolean isLastPlay2, final float volume2, final int model3Id, final boolean isPlay3, final boolean isLastPlay3, final float volume3 ){
        Utils.delayLoad(0, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                if(realm.where(MusicPlusBrainListModel.class).equalTo("id",model1Id).findAll().size()>0){
                    MusicPlusBrainListModel model1 = realm.where(MusicPlusBrainListModel.class).equalTo("id",model1Id).findFirst();
                    playSingleMusic(model1Id,1,model1.getRealPath(),isPlay1,isLastPlay1,model1.isReadRaw(),model1.getMusicdesc(),model1.getFunc_type(),model1.getSecretTrue());
                    setVolume(volume1);
                    System.out.println("Set setPlayer1");

                }
                if(realm.where(MusicPlusBrainListModel.class).equalTo("id",model2Id).findAll().size()>0){
                    MusicPlusBrainListModel model2 = realm.where(MusicPlusBrainListModel.class).equalTo("id",model2Id).findFirst();
                    playSingleMusic(model2Id,2,model2.getRealPath(),isPlay2,isLastPlay2,model2.isReadRaw(),model2.getMusicdesc(),model2.getFunc_type(),model2.getSecretTrue());
                    setVolume2(volume2);
                    System.out.println("Set setPlayer2");
                }
                System.out.println("Before Set setPlayer3");
                if(realm.where(MusicPlusBrainListModel.class).equalTo("id",model3Id).findAll().size()>0){
                    MusicPlusBrainListModel model3 = realm.where(MusicPlusBrainListModel.class).equalTo("id",model3Id).findFirst();
                    playSingleMusic(model3Id,3,model3.getRealPath(),isPlay3,isLastPlay3,model3.isReadRaw(),model3.getMusicdesc(),model3.getFunc_type(),model3.getSecretTrue());
                    setVolume3(volume3);
                    System.out.println("Set setPlayer3");
                }
                playListPositionBaseTime = getPlayListPositionBaseTime();

            }
        });
    }

    /**
     * Null entries are skipped and release errors are dropped, so one failing player does not stop
     * the rest from being released.
     */
    private void releasePlayer(SimpleExoPlayer... players) {
        for (SimpleExoPlayer p : players) {
            if (p != null) {
                try {
                    p.release();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Counts plays per music id and type in Realm. The first play creates a row with count 1;
     * later plays add 1, or a random 1 or 2 for tracks whose needcoin is "1", so a count of 10
     * becomes 11 or 12.
     */
    private synchronized void updatePlayCount(final int id, final int func_type) throws Exception {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (realm.where(PlayCountStatics.class).equalTo("music_id", id).equalTo("func_type", func_type).findAll().size() == 0) {
                    PlayCountStatics playCount = realm.createObject(PlayCountStatics.class);
                    playCount.setFunc_type(func_type);
                    playCount.setMusic_id(id);
                    playCount.setMusic_count(1);
                } else {
                    boolean vip = false;
                    if(realm.where(MusicPlusBrainListModel.class)
                            .equalTo("id", id)
                            .findAll().size()>0) {
                        vip = "1".equals(realm.where(MusicPlusBrainListModel.class)
                                .equalTo("id", id)
                                .findFirst()
                                .getNeedcoin());
                    }
                    PlayCountStatics playCount = realm.where(PlayCountStatics.class)
                            .equalTo("music_id", id)
                            .equalTo("func_type", func_type)
                            .findFirst();
                    int music_count = playCount.getMusic_count();
                    playCount.setMusic_count((vip ? (random.nextInt(2) + 1) : 1) + music_count);
                }
            }
        });

    }

    /**
     * Records heartId only when the list has items; an empty or null list leaves currentHeartId as
     * it was.
     */
    private void playHeartMusic(int heartId, List<Integer> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        currentHeartId = heartId;
    }

    private boolean isPlayingHumanVoice() {
        return isPlayingHumanVoice;
    }

    /**
     * Refreshes the notification, then keeps the mix timer and the list timer in step with the mix
     * players. A timer in state 1 is paused when no mix player plays and one in state 3 is resumed
     * when one does; outside list mode the list timer is cancelled. Every pause and play of slots
     * 1 to 3 ends here.
     */
    private void checkPause() {
        showNotification();
        if (playerTimer != null) {
            switch (playerTimer.getCurrentState()) {
                case 1:
                    if (!isAnyPlay()) {
                        playerTimer.pause();
                    }
                    break;
                case 3:
                    if (isAnyPlay()) {
                        playerTimer.resume();
                    }
                    break;
            }
        }
        if (brainPlayListTimer != null) {
            if (isPlayListMode) {
                switch (brainPlayListTimer.getCurrentState()) {
                    case 1:
                        if (!isAnyPlay()) {
                            brainPlayListTimer.pause();
                        }
                        break;
                    case 3:
                        if (isAnyPlay()) {
                            brainPlayListTimer.resume();
                        }
                        break;
                }
            } else {
                brainPlayListTimer.cancel();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void updateSession() {
        if (session != null) {
            final MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, getPlayingName());
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, getResources().getString(R.string.app_name_raw));
            if (isPlayingHumanVoice() && model4 != null && !TextUtils.isEmpty(model4.getMusicImg())) {
                Glide.with(this)
                        .asBitmap()
                        .load(model4.getMusicImg())
                        .apply(new RequestOptions().error(R.mipmap.fenroren_backstageplay_bg))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, resource);
                                session.setMetadata(metadataBuilder.build());
                                updatePlaybackState(isAnyPlay()||isPlay4()||isPlayRadio());
                            }
                        });
            } else if (isPlayingRadio && !TextUtils.isEmpty(radioImgUrl)) {
                Glide.with(this)
                        .asBitmap()
                        .load(radioImgUrl)
                        .apply(new RequestOptions().error(R.mipmap.fenroren_backstageplay_bg))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, resource);
                                session.setMetadata(metadataBuilder.build());
                                updatePlaybackState(isAnyPlay()||isPlay4()||isPlayRadio());
                            }
                        });
            } else if (isPlayingCoax && !TextUtils.isEmpty(coaxImgUrl)) {
                Glide.with(this)
                        .asBitmap()
                        .load(coaxImgUrl)
                        .apply(new RequestOptions().error(R.mipmap.fenroren_backstageplay_bg))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, resource);
                                session.setMetadata(metadataBuilder.build());
                                updatePlaybackState(isAnyPlay()||isPlay4()||isPlayRadio());
                            }
                        });
            } else {

                Glide.with(this).asBitmap().load(R.mipmap.fenroren_backstageplay_bg).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, resource);
                        session.setMetadata(metadataBuilder.build());
                        updatePlaybackState(isAnyPlay()||isPlay4()||isPlayRadio());
                    }
                });
            }
            session.setMetadata(metadataBuilder.build());
            updatePlaybackState(isAnyPlay()||isPlay4()||isPlayRadio());
        }
    }

    /**
     * Advertises play, pause, toggle, skip and play-from-id, and reports playing or paused with an
     * unknown position.
     */
    private void updatePlaybackState(boolean isPlaying) {
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                );
        if (isPlaying) {
            stateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, SystemClock.elapsedRealtime());
        } else {
            stateBuilder.setState(PlaybackStateCompat.STATE_PAUSED,PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,SystemClock.elapsedRealtime());
        }

        session.setPlaybackState(stateBuilder.build());
        session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        session.setActive(true);
    }

    /**
     * Updates the media session, then, if the notification is enabled, creates the low-importance
     * silent channel on Oreo and later and posts an ongoing notification through startForeground,
     * which replaces the previous one. Tapping the notification opens BrainMusicActivity.
     */
    private void showNotification() {
        updateSession();
        if (isShowNotify) {
            NotificationChannel channel = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channel = new NotificationChannel("FenroRen.Music", "FenroRen.Music.Service",
                        NotificationManager.IMPORTANCE_LOW);
                channel.enableVibration(false);
                channel.setSound(null, null);
            }

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(channel);
            }
            Intent mainIntent = new Intent(this, BrainMusicActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);
            Notification notification = new NotificationCompat.Builder(this, "FenroRen.Music")
                    .setSmallIcon(R.mipmap.ic_notification_app_logo)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setContent(getSmallContentView())
                    .setCustomBigContentView(getBigContentView())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setGroup(GROUP_KEY)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setOngoing(true)
                    .build();
            startForeground(499, notification);
        }
    }

    /**
     * The RemoteViews is created once and reused; updateRemoteViews refreshes its buttons, text
     * and icons on each call.
     */
    private RemoteViews getSmallContentView() {
        if (this.mContentViewSmall == null) {
            this.mContentViewSmall = new RemoteViews(this.getPackageName(), R.layout.remote_view_music_player_small);
            setUpRemoteView(this.mContentViewSmall);
        }
        updateRemoteViews(this.mContentViewSmall);
        return mContentViewSmall;
    }

    private RemoteViews getBigContentView() {
        if (this.mContentViewBig == null) {
            this.mContentViewBig = new RemoteViews(this.getPackageName(), R.layout.remote_view_music_player);
            setUpRemoteView(this.mContentViewBig);
        }
        updateRemoteViews(this.mContentViewBig);
        return this.mContentViewBig;
    }

    /**
     * Previous/next are shown for voice, radio, coax or a list with more than one entry; otherwise
     * they are hidden and wired to STOP.EMPTY, which handleCommandIntent ignores. Icon and text
     * colours are taken from throwaway TextViews styled with the platform notification text
     * appearances, with separate choices for the ROMs OSUtils detects.
     */
    private void setUpRemoteView(RemoteViews remoteView) {
        if (isPlayingHumanVoice() || isPlayingRadio || isPlayingCoax || (isPlayListMode && brainPlayList != null && brainPlayList.size() > 1)) {
            remoteView.setViewVisibility(R.id.image_view_play_last, View.VISIBLE);
            remoteView.setViewVisibility(R.id.image_view_play_next, View.VISIBLE);
            remoteView.setImageViewResource(R.id.image_view_play_last, R.mipmap.ic_notification_previous);
            remoteView.setImageViewResource(R.id.image_view_play_next, R.mipmap.ic_notification_next);
            remoteView.setOnClickPendingIntent(R.id.button_play_last, getPendingIntent("com.ixlanex.brainmusic.ACTION.PLAY_LAST", 11));
            remoteView.setOnClickPendingIntent(R.id.button_play_next, getPendingIntent("com.ixlanex.brainmusic.ACTION.PLAY_NEXT", 608));
        } else {
            remoteView.setViewVisibility(R.id.image_view_play_last, View.INVISIBLE);
            remoteView.setViewVisibility(R.id.image_view_play_next, View.INVISIBLE);
            remoteView.setOnClickPendingIntent(R.id.button_play_last, getPendingIntent("com.ixlanex.brainmusic.ACTION.STOP.EMPTY", 371));
            remoteView.setOnClickPendingIntent(R.id.button_play_next, getPendingIntent("com.ixlanex.brainmusic.ACTION.STOP.EMPTY", 371));
        }
        remoteView.setImageViewResource(R.id.image_view_close, R.mipmap.attention_time_set_close);
        remoteView.setOnClickPendingIntent(R.id.button_close, getPendingIntent("com.ixlanex.brainmusic.ACTION.STOP_SERVICE", 499));
        TextView tv = new TextView(this);
        TextView tv2 = new TextView(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tv.setTextAppearance(android.R.style.TextAppearance_Material_Notification_Title);
                tv2.setTextAppearance(android.R.style.TextAppearance_Material_Notification_Info);
            } else {
                tv.setTextAppearance(this, android.R.style.TextAppearance_Material_Notification_Title);
                tv2.setTextAppearance(this, android.R.style.TextAppearance_Material_Notification_Info);
            }
        } else {
            tv.setTextAppearance(this, android.R.style.TextAppearance_StatusBar_EventContent_Title);
            tv2.setTextAppearance(this, android.R.style.TextAppearance_StatusBar_EventContent);
        }

        if (OSUtils.isEmui() || OSUtils.isFlyme() || OSUtils.isOppo()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                tv.setTextAppearance(android.R.style.TextAppearance_Material_Notification_Title);
                tv2.setTextAppearance(android.R.style.TextAppearance_Material_Notification_Info);
            } else {
                tv.setTextAppearance(this, android.R.style.TextAppearance_StatusBar_EventContent_Title);
                tv2.setTextAppearance(this, android.R.style.TextAppearance_StatusBar_EventContent_Title);
            }
        }

        int color = tv.getCurrentTextColor();
        int color2 = tv2.getCurrentTextColor();
        remoteView.setInt(R.id.image_view_play_last, "setColorFilter", color);
        remoteView.setInt(R.id.image_view_play_next, "setColorFilter", color);
        remoteView.setInt(R.id.image_view_close, "setColorFilter", color);
        remoteView.setInt(R.id.image_view_play_toggle, "setColorFilter", color);
        remoteView.setInt(R.id.text_view_name, "setTextColor", color);
        remoteView.setInt(R.id.text_view_artist, "setTextColor", color2);
        remoteView.setOnClickPendingIntent(R.id.button_play_toggle, getPendingIntent("com.ixlanex.brainmusic.ACTION.PLAY_TOGGLE", 865));
    }

    /**
     * Builds a broadcast PendingIntent carrying the action, which mIntentReceiver receives and
     * passes to handleCommandIntent.
     */
    private PendingIntent getPendingIntent(String action, int reqCode) {
        Intent i = new Intent(action);
        i.putExtra("FLAG", "");
        return PendingIntent.getBroadcast(this, 0, i, 0);
    }

    /**
     * Picks the label of the group in charge: the voice title, the radio name, the coax name with
     * a suffix, the list entry's description, or the three mix names joined by "+". With names A,
     * B and C this gives "A+B+C"; an empty slot 1 with slots 2 and 3 set gives "+B+C".
     */
    private String getPlayingName() {
        StringBuilder buffer = new StringBuilder();
        if (isPlayingHumanVoice()) {
            if (model4 != null) {
                buffer.append(model4.getMusicName());
            }
        } else if (isPlayingRadio) {
            if (!TextUtils.isEmpty(radioName)) {
                buffer.append(radioName);
            }
        } else if (isPlayingCoax) {
            if (!TextUtils.isEmpty(coaxName)) {
                buffer.append(coaxName).append("的哄睡故事");
            }
        } else if (isPlayListMode && !TextUtils.isEmpty(listItemName)) {
            buffer.append(listItemName);
        } else {
            if (model1 != null) {
                buffer.append(model1.getMusicName());
            }
            if (model2 != null) {
                buffer.append("+").append(model2.getMusicName());
            }
            if (model3 != null) {
                buffer.append("+").append(model3.getMusicName());
            }
        }
        return buffer.toString();
    }

    /**
     * The toggle icon shows the stop image while any group, coax included, is playing.
     */
    private void updateRemoteViews(RemoteViews remoteView) {
        setUpRemoteView(remoteView);
        remoteView.setTextViewText(R.id.text_view_name, getResources().getString(R.string.app_real_name));
        remoteView.setTextViewText(R.id.text_view_artist, getPlayingName());
        remoteView.setImageViewResource(R.id.image_view_play_toggle, isAnyPlay() || isPlay4()||isPlayRadio()||isPlayCoax() ? R.mipmap.ic_notification_stop : R.mipmap.ic_notification_start);
        remoteView.setImageViewResource(R.id.image_view_album, R.mipmap.fenroren_backstageplay_img_album);
    }

    /**
     * Sets a mix player's volume and remembers it. With auto control, 0 or less pauses a playing
     * track and anything above 0 starts an idle one, so dragging a slider up from 0 also starts
     * the track.
     */
    private void setVolume(int player, float volume, boolean isAutoControlPlay) {
        float min = 0f;
        switch (player) {
            case 1:
                setVolume(volume);
                lastVolume = volume;
                if (isAutoControlPlay) {
                    // stop play
                    if (volume <= min && isPlay()) {
                        pause();
                    }
                    // start play
                    if (volume > min && !isPlay()) {
                        play();
                    }
                }
                break;
            case 2:
                setVolume2(volume);
                lastVolume2 = volume;
                if (isAutoControlPlay) {
                    // stop play
                    if (volume <= min && isPlay2()) {
                        pause2();
                    }
                    // start play
                    if (volume > min && !isPlay2()) {
                        play2();
                    }
                }
                break;
            case 3:
                setVolume3(volume);
                lastVolume3 = volume;
                if (isAutoControlPlay) {
                    // stop play
                    if (volume <= min && isPlay3()) {
                        pause3();
                    }
                    // start play
                    if (volume > min && !isPlay3()) {
                        play3();
                    }
                }
                break;
        }
    }

    /**
     * True when at least one mix player is playing.
     */
    private boolean isAnyPlay() {
        return isPlay() || isPlay2() || isPlay3();
    }

    private void requestPlayFocus() {
        if (am != null) {
            am.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * True when exactly one of the three mix players is playing.
     */
    private boolean isSinglePlay() {
        return (isPlay() && !isPlay2() && !isPlay3())
                || (isPlay2() && !isPlay() && !isPlay3())
                || (isPlay3() && !isPlay() && !isPlay2());
    }

    /**
     * Listens on RxBus for "stopMusicPlusService". The players are released and set to null before
     * stopSelf, so onDestroy's release skips them; coaxPlayer and playerSuccess are released
     * there.
     */
    private void initBus() {
        busSubscription = RxBus.getDefault().toObserverable(String.class).subscribe(s -> {
            if ("stopMusicPlusService".equals(s)) {
                releasePlayer(player, player2, player3, player4, playerRadio);
                player = null;
                player2 = null;
                player3 = null;
                player4 = null;
                playerRadio = null;
                stopSelf();
            }
        });
    }

    /**
     * Prefers an idle slot in the order 2, 1, 3. When all three play it rotates through
     * lastChangePlayer: starting from 2 it returns 2, then 1, then 3, then 2 again.
     */
    private int getFreePlayer() {
        int whichPlayer = -1;
        if (!isPlay2()) {
            whichPlayer = 2;
            lastChangePlayer = 1;
        } else if (!isPlay()) {
            whichPlayer = 1;
            lastChangePlayer = 3;
        } else if (!isPlay3()) {
            whichPlayer = 3;
            lastChangePlayer = 2;
        } else {
            switch (lastChangePlayer) {
                case 3:
                    whichPlayer = 3;
                    lastChangePlayer--;
                    break;
                case 2:
                    whichPlayer = 2;
                    lastChangePlayer--;
                    break;
                case 1:
                    whichPlayer = 1;
                    lastChangePlayer = 3;
                    break;
            }

        }
        return whichPlayer;
    }

    /**
     * If any mix track plays, remembers which ones and pauses every group. Otherwise it marks the
     * mix as current and resumes the remembered tracks; if none was remembered, all three start.
     * With isLastPlay1 and isLastPlay3 true and isLastPlay2 false, only players 1 and 3 start.
     */
    private void brainPlayOrPause() {
        checkSleepModeMusic();
        if (isAnyPlay()) {
            musicStopTime = System.currentTimeMillis();
            isLastPlay1 = isPlay();
            isLastPlay2 = isPlay2();
            isLastPlay3 = isPlay3();
            pause();
            pause2();
            pause3();
            pause4();//human
            pauseCoax();
            pauseRadio();
            checkPause();
        } else {
            isPlayingHumanVoice = false;
            isPlayingRadio = false;
            isPlayingCoax = false;
            startService(new Intent(this, AlarmService.class).setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
            if (!isLastPlay1 && !isLastPlay2 && !isLastPlay3) {
                play();
                play2();
                play3();
                isLastPlay1 = true;
                isLastPlay2 = true;
                isLastPlay3 = true;
                pause4();//human
                pauseRadio();
                pauseCoax();
                checkPause();
            } else {
                if (isLastPlay1) {
                    play();
                }
                if (isLastPlay2) {
                    play2();
                }
                if (isLastPlay3) {
                    play3();
                }
                pause4();//human
                pauseRadio();
                pauseCoax();
                checkPauseCoax();
                checkPause();
                checkPause2();
            }
        }
    }

    /**
     * Toggles one mix slot and records the choice for brainPlayOrPause; 4 toggles the voice, and
     * other numbers do nothing.
     */
    private void singlePlayOrPause(int player) {
        switch (player) {
            case 1:
                if (isPlay()) {
                    isLastPlay1 = false;
                    pause();
                } else {
                    isLastPlay1 = true;
                    play();
                }
                break;
            case 2:
                if (isPlay2()) {
                    isLastPlay2 = false;
                    pause2();
                } else {
                    isLastPlay2 = true;
                    play2();
                }
                break;
            case 3:
                if (isPlay3()) {
                    isLastPlay3 = false;
                    pause3();
                } else {
                    isLastPlay3 = true;
                    play3();
                }
                break;
            case 4:
                humanPlayOrPause();
                break;
        }

    }

    /**
     * Pausing records the stop time; playing clears the radio and coax flags and pauses every
     * other group.
     */
    private void humanPlayOrPause() {
        checkSleepModeMusic();
        if (isPlay4()) {
            pause4();
            musicStopTime = System.currentTimeMillis();
        } else {
            isPlayingRadio = false;
            isPlayingCoax = false;
            play4();
            pause();
            pause2();
            pause3();
            pauseRadio();
            pauseCoax();
        }
    }

    /**
     * The sleep segment is closed before pausing so its end is the moment playback stops.
     */
    private void pauseAll() {
        checkSleepModeMusic();
        pause();
        pause2();
        pause3();
        pause4();
        pauseRadio();
        pauseCoax();
        checkPause();
        musicStopTime = System.currentTimeMillis();
    }

    /**
     * Picks a random downloaded item with state 0 in the current voice category. With fewer than
     * two such items it only rewinds; the pick can be the item that just ended.
     */
    private void loadHumanRandomNext() {
        RealmQuery<HumanListModel> query = realm.where(HumanListModel.class)
                .equalTo("state", 0);
        if (model4 != null) {
            query.equalTo("category_id", model4.getCategory_id());
        }
        RealmResults<HumanListModel> res = query.findAllSorted("index")
                .sort("indexFloat", Sort.ASCENDING);
        if (!ListUtils.isEmpty(res)) {
            RealmList<HumanListModel> list = new RealmList<>();
            for (HumanListModel listmodel : res) {
                if (listmodel.isExist()) {
                    list.add(listmodel);
                }
            }
            if (list.isEmpty() || list.size() == 1) {
                player4.seekTo(0);
            } else {

                playHumanMusic(
                        list.get(random.nextInt(list.size())).getId(),
                        true
                );
            }
        }
    }

    /**
     * Moves to the next or previous downloaded voice item of the current category, wrapping at
     * both ends. With ids [7, 9, 12] playing 12, next plays 7; previous from 7 plays 12. If the
     * current id is not in the list, nothing happens.
     */
    private void nextMusic(boolean isNext) {
        RealmQuery<HumanListModel> query = realm.where(HumanListModel.class)
                .equalTo("state", 0);
        if (model4 != null) {
            query.equalTo("category_id", model4.getCategory_id());
        }
        RealmResults<HumanListModel> res = query.findAllSorted("index")
                .sort("indexFloat", Sort.ASCENDING);
        if (!ListUtils.isEmpty(res)) {
            RealmList<HumanListModel> list = new RealmList<>();
            for (HumanListModel listmodel : res) {
                if (listmodel.isExist()) {
                    list.add(listmodel);
                }
            }
            if (list.isEmpty() || list.size() == 1) {
                player4.seekTo(0);
            } else {
                if (!isNext) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId() == model4.getId()) {
                            if (i == 0) {
                                playHumanMusic(
                                        list.get(list.size() - 1).getId(),
                                        true
                                );
                            } else {
                                playHumanMusic(
                                        list.get(i - 1).getId(),
                                        true
                                );
                            }
                            return;
                        }
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId() == model4.getId()) {
                            if (i + 1 >= list.size()) {
                                playHumanMusic(
                                        list.get(0).getId(),
                                        true
                                );
                            } else {
                                playHumanMusic(
                                        list.get(i + 1).getId(),
                                        true
                                );
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    private boolean isPlay() {
        return ExoPlayerUtils.isPlay(player);
    }

    /**
     * Every single-player pause re-syncs the mix timers and the notification through checkPause.
     */
    private void pause() {
        ExoPlayerUtils.pause(player);
        checkPause();
    }

    /**
     * Marks the mix as current, pauses AlarmService's background music, takes focus and starts
     * player 1, then pauses voice and coax. The radio is not paused here; callers that load mix
     * tracks pause it themselves.
     */
    private void play() {
        isPlayingHumanVoice = false;
        isPlayingRadio = false;
        isPlayingCoax = false;
        startService(new Intent(this, AlarmService.class)
                .setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
        requestPlayFocus();
        ExoPlayerUtils.play(player);
        pause4();
        pauseCoax();
        checkPause();
    }

    private float getVolume() {
        return volume;
    }

    /**
     * The stored level is updated even when the player has been released.
     */
    private void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume);
        }
    }

    private boolean isPlay2() {
        return ExoPlayerUtils.isPlay(player2);
    }

    private void pause2() {
        ExoPlayerUtils.pause(player2);
        checkPause();
    }

    private void play2() {
        isPlayingHumanVoice = false;
        isPlayingRadio = false;
        isPlayingCoax = false;
        startService(new Intent(this, AlarmService.class)
                .setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
        requestPlayFocus();
        ExoPlayerUtils.play(player2);
        pause4();
        pauseCoax();
        checkPause();
    }

    private float getVolume2() {
        return volume2;
    }

    private void setVolume2(float volume) {
        this.volume2 = volume;
        if (player2 != null) {
            player2.setVolume(volume);
        }
    }

    private boolean isPlay3() {
        return ExoPlayerUtils.isPlay(player3);
    }

    private void pause3() {
        ExoPlayerUtils.pause(player3);
        checkPause();
    }

    private void play3() {
        isPlayingHumanVoice = false;
        isPlayingRadio = false;
        isPlayingCoax = false;
        startService(new Intent(this, AlarmService.class)
                .setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
        requestPlayFocus();
        ExoPlayerUtils.play(player3);
        pause4();
        pauseCoax();
        checkPause();
    }

    private float getVolume3() {
        return volume3;
    }

    private void setVolume3(float volume) {
        this.volume3 = volume;
        if (player3 != null) {
            player3.setVolume(volume);
        }
    }

    /**
     * Closes Realm, unregisters the three receivers, cancels every timer, the sampler, the
     * animator and the bus subscription, releases all seven players, abandons focus and releases
     * the media session.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }

        unregisterReceiver(mLocalIntentReceiver);
        unregisterReceiver(mNoisyReceiver);
        unregisterReceiver(mIntentReceiver);

        cancelTimer();
        cancelTimer2();
        if (brainPlayListTimer != null) {
            brainPlayListTimer.cancel();
        }
        if (radioRadioPlayerTimer != null) {
            radioRadioPlayerTimer.cancel();
        }
        if (coaxPlayerTimer != null) {
            coaxPlayerTimer.cancel();
        }
        mTimer.cancel();
        if (mSurroundAnimator1 != null) {
            mSurroundAnimator1.cancel();
        }
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        releasePlayer(player, player2, player3, player4, playerRadio, coaxPlayer, playerSuccess);

        if (afChangeListener != null) {
            am.abandonAudioFocus(afChangeListener);
        }

        try {
            unRegisterMediaButton();
        } catch (Exception e) {
        }

    }

    /**
     * Media-button intents go to the session first; the same intent then goes through
     * handleCommandIntent, and the notification is refreshed. START_STICKY lets the system
     * recreate the service, and the null intent it may deliver is ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (session != null) {
            MediaButtonReceiver.handleIntent(session, intent);
        }
        handleCommandIntent(intent);
        showNotification();
        return START_STICKY;
    }

    /**
     * Runs on the main looper. Any minute of 0 or more replaces the mix timer with one of minute *
     * 60000 ms; -1 leaves none running and sets musicTimerProgress to -2, the no-limit value the
     * focus handler accepts. Other negative values only cancel.
     */
    private void setTimer(final int minute) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cancelTimer();
                if (minute > -1) {
                    playerTimer = new PlayerTimer(minute);
                    playerTimer.start();
                }
                if (minute == -1) {
                    musicTimerProgress = -2;
                }
            }
        });
    }

    /**
     * Restores the players from the stored volumes, since the timer may have been partway through
     * its fade.
     */
    private void cancelTimer() {
        if (playerTimer != null) {
            playerTimer.cancel();
            setVolume(volume);
            setVolume2(volume2);
            setVolume3(volume3);
        }
    }

    /**
     * Restores full volumes for the same reason as cancelTimer.
     */
    private void cancelBrainPlayListTimer() {
        if (brainPlayListTimer != null) {
            brainPlayListTimer.cancel();
            player.setVolume(volume);
            player2.setVolume(volume2);
            player3.setVolume(volume3);
        }
    }

    /**
     * Builds one mix record: titles joined by "+", ids joined by commas such as "3,8,15", type 1
     * for a collect and 0 otherwise.
     */
    private void addSleepMusicRecord(int id1, int id2, int id3,
                                     long startTime, long endTime, boolean isCollect) {
        String title1 = realm.where(MusicPlusBrainListModel.class).equalTo("id", id1)
                .findFirst().getMusicdesc();
        String title2 = realm.where(MusicPlusBrainListModel.class).equalTo("id", id2)
                .findFirst().getMusicdesc();
        String title3 = realm.where(MusicPlusBrainListModel.class).equalTo("id", id3)
                .findFirst().getMusicdesc();
        sleepMusicRecords.add(new SleepMusicRecord(
                title1 + "+" + title2 + "+" + title3,
                id1 + "," + id2 + "," + id3,
                isCollect ? 1 : 0,
                endTime,
                startTime
        ));
    }

    /**
     * Runs on the main looper, replaces the voice timer, records its minutes in nowSetTimer, and
     * pauses it at once if the voice is not playing.
     */
    private void setTimer2(final int minute) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cancelTimer2();
                nowSetTimer = minute;
                playerTimer2 = new PlayerTimer2(minute);
                playerTimer2.start();
                checkPause2();
            }
        });
    }

    private void cancelTimer2() {
        if (playerTimer2 != null) {
            playerTimer2.cancel();
        }
    }

    /**
     * Keeps the voice timer in step with the voice player: pauses it while the
     * player is stopped, resumes it once the player runs again.
     */
    private void checkPause2() {
        showNotification();
        if (playerTimer2 != null) {
            switch (playerTimer2.getCurrentState()) {
                case 1:
                    if (!isPlay4()) {
                        playerTimer2.pause();
                    }
                    break;
                case 3:
                    if (isPlay4()) {
                        playerTimer2.resume();
                    }
                    break;
            }
        }

    }

    /**
     * Cancels the previous sampler before scheduling a new one, so repeated calls never leave two
     * running.
     */
    private void initProgress() {
        mTimer.cancel();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Fires on the Timer's own thread every 1000 ms and hands the read to the main
                // thread; the snapshot is taken only while the voice plays and a model is loaded,
                // and a negative duration leaves the last values in place.
                handler.post(() -> {
                    if (ExoPlayerUtils.isPlay(player4)
                            && model4 != null) {
                        if (player4.getDuration() >= 0) {
                            currentPosition = player4.getCurrentPosition();
                            duration = player4.getDuration();
                        }
                    }
                });
            }
        }, 0, 1000);

    }

    private boolean isPlay4() {
        return ExoPlayerUtils.isPlay(player4);
    }

    /**
     * Saves the voice item's last play time and, if larger, its progress fraction; Realm is
     * reopened when it has been closed.
     */
    private void saveHumanPlayHistory() {
        if (model4 != null) {
            final int lastId = model4.getId();
            final float lastPlayPercent = player4.getCurrentPosition() / (float) player4.getDuration();
            if (realm == null || realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    HumanListModel humanListModel = realm.where(HumanListModel.class)
                            .equalTo("id", lastId).findFirst();
                    humanListModel.setLastPlayTime(System.currentTimeMillis());
                    if (humanListModel.getLastPlayPercent() < lastPlayPercent) {
                        humanListModel.setLastPlayPercent(lastPlayPercent);
                    }
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    error.printStackTrace();
                }
            });
        }
    }

    /**
     * Progress is saved on every voice pause, so pauseAll and each group switch also write it.
     */
    private void pause4() {
        saveHumanPlayHistory();
        ExoPlayerUtils.pause(player4);
        checkPause2();
    }

    /**
     * Marks the voice as current, pauses the mix and AlarmService's background music, takes focus
     * and starts player4; radio and coax are left to the callers.
     */
    private void play4() {
        isPlayingHumanVoice = true;
        isPlayingRadio = false;
        isPlayingCoax = false;
        pause();
        pause2();
        pause3();
        startService(new Intent(this, AlarmService.class)
                .setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
        requestPlayFocus();
        ExoPlayerUtils.play(player4);
        checkPause2();
    }

    /**
     * The voice player uses the default renderers, so it has no 3D processor; its listener applies
     * loopState at the end of a track.
     */
    private void initPlayer4() {
        TrackSelector trackSelector =
                new DefaultTrackSelector(this);
        LoadControl loadControl
                = new DefaultLoadControl();
        player4 = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        player4.setVolume(volume4);
        player4.addListener(listener);
        initProgress();
    }

    /**
     * Both lists are recreated together when either is null, so ids and minutes stay aligned by
     * index.
     */
    private void addIdToList(int id, int minute) {
        if (playListId == null || playListMinute == null) {
            playListId = new ArrayList<>();
            playListMinute = new ArrayList<>();
        }
        playListId.add(id);
        playListMinute.add(minute);
    }

    /**
     * Clears the pending ids and minutes without leaving list mode or touching playback.
     */
    private void justClearPlayList() {
        if (playListId != null) {
            playListId.clear();
        }
        playListMinute.clear();
    }

    /**
     * Resolves the pending ids into collects in the same order, skipping ids with no row, and
     * enters list mode. The mix state is saved only on the first entry, so repeated calls keep the
     * original state for exitBrainListMode. A full start builds a list timer from the stored
     * default, 30 minutes if unset, and plays entry 0; a reload keeps the entry matching the
     * current players and plays entry 0 only when none matches.
     */
    public void playList(boolean defaultPlay, boolean justReload) {
        if (!ListUtils.isEmpty(playListId) && !ListUtils.isEmpty(playListMinute)) {
            List<Integer> tempListId = new ArrayList<>();
            for (int i = 0; i < playListId.size(); i++) {
                tempListId.add(playListId.get(i));
            }
            RealmList<BrainMusicCollect> tempList = new RealmList<>();
            for (int i = 0; i < tempListId.size(); i++) {
                if (tempListId.get(i) != null) {
                    tempList.addAll(realm.where(BrainMusicCollect.class)
                            .equalTo("id", tempListId.get(i)).findAll());
                }
            }
            if (!tempList.isEmpty()) {
                if (brainPlayList == null) {
                    brainPlayList = new RealmList<>();
                }
                brainPlayList.clear();
                brainPlayList.addAll(tempList.subList(0, tempList.size()));
                if (!isPlayListMode) {
                    volume1BeforeListPlay = volume;
                    volume2BeforeListPlay = volume2;
                    volume3BeforeListPlay = volume3;
                    isPlay1BeforeListPlay = isPlay();
                    isPlay2BeforeListPlay = isPlay2();
                    isPlay3BeforeListPlay = isPlay3();
                    model1BeforeListPlay = model1;
                    model2BeforeListPlay = model2;
                    model3BeforeListPlay = model3;
                }
                playListAllTime = 0;
                for (BrainPlayListPosition playlistItem : brainPlayListPositions) {
                    playListAllTime += playlistItem.getMinute() * 60000;
                }
                if (!justReload) {
                    int minute = BaseApplicationLike.getInstance().
                            sp.getInt("play.list.default.timer.minute", 30);
                    if (minute > 0) {
                        brainPlayListTimer = new BrainPlayListTimer(minute);
                        brainPlayListTimer.start();
                    } else {
                        brainPlayListTimerDuration = 0;
                        brainPlayListTimerProgress = 0;
                    }
                    playListPosition(0, defaultPlay);
                } else {
                    // 刷新列表
                    playingListPosition = getPlayListPosition();
                    if (playingListPosition == -1) {
                        //播放第一个
                        playListPosition(0, true);
                    }
                }
            }
        }
    }

    /**
     * 播放第几位．
     */
    private void playListPosition(int position, boolean isDefaultPlay) {
        // Positions past the end are ignored. A VIP member plays any entry; otherwise an entry
        // containing a paid track is skipped to the next if some entry is fully free, and a
        // one-entry list pauses everything instead. If no entry is free in a longer list, nothing
        // plays. Errors, such as from the member lookup, are caught and printed.
        if (!ListUtils.isEmpty(brainPlayList)) {
            if (position >= brainPlayList.size()) {
                return;
            }
            BrainMusicCollect collect = brainPlayList.get(position);
            try {
                if (BaseApplicationLike.getInstance().getMember().isVip()) {
                    playCollectPlayList(collect, isDefaultPlay);
                } else {
                    for (MusicPlusBrainListModel model : collect
                            .getModels()) {
                        if ("1".equals(model.getNeedcoin())) {
                            if (brainPlayList.size() > 1) {
                                boolean hasNormalMusic = false;
                                for (BrainMusicCollect brainMusicCollect : brainPlayList) {
                                    boolean isFree = true;
                                    for (MusicPlusBrainListModel item : brainMusicCollect.getModels()) {
                                        if ("1".equals(item.getNeedcoin())) {
                                            isFree = false;
                                            break;
                                        }
                                    }
                                    if (isFree) {
                                        hasNormalMusic = true;
                                        break;
                                    }
                                }
                                if (hasNormalMusic) {
                                    Utils.showToast(this, "没有会员权益，已播放下一个");
                                    // Setting the position before moving on makes
                                    // playListNextPosition step from the skipped entry; this
                                    // repeats until a free entry is reached.
                                    playingListPosition = position;
                                    playListNextPosition();
                                }
                            } else {
                                pauseAll();
                                Utils.showToast(this, "没有会员权益，请添加其他组合");
                            }
                            return;
                        }
                    }

                    playCollectPlayList(collect, isDefaultPlay);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expects the collect to hold three tracks. Missing files are downloaded first and this method
     * runs again when they are all present. It then loads the set, sets the entry's own timer from
     * its minutes in brainPlayListPositions, enters list mode and records the entry's index.
     */
    private void playCollectPlayList(BrainMusicCollect collect, boolean isDefaultPlay) {
        List<DownLoadModel> downLoadModels = new ArrayList<>();
        if (!collect.getModels().get(0).isFileExist()) {
            downLoadModels.add(new DownLoadModel(collect.getModels().get(0).getTrueMusicUrl(), collect.getModels().get(0).getRealPath(), collect.getModels().get(0).getTrueEtag()));
        }
        if (!collect.getModels().get(1).isFileExist()) {
            downLoadModels.add(new DownLoadModel(collect.getModels().get(1).getTrueMusicUrl(), collect.getModels().get(1).getRealPath(), collect.getModels().get(1).getTrueEtag()));
        }
        if (!collect.getModels().get(2).isFileExist()) {
            downLoadModels.add(new DownLoadModel(collect.getModels().get(2).getTrueMusicUrl(), collect.getModels().get(2).getRealPath(), collect.getModels().get(2).getTrueEtag()));
        }
        if (ListUtils.isEmpty(downLoadModels)) {
            listItemName = TextUtils.isEmpty(collect.getCollectDesc()) ? "" : collect.getCollectDesc();
            playMusicSet(
                    collect.getModels().get(0).getId(), isDefaultPlay, collect.isPlay1(), collect.getVolume1(),
                    collect.getModels().get(1).getId(), isDefaultPlay, collect.isPlay2(), collect.getVolume2(),
                    collect.getModels().get(2).getId(), isDefaultPlay, collect.isPlay3(), collect.getVolume3()
            );
            isCollect = true;
            for (BrainPlayListPosition playlistItem : brainPlayListPositions) {
                if (playlistItem.getCollectId() == collect.getId()) {
                    // An entry of 20 minutes gives 1,200,000 ms.
                    collectTimeDuration = playlistItem.getMinute() * minuteUnit;
                    setTimer(playlistItem.getMinute());
                    break;
                }
            }
            if (!isPlayListMode) {
                Utils.showToast(this, "已进入播单模式");
            }
            isPlayListMode = true;
            // With the same collect listed twice, the later index wins.
            for (int i = 0; i < brainPlayList.size(); i++) {
                if (brainPlayList.get(i).getId() == collect.getId()) {
                    playingListPosition = i;
                }
            }
        } else {
            downLoadMultiByPlayList(downLoadModels, collect, isDefaultPlay);
        }
    }

    /**
     * Downloads the missing files of a three-track set together with one retry each. When every
     * model reports its file present, all of them are marked and saved in one Realm transaction
     * and playSet is called again to play the set.
     */
    private void downLoadMultiBySet(List<DownLoadModel> downLoadModels, RealmList<MusicPlusBrainListModel> collect, boolean isDefaultPlay) {
        OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_wait_load_data)));
        XinChaoFileDownloadListener queueTarget = new XinChaoFileDownloadListener(this, downLoadModels) {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }

            @Override
            public void totalProgress(float percent) {

            }

            @Override
            public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                boolean isExist = true;
                for (MusicPlusBrainListModel brainModel : collect) {
                    if (!brainModel.isExist()) {
                        isExist = false;
                    }
                }
                if (isExist) {
                    realm.beginTransaction();
                    for (MusicPlusBrainListModel brainModel : collect) {
                        brainModel.setRealExist(brainModel.isExist());
                        realm.insertOrUpdate(brainModel);
                    }
                    realm.commitTransaction();
                    OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_load_success)));
                    playSet(collect, isDefaultPlay);
                }

            }

            @Override
            public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_download_fail)));
            }

            @Override
            public void checkEtagError(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_download_file_etag_fail)));
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
        final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
        final List<BaseDownloadTask> tasks = new ArrayList<>();
        for (DownLoadModel model : downLoadModels) {
            final BaseDownloadTask downloadTask = FileDownloader.getImpl().create(model.getUrl());
            downloadTask.setPath(model.getFileName());
            tasks.add(downloadTask);
        }
        queueSet.setAutoRetryTimes(1);
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }

    /**
     * Same download flow as downLoadMultiBySet, re-entering playCollect once every model's file is
     * present.
     */
    private void downLoadMultiByCollect(List<DownLoadModel> downLoadModels, BrainMusicCollect collect, boolean isDefaultPlay) {
        OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_wait_load_data)));
        XinChaoFileDownloadListener queueTarget = new XinChaoFileDownloadListener(this, downLoadModels) {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }

            @Override
            public void totalProgress(float percent) {

            }

            @Override
            public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                boolean isExist = true;
                for (MusicPlusBrainListModel brainModel : collect.getModels()) {
                    if (!brainModel.isExist()) {
                        isExist = false;
                    }
                }
                if (isExist) {
                    realm.beginTransaction();
                    for (MusicPlusBrainListModel brainModel : collect.getModels()) {
                        brainModel.setRealExist(brainModel.isExist());
                        realm.insertOrUpdate(brainModel);
                    }
                    realm.commitTransaction();
                    OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_load_success)));
                    playCollect(collect, isDefaultPlay);
                }

            }

            @Override
            public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_download_fail)));
            }

            @Override
            public void checkEtagError(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_download_file_etag_fail)));
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
        final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
        final List<BaseDownloadTask> tasks = new ArrayList<>();
        for (DownLoadModel model : downLoadModels) {
            final BaseDownloadTask downloadTask = FileDownloader.getImpl().create(model.getUrl());
            downloadTask.setPath(model.getFileName());
            tasks.add(downloadTask);
        }
        queueSet.setAutoRetryTimes(1);
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }

    /**
     * Same download flow, re-entering playCollectPlayList so the entry is played in list mode.
     */
    private void downLoadMultiByPlayList(List<DownLoadModel> downLoadModels, BrainMusicCollect collect, boolean isDefaultPlay) {
        OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_wait_load_data)));
        XinChaoFileDownloadListener queueTarget = new XinChaoFileDownloadListener(this, downLoadModels) {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }

            @Override
            public void totalProgress(float percent) {

            }

            @Override
            public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                boolean isExist = true;
                for (MusicPlusBrainListModel brainModel : collect.getModels()) {
                    if (!brainModel.isExist()) {
                        isExist = false;
                    }
                }
                if (isExist) {
                    realm.beginTransaction();
                    for (MusicPlusBrainListModel brainModel : collect.getModels()) {
                        brainModel.setRealExist(brainModel.isExist());
                        realm.insertOrUpdate(brainModel);
                    }
                    realm.commitTransaction();
                    OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_load_success)));
                    playCollectPlayList(collect, isDefaultPlay);
                }

            }

            @Override
            public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_download_fail)));
            }

            @Override
            public void checkEtagError(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_download_file_etag_fail)));
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
        final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
        final List<BaseDownloadTask> tasks = new ArrayList<>();
        for (DownLoadModel model : downLoadModels) {
            final BaseDownloadTask downloadTask = FileDownloader.getImpl().create(model.getUrl());
            downloadTask.setPath(model.getFileName());
            tasks.add(downloadTask);
        }
        queueSet.setAutoRetryTimes(1);
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }

    /**
     * Wraps from the last entry to the first; with 4 entries at index 3 it plays index 0. Does
     * nothing when no entry has been played.
     */
    private void playListNextPosition() {
        if (getPlayingListPosition() != -1) {
            if (getPlayingListPosition() >= brainPlayList.size() - 1) {
                playListPosition(0, true);
            } else {
                playListPosition(getPlayingListPosition() + 1, true);
            }
        }
    }

    /**
     * Wraps from the first entry to the last; does nothing when no entry has been played.
     */
    private void playListLastPosition() {
        if (getPlayingListPosition() != -1) {
            if (getPlayingListPosition() == 0) {
                playListPosition(brainPlayList.size() - 1, true);
            } else {
                playListPosition(getPlayingListPosition() - 1, true);
            }
        }
    }

    public int getPlayingListPosition() {
        return playingListPosition;
    }

    /**
     * Identifies the playing entry by matching the three track ids, the three play states and the
     * three volumes against each entry, returning the first match or -1; outside list mode it
     * returns -1 at once.
     */
    public int getPlayListPosition() {
        if ((brainPlayList == null || brainPlayList.isEmpty() || !isPlayListMode)) {
            return -1;
        } else {
            for (int i = 0; i < brainPlayList.size(); i++) {
                if (brainPlayList.get(i).getModels().get(0).getId() == model1.getId() &&
                        brainPlayList.get(i).getModels().get(1).getId() == model2.getId() &&
                        brainPlayList.get(i).getModels().get(2).getId() == model3.getId() &&
                        brainPlayList.get(i).isPlay1() == isPlay() && brainPlayList.get(i).isPlay2() == isPlay2() && brainPlayList.get(i).isPlay3() == isPlay3() &&
                        Utils.isSameVolume(brainPlayList.get(i).getVolume1(), volume) && Utils.isSameVolume(brainPlayList.get(i).getVolume2(), volume2) && Utils.isSameVolume(brainPlayList.get(i).getVolume3(), volume3)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * 当前播单项之前各项时长之和(毫秒),未找到返回-1
     */
    public long getPlayListPositionBaseTime() {
        if ((brainPlayList == null || brainPlayList.isEmpty() || !isPlayListMode)) {
            return -1;
        } else {
            long time = 0;
            for (int i = 0; i < brainPlayList.size(); i++) {
                if (brainPlayList.get(i).getModels().get(0).getId() == model1.getId() &&
                        brainPlayList.get(i).getModels().get(1).getId() == model2.getId() &&
                        brainPlayList.get(i).getModels().get(2).getId() == model3.getId() &&
                        brainPlayList.get(i).isPlay1() == isPlay() && brainPlayList.get(i).isPlay2() == isPlay2() && brainPlayList.get(i).isPlay3() == isPlay3() &&
                        Utils.isSameVolume(brainPlayList.get(i).getVolume1(), volume) && Utils.isSameVolume(brainPlayList.get(i).getVolume2(), volume2) && Utils.isSameVolume(brainPlayList.get(i).getVolume3(), volume3)) {
                    return time;
                }
                time += (long) (playListMinute.get(i) * 60000);
            }
            return -1;
        }
    }

    /**
     * A speed of 0 is treated as 1. Pitch is stored as given and applied as pitch/10 + 1, so 2
     * becomes 1.2.
     */
    private void setMusicSpeedAndPitch(int playerId, float speed, float pitch) {
        if (speed == 0)
            speed = 1;
        switch (playerId) {
            case 1: {
                speed1 = speed;
                pitch1 = pitch;
                System.out.println("pitch1" + pitch1);
                player.setPlaybackParameters(new PlaybackParameters(speed, pitch / 10 + 1));
            }
            break;
            case 2: {
                speed2 = speed;
                pitch2 = pitch;
                System.out.println("pitch2" + pitch2);
                player2.setPlaybackParameters(new PlaybackParameters(speed, pitch / 10 + 1));
            }
            break;
            case 3: {
                speed3 = speed;
                pitch3 = pitch;
                System.out.println("pitch3" + pitch3);
                player3.setPlaybackParameters(new PlaybackParameters(speed, pitch / 10 + 1));
            }
            break;
        }
    }

    /**
     * If the id is already loaded in a slot, that track is made the only one playing when others
     * play, or toggled when it plays alone. An id in no slot pauses slots 2 and 3 and loads into
     * slot 1 at volume 0.5.
     */
    private void setOnlySinglePlay(int id, String path, boolean isReadRaw, String musicName, int func_type, String secret) {
        isCollect = false;
        if (model1 != null && id == model1.getId()) {
            try {
                if (isPlay2() || isPlay3()) {
                    pause2();
                    pause3();
                    play();
                } else {
                    if (isPlay())
                        pause();
                    else
                        play();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (model2 != null && id == model2.getId()) {
            try {
                if (isPlay() || isPlay3()) {
                    pause();
                    pause3();
                    play2();
                } else {
                    if (isPlay2())
                        pause2();
                    else
                        play2();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (model3 != null && id == model3.getId()) {
            try {
                if (isPlay() || isPlay2()) {
                    pause();
                    pause2();
                    play3();
                } else {
                    if (isPlay3())
                        pause3();
                    else
                        play3();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                pause2();
                pause3();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                playSingleMusic(id, 1, path, true, true, isReadRaw, musicName, func_type, secret);
                setVolume(0.5f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Steps through modes 0 to 3 and back to 0, saving the result to preferences.
     */
    private void toggleRadioPlayMode() {
        switch (currentRadioPlayMode) {
            case 0: {
                currentRadioPlayMode = 1;
            }
            break;
            case 1: {
                currentRadioPlayMode = 2;
            }
            break;
            case 2: {
                currentRadioPlayMode = 3;
            }
            break;
            case 3: {
                currentRadioPlayMode = 0;
            }
            break;
        }
        BaseApplicationLike.getInstance().sp.edit().putInt("radio.play.list.mode", currentRadioPlayMode).apply();
    }

    private void toggleCoaxPlayMode() {
        switch (currentCoaxPlayMode) {
            case 0: {
                currentCoaxPlayMode = 1;
            }
            break;
            case 1: {
                currentCoaxPlayMode = 2;
            }
            break;
            case 2: {
                currentCoaxPlayMode = 3;
            }
            break;
            case 3: {
                currentCoaxPlayMode = 0;
            }
            break;
        }
        BaseApplicationLike.getInstance().sp.edit().putInt("coax.play.list.mode", currentCoaxPlayMode).apply();
    }

    /**
     * The current timer is always cancelled first, then the preset advances from off to 30, 60 and
     * 120 minutes; the step after 120 starts nothing, so the radio is left without a timer.
     */
    private void setRadioTimer() {
        if (radioRadioPlayerTimer != null) {
            radioRadioPlayerTimer.cancel();
        }
        switch (radioTimerSet) {
            case -1: {
                radioTimerSet = 30;
                radioRadioPlayerTimer = new RadioPlayerTimer(radioTimerSet);
                radioRadioPlayerTimer.start();
            }
            break;
            case 30: {
                radioTimerSet = 60;
                radioRadioPlayerTimer = new RadioPlayerTimer(radioTimerSet);
                radioRadioPlayerTimer.start();
            }
            break;
            case 60: {
                radioTimerSet = 120;
                radioRadioPlayerTimer = new RadioPlayerTimer(radioTimerSet);
                radioRadioPlayerTimer.start();
            }
            break;
            case 120: {
                radioTimerSet = -1;
            }
            break;
        }
    }

    /**
     * Refreshes the notification and pauses the radio timer while the radio is stopped, resuming
     * it once the radio plays again.
     */
    private void checkPauseRadio() {
        showNotification();
        if (radioRadioPlayerTimer != null) {
            switch (radioRadioPlayerTimer.getCurrentState()) {
                case 1://计时中
                    if (!isPlayRadio()) {
                        radioRadioPlayerTimer.pause();
                    }
                    break;
                case 3://计时暂停
                    if (isPlayRadio()) {
                        radioRadioPlayerTimer.resume();
                    }
                    break;
            }
        }
    }

    /**
     * Leaves list mode, downloads any missing files first, and otherwise plays all three tracks at
     * volume 0.5, marked as last played, as a collect with a 30-minute timer.
     */
    private void playSet(RealmList<MusicPlusBrainListModel> musicList, boolean isPlay) {
        if (exitBrainListMode()) {
            Utils.showToast(this, "已退出列表播放模式");
        }
        List<DownLoadModel> list = new ArrayList<>();
        if (!musicList.get(0).isFileExist()) {
            list.add(new DownLoadModel(musicList.get(0).getTrueMusicUrl(), musicList.get(0).getRealPath(), musicList.get(0).getTrueEtag()));
        }

        if (!musicList.get(1).isFileExist()) {
            list.add(new DownLoadModel(musicList.get(1).getTrueMusicUrl(), musicList.get(1).getRealPath(), musicList.get(1).getTrueEtag()));
        }

        if (!musicList.get(2).isFileExist()) {
            list.add(new DownLoadModel(musicList.get(2).getTrueMusicUrl(), musicList.get(2).getRealPath(), musicList.get(2).getTrueEtag()));
        }

        if (!ListUtils.isEmpty(list)) {
            downLoadMultiBySet(list, musicList, isPlay);
        } else {
            playMusicSet(musicList.get(0).getId(), isPlay, true, 0.5f, musicList.get(1).getId(), isPlay, true, 0.5f, musicList.get(2).getId(), isPlay, true, 0.5f);
            isCollect = true;
            setTimer(30);
        }

    }

    /**
     * A one-item queue replays that item; an empty queue or a current id not in the queue does
     * nothing. Otherwise it wraps at both ends.
     */
    private void radioNextOrPrevious(boolean start) {
        if (radioPlayList.size() == 1) {
            playRadioPosition(0);
            return;
        }
        for (int i = 0; i < radioPlayList.size(); i++) {
            if (radioPlayList.get(i).getId() == radioPlayingId) {
                if (start) {
                    if (i == radioPlayList.size() - 1) {
                        playRadioPosition(0);
                    } else {
                        playRadioPosition(i + 1);
                    }
                } else {
                    if (i == 0) {
                        playRadioPosition(radioPlayList.size() - 1);
                    } else {
                        playRadioPosition(i - 1);
                    }
                }
                break;
            }
        }
    }

    /**
     * Always starts playback, using the item's real path as the local file.
     */
    private void playRadioPosition(int position) {
        radioPlayUrl(radioPlayList.get(position).getUrl(), radioPlayList.get(position).getId(), true
                , radioPlayList.get(position).getName(), radioPlayList.get(position).getImgUrl(), radioPlayList.get(position).getRealPath(), radioPlayList.get(position).getDecryptionPath(), radioPlayList.get(position).getSecret(), radioPlayList.get(position).getEtag());
    }

    private void playCoaxPosition(int position) {
        playCoax(coaxPlayList.get(position).getMusicUrl(), coaxPlayList.get(position).getStarId(), coaxPlayList.get(position).getPath(), coaxPlayList.get(position).getDecryptionPath(), coaxPlayList.get(position).getSecret(), coaxPlayList.get(position).isPlay(), coaxPlayList.get(position).getImgUrl(), coaxPlayList.get(position).getFunc_type(), coaxPlayList.get(position).getStarName(), coaxPlayList.get(position).getEtag());

    }

    /**
     * Same wrap-around rules as radioNextOrPrevious, matched by starId.
     */
    private void coaxNextOrPrevious(boolean start) {
        if (coaxPlayList.size() == 1) {
            playCoaxPosition(0);
            return;
        }
        for (int i = 0; i < coaxPlayList.size(); i++) {
            if (coaxPlayList.get(i).getStarId() == playingCoaxId) {
                if (start) {
                    if (i == coaxPlayList.size() - 1) {
                        playCoaxPosition(0);
                    } else {
                        playCoaxPosition(i + 1);
                    }
                } else {
                    if (i == 0) {
                        playCoaxPosition(coaxPlayList.size() - 1);
                    } else {
                        playCoaxPosition(i - 1);
                    }
                }
                break;
            }
        }
    }

    /**
     * Builds the radio player with the default renderers and the mix slot 1 volume level, and
     * attaches the listener that applies currentRadioPlayMode when a track ends.
     */
    private void initRadioPlayer() {
        TrackSelector trackSelector = new DefaultTrackSelector(this);
        LoadControl loadControl = new DefaultLoadControl();
        RenderersFactory renderersFactory = new DefaultRenderersFactory(this);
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
                switch (playbackState) {
                    case Player.STATE_ENDED:

                        // An end report within 200 ms of the last handled one is ignored.
                        if (System.currentTimeMillis() - lastRadioStateChange < 200L) {
                            break;
                        }
                        lastRadioStateChange = System.currentTimeMillis();
                        switch (currentRadioPlayMode) {
                            case 0://单曲暂停
                                pauseRadio();
                                playerRadio.seekTo(0);
                                break;
                            case 1://单曲循环
                                playerRadio.seekTo(0);
                                playRadio();
                                break;
                            case 2://列表循环
                                playerRadio.seekTo(0);
                                pauseRadio();
                                radioNextOrPrevious(true);
                                break;
                            case 3://随机播放
                                if (ListUtils.isEmpty(radioPlayList) || radioPlayList.size() <= 1) {
                                    playerRadio.seekTo(0);
                                    playRadio();
                                } else {
                                    playerRadio.seekTo(0);
                                    pauseRadio();
                                    playRadioPosition(random.nextInt(radioPlayList.size()));
                                }
                                break;
                        }


                        break;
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

    /**
     * Before pausing, passes a listening record to addRadioPlayStatics. complete is 1 when the
     * position is within 2000 ms of the end or the seconds listened cover the duration; a 180000
     * ms track listened for 200 s gives 200 >= 180, so 1. The start and end seconds are then
     * zeroed, so a second pause in a row is rejected by addRadioPlayStatics.
     */
    private void pauseRadio() {
        statics_end_time = (int) (System.currentTimeMillis() / 1000);
        if ((statics_end_time - statics_music_start) > 3) {
            try {
                addRadioPlayStatics(radioPlayingId, statics_music_start, statics_start_time, statics_end_time, (Math.abs(playerRadio.getCurrentPosition() - playerRadio.getDuration()) < 2 * 1000 || (statics_end_time - statics_start_time) >= (playerRadio.getDuration()) / 1000) ? 1 : 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        statics_end_time = 0;
        statics_start_time = 0;

        ExoPlayerUtils.pause(playerRadio);
        checkPauseRadio();

    }

    /**
     * Marks radio as current, pauses every other group, and records the start position in track
     * seconds and the start time in epoch seconds for the statistics pauseRadio reports.
     */
    private void playRadio() {
        requestPlayFocus();
        ExoPlayerUtils.play(playerRadio);
        isPlayingHumanVoice = false;
        isPlayingRadio = true;
        isPlayingCoax = false;
        pause();
        pause2();
        pause3();
        pause4();
        pauseCoax();
        statics_music_start = (int) (playerRadio.getCurrentPosition() / 1000);
        statics_start_time = (int) (System.currentTimeMillis() / 1000);
        statics_end_time = 0;
        startService(new Intent(this, AlarmService.class).setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
        checkPauseRadio();
    }

    private boolean isPlayRadio() {
        return ExoPlayerUtils.isPlay(playerRadio);
    }

    /**
     * Pauses coax and, only when a network is available, downloads the file to path; after a
     * complete download with a matching etag it decrypts when a secret is set and plays the
     * decryption path.
     */
    private void downCoaxLoadMusic(final boolean isPlay, String musicUrl, final String path, final String decryptionPath, final String secret, String etag) {
        ExoPlayerUtils.pause(coaxPlayer);
        if (NetUtils.isConnected(MusicPlusBrainService.this)) {
            final List<DownLoadModel> list = new ArrayList<>();
            list.add(new DownLoadModel(musicUrl, path, etag));
            FileDownloader.getImpl().create(musicUrl).setPath(path).setListener(new XinChaoFileDownloadListener(MusicPlusBrainService.this, list) {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    float percent = soFarBytes / (float) totalBytes;
                }

                @Override
                public void totalProgress(float progress) {
                }

                @Override
                protected void blockComplete(BaseDownloadTask task) {

                }

                @Override
                protected void retry(final BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                }

                @Override
                public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                    if (!TextUtils.isEmpty(secret)) {
                        String key = base.GetKey(secret.getBytes());
                        String iv = base.Getiv(secret.getBytes());
                        try {
                            decryptFile(key.getBytes(), iv.getBytes(), new File(path), new File(decryptionPath));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    ExoPlayerUtils.playFile(MusicPlusBrainService.this, coaxPlayer, decryptionPath, isPlay, "");
                    checkPauseCoax();
                }

                @Override
                public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                }

                @Override
                public void checkEtagError(BaseDownloadTask task) {
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void warn(BaseDownloadTask task) {
                }
            }).start();
        }
    }

    /**
     * Adds a history entry, and when isPlay is true pauses the other groups and marks coax as
     * current. It stores the item's image, id and name, then plays the local file, decrypted first
     * if a secret is set, or downloads it when the path is absent.
     */
    private void playCoax(String musicUrl, int starId, final String path, final String decryptionPath, final String secret, final boolean isPlay, String imgUrl, int func_type, String starName, String etag) {
        addPlayHistory(starName, func_type, 0, starId, 0, 0);
        if (isPlay) {
            pause();
            pause2();
            pause3();
            pause4();
            isPlayingHumanVoice = false;
            isPlayingRadio = false;
            isPlayingCoax = true;
            startService(new Intent(this, AlarmService.class).setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
        }

        statics_music_start = 0;
        statics_start_time = (int) (System.currentTimeMillis() / 1000);
        statics_end_time = 0;
        coaxImgUrl = imgUrl;
        playingCoaxId = starId;
        coaxName = starName;
        if (SDUtils.pathIsExist(path)) {
            //路径存在，播放本地
            if (!TextUtils.isEmpty(secret)) {
                String key = base.GetKey(secret.getBytes());
                String iv = base.Getiv(secret.getBytes());
                try {
                    decryptFile(key.getBytes(), iv.getBytes(), new File(path), new File(decryptionPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ExoPlayerUtils.playFile(MusicPlusBrainService.this, coaxPlayer, TextUtils.isEmpty(secret) ? path : decryptionPath, isPlay, "");
            checkPauseCoax();
        } else {
            //路径不存在，下载再播放
            downCoaxLoadMusic(isPlay, musicUrl, path, decryptionPath, secret, etag);
        }
    }

    private void pauseCoax() {
        ExoPlayerUtils.pause(coaxPlayer);
        checkPauseCoax();
    }

    /**
     * The extra checkPauseCoax after either branch refreshes the notification once more.
     */
    private void coaxPlayOrPause() {
        if (isPlayCoax()) {
            pauseCoax();
        } else {
            playCoax();
        }
        checkPauseCoax();
    }

    /**
     * Starting coax pauses the radio, which also reports the radio's listening statistics.
     */
    private void playCoax() {
        requestPlayFocus();
        ExoPlayerUtils.play(coaxPlayer);
        isPlayingHumanVoice = false;
        isPlayingRadio = false;
        isPlayingCoax = true;
        pause();
        pause2();
        pause3();
        pause4();
        pauseRadio();
        startService(new Intent(this, AlarmService.class).setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
        checkPauseCoax();
    }

    /**
     * Refreshes the notification and keeps the coax timer in step with the coax player.
     */
    private void checkPauseCoax() {
        showNotification();
        if (coaxPlayerTimer != null) {
            switch (coaxPlayerTimer.getCurrentState()) {
                case 1://计时中
                    if (!isPlayCoax()) {
                        coaxPlayerTimer.pause();
                    }
                    break;
                case 3://计时暂停
                    if (isPlayCoax()) {
                        coaxPlayerTimer.resume();
                    }
                    break;
            }
        }
    }

    private boolean isPlayCoax() {
        return ExoPlayerUtils.isPlay(coaxPlayer);
    }

    /**
     * Saves a record only when both times are set, the id is not negative and end minus start is
     * at least 1000 in the seconds these fields hold. Each record gets localId one above the
     * highest stored, so the first is 1.
     */
    private void addRadioPlayStatics(final int broadcast_id, final int statics_music_start, final int statics_start_time, final int statics_end_time, final int complete) throws Exception {
        if (statics_end_time != 0 && statics_start_time != 0 && broadcast_id >= 0 && statics_end_time - statics_start_time >= 1000) {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    long item = 0;
                    if (realm.where(RadioPlayStatics.class).findAll().size() == 0) {
                        item = 0;
                    } else {
                        item = realm.where(RadioPlayStatics.class).findAllSorted("localId", Sort.DESCENDING).first().getLocalId();
                    }
                    RadioPlayStatics playCount = realm.createObject(RadioPlayStatics.class, item + 1);
                    playCount.setStatics_broadcast_id(broadcast_id);
                    playCount.setStatics_music_start(statics_music_start);
                    playCount.setStatics_start_time(statics_start_time);
                    playCount.setStatics_end_time(statics_end_time);
                    playCount.setStatics_play_complete(complete);
                }
            });
        }
    }

    private void radioPlayOrPause() {
        if (isPlayRadio()) {
            pauseRadio();
        } else {
            playRadio();
        }
        checkPauseRadio();
    }

    /**
     * Adds a history entry of type 25, stores the item's id, name and image, and when isPlay is
     * true pauses the other groups and marks radio as current. It plays the decryption path of the
     * local file, or downloads it first. The focus snapshot and the statistics start are reset for
     * the new item.
     */
    private void radioPlayUrl(final String string, final int id, boolean isPlay, String radioName, String radioImgUrl, final String path, final String decryptionPath, final String secret, String etag) {
        addPlayHistory(radioName, 25, 0, id, 0, 0);
        radioPlayingId = id;
        this.radioName = radioName;
        this.radioImgUrl = radioImgUrl;
        if (isPlay) {
            pause();
            pause2();
            pause3();
            pause4();
            pauseCoax();
            isPlayingHumanVoice = false;
            isPlayingRadio = true;
            isPlayingCoax = false;
            startService(new Intent(this, AlarmService.class).setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
        }
        if (SDUtils.pathIsExist(path)) {
            //路径存在，播放本地
            if (!TextUtils.isEmpty(secret)) {
                String key = base.GetKey(secret.getBytes());
                String iv = base.Getiv(secret.getBytes());
                try {
                    decryptFile(key.getBytes(), iv.getBytes(), new File(path), new File(decryptionPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ExoPlayerUtils.playFile(MusicPlusBrainService.this, playerRadio, decryptionPath, isPlay, "");
        } else {
            //路径不存在，下载再播放
            downRadioLoadMusic(isPlay, string, path, decryptionPath, secret, etag);
        }
        lastFocusIsPlay = false;
        lastFocusIsPlay2 = false;
        lastFocusIsPlay3 = false;
        lastFocusIsPlay4 = false;
        lastFocusIsPlay5 = false;
        lastFocusIsPlay6 = false;
        statics_music_start = 0;
        statics_start_time = (int) (System.currentTimeMillis() / 1000);
        statics_end_time = 0;
        checkPauseRadio();
    }

    /**
     * Pauses the radio and, only when a network is available, downloads the file; after a complete
     * download with a matching etag it decrypts when a secret is set and plays the decryption
     * path.
     */
    private void downRadioLoadMusic(final boolean isPlay, String musicUrl, final String path, final String decryptionPath, final String secret, String etag) {
        ExoPlayerUtils.pause(playerRadio);
        if (NetUtils.isConnected(MusicPlusBrainService.this)) {
            final List<DownLoadModel> list = new ArrayList<>();
            list.add(new DownLoadModel(musicUrl, path, etag));
            FileDownloader.getImpl().create(musicUrl).setPath(path).setListener(new XinChaoFileDownloadListener(MusicPlusBrainService.this, list) {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    float percent = soFarBytes / (float) totalBytes;
                }

                @Override
                public void totalProgress(float progress) {
                }

                @Override
                protected void blockComplete(BaseDownloadTask task) {

                }

                @Override
                protected void retry(final BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                }

                @Override
                public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                    if (!TextUtils.isEmpty(secret)) {
                        String key = base.GetKey(secret.getBytes());
                        String iv = base.Getiv(secret.getBytes());
                        try {
                            decryptFile(key.getBytes(), iv.getBytes(), new File(path), new File(decryptionPath));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    ExoPlayerUtils.playFile(MusicPlusBrainService.this, playerRadio, decryptionPath, isPlay, "");
                }

                @Override
                public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                }

                @Override
                public void checkEtagError(BaseDownloadTask task) {
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void warn(BaseDownloadTask task) {
                }
            }).start();
        }
    }

    /**
     * Like playSet, but uses the collect's own play flags and volumes as last-play state, with
     * isDefaultPlay deciding whether playback starts.
     */
    private void playCollect(BrainMusicCollect collect, boolean isDefaultPlay) {
        if (exitBrainListMode()) {
            Utils.showToast(this, "已退出列表播放模式");
        }
        List<DownLoadModel> downLoadModels = new ArrayList<>();
        if (!collect.getModels().get(0).isFileExist()) {
            downLoadModels.add(new DownLoadModel(collect.getModels().get(0).getTrueMusicUrl(), collect.getModels().get(0).getRealPath(), collect.getModels().get(0).getTrueEtag()));
        }
        if (!collect.getModels().get(1).isFileExist()) {
            downLoadModels.add(new DownLoadModel(collect.getModels().get(1).getTrueMusicUrl(), collect.getModels().get(1).getRealPath(), collect.getModels().get(1).getTrueEtag()));
        }
        if (!collect.getModels().get(2).isFileExist()) {
            downLoadModels.add(new DownLoadModel(collect.getModels().get(2).getTrueMusicUrl(), collect.getModels().get(2).getRealPath(), collect.getModels().get(2).getTrueEtag()));
        }
        if (!ListUtils.isEmpty(downLoadModels)) {
            downLoadMultiByCollect(downLoadModels,collect,isDefaultPlay);
        } else {
            playMusicSet(
                    collect.getModels().get(0).getId(), isDefaultPlay, collect.isPlay1(), collect.getVolume1(),
                    collect.getModels().get(1).getId(), isDefaultPlay, collect.isPlay2(), collect.getVolume2(),
                    collect.getModels().get(2).getId(), isDefaultPlay, collect.isPlay3(), collect.getVolume3()
            );
            isCollect = true;
            setTimer(30);
        }
    }

    /**
     * Returns true whenever list mode was active. It clears all list state and timers, then loads
     * the saved pre-list set without starting it, its play flags becoming last-play flags for
     * brainPlayOrPause; with no full snapshot it pauses every group instead.
     */
    private boolean exitBrainListMode() {
        boolean result = false;
        if (isPlayListMode) {
            isPlayListMode = false;
            currentBrainPlayListId = -1;
            cancelTimer();
            cancelBrainPlayListTimer();
            playListPositionBaseTime = -1;
            brainPlayList.clear();
            if (playListId != null) {
                playListId.clear();
            }
            if (playListMinute != null) {
                playListMinute.clear();
            }
            playingListPosition = -1;
            if (model1BeforeListPlay != null && model2BeforeListPlay != null && model3BeforeListPlay != null) {
                int id1 = model1BeforeListPlay.getId();
                int id2 = model2BeforeListPlay.getId();
                int id3 = model3BeforeListPlay.getId();
                playMusicSet(
                        id1, false, isPlay1BeforeListPlay, volume1BeforeListPlay,
                        id2, false, isPlay2BeforeListPlay, volume2BeforeListPlay,
                        id3, false, isPlay3BeforeListPlay, volume3BeforeListPlay);
                model1BeforeListPlay = null;
                model2BeforeListPlay = null;
                model3BeforeListPlay = null;
                result = true;
            } else {
                model1BeforeListPlay = null;
                model2BeforeListPlay = null;
                model3BeforeListPlay = null;
                pause();
                pause2();
                pause3();
                pause4();
                pauseRadio();
                pauseCoax();
                result = true;
            }
        }
        return result;
    }

    /**
     * Value holder for one coax queue entry; its fields are passed unchanged to playCoax by
     * playCoaxPosition.
     */
    private class CoaxPlayList {
        private String musicUrl;
        private int starId;
        private String path;
        private String decryptionPath;
        private String secret;
        private boolean play;
        private String imgUrl;
        private int func_type;
        private String starName;
        private String etag;

        public CoaxPlayList(String musicUrl, int starId, String path, String decryptionPath, String secret, boolean play, String imgUrl, int func_type, String starName, String etag) {
            this.musicUrl = musicUrl;
            this.starId = starId;
            this.path = path;
            this.decryptionPath = decryptionPath;
            this.secret = secret;
            this.play = play;
            this.imgUrl = imgUrl;
            this.func_type = func_type;
            this.starName = starName;
            this.etag = etag;
        }

        public String getEtag() {
            return etag;
        }

        public void setEtag(String etag) {
            this.etag = etag;
        }

        public String getMusicUrl() {
            return musicUrl;
        }

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }

        public int getStarId() {
            return starId;
        }

        public void setStarId(int starId) {
            this.starId = starId;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getDecryptionPath() {
            return decryptionPath;
        }

        public void setDecryptionPath(String decryptionPath) {
            this.decryptionPath = decryptionPath;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public String getStarName() {
            return starName;
        }

        public void setStarName(String starName) {
            this.starName = starName;
        }
    }

    /**
     * Value holder for one radio queue entry; playRadioPosition passes its fields to radioPlayUrl.
     */
    private class RadioPlayList {
        private int id;
        private String url;
        private String name;
        private String imgUrl;
        private String realPath;
        private String decryptionPath;
        private String secret;
        private String etag;

        public RadioPlayList(int id, String url, String name, String imgUrl, String realPath, String decryptionPath, String secret, String etag) {
            this.id = id;
            this.url = url;
            this.name = name;
            this.imgUrl = imgUrl;
            this.realPath = realPath;
            this.decryptionPath = decryptionPath;
            this.secret = secret;
            this.etag = etag;
        }

        public String getEtag() {
            return etag;
        }

        public void setEtag(String etag) {
            this.etag = etag;
        }

        public String getRealPath() {
            return realPath;
        }

        public void setRealPath(String realPath) {
            this.realPath = realPath;
        }

        public String getDecryptionPath() {
            return decryptionPath;
        }

        public void setDecryptionPath(String decryptionPath) {
            this.decryptionPath = decryptionPath;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

    /**
     * Voice countdown of minute * 60000 ms. Each tick stores the time left; the finish closes the
     * sleep segment, marks the timer done with humanTime -1, and pauses the voice only if
     * nowSetTimer is still non-zero.
     */
    private class PlayerTimer2 extends CountDownTimer2 {

        PlayerTimer2(int minute) {
            super(minuteUnit * minute, secondUnit);
            humanMinute = minute;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isHumanTimerRunning = true;
            humanTime = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            checkSleepModeMusic();
            isHumanTimerRunning = false;
            humanTime = -1;
            if (nowSetTimer != 0) {
                pause4();
                musicStopTime = System.currentTimeMillis();
            }
            nowSetTimer = 0;
        }
    }

    /**
     * Mix countdown, built from minutes or directly from milliseconds. Both constructors set the
     * duration and progress fields and put the players back at full stored volume before counting.
     */
    public class PlayerTimer extends CountDownTimer2 {

        public PlayerTimer(int minute) {
            super(minuteUnit * minute, secondUnit);
            musicTimerDuration = minuteUnit * minute;
            musicTimerProgress = minuteUnit * minute;
            player.setVolume(volume);
            player2.setVolume(volume2);
            player3.setVolume(volume3);
        }

        public PlayerTimer(long time) {
            super(time, secondUnit);
            musicTimerDuration = time;
            musicTimerProgress = time;
            player.setVolume(volume);
            player2.setVolume(volume2);
            player3.setVolume(volume3);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // pause() reaches checkPause, which freezes this countdown while no mix player plays.
            if (!isAnyPlay()) {
                pause();
            }
            timerRunning = true;
            musicTimerProgress = millisUntilFinished;
            //以下是降音的代码
            if (millisUntilFinished < 60000L) {
                if (!isPlayListMode || (!ListUtils.isEmpty(brainPlayList) && getPlayingListPosition() == brainPlayList.size() - 1)) {
                    // The last minute fades linearly: 30000 ms left with a stored volume of 0.8
                    // gives 0.8 * 0.5 = 0.4. In list mode only the last entry fades.
                    player.setVolume(volume * (millisUntilFinished / 60000.0F));
                    player2.setVolume(volume2 * (millisUntilFinished / 60000.0F));
                    player3.setVolume(volume3 * (millisUntilFinished / 60000.0F));
                }
            }
            //列表播放时相关参数的设置
            playListMax = isPlayListMode ? playListAllTime : 0;
            // With a base of 600000, a duration of 1200000 and 900000 left, list progress is
            // 600000 + 300000 = 900000.
            playListCurrentProgress = playListPositionBaseTime != -1 ?
                    playListPositionBaseTime + (musicTimerDuration - musicTimerProgress) : 0;
        }

        @Override
        public void onFinish() {
            checkSleepModeMusic();
            isLastPlay1 = ExoPlayerUtils.isPlay(player);
            isLastPlay2 = ExoPlayerUtils.isPlay(player2);
            isLastPlay3 = ExoPlayerUtils.isPlay(player3);
            musicTimerProgress = -1;
            // In list mode the next entry plays, or after the last entry the list returns to entry
            // 0 paused. Otherwise the mix is paused, volumes are restored, the completion tone or
            // shut-down runs, and an analytics event is sent.
            if (isPlayListMode && getPlayListPosition() >= 0) {
                if (getPlayListPosition() < brainPlayList.size() - 1) {
                    playListPosition(getPlayListPosition() + 1, true);
                } else {
                    playListPosition(0, false);
                }
            } else {
                MusicPlusBrainService.this.pause();
                pause2();
                pause3();
                player.setVolume(volume);
                player2.setVolume(volume2);
                player3.setVolume(volume3);
                playSuccessMusic();
                timerRunning = false;
                try {
                    MobclickAgent.onEvent(MusicPlusBrainService.this, "brain_music_timer_finish");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Countdown over the whole list session, independent of each entry's own timer. It fades in
     * the last minute without the last-entry check, and on finish pauses the mix and starts a
     * fresh timer from the stored default minutes, which checkPause then holds paused until the
     * mix plays again.
     */
    public class BrainPlayListTimer extends CountDownTimer2 {
        public BrainPlayListTimer(int minute) {
            super(minuteUnit * minute, secondUnit);
            brainPlayListTimerDuration = minuteUnit * minute;
            brainPlayListTimerProgress = minuteUnit * minute;
            player.setVolume(volume);
            player2.setVolume(volume2);
            player3.setVolume(volume3);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isAnyPlay()) {
                pause();
            }
            brainPlayListTimerRunning = true;
            brainPlayListTimerProgress = millisUntilFinished;
            //以下是降音的代码
            if (millisUntilFinished < 60000L) {
                player.setVolume(volume * (millisUntilFinished / 60000.0F));
                player2.setVolume(volume2 * (millisUntilFinished / 60000.0F));
                player3.setVolume(volume3 * (millisUntilFinished / 60000.0F));
            }
        }

        @Override
        public void onFinish() {
            checkSleepModeMusic();
            isLastPlay1 = ExoPlayerUtils.isPlay(player);
            isLastPlay2 = ExoPlayerUtils.isPlay(player2);
            isLastPlay3 = ExoPlayerUtils.isPlay(player3);
            brainPlayListTimerProgress = -1;
            MusicPlusBrainService.this.pause();
            pause2();
            pause3();
            brainPlayListTimer = new BrainPlayListTimer(BaseApplicationLike.getInstance().sp.getInt("play.list.default.timer.minute", 30));
            brainPlayListTimer.start();
            checkPause();
            player.setVolume(volume);
            player2.setVolume(volume2);
            player3.setVolume(volume3);
            playSuccessMusic();
            brainPlayListTimerRunning = false;
            try {
                MobclickAgent.onEvent(MusicPlusBrainService.this, "brain_music_timer_finish");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles media-button broadcasts for the legacy registration made below Lollipop, mapping
     * hook and play/pause to mediaButtonPlay, and next and previous to the skip actions.
     */
    public class MediaButtonIntentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            if (Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
                KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (event != null) {
                    int keycode = event.getKeyCode();
                    switch (keycode) {
                        // The headset hook and play/pause both call
                        // mediaButtonPlay, and the flag lets that method tell them apart.
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                            isClickHeadestHook = true;
                            mediaButtonPlay();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            isClickHeadestHook = false;
                            mediaButtonPlay();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            mediaButtonUp();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            mediaButtonDown();
                            break;
                    }
                }
            }
        }
    }
}
