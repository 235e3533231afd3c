/*
 * Plays the current queue entry through up to three ExoPlayer-based CustomMediaPlayer instances.
 * An entry with funcType 2 or 5 is a brain mix: up to three layered tracks on players 1 to 3, each
 * with its own volume, speed and pitch. Any other entry is a single track on player 1 alone.
 * Loading runs load, then pay authorization through AudioAuthHelper if needed, then a
 * MusicDownloader download if needed, and finally play; the downloader's update callback calls
 * load again with force once every pending url has finished. Volume and speed changes are copied
 * into currentBean and into the queue entry at AudioController's index, and one Handler schedules
 * progress ticks, delayed saves and the surround animator. Two countdowns can run at once: a sleep
 * timer that pauses everything, and a brain-mix timer that fades the layers out and reports
 * completion.
 */
package com.priteza.libmusic.component;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.bean.db.PlayHistoryModel;
import com.fenroren.commonlib.service.HistoryRepository;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.zentador.libcomusic.common.GvrAudioProcessor;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.priteza.OttoChildProcess;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.core.AudioController;
import com.priteza.libmusic.core.MusicDownloader;
import com.priteza.libmusic.core.MusicService;
import com.priteza.libmusic.core.PlayHistoryHelper;
import com.priteza.libmusic.core.XinChaoTimer;
import com.priteza.libmusic.db.PlayListCacheRepository;
import com.priteza.libmusic.events.AudioCompleteEvent;
import com.priteza.libmusic.events.AudioDownloadErrorEvent;
import com.priteza.libmusic.events.AudioErrorEvent;
import com.priteza.libmusic.events.AudioPauseEvent;
import com.priteza.libmusic.events.AudioStartEvent;
import com.priteza.libmusic.events.BrainPlayListTimeCompleteEvent;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.DownLoadModel;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.db.PlayListCache;
import com.priteza.libmusic.utils.LibMusicSDUtils;
import com.priteza.libmusic.utils.ListUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 所有播放器相关功能都封装至此
 */
