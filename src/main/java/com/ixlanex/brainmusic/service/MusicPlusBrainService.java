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

public class MusicPlusBrainService extends Service {

    public static final String PLAY_RADIO = "RadioPlayService.play.radio";
    public static final int RADIO_MODE_SINGLE_PLAY = 0;
    public static final int RADIO_MODE_SINGLE_LOOP = 1;
    public static final int RADIO_MODE_LIST_CYCLE = 2;
    public static final int RADIO_MODE_RANDOM = 3;
    /**
     * Coax modes use the same numbers as the radio modes, 0 to 3.
     */
    public static final int COAX_MODE_SINGLE_PLAY = 0;
    public static final int COAX_MODE_SINGLE_LOOP = 1;
    public static final int COAX_MODE_LIST_CYCLE = 2;
    public static final int COAX_MODE_RANDOM = 3;
    /**
     * List repeat modes are numbered differently from the radio and coax modes, so values must not
     * be passed between them.
     */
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
    private static final String CHANNEL_ID = "FenroRen.Music";
    private static final String CHANNEL_NAME = "FenroRen.Music.Service";
    private static final int NOTIFICATION_ID = 0x1f3;

    private static final String ACTION_STOP_SERVICE = "com.ixlanex.brainmusic.ACTION.STOP_SERVICE";
    private static final String ACTION_STOP_EMPTY = "com.ixlanex.brainmusic.ACTION.STOP.EMPTY";
    private static final String ACTION_STOP_RANDOM = "com.ixlanex.brainmusic.ACTION.STOP_RANDOM";
    private static final String ACTION_PLAY_NEXT = "com.ixlanex.brainmusic.ACTION.PLAY_NEXT";
    private static final String ACTION_PLAY_LAST = "com.ixlanex.brainmusic.ACTION.PLAY_LAST";
    private static final String ACTION_PLAY_TOGGLE = "com.ixlanex.brainmusic.ACTION.PLAY_TOGGLE";
    /**
     * Every request code here is different from the others.
     */
    private static final int REQ_STOP_SERVICE = 0x1f3;//停止服务
    private static final int REQ_STOP_EMPTY = 0x173;
    private static final int REQ_STOP_RANDOM = 0x128;
    private static final int REQ_PLAY_NEXT = 0x260;//下一首
    private static final int REQ_PLAY_LAST = 0x00b;//上一首
    private static final int REQ_PLAY_TOGGLE = 0x361;//播放/暂停

    private RadioPlayerTimer radioRadioPlayerTimer;//定时播放关闭控制
    private CoaxPlayerTimer coaxPlayerTimer;//定时播放关闭控制
    private BrainPlayListTimer brainPlayListTimer;//音频列表定时播放控制

    private boolean timerRunning;
    private boolean brainPlayListTimerRunning;
    private long brainPlayListTimerDuration;
    private long brainPlayListTimerProgress;
    private long musicTimerProgress;
    private long musicTimerDuration;
    private long musicStopTime;
    private boolean reverbEnable;
    private short reverbLevel;


    private AudioManager.OnAudioFocusChangeListener afChangeListener;

    private GvrAudioProcessor gvrAudioProcessor1;
    private GvrAudioProcessor gvrAudioProcessor2;
    private GvrAudioProcessor gvrAudioProcessor3;
    /**
     * -1 means no radio timer is set; onFinish resets it to -1.
     */
    private int radioTimerSet = -1;
    private long currentTimerTime = 0;
    private int currentRadioPlayMode = 0;
    private int currentCoaxPlayMode = 0;
    private int coaxSetTimerMinute;
    private long coaxCurrentTimerTime;
    private RealmList<BrainPlayListPosition> brainPlayListPositions = new RealmList<>();

    private long playListCurrentProgress;//当前进度
    private long playListAllTime;//总时间
    private long playListPositionBaseTime;//当前进度的基点