public class AudioPlayer implements AudioFocusManager.AudioFocusListener,
        CustomMediaPlayer.OnCompletionOrErrorListener, MusicDownloader.OnDownLoadStateUpdateListener {

    /**
     * Thirty seconds expressed in milliseconds: 30 * 1000 = 30000.
     */
    public static final long AUTOSUBTIME = 30 * 1000;

    private static final String TAG = "FenroRenPlayer";
    private static final int TIME_INVAL = 100;
    private static final int TIME_MSG = 1;

    /**
     * The entry being loaded or played. Auth callbacks compare their captured ids against it to
     * drop stale results, and position and duration reads branch on its ids.
     */
    private AudioBean currentBean;
    /**
     * Player 1 is built in init and used by every entry. Players 2 and 3 are built only on the
     * brain path and are released whenever a single track loads.
     */
    private CustomMediaPlayer mPlayer1;
    private CustomMediaPlayer mPlayer2;
    private CustomMediaPlayer mPlayer3;
    /**
     * Not reference counted, so the acquire in each of start1, start2 and start3 leaves one hold,
     * and a single release frees it.
     */
    private WifiManager.WifiLock mWifiLock;
    private AudioFocusManager mAudioFocusManager;
    /**
     * True only when a transient focus loss paused something that was playing, so that regaining
     * focus resumes only in that case.
     */
    private boolean isPauseByFocusLossTransient;
    private boolean isSleepMode = false;
    private PlayHistoryHelper sleepPlayHistoryHelper;

    /**
     * True while the current entry waits on auth or download. For a single track, the progress
     * tick then reports 0 of 1 instead of the player's values.
     */
    private boolean isDownloading = false;
    /**
     * Downloads requested for the current entry. update matches incoming states only against this
     * list, so clearing it on each new load makes the states of an older entry's downloads match
     * nothing.
     */
    private List<DownLoadModel> downLoadModels = new ArrayList<>();
    /**
     * Bound to the looper of the thread that constructs this object. Delayed saves, progress
     * ticks, surround animator work and the history-based speed restore all run there.
     */
    private Handler handler = new Handler();
    private Handler handlerMain = new Handler(Looper.myLooper());

    private AudioController.PlayProgressListener playProgressListener;

    /**
     * Writes the whole queue as JSON under cache id 1, together with the current feed title, feed
     * id, tag id, load-more flag and queue index. An empty queue writes nothing, so the previously
     * stored list stays in place.
     */
    private Runnable runnableSaveAudio = new Runnable() {
        @Override
        public void run() {
            if (ListUtils.isEmpty(AudioController.getInstance().getQueue())) return;
            PlayListCacheRepository.instance().save(new PlayListCache(1, JSON.toJSONString(AudioController.getInstance().getQueue()), MusicService.currentFpTitle, MusicService.currentFpId, MusicService.currentFpTagId, MusicService.currentCanLoadMore, AudioController.getInstance().getmQueueIndex()));
        }
    };

    /**
     * Writes only the entry at the queue index under cache id 2, and only when the queue is
     * non-empty, the index is in range and that entry is a brain mix. Any failure during
     * serialization or saving is swallowed.
     */
    private Runnable runnableSaveBrainAudio = new Runnable() {
        @Override
        public void run() {
            if (!ListUtils.isEmpty(AudioController.getInstance().getQueue()) && AudioController.getInstance().getQueue().size() > AudioController.getInstance().getQueueIndex()) {
                if (AudioController.getInstance().getQueue().get(AudioController.getInstance().getmQueueIndex()).isBrain()) {
                    try {
                        PlayListCacheRepository.instance().save(new PlayListCache(2, JSON.toJSONString(AudioController.getInstance().getQueue().get(AudioController.getInstance().getmQueueIndex())), MusicService.currentFpTitle, MusicService.currentFpId, MusicService.currentFpTagId, MusicService.currentCanLoadMore, AudioController.getInstance().getmQueueIndex()));
                    } catch (Exception e) {
                    }
                }
            }
        }
    };
    /**
     * One instance is mutated and handed to the listener on every tick, so a listener that keeps
     * values across ticks must copy them.
     */
    private MusicPlayProgress musicPlayProgress = new MusicPlayProgress();
    /**
     * Pushes one progress snapshot per tick while both a current entry and a listener exist. It
     * reschedules itself one second later only while AudioController keeps progress enabled, so
     * turning that off ends the loop after the current tick. For brain entries, getDuration and
     * getCurrentPosition return the brain timer's total and elapsed time rather than player time.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentBean != null && playProgressListener != null) {
                if (!currentBean.isBrain() && isDownloading) {
                    // A single track that is still being fetched has no valid player position, so
                    // a fixed 0 of 1 is reported until loading finishes.
                    musicPlayProgress.setDuration(1);
                    musicPlayProgress.setProgress(0);
                } else {
                    musicPlayProgress.setDuration(getDuration());
                    musicPlayProgress.setProgress(getCurrentPosition());
                }
                musicPlayProgress.setFunc_type(currentBean.funcType);
                // The sleep timer's configured minutes and its remaining milliseconds, both 0 when
                // no timer is set.
                musicPlayProgress.setTimerSetMinute(getTimeState()[0]);
                musicPlayProgress.setTimerProgress(getTimeState()[1]);
                playProgressListener.hasChange(musicPlayProgress);
            }
            if (AudioController.getInstance().isEnableProgressRunnable())
                postProgressRunnable();
        }
    };

    /**
     * Minutes the sleep timer was last set to. timerPosition below holds its remaining
     * milliseconds, updated on every tick and reset to 0 on finish or cancel.
     */
    private long timerMinute;
    private long timerPosition;
    /**
     * Each processor is created inside its player's renderers factory when the audio sink is
     * built, and only on KitKat or later. Until then, or on older systems, it stays null, and
     * every surround call checks for null first.
     */
    private GvrAudioProcessor gvrAudioProcessor;
    private GvrAudioProcessor gvrAudioProcessor2;
    private GvrAudioProcessor gvrAudioProcessor3;
    /**
     * A single animator drives the positions of all three processors.
     */
    private ValueAnimator mSurroundAnimator1;
    /**
     * Per-layer speed and pitch as last applied through setMusicSpeedAndPitch. The speed fields
     * are 0 until the first call.
     */
    float pitch1;
    float pitch2;
    float pitch3;
    float speed1;
    float speed2;
    float speed3;
    /**
     * Base volume of each layer as last set through setVolume1, setVolume2 or setVolume3. The
     * percent setters scale these values without changing them.
     */
    float volumeTemp1;
    float volumeTemp2;
    float volumeTemp3;
    /**
     * Rotation state used by getFreePlayer when all three players are busy. Starting from 2,
     * successive calls return 2, 1, 3, 2 and so on.
     */
    int lastChangePlayer = 2;
    /**
     * Time of the last random jump for surround level 6, used to allow at most one jump every 5
     * seconds.
     */
    private long lastSurroundTime1;
    private Random random = new Random();
    /**
     * Angular offsets of layers 2 and 3 relative to layer 1. They are picked once on the first
     * animation frame, in the range 45 to 314 degrees, and 0 means not yet chosen.
     */
    private float randomOffset2;
    private float randomOffset3;
    /**
     * Which layers were playing when pauseAll last ran on a brain entry, so that resumeAll
     * restarts only those layers.
     */
    private boolean lastPlay1;
    private boolean lastPlay2;
    private boolean lastPlay3;
    /**
     * Surround is on whenever reverbLevel is non-zero. Levels 4, 5 and 6 animate, and level 3 sets
     * one random placement.
     */
    private boolean reverbEnable;
    private short reverbLevel;
    /**
     * The user sleep timer. When it finishes it pauses every layer.
     */
    private AudioTimer timer;

    public AudioPlayer() {
        init();
    }

    /**
     * Registers with the downloader first so that update callbacks arrive for any later download.
     * It then sets up the Wi-Fi lock and audio focus and builds player 1 only.
     */
    private void init() {
        sleepPlayHistoryHelper = new PlayHistoryHelper();
        MusicDownloader.getInstance().addOnDownloadStateUpdateListener(this);
        mWifiLock = ((WifiManager) XinChaoMusicHelper.getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE))
                .createWifiLock(WifiManager.WIFI_MODE_FULL, TAG);
        mWifiLock.setReferenceCounted(false);
        mAudioFocusManager = new AudioFocusManager(XinChaoMusicHelper.getContext(), this);
        initPlayer1();
    }

    public void onHeadPhoneChange() {
        mAudioFocusManager.onHeadPhoneChange();
    }

    /**
     * Overrides the audio sink so that decoded audio passes through a GvrAudioProcessor kept in
     * gvrAudioProcessor; below KitKat the default sink is used. Player 1 is the only player that
     * gets this object as its completion and error listener.
     */
    private void initPlayer1() {
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(XinChaoMusicHelper.getContext());
        DefaultLoadControl defaultLoadControl = new DefaultLoadControl();
        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(XinChaoMusicHelper.getContext()) {
            @Override
            protected AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams, boolean enableOffload) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    gvrAudioProcessor = new GvrAudioProcessor();
                    return new DefaultAudioSink.Builder().setAudioProcessors(new AudioProcessor[]{gvrAudioProcessor}).build();
                }
                return super.buildAudioSink(context, enableFloatOutput, enableAudioTrackPlaybackParams, enableOffload);
            }
        };
        // The final argument is the player index, which comes back through onComplete.
        mPlayer1 = new CustomMediaPlayer(defaultRenderersFactory, defaultTrackSelector, defaultLoadControl, 1);
        mPlayer1.setOnCompletionOrErrorListener(this);
    }

    /**
     * Built the same way as player 1, with its own processor, but no completion or error listener
     * is attached here.
     */
    private void initPlayer2() {
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(XinChaoMusicHelper.getContext());
        DefaultLoadControl defaultLoadControl = new DefaultLoadControl();

        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(XinChaoMusicHelper.getContext()) {

            @Override
            protected AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams, boolean enableOffload) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    gvrAudioProcessor2 = new GvrAudioProcessor();
                    return new DefaultAudioSink.Builder().setAudioProcessors(new AudioProcessor[]{gvrAudioProcessor2}).build();
                }
                return super.buildAudioSink(context, enableFloatOutput, enableAudioTrackPlaybackParams, enableOffload);
            }
        };
        mPlayer2 = new CustomMediaPlayer(defaultRenderersFactory, defaultTrackSelector, defaultLoadControl, 2);
    }

    /**
     * Built the same way as player 2, with its own processor and without a completion or error
     * listener.
     */
    private void initPlayer3() {
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(XinChaoMusicHelper.getContext());
        DefaultLoadControl defaultLoadControl = new DefaultLoadControl();
        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(XinChaoMusicHelper.getContext()) {
            @Override
            protected AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams, boolean enableOffload) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    gvrAudioProcessor3 = new GvrAudioProcessor();
                    return new DefaultAudioSink.Builder().setAudioProcessors(new AudioProcessor[]{gvrAudioProcessor3}).build();
                }
                return super.buildAudioSink(context, enableFloatOutput, enableAudioTrackPlaybackParams, enableOffload);
            }
        };
        mPlayer3 = new CustomMediaPlayer(defaultRenderersFactory, defaultTrackSelector, defaultLoadControl, 3);
    }

    /**
     * Reports player 1's decrypt queue size. loadSingleMusic refuses a new load while this is
     * above 4.
     */
    public int getAudioDecryptListSize() {
        return mPlayer1.getAudioDecryptListSize();
    }

    public void load(AudioBean bean) {
        load(bean, false);
    }

    /**
     * Entry point for playing a queue entry. A null bean pauses everything. Any exception thrown
     * while routing is turned into an AudioErrorEvent instead of reaching the caller.
     */
    public void load(AudioBean bean, boolean forceReload) {
        Log.e("FenroRenMusic","load");
        if (bean == null) {
            Log.e("FenroRenMusic","bean null");
            pauseAll();
            return;
        }

        try {
            // funcType 2 or 5 selects the three-layer brain path. Every other value goes to the
            // single-track path.
            if (bean.funcType == 2 || bean.funcType == 5) {
                loadBrainMusic(bean, forceReload);
            } else {
                loadSingleMusic(bean, forceReload);
            }
        } catch (Exception e) {
            OttoChildProcess.getInstance().post(new AudioErrorEvent());
        }
    }

    /**
     * Loads a single track on player 1. With 5 or more pending decrypt jobs it only shows a
     * warning and leaves playback untouched. A different bean pauses all layers first. Layers 2
     * and 3 are then released, because a single track never uses them.
     */
    private void loadSingleMusic(final AudioBean currentBean, boolean forceReload) {
        if (getAudioDecryptListSize() > 4) {
            ToastUtils.showWarnToast(XinChaoMusicHelper.getContext(), "当前加载队列已满，请稍后再试");
            return;
        }
        if (!currentBean.equals(this.currentBean)) {
            pause1();
            pause2();
            pause3();
        }
        stopSaveLastBrain();
        // Resets player 1 to speed 1 and pitch 0, which gives PlaybackParameters pitch 1 + 0/10 =
        // 1.0, so a brain layer's settings do not carry over. The saved rate is applied later.
        setMusicSpeedAndPitch(1, 0, 0);
        release2And3();
        // When the same bean is requested again, is not forced and has not completed, the call
        // acts as a play/pause toggle. A forced reload from a finished download skips this.
        if (!forceReload && currentBean.equals(this.currentBean) && !mPlayer1.isComplete()) {
            playOrPause();
            return;
        }
        this.currentBean = currentBean;
        // The track plays without auth only when it has a url and its price is null or "0.00". A
        // price such as "9.90", or an empty url, goes through doMusicPlayAuth first.
        if (!this.currentBean.musicUrlEmpty() && (this.currentBean.getPrice() == null || "0.00".equals(this.currentBean.getPrice()))) {
            playSingleMusic();
        } else {
            this.currentBean.setDownloading(true);
            isDownloading = true;
            this.currentBean.setAuthing(true);
            doMusicPlayAuth();
        }
    }

    /**
     * If any file is missing locally, starts a download and returns. The download's completion
     * calls load with force, which comes back here with the file present. Otherwise it loads
     * player 1, restores the saved volume and speed, and schedules a queue save.
     */
    private void playSingleMusic() {
        currentBean.setAuthing(false);
        if (currentBean.hasNotExistMusic()) {
            isDownloading = true;
            currentBean.setDownloading(true);
            downLoadModels.clear();
            addDownload(currentBean);
        } else {
            downLoadModels.clear();
            // Reapplies the stored surround level so that the animator starts for the new track
            // when surround is on.
            updatePresetReverbLevel(reverbLevel);
            mPlayer1.loadMusic(currentBean);
            sleepPlayHistoryHelper.setPlayerMusic(currentBean);
            currentBean.setDownloading(false);
            isDownloading = false;
            // The volume comes from the "saveUserinfo" preference key NON_BRAIN_VOLUME, defaulting
            // to 0.5. Because the bean is not a brain mix, setVolume1 writes the same value back
            // to that preference.
            setVolume1(XinChaoMusicHelper.getContext().getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE).getFloat("NON_BRAIN_VOLUME", 0.5f));
            saveAudioList();

            // The history lookup runs on RxJava's IO scheduler. The speed change is posted to the
            // handler so that the player is touched on the handler's thread. A stored rate1 above
            // 0 is restored, otherwise speed is 1, and pitch is always reset to 0.
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                    PlayHistoryModel playHistoryModel = HistoryRepository.instance().queryByMusicId(currentBean.getId(), currentBean.getFuncType());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (playHistoryModel != null && playHistoryModel.getRate1() > 0) {
                                setMusicSpeedAndPitch(1, playHistoryModel.getRate1(), 0);
                            } else {
                                setMusicSpeedAndPitch(1, 1, 0);
                            }
                        }
                    });

                }
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    /**
     * Loads a brain mix. The same bean, not forced, with players 2 and 3 both present, acts as a
     * toggle. If either extra player is missing, both initPlayer2 and initPlayer3 run before the
     * bean becomes current.
     */
    private void loadBrainMusic(AudioBean bean, boolean forceReload) {
        Log.e("FenroRenMusic","loadBrainMusic");
        if (!forceReload && bean.equals(currentBean) && isPlayerInit2() && isPlayerInit3()) {
            Log.e("FenroRenMusic","!force && bean.equals(currentBean) && isPlayerInit2() && isPlayerInit3()");
            playOrPause();
            return;
        }
        if (!isPlayerInit2() || !isPlayerInit3()) {
            initPlayer2();
            initPlayer3();
        }
        currentBean = bean;
        // The mix plays without auth only when all three urls are present and all three prices are
        // null or "0.00". For example, price2 "1.00" sends the whole mix through doBrainPlayAuth.
        if (!currentBean.brainHasUrlEmpty() &&
                (currentBean.getPrice() == null || "0.00".equals(currentBean.getPrice())) &&
                (currentBean.getPrice2() == null || "0.00".equals(currentBean.getPrice2())) &&
                (currentBean.getPrice3() == null || "0.00".equals(currentBean.getPrice3()))) {
            playBrain();
        } else {
            Log.e("FenroRenMusic","Authing");
            currentBean.setDownloading(true);
            isDownloading = true;
            currentBean.setAuthing(true);
            doBrainPlayAuth();
        }
    }

    /**
     * Either requests a download of the missing layer files, or loads every layer that has a local
     * path. Each loaded layer gets its stored volume, with 0 or below replaced by 0.01, and its
     * stored speed and pitch. It then starts the brain countdown and schedules the queue save and
     * brain-entry save.
     */
    private void playBrain() {
        currentBean.setAuthing(false);
        if (currentBean.hasNotExistMusic()) {
            Log.e("FenroRenMusic","download");
            downLoadModels.clear();
            addDownload(currentBean);
            currentBean.setDownloading(true);
            isDownloading = true;
        } else {
            downLoadModels.clear();
            currentBean.setDownloading(false);
            isDownloading = false;
            if (!TextUtils.isEmpty(currentBean.mPath)) {
                // A stored layer volume of 0 or less is loaded as 0.01.
                setVolume1(currentBean.volume1 > 0 ? currentBean.volume1 : 0.01f);
                mPlayer1.loadMusic(currentBean,1, currentBean.isPlay1());
                setMusicSpeedAndPitch(1, currentBean.speed1, currentBean.pitch1);
            }
            if (!TextUtils.isEmpty(currentBean.mPath2)) {
                setVolume2(currentBean.volume2 > 0 ? currentBean.volume2 : 0.01f);
                mPlayer2.loadMusic(currentBean,2, currentBean.isPlay2());
                setMusicSpeedAndPitch(2, currentBean.speed2, currentBean.pitch2);
            }
            if (!TextUtils.isEmpty(currentBean.mPath3)) {
                setVolume3(currentBean.volume3 > 0 ? currentBean.volume3 : 0.01f);
                mPlayer3.loadMusic(currentBean,3, currentBean.isPlay3());
                setMusicSpeedAndPitch(3, currentBean.speed3, currentBean.pitch3);
            }
            sleepPlayHistoryHelper.setPlayerMusic(currentBean);
            updatePresetReverbLevel(reverbLevel);

            MusicService.defaultPlay = true;
            // The countdown uses the bean's own minutes when they are positive, otherwise
            // MusicService.brainDefaultTime.
            if (currentBean.getBrainPlayListTimerMinute() > 0) {
                setBrainTimer(currentBean.getBrainPlayListTimerMinute());
            } else {
                setBrainTimer(MusicService.brainDefaultTime);
            }
            // Pauses the fresh countdown at once if no layer is playing yet, so that only playing
            // time is counted.
            checkTimer();
            // Forces ONCE play mode when the module type is neither 68 nor 1999, no feed id is set
            // (-1) and the raw play mode is above 2.
            if (currentBean.getModuleType() != 68 && currentBean.getModuleType() != 1999
                    && MusicService.currentFpId == -1 && AudioController.getInstance().getRawPlayMode() > 2) {
                AudioController.getInstance().setPlayMode(AudioController.PlayMode.ONCE);
            }
            // The queue is written after 5 seconds and the brain entry after 1 second, each
            // debounced by its scheduler.
            saveAudioList();
            saveLastBrain();
        }
    }

    /**
     * Requests auth for the three layers as type-2 products, each carrying its layer volume. The
     * key captured at request time joins the three ids, for example "12_34_56". The callback drops
     * its result if currentBean's ids no longer produce that key. Every failure skips to the next
     * queue entry.
     */
    private void doBrainPlayAuth() {
        PayProduct[] payProducts = new PayProduct[3];
        payProducts[0] = new PayProduct(currentBean.getBrainName1(), 2, currentBean.getId(), currentBean.getPrice(), currentBean.getOrigin_price());
        payProducts[0].setMusic_volume(currentBean.volume1);
        payProducts[1] = new PayProduct(currentBean.getBrainName2(), 2, currentBean.getId2(), currentBean.getPrice2(), currentBean.getOrigin_price2());
        payProducts[1].setMusic_volume(currentBean.volume2);
        payProducts[2] = new PayProduct(currentBean.getBrainName3(), 2, currentBean.getId3(), currentBean.getPrice3(), currentBean.getOrigin_price3());
        payProducts[2].setMusic_volume(currentBean.volume3);
        final StringBuilder sqIds = new StringBuilder().append(currentBean.getId()).append('_').append(currentBean.getId2()).append('_').append(currentBean.getId3());
        AudioAuthHelper.auth(new AudioAuthHelper.Listener() {
            @Override
            public void auth(int code, String msg, List<MusicMeta> musicMetas) {
                // TextUtils.equals compares the two builders character by character, so ids that
                // have changed since the request make the callback return without acting.
                if (!TextUtils.equals(new StringBuilder().append(currentBean.getId()).append('_').append(currentBean.getId2()).append('_').append(currentBean.getId3()), sqIds)) {
                    return;
                }
                if (CommonUtils.isEmpty(musicMetas)) {
                    AudioController.getInstance().next();
                    return;
                }
                // Success needs a positive code and at least three metas. Fewer metas, or a code
                // of 0 or below, move on to the next entry.
                if (CommonUtils.isNotEmpty(musicMetas) && code > 0) {
                    if (musicMetas.size() < 3) {
                        AudioController.getInstance().next();
                        return;
                    }
                    MusicMeta meta1 = null;
                    MusicMeta meta2 = null;
                    MusicMeta meta3 = null;

                    // Each layer's meta is the first of the first three metas whose func_id equals
                    // that layer's id, in any order. Metas beyond the third are never examined.
                    if (musicMetas.get(0).getFunc_id() == currentBean.getId()) {
                        meta1 = musicMetas.get(0);
                    } else {
                        if (musicMetas.get(1).getFunc_id() == currentBean.getId()) {
                            meta1 = musicMetas.get(1);
                        } else {
                            if (musicMetas.get(2).getFunc_id() == currentBean.getId()) {
                                meta1 = musicMetas.get(2);
                            }
                        }
                    }

                    if (musicMetas.get(0).getFunc_id() == currentBean.getId2()) {
                        meta2 = musicMetas.get(0);
                    } else {
                        if (musicMetas.get(1).getFunc_id() == currentBean.getId2()) {
                            meta2 = musicMetas.get(1);
                        } else {
                            if (musicMetas.get(2).getFunc_id() == currentBean.getId2()) {
                                meta2 = musicMetas.get(2);
                            }
                        }
                    }

                    if (musicMetas.get(0).getFunc_id() == currentBean.getId3()) {
                        meta3 = musicMetas.get(0);
                    } else {
                        if (musicMetas.get(1).getFunc_id() == currentBean.getId3()) {
                            meta3 = musicMetas.get(1);
                        } else {
                            if (musicMetas.get(2).getFunc_id() == currentBean.getId3()) {
                                meta3 = musicMetas.get(2);
                            }
                        }
                    }

                    // If any layer found no matching meta, the mix is skipped rather than played
                    // in part.
                    if (meta1 == null || meta2 == null || meta3 == null) {
                        AudioController.getInstance().next();
                        return;
                    }

                    // Copies the authorized ids, urls, local paths, etags and secrets into the
                    // bean. playBrain then sees these values and either downloads or plays.
                    currentBean.setId(meta1.getFunc_id());
                    currentBean.setId2(meta2.getFunc_id());
                    currentBean.setId3(meta3.getFunc_id());
                    currentBean.setmUrl(BasePlayAudioAdapter.mp3Url(meta1.getMusic_url(), meta1.getMusic_url_m4a()));
                    currentBean.setmUrl2(BasePlayAudioAdapter.mp3Url(meta2.getMusic_url(), meta2.getMusic_url_m4a()));
                    currentBean.setmUrl3(BasePlayAudioAdapter.mp3Url(meta3.getMusic_url(), meta3.getMusic_url_m4a()));
                    currentBean.setmPath(BasePlayAudioAdapter.getRealPath(meta1.getCurver(), currentBean.getmUrl(), meta1.getSecret()));
                    currentBean.setmPath2(BasePlayAudioAdapter.getRealPath(meta2.getCurver(), currentBean.getmUrl2(), meta2.getSecret()));
                    currentBean.setmPath3(BasePlayAudioAdapter.getRealPath(meta3.getCurver(), currentBean.getmUrl3(), meta3.getSecret()));
                    currentBean.setEtag(meta1.getEtag());
                    currentBean.setEtag2(meta2.getEtag());
                    currentBean.setEtag3(meta3.getEtag());
                    currentBean.setSecret1(meta1.getSecret());
                    currentBean.setSecret2(meta2.getSecret());
                    currentBean.setSecret3(meta3.getSecret());
                    playBrain();
                } else {
                    AudioController.getInstance().next();
                }
            }
        }, payProducts);
    }

    /**
     * Requests auth for one track at volume 1.0. The callback drops its result if the bean's id
     * string has changed since the request. Here the result code is not consulted: any non-empty
     * list is used through its first meta, which also supplies the decryption path.
     */
    private void doMusicPlayAuth() {
        final String ids = String.valueOf(currentBean.getId());
        PayProduct payProduct = new PayProduct(currentBean.getName(), currentBean.getFuncType(), currentBean.getId(), currentBean.getPrice(), currentBean.getOrigin_price());
        payProduct.setMusic_volume(1.0f);
        AudioAuthHelper.auth(new AudioAuthHelper.Listener() {
            @Override
            public void auth(int code, String msg, List<MusicMeta> musicMetas) {
                if (!TextUtils.equals(String.valueOf(currentBean.getId()), ids)) {
                    return;
                }
                if (CommonUtils.isNotEmpty(musicMetas)) {
                    currentBean.setId(musicMetas.get(0).getFunc_id());
                    currentBean.setmUrl(BasePlayAudioAdapter.mp3Url(musicMetas.get(0).getMusic_url(), musicMetas.get(0).getMusic_url_m4a()));
                    currentBean.setmPath(BasePlayAudioAdapter.getRealPath(musicMetas.get(0).getCurver(), currentBean.getmUrl(), musicMetas.get(0).getSecret()));
                    currentBean.setmDecryptionPath(BasePlayAudioAdapter.getDecryptionPath(musicMetas.get(0).getCurver(), currentBean.getmUrl()));
                    currentBean.setEtag(musicMetas.get(0).getEtag());
                    currentBean.setSecret1(musicMetas.get(0).getSecret());
                    playSingleMusic();
                } else {
                    AudioController.getInstance().next();
                }
            }
        }, payProduct);
    }

    /**
     * Turning sleep mode on while any layer is playing registers the current entry with the
     * history helper immediately, so the track already playing is counted.
     */
    public void setSleepMode(boolean sleepMode) {
        isSleepMode = sleepMode;
        sleepPlayHistoryHelper.setSleepMode(isSleepMode);
        if (isSleepMode) {
            if (isPlayerPlaying1() || isPlayerPlaying2() || isPlayerPlaying3()) {
                sleepPlayHistoryHelper.setPlayerMusic(currentBean);
            }
        }
    }

    public void clearSleepModeMusicList() {
        sleepPlayHistoryHelper.clearSleepModeMusicList();
    }

    /**
     * Flushes the pending history record before returning the list, so the list includes the
     * current play.
     */
    public String getSleepMusicList() {
        sleepPlayHistoryHelper.checkAndSaveRecord();
        return sleepPlayHistoryHelper.getSleepModeMusicList();
    }

    public void checkAndSaveHistory() {
        sleepPlayHistoryHelper.checkAndSaveRecord();
    }

    /**
     * Queues only urls whose local file does not exist yet: layer 1 always, layers 2 and 3 only
     * for brain mixes. If every file already exists, the list handed to the downloader is empty.
     */
    private void addDownload(AudioBean bean) {
        downLoadModels.clear();
        if (!TextUtils.isEmpty(bean.mUrl)) {
            if (!LibMusicSDUtils.pathIsExist(bean.mPath)) {
                downLoadModels.add(new DownLoadModel(bean.mUrl, bean.mPath, bean.etag, bean.funcType));
            }
        }

        if (bean.isBrain()) {
            if (!TextUtils.isEmpty(bean.mUrl2)) {
                if (!LibMusicSDUtils.pathIsExist(bean.mPath2)) {
                    downLoadModels.add(new DownLoadModel(bean.mUrl2, bean.mPath2, bean.etag2, bean.funcType));
                }
            }

            if (!TextUtils.isEmpty(bean.mUrl3)) {
                if (!LibMusicSDUtils.pathIsExist(bean.mPath3)) {
                    downLoadModels.add(new DownLoadModel(bean.mUrl3, bean.mPath3, bean.etag3, bean.funcType));
                }
            }

        }
        MusicDownloader.getInstance().addDownload(downLoadModels);
    }

    /**
     * Called by the downloader with a batch of states. Only states whose url is in downLoadModels
     * are considered, so urls missing from a batch do not block anything. An entry that is not
     * complete blocks the reload. An entry with an error raises AudioDownloadErrorEvent. For
     * example, with two pending urls, a batch showing one complete and one at 60% waits, and a
     * later batch showing both complete reloads.
     */
    @Override
    public void update(List<DownloadState> downloadStates) {
        if (ListUtils.isEmpty(downloadStates)) return;
        boolean downloadFlag = false;
        boolean downloadErrorFlag = false;
        boolean matchedFlag = false;
        for (DownLoadModel downLoadModel : downLoadModels) {
            for (DownloadState downloadState : downloadStates) {
                if (downLoadModel.getUrl().equals(downloadState.getUrl())) {
                    matchedFlag = true;
                    if (!downloadState.isComplete()) {
                        downloadFlag = true;
                    }
                    if (downloadState.isError()) {
                        downloadErrorFlag = true;
                    }
                }
            }
        }
        // Only a state update for a pending url of the current bean can trigger the forced
        // reload.
        if (matchedFlag && !downloadFlag) {
            if (currentBean != null) {
                load(currentBean, true);
            }
        }
        if (downloadErrorFlag) {
            OttoChildProcess.getInstance().post(new AudioDownloadErrorEvent());
        }
    }

    /**
     * Seeks player 1 only. Brain layers 2 and 3 keep their positions.
     */
    public void seekTo(long position) {
        if (isPlayerInit1()) {
            mPlayer1.seekTo(position);
        }
    }

    private boolean isPlayerInit1() {
        return mPlayer1 != null;
    }
    private boolean isPlayerInit2() {
        return mPlayer2 != null;
    }
    private boolean isPlayerInit3() {
        return mPlayer3 != null;
    }

    private void startAll() {
        start1();
        start2();
        start3();
    }

    /**
     * Sets play-when-ready, holds the Wi-Fi lock, marks layer 1 as playing on the bean, registers
     * the entry with the history helper and posts AudioStartEvent. checkTimer then resumes a
     * paused brain countdown. start2 and start3 follow the same steps, so startAll posts up to
     * three start events.
     */
    private void start1() {
        if (mPlayer1 != null) {
            mPlayer1.setPlayWhenReady(true);
            mWifiLock.acquire();
            if (currentBean != null) currentBean.setPlay1(true);
            sleepPlayHistoryHelper.setPlayerMusic(currentBean);
            OttoChildProcess.getInstance().post(new AudioStartEvent());
            checkTimer();
        }
    }

    private void start2() {
        if (mPlayer2 != null) {
            mPlayer2.setPlayWhenReady(true);
            mWifiLock.acquire();
            if (currentBean != null) currentBean.setPlay2(true);
            sleepPlayHistoryHelper.setPlayerMusic(currentBean);
            OttoChildProcess.getInstance().post(new AudioStartEvent());
            checkTimer();
        }
    }

    private void start3() {
        if (mPlayer3 != null) {
            mPlayer3.setPlayWhenReady(true);
            mWifiLock.acquire();
            if (currentBean != null) currentBean.setPlay3(true);
            sleepPlayHistoryHelper.setPlayerMusic(currentBean);
            OttoChildProcess.getInstance().post(new AudioStartEvent());
            checkTimer();
        }
    }

    /**
     * A single track that is stopped beyond 98% of its length restarts from 0. For example, 197000
     * of 200000 is 0.985 and restarts, while 196000 is exactly 0.98 and toggles instead. Otherwise
     * any started layer pauses all layers, else any paused layer resumes. When every layer is in
     * some other state, nothing happens.
     */
    public void playOrPause() {
        if (currentBean != null && !currentBean.isBrain() && !isPlayerPlaying1() && getCurrentPosition() > 0 && getDuration() > 0 && ((float) getCurrentPosition()) / ((float) getDuration()) > 0.98f) {
            seekTo(0);
            resume1();
        } else {
            if (isStartState()) {
                pauseAll();
            } else if (isPauseState()) {
                resumeAll();
            }
        }

    }

    /**
     * True if any of the three players reports STARTED.
     */
    private boolean isStartState() {
        return CustomMediaPlayer.Status.STARTED == getStatus1() || CustomMediaPlayer.Status.STARTED == getStatus2() || CustomMediaPlayer.Status.STARTED == getStatus3();
    }

    /**
     * A player that does not exist reports IDEL.
     */
    public CustomMediaPlayer.Status getStatus1() {
        return mPlayer1 == null ? CustomMediaPlayer.Status.IDEL : mPlayer1.getState();
    }
    private CustomMediaPlayer.Status getStatus2() {
        return mPlayer2 == null ? CustomMediaPlayer.Status.IDEL : mPlayer2.getState();
    }
    private CustomMediaPlayer.Status getStatus3() {
        return mPlayer3 == null ? CustomMediaPlayer.Status.IDEL : mPlayer3.getState();
    }
    private boolean isPauseState() {
        return CustomMediaPlayer.Status.PAUSED == getStatus1() || CustomMediaPlayer.Status.PAUSED == getStatus2() || CustomMediaPlayer.Status.PAUSED == getStatus3();
    }
    /**
     * Releases the Wi-Fi lock only when none of the existing players is set to play when ready.
     * Only the Wi-Fi lock is handled here.
     */
    private void checkWifiLockAndAudioManager() {
        if (mPlayer1 != null && mPlayer1.getPlayWhenReady()) return;
        if (mPlayer2 != null && mPlayer2.getPlayWhenReady()) return;
        if (mPlayer3 != null && mPlayer3.getPlayWhenReady()) return;
        // Give up Wifi lock
        if (mWifiLock.isHeld()) mWifiLock.release();
    }

    /**
     * Reflects play-when-ready rather than actual output, so a buffering player counts as playing.
     */
    public boolean isPlayerPlaying1() {
        return mPlayer1 != null && mPlayer1.getPlayWhenReady();
    }

    public boolean isPlayerComplete1() {
        return mPlayer1 != null && mPlayer1.isComplete();
    }

    public boolean isPlayerPlaying2() {
        return mPlayer2 != null && mPlayer2.getPlayWhenReady();
    }
    public boolean isPlayerPlaying3() {
        return mPlayer3 != null && mPlayer3.getPlayWhenReady();
    }

    /**
     * Ends a single play in ONCE mode: rewinds player 1 to 0, marks it PAUSED, stops it, flushes
     * history and posts AudioPauseEvent on the main thread. loopModeComplete below does the same
     * with STARTED, so playback continues from the start.
     */
    public void onceModeComplete(){
        mPlayer1.seekTo(0);
        mPlayer1.setmState2(CustomMediaPlayer.Status.PAUSED);
        mPlayer1.setPlayWhenReady(false);
        if (currentBean != null) currentBean.setPlay1(false);
        checkAndSaveHistory();
        checkWifiLockAndAudioManager();
        OttoChildProcess.getInstance().postAtMainThread(new AudioPauseEvent());
        checkTimer();
    }

    public void loopModeComplete(){
        mPlayer1.seekTo(0);
        mPlayer1.setmState2(CustomMediaPlayer.Status.STARTED);
        mPlayer1.setPlayWhenReady(true);
        if (currentBean != null) currentBean.setPlay1(true);
        checkAndSaveHistory();
        checkWifiLockAndAudioManager();
        OttoChildProcess.getInstance().postAtMainThread(new AudioStartEvent());
        checkTimer();
    }
    /**
     * Requires player 1 to exist, as it does from init until releaseAll. The play-when-ready
     * change is skipped when the player is complete or already stopped. The bean flag, history
     * flush, Wi-Fi check and AudioPauseEvent run every time, whereas pause2 and pause3 do nothing
     * unless their layer is playing.
     */
    public void pause1() {
        if (!mPlayer1.isComplete() && this.isPlayerPlaying1()) {
            mPlayer1.setPlayWhenReady(false);
        }
        if (currentBean != null) currentBean.setPlay1(false);
        checkAndSaveHistory();
        checkWifiLockAndAudioManager();
        OttoChildProcess.getInstance().postAtMainThread(new AudioPauseEvent());
        checkTimer();
    }

    public void pause2() {
        if (isPlayerPlaying2()) {
            mPlayer2.setPlayWhenReady(false);
            if (currentBean != null) currentBean.setPlay2(false);
            checkWifiLockAndAudioManager();
            checkAndSaveHistory();
            OttoChildProcess.getInstance().post(new AudioPauseEvent());
            checkTimer();
        }
    }

    public void pause3() {
        if (isPlayerPlaying3()) {
            mPlayer3.setPlayWhenReady(false);
            if (currentBean != null) currentBean.setPlay3(false);
            checkAndSaveHistory();
            checkWifiLockAndAudioManager();
            OttoChildProcess.getInstance().post(new AudioPauseEvent());
            checkTimer();
        }
    }

    /**
     * For brain mixes, records which layers were playing before pausing them. The order matters
     * because pausing clears play-when-ready, which is what isPlayerPlaying reads.
     */
    public void pauseAll() {

        if(currentBean != null && currentBean.isBrain()) {
            lastPlay1 = isPlayerPlaying1();
            lastPlay2 = isPlayerPlaying2();
            lastPlay3 = isPlayerPlaying3();
        }
        pause1();
        pause2();
        pause3();
    }

    /**
     * For a brain mix with any recorded layer, restarts exactly the recorded layers. For example,
     * layers 1 and 3 playing with 2 stopped were recorded as true, false, true, so only 1 and 3
     * restart. Otherwise, if any layer is paused, every existing player is started.
     */
    public void resumeAll() {

        if(currentBean != null && currentBean.isBrain() && (lastPlay1 || lastPlay2 || lastPlay3)) {
            if(lastPlay1) start1();
            if(lastPlay2) start2();
            if(lastPlay3) start3();
            return;
        }

        if (isPauseState()) {
            startAll();
        }
    }

    /**
     * Starts layer 1 only from PAUSED. Any other state, including IDEL for a missing player, is
     * left alone.
     */
    public void resume1() {
        if (CustomMediaPlayer.Status.PAUSED == getStatus1()) {
            start1();
        }
    }
    public void resume2() {
        if (CustomMediaPlayer.Status.PAUSED == getStatus2()) {
            start2();
        }
    }
    public void resume3() {
        if (CustomMediaPlayer.Status.PAUSED == getStatus3()) {
            start3();
        }
    }

    /**
     * Tears down timers, animator, players, Wi-Fi lock and audio focus. Failures in the focus
     * cleanup are ignored. Afterwards the Wi-Fi lock and focus manager are null, so the start and
     * pause paths must not be used on this object again.
     */
    public void releaseAll() {
        stopProgressRunnable();
        if (timer != null) timer.cancel();
        if (brainPlayTimer != null) brainPlayTimer.cancel();
        // The animator is cancelled through the handler because a ValueAnimator has to be
        // cancelled on the thread that runs it. The local copy keeps the reference even if the
        // field changes before the post runs.
        final ValueAnimator surroundAnimator = mSurroundAnimator1;
        if (surroundAnimator != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    surroundAnimator.cancel();
                }
            });
        }
        releasePlayer1();
        releasePlayer2();
        releasePlayer3();
        if (mWifiLock.isHeld()) mWifiLock.release();
        try {
            if (mAudioFocusManager != null) {
                mAudioFocusManager.abandonAudioFocus();
                mAudioFocusManager.unbindReceiver();
            }
        } catch (Exception e) {
        }
        mWifiLock = null;
        mAudioFocusManager = null;
    }

    public void release2And3() {
        releasePlayer2();
        releasePlayer3();
    }

    public void releasePlayer1(){
        if (mPlayer1 == null) return;
        mPlayer1.release();
        mPlayer1 = null;
    }

    /**
     * Clears the processor as well, so the surround code skips this layer until the player is
     * rebuilt.
     */
    public void releasePlayer2(){
        if (mPlayer2 == null) return;
        mPlayer2.release();
        mPlayer2 = null;
        gvrAudioProcessor2 = null;
    }

    public void releasePlayer3(){
        if (mPlayer3 == null) return;
        mPlayer3.release();
        mPlayer3 = null;
        gvrAudioProcessor3 = null;
    }

    private void setVolumeAll(float volume) {
        setVolume1(volume);
        setVolume2(volume);
        setVolume3(volume);
    }

    /**
     * Applies the volume, keeps it in volumeTemp1 as the base for fades, and persists it to the
     * preference for non-brain entries. It then mirrors it into the queue entry at the current
     * index and into currentBean. An empty queue, an out-of-range index or a null bean throws
     * inside the try and is ignored, and the bean is then left unchanged.
     */
    public void setVolume1(float volume) {
        if (mPlayer1 != null) {
            mPlayer1.setVolume(volume);
            volumeTemp1 = volume;
            if (currentBean != null && !currentBean.isBrain()) {
                XinChaoMusicHelper.getContext().getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE).edit().putFloat("NON_BRAIN_VOLUME", volume).apply();
            }
            try {
                AudioController.getInstance().getQueue().get(AudioController.getInstance().getmQueueIndex()).setVolume1(volume);
                currentBean.setVolume1(volume);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Scales the base volume without changing volumeTemp1 or the bean, so a fade is undone by
     * calling setVolume1 again. For example, base 0.8 at percent 0.25 plays at 0.2.
     */
    public void setVolumePercent(float percent) {
        if (mPlayer1 != null) {
            mPlayer1.setVolume(volumeTemp1 * percent);
        }
    }

    public void setVolume2(float volume) {
        if (mPlayer2 != null) {
            mPlayer2.setVolume(volume);
            volumeTemp2 = volume;
            try {
                AudioController.getInstance().getQueue().get(AudioController.getInstance().getmQueueIndex()).setVolume2(volume);
                currentBean.setVolume2(volume);
            } catch (Exception e) {
            }
        }
    }

    public void setVolume2Percent(float percent) {
        if (mPlayer2 != null) {
            mPlayer2.setVolume(volumeTemp2 * percent);
        }
    }

    public void setVolume3(float volume) {
        if (mPlayer3 != null) {
            mPlayer3.setVolume(volume);
            volumeTemp3 = volume;
            try {
                AudioController.getInstance().getQueue().get(AudioController.getInstance().getmQueueIndex()).setVolume3(volume);
                currentBean.setVolume3(volume);
            } catch (Exception e) {
            }
        }
    }

    public void setVolume3Percent(float percent) {
        if (mPlayer3 != null) {
            mPlayer3.setVolume(volumeTemp3 * percent);
        }
    }

    /**
     * Resumes only when the previous loss was transient and paused playback. The flag is cleared
     * in both cases.
     */
    @Override
    public void audioFocusGrant() {
        if (isPauseByFocusLossTransient) {
            resumeAll();
        }
        isPauseByFocusLossTransient = false;
    }

    /**
     * A permanent loss pauses and clears the flag, so a later focus grant does not resume on its
     * own.
     */
    @Override
    public void audioFocusLoss() {
        isPauseByFocusLossTransient = false;
        pauseAll();
    }

    /**
     * Marks the pause for later resume only if something was actually playing. Otherwise a later
     * grant leaves playback stopped.
     */
    @Override
    public void audioFocusLossTransient() {
        if (this.isPlayerPlaying1() || this.isPlayerPlaying2() || isPlayerPlaying3()) {
            isPauseByFocusLossTransient = true;
            pauseAll();
        } else {
            isPauseByFocusLossTransient = false;
        }
    }

    /**
     * Ducking is ignored, so volume stays unchanged.
     */
    @Override
    public void audioFocusLossDuck() {

    }

    /**
     * The ids decide the mode: id above 0 with id2 and id3 both 0 is a single track, for example
     * ids 7, 0, 0. That mode reads player 1's position, capped at its duration. Any other non-zero
     * id reads the brain countdown's elapsed time. A null bean or id 0 gives 0.
     */
    public long getCurrentPosition() {
        if (currentBean != null && currentBean.getId() != 0) {
            if (currentBean.getId() > 0 && currentBean.getId2() == 0 && currentBean.getId3() == 0) {
                if (mPlayer1.getCurrentPosition() > mPlayer1.getDuration()) {
                    return mPlayer1.getDuration();
                }
                return mPlayer1.getCurrentPosition();
            } else {
                return getBrainTimePosition();
            }
        }
        return 0;
    }

    public long[] getTimeState() {
        return new long[]{timerMinute, timerPosition};
    }

    /**
     * Uses the same id test as getCurrentPosition. A single track returns player 1's duration,
     * with negative values clamped to 0. A mix returns the brain countdown's total milliseconds.
     */
    public long getDuration() {
        if (currentBean != null && currentBean.getId() != 0) {
            if (currentBean.getId() > 0 && currentBean.getId2() == 0 && currentBean.getId3() == 0) {
                return mPlayer1.getDuration() < 0 ? 0 : mPlayer1.getDuration();
            } else {
                return getBrainTimeDuration();
            }
        }
        return 0;
    }

    /**
     * Only completion of player 1 becomes an AudioCompleteEvent.
     */
    @Override
    public void onComplete(int playerIndex) {
        if (playerIndex == 1) {
            OttoChildProcess.getInstance().post(new AudioCompleteEvent());
        }
    }

    @Override
    public void onError(Exception exception) {
        OttoChildProcess.getInstance().post(new AudioErrorEvent());
    }

    /**
     * Debounces the queue save: each call pushes the write to 5 seconds later, so a burst of
     * changes writes only the final state.
     */
    private void saveAudioList() {
        handler.removeCallbacks(runnableSaveAudio);
        handler.postDelayed(runnableSaveAudio, 5000);
    }

    /**
     * Debounces the brain-entry save by 1 second in the same way.
     */
    private void saveLastBrain() {
        stopSaveLastBrain();
        handler.postDelayed(runnableSaveBrainAudio, 1000);
    }

    private void stopSaveLastBrain() {
        handler.removeCallbacks(runnableSaveBrainAudio);
    }

    public void setPlayProgressListener(AudioController.PlayProgressListener playProgressListener) {
        this.playProgressListener = playProgressListener;
    }

    /**
     * Removes any pending tick before posting, so at most one progress tick is ever queued. The
     * first tick runs one second after the call.
     */
    public void postProgressRunnable() {
        stopProgressRunnable();
        handler.postDelayed(progressRunnable, 1000);
    }

    public void stopProgressRunnable() {
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * Returns 1 when the player does not exist. getVolume2 and getVolume3 follow the same rule.
     */
    public float getVolume1() {
        if (!isPlayerInit1()) return 1;
        return mPlayer1.getVolume();
    }
    public float getVolume2() {
        if (!isPlayerInit2()) return 1;
        return mPlayer2.getVolume();
    }
    public float getVolume3() {
        if (!isPlayerInit3()) return 1;
        return mPlayer3.getVolume();
    }

    /**
     * Prefers a player that is not playing, checked in the order 2, 1, 3. When all three are
     * playing, it rotates through lastChangePlayer. It returns -1 only if that field holds a value
     * outside 1 to 3.
     */
    public int getFreePlayer() {
        if (!isPlayerPlaying2()) {
            lastChangePlayer = 1;
            return 2;
        }
        if (!isPlayerPlaying1()) {
            lastChangePlayer = 3;
            return 1;
        }
        if (!isPlayerPlaying3()) {
            lastChangePlayer = 2;
            return 3;
        }
        switch (lastChangePlayer) {
            case 1: {
                lastChangePlayer = 3;
                return 1;
            }
            case 2: {
                lastChangePlayer--;
                return 2;
            }
            case 3: {
                lastChangePlayer--;
                return 3;
            }
        }
        return -1;
    }

    /**
     * Returns the cached speed for player 1 to 3, or 1 for any other index.
     */
    public float getMusicSpeed(int playerIndex) {
        switch (playerIndex) {
            case 1:
                return speed1;
            case 2:
                return speed2;
            case 3:
                return speed3;
        }
        return 1;
    }

    public float getMusicPitch(int playerIndex) {
        switch (playerIndex) {
            case 1:
                return pitch1;
            case 2:
                return pitch2;
            case 3:
                return pitch3;
        }
        return 1;
    }

    /**
     * A speed of 0 becomes 1. Pitch maps to ExoPlayer pitch 1 + pitch / 10, so pitch 2 gives 1.2
     * and pitch -5 gives 0.5. Values are mirrored into the queue entry and the bean, with
     * exceptions ignored. For index 3 that mirroring runs even when player 3 does not exist. Any
     * index other than 1 to 3 does nothing.
     */
    public void setMusicSpeedAndPitch(int playerIndex, float speed, float pitch) {
        if (speed == 0) speed = 1;
        switch (playerIndex) {
            case 1:
                if (isPlayerInit1()) {
                    speed1 = speed;
                    pitch1 = pitch;
                    mPlayer1.setPlaybackParameters(new PlaybackParameters(speed1, 1 + pitch1 / 10));
                    try {
                        AudioController.getInstance().getQueue().get(AudioController.getInstance().getmQueueIndex()).setSpeed1(speed);
                        AudioController.getInstance().getQueue().get(AudioController.getInstance().getmQueueIndex()).setPitch1(pitch);
                        currentBean.setSpeed1(speed);
                        currentBean.setPitch1(pitch);
                    } catch (Exception e) {
                    }
                }
                break;
            case 2:
                if (isPlayerInit2()) {
                    speed2 = speed;
                    pitch2 = pitch;
                    mPlayer2.setPlaybackParameters(new PlaybackParameters(speed2, 1 + pitch2 / 10));
                    try {
                        AudioController.getInstance().getQueue().get(AudioController.getInstance().getmQueueIndex()).setSpeed2(speed);
                        AudioController.getInstance().getQueue().get(AudioController.getInstance().getmQueueIndex()).setPitch2(pitch);
                        currentBean.setSpeed2(speed);
                        currentBean.setPitch2(pitch);
                    } catch (Exception e) {
                    }
                }
                break;
            case 3:
                if (isPlayerInit3()) {
                    speed3 = speed;
                    pitch3 = pitch;
                    mPlayer3.setPlaybackParameters(new PlaybackParameters(speed3, 1 + pitch3 / 10));
                }
                try {
                    AudioController.getInstance().getQueue().get(AudioController.getInstance().getmQueueIndex()).setSpeed3(speed);
                    AudioController.getInstance().getQueue().get(AudioController.getInstance().getmQueueIndex()).setPitch3(pitch);
                    currentBean.setSpeed3(speed);
                    currentBean.setPitch3(pitch);
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Replaces the sleep timer when forced, when the entry is not funcType 2 or 5, or when no
     * timer is running. A running timer on a brain entry is therefore kept unless forced. With
     * force true, currentBean is never read; otherwise it must be non-null. A positive value
     * starts minute * 60000 ms with 1-second ticks, for example 15 gives 900000. Zero or less
     * clears the timer.
     */
    public void setTimer(int minute, boolean force) {
        if (force || (currentBean.getFuncType() != 2 && currentBean.getFuncType() != 5) || timer == null || !timer.isRunning()) {
            if (timer != null) timer.pause();
            if (minute > 0) {
                timerMinute = minute;
                timer = new AudioTimer(minute * 60 * 1000L, 1000);
                timer.start();
                checkTimer();
            } else {
                timerPosition = 0;
                timerMinute = 0;
                if (timer != null) timer.cancel();
            }
        }
    }

    /**
     * Follows the same rules as setTimer, but takes seconds. Integer division to minutes means
     * anything under 60 seconds clears the timer. 90 seconds runs 90000 ms while timerMinute
     * reports 1.
     */
    public void setTimerForSecond(int seconds, boolean force) {
        if (force || (currentBean.getFuncType() != 2 && currentBean.getFuncType() != 5) || timer == null || !timer.isRunning()) {
            if (timer != null) timer.pause();
            int minute = seconds / 60;
            if (minute > 0) {
                timerMinute = minute;
                timer = new AudioTimer(seconds * 1000L, 1000);
                timer.start();
                checkTimer();
            } else {
                timerPosition = 0;
                timerMinute = 0;
                if (timer != null) timer.cancel();
            }
        }
    }

    public void setTimer(int minute) {
        setTimer(minute, false);
    }

    /**
     * Sleep countdown: each tick stores the remaining milliseconds, and finishing clears the state
     * and pauses every layer.
     */
    private class AudioTimer extends XinChaoTimer {

        public AudioTimer(long duration, long interval) {
            super(duration, interval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            timerPosition = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            timerPosition = 0;
            timerMinute = 0;
            pauseAll();
        }
    }

    /**
     * Acts only for a null or brain entry. The brain countdown resumes while any layer plays and
     * pauses when none do, so it measures listening time only.
     */
    private void checkTimer() {
        if (currentBean == null || currentBean.isBrain()) {
            if (isPlayerPlaying1() || isPlayerPlaying2() || isPlayerPlaying3()) {
                if (brainPlayTimer != null && brainPlayTimer.isRunning() && brainPlayTimer.ismPaused()) {
                    brainPlayTimer.resume();
                }
            } else {
                if (brainPlayTimer != null && brainPlayTimer.isRunning()) {
                    brainPlayTimer.pause();
                }
            }
        }
    }

    /**
     * Only with surround on and a brain entry: passes the degree as the third argument (1, 0,
     * degree, 0) to each layer processor that exists.
     */
    public void update3DOrientation(float degree) {
        if (!reverbEnable) return;
        if (currentBean != null && (currentBean.funcType == 2 || currentBean.funcType == 5)) {
            if (isPlayerInit1()) {
                if (gvrAudioProcessor != null)
                    gvrAudioProcessor.updateOrientation(1, 0, degree, 0);
            }
            if (isPlayerInit2()) {
                if (gvrAudioProcessor2 != null)
                    gvrAudioProcessor2.updateOrientation(1, 0, degree, 0);
            }
            if (isPlayerInit3()) {
                if (gvrAudioProcessor3 != null)
                    gvrAudioProcessor3.updateOrientation(1, 0, degree, 0);
            }
        }
    }

    /**
     * Resets every processor with all-zero arguments. Each call has its own try, so one failure
     * does not stop the others.
     */
    private void closeSurround() {
        try {
            if (gvrAudioProcessor != null)
                gvrAudioProcessor.updateOrientation(0, 0, 0, 0);
        } catch (Exception e) {
        }
        try {
            if (gvrAudioProcessor2 != null)
                gvrAudioProcessor2.updateOrientation(0, 0, 0, 0);
        } catch (Exception e) {
        }
        try {
            if (gvrAudioProcessor3 != null)
                gvrAudioProcessor3.updateOrientation(0, 0, 0, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Runs an endless linear 0 to 360 sweep, 30 seconds per turn, which is 12 degrees per second.
     * Each frame places layer 1 at the angle, layer 2 at angle + randomOffset2 and layer 3 a
     * further randomOffset3 on. Each position is x = sin and y = -cos of the angle in radians.
     */
    private void animSurround() {

        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(
                "angle", 0, 360);

        mSurroundAnimator1 = ValueAnimator.ofPropertyValuesHolder(holder);

        mSurroundAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override

            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // With surround off the animator keeps running, but each frame only resets the
                // processors.
                if (!reverbEnable) {
                    closeSurround();
                    return;
                }
                // 更新当前动画的角度值
                float angle = (float) valueAnimator
                        .getAnimatedValue("angle");

                double ran1 = (float) (angle * Math.PI / 180);

                // At angle 90 this gives x1 = 1 and y1 about 0. With offset 45, layer 2 sits at
                // 135 degrees, where x2 is about 0.707 and y2 = -cos(135) is about 0.707.
                float x1 = (float) (Math.sin(ran1) * 1);
                float y1 = -(float) (Math.cos(ran1) * 1);


                if (randomOffset2 == 0) {
                    // nextInt(270) + 45 yields 45 to 314 degrees, so a layer is never placed at
                    // zero offset.
                    randomOffset2 = random.nextInt(270) + 45;
                }
                double ranSum2 = angle + randomOffset2;

                double ran2 = (float) (ranSum2 * Math.PI / 180);

                float x2 = (float) (Math.sin(ran2) * 1);
                float y2 = -(float) (Math.cos(ran2) * 1);


                if (randomOffset3 == 0) {
                    randomOffset3 = random.nextInt(270) + 45;
                }
                double ranSum3 = angle + randomOffset2 + randomOffset3;

                double ran3 = (float) (ranSum3 * Math.PI / 180);

                float x3 = (float) (Math.sin(ran3) * 1);
                float y3 = -(float) (Math.cos(ran3) * 1);

                // Level 4 passes x only, and level 5 passes both y and x. Level 6 ignores the
                // sweep and jumps to random points. Any other level does nothing per frame.
                switch (reverbLevel) {
                    case 4: {
                        try {
                            if (gvrAudioProcessor != null)
                                gvrAudioProcessor.updateOrientation(1, 0, x1, 0);
                        } catch (Exception e) {
                        }
                        try {
                            if (gvrAudioProcessor2 != null)
                                gvrAudioProcessor2.updateOrientation(1, 0, x2, 0);
                        } catch (Exception e) {
                        }
                        try {
                            if (gvrAudioProcessor3 != null)
                                gvrAudioProcessor3.updateOrientation(1, 0, x3, 0);
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 5: {
                        try {
                            if (gvrAudioProcessor != null)
                                gvrAudioProcessor.updateOrientation(1, y1, x1, 0);
                        } catch (Exception e) {
                        }
                        try {
                            if (gvrAudioProcessor2 != null)
                                gvrAudioProcessor2.updateOrientation(1, y2, x2, 0);
                        } catch (Exception e) {
                        }
                        try {
                            if (gvrAudioProcessor3 != null)
                                gvrAudioProcessor3.updateOrientation(1, y3, x3, 0);
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 6: {
                        // Limits level 6 jumps to one every 5000 ms.
                        if (System.currentTimeMillis() - lastSurroundTime1 > 5000) {
                            lastSurroundTime1 = System.currentTimeMillis();
                            randomPoint();
                        }
                    }
                }

            }

        });

        mSurroundAnimator1.setDuration(30000);
        mSurroundAnimator1.setRepeatCount(ValueAnimator.INFINITE);

        // 设置插值器
        mSurroundAnimator1.setInterpolator(new LinearInterpolator());
        mSurroundAnimator1.setTarget(this);
        mSurroundAnimator1.start();
    }

    /**
     * Places each layer at a random point whose two coordinates are 1 - nextFloat() * 2, which
     * lies in the range -1 (exclusive) to 1 (inclusive).
     */
    private void randomPoint() {
        try {
            if (gvrAudioProcessor != null)
                gvrAudioProcessor.updateOrientation(1, 1 - random.nextFloat() * 2, 1 - random.nextFloat() * 2, 0);
        } catch (Exception e) {
        }
        try {
            if (gvrAudioProcessor2 != null)
                gvrAudioProcessor2.updateOrientation(1, 1 - random.nextFloat() * 2, 1 - random.nextFloat() * 2, 0);
        } catch (Exception e) {
        }
        try {
            if (gvrAudioProcessor3 != null)
                gvrAudioProcessor3.updateOrientation(1, 1 - random.nextFloat() * 2, 1 - random.nextFloat() * 2, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the level, with 0 meaning off. When turned on with a current entry and the animator
     * absent or stopped, the old animator is cancelled and a new one started on the handler; a
     * cancel on a null animator is caught. When turned off while running, it cancels and resets on
     * the handler. Level 3 also sets one random placement immediately, on the caller's thread.
     */
    public void updatePresetReverbLevel(int reverbLevel) {
        this.reverbLevel = (short) reverbLevel;
        reverbEnable = reverbLevel != 0;
        if (reverbEnable && currentBean != null) {
            if (mSurroundAnimator1 == null || !mSurroundAnimator1.isRunning()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mSurroundAnimator1.cancel();
                        } catch (Exception e) {
                        }
                        animSurround();
                    }
                });
            }
        } else {
            if (mSurroundAnimator1 != null && mSurroundAnimator1.isRunning()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mSurroundAnimator1.cancel();
                        closeSurround();
                    }
                });
            }
        }
        if (reverbLevel == 3) {
            randomPoint();
        }
    }

    private BrainPlayTimer brainPlayTimer;

    /**
     * Cancels any previous countdown and starts minute * 60000 ms with 1-second ticks, for example
     * 20 gives 1200000. checkTimer pauses it at once if nothing is playing.
     */
    public void setBrainTimer(int minute) {
        if (brainPlayTimer != null) brainPlayTimer.cancel();
        brainPlayTimer = new BrainPlayTimer(minute * 60 * 1000L, 1000);
        brainPlayTimer.start();
        checkTimer();
    }

    private long getBrainTimeDuration() {
        if (brainPlayTimer != null) {
            return brainPlayTimer.getDuration();
        }
        return 0;
    }

    private long getBrainTimePosition() {
        if (brainPlayTimer != null) {
            return brainPlayTimer.getPosition();
        }
        return 0;
    }

    /**
     * Brain-mix countdown: tracks elapsed time for progress reports, fades the layers during the
     * last 30 seconds, and reports completion to AudioController.
     */
    private class BrainPlayTimer extends XinChaoTimer {

        private long position;
        private long duration;

        public long getDuration() {
            return duration;
        }

        public long getPosition() {
            return position;
        }

        public BrainPlayTimer(long duration, long interval) {
            super(duration, interval);
            this.duration = duration;
        }

        /**
         * Layer volumes captured when a fade begins. volumeInit is true while those values are
         * held.
         */
        float volume1;
        float volume2;
        float volume3;
        boolean volumeInit;

        /**
         * If a fade had started, the saved volumes are restored before the countdown continues. A
         * resumed mix therefore starts at full level, and the fade captures again on the next tick
         * if it is still inside the window.
         */
        @Override
        public long resume() {
            if (volumeInit) {
                CoLogger.d("rm:" + volume1);
                setVolume1(volume1);
                setVolume2(volume2);
                setVolume3(volume3);
                volumeInit = false;
            }
            return super.resume();
        }

        @Override
        public void onTick(long remain) {
            // Elapsed time is the total minus the time remaining.
            position = duration - remain;
            // The fade window is taken from the sleep timer when it is running with under 30
            // seconds left. Otherwise, in ONCE mode, it uses this countdown's remaining time under
            // 30 seconds. 30000 means no fade.
            long in = 30000;
            if (timer != null && timer.isRunning() && timerPosition < 30000) {
                in = timerPosition;
            } else {
                if (AudioController.getInstance().getPlayMode() == AudioController.PlayMode.ONCE && remain < 30000) {
                    in = remain;
                }
            }
            // Fade out during the last 30 seconds
            if (in < 30000) {
                // The volumes are captured from the now-playing entry only on the first fading
                // tick, so repeated ticks do not save already-faded levels.
                if (!volumeInit) {
                    volumeInit = true;
                    volume1 = AudioController.getInstance().getNowPlaying().volume1;
                    volume2 = AudioController.getInstance().getNowPlaying().volume2;
                    volume3 = AudioController.getInstance().getNowPlaying().volume3;
                }
                // Linear fade: 12000 ms left gives 0.4, so a base of 0.5 plays at 0.2.
                float percent = 1f * in / 30000f;
                setVolumePercent(percent);
                setVolume2Percent(percent);
                setVolume3Percent(percent);
            }
        }

        /**
         * Resets the position and reports completion with the full duration. If a fade had
         * started, it then restores the saved layer volumes.
         */
        @Override
        public void onFinish() {
            position = 0;
            AudioController.getInstance().onBrainPlayListCompleteEvent(new BrainPlayListTimeCompleteEvent(getDuration()));
            if (volumeInit) {
                setVolume1(volume1);
                setVolume2(volume2);
                setVolume3(volume3);
            }
        }
    }

}