    private AudioManager am;
    private String coaxImgUrl;
    private String coaxName;
    private SimpleExoPlayer coaxPlayer;
    private Handler handler;
    private long humanMinute;
    private long humanTime;
    private boolean isCollect;
    private boolean isHumanTimerRunning;
    private boolean isPlay1BeforeListPlay;
    private boolean isPlay2BeforeListPlay;
    private boolean isPlay3BeforeListPlay;
    private boolean isPlayBeforeAlarmSelect1;
    private boolean isPlayBeforeAlarmSelect2;
    private boolean isPlayBeforeAlarmSelect3;
    private boolean isPlayBeforeAlarmSelect4;
    private boolean isPlayBeforeAlarmSelectRadio;
    boolean isShowNotify;
    int lastAudioFoucs;
    private long lastCoaxStateChange;
    boolean lastFocusIsPlay;
    boolean lastFocusIsPlay2;
    boolean lastFocusIsPlay3;
    boolean lastFocusIsPlay4;
    boolean lastFocusIsPlay5;
    boolean lastFocusIsPlay6;
    private long lastRadioStateChange;
    private long lastSurroundTime1;
    private ComponentName mComponentName;
    private RemoteViews mContentViewBig;
    private RemoteViews mContentViewSmall;
    private ValueAnimator mSurroundAnimator1;
    MusicBrainPlayModel model1;
    private MusicBrainPlayModel model1BeforeListPlay;
    MusicBrainPlayModel model2;
    private MusicBrainPlayModel model2BeforeListPlay;
    MusicBrainPlayModel model3;
    private MusicBrainPlayModel model3BeforeListPlay;
    HumanPlayModel model4;
    float pitch1;
    float pitch2;
    float pitch3;
    private List<Integer> playListId;
    private long playListMax;
    private int playType;
    private SimpleExoPlayer player;
    private SimpleExoPlayer player2;
    private SimpleExoPlayer player3;
    private SimpleExoPlayer player4;
    private SimpleExoPlayer playerRadio;
    private SimpleExoPlayer playerSuccess;
    private PlayerTimer playerTimer;
    private PlayerTimer2 playerTimer2;
    private String radioImgUrl;
    private String radioName;
    private float randomOffset2;
    private float randomOffset3;
    private MediaSessionCompat session;
    float speed1;
    float speed2;
    float speed3;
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
    private float volume = 1.0F;
    private float volume2 = 1.0F;
    private float volume3 = 1.0F;
    private long currentPosition = -1L;
    private long duration = -1L;
    private float volume4 = 1.0F;
    private float volumeHeart = 1.0F;
    private List<SleepMusicRecord> sleepMusicRecords = new ArrayList<>();
    private boolean sleepMode = false;
    private long lastPlayTimeStamp = 0L;
    /**
     * Milliseconds per minute and per second, used to build the timers' total time and tick
     * interval.
     */
    private int minuteUnit = 60000;
    private int secondUnit = 1000;
    private int currentBrainPlayListId = -1;
    private RealmList<BrainMusicCollect> brainPlayList = new RealmList<>();

    /**
     * Counts down a radio sleep timer, keeps the remaining time for display, and pauses the radio
     * when it runs out.
     */
    private class RadioPlayerTimer extends CountDownTimer2 {
        RadioPlayerTimer(int minute) {
            // The product is int arithmetic, so minute must stay at or below 35791 (60000 × 35791
            // = 2,147,460,000); a 30-minute timer runs 1,800,000 ms and ticks once a second.
            super(minuteUnit * minute, secondUnit);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            currentTimerTime = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            // Clear the remaining time before pausing, so anything reading it during the pause
            // already sees zero.
            currentTimerTime = 0;
            // Putting back -1, the same as the field's initial value, marks the radio as having no
            // timer again.
            radioTimerSet = -1;
            pauseRadio();
        }
    }
    /**
     * Counts down a coax sleep timer, keeps the remaining time, and pauses the coax player when it
     * runs out.
     */
    private class CoaxPlayerTimer extends CountDownTimer2{
        CoaxPlayerTimer(int minute) {
            // Same int range limit as the radio timer: minute above 35791 overflows before it
            // reaches the parent constructor.
            super(minuteUnit * minute, secondUnit);
            // The minute is recorded when the timer is built, even before it is started, so
            // building one already changes the reported setting.
            coaxSetTimerMinute=minute;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            coaxCurrentTimerTime = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            coaxCurrentTimerTime = 0;
            // Coax uses 0 to mean no timer set, while the radio timer uses -1, so check each
            // against its own value.
            coaxSetTimerMinute=0;
            pauseCoax();
        }
    }
}
